/* Stand-in for the edmodo Android Image Cropper (not served by any registry here): it opens the
 * system image picker and crops the picked image to the requested aspect ratio itself. */
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    public enum Guidelines { ON }

    private CropImageView() {
    }

    public static final class CropResult {
        private final Uri uri;
        private final Exception error;

        CropResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        /** The cropped image file. */
        public Uri getUri() {
            return uri;
        }

        public Exception getError() {
            return error;
        }
    }
}
