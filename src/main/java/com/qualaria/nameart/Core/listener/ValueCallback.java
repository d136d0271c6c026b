/*
 * Callback interface that passes one untyped value to accept.
 */
package com.qualaria.nameart.Core.listener;

public interface ValueCallback {
    void accept(Object obj);
}
