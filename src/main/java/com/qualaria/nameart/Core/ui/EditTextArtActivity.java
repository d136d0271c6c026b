/*
 * Lets the user type text into an EditText, style it, and save textView as "save.png" through
 * saveTextImage for the calling editor. Style buttons rebuild the typed text, or the hint when
 * nothing is typed, as a SpannableString with one StyleSpan over the whole range, after clearing
 * style, strikethrough and underline spans. The alignment and size buttons apply the same setting
 * to both textInput and textView. Three tab buttons switch a pager holding the font, colour and
 * filter controls. A two-column font grid and a six-column colour grid report choices through
 * listeners built with this activity, while seek bars drive shadow radius, offsets and opacity
 * through their own listeners. Back leaves at once for empty input and otherwise shows a discard
 * dialog.
 */
package com.qualaria.nameart.Core.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.ColorListAdapter;
import com.qualaria.nameart.Core.adapter.FontAdapter;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import java.io.ByteArrayOutputStream;

public class EditTextArtActivity extends StickerBaseActivity implements SeekBar.OnSeekBarChangeListener {

    EditText textInput;
    TextView textView;
    ImageView colorButton;
    ImageView shadowColorButton;
    ViewPager mainPager;
    LinearLayout fontSelectLayout;
    LinearLayout colorSelectLayout;
    LinearLayout filterSelectLayout;
    /**
     * Shadow offset and radius values, all set to zero in onCreate before any seek bar moves.
     */
    int shadowDx;
    int shadowDy;
    int shadowRadius;
    /**
     * Start value for the text colour picker; it defaults to red even though textInput itself is
     * set to black in onCreate.
     */
    int textColor = Color.RED;
    /**
     * Start value for the shadow colour picker.
     */
    int shadowColor = Color.BLACK;
    /**
     * Spannable built by the most recent style button; each style call replaces it.
     */
    private Spannable spannedText;
    private TextView fontSizeText;
    private RecyclerView fontRecycler;
    private RecyclerView colorRecycler;
    private LinearLayoutManager fontLayoutManager;
    private LinearLayoutManager colorLayoutManager;
    private FontAdapter fontAdapter;
    private ColorListAdapter colorAdapter;
    private ImageView fontPagerButton;
    private ImageView colorTextPagerButton;
    private ImageView filterTextPagerButton;
    private SeekBar shadowSeekBar;
    private SeekBar shadowDxSeekBar;
    private SeekBar shadowDySeekBar;
    private SeekBar opacitySeekBar;
    /**
     * Text size in sp, applied to both textInput and textView. OnClickZoomOut keeps it at 1 or
     * above, while OnClickZoomIn has no upper limit.
     */
    private int fontSize = 18;

