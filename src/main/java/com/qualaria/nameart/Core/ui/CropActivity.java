/*
 * Loads the picture whose URI string arrives in the "image" extra and shrinks it to at most 1500
 * pixels wide. It then applies the matrix from ImageUtils.getExifMatrix and shows the result in a
 * zoomable TouchImageView, inside a square frame as wide as the display. The back image and the
 * "Crop" text get CropCloseListener and CropNextListener, each built with this activity.
 * saveCroppedImage is a static helper that takes the activity explicitly, PNG-encodes a bitmap in
 * memory and hands the bytes to ImageUtils under the activity's cropName.
 */
package com.qualaria.nameart.Core.ui;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qualaria.nameart.View.Object.DisplayHelper;
import com.qualaria.nameart.View.customView.TouchImageView;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class CropActivity extends AppCompatActivity {
    TouchImageView cropImage;
    /**
     * Name passed to ImageUtils on every crop save; unlike the saves in the editing screens it
     * carries no timestamp.
     */
    String cropName = "crop";
    private TextView titleView;
    private TextView saveView;
    private ImageView backButton;
    /**
     * Working copy of the image, reassigned after scaling and again after the orientation
     * transform in onCreate.
     */
    private Bitmap bitmap;

    // Compresses the given bitmap to PNG, saves it under the crop name and returns the saved path.
    static String saveCroppedImage(CropActivity activity, Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect; the whole encoded image
        // is held in memory before it is written.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] bytes = stream.toByteArray();
        String name = activity.cropName;
        return ImageUtils.saveToTempAndGetPath(activity, bytes, name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN as both flag and mask hides the status bar while cropping.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_crop);
        FrameLayout frameContent = (FrameLayout) findViewById(R.id.frameContent);
        // The display width is used for both sides, so the crop area is a square as wide as the
        // screen, centred in its parent by the next rule.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DisplayHelper.getInstance().getWidth(), DisplayHelper.getInstance().getWidth());
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        frameContent.setLayoutParams(layoutParams);
        // The extra is parsed as a URI twice: once to read the pixels and once to look up the
        // orientation matrix.
        String imagePath = this.getIntent().getStringExtra("image");
        try {
            this.bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(imagePath));
        } catch (IOException ex) {
            ex.printStackTrace();
            // An image that cannot be read leaves nothing to crop, so the screen closes.
            finish();
            return;
        }
        // Wider images are scaled to exactly 1500 wide with the aspect ratio kept; multiplying
        // before dividing keeps integer precision, e.g. 3000x2000 gives 2000*1500/3000 = 1000
        // high. Images 1500 wide or narrower keep their size.
        if (this.bitmap.getWidth() > 1500) {
            int newHeight = this.bitmap.getHeight() * 1500 / this.bitmap.getWidth();
            this.bitmap = Bitmap.createScaledBitmap(this.bitmap, 1500, newHeight, false);
        }
        // The orientation matrix is applied to the already scaled bitmap, so if it rotates by 90
        // degrees the 1500-pixel side becomes the height.
        this.bitmap = Bitmap.createBitmap(this.bitmap, 0, 0, this.bitmap.getWidth(), this.bitmap.getHeight(), ImageUtils.getExifMatrix(Uri.parse(imagePath)), true);
        this.cropImage = (TouchImageView) this.findViewById(R.id.imageSrc);
        this.cropImage.setImageBitmap(this.bitmap);
        Toolbar toolBar = (Toolbar) findViewById(R.id.toolbar);
        this.titleView = (TextView) this.findViewById(R.id.title);
        this.saveView = (TextView) this.findViewById(R.id.tv_save);
        this.backButton = (ImageView) this.findViewById(R.id.img_back);
        this.titleView.setText("Crop Image");
        this.saveView.setText("Crop");
        this.titleView.setVisibility(View.VISIBLE);
        // Listeners are attached only after a successful load, because the catch above returns
        // before reaching this point.
        this.backButton.setOnClickListener(new CropCloseListener(this));
        this.saveView.setOnClickListener(new CropNextListener(this));
        this.setSupportActionBar(toolBar);
    }
}
