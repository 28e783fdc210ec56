/*
 * Plays the online flows against the Firebase client backed by StandInBackend: profile setup,
 * championship matching, friend codes, notification requests and the ranking list. Each test
 * starts the menu through AppTest's helpers and taps views. It stands in for the other device by
 * writing Realtime Database nodes with write, then inspects StandInBackend.tree, documents and
 * files to see what the app wrote. write and many taps are followed by an idle so that listeners
 * and posted tasks have run before an assertion looks.
 */
package com.jalletro.balweer_candy.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.StandInBackend;
import com.google.firebase.database.FirebaseDatabase;
import com.jalletro.balweer_candy.Activities.AcceptGameRequest;
import com.jalletro.balweer_candy.Activities.ChampionshipLoadingScreen;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.AppTest;
import com.jalletro.balweer_candy.GameRequestMessagingService;
import com.jalletro.balweer_candy.LibGDXClass.AndroidLauncher;
import com.jalletro.balweer_candy.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/** Online play through the Firebase stand-in; the test writes what the other player's device would. */
public class OnlineTest extends AppTest {
    /**
     * The menu activity of the running test; openMenu replaces it, so a test that reopens the menu
     * must use the new instance.
     */
    private MyBalveerMainActivity menu;

    private void openMenu() {
        menu = startMenu().get();
    }

    /** Writes a node of the Realtime Database, as another device would. */
    private static void write(String path, Object value) {
        // Goes through the real client API, so the app's value listeners on that path fire as if
        // another device had written.
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
        // Without this the listeners' posted callbacks would not have run when the caller asserts.
        idle();
    }

