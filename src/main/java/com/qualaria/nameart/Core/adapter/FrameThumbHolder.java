package com.qualaria.nameart.Core.adapter;

import android.widget.ImageView;

/**
 * View cache for FrameThumbAdapter rows. lock is null for layouts other than mode 1.
 */
final class FrameThumbHolder {
    protected ImageView thumb;
    ImageView lock;
}
