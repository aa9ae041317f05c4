package com.dalbeto.Utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class CommonUtils {

    public static boolean isCallRecordingOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("call_recording_on", true);
    }
}
