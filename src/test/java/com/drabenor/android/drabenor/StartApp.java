package com.drabenor.android.drabenor;

import android.widget.ListView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, the Android host here, and prints its main screen:
 * mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // What Android does at app start: the manifest's provider initialises WorkManager.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.drabenor.android.drabenor.androidx-startup");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println(activity.getTitle());
        ListView years = activity.findViewById(R.id.ani_list);
        for (int i = 0; i < years.getCount(); i++) {
            System.out.println("  " + years.getItemAtPosition(i));
        }
    }
}
