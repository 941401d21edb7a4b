/*
 * Looks up one calendar day in a bundled JSON asset chosen by year and month, and decides whether
 * that day should produce a notification. loadDay turns the year and month into an asset name,
 * reads and parses the whole asset, and returns the row whose id equals the day number as a
 * DayInfo. shouldNotify then inspects that result.
 */
package com.drabenor.android.drabenor;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CalendarDayRepository {

    /**
     * Immutable holder for one row of the asset's data array; the fields keep the JSON key names,
     * and ev is empty rather than absent when the row lacks it.
     */
    public static class DayInfo {
        public final String descriere;
        public final String divide;
        public final String ev;
        public final String extra;
        public final String id;
        public final String sarbatoare;
        public final String ziua;

        public DayInfo(String id, String ziua, String sarbatoare, String descriere, String divide, String extra, String ev) {
            this.id = id;
            this.ziua = ziua;
            this.sarbatoare = sarbatoare;
            this.descriere = descriere;
            this.divide = divide;
            this.extra = extra;
            this.ev = ev;
        }
    }

    private CalendarDayRepository() {
    }

    /**
     * Throws if the asset is missing or its JSON is malformed, and returns null when no row
     * matches; a month outside 1 to 12 throws from the asset name lookup.
     */
    public static DayInfo loadDay(Context context, int year, int month, int day) throws Exception {
        String name = assetNameFor(year, month);
        StringBuilder sb = new StringBuilder();
        BufferedReader br = new BufferedReader(new InputStreamReader(context.getAssets().open(name)));
        while (true) {
            String strLine = br.readLine();
            if (strLine == null) {
                break;
            }
            sb.append(strLine);
        }
        br.close();
        JSONArray days = new JSONObject(sb.toString()).getJSONArray("data");
        // Rows are matched by comparing id strings, so day 5 matches only id "5", not "05"; the
        // first match wins.
        String findId = String.valueOf(day);
        for (int i = 0; i < days.length(); i++) {
            JSONObject row = days.getJSONObject(i);
            if (findId.equals(row.getString("id"))) {
                // Every key except ev must be present, otherwise getString throws and the whole
                // call fails.
                return new DayInfo(row.getString("id"), row.getString("ziua"), row.getString("sarbatoare"), row.getString("descriere"), row.getString("divide"), row.getString("extra"), row.optString("ev", ""));
            }
        }
        return null;
    }

    // 2019 assets use full month names, later years use a short name plus the year
    private static String assetNameFor(int year, int month) {
        String[] ro = {"ianuarie", "februarie", "martie", "aprilie", "mai", "iunie", "iulie", "august", "septembrie", "octombrie", "noiembrie", "decembrie"};
        String[] en = {"ian", "feb", "mar", "apr", "mai", "iun", "iul", "aug", "sep", "oct", "nov", "dec"};
        if (year == 2019) {
            return ro[month - 1] + ".json";
        }
        // For example, year 2023 and month 3 give mar2023.json; Locale.ROOT keeps the year in
        // ASCII digits.
        return String.format(Locale.ROOT, "%s%d.json", en[month - 1], year);
    }

    /**
     * True only when sarbatoare, after trimming, is exactly "1"; a null day or a null field yields
     * false.
     */
    public static boolean shouldNotify(DayInfo info) {
        String flag;
        if (info == null) {
            return false;
        }
        if (info.sarbatoare != null) {
            flag = info.sarbatoare.trim();
        } else {
            flag = null;
        }
        return "1".equals(flag);
    }
}
