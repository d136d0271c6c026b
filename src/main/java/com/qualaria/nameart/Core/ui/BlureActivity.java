/*
 * Shows the image saved as main.png twice: blurred as the background, and as a draggable sticker
 * layer whose corner style and corner length the user can change. The blur buttons reload the
 * background from the file at radii 5 to 25. The back, finish, seek bar and colour listeners each
 * get this activity, and the static saveBlurredImage renders mainLayout and writes the result back
 * to main.png. loadBlurredBackground must run before the sticker is added, because it is the only
 * place that sets imagePath.
 */
package com.qualaria.nameart.Core.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.ByteArrayOutputStream;
import java.io.File;

import jp.wasabeef.blurry.Blurry;

public class BlureActivity extends StickerBaseActivity {
    RelativeLayout mainLayout;
    ImageView backgroundView;
    com.qualaria.nameart.View.customView.StickerLayerView borderView;
    private FrameLayout frameWrapper;
    private String imagePath;

    // Renders the layout, fits it to the background view and saves it as main.png
    static boolean saveBlurredImage(BlureActivity activity) {
        Bitmap resultBitmap = ImageUtils.getBitmapFromView(activity.mainLayout);
        int intrinsicWidth = activity.backgroundView.getDrawable().getIntrinsicWidth();
        int intrinsicHeight = activity.backgroundView.getDrawable().getIntrinsicHeight();
        // This width keeps the drawable's aspect ratio at the view's height, using integer math.
        // For example, a 600x1200 drawable in a view 1000 pixels high gives 1000 * 600 / 1200 =
        // 500.
        int scaledWidth = activity.backgroundView.getHeight() * intrinsicWidth / intrinsicHeight;
        // A drawable more than 1.6 times taller than wide is scaled to scaledWidth by the view
        // height: 1200 > 600 * 1.6 = 960, so the bitmap becomes 500x1000. Any other drawable is
        // only resized to the view's size when the rendered bitmap is taller than the view.
        if (intrinsicHeight > intrinsicWidth * 1.6F) {
            resultBitmap = ImageUtils.scaleBitmap(resultBitmap, scaledWidth, activity.backgroundView.getHeight());
        } else if (resultBitmap.getHeight() > activity.backgroundView.getHeight()) {
            resultBitmap = ImageUtils.scaleBitmap(resultBitmap, activity.backgroundView.getWidth(),
                    activity.backgroundView.getHeight());
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 does not change the output.
        resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return ImageUtils.saveTempImage(activity, stream.toByteArray(), "main.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_border);

        this.mainLayout = (RelativeLayout) this.findViewById(R.id.mainLayout);
        this.backgroundView = (ImageView) this.findViewById(R.id.background);

        this.imageView = (ImageView) this.findViewById(R.id.btnLeft);
        this.titleText = (TextView) this.findViewById(R.id.titleText);
        this.titleText.setText("Blur Image");
        this.titleText.setVisibility(View.VISIBLE);


        this.imageButton = (ImageButton) this.findViewById(R.id.btnRight);
        this.imageButton.setBackgroundResource(R.drawable.btn_finish);
        this.imageButton.setVisibility(View.VISIBLE);

        this.imageView.setOnClickListener(new BlurBackClickListener(this));

        this.imageButton.setOnClickListener(new BlurFinishClickListener(this));

        // Radius 10 matches the Blur2 button. This call also sets imagePath, which the sticker
        // drawable below is read from.
        loadBlurredBackground(10, 2);

        this.frameWrapper = (FrameLayout) findViewById(R.id.photoSortWrapper);
        this.borderView = new com.qualaria.nameart.View.customView.StickerLayerView(this);
        this.borderView.dragEnabled = true;
        this.borderView.setViewWidth(ImageUtils.getScreenWidth(this));
        // Both sides use the screen width, so the sticker layer is square.
        this.borderView.setViewHeight(ImageUtils.getScreenWidth(this));
        this.frameWrapper.addView(this.borderView);

        Drawable drawable = Drawable.createFromPath(imagePath);
        this.borderView.addItemWithCorners(this, drawable, 1);

        SeekBar borderRadiusBar = (SeekBar) this.findViewById(R.id.borderSize);
        // The bar spans 0 to 150. The start value of 10 is also written to cornerLength, so the
        // drawn corners match the bar before the user moves it.
        borderRadiusBar.setMax(150);
        borderRadiusBar.setProgress(10);
        this.borderView.cornerLength = 10;
        this.borderView.invalidate();

        borderRadiusBar.setOnSeekBarChangeListener(new BorderSeekBarListener(this));
    }

    private void loadBlurredBackground(int radius, int sampling) {
        this.imagePath = new File(ImageUtils.tempDir) + File.separator + "main.png";
        // The file is decoded again on every call, so each blur level starts from the saved image
        // and does not stack on an earlier blur.
        Bitmap sampleBitmap = BitmapFactory.decodeFile(imagePath);
        Blurry.with(this)
                .radius(radius)
                .sampling(sampling)
                .from(sampleBitmap)
                .into(this.backgroundView);
    }

    public void OnClickColor(View v) {
        // The picker opens on white with an alpha slider, and the chosen colour goes to
        // ColorPickedListener.
        net.margaritov.preference.colorpicker.ColorPickerDialog colorPicker = new net.margaritov.preference.colorpicker.ColorPickerDialog(this, Color.WHITE);
        colorPicker.setAlphaSliderVisible(true);
        colorPicker.setOnColorChangedListener(new ColorPickedListener(this));
        colorPicker.show();
    }

    public void OnClickNone(View v) {
        // The four corner buttons set cornerStyle to 0 to 3, and invalidate redraws the layer with
        // the new style.
        this.borderView.cornerStyle = 0;
        this.borderView.invalidate();
    }

    public void OnClickBoder1(View v) {
        this.borderView.cornerStyle = 1;
        this.borderView.invalidate();
    }

    public void OnClickBoder2(View v) {
        this.borderView.cornerStyle = 2;
        this.borderView.invalidate();
    }

    public void OnClickBoder3(View v) {
        this.borderView.cornerStyle = 3;
        this.borderView.invalidate();
    }

    public void OnClickBlur1(View v) {
        // The five blur buttons step the radius from 5 to 25 in steps of 5, always with sampling
        // 2.
        loadBlurredBackground(5, 2);
    }

    public void OnClickBlur2(View v) {
        loadBlurredBackground(10, 2);
    }

    public void OnClickBlur3(View v) {
        loadBlurredBackground(15, 2);
    }

    public void OnClickBlur4(View v) {
        loadBlurredBackground(20, 2);
    }

    public void OnClickBlur5(View v) {
        loadBlurredBackground(25, 2);
    }
}
