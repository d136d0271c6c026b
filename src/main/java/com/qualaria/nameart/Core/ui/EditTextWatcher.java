package com.qualaria.nameart.Core.ui;

import android.text.Editable;
import android.text.TextWatcher;

final class EditTextWatcher implements TextWatcher {
    private EditTextArtActivity activity;

    EditTextWatcher(EditTextArtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the whole input on every change rather than s, so textView always mirrors the full
        // text with its style spans.
        activity.textView.setText(activity.textInput.getText());
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
