/*
 * Shows one month of the calendar as a scrolling list, loading that month's days from a JSON asset
 * chosen by an encoded month number. onCreate wires a single-column RecyclerView to monthAdapter
 * over monthList and then calls getData. getData takes the encoded number from the "MyMon" intent
 * extra or from a static in EvanghActivity, derives the calendar month and year, sets the title,
 * parses the asset into Month rows and finally notifies the adapter. When the shown month is the
 * current one, the list scrolls to today, and a feast row marked "divide" also pops a Toast with
 * its extra text.
 */
package com.drabenor.android.drabenor;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MonthActivity extends AppCompatActivity {
    /**
     * Shared by reference with mAdapter, so rows appended in getData show up once
     * notifyDataSetChanged runs at its end.
     */
    private List<Month> monthList = new ArrayList<>();
    private RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    /**
     * Set by getData to the encoded month number as text, e.g. "35" for March 2021; being public
     * static, the last value stays readable from other classes.
     */
    public static String USER_FORMATED_NUMBER;
    /**
     * Encoded month: 1–12 are January–December 2019, and from 2020 each year takes a block of
     * twelve starting at 21, so 2020 is 21–32, 2021 is 33–44 and so on up to 104 for December
     * 2026.
     */
    public int evMonth;

    /**
     * Calendar month (1–12) and year derived from evMonth; they are compared with the device clock
     * to decide whether to jump to today's row.
     */
    public int selectedMonth, selectedYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.month_view);
        // Interim title until getData replaces it with the month name and year.
        setTitle("Calendar Ortodox");


        recyclerView = findViewById(R.id.ian_list);
        mAdapter = new monthAdapter(monthList);
        // A GridLayoutManager with a single vertical span lays the rows out as a plain one-column
        // list.
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false);


        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached while monthList is still empty; getData fills the list
        // afterwards and triggers the refresh.
        recyclerView.setAdapter(mAdapter);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Runs synchronously inside onCreate, so the asset is read and parsed on the main thread
        // before onCreate returns.
        getData();
        }

    /**
     * Loads the rows for the requested month and, as side effects, sets the title, the scroll
     * position and the static number; it needs recyclerView and mAdapter to exist already because
     * it scrolls and notifies them.
     */
    private void getData() {

        // Holds the whole asset text; lines are joined without separators, which JSON tolerates
        // because line breaks between tokens are only whitespace.
        StringBuffer jsonStr = new StringBuffer();
        BufferedReader myFeed = null;
        String myFileName = new String();

        // The "MyMon" extra carries the encoded month as a decimal string; without it the value in
        // EvanghActivity.USER_FORMATED_NUMBER2 is used. parseInt throws NumberFormatException on
        // non-numeric text.
        String monthExtra = getIntent().getStringExtra("MyMon");
        if (monthExtra == null) {
            evMonth = Integer.parseInt(EvanghActivity.USER_FORMATED_NUMBER2);
        } else {
            evMonth = Integer.parseInt(monthExtra);
        }

        // Maps the encoded number to its year block; e.g. 35 falls in 33–44 and gives 2021, while
        // 100 falls in the last branch and gives 2026.
        if(evMonth <=12) {
            selectedYear = 2019;
        }else if(evMonth >=21 && evMonth <=32) {
            selectedYear = 2020;
        }else if(evMonth >=33 && evMonth <=44) {
            selectedYear = 2021;
        }else if(evMonth >=45 && evMonth <=56) {
            selectedYear = 2022;
        }else if(evMonth >=56 && evMonth <=68) {
            selectedYear = 2023;
        }else if(evMonth >=69 && evMonth <=80) {
            selectedYear = 2024;
        }else if(evMonth >=81 && evMonth <=92) {
            selectedYear = 2025;
        }else if(evMonth >=93) {
            selectedYear = 2026;
        }

        // selectedMonth is still 0 on this first call, so the month is derived by subtracting the
        // number just before the year's block, e.g. 35 − ((2021 − 2020) × 12 + 20) = 35 − 32 = 3,
        // March.
        if(selectedMonth == 0){
            if(selectedYear == 2019){
                // For 2019 the encoded number is the month itself, e.g. 7 is July.
                selectedMonth = evMonth;
            }else{
                selectedMonth = evMonth - ((selectedYear - 2020) * 12 + 20);
            }
        }

        // The title uses the month derived above, so it is set before the switch below runs.
        setTitle(getMonthTitle(selectedMonth, selectedYear));
        // Picks the asset file for the encoded number and stores the number as text in
        // USER_FORMATED_NUMBER; the 2019 files have full month names, later ones a three-letter
        // month prefix plus the year.
        switch (evMonth){
            case 1: USER_FORMATED_NUMBER = "1";
                myFileName = "ianuarie.json";
                break;
            case 2: USER_FORMATED_NUMBER = "2";
                myFileName = "februarie.json";
                break;
            case 3: USER_FORMATED_NUMBER = "3";
                myFileName = "martie.json";
                break;
            case 4: USER_FORMATED_NUMBER = "4";
                myFileName = "aprilie.json";
                break;
            case 5: USER_FORMATED_NUMBER = "5";
                myFileName = "mai.json";
                break;
            case 6: USER_FORMATED_NUMBER = "6";
                myFileName = "iunie.json";
                break;
            case 7: USER_FORMATED_NUMBER = "7";
                myFileName = "iulie.json";
                break;
            case 8: USER_FORMATED_NUMBER = "8";
                myFileName = "august.json";
                break;
            case 9: USER_FORMATED_NUMBER = "9";
                myFileName = "septembrie.json";
                break;
            case 10: USER_FORMATED_NUMBER = "10";
                myFileName = "octombrie.json";
                break;
            case 11: USER_FORMATED_NUMBER = "11";
                myFileName = "noiembrie.json";
                break;
            case 12: USER_FORMATED_NUMBER = "12";
                myFileName = "decembrie.json";
                break;

            case 21: USER_FORMATED_NUMBER = "21";
                myFileName = "ian2020.json";
                break;
            case 22: USER_FORMATED_NUMBER = "22";
                myFileName = "feb2020.json";
                break;
            case 23: USER_FORMATED_NUMBER = "23";
                myFileName = "mar2020.json";
                break;
            case 24: USER_FORMATED_NUMBER = "24";
                myFileName = "apr2020.json";
                break;
            case 25: USER_FORMATED_NUMBER = "25";
                myFileName = "mai2020.json";
                break;
            case 26: USER_FORMATED_NUMBER = "26";
                myFileName = "iun2020.json";
                break;
            case 27: USER_FORMATED_NUMBER = "27";
                myFileName = "iul2020.json";
                break;
            case 28: USER_FORMATED_NUMBER = "28";
                myFileName = "aug2020.json";
                break;
            case 29: USER_FORMATED_NUMBER = "29";
                myFileName = "sep2020.json";
                break;
            case 30: USER_FORMATED_NUMBER = "30";
                myFileName = "oct2020.json";
                break;
            case 31: USER_FORMATED_NUMBER = "31";
                myFileName = "nov2020.json";
                break;
            case 32: USER_FORMATED_NUMBER = "32";
                myFileName = "dec2020.json";
                break;

            case 33: USER_FORMATED_NUMBER = "33";
                myFileName = "ian2021.json";
                break;
            case 34: USER_FORMATED_NUMBER = "34";
                myFileName = "feb2021.json";
                break;
            case 35: USER_FORMATED_NUMBER = "35";
                myFileName = "mar2021.json";
                break;
            case 36: USER_FORMATED_NUMBER = "36";
                myFileName = "apr2021.json";
                break;
            case 37: USER_FORMATED_NUMBER = "37";
                myFileName = "mai2021.json";
                break;
            case 38: USER_FORMATED_NUMBER = "38";
                myFileName = "iun2021.json";
                break;
            case 39: USER_FORMATED_NUMBER = "39";
                myFileName = "iul2021.json";
                break;
            case 40: USER_FORMATED_NUMBER = "40";
                myFileName = "aug2021.json";
                break;
            case 41: USER_FORMATED_NUMBER = "41";
                myFileName = "sep2021.json";
                break;
            case 42: USER_FORMATED_NUMBER = "42";
                myFileName = "oct2021.json";
                break;
            case 43: USER_FORMATED_NUMBER = "43";
                myFileName = "nov2021.json";
                break;
            case 44: USER_FORMATED_NUMBER = "44";
                myFileName = "dec2021.json";
                break;

            case 45: USER_FORMATED_NUMBER = "45";
                myFileName = "ian2022.json";
                break;
            case 46: USER_FORMATED_NUMBER = "46";
                myFileName = "feb2022.json";
                break;
            case 47: USER_FORMATED_NUMBER = "47";
                myFileName = "mar2022.json";
                break;
            case 48: USER_FORMATED_NUMBER = "48";
                myFileName = "apr2022.json";
                break;
            case 49: USER_FORMATED_NUMBER = "49";
                myFileName = "mai2022.json";
                break;
            case 50: USER_FORMATED_NUMBER = "50";
                myFileName = "iun2022.json";
                break;
            case 51: USER_FORMATED_NUMBER = "51";
                myFileName = "iul2022.json";
                break;
            case 52: USER_FORMATED_NUMBER = "52";
                myFileName = "aug2022.json";
                break;
            case 53: USER_FORMATED_NUMBER = "53";
                myFileName = "sep2022.json";
                break;
            case 54: USER_FORMATED_NUMBER = "54";
                myFileName = "oct2022.json";
                break;
            case 55: USER_FORMATED_NUMBER = "55";
                myFileName = "nov2022.json";
                break;
            case 56: USER_FORMATED_NUMBER = "56";
                myFileName = "dec2022.json";
                break;

            // From 2023 on each case also assigns selectedMonth, matching the value derived above,
            // e.g. 57 − ((2023 − 2020) × 12 + 20) = 1; the title is already set, so it is not
            // affected.
            case 57: USER_FORMATED_NUMBER = "57";
                selectedMonth = 1;
                myFileName = "ian2023.json";
                break;
            case 58: USER_FORMATED_NUMBER = "58";
                selectedMonth = 2;
                myFileName = "feb2023.json";
                break;
            case 59: USER_FORMATED_NUMBER = "59";
                selectedMonth = 3;
                myFileName = "mar2023.json";
                break;
            case 60: USER_FORMATED_NUMBER = "60";
                selectedMonth = 4;
                myFileName = "apr2023.json";
                break;
            case 61: USER_FORMATED_NUMBER = "61";
                selectedMonth = 5;
                myFileName = "mai2023.json";
                break;
            case 62: USER_FORMATED_NUMBER = "62";
                selectedMonth = 6;
                myFileName = "iun2023.json";
                break;
            case 63: USER_FORMATED_NUMBER = "63";
                selectedMonth = 7;
                myFileName = "iul2023.json";
                break;
            case 64: USER_FORMATED_NUMBER = "64";
                selectedMonth = 8;
                myFileName = "aug2023.json";
                break;
            case 65: USER_FORMATED_NUMBER = "65";
                selectedMonth = 9;
                myFileName = "sep2023.json";
                break;
            case 66: USER_FORMATED_NUMBER = "66";
                selectedMonth = 10;
                myFileName = "oct2023.json";
                break;
            case 67: USER_FORMATED_NUMBER = "67";
                selectedMonth = 11;
                myFileName = "nov2023.json";
                break;
            case 68: USER_FORMATED_NUMBER = "68";
                selectedMonth = 12;
                myFileName = "dec2023.json";
                break;

            case 69: USER_FORMATED_NUMBER = "69";
                selectedMonth = 1;
                myFileName = "ian2024.json";
                break;
            case 70: USER_FORMATED_NUMBER = "70";
                selectedMonth = 2;
                myFileName = "feb2024.json";
                break;
            case 71: USER_FORMATED_NUMBER = "71";
                selectedMonth = 3;
                myFileName = "mar2024.json";
                break;
            case 72: USER_FORMATED_NUMBER = "72";
                selectedMonth = 4;
                myFileName = "apr2024.json";
                break;
            case 73: USER_FORMATED_NUMBER = "73";
                selectedMonth = 5;
                myFileName = "mai2024.json";
                break;
            case 74: USER_FORMATED_NUMBER = "74";
                selectedMonth = 6;
                myFileName = "iun2024.json";
                break;
            case 75: USER_FORMATED_NUMBER = "75";
                selectedMonth = 7;
                myFileName = "iul2024.json";
                break;
            case 76: USER_FORMATED_NUMBER = "76";
                selectedMonth = 8;
                myFileName = "aug2024.json";
                break;
            case 77: USER_FORMATED_NUMBER = "77";
                selectedMonth = 9;
                myFileName = "sep2024.json";
                break;
            case 78: USER_FORMATED_NUMBER = "78";
                selectedMonth = 10;
                myFileName = "oct2024.json";
                break;
            case 79: USER_FORMATED_NUMBER = "79";
                selectedMonth = 11;
                myFileName = "nov2024.json";
                break;
            case 80: USER_FORMATED_NUMBER = "80";
                selectedMonth = 12;
                myFileName = "dec2024.json";
                break;

            case 81: USER_FORMATED_NUMBER = "81";
                selectedMonth = 1;
                myFileName = "ian2025.json";
                break;
            case 82: USER_FORMATED_NUMBER = "82";
                selectedMonth = 2;
                myFileName = "feb2025.json";
                break;
            case 83: USER_FORMATED_NUMBER = "83";
                selectedMonth = 3;
                myFileName = "mar2025.json";
                break;
            case 84: USER_FORMATED_NUMBER = "84";
                selectedMonth = 4;
                myFileName = "apr2025.json";
                break;
            case 85: USER_FORMATED_NUMBER = "85";
                selectedMonth = 5;
                myFileName = "mai2025.json";
                break;
            case 86: USER_FORMATED_NUMBER = "86";
                selectedMonth = 6;
                myFileName = "iun2025.json";
                break;
            case 87: USER_FORMATED_NUMBER = "87";
                selectedMonth = 7;
                myFileName = "iul2025.json";
                break;
            case 88: USER_FORMATED_NUMBER = "88";
                selectedMonth = 8;
                myFileName = "aug2025.json";
                break;
            case 89: USER_FORMATED_NUMBER = "89";
                selectedMonth = 9;
                myFileName = "sep2025.json";
                break;
            case 90: USER_FORMATED_NUMBER = "90";
                selectedMonth = 10;
                myFileName = "oct2025.json";
                break;
            case 91: USER_FORMATED_NUMBER = "91";
                selectedMonth = 11;
                myFileName = "nov2025.json";
                break;
            case 92: USER_FORMATED_NUMBER = "92";
                selectedMonth = 12;
                myFileName = "dec2025.json";
                break;

            case 93: USER_FORMATED_NUMBER = "93";
                selectedMonth = 1;
                myFileName = "ian2026.json";
                break;
            case 94: USER_FORMATED_NUMBER = "94";
                selectedMonth = 2;
                myFileName = "feb2026.json";
                break;
            case 95: USER_FORMATED_NUMBER = "95";
                selectedMonth = 3;
                myFileName = "mar2026.json";
                break;
            case 96: USER_FORMATED_NUMBER = "96";
                selectedMonth = 4;
                myFileName = "apr2026.json";
                break;
            case 97: USER_FORMATED_NUMBER = "97";
                selectedMonth = 5;
                myFileName = "mai2026.json";
                break;
            case 98: USER_FORMATED_NUMBER = "98";
                selectedMonth = 6;
                myFileName = "iun2026.json";
                break;
            case 99: USER_FORMATED_NUMBER = "99";
                selectedMonth = 7;
                myFileName = "iul2026.json";
                break;
            case 100: USER_FORMATED_NUMBER = "100";
                selectedMonth = 8;
                myFileName = "aug2026.json";
                break;
            case 101: USER_FORMATED_NUMBER = "101";
                selectedMonth = 9;
                myFileName = "sep2026.json";
                break;
            case 102: USER_FORMATED_NUMBER = "102";
                selectedMonth = 10;
                myFileName = "oct2026.json";
                break;
            case 103: USER_FORMATED_NUMBER = "103";
                selectedMonth = 11;
                myFileName = "nov2026.json";
                break;
            case 104: USER_FORMATED_NUMBER = "104";
                selectedMonth = 12;
                myFileName = "dec2026.json";
                break;
        }

        // Opens the file from the APK's assets; an IOException such as a missing asset is only
        // printed, leaving jsonStr empty.
        try {
            myFeed = new BufferedReader(
                    new InputStreamReader(getAssets().open(myFileName)));
            String line;

            while ((line = myFeed.readLine()) != null)
                jsonStr.append(line);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the asset stream whether reading succeeded or failed; an
            // error on close is only printed.
            if (myFeed != null) {
                try {
                    myFeed.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        String Str = jsonStr.toString();
        // Empty or malformed text makes the JSONObject constructor throw; the catch below only
        // prints it, so monthList stays empty.
        try {
            JSONObject responseJsonObject = new JSONObject(Str);
            // Expects a top-level object whose "data" array holds one object per day row.
            JSONArray responseJsonArray = responseJsonObject.getJSONArray("data");
            // Every key read with getString is required; a missing one throws JSONException, which
            // ends the loop and keeps only the rows added before it.
            for (int i = 0; i <responseJsonArray.length(); i++){
                JSONObject userObject = responseJsonArray.getJSONObject(i);
                String myid = userObject.getString("id");
                String myLabel = userObject.getString("descriere");
                String myz = userObject.getString("ziua");
                String myS = userObject.getString("sarbatoare");
                String myDiv = userObject.getString("divide");
                String myEx = userObject.getString("extra");
                // optString makes "ev" optional, giving an empty string instead of throwing when
                // the key is absent.
                String myEv = userObject.optString("ev");

                if(myEv=="") {
                    Month month = new Month(myid, myz, myS, myLabel, myDiv, myEx);
                    monthList.add(month);
                }else{

                // The seven-argument constructor also receives the "ev" value, which monthAdapter
                // later sends to EvanghActivity as the "MyEv" extra.
                Month month = new Month(myid, myz, myS, myLabel, myDiv, myEx, myEv);
                    monthList.add(month);
                }

                                    }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Today's date in the device time zone, compared below with the displayed month and year.
        Calendar curCal = Calendar.getInstance(TimeZone.getDefault());
        int cYear = curCal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to match selectedMonth's 1–12 range; March
        // reads 2 and becomes 3.
        int cMonth = curCal.get(Calendar.MONTH)+1;
        int cDayOfMonth = curCal.get(Calendar.DAY_OF_MONTH);
        // zero-based list position of today
        cDayOfMonth -= 1;

        // Only for the current month; e.g. on 15 March 2021 with evMonth 35 the list scrolls to
        // position 14 and checks that row.
        if (selectedYear == cYear && selectedMonth == cMonth) {
            recyclerView.scrollToPosition(cDayOfMonth);
            // Relies on the asset listing days in order from day 1, one entry per day, so position
            // day − 1 is today's row.
            Month month = monthList.get(cDayOfMonth);
            String Ssar = month.getSarb();
            String divideStr = month.getDivide();
            String extraStr = month.getExtra();
            // The Toast needs both "sarbatoare" equal to "1" and "divide" equal to "true"; putting
            // the constants first makes a null getter value simply fail the test.
            if ("1".equals(Ssar) && "true".equals(divideStr)) {
                // Show today's feast text as a Toast
                Toast.makeText(MonthActivity.this, extraStr, Toast.LENGTH_LONG).show();

            }
        }
        // Without this refresh the adapter, attached while the list was empty, would not show the
        // parsed rows.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Builds the title from an uppercase Romanian month name and the year, e.g. (3, 2021) gives
     * "MARTIE 2021"; any month outside 1–12 falls back to the generic app title.
     */
    private String getMonthTitle(int month, int year) {
        String[] romanianMonths = new String[]{
                "IANUARIE", "FEBRUARIE", "MARTIE", "APRILIE", "MAI",
                "IUNIE", "IULIE", "AUGUST", "SEPTEMBRIE",
                "OCTOMBRIE", "NOIEMBRIE", "DECEMBRIE"
        };
        if (month >= 1 && month <= 12) {
            return romanianMonths[month - 1] + " " + year;
        }
        return "Calendar Ortodox";
    }

}
