/*
 * Lets the user type text and style it, then hands the rendered text on as a PNG. Bold, italic and
 * bold-italic each rebuild a SpannableString from the text, or from the hint when the field is
 * empty. They strip existing spans, apply one StyleSpan over the whole string and put the result
 * back where it came from. Alignment, color (through ColorPickerDialog) and size in sp change the
 * EditText directly. A three-column font grid fed by FontAdapter reports typefaces to
 * TextEditTypefaceListener. saveTextImage turns the field into a bitmap and passes PNG bytes to
 * ImageUtils.saveTempImage under "save.png".
 */
package com.qualaria.nameart.Core.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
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
import android.widget.TextView;

import com.qualaria.nameart.Core.adapter.FontAdapter;
import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import net.margaritov.preference.colorpicker.ColorPickerDialog;

import java.io.ByteArrayOutputStream;

public class TextEditActivity extends StickerBaseActivity
{
  EditText textInput;
  /**
   * ARGB with alpha FF, so the text starts opaque white. It is also the picker's starting color.
   */
  int textColor =0xFFFFFFFF;
  /**
   * Size in sp, shared by both zoom buttons, the size label and the field.
   */
  private int fontSize = 24;
  /**
   * Holds the last styled string built by a style button.
   */
  private Spannable spannable;
  private RecyclerView fontList;
  ImageView colorButton;
  private LinearLayoutManager layoutManager;
  private FontAdapter fontAdapter;
  private TextView fontSizeText;

