/*
 * Binds Month rows to single-TextView items that show id, day, description and extra text, red for
 * feast days ("sarbatoare" of 1) and dark blue otherwise. Rows whose "divide" is "true" get a
 * click listener that opens EvanghActivity with the row's ev value and extra text as the title
 * extra. The list is held by reference, so MonthActivity fills it and then calls
 * notifyDataSetChanged.
 */
package com.drabenor.android.drabenor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class monthAdapter extends RecyclerView.Adapter<monthAdapter.myMonthViewHolder> {

    private List<Month> monthList;
    public static String TAG;
    public String mySelectedDay;

    public class myMonthViewHolder extends RecyclerView.ViewHolder {
        public TextView ids;


        public myMonthViewHolder(View view) {
            super(view);
            ids = view.findViewById(R.id. myid);

        }
    }

    /**
     * Keeps the caller's list itself, so items MonthActivity adds later appear after it notifies
     * the adapter.
     */
    public monthAdapter(List<Month> monthList) {
        this.monthList = monthList;
    }

    @Override
    public myMonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_item, parent, false);

        return new myMonthViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final myMonthViewHolder holder, int position) {
        // Final so the click listener below reads this row's ev and extra values when tapped.
        final Month months = monthList.get(position);
        String ziua = months.getZiua();
        final String dayAndDescription = ziua + " " + months.getDescr();
        String mID = months.getMid();
        final String Ssar = months.getSarb();
        final String divideStr = months.getDivide();

        final String rowText = mID + " " + dayAndDescription + " " + months.getExtra();
        // parseInt throws NumberFormatException unless "sarbatoare" is an integer string, so every
        // row needs a numeric value there.
        int num = Integer.parseInt( Ssar );
        // Overwritten on each bind, so it holds the description of whichever row was bound last.
        mySelectedDay = months.getDescr();

        if (num == 1) {
            holder.ids.setTextColor(Color.rgb(200,0,0));
        }else{
            holder.ids.setTextColor(Color.rgb(11,11,59));
        }

        holder.ids.setText(rowText);

        if ("true".equals(divideStr)) {

            holder.ids.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    Context context = v.getContext();
                    Intent intent = new Intent(context,EvanghActivity.class);
                    intent.putExtra("MyEv", months.getEv() );
                    intent.putExtra("MyEvTit", months.getExtra() );
                    intent.putExtra("name", "1");
                    context.startActivity(intent);
                }
            });
        } else {
            // Drops the listener a recycled row kept from the feast day it showed before.
            holder.ids.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return monthList.size();
    }


}
