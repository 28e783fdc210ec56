/*
 * Leaderboard screen. onCreateView inflates the layout, creates the progress dialog and the close
 * handler, and sets up the RecyclerView with a RankingAdapter over rankingList. It then starts
 * loadCurrentChampionship, which runs through ChampionshipListener and RankingQueryListener. Those
 * listeners append to rankingList, dismiss progressDialog and notify adapter, so all three
 * package-private fields must exist before the load starts.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jalletro.balweer_candy.AppUtils;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.jalletro.balweer_candy.adapter.RankingAdapter;
import com.jalletro.balweer_candy.model.RankingEntry;

import java.util.ArrayList;

public class RankingFragment extends androidx.fragment.app.Fragment
{
    /**
     * Created in onCreateView and dismissed by RankingQueryListener once the rows are loaded.
     */
    androidx.appcompat.app.AlertDialog progressDialog;
    RankingAdapter adapter;
    FirebaseFirestore firestore;

    private RecyclerView recyclerView;
    private UserSession session;
    /**
     * Created in the constructor, so the adapter and the query listener work on the same list
     * object. The listener appends to it and never replaces it.
     */
    ArrayList<RankingEntry> rankingList;

    public RankingFragment() {
        this.rankingList = new ArrayList<RankingEntry>();
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View view = layoutInflater.inflate(R.layout.ranking_list_fragment, null);
        this.session = new UserSession(this.getActivity());
        final ImageView imageView = view.findViewById(R.id.close_dialog);
        this.progressDialog = AppUtils.createProgressDialog(this.getActivity());

        imageView.setOnClickListener(new FrontScreenBackClickListener(this));

        this.recyclerView = view.findViewById(R.id.recycler_view);
        this.firestore = FirebaseFirestore.getInstance();
        this.bindViews(view);
        this.initState();
        // A fixed size lets RecyclerView skip re-measuring itself when items change. Up to 20
        // off-screen item views are kept for reuse.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemViewCacheSize(20);
        this.adapter = new RankingAdapter(this.getActivity(), this.rankingList, this);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.adapter);
        // Started last, after the adapter is attached, because the asynchronous callbacks use
        // adapter and progressDialog.
        this.loadCurrentChampionship();
        return view;
    }

    private void loadCurrentChampionship() {
        FirebaseDatabase.getInstance().getReference().child("current_championship").addListenerForSingleValueEvent(new ChampionshipListener(this));
    }

    private void initState() {

    }

    private void bindViews(View view) {

    }
}
