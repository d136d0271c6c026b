package com.qualaria.nameart.Core.ui;

final class ColorPickedListener implements net.margaritov.preference.colorpicker.d {
    private BlureActivity activity;

    ColorPickedListener(BlureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(int color) {
        this.activity.borderView.borderColor = color;
        this.activity.borderView.invalidate();
    }
}
