// Stand-in for the image cropper library's crop result (CropImage.ActivityResult): the cropped image's Uri,
// handed back in the result extra "CROP_IMAGE_EXTRA_RESULT".
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    /**
     * Carries only the cropped image's Uri, whereas the library's ActivityResult also holds the
     * original Uri, any error, the crop points and rectangle, and the rotation.
     */
    public static final class ActivityResult implements Parcelable {
        private final Uri uri;

        public ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(uri, flags);
        }

        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult((Uri) in.readParcelable(Uri.class.getClassLoader()));
            }

            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
