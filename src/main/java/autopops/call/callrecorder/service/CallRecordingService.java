package autopops.call.callrecorder.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.IBinder;

import java.io.IOException;

public class CallRecordingService extends Service {

    MediaRecorder recorder;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(getFilesDir() + "/" + intent.getStringExtra("number") + "_"
                + System.currentTimeMillis() + ".3gp");
        try {
            recorder.prepare();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        recorder.start();
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        recorder.stop();
        recorder.release();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
