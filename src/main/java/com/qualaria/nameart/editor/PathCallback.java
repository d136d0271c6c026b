/*
 * Receives a single path string chosen or produced elsewhere in the editor.
 */
package com.qualaria.nameart.editor;

public interface PathCallback {
    void onPathSelected(String path);
}
