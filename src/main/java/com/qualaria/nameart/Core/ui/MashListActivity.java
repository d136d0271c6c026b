/*
 * Shows the activity_mash_list layout and nothing else; it reads no extras and sets no listeners.
 */
package com.qualaria.nameart.Core.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.mocolara.colorsplasheffectspro.R;

public class MashListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mash_list);
    }
}
