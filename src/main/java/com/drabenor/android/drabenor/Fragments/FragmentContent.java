/*
 * Shows one year's twelve month names, each tap opening MonthActivity with that month's code, and
 * beneath them the fasts read from a string array. The year travels only as the title argument,
 * which newInstance stores and onCreateView parses.
 */
package com.drabenor.android.drabenor.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabenor.android.drabenor.DailyNotificationWorker;
import com.drabenor.android.drabenor.MonthActivity;
import com.drabenor.android.drabenor.R;
import com.drabenor.android.drabenor.Rules;
import com.drabenor.android.drabenor.myRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One year: its twelve months, each opening MonthActivity, and under them the fasts of the year.
 */
public class FragmentContent extends Fragment {

    private static final String ARG_TITLE = "title";

    /**
     * Keeping the title in the arguments Bundle lets it survive the system recreating the fragment
     * through its no-argument constructor.
     */
    public static FragmentContent newInstance(String title) {
        FragmentContent fragment = new FragmentContent();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content, container, false);
        // The title must be a decimal year such as "2026", or parseInt throws
        // NumberFormatException.
        final int year = Integer.parseInt(requireArguments().getString(ARG_TITLE));

        ListView months = view.findViewById(R.id.luni_list);
        months.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.luni)));
        months.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Intent intent = new Intent(requireContext(), MonthActivity.class);
                // Rows are zero-based, hence position + 1 as the month. In the tests, year 2026's
                // twelfth row gives "104" and 2019's first row gives "1".
                intent.putExtra("MyMon", String.valueOf(DailyNotificationWorker.monthCode(year, position + 1)));
                startActivity(intent);
            }
        });

        List<Rules> rulesList = new ArrayList<>();
        // Every year shows the same fasts, one row per array entry, in array order.
        for (String post : getResources().getStringArray(R.array.posturi)) {
            rulesList.add(new Rules(post));
        }
        RecyclerView posturi = view.findViewById(R.id.posturi_list);
        posturi.setLayoutManager(new LinearLayoutManager(requireContext()));
        posturi.setAdapter(new myRecyclerAdapter(rulesList));
        return view;
    }
}
