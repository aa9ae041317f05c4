package autopops.call.callrecorder.activity;

import static android.Manifest.permission.*;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import autopops.call.callrecorder.service.MyCallRecordingService;

import com.dalbeto.Utils.CommonUtils;

public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getFilesDir().list()));
        requestPermissions(new String[]{READ_PHONE_STATE, RECORD_AUDIO}, 0);
        if (CommonUtils.isCallRecordingOn(this)) {
            startService(new Intent(this, MyCallRecordingService.class));
        }
    }
}
