/*
 * Builds a five-column GridView in code from the LevelData list given to setLevels, reading the
 * unlocked level from UserSession once when the view is made. Each cell is a TextView with the
 * level number, styled normal or locked. A tap on an unlocked level passes it to
 * GameLauncher.launch in a Bundle under "clicked_level".
 */
package com.jalletro.balweer_candy.screens.seasons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalletro.balweer_candy.GameLauncher;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.jalletro.balweer_candy.models.LevelData;

import java.util.ArrayList;

/**
 * One season's levels as a grid, the eight season screens share it. Levels above the unlocked one
 * are locked; tapping an open level starts the game at it.
 */
public class SeasonFragment extends Fragment {
    /**
     * Starts empty, so a grid built before setLevels shows no cells instead of failing.
     */
    private ArrayList<LevelData> levels = new ArrayList<>();

    /**
     * The adapter is given the list held when onCreateView runs, while the click listener reads
     * this field at tap time.
     */
    public void setLevels(ArrayList<LevelData> levels) {
        this.levels = levels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read once per view, so a level unlocked while the grid is shown stays locked-looking
        // until the view is rebuilt.
        final int unlockedLevel = new UserSession(getActivity()).getUnlockedLevel();
        GridView grid = new GridView(getActivity());
        grid.setNumColumns(5);
        // Resource id 0 is passed because getView below makes its own cells and never inflates
        // one.
        grid.setAdapter(new ArrayAdapter<LevelData>(getActivity(), 0, levels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled cell when given one. Every property is set again, so no state
                // from its old position stays.
                TextView cell = convertView != null ? (TextView) convertView : new TextView(getContext());
                int level = getItem(position).getLevel();
                cell.setText(String.valueOf(level));
                cell.setTextColor(getResources().getColor(R.color.text_on_button));
                cell.setPadding(16, 24, 16, 24);
                // A level equal to the unlocked one counts as open: with unlocked level 7, cells 1
                // to 7 are normal and 8 onward are locked.
                cell.setBackgroundResource(level <= unlockedLevel ? R.drawable.round_normal : R.drawable.round_locked);
                return cell;
            }
        });
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int level = levels.get(position).getLevel();
                // Same test as the cell background, so a locked look and an ignored tap always go
                // together.
                if (level <= unlockedLevel) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("clicked_level", level);
                    GameLauncher.launch(getActivity(), bundle);
                }
            }
        });
        return grid;
    }
}