    /**
     * Walks the tree one path segment at a time. A missing key, or a segment reached through a
     * non-map value, yields null instead of throwing, so a deleted request reads as null. For
     * example, "game_request/friend-3/42" walks three maps and returns the request's map.
     */
    private static Object read(String path) {
        Object node = StandInBackend.tree;
        for (String key : path.split("/"))
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    /**
     * Builds the fields that an accepting device writes into a request node: the image name is the
     * id plus ".jpg", and is_start is true.
     */
    private static Map<String, Object> player(String id, String name) {
        Map<String, Object> player = new HashMap<>();
        player.put("is_start", true);
        player.put("usr_id", id);
        player.put("usr_name", name);
        player.put("usr_img", id + ".jpg");
        player.put("usr_gender", "Male");
        return player;
    }

    /**
     * Gives the returning player a name and an image, so tests that call this go straight to the
     * online buttons. The first test calls openMenu without it and has to fill both in first.
     */
    private void profiled() {
        returningPlayer();
        session.setUserName("Arjun");
        session.setUserImage("me.jpg");
    }

    @Test
    public void profileUploadsTheImageAndSendsAStrangerRequest() throws Exception {
        openMenu();
        String uid = session.getUserId();
        // With no image picked yet, start_game must refuse, as the toast below checks.
        tap(menu, R.id.capture_image);
        tap(menu, R.id.start_game);
        assertEquals("Please select camera button and add image", toast());

        tap(menu, R.id.capture_image);
        // The second camera tap asks for storage access; the request is answered by granting it
        // and passing two PERMISSION_GRANTED (0) results back.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(menu).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        menu.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0, 0});
        idle();
        // The picker intent is kept because receiveResult has to match the pending request it came
        // from.
        Intent picker = Shadows.shadowOf(menu).getNextStartedActivityForResult().intent;

        File picture = new File(menu.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 300x200 JPEG is written, so the file Uri returned below opens and decodes.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Shadows.shadowOf(menu).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
        // The uploaded file is named after the image id plus ".jpg"; that same name becomes the
        // user image, and an action of type "u_img" is recorded.
        String image = session.getImageId() + ".jpg";
        assertNotNull(StandInBackend.files.get("User_profile_compressed_images/" + image));
        assertEquals(image, session.getUserImage());
        assertEquals("u_img", read("user_action/" + uid + "/action_type"));

        ProfileSetupFragment profile = (ProfileSetupFragment) menu.getSupportFragmentManager().findFragmentByTag("add_image_name");
        // Three characters are refused; the five-letter name below is accepted and saved to the
        // user's document.
        profile.nameInput.setText("Arj");
        tap(menu, R.id.start_game);
        assertEquals("Player name should be greater then 3 character", toast());
        profile.nameInput.setText("Arjun");
        tap(menu, R.id.start_game);
        assertEquals("Arjun", StandInBackend.documents.get("Users/" + uid).get("User_name"));
        Intent waiting = nextStarted(menu);
        assertEquals(ChampionshipLoadingScreen.class.getName(), waiting.getComponent().getClassName());
        // Starting the game leaves a request node under the player's id, keyed by the session
        // passed to the waiting screen.
        assertNotNull(read("game_request/" + uid + "/" + waiting.getStringExtra("game_session")));

        menu.onBackPressed();
        idle();
        tap(menu, R.id.play_with_friends);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("enter_friend_code"));
    }

    @Test
    public void championshipMatchesASystemUserOrAnAcceptingPlayer() {
        profiled();
        openMenu();
        tap(menu, R.id.play_online);
        tap(menu, R.id.start_championship);
        Intent intent = nextStarted(menu);
        // Back closes the dialog that opens along with the championship screen, so no dialog is
        // left for later checks.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertNull(dialog());
        String session = intent.getStringExtra("game_session");
        // This local session, the request key, hides the inherited session field in this method;
        // the new request starts with is_start false.
        assertEquals(false, read("game_request/uid-1/" + session + "/is_start"));

        ChampionshipLoadingScreen screen = Robolectric.buildActivity(ChampionshipLoadingScreen.class, intent).setup().get();
        // Three seconds on Robolectric's clock must lower the counter by exactly three, one per
        // second.
        int counter = Integer.parseInt(text(screen, R.id.counter));
        idleFor(3000);
        assertEquals(String.valueOf(counter - 3), text(screen, R.id.counter));
        // Writing player data into the request counts as an accept and starts the game with that
        // player's id and name.
        write("game_request/uid-1/" + session, player("friend-7", "Kiran"));
        Intent match = nextStarted(screen);
        assertEquals(AndroidLauncher.class.getName(), match.getComponent().getClassName());
        assertEquals("friend-7", match.getStringExtra("other_user_id"));
        assertEquals("Kiran", match.getStringExtra("other_user_name"));

        // Thirty system users with indexes 1 to 30 give the screen candidates to pick when nobody
        // accepts in time.
        for (long index = 1; index <= 30; index++) {
            Map<String, Object> system = new HashMap<>();
            system.put("is_system_user", true);
            system.put("user_random_index", index);
            system.put("User_name", "Bot " + index);
            StandInBackend.documents.put("Users/bot-" + index, system);
        }
        // Writing null deletes usr_id, so the rebuilt screen does not see the earlier accept.
        write("game_request/uid-1/" + session + "/usr_id", null);
        screen = Robolectric.buildActivity(ChampionshipLoadingScreen.class, intent).setup().get();
        // Sixteen seconds lets the countdown run out. A bot is then picked, and its name must
        // match its id, so "bot-12" goes with "Bot 12"; substring(4) strips "bot-".
        idleFor(16000);
        match = nextStarted(screen);
        assertTrue(match.getStringExtra("other_user_id").startsWith("bot-"));
        assertEquals("Bot " + match.getStringExtra("other_user_id").substring(4), match.getStringExtra("other_user_name"));
        screen.onBackPressed();
        assertEquals(MyBalveerMainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());

        // A waiting screen left with back starts nothing, neither at the countdown's end nor on an accept.
        ActivityController<ChampionshipLoadingScreen> left = Robolectric.buildActivity(ChampionshipLoadingScreen.class, intent).setup();
        left.get().onBackPressed();
        // Drains the intent that back started, so the assertNull below sees only what happens
        // after the screen is destroyed.
        nextStarted(left.get());
        left.pause().stop().destroy();
        idleFor(16000);
        // An accept arriving after the screen was left with back and destroyed must start no game.
        write("game_request/uid-1/" + session, player("friend-8", "Asha"));
        assertNull(nextStarted(left.get()));
        write("game_request/uid-1/" + session + "/usr_id", null);

        // With no user documents there is no system opponent. The assertions expect the screen to
        // finish and return to the menu when the countdown ends.
        StandInBackend.documents.clear();
        screen = Robolectric.buildActivity(ChampionshipLoadingScreen.class, intent).setup().get();
        idleFor(16000);
        assertTrue(screen.isFinishing());
        assertEquals(MyBalveerMainActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void playWithAFriendByCode() {
        profiled();
        openMenu();
        menu.switchFragment(new FriendCodeFragment(), "enter_friend_code", "enter_friend_code");
        idle();
        // Creating a code shows a six-character code and writes a request node keyed by it,
        // holding the creator's id.
        tap(menu, R.id.create_code_text);
        String code = text(menu, R.id.code);
        assertEquals(6, code.length());
        assertEquals("uid-1", read("game_request/" + code + "/user_id"));
        tap(menu, R.id.share_code);
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(menu).getAction());
        // An accept written to the code's node starts the match from the menu itself.
        write("game_request/" + code, player("friend-9", "Meera"));
        Intent match = nextStarted(menu);
        assertEquals("Meera", match.getStringExtra("other_user_name"));

        menu.switchFragment(new FriendCodeFragment(), "enter_friend_code", "enter_friend_code");
        idle();
        tap(menu, R.id.create_code_text);
        String oldCode = text(menu, R.id.code);
        Fragment host = menu.getSupportFragmentManager().findFragmentByTag("create_friend_code");
        // Detaching and reattaching rebuilds the fragment's view, which must create a new code. An
        // accept on the old code must then start nothing, so its listener is gone.
        menu.getSupportFragmentManager().beginTransaction().detach(host).commitNow();
        menu.getSupportFragmentManager().beginTransaction().attach(host).commitNow();
        idle();
        String leftCode = text(menu, R.id.code);
        assertNotEquals(oldCode, leftCode);
        write("game_request/" + oldCode, player("friend-9", "Meera"));
        assertNull(nextStarted(menu));
        // After back leaves the screen, an accept on the newest code starts nothing either.
        menu.onBackPressed();
        idle();
        write("game_request/" + leftCode, player("friend-9", "Meera"));
        assertNull(nextStarted(menu));

        menu.switchFragment(new FriendCodeFragment(), "enter_friend_code", "enter_friend_code");
        idle();
        FriendCodeFragment enter = (FriendCodeFragment) menu.getSupportFragmentManager().findFragmentByTag("enter_friend_code");
        // A code that is too short, and a six-letter code with no request node, both get the same
        // toast and start no game.
        enter.gameCodeInput.setText("ABC");
        tap(menu, R.id.start_game_after_code);
        assertEquals("Please enter correct code", toast());
        enter.gameCodeInput.setText("NOCODE");
        tap(menu, R.id.start_game_after_code);
        assertEquals("Please enter correct code", toast());
        assertNull(nextStarted(menu));

        Map<String, Object> open = new HashMap<>();
        open.put("user_id", "friend-3");
        open.put("user_name", "Ravi");
        open.put("user_image", "friend-3.jpg");
        open.put("user_gender", "Male");
        open.put("is_start", false);
        // The code is typed in lower case but found under QWERTY, so the input is matched in upper
        // case. Joining sets is_start true and writes the joiner's id to usr_id.
        write("game_request/QWERTY", open);
        enter.gameCodeInput.setText("qwerty");
        tap(menu, R.id.start_game_after_code);
        assertEquals(true, read("game_request/QWERTY/is_start"));
        assertEquals("uid-1", read("game_request/QWERTY/usr_id"));
        assertEquals("Ravi", nextStarted(menu).getStringExtra("other_user_name"));
        // A second tap on a request that has already started gets this toast instead of a second
        // game.
        tap(menu, R.id.start_game_after_code);
        assertEquals("Game started with other user", toast());
    }

    /** Ravi's request 42, as his device writes it. */
    private static void writeRequest(boolean started) {
        Map<String, Object> request = new HashMap<>();
        request.put("user_name", "Ravi");
        request.put("is_start", started);
        write("game_request/friend-3/42", request);
    }

    /** Opens Ravi's request 42 from an intent without the global flag (the notification sets it). */
    private AcceptGameRequest openRequest(boolean started) {
        // Written before the activity is built, so its listener sees the request when it first
        // reads the node.
        writeRequest(started);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcceptGameRequest.class)
                .putExtra("game_session", "42")
                .putExtra("clicked_userId", "friend-3").putExtra("clicked_userName", "Ravi")
                .putExtra("clicked_user_pic", "friend-3.jpg").putExtra("clicked_user_gender", "Male");
        AcceptGameRequest screen = Robolectric.buildActivity(AcceptGameRequest.class, intent).setup().get();
        idle();
        return screen;
    }

    /** Glide decodes on its own threads, so this waits in real time (Robolectric's clock does not). */
    private static boolean showsStoredPicture(ImageView view) throws InterruptedException {
        // Tries up to 100 rounds of 20 ms, about two seconds of real time. It returns whether the
        // drawable came from anything other than the placeholder resource.
        for (int i = 0; i < 100 && Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.player_image_place_holder; i++) {
            Thread.sleep(20);
            idle();
        }
        return Shadows.shadowOf(view.getDrawable()).getCreatedFromResId() != R.drawable.player_image_place_holder;
    }

    @Test
    public void aGameRequestCanBeAcceptedRejectedOrClosed() throws Exception {
        profiled();
        ActivityController<MyBalveerMainActivity> controller = startMenu();
        menu = controller.get();
        ByteArrayOutputStream picture = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, picture);
        // The requester's picture is stored under their image name, so the request screen can load
        // it over the placeholder.
        StandInBackend.files.put("User_profile_compressed_images/friend-3.jpg", picture.toByteArray());
        writeRequest(false);
        Map<String, String> message = new HashMap<>();
        message.put("game_session", "42");
        message.put("user_id", "friend-3");
        message.put("user_name", "Ravi");
        message.put("user_image", "friend-3.jpg");
        message.put("user_gender", "Male");
        // A message on the topic starts the messaging service's intent. Running that service posts
        // a notification, and its content intent is what a tap on the notification opens.
        StandInBackend.sendToTopic(menu, "global_game_request", message);
        Intent delivered = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(GameRequestMessagingService.class, delivered).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) menu.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(notifications).getAllNotifications().get(0);
        Intent tapped = Shadows.shadowOf(notification.contentIntent).getSavedIntent();
        AcceptGameRequest screen = Robolectric.buildActivity(AcceptGameRequest.class, tapped).setup().get();
        idle();
        // Opening the request screen from the notification clears every notification.
        assertEquals(0, Shadows.shadowOf(notifications).size());
        assertEquals("Arjun", text(screen, R.id.user_name));
        assertEquals("Ravi", text(screen, R.id.other_user_name));
        assertTrue(showsStoredPicture(screen.findViewById(R.id.other_user_profile)));
        // Accepting marks the request started, records this player as usr_id and starts the match
        // against the requester.
        tap(screen, R.id.accept_game_request);
        assertEquals(true, read("game_request/friend-3/42/is_start"));
        assertEquals("uid-1", read("game_request/friend-3/42/usr_id"));
        Intent match = nextStarted(screen);
        assertEquals("friend-3", match.getStringExtra("other_user_id"));
        // After the match, back from the request screen brings the menu back with one front screen.
        controller.pause().stop();
        Robolectric.buildActivity(AndroidLauncher.class, match).setup();
        controller.restart().resume();
        idle();
        assertEquals(1, menu.getSupportFragmentManager().getFragments().size());

