/*
 * Receives the position of a tapped PhotoAdapter row.
 */
package com.qualaria.nameart.Core.adapter;

public interface ShareItemListener {
    void onItemClick(int position);
}
