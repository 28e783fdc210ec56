/*
 * Waiting screen for a championship match. It spins a sun-rays image forever, runs a 15-second
 * countdown with 1-second ticks, and keeps a live listener on game_request/<own
 * userId>/<gameSession> in the Realtime Database. findOpponent queries Firestore for a system user
 * with a random index from 1 to 30. acceptGameSession adds a second value listener on the same
 * path that carries the opponent's details. Helper timer and listener classes receive this
 * activity and share the isConnecting, isStopped and isMatchAccepted flags. onResume clears the
 * last two flags.
 */
package com.jalletro.balweer_candy.Activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.jalletro.balweer_candy.GameLauncher;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

import java.util.Random;

public class ChampionshipLoadingScreen extends AppCompatActivity{
    private ImageView sunRays;
    TextView counterView;
    UserSession prefs;
    boolean isConnecting=false;
    boolean isStopped =false;
    String gameSession;
    DatabaseReference gameRequestRef;
    ValueEventListener requestListener;
    /**
     * Stays null until startCountdown runs; onDestroy calls cancel on it, so it relies on onCreate
     * having reached startCountdown.
     */
    CountDownTimer countdownTimer=null;
    boolean isMatchAccepted=false;

    private void bindViews(){
        sunRays=findViewById(R.id.sun_rays);
        counterView=findViewById(R.id.counter);
    }
    final void findOpponent(){
        // nextInt(30) returns 0 to 29 and the +1 shifts the range to 1 to 30; for example, a draw
        // of 29 gives index 30.
        int randomIndex=new Random().nextInt(30)+1;
        final FirebaseFirestore firebaseFirestore=FirebaseFirestore.getInstance();
        Log.e("kjdhsfksdfsf","this is index "+randomIndex);
        // Both equality filters must match the same document; the results go to
        // IndexQueryCompleteListener and errors to IndexQueryFailureListener.
        firebaseFirestore.collection("Users").
                whereEqualTo("is_system_user",true).
                whereEqualTo("user_random_index",randomIndex).
                get().
                addOnCompleteListener(new IndexQueryCompleteListener(this)).
                addOnFailureListener(new IndexQueryFailureListener(this));
    }
    private void startCountdown() {
        // 15000 ms in total with a 1000 ms interval gives about 15 ticks before the timer
        // finishes.
        countdownTimer=new ChampionshipCountdownTimer(this,15000,1000);
        countdownTimer.start();
    }

    @Override
    public void onBackPressed() {
        // While isConnecting is true, back press only shows a toast and the screen stays open.
        if(isConnecting) {
            Toast.makeText(this, "Wait for a moment we are connecting to other user", Toast.LENGTH_SHORT).show();
        }
        else{
            GameLauncher.exitLoadingScreen(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_championship_loading_screen);
        bindViews();
        prefs=new UserSession(this);
        gameSession=getIntent().getStringExtra("game_session");
        // Rotates from 0 to 360 degrees around the view's centre (0.5 of its own width and
        // height). Each turn takes 5000 ms, the animation repeats forever, and the linear
        // interpolator keeps the speed constant.
        RotateAnimation rotateAnimation=new RotateAnimation(0.0f,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        sunRays.startAnimation(rotateAnimation);
        startCountdown();
        listenForGameRequest();

    }
    @Override
    protected void onResume() {
        super.onResume();
        isStopped =false;
        isMatchAccepted=false;
        // Restores the static density scale from UserSession, which AcceptGameRequest writes.
        MyBalveerMainActivity.densityScale = prefs.getDensity();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A left screen starts nothing: its countdown and request listener stop with it.
        countdownTimer.cancel();
        gameRequestRef.removeEventListener(requestListener);
    }
    private void listenForGameRequest(){
        gameRequestRef=FirebaseDatabase.getInstance().getReference();
        // The field is reassigned to the child path so that onDestroy removes requestListener from
        // the same reference it was added to.
        gameRequestRef=gameRequestRef.child("game_request").child(""+prefs.getUserId()).child(gameSession);

        requestListener=new GameSessionValueListener(this);
        gameRequestRef.addValueEventListener(requestListener);
    }
    /**
     * The opponent details are forwarded unchanged to GameAcceptValueListener together with a
     * fresh root reference.
     */
    final void acceptGameSession(final String accepted_by, final String gender, final String avtar, final long startTime, final String other_user_profile_pic, final long accepted_time, final long started_time){
        Log.e("kjdhsfksdfsf","other user image "+other_user_profile_pic);
        Log.e("kjdhsfksdfsf","other user name "+gender);
        Log.e("jdsfkssddsf","accepting the game session "+gameSession);
        Log.e("jdsfkssddsf","game request user id "+prefs.getUserId());
        // This local reference shadows the field, so the listener added here is separate from
        // requestListener and keeps firing on every change at the path.
        final DatabaseReference gameRequestRef=FirebaseDatabase.getInstance().getReference();
        gameRequestRef.child("game_request").child(""+prefs.getUserId()).child(gameSession).addValueEventListener(new GameAcceptValueListener(this,accepted_by,gender,other_user_profile_pic,avtar,gameRequestRef,accepted_time,startTime,started_time));
    }
}
