/*
 * Base activity that declares three package-visible view fields, a title text, an image and an
 * image button, for subclasses to fill. It assigns none of them itself.
 */
package com.qualaria.nameart.Core.ui;

import android.support.v7.app.AppCompatActivity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class StickerBaseActivity extends AppCompatActivity {
    TextView titleText;
    ImageView imageView;
    ImageButton imageButton;
}
