/*
 * Settings screen with three two-way choices: slide or tilt control, music on or off, and sound on
 * or off. onCreate creates the UserSession before binding views and attaching listeners. Each of
 * the six options gets its own listener class, which writes the choice to prefs and swaps the
 * backgrounds within its pair.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

public class SettingScreen extends AppCompatActivity{
    /**
     * These views and prefs are package-private so the option listener classes can write the
     * choice and swap the backgrounds directly.
     */
    LinearLayout slideSelect;
    LinearLayout tiltSelect;
    LinearLayout onMusic;
    LinearLayout offMusic;
    LinearLayout onSound;
    LinearLayout offSound;
    UserSession prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_screen);
        prefs=new UserSession(this);
        // prefs is created first and bindViews runs before setClickListeners, because the
        // listeners are attached to the fields bindViews fills.
        bindViews();
        setClickListeners();
    }
    private void setClickListeners(){
        slideSelect.setOnClickListener(new SlideOptionClickListener(this));
        tiltSelect.setOnClickListener(new TiltOptionClickListener(this));
        onMusic.setOnClickListener(new OnMusicClickListener(this));
        offMusic.setOnClickListener(new OffMusicClickListener(this));
        offSound.setOnClickListener(new OffSoundClickListener(this));
        onSound.setOnClickListener(new OnSoundClickListener(this));
    }
    private void bindViews(){
        slideSelect=findViewById(R.id.slide_select);
        tiltSelect=findViewById(R.id.tilt_select);
        onMusic=findViewById(R.id.on_music);
        offMusic=findViewById(R.id.off_music);
        onSound=findViewById(R.id.on_sound);
        offSound=findViewById(R.id.off_sound);
    }
}
