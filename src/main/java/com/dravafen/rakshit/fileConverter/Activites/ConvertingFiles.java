/*
 * Receives a card position from the launching intent and sends it through the default EventBus,
 * where this activity's own subscriber picks it up and logs it. Registration happens in onCreate
 * and is undone in onDestroy.
 */
package com.dravafen.rakshit.fileConverter.Activites;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.dravafen.rakshit.fileConverter.Models.EventItems;
import com.dravafen.rakshit.fileconverter.R;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class ConvertingFiles extends AppCompatActivity {
    private String TAG = "CONVERTING FILES";

    @Subscribe
    public void itemselected(EventItems item) {
        Log.i("Activity", "" + item.getCard_selected());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_converting_files);

        int position = getIntent().getExtras().getInt("onClick");
        Log.i(TAG, "" + position);
        // Registering before posting puts this activity among the receivers of its own event.
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new EventItems(position));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