    // Clears the selection, renders the text view and stores it as the temporary "save.png".
    static void saveTextImage(EditTextArtActivity activity) {
        // The selection is collapsed and the text is set again with its style spans. This ends any
        // highlight or composing state on the input before capture.
        activity.textInput.setSelection(0, 0);
        CharSequence text = new SpannableString(activity.textInput.getText());
        activity.textInput.setText(text);
        activity.textView.setSelected(false);
        // The image is taken from textView, not from the input field, so it reflects textView's
        // typeface, size and gravity.
        Bitmap bitmap = ImageUtils.getBitmapFromView(activity.textView);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        // The editing screens read tempDir/save.png when request 194 returns, so the name must
        // stay "save.png".
        ImageUtils.saveTempImage(activity, stream.toByteArray(), "save.png");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_text_art);
        findViewById(R.id.textLayout);
        textInput = (EditText) findViewById(R.id.textInput);
        textView = (TextView) findViewById(R.id.textViewEdit);
        colorButton = (ImageView) findViewById(R.id.btnColor);
        shadowColorButton = (ImageView) findViewById(R.id.btnShadowColor);
        fontSizeText = (TextView) findViewById(R.id.fontSizetxt);
        // The input starts at the 18 sp default held in fontSize.
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textInput.setTextColor(Color.BLACK);
        shadowDx = 0;
        shadowDy = 0;
        shadowRadius = 0;
        textInput.addTextChangedListener(new EditTextWatcher(this));
        this.fontPagerButton = (ImageView) findViewById(R.id.font_text_pager_btn);
        this.colorTextPagerButton = (ImageView) findViewById(R.id.color_text_pager_btn);
        this.filterTextPagerButton = (ImageView) findViewById(R.id.filter_text_pager_btn);
        this.fontSelectLayout = (LinearLayout) findViewById(R.id.font_text_pager_ll_select);
        this.colorSelectLayout = (LinearLayout) findViewById(R.id.color_text_pager_ll_select);
        this.filterSelectLayout = (LinearLayout) findViewById(R.id.filter_text_pager_ll_select);
        this.shadowSeekBar = (SeekBar) findViewById(R.id.seekBarShadow);
        this.shadowDxSeekBar = (SeekBar) findViewById(R.id.seekBarShadowDx);
        this.shadowDySeekBar = (SeekBar) findViewById(R.id.seekBarShadowDy);
        this.opacitySeekBar = (SeekBar) findViewById(R.id.seekBarOpacity);
        this.shadowSeekBar.setOnSeekBarChangeListener(this);
        this.shadowSeekBar.setOnSeekBarChangeListener(new ShadowRadiusSeekListener(this));
        // Both offset bars start at 50, the middle of the range if the bar keeps SeekBar's default
        // maximum of 100, while shadowDx and shadowDy remain 0 at this point.
        this.shadowDxSeekBar.setProgress(50);
        this.shadowDxSeekBar.setOnSeekBarChangeListener(new ShadowOffsetXSeekListener(this));
        this.shadowDySeekBar.setProgress(50);
        this.shadowDySeekBar.setOnSeekBarChangeListener(new ShadowOffsetYSeekListener(this));
        this.opacitySeekBar.setOnSeekBarChangeListener(this);
        this.opacitySeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));
        this.mainPager = (ViewPager) findViewById(R.id.naTextMainPager);
        // The same activity is passed three times to TabPagerAdapter.
        this.mainPager.setAdapter(new TabPagerAdapter(this, this, this));
        // A limit of 3 pages on each side of the current one keeps the tab pages alive instead of
        // rebuilding them when the user switches tabs.
        this.mainPager.setOffscreenPageLimit(3);
        this.mainPager.addOnPageChangeListener(new TabPageChangeListener(this));
        this.fontPagerButton.setOnClickListener(new FontTabClickListener(this));
        this.colorTextPagerButton.setOnClickListener(new ColorTabClickListener(this));
        this.filterTextPagerButton.setOnClickListener(new FilterTabClickListener(this));
        this.imageView = (ImageView) this.findViewById(R.id.btnLeft);
        this.titleText = (TextView) this.findViewById(R.id.titleText);
        this.titleText.setText("Insert Text");
        this.titleText.setVisibility(View.VISIBLE);
        this.imageButton = (ImageButton) this.findViewById(R.id.btnRight);
        this.imageButton.setBackgroundResource(R.drawable.btn_finish);
        this.imageButton.setVisibility(View.VISIBLE);
        this.imageView.setOnClickListener(new EditTextBackListener(this));
        // The finish button and the back image each receive this activity, so the save path and
        // the discard flow can reach its views.
        this.imageButton.setOnClickListener(new EditTextLayoutListener(this));
        this.fontRecycler = (RecyclerView) findViewById(R.id.recyclerFont);
        this.fontRecycler.setHasFixedSize(true);
        this.fontLayoutManager = new GridLayoutManager(this, 2);
        this.fontRecycler.setLayoutManager(fontLayoutManager);
        this.fontAdapter = new FontAdapter(this, "Text Font", new TypefaceChangeListener(this));
        this.fontRecycler.setAdapter(this.fontAdapter);
        this.fontAdapter.loadFonts();
        // If loadFonts leaves the list empty, textView keeps its default typeface.
        if (this.fontAdapter.fonts.size() > 0) this.textView.setTypeface(this.fontAdapter.fonts.get(0));
        this.colorRecycler = (RecyclerView) findViewById(R.id.recyclerColor);
        this.colorRecycler.setHasFixedSize(true);
        // Six colour swatches per row, where the font grid uses two.
        this.colorLayoutManager = new GridLayoutManager(this, 6);
        this.colorRecycler.setLayoutManager(colorLayoutManager);
        this.colorAdapter = new ColorListAdapter(this, new TextColorListener(this));
        this.colorRecycler.setAdapter(this.colorAdapter);
        this.colorAdapter.initColors();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Bold is applied to the typed text or, if nothing is typed, to the hint, so the empty field
     * previews the style. For example, empty input with the hint "Name" gets a bold span over
     * characters 0 to 4, and that span is set back as the hint.
     */
    public void OnClickBold(View view) {
        String text = textInput.getText().toString();
        if (text.isEmpty()) text = textInput.getHint().toString();
        this.spannedText = new SpannableString(text);
        // Spans from earlier style clicks are removed first, so only the newly chosen style
        // remains.
        clearStyleSpans(this.spannedText);
        this.spannedText.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 51);
        if (textInput.getText().length() > 0) textInput.setText(spannedText);
        else textInput.setHint(spannedText);
        textInput.requestLayout();
    }

    public void OnClickItalic(View view) {
        String text = textInput.getText().toString();
        // Same fallback as OnClickBold: the hint is styled when the field is empty.
        if (text.isEmpty()) text = textInput.getHint().toString();
        this.spannedText = new SpannableString(text);
        clearStyleSpans(this.spannedText);
        this.spannedText.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), 51);
        if (textInput.getText().length() > 0) textInput.setText(spannedText);
        else textInput.setHint(spannedText);
        textInput.requestLayout();
    }

    /**
     * Same flow as OnClickBold, with a BOLD_ITALIC span.
     */
    public void OnClickBoldItalic(View view) {
        String text = textInput.getText().toString();
        if (text.isEmpty()) text = textInput.getHint().toString();
        this.spannedText = new SpannableString(text);
        clearStyleSpans(this.spannedText);
        this.spannedText.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, text.length(), 51);
        if (textInput.getText().length() > 0) textInput.setText(spannedText);
        else textInput.setHint(spannedText);
    }

    public void OnClickNormal(View view) {
        // Works on the typed text only. The copy with its spans cleared is written as both the
        // text and the hint.
        this.spannedText = new SpannableString(textInput.getText());
        clearStyleSpans(this.spannedText);
        textInput.setText(this.spannedText);
        textInput.setHint(this.spannedText);
        textInput.requestLayout();
    }

    public void OnClickLeft(View view) {
        // Both views get the same gravity, so the saved image matches the alignment shown in the
        // input; the vertical position stays at the top.
        textInput.setGravity(Gravity.TOP | Gravity.LEFT);
        textView.setGravity(Gravity.TOP | Gravity.LEFT);
        textInput.requestLayout();
    }

    public void OnClickCenter(View view) {
        textInput.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textInput.requestLayout();
    }

    public void OnClickRight(View view) {
        textInput.setGravity(Gravity.TOP | Gravity.RIGHT);
        textView.setGravity(Gravity.TOP | Gravity.RIGHT);
        textInput.requestLayout();
    }

    public void OnClickColor(View view) {
        // The picker opens at the current textColor with an alpha slider, so translucent colours
        // can be picked; TextColorPickerListener receives the result.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, this.textColor);
        colorPickerDialog.setAlphaSliderVisible(true);
        colorPickerDialog.setOnColorChangedListener(new TextColorPickerListener(this));
        colorPickerDialog.show();
    }

    public void OnClickShadowColor(View view) {
        // Opens at the current shadowColor with an alpha slider; ShadowColorPickerListener
        // receives the pick.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, this.shadowColor);
        colorPickerDialog.setAlphaSliderVisible(true);
        colorPickerDialog.setOnColorChangedListener(new ShadowColorPickerListener(this));
        colorPickerDialog.show();
    }

    public void OnClickZoomOut(View view) {
        // The decrement stops at 1 sp: at 1, a click leaves the size at 1 but still refreshes the
        // label and both views.
        if (fontSize > 1) fontSize -= 1;
        fontSizeText.setText("Font size: " + fontSize);
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textInput.requestLayout();
    }

    public void OnClickZoomIn(View view) {
        // Each click adds 1 sp with no upper bound; for example, starting from 18, three clicks
        // show "Font size: 21".
        fontSize += 1;
        fontSizeText.setText("Font size: " + fontSize);
        textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
        textInput.requestLayout();
    }

    /**
     * Removes every StyleSpan, StrikethroughSpan and UnderlineSpan across the whole text in place,
     * while other span kinds such as colour spans stay. Each getSpans call returns an array up
     * front, so removing spans inside the loop does not skip any.
     */
    private static void clearStyleSpans(Spannable s) {
        StyleSpan[] spans = s.getSpans(0, s.length(), StyleSpan.class);
        for (int i = 0; i < spans.length; i++)
            s.removeSpan(spans[i]);
        StrikethroughSpan[] sSpans = s.getSpans(0, s.length(), StrikethroughSpan.class);
        for (int i = 0; i < sSpans.length; i++)
            s.removeSpan(sSpans[i]);
        UnderlineSpan[] uSpans = s.getSpans(0, s.length(), UnderlineSpan.class);
        for (int i = 0; i < uSpans.length; i++)
            s.removeSpan(uSpans[i]);
    }

    final void showSaveDialog() {
        // Same title, message and buttons as the discard dialog in EditPhotoActivity, wired to
        // this screen's own listeners.
        new AlertDialog.Builder(this).setTitle(R.string.app_name).setMessage(R.string.message_saved_string).setPositiveButton(R.string.discard_btn, new FinishDialogClickListener(this)).setNegativeButton(R.string.cancel, new EmptyTextArtDialogListener(this))
                .show();
    }

    @Override
    public void onBackPressed() {
        // With empty input the screen closes. Otherwise leaving goes through the discard dialog.
        if (textInput.getText().toString().length() > 0)
            showSaveDialog();
        else
            finish();
    }

}
