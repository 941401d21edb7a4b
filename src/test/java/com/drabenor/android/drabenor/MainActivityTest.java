/*
 * Drives MainActivity under Robolectric, checking the year list and the daily work it schedules.
 * It then checks a year's fragment with its months and fasts, and the month codes its rows send to
 * MonthActivity.
 */
package com.drabenor.android.drabenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.drabenor.android.drabenor.Fragments.FragmentContent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() {
        // MainActivity's onCreate calls WorkManager.getInstance, which throws unless WorkManager
        // is initialised; without the app's startup provider, this helper does that before the
        // activity is built.
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void startShowsTheYearsAndSchedulesTheDailyWork() throws Exception {
        ListView years = activity.findViewById(R.id.ani_list);
        // Eight years, 2019 through 2026, in array order.
        assertEquals(8, years.getCount());
        assertEquals("2019", years.getItemAtPosition(0));
        assertEquals("2026", years.getItemAtPosition(7));

        List<WorkInfo> work = WorkManager.getInstance(activity).getWorkInfosForUniqueWork(MainActivity.DAILY_WORK).get();
        // Exactly one unique work under DAILY_WORK, waiting for its first run.
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }

    @Test
    public void aYearShowsItsMonthsAndFastsAndAMonthOpensItsCode() {
        tapYear(7);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof FragmentContent);
        ListView months = shown.requireView().findViewById(R.id.luni_list);
        assertEquals(12, months.getCount());
        RecyclerView fasts = shown.requireView().findViewById(R.id.posturi_list);
        assertEquals(6, fasts.getAdapter().getItemCount());
        // A RecyclerView binds no view holders until it is measured and laid out, so without these
        // two calls findViewHolderForAdapterPosition returns null.
        fasts.measure(0, 0);
        fasts.layout(0, 0, 480, 800);
        assertEquals("Miercurea și vinerea de peste an",
                ((TextView) fasts.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.rule)).getText().toString());

        // Year 2026's December row sends "104". After switching to 2019, January sends "1", so the
        // container now holds the newer year's fragment.
        assertEquals("104", tapMonth(11).getStringExtra("MyMon"));
        tapYear(0);
        assertEquals("1", tapMonth(0).getStringExtra("MyMon"));
    }

    private void tapYear(int position) {
        ListView years = activity.findViewById(R.id.ani_list);
        // A null view suffices because the listener uses only the position and the adapter's item.
        years.performItemClick(null, position, 0);
    }

    private Intent tapMonth(int position) {
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        ListView months = shown.requireView().findViewById(R.id.luni_list);
        months.performItemClick(null, position, 0);
        // getNextStartedActivity also removes the intent, so each tap's intent is checked on its
        // own.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MonthActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }
}
