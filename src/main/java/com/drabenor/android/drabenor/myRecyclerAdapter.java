/*
 * Feeds a list of Rules into a RecyclerView, one row per entry. Each row inflates list_item and
 * shows that rule's post text in its rule TextView. The adapter keeps the caller's list reference,
 * so the row count and texts come from that list as it stands.
 */
package com.drabenor.android.drabenor;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class myRecyclerAdapter extends RecyclerView.Adapter<myRecyclerAdapter.MyViewHolder> {
    private List<Rules> rulesList; //privat = disponibil doar in aceasta clasa

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView rules; //public = disponibil si in alte clase

        public MyViewHolder (final View view ){
            super(view);
            rules= view.findViewById(R.id.rule);

        }
    }

    public  myRecyclerAdapter(List<Rules> rulesList) {
        this.rulesList = rulesList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        // RecyclerView passes positions from 0 to getItemCount() minus one, so i indexes the list
        // directly.
        Rules rules = rulesList.get(i);
        myViewHolder.rules.setText(rules.getPost());
    }

    @Override
    public int getItemCount() {
        return rulesList.size();
    }
}
