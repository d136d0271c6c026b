/*
 * Class with no fields; both constructors, including the int one, do nothing.
 */
package com.qualaria.nameart.model;

public final class EmptyPlaceholder {
    public EmptyPlaceholder() {
    }

    public EmptyPlaceholder(int x) {
    }
}
