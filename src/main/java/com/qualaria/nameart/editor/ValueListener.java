/*
 * Callback that receives a new integer value whenever it changes.
 */
package com.qualaria.nameart.editor;

public interface ValueListener {
	void onValueChanged(int value);
}
