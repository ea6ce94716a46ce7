/*
 * Binds Categoryvs items to rows of the given layout. Each row shows the category name in Roboto
 * Bold at size 20 and slides in from a direction that depends on scroll direction. New rows store
 * an ImageHolder in their tag, and recycled rows read it back, so findViewById and font loading
 * happen only once per inflated row.
 */
package com.lorrinex.latest.hotbhojpuri.video.status;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

public class VsCategoriesListAdapter extends ArrayAdapter<Categoryvs> {
    Context context;
    int layoutResourceId;
    /**
     * Holds the same list passed to the superclass; getView reads items from it by position.
     */
    ArrayList<Categoryvs> data = new ArrayList<>();
    private VsRoundImage roundedImage;

    /**
     * Starting at -1 means the first row bound, position 0, counts as moving down the list.
     */
    private int lastPosition = -1;

    /**
     * context must be an Activity, because getView casts it to one to get a LayoutInflater.
     */
    public VsCategoriesListAdapter(Context context, int layoutResourceId, ArrayList<Categoryvs> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;

        ImageHolder holder = null;

        if (rowView == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            rowView = inflater.inflate(layoutResourceId, parent, false);

            holder = new ImageHolder();

            holder.txtName = (TextView) rowView.findViewById(R.id.CatName);


            // The typeface is loaded from assets only when a row is inflated; recycled rows keep
            // the font they already have.
            Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            holder.txtName.setTypeface(font);
            holder.txtName.setTextSize(20);

            rowView.setTag(holder);
        } else {
            holder = (ImageHolder) rowView.getTag();
        }

        // Example: after position 5, binding 6 plays up_from_bottom; binding 3 next plays
        // down_from_top and sets lastPosition to 3.
        rowView.startAnimation(AnimationUtils.loadAnimation(getContext(), (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top));
        lastPosition = position;

        Categoryvs category = data.get(position);

        holder.txtName.setText(category.getCatName());


        AssetManager assetManager = context.getAssets();
        try {
            // Opens and closes assets/categories/<fileName>.jpg. A missing file only logs the
            // IOException, and the row is still returned.
            assetManager.open("categories/" + category.getFileName() + ".jpg").close();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return rowView;
    }

    /**
     * Only txtName is assigned in getView; imgCat and txtCounter stay null.
     */
    static class ImageHolder {
        ImageView imgCat;
        TextView txtCounter;
        TextView txtName;
    }


}
