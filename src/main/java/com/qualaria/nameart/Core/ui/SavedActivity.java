/*
 * Shows one saved image full screen and offers editing it or leaving it. The image URI string
 * arrives as the "image" extra and Picasso loads it into the view. Back press checks for the
 * "fromMyPhoto" extra: if present, the activity just finishes; otherwise it returns to
 * MainActivity. OnClickEdit passes the same URI's path on to AddStickerActivity.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

public class SavedActivity extends AppCompatActivity
{
  private ImageView homeImage;
  private boolean openedFromMyPhoto = false;
  Uri imageUri;

  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_saved);
    this.homeImage = ((ImageView)findViewById(R.id.img_home));
    Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
    TextView titleView = (TextView)findViewById(R.id.titleText);
    ImageView backButton = (ImageView)findViewById(R.id.btnLeft);
    ImageView editButton = (ImageView)findViewById(R.id.btnRight);
    titleView.setText("My Photo");
    titleView.setVisibility(View.VISIBLE);
    editButton.setVisibility(View.VISIBLE);
    backButton.setOnClickListener(new SavedBackListener(this));
    editButton.setOnClickListener(new EditClickListener(this));
    setSupportActionBar(toolbar);
    // The "image" extra must be present here. The parsed URI is kept because OnClickEdit reuses it
    // later.
    imageUri =Uri.parse(getIntent().getStringExtra("image"));
    Picasso.with(this).load(imageUri).into(this.homeImage);
    // Only the key's presence matters, not its value. This flag is what onBackPressed branches on.
    this.openedFromMyPhoto = getIntent().hasExtra("fromMyPhoto");
  }

  public void onBackPressed()
  {
    // When opened from the photo list, finishing is enough to return to the screen below.
    if (this.openedFromMyPhoto)
    {
      finish();
      return;
    }
    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
    // Clears the activities above an existing MainActivity instead of stacking a second one.
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    finish();
  }

  public void OnClickEdit(View paramView)
  {
    startActivity(new Intent(this, AddStickerActivity.class).putExtra("image", imageUri.getPath()));
  }
}
