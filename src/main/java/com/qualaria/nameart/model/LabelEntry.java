/*
 * Serializable holder of a label, an order and a level, read through getters with no setters. The
 * two-argument constructor leaves order at 0, while both constructors overwrite level's initial 1.
 */
package com.qualaria.nameart.model;

import java.io.Serializable;

public final class LabelEntry implements Serializable {
    private String label;
    private int order = 0;
    private int level = 1;

    public LabelEntry(String label, int order, int level) {
        this.label = label;
        this.order = order;
        this.level = level;
    }

    public LabelEntry(String label, int level) {
        this.label = label;
        this.level = level;
    }

    public final int getOrder() {
        return this.order;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getLevel() {
        return this.level;
    }
}
