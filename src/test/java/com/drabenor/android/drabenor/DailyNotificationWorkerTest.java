/*
 * Runs DailyNotificationWorker with today pinned to chosen dates and checks what it posts and
 * returns. A feast day gives one notification that opens its month, an ordinary day or denied
 * permission gives none, and a month without data asks for a retry.
 */
package com.drabenor.android.drabenor;

import static com.drabenor.android.drabenor.MonthActivityTest.fixToday;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestWorkerBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class DailyNotificationWorkerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private ListenableWorker.Result runOn(int year, int month, int day) {
        // The static Calendar mock is active only inside this try, so doWork is called directly
        // and finishes before the mock closes; the mock then stops affecting other tests.
        try (MockedStatic<Calendar> today = fixToday(year, month, day)) {
            return TestWorkerBuilder.from(app, DailyNotificationWorker.class, Executors.newSingleThreadExecutor()).build().doWork();
        }
    }

    private List<Notification> posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void aFeastDayPostsTheNotificationThatOpensItsMonth() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(ListenableWorker.Result.success(), runOn(2026, 12, 25));
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals(NotificationUtils.CHANNEL_ID, notification.getChannelId());
        // The title carries the pinned date as 25/12/2026, and the body holds the feast's two
        // lines.
        assertEquals("Calendar Ortodox • 25/12/2026", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Nașterea Domnului\nCrăciunul", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MonthActivity.class.getName(), tap.getComponent().getClassName());
        // The tap opens December 2026 by its code "104", the same code FragmentContent sends for
        // that month.
        assertEquals("104", tap.getStringExtra("MyMon"));
    }

    @Test
    public void anOrdinaryDayOrADeniedPermissionPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(ListenableWorker.Result.success(), runOn(2026, 12, 18));
        assertTrue(posted().isEmpty());

        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // With permission denied the feast day still returns success, so a refusal is not treated
        // as a failure to retry.
        assertEquals(ListenableWorker.Result.success(), runOn(2026, 12, 25));
        assertTrue(posted().isEmpty());
    }

    @Test
    public void aMonthWithNoAssetRetries() {
        // March 2021 has no month asset, so the worker returns retry instead of success and
        // WorkManager runs it again.
        assertEquals(ListenableWorker.Result.retry(), runOn(2021, 3, 15));
    }

    @Test
    public void onlyATrimmedOneNotifies() {
        assertFalse(CalendarDayRepository.shouldNotify(null));
        // Only the third and fifth arguments differ between these cases. " 1 " with "true"
        // notifies despite its spaces, "0" with "false" does not, and null never does.
        assertTrue(CalendarDayRepository.shouldNotify(new CalendarDayRepository.DayInfo("1", "Ma", " 1 ", "", "true", "", "")));
        assertFalse(CalendarDayRepository.shouldNotify(new CalendarDayRepository.DayInfo("1", "Ma", "0", "", "false", "", "")));
    }
}
