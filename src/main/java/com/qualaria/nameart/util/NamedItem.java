package com.qualaria.nameart.util;

/**
 * Pairs a label with its sticker data. Both fields are public and mutable.
 */
public final class NamedItem {
    public StickerData data;
    public String label;

    public NamedItem(String label, StickerData data) {
        this.label = label;
        this.data = data;
    }
}
