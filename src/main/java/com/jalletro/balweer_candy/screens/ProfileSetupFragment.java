/*
 * Profile setup screen where the player enters a name and picks a photo before a stranger match or
 * friend-code entry. startImageCrop opens a square cropper, and the crop result is previewed,
 * compressed and uploaded to Firebase Storage. ImageUploadListener then calls notifyImageUploaded
 * to write a user action. saveProfile merges the name and image into the Users document, and
 * SaveProfileListener then opens friend-code entry when showFriendCode is set or calls
 * sendGameRequest, whose listener launches the game. State is shared through the UserSession
 * preferences, which the listener classes read through package-level fields.
 */
package com.jalletro.balweer_candy.screens;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ServerValue;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.jalletro.balweer_candy.Activities.MyBalveerMainActivity;
import com.jalletro.balweer_candy.R;
import com.jalletro.balweer_candy.UserSession;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;
import id.zelory.compressor.Compressor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

public class ProfileSetupFragment extends androidx.fragment.app.Fragment {

    private Button startGameButton;
    TextInputEditText nameInput;
    private StorageReference storageReference;
    ByteArrayInputStream imageStream;
    /**
     * Local path of the latest cropped image, set in onActivityResult and read by
     * compressAndUploadImage.
     */
    private String imagePath;
    /**
     * JPEG bytes of the compressed image, used as the payload of the storage upload.
     */
    private byte[] imageBytes;
    private FirebaseAuth auth;
    /**
     * Created in onCreateView. The listener classes read it directly, so it must exist before any
     * of their callbacks run.
     */
    UserSession preferences;
    private CircleImageView profileImage;
    private RelativeLayout captureImageLayout;
    private FirebaseFirestore firestore;
    /**
     * Decides where SaveProfileListener goes after a successful save: friend-code entry when true,
     * a stranger game request when false, which is the default.
     */
    boolean showFriendCode=false;
    private Bitmap bitmap;
    boolean isDataLoaded = false;
    /**
     * Set to true by ImageUploadListener once the upload succeeds.
     */
    boolean imageUploaded = false;

    public ProfileSetupFragment() {

    }

    public ProfileSetupFragment(boolean showFriendCode) {
        this.showFriendCode=showFriendCode;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("ksjkfsjffsd", "add item on activity result is called requestcode " + requestCode
                + "\n resultcode " + resultCode + "  imagereturnintent " + data);
        // Only crop results are handled; other request codes are logged and ignored.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {

            CropImageView.CropResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                imagePath = result.getUri().getPath();
                bitmap = BitmapFactory.decodeFile(result.getUri().getPath());
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Quality 100 keeps the full-size image here; the small upload copy is made later
                // by compressAndUploadImage.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
                imageStream = new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                // Disk caching is off, so the preview is read fresh from the cropped file.
                Glide.with(getActivity())
                        .load(imagePath)
                        .centerCrop().dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.NONE).
                        into(profileImage);

                /*
                 * Now here uploading image
                 * */

                compressAndUploadImage();
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error leaves both the preview and the upload untouched.
                result.getError();
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent, so layout params from the container are not
        // applied to its root.
        View view = inflater.inflate(R.layout.add_image_and_name_screen, null);
        // Must run before bindViews and the setText below, because the name field and image
        // loading read from preferences.
        preferences = new UserSession(getActivity());
        bindViews(view);

        setClickListeners();
        nameInput.setText(preferences.getUserName());
        auth = FirebaseAuth.getInstance();
        firestore = FirebaseFirestore.getInstance();
        storageReference = FirebaseStorage.getInstance().getReference().
                child("User_profile_compressed_images");