        // For a request that has already started, the accept button is hidden and the message does
        // not offer to accept.
        screen = openRequest(true);
        assertEquals(View.GONE, screen.findViewById(R.id.accept_game_request).getVisibility());
        assertFalse(text(screen, R.id.request_message).contains("accept request"));

        screen = openRequest(false);
        // Reject deletes the whole request node and closes the screen.
        tap(screen, R.id.reject);
        assertNull(read("game_request/friend-3/42"));
        assertTrue(screen.isFinishing());

        screen = openRequest(false);
        // Close only finishes the screen; the request stays and stays unstarted.
        tap(screen, R.id.close_request_page);
        assertTrue(screen.isFinishing());
        assertEquals(false, read("game_request/friend-3/42/is_start"));
    }

    @Test
    public void rankingShowsTheTopTwentyFive() {
        returningPlayer();
        openMenu();
        tap(menu, R.id.ranking_list);
        // With no current championship yet, the ranking tap opens a dialog, and back closes it.
        ShadowDialog.getLatestDialog().onBackPressed();
        assertNull(dialog());
        write("current_championship/champion_ship_name", "C1");
        // Row i has i % 10 wins and score i. The assertions expect wins first, then score, both
        // descending: P29, P19 and P9 have 9 wins, then P28. Only 25 of the 30 rows are kept, so
        // P11, P1, P20, P10 and P0 drop out.
        for (int i = 0; i < 30; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("user_name", "P" + i);
            row.put("no_of_matches_won", (long) (i % 10));
            row.put("current_score", (long) i);
            StandInBackend.documents.put("GameChampionships/C1/dart_game/p" + i, row);
        }
        // The menu is reopened so the ranking reads the championship name and rows just stored.
        openMenu();
        tap(menu, R.id.ranking_list);
        RecyclerView list = menu.findViewById(R.id.recycler_view);
        assertEquals(25, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(first, R.id.rank));
        assertEquals("P29", text(first, R.id.user_name));
        assertEquals("9", text(first, R.id.matches_won));
        assertEquals("P19", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.user_name));
        assertEquals("P28", text(list.findViewHolderForAdapterPosition(3).itemView, R.id.user_name));
        tap(menu, R.id.close_dialog);
        assertNotNull(menu.getSupportFragmentManager().findFragmentByTag("font_screen"));
    }
}
