package autopops.call.callrecorder.service;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.preference.PreferenceManager;
import autopops.call.callrecorder.activity.MainActivity;
import com.dalbeto.common.MyAlarmReceiver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class CallRecorderTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private Intent send(Intent intent) {
        app.sendBroadcast(intent);
        ShadowLooper.idleMainLooper();
        return shadowOf(app).getNextStartedService();
    }

    private Intent phoneState(int state) {
        shadowOf(app.getSystemService(android.telephony.TelephonyManager.class)).setCallState(state, "555");
        return send(new Intent(ACTION_PHONE_STATE_CHANGED));
    }

    private static void assertComponent(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void bootStartsWatchingOnlyWhileRecordingIsOn() {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        assertComponent(MyCallRecordingService.class, send(boot));
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("call_recording_on", false).apply();
        assertNull(send(boot));
    }

    @Test
    public void eachCallIsRecordedOnceUnderItsOwnNumber() {
        Robolectric.setupService(MyCallRecordingService.class);
        phoneState(CALL_STATE_RINGING);
        Intent call = phoneState(CALL_STATE_OFFHOOK);
        assertComponent(CallRecordingService.class, call);
        assertNull(shadowOf(app).getNextStartedService());
        ShadowMediaRecorder recorder = shadowOf(Robolectric.buildService(CallRecordingService.class, call)
                .create().startCommand(0, 1).get().recorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        assertTrue(recorder.getOutputPath().startsWith(app.getFilesDir() + "/555_"));

        phoneState(CALL_STATE_IDLE);
        assertComponent(CallRecordingService.class, shadowOf(app).getNextStoppedService());
        assertNull(phoneState(CALL_STATE_OFFHOOK).getStringExtra("number"));
    }

    @Test
    public void reminderOpensTheListOfRecordings() throws Exception {
        send(new Intent(app, MyAlarmReceiver.class));
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(MyAlarmReceiver.NOTIFICATION_ID_RECEIVED);
        assertEquals("Call Recorder", notification.extras.getString(Notification.EXTRA_TITLE));
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertComponent(MainActivity.class, opened);

        app.getFileStreamPath("555_1.3gp").createNewFile();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
        assertEquals("555_1.3gp", main.getListAdapter().getItem(0));
        assertComponent(MyCallRecordingService.class, shadowOf(app).getNextStartedService());
    }
}
