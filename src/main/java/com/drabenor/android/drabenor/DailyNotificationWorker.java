/*
 * Runs as a WorkManager job that checks today's date against the calendar assets and, on flagged
 * days, posts a notification that opens MonthActivity. doWork reads the date, asks
 * CalendarDayRepository for the day and the notify decision, builds the title and text, and passes
 * a PendingIntent to NotificationUtils.showDaily.
 */
package com.drabenor.android.drabenor;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

public class DailyNotificationWorker extends Worker {
    public DailyNotificationWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    public Result doWork() {
        int flags;
        try {
            Calendar now = Calendar.getInstance(TimeZone.getDefault());
            // MONTH is zero-based, hence the +1.
            int year = now.get(Calendar.YEAR);
            int month = now.get(Calendar.MONTH) + 1;
            int day = now.get(Calendar.DAY_OF_MONTH);
            // A null result makes shouldNotify return false, so info is non-null past the check
            // below.
            CalendarDayRepository.DayInfo info = CalendarDayRepository.loadDay(getApplicationContext(), year, month, day);
            if (!CalendarDayRepository.shouldNotify(info)) {
                return Result.success();
            }
            String title = String.format(Locale.ROOT, "Calendar Ortodox • %d/%d/%d", day, month, year);
            String text = info.descriere;
            if (!(info.extra == null || info.extra.trim().isEmpty())) {
                text = text + "\n" + info.extra.trim();
            }
            Intent intent = new Intent(getApplicationContext(), MonthActivity.class);
            intent.putExtra("MyMon", String.valueOf(monthCode(year, month)));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_IMMUTABLE exists only from API 23; request code 0 with FLAG_UPDATE_CURRENT
            // reuses one PendingIntent and refreshes its extras on each run.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            } else {
                flags = PendingIntent.FLAG_UPDATE_CURRENT;
            }
            NotificationUtils.showDaily(getApplicationContext(), title, text, PendingIntent.getActivity(getApplicationContext(), 0, intent, flags));
            return Result.success();
        } catch (Exception e) {
            return Result.retry();
        }
    }

    /**
     * Gives the MyMon value: 2019 and years outside 2020 to 2026 return the month itself, while
     * 2021 and month 3 give 12 + 20 + 3 = 35.
     */
    public static int monthCode(int year, int month) {
        if (year == 2019) {
            return month;
        }
        if (year >= 2020 && year <= 2026) {
            return ((year - 2020) * 12) + 20 + month;
        }
        return month;
    }
}
