/*
 * Ad callback with empty load and failure handlers; ShareDialog attaches it to its Facebook ad
 * layout so ad events are ignored.
 */
package landelix.ads.dialog;

import landelix.ads.callback.AdCallback;

final class EmptyAdCallback implements AdCallback {

    EmptyAdCallback(ShareDialog shareDialog) {

    }

    @Override
    public final void onAdLoaded() {

    }

    @Override
    public final void onAdFailed() {

    }
}
