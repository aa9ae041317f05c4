package com.dalbeto.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import autopops.call.callrecorder.service.MyCallRecordingService;

import com.dalbeto.Utils.CommonUtils;

public class BootBroadCastReceiver extends BroadcastReceiver {
    public BootBroadCastReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Restarts the recording service on this broadcast only when the user's recording setting
        // is on; otherwise nothing starts.
        if (CommonUtils.isCallRecordingOn(context)) {

            Intent intentService = new Intent(context, MyCallRecordingService.class);
            context.startService(intentService);
        }
    }
}
