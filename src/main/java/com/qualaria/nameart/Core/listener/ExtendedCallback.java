/*
 * Callback that adds an apply method to the inherited accept.
 */
package com.qualaria.nameart.Core.listener;

public interface ExtendedCallback extends ValueCallback {
    void apply(Object obj);
}
