package com.dalbeto.common;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;

import autopops.call.callrecorder.activity.MainActivity;

import com.daasuu.ei.R;

/**
 * MyAlarm Receiver shows a notification that
 * opens the main screen.
 */


public class MyAlarmReceiver extends BroadcastReceiver {

    // Notification ID
    public static final int NOTIFICATION_ID_RECEIVED = 4658;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager mNotificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);


        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                 .setSmallIcon(autopops.call.callrecorder.R.mipmap.ic_launcher)
                .setContentTitle(context.getString(R.string.app_name))
                .setOngoing(false)
                .setContentText("Check out your Call Recordings and manage them here!");

        mBuilder.setColor(ContextCompat.getColor(context, autopops.call.callrecorder.R.color.colorPrimary));
        // Tapping removes the notification, and it is not ongoing, so it can also be swiped away.
        mBuilder.setAutoCancel(true);

        Intent notificationIntent = new Intent(context, MainActivity.class);

        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and refreshes it on
        // each alarm.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(contentIntent);
        // The fixed ID makes each alarm replace the previous notification instead of adding
        // another.
        mNotificationManager.notify(NOTIFICATION_ID_RECEIVED, mBuilder.build());
    }
}
