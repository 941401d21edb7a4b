/*
 * Checks MonthActivity and the gospel screen with today pinned to a chosen date. It covers the
 * title and rows built from a month code, scrolling to and toasting today's feast, row colors,
 * taps that open the gospel, Up navigation back to the month, and recycled rows. fixToday is
 * shared with the worker tests, so both read the same pinned day.
 */
package com.drabenor.android.drabenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.mockStatic;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class MonthActivityTest {

    /** Fixes the day that MonthActivity and DailyNotificationWorker read as today. */
    static MockedStatic<Calendar> fixToday(int year, int month, int day) {
        // Calendar months are zero-based, so December becomes month - 1 = 11, at midnight in the
        // default zone.
        Calendar fixed = new GregorianCalendar(year, month - 1, day);
        // CALLS_REAL_METHODS keeps every other static Calendar method real. Only
        // getInstance(TimeZone) is stubbed, and it answers the same date whatever zone is asked
        // for.
        MockedStatic<Calendar> calendar = mockStatic(Calendar.class, CALLS_REAL_METHODS);
        // Each call gets a clone, so code that moves one calendar, for example to the first of the
        // month, cannot change what the next call reads.
        calendar.when(() -> Calendar.getInstance(any(TimeZone.class))).thenAnswer(invocation -> fixed.clone());
        return calendar;
    }

    private static MonthActivity open(String myMon) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthActivity.class);
        // Leaving the extra out gives an intent with no month code, like the Up intent below.
        if (myMon != null) {
            intent.putExtra("MyMon", myMon);
        }
        return Robolectric.buildActivity(MonthActivity.class, intent).setup().get();
    }

    private static RecyclerView days(MonthActivity activity) {
        return activity.findViewById(R.id.ian_list);
    }

    private static TextView row(MonthActivity activity, int position) {
        // findViewHolderForAdapterPosition returns null for rows not currently bound, so only
        // on-screen positions can be read.
        return days(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.myid);
    }

    @Test
    public void aMonthListsItsDaysAndOnItsFeastTodayScrollsAndToasts() {
        try (MockedStatic<Calendar> today = fixToday(2026, 12, 25)) {
            MonthActivity activity = open("104");
            assertEquals("DECEMBRIE 2026", activity.getTitle().toString());
            assertEquals(31, days(activity).getAdapter().getItemCount());
            LinearLayoutManager layout = (LinearLayoutManager) days(activity).getLayoutManager();
            // Position 24 is day 25; it lies in the visible range because the activity scrolled to
            // today.
            assertTrue(layout.findFirstVisibleItemPosition() <= 24 && 24 <= layout.findLastVisibleItemPosition());
            assertEquals("25 V Nașterea Domnului Crăciunul", row(activity, 24).getText().toString());
            // The feast row is drawn red, and the ordinary row for December 28 is drawn dark blue.
            assertEquals(Color.rgb(200, 0, 0), row(activity, 24).getCurrentTextColor());
            assertEquals(Color.rgb(11, 11, 59), row(activity, 27).getCurrentTextColor());
            assertEquals("Crăciunul", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anOrdinaryDayInTheMonthShowsNoToast() {
        try (MockedStatic<Calendar> today = fixToday(2026, 12, 18)) {
            open("104");
            assertNull(ShadowToast.getLatestToast());
        }
    }

    @Test
    public void january2019AndAMonthWithNoAsset() {
        try (MockedStatic<Calendar> today = fixToday(2026, 12, 18)) {
            MonthActivity january = open("1");
            assertEquals("IANUARIE 2019", january.getTitle().toString());
            assertEquals(31, days(january).getAdapter().getItemCount());
            assertEquals("1 Ma Tăierea împrejur a Domnului; Sf. Ierarh Vasile cel Mare Anul Nou", row(january, 0).getText().toString());

            MonthActivity march2021 = open("35");
            assertEquals("MARTIE 2021", march2021.getTitle().toString());
            // March 2021 has no asset, so the month opens with no rows rather than failing; the
            // worker asks for a retry on the same month.
            assertEquals(0, days(march2021).getAdapter().getItemCount());
        }
    }

    @Test
    public void aFeastRowOpensItsGospelAndUpReturnsToTheMonth() {
        try (MockedStatic<Calendar> today = fixToday(2026, 12, 25)) {
            MonthActivity month = open("104");
            row(month, 27).performClick();
            // Tapping an ordinary day starts no activity.
            assertNull(shadowOf(month).getNextStartedActivity());
            row(month, 24).performClick();
            Intent gospel = shadowOf(month).getNextStartedActivity();
            assertEquals(EvanghActivity.class.getName(), gospel.getComponent().getClassName());
            assertEquals("Matei 2, 1-12", gospel.getStringExtra("MyEv"));
            assertEquals("Crăciunul", gospel.getStringExtra("MyEvTit"));

            EvanghActivity evangh = Robolectric.buildActivity(EvanghActivity.class, gospel).setup().get();
            // Up shows, and its intent comes from the manifest's parent; Robolectric does not carry
            // out the system's navigateUpTo, so the test starts that intent itself.
            assertTrue((evangh.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
            Intent up = evangh.getSupportParentActivityIntent();
            assertEquals(MonthActivity.class.getName(), up.getComponent().getClassName());
            // The Up intent carries no MyMon, yet the month expected is December 2026, the month
            // of the pinned today.
            assertNull(up.getStringExtra("MyMon"));
            assertEquals("DECEMBRIE 2026", Robolectric.buildActivity(MonthActivity.class, up).setup().get().getTitle().toString());
        }
    }

    @Test
    public void anOrdinaryDayScrolledIntoAFeastsRecycledRowStartsNothing() {
        try (MockedStatic<Calendar> today = fixToday(2026, 12, 25)) {
            MonthActivity month = open("104");
            // Scrolling far upward from today's row puts days 1 to 5 into holders recycled from
            // later rows, possibly the feast's. Their taps must start nothing, so each holder's
            // tap has to follow the day it now shows.
            days(month).scrollBy(0, -5000);
            for (int position = 0; position < 5; position++) {
                row(month, position).performClick();
                assertNull(shadowOf(month).getNextStartedActivity());
            }
        }
    }
}
