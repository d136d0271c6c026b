/*
 * Click handler for one recommendation row: keeps the row position given by RecommendAdapter, asks
 * the adapter's CoverflowDialog to open that item, then dismisses that dialog.
 */
package landelix.ads.dialog;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {

    private int position;
    private RecommendAdapter adapter;

    ItemClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.source.openItem(position);
        adapter.source.dismiss();
    }
}
