/*
 * List adapter that renders the CoverflowDialog's adList as rows of title, description, rating and
 * icon. It holds no data of its own: the ArrayAdapter base is built empty, and getItem, getCount
 * and getView all read source.adList, so the rows always follow the dialog's list. Each row gets
 * an ItemClickListener carrying its position, which calls back into the same dialog to open that
 * item and close it.
 */
package landelix.ads.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mocolara.colorsplasheffectspro.R;
import com.squareup.picasso.Picasso;

import landelix.ads.data.AdItem;

final class RecommendAdapter extends ArrayAdapter {

    private final LayoutInflater inflater;
    final CoverflowDialog source;


    /**
     * Views of the most recently bound row; each getView call overwrites them.
     */
    private TextView titleView, descriptionView;

    private RatingBar ratingBar;

    private ImageView iconView;


    @Override
    public final Object getItem(int location) {
        return source.adList.get(location);
    }

    public RecommendAdapter(CoverflowDialog dialog, Context context) {

        super(context, 0);
        source = dialog;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a fresh row on every call rather than reusing convertView.
        convertView = inflater.inflate(R.layout.item_recomment, parent, false);

        descriptionView = (TextView) convertView.findViewById(R.id.description);
        titleView = (TextView) convertView.findViewById(R.id.title);

        iconView = (ImageView) convertView.findViewById(R.id.icon);
        ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);

        descriptionView.setText(source.adList.get(position).description);
        titleView.setText(source.adList.get(position).name);

        // A null or empty icon URL loads the background_loading drawable instead.
        if (source.adList.get(position).iconUrl != null && !source.adList.get(position).iconUrl.equals("")) {
            Picasso.with(source.context).load(source.adList.get(position).iconUrl).into(iconView);
        } else {
            Picasso.with(source.context).load(R.drawable.background_loading).into(iconView);
        }

        ratingBar.setRating(source.adList.get(position).rating);
        convertView.setOnClickListener(new landelix.ads.dialog.ItemClickListener(this, position));
        return convertView;
    }

    @Override
    public final int getCount() {
        return source.adList.size();
    }

}
