package autopops.call.callrecorder.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.dalbeto.common.CallReceiver;

public class MyCallRecordingService extends Service {

    private final CallReceiver callReceiver = new CallReceiver();

    @Override
    public void onCreate() {
        registerReceiver(callReceiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(callReceiver);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
