/*
 * Supplies the four share grid cells, each an icon and a label taken from index i of two parallel
 * arrays. That order must match cases 0 to 3 of SharePopupWindow.shareTo, or a tap shares to a
 * different platform than the one shown.
 */
package com.tortetec.youyoujourney.share;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class ShareGridAdapter extends BaseAdapter {
    private int[] iconResIds = null;
    /**
     * Kept in the same order as iconResIds; getCount reads the icon array, so this array must be
     * at least as long.
     */
    private static String[] labels = {"微信", "朋友圈", "微博", "QQ"};

    private LayoutInflater inflater;

    public ShareGridAdapter(Context context) {
        iconResIds = new int[]{R.drawable.weixin_share, R.drawable.pyq_share, R.drawable.weibo_share, R.drawable.qq_share};
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return iconResIds.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled cell is reused and only refilled, while a new cell is inflated without a
        // parent.
        if (view == null) {
            view = inflater.inflate(R.layout.sharedialog_item, null);
        }
        ImageView platformIcon = (ImageView) view.findViewById(R.id.iv_share);
        TextView label = (TextView) view.findViewById(R.id.tv_label);
        platformIcon.setImageResource(iconResIds[i]);
        label.setText(labels[i]);
        return view;
    }
}