  // Renders the text field to a PNG and hands the bytes on as "save.png".
  static void saveTextImage(TextEditActivity activity)
  {
    Bitmap bitmap = ImageUtils.getBitmapFromView(activity.textInput);
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // PNG is lossless and keeps alpha, so a translucent color picked with the alpha slider
    // survives. PNG ignores the quality value of 100.
    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
    ImageUtils.saveTempImage(activity, stream.toByteArray(), "save.png");
  }

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_text);
    this.textInput = ((EditText)findViewById(R.id.textInput));
    this.colorButton = ((ImageView)findViewById(R.id.btnColor));
    this.fontSizeText = ((TextView)findViewById(R.id.fontSizetxt));
    // COMPLEX_UNIT_SP makes the size follow the user's font-scale setting.
    this.textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontSize);
    this.textInput.setTextColor(this.textColor);

    imageView = ((ImageView)findViewById(R.id.btnLeft));
    titleText = ((TextView)findViewById(R.id.titleText));
    titleText.setText("Insert Text");
    titleText.setVisibility(View.VISIBLE);

    imageButton = ((ImageButton)findViewById(R.id.btnRight));
    imageButton.setBackgroundResource(R.drawable.btn_finish);
    imageButton.setVisibility(View.VISIBLE);
    imageView.setOnClickListener(new TextEditCloseListener(this));
    imageButton.setOnClickListener(new TextEditLayoutListener(this));

    fontList = ((RecyclerView)findViewById(R.id.recyclerFont));

    this.fontList.setHasFixedSize(true);
    // Three fonts per row.
    layoutManager = new GridLayoutManager(this, 3);
    fontList.setLayoutManager(this.layoutManager);
    // "Sample" is the preview text given to the adapter. The chosen typeface is reported to
    // TextEditTypefaceListener.
    this.fontAdapter = new FontAdapter(this, "Sample", new TextEditTypefaceListener(this));
    this.fontList.setAdapter(this.fontAdapter);
    // Fonts are loaded after the adapter is attached, so the grid can show them as they arrive.
    this.fontAdapter.loadFonts();
  }

  public void OnClickBold(View paramView)
  {
    String text = this.textInput.getText().toString();
    // With an empty field, the hint is styled instead, so the placeholder previews the style.
    if (text.isEmpty())
      text = this.textInput.getHint().toString();
    // toString dropped any earlier spans, so the new style replaces the old one rather than
    // stacking on it.
    this.spannable = new SpannableString(text);
    clearStyleSpans(this.spannable);
    // The span covers the whole string; "Name" gets bold from 0 to 4.
    this.spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), 51);
    // The spannable goes back to where its text came from: the field text if non-empty, otherwise
    // the hint.
    if (this.textInput.getText().length() > 0)
      this.textInput.setText(this.spannable);
    else
      this.textInput.setHint(this.spannable);
    this.textInput.requestLayout();
  }

  public void OnClickItalic(View paramView)
  {
    String text = this.textInput.getText().toString();
    if (text.isEmpty())
      text = this.textInput.getHint().toString();
    this.spannable = new SpannableString(text);
    clearStyleSpans(this.spannable);
    this.spannable.setSpan(new StyleSpan(Typeface.ITALIC), 0, text.length(), 51);
    if (this.textInput.getText().length() > 0)
      this.textInput.setText(this.spannable);
    else
      this.textInput.setHint(this.spannable);
    this.textInput.requestLayout();
  }

  public void OnClickBoldItalic(View paramView)
  {
    String text = this.textInput.getText().toString();
    if (text.isEmpty())
      text = this.textInput.getHint().toString();
    this.spannable = new SpannableString(text);
    clearStyleSpans(this.spannable);
    this.spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, text.length(), 51);
    if (this.textInput.getText().length() > 0)
      this.textInput.setText(this.spannable);
    else
      this.textInput.setHint(this.spannable);
  }

  public void OnClickNormal(View paramView)
  {
    // Unlike the other style buttons, this starts from the current text with its spans. Only the
    // three span kinds cleared below are removed.
    this.spannable = new SpannableString(this.textInput.getText());
    clearStyleSpans(this.spannable);
    this.textInput.setText(this.spannable);
    this.textInput.setHint(this.spannable);
    this.textInput.requestLayout();
  }

  public void OnClickLeft(View paramView)
  {
    // TOP is kept with each horizontal choice so multi-line text stays anchored to the top.
    this.textInput.setGravity(Gravity.TOP | Gravity.LEFT);
    this.textInput.requestLayout();
  }

  public void OnClickCenter(View paramView)
  {
    this.textInput.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    this.textInput.requestLayout();
  }

  public void OnClickRight(View paramView)
  {
    this.textInput.setGravity(Gravity.TOP | Gravity.RIGHT);
    this.textInput.requestLayout();
  }

  public void OnClickColor(View paramView)
  {
    ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, this.textColor);
    // The alpha slider allows translucent text. TextEditColorListener receives the chosen color.
    colorPickerDialog.setAlphaSliderVisible(true);
    colorPickerDialog.setOnColorChangedListener(new TextEditColorListener(this));
    colorPickerDialog.show();
  }

  public void OnClickZoomOut(View paramView)
  {
    // The lower bound is 1 sp: 24 becomes 23, while 1 stays 1 and the label is still refreshed.
    if (this.fontSize > 1)
      this.fontSize = (-1 + this.fontSize);
    this.fontSizeText.setText("Font size: " + this.fontSize);
    textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontSize);
    textInput.requestLayout();
  }

  public void OnClickZoomIn(View paramView)
  {
    // There is no upper bound; each tap adds 1 sp.
    this.fontSize = (1 + this.fontSize);
    this.fontSizeText.setText("Font size: " + this.fontSize);
    this.textInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, this.fontSize);
    this.textInput.requestLayout();
  }

  /**
   * Removes every StyleSpan, StrikethroughSpan and UnderlineSpan over the full range. Other span
   * kinds are kept. An empty spannable yields empty arrays and nothing is removed.
   */
  private static void clearStyleSpans(Spannable paramSpannable)
  {
    StyleSpan[] arrayOfStyleSpan = paramSpannable.getSpans(0, paramSpannable.length(), StyleSpan.class);
    for (int i = 0; i < arrayOfStyleSpan.length; i++)
      paramSpannable.removeSpan(arrayOfStyleSpan[i]);
    StrikethroughSpan[] arrayOfStrikethroughSpan = paramSpannable.getSpans(0, paramSpannable.length(), StrikethroughSpan.class);
    for (int j = 0; j < arrayOfStrikethroughSpan.length; j++)
      paramSpannable.removeSpan(arrayOfStrikethroughSpan[j]);
    UnderlineSpan[] arrayOfUnderlineSpan = paramSpannable.getSpans(0, paramSpannable.length(), UnderlineSpan.class);
    for (int k = 0; k < arrayOfUnderlineSpan.length; k++)
      paramSpannable.removeSpan(arrayOfUnderlineSpan[k]);
  }
}
