/*
 * Callback that receives the adapter position of a tapped item.
 */
package com.qualaria.nameart.editor;

public interface SelectionListener {

    public void onItemSelected(int index);
}
