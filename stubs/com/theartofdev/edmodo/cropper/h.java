// Stand-in for the image cropper library's crop result (CropImage.ActivityResult under its scrambled
// name h): the cropped image's Uri, handed back in the result extra "CROP_IMAGE_EXTRA_RESULT".
package com.theartofdev.edmodo.cropper;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public class h implements Parcelable {
    private final Uri uri;

    public h(Uri uri) {
        this.uri = uri;
    }

    public Uri b() {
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

    public static final Creator<h> CREATOR = new Creator<h>() {
        public h createFromParcel(Parcel in) {
            return new h((Uri) in.readParcelable(Uri.class.getClassLoader()));
        }

        public h[] newArray(int size) {
            return new h[size];
        }
    };
}
