/*
 * ArrayAdapter over drawable names that renders each entry as a fixed-size ImageView. The name is
 * resolved to a drawable resource of this package each time a cell is bound.
 */
package com.tortetec.youyoujourney.hx.yychatroom.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * 表情面板的一页：每格显示一个表情图片（条目为图片名，最后一格为删除键 delete_expression）
 */
public class FaceAdapter extends ArrayAdapter<String> {

    public FaceAdapter(Context context, int textViewResourceId, List<String> objects) {
        super(context, textViewResourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(getContext());
            // A 36 dp square, which is 72 px per side at density 2.0.
            int size = (int) (getContext().getResources().getDisplayMetrics().density * 36);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        String filename = getItem(position);
        int resId = getContext().getResources().getIdentifier(filename, "drawable", getContext().getPackageName());
        // getIdentifier returns 0 for a name with no drawable. The image is then cleared so a
        // recycled cell does not keep the previous face.
        if (resId != 0) {
            imageView.setImageResource(resId);
        } else {
            imageView.setImageDrawable(null);
        }
        return imageView;
    }
}