        // A stored image name is loaded from the compressed-images folder. A null or empty name
        // leaves the image view as inflated.
        if (preferences.getUserImage() != null && preferences.getUserImage().length() > 0) {
            StorageReference mref = FirebaseStorage.getInstance().getReference().
                    child("User_profile_compressed_images").child(preferences.getUserImage());

            // The placeholder also covers a failed load. Disk caching is off, so a file replaced
            // under the same name is fetched again rather than served from cache.
            Glide.with(getActivity())
                    .load(mref)

                    .placeholder(R.drawable.player_image_place_holder)
                    .error(R.drawable.player_image_place_holder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .dontAnimate()
                    .into(profileImage);
        }

        return view;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        // 2231 is the request code sent by requestStoragePermission. Only a grant of the first
        // permission, READ_EXTERNAL_STORAGE, opens the cropper; a denial does nothing.
        if (requestCode == 2231) {
            // Check if the first requested permission has been granted
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Storage permission has been granted, the cropper can be opened
                startImageCrop();
            }
        }
    }

    /**
     * Adds the two check results and compares the sum with PERMISSION_GRANTED, which is 0. A
     * denied check is -1, so for example 0 + -1 = -1 fails, and true means both permissions are
     * granted.
     */
    final boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                + ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void setClickListeners() {
        startGameButton.setOnClickListener(new SubmitClickListener(this));
        captureImageLayout.setOnClickListener(new ChooseImageClickListener(this));

    }

    /**
     * Without a signed-in user, it asks the main activity to set up Firebase and tells the player
     * to retry, or finishes any other host activity. In both cases nothing is saved.
     */
    final void saveProfile() {

        if (auth.getCurrentUser() == null || auth.getUid() == null) {
            androidx.fragment.app.FragmentActivity activity = getActivity();
            if (activity instanceof MyBalveerMainActivity) {
                ((MyBalveerMainActivity) activity).initFirebase();
                Toast.makeText(getActivity(), "Try again after 5 sec", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Sorry!!!", Toast.LENGTH_SHORT).show();
                getActivity().finish();
            }
            return;
        }
        // The name is stored locally first, because sendGameRequest later reads it from
        // preferences rather than from the field.
        preferences.setUserName(nameInput.getText().toString());

        HashMap<String, Object> map = new HashMap<>();
        map.put("User_name", nameInput.getText().toString());
        map.put("User_gender", "Male");
        // The image name is written whether or not an upload happened, and it uses the same id as
        // the storage file.
        map.put("User_image", preferences.getImageId() + ".jpg");
        // Merge keeps any other fields already in the user's document; the result goes to
        // SaveProfileListener.
        firestore.collection("Users").
                document(auth.getUid()).set(map, SetOptions.merge()).addOnCompleteListener(new SaveProfileListener(this));


    }

    /**
     * Writes an upload-image action with a server-side timestamp under user_action/<user id>.
     * Because setValue replaces that node, only the latest action per user is kept. Failure is
     * logged by UploadFailureListener and success by DataWriteListener.
     */
    final void notifyImageUploaded() {
        Log.e("kjdhfskfsdf", "calling send notification ");
        HashMap<String, Object> data = new HashMap<>();
        data.put("action_type", "u_img");
        data.put("action_time", ServerValue.TIMESTAMP);
        FirebaseDatabase.getInstance().getReference().child("user_action")
                .child(preferences.getUserId())
                .setValue(data)
                .addOnFailureListener(new UploadFailureListener(this))
                .addOnCompleteListener(new DataWriteListener(this));
    }

    /**
     * Posts a stranger match request under game_request/<user id>/<session id> with is_start set
     * to false. Name, image and gender come from preferences, so saveProfile and a finished upload
     * must have stored them first. The session id is the current time in milliseconds as a string.
     */
    final void sendGameRequest() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_name", preferences.getUserName());
        map.put("user_image", preferences.getUserImage());
        map.put("user_gender", preferences.getUserGender());
        map.put("game_type", "game_dual_dart");
        map.put("is_start", false);

        DatabaseReference gameRef = FirebaseDatabase.getInstance().getReference();
        String sessionUniqueId = System.currentTimeMillis() + "";
        gameRef.child("game_request").child(preferences.getUserId() + "")
                .child(sessionUniqueId).
                setValue(map).addOnCompleteListener(new GameRequestListener(this, sessionUniqueId));
    }

    /**
     * Shrinks the cropped file to at most 160 by 160 as WEBP at quality 60, reloads it as a
     * bitmap, re-encodes it as JPEG at quality 100, and uploads those bytes to
     * User_profile_compressed_images/<image id>.jpg. Success goes to ImageUploadListener. Any
     * exception, including one from a null imagePath, is logged and stops the upload.
     */
    private void compressAndUploadImage() {
        try {
            Compressor compressor = new Compressor(getActivity());
            compressor.setMaxWidth(160);
            compressor.setMaxHeight(160);
            compressor.setQuality(60);
            compressor.setCompressFormat(Bitmap.CompressFormat.WEBP);
            // The compressed file is written to the app's own cache directory, which needs no
            // storage permission.
            compressor.setDestinationDirectoryPath(getActivity().getCacheDir().getAbsolutePath());
            /*
             * Now here i have got file and then i am getting byte data from this file
             * */
            File compressedFile = compressor.compressToFile(new File(imagePath));
            String compressedFileImage = compressedFile.getAbsolutePath();

            Uri compressedImageUri = Uri.fromFile(new File(compressedFileImage));

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), compressedImageUri);


            Log.e("kjdhfsjdfsdf", "compressed image file " + compressedFileImage);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            imageBytes = baos.toByteArray();
            if (imageBytes == null) {
                return;
            }
            StorageReference storageRef = FirebaseStorage.getInstance().getReference();
            // The file name depends only on the stored image id, so repeat uploads with the same
            // id overwrite one file.
            storageRef.child("User_profile_compressed_images/" + preferences.getImageId() + ".jpg").putBytes(imageBytes)
                    .addOnSuccessListener(new ImageUploadListener(this));

        } catch (Exception ex) {
            Log.e("skdfhsdkfsdfsd", "this is error " + ex.getMessage());

        }
    }

    private void bindViews(View view) {
        startGameButton = view.findViewById(R.id.start_game);
        profileImage = view.findViewById(R.id.user_profile_image);
        captureImageLayout = view.findViewById(R.id.capture_image);
        nameInput = view.findViewById(R.id.player_name);

    }

    /**
     * Opens the cropper with guidelines and a fixed 1:1 ratio. It is started against the activity
     * rather than the fragment, so this fragment's onActivityResult sees the result only if the
     * activity passes it on.
     */
    final void startImageCrop() {
        CropImage.ActivityBuilder builder = CropImage.activity();
        builder.setGuidelines(CropImageView.Guidelines.ON);
        builder.setAspectRatio(1, 1);
        builder.start(getActivity());
    }

    /**
     * On API 23 and up, when either storage permission is missing, it shows an indefinite snackbar
     * whose ENABLE action goes to PermissionClickListener if the system advises a rationale.
     * Otherwise it requests both permissions directly with code 2231. Older versions and
     * already-granted states do nothing.
     */
    public void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    + ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        android.Manifest.permission.READ_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Snackbar.make(getActivity().findViewById(android.R.id.content),
                            R.string.PERMISSION_SNACK_BAR_MESSAGE,

                            Snackbar.LENGTH_INDEFINITE).setAction("ENABLE",
                            new PermissionClickListener(this)
                    ).show();
                } else {
                    requestPermissions(
                            new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            2231);
                }
            }
        }
    }
}
