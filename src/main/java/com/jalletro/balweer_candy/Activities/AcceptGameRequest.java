/*
 * Shows an incoming online game request between the signed-in user and the requesting user, with
 * both names, both profile pictures and a request message. The request details come from intent
 * extras and the local UserSession. onCreate binds views, attaches the click listeners, records
 * screen density and size, and cancels the notification that opened the screen. It then starts a
 * one-shot Realtime Database read of game_request/<userId>/<gameSession>. The close, accept and
 * reject views each hand off to their own listener class, which receives this activity. The back
 * button goes through GameLauncher.exitRequestScreen.
 */
package com.jalletro.balweer_candy.Activities;

import android.app.NotificationManager;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jalletro.balweer_candy.GameLauncher;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;

import de.hdodenhof.circleimageview.CircleImageView;

public class AcceptGameRequest extends AppCompatActivity{
    private ImageView closeButton;
    private TextView titleView;
    private CircleImageView userProfileImage;
    private TextView userNameView;
    private CircleImageView otherUserProfileImage;
    private TextView otherUserNameView;
    TextView requestMessage;
    String gameSession;
    RelativeLayout acceptLayout;
    TextView rejectButton;
    UserSession prefs;
    DatabaseReference gameRequestRef;
    private static FirebaseStorage storage;
    String userName;
    String userId;
    String userPic;
    String userGender;
    private boolean isFromGlobal=false;
    /**
     * Defaults to 0 when the notification_id extra is absent, so the cancel call in onCreate then
     * targets notification id 0.
     */
    int notificationId;
    RelativeLayout skipButtonLayout;
    boolean requestHandled=false;

    @Override
    public void onBackPressed() {
        GameLauncher.exitRequestScreen(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_game_request);
        // bindViews must run before setClickListeners because the listeners are attached to the
        // fields it fills; swapping the two calls would throw a NullPointerException.
        bindViews();
        setClickListeners();
        prefs =new UserSession(this);
        // Root reference; both fetch methods build the game_request/<userId>/<gameSession> path
        // under it on each call.
        gameRequestRef= FirebaseDatabase.getInstance().getReference();
        final DisplayMetrics displayMetrics=new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // density is the scale from dp to pixels, for example 320 dpi / 160 = 2.0. It is saved in
        // UserSession and also copied into the static field that other screens read.
        prefs.setDensity(displayMetrics.density);
        MyBalveerMainActivity.densityScale = displayMetrics.density;
        Display display=getWindowManager().getDefaultDisplay();
        Point size=new Point();
        display.getSize(size);
        // size holds the display width and height in pixels, for example 1080 by 1920, and is
        // stored together with the density.
        prefs.setScreenSize(size.x,size.y,displayMetrics.density);
        // gameSession is read from the intent whether or not is_request_form_global is set.
        isFromGlobal=getIntent().getBooleanExtra("is_request_form_global",false);
        gameSession=getIntent().getStringExtra("game_session");
        userId=getIntent().getStringExtra("clicked_userId");
        userName=getIntent().getStringExtra("clicked_userName");
        userPic=getIntent().getStringExtra("clicked_user_pic");
        userGender=getIntent().getStringExtra("clicked_user_gender");
        notificationId=getIntent().getIntExtra("notification_id",0);
        // The layout's default text is replaced only when a saved name exists, so an empty saved
        // name leaves the layout text in place.
        if(prefs.getUserName().length()>0){
            userNameView.setText(prefs.getUserName());
        }
        otherUserNameView.setText(userName);
        storage=FirebaseStorage.getInstance();
        // A null or empty picture name falls back to "empty.jpg", so the storage child path is
        // never built from null.
        if(userPic==null||userPic.equalsIgnoreCase("")){
            userPic="empty.jpg";
        }
        StorageReference storageReference=storage.getReference().child("User_profile_compressed_images").child(userPic);
        // DiskCacheStrategy.NONE keeps the image out of Glide's disk cache. The placeholder
        // drawable shows while loading and again if the storage object cannot be loaded.
        com.bumptech.glide.Glide.with(this).load(storageReference).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(otherUserProfileImage);
        // The user's own picture name is read from UserSession and uses the same storage folder as
        // the other user's picture.
        StorageReference storageReference1=storage.getReference().child("User_profile_compressed_images").child(prefs.getProfilePic());
        com.bumptech.glide.Glide.with(this).load(storageReference1).placeholder(R.drawable.player_image_place_holder).error(R.drawable.player_image_place_holder).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(userProfileImage);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Clears the system notification that launched this screen, using the id passed in the
        // intent.
        manager.cancel(notificationId);
        fetchGameRequestDetails();
        // String concatenation turns a missing clicked_userName extra into the text "null" inside
        // the message.
        requestMessage.setText(" Online game request received from "+userName+", accept request to play game.");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reads the same path as fetchGameRequestDetails but hands the snapshot to
     * GameRequestSingleListener. A single-value listener fires once and is then detached by
     * Firebase.
     */
    final void fetchGameRequest(){
        Log.e("dkfskfssdf","is from global "+isFromGlobal);
        // ""+userId makes a null id become the child key "null" instead of throwing.
        gameRequestRef.child("game_request").child(""+userId).child(gameSession).addListenerForSingleValueEvent(new GameRequestSingleListener(this));
    }
    private void fetchGameRequestDetails(){
        Log.e("dkfskfssdf","is from global "+isFromGlobal+" other user id "+userId);
        gameRequestRef.child("game_request").child(""+userId).child(gameSession).addListenerForSingleValueEvent(new GameRequestValueListener(this));
    }
    private void bindViews(){
        closeButton=findViewById(R.id.close_request_page);
        titleView=findViewById(R.id.title);
        userProfileImage=findViewById(R.id.user_profile_image);
        userNameView=findViewById(R.id.user_name);
        otherUserProfileImage=findViewById(R.id.other_user_profile);
        otherUserNameView=findViewById(R.id.other_user_name);
        requestMessage=findViewById(R.id.request_message);
        acceptLayout=findViewById(R.id.accept_game_request);
        rejectButton=findViewById(R.id.reject);
        skipButtonLayout=findViewById(R.id.skip_btn_layout);
    }
    /**
     * Each listener receives this activity so it can reach the package-visible fields such as
     * gameSession, prefs and gameRequestRef.
     */
    private void setClickListeners(){
        closeButton.setOnClickListener(new CloseRequestClickListener(this));
        acceptLayout.setOnClickListener(new AcceptRequestClickListener(this));
        rejectButton.setOnClickListener(new RejectRequestClickListener(this));
    }
}
