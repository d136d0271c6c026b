package com.qualaria.nameart.Core.ui;

import com.mocolara.colorsplasheffectspro.R;

/**
 * Sends the photo's touches to the share screen's gesture detector, so flings step through the list.
 */
final class ShareSetup {
    ShareSetup(ShareActivity activity) {
        activity.findViewById(R.id.imageView).setOnTouchListener(new ShareTouchListener(activity));
    }
}
