/*
 * Shows each RankingEntry as one row of the ranking list. RecyclerView calls onCreateViewHolder to
 * inflate ranking_item and keep its four text views in a RankHolder. It then calls
 * onBindViewHolder to fill those views from the entry at that position. The adapter reads the list
 * it was given, so that list's size and order are what getItemCount reports and the rows show.
 */
package com.jalletro.balweer_candy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.model.RankingEntry;
import com.jalletro.balweer_candy.screens.RankingFragment;

import java.util.ArrayList;

/** The ranking's rows: rank, name, matches won and score. */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.RankHolder> {
    private final Context context;
    /**
     * The rows follow this list's order, so it must already be sorted from first place to last.
     */
    private final ArrayList<RankingEntry> list;

    public RankingAdapter(Context context, ArrayList<RankingEntry> list, RankingFragment fragment) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankHolder(LayoutInflater.from(context).inflate(R.layout.ranking_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RankHolder holder, int position) {
        RankingEntry entry = list.get(position);
        // The rank comes from the row's position, not from the entry: the first entry shows 1 and
        // the tenth shows 10.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(entry.getUserName());
        holder.matchesWon.setText(String.valueOf(entry.getMatchesWon()));
        holder.score.setText(String.valueOf(entry.getScore()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final TextView name;
        final TextView matchesWon;
        final TextView score;

        RankHolder(View view) {
            super(view);
            // The four ids must exist in ranking_item; findViewById runs once per holder, not on
            // every bind.
            rank = view.findViewById(R.id.rank);
            name = view.findViewById(R.id.user_name);
            matchesWon = view.findViewById(R.id.matches_won);
            score = view.findViewById(R.id.score);
        }
    }
}
