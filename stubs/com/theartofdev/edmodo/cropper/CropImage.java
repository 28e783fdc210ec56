/* Stand-in for the edmodo Android Image Cropper (not served by any registry here): it opens the
 * system image picker and crops the picked image to the requested aspect ratio itself. */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    /** The last request's context and aspect ratio: the picker's result does not carry them. */
    private static Context context;
    private static int aspectX;
    private static int aspectY;

    private CropImage() {
    }

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** Crops the picked image (the result's data Uri) and hands back the cropped file. */
    public static CropImageView.CropResult getActivityResult(Intent data) {
        if (data == null || data.getData() == null)
            return new CropImageView.CropResult(null, new IllegalArgumentException("No image was picked"));
        try (InputStream in = context.getContentResolver().openInputStream(data.getData())) {
            Bitmap picked = BitmapFactory.decodeStream(in);
            int width = picked.getWidth();
            int height = picked.getHeight();
            if (aspectX > 0 && aspectY > 0) {
                // The largest centred area with the ratio is cut here, while the library lets the
                // user move the crop window; for example, a 4000 by 3000 image at 1:1 gives 3000
                // by 3000, starting at x 1000.
                if (width * aspectY > height * aspectX)
                    width = height * aspectX / aspectY;
                else
                    height = width * aspectY / aspectX;
            }
            Bitmap cropped = Bitmap.createBitmap(picked, (picked.getWidth() - width) / 2,
                    (picked.getHeight() - height) / 2, width, height);
            File file = new File(context.getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new CropImageView.CropResult(Uri.fromFile(file), null);
        } catch (Exception e) {
            return new CropImageView.CropResult(null, e);
        }
    }

    public static final class ActivityBuilder {
        private int x;
        private int y;

        ActivityBuilder() {
        }

        /**
         * The guidelines are ignored, because no crop window is shown.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public ActivityBuilder setAspectRatio(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public void start(Activity activity) {
            context = activity.getApplicationContext();
            aspectX = x;
            aspectY = y;
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            activity.startActivityForResult(pick, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }
}
