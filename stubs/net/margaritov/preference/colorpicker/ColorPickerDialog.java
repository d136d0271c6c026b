// Stand-in for the colour picker library's ColorPickerDialog (net.margaritov.preference.colorpicker, not served
// on Maven Central): a dialog with alpha/red/green/blue sliders, a preview and OK; OK reports the colour.
package net.margaritov.preference.colorpicker;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * Packs four 0–255 sliders for alpha, red, green and blue into one ARGB int, seeded from
 * initialColor (0x80FF0000 starts them at 128, 255, 0, 0); the preview follows every move, and OK
 * reports the colour, with the hidden alpha slider keeping its initial value.
 */
public class ColorPickerDialog extends Dialog implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    private final SeekBar[] bars = new SeekBar[4];
    private final View preview;
    private OnColorChangedListener listener;

    public interface OnColorChangedListener {
        /** Called with the picked ARGB colour. */
        void onColorChanged(int color);
    }

    public ColorPickerDialog(Context context, int initialColor) {
        super(context);
        setTitle("Pick a colour");
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(-1, 120));
        String[] tags = {"a", "r", "g", "b"};
        for (int i = 0; i < 4; i++) {
            bars[i] = new SeekBar(context);
            bars[i].setTag(tags[i]);
            bars[i].setMax(255);
            bars[i].setProgress((initialColor >>> (24 - 8 * i)) & 0xff);
            bars[i].setOnSeekBarChangeListener(this);
            root.addView(bars[i]);
        }
        bars[0].setVisibility(View.GONE);
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setTag("ok");
        ok.setOnClickListener(this);
        root.addView(ok);
        setContentView(root);
        onProgressChanged(null, 0, false);
    }

    public void setAlphaSliderVisible(boolean visible) {
        bars[0].setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnColorChangedListener(OnColorChangedListener l) {
        listener = l;
    }

    public int getColor() {
        int c = 0;
        for (SeekBar bar : bars) c = (c << 8) | bar.getProgress();
        return c;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onColorChanged(getColor());
        dismiss();
    }
}
