/*
 * Sets up the main screen, schedules a daily background worker, asks for notification permission
 * on newer Android, and fills a list from a string-array resource. Tapping an item passes its text
 * to the shared navigation manager, which swaps it into the content container as a new fragment.
 */
package com.drabenor.android.drabenor;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.drabenor.android.drabenor.Helper.FragmentNavigationManager;

import java.util.concurrent.TimeUnit;

/**
 * Lists the years that have month codes; tapping one shows its months and fasts.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Unique work name; together with KEEP it stops each launch from adding another schedule.
     */
    public static final String DAILY_WORK = "calendar_ortodox_zilnic";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // KEEP leaves an already scheduled daily run as it is.
        PeriodicWorkRequest daily = new PeriodicWorkRequest.Builder(DailyNotificationWorker.class, 1, TimeUnit.DAYS).build();
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(DAILY_WORK, ExistingPeriodicWorkPolicy.KEEP, daily);

        // POST_NOTIFICATIONS is only a runtime permission from Android 13 (TIRAMISU), so older
        // versions skip the request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            // The request is asynchronous; onCreate goes on to build the list without waiting for
            // the user's answer.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }

        ListView years = findViewById(R.id.ani_list);
        years.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.ani)));
        years.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped string becomes the fragment title, and getInstance rebinds the
                // manager to this activity first.
                FragmentNavigationManager.getInstance(MainActivity.this).showFragment((String) parent.getItemAtPosition(position));
            }
        });
    }
}
