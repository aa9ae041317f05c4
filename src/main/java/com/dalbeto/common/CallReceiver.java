package com.dalbeto.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import autopops.call.callrecorder.service.CallRecordingService;

public class CallReceiver extends BroadcastReceiver {

    private MyPhoneStateListener phoneListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (phoneListener != null) return;

        phoneListener = new MyPhoneStateListener(context);
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the first broadcast registers the listener; registering delivers the current
        // call state right away.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /*
     *Monitoring phone state changes
    */
    class MyPhoneStateListener extends PhoneStateListener {
        private Context context;

        MyPhoneStateListener(Context context) {
            this.context = context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {

            SharedPreferences sharedPreferences =context.getSharedPreferences("CallReceiver",
                    Context.MODE_PRIVATE);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    SharedPreferences.Editor editor  = sharedPreferences.edit();
                    // The ringing number is kept so the later off-hook state can pass it to the
                    // recording service.
                    editor.putString("phone_number",incomingNumber);
               // commit writes synchronously, so the number is stored before off-hook is handled.
               editor.commit();
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:

                  // Null if nothing has rung since the last call ended.
                  String  phone_number = sharedPreferences.getString("phone_number", null);

                    Intent serv = new Intent(context, CallRecordingService.class);
                    serv.putExtra("number",phone_number);
                    context.startService(serv);


                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    sharedPreferences.edit().remove("phone_number").commit();
                    context.stopService(new Intent(context, CallRecordingService.class));
                    break;
                default:
                    break;
            }
        }
    }
}
