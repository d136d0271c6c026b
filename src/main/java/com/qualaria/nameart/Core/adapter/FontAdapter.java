/*
 * Lists typefaces as rows of sample text and reports the tapped one through TypefaceListener. The
 * constructor leaves the list empty, so loadFonts must run, followed by a notify, before any rows
 * appear. Fonts come from a fonts folder under the app's data directory; the bundled asset fonts
 * are used only when that folder yields none. selectedPosition marks the highlighted row and is
 * shared with FontClickListener, which moves it.
 */
package com.qualaria.nameart.Core.adapter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.qualaria.nameart.util.ImageUtils;
import com.mocolara.colorsplasheffectspro.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class FontAdapter extends RecyclerView.Adapter {
    TypefaceListener listener;
    private Context context;
    public ArrayList<Typeface> fonts;
    /**
     * Index of the highlighted row. It starts at 0, so the first font shows as selected before any
     * tap.
     */
    int selectedPosition;
    private String sampleText;


    public FontAdapter(Context con, String sampleText, TypefaceListener listener) {
        this.context = con;
        this.sampleText = sampleText;
        this.listener = listener;
        this.selectedPosition = 0;
        this.fonts = new ArrayList();
    }

    // Loads downloaded fonts from the app data dir, falling back to the bundled asset fonts
    public final void loadFonts() {
        // Replaces the list object, so each call starts empty and drops any fonts loaded earlier.
        this.fonts = null;
        this.fonts = new ArrayList();
        try {
            String tmp;
            File myDir = null;
            PackageManager packageManager = this.context.getPackageManager();
            String packageName = this.context.getPackageName();
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            } catch (PackageManager.NameNotFoundException e2) {
                e2.printStackTrace();
            }

            File[] list;
            // The folder is dataDir + ImageUtils.frObjDir + separator + "fonts". A missing folder
            // makes listFiles return null, which skips straight to the asset fallback.
            myDir = new File(packageInfo.applicationInfo.dataDir + ImageUtils.frObjDir + File.separator + "fonts");
            list = myDir.listFiles();

            if (list != null) {
                if (list.length > 0) {
                    List<File> lst = new ArrayList();
                    lst.addAll(Arrays.asList(list));
                    // Sorting with FileNameComparator makes the rows follow its order instead of
                    // listFiles' order, which Java leaves unspecified.
                    Collections.sort(lst, new FileNameComparator());
                    for (int i = 0; i < lst.size(); i++) {
                        // Takes the extension, dot included, from the last '.' of the absolute
                        // path; for a.ttf this gives ".ttf".
                        tmp = lst.get(i).getAbsolutePath().substring(lst.get(i).getAbsolutePath().lastIndexOf("."));
                        // Uses containment rather than equality, so both ".ttf" and ".otf" pass,
                        // as does any other extension containing "tf".
                        if (tmp.contains("tf")) {
                            Typeface _tf = Typeface.createFromFile(lst.get(i).getPath());
                            this.fonts.add(_tf);
                        }
                    }
                }
            }

            // Assets are read only when no downloaded font loaded, so the two sources are never
            // mixed in one list.
            if (this.fonts.size() == 0) {
                String[] str = this.context.getAssets().list("fonts");
                for (String aStr : str) {
                    Typeface _tf = Typeface.createFromAsset(this.context.getAssets(), "fonts/" + aStr);
                    this.fonts.add(_tf);
                }
            }
        } catch (IOException e) {
            // Reached only from the asset listing, which runs only when nothing was loaded, so the
            // list stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public final int getItemCount() {
        return this.fonts.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View myItem = layoutInflater.inflate(R.layout.item_font, parent, false);
        return new FontHolder(myItem);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontHolder myHolder = (FontHolder) holder;
        Typeface face = this.fonts.get(position);
        myHolder.fontText.setTypeface(face);
        myHolder.fontText.setText(this.sampleText);

        // Both branches set a background because holders are recycled; without the else, a reused
        // row could keep the focus background.
        if (position != this.selectedPosition) {
            holder.itemView.setBackgroundResource(R.drawable.na_text_bg);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.na_text_bg_focus);
        }

        // Removes any compound drawables from the text view, so nothing shows around the sample
        // text.
        myHolder.fontText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        ((View) myHolder.fontText.getParent()).setOnClickListener(new FontClickListener(this, position, myHolder, face));
    }
}
