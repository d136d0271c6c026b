/*
 * Opens a frame editor for the grid item tapped in ChooseFramesActivity. The item's rank chooses
 * the editor. The intent carries the tapped path, the full and thumbnail paths of every frame, and
 * the shared prefix. The activity's isLoading flag gates the handler and is set before launching,
 * so later taps do nothing until other code clears it.
 */
package com.qualaria.nameart.Core.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.qualaria.nameart.util.ImageUtils;

import java.io.File;
import java.util.ArrayList;

final class ChooseFrameClickListener implements AdapterView.OnItemClickListener {
    private ChooseFramesActivity activity;

    ChooseFrameClickListener(ChooseFramesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        int i2 = 0;
        if (!activity.isLoading) {
            activity.isLoading = true;
            // This is built before frameNames is rebuilt below, so it joins the current prefix
            // with the entry's current name.
            String str = activity.framePrefix + activity.frameNames.get(position);
            int type = activity.frameInfos.get(position).getRank();
            Intent intent;
            // Rank 1 opens AddStickerFrameActivity, and any other rank opens
            // AddFrameVerticalActivity.
            if (type == 1) {
                intent = new Intent(activity, AddStickerFrameActivity.class);
            } else {
                intent = new Intent(activity, AddFrameVerticalActivity.class);
            }
            intent.putExtra("path", str);
            intent.putExtra("type", type);
            intent.putExtra("typeVertical", 1);
            // frameNames is replaced with each frame's full path, in frameInfos order.
            activity.frameNames = new ArrayList<>();
            for (int i = 0; i < activity.frameInfos.size(); i++) {
                activity.frameNames.add(activity.frameInfos.get(i).getFullPath());
            }
            ArrayList arrayList = new ArrayList();
            for (; i2 < activity.frameInfos.size(); i2++) {
                arrayList.add(activity.frameInfos.get(i2).getThumbPath());
            }
            intent.putExtra("data", activity.frameNames);
            intent.putExtra("imageframe", arrayList);
            // Both prefixes get the same data directory path, set after "path" was already
            // computed from the old prefix.
            activity.framePrefix = activity.dataDir + ImageUtils.frObjDir + File.separator;
            activity.thumbPrefix = activity.dataDir + ImageUtils.frObjDir + File.separator;
            intent.putExtra("preFix", activity.framePrefix);
            intent.putExtra("preFixThum", activity.thumbPrefix);
            intent.putExtra("typeframe", type);
            activity.startActivity(intent);

        }
    }

}
