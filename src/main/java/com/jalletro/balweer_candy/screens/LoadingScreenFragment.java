/*
 * Shows the loading layout and starts the game through GameLauncher, passing the play mode in a
 * bundle. It stays in place while the game runs. On its next resume it replaces itself with the
 * front screen through MyBalveerMainActivity.
 */
package com.jalletro.balweer_candy.screens;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.GameLauncher;
import com.jalletro.balweer_candy.R;

public class LoadingScreenFragment extends androidx.fragment.app.Fragment {

    /**
     * This game-mode flag is set only by the one-argument constructor. It stays false when the
     * system rebuilds the fragment through the no-argument constructor.
     */
    boolean endless;

    /** For the system, which recreates the fragment when it recreates the activity. */
    public LoadingScreenFragment(){
    }

    public LoadingScreenFragment(boolean endless){
            this.endless =endless;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_game_loading_screen,null);
        System.gc();
        Bundle bundle = new Bundle();
        // The "start_end_less" key is written in both branches, so the launched game always
        // receives an explicit true or false.
        if(endless){
            bundle.putBoolean("start_end_less",true);
        }
        else {
            bundle.putBoolean("start_end_less",false);
        }
        // A fragment the system restores started its game before (the mode is needed only for
        // that), so it starts none again.
        if (savedInstanceState == null)
            GameLauncher.launch(getActivity(), bundle);
        return view;
    }


    /**
     * This flag is not saved with the instance state, so a recreated fragment starts from false
     * again.
     */
    boolean resumed = false;
    @Override
    public void onResume() {
        super.onResume();
        Log.e("jdhfsjksdf","this is called onresume");
        // The first resume comes with creation and only sets the flag. Any later resume, as when
        // the player comes back from the launched game, switches to a new FrontScreenFragment
        // tagged "FIRST_FRAG".
        if(!resumed){
            resumed = true;
        }

        else {
            if(resumed) {
                androidx.fragment.app.FragmentActivity activity = getActivity();
                if(activity instanceof MyBalveerMainActivity){
                    FrontScreenFragment frontScreenFragment = new FrontScreenFragment();
                    ((MyBalveerMainActivity) activity).switchFragment(frontScreenFragment,"FIRST_FRAG", "FIRST_FRAG");
                }
            }
        }
    }
}
