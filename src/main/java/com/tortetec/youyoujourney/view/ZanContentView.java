/*
 * List row showing an avatar, a name, a timestamp, a count and an optional label and value pair.
 * Views are inflated and looked up once in initView, and the setter methods fill them in. showPair
 * and showSingle switch between the two-text and one-text forms and cut long text to five
 * characters plus an ellipsis.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.AppContext;
import com.tortetec.youyoujourney.common.util.BitmapUtils;

public class ZanContentView extends LinearLayout {
    private RecyclableImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView countView;
    private TextView labelView;
    private TextView valueView;

    public ZanContentView(Context context) {
        this(context, null);
    }

    public ZanContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.zan_item_list,this);
        // The layout is inflated into this view, so these lookups find the row's own children.
        avatarView = (RecyclableImageView) findViewById(R.id.avatar);
        nameView = (TextView) findViewById(R.id.nick_name);
        timeView = (TextView) findViewById(R.id.timestamp);
        countView = (TextView) findViewById(R.id.count);
        labelView = (TextView) findViewById(R.id.pair_label);
        valueView = (TextView) findViewById(R.id.pair_value);

    }

    public void loadAvatar(String avatar) {
        // Asks for a 50 dp square image, converted to pixels.
        BitmapUtils.loadImage(avatarView, avatar, AppContext.dp(50), AppContext.dp(50));
    }

    public void showPair(String label, String value) {
        // Both pair views are made visible again, since showSingle may have hidden them when the
        // row was used before.
        valueView.setVisibility(View.VISIBLE);
        labelView.setVisibility(View.VISIBLE);

        // Text over six characters keeps its first five and gains "...", so "Shanghai" (8) becomes
        // "Shang..." while a six-character label is kept whole.
        if(!TextUtils.isEmpty(label) && label.length() > 6 ) {
            label = label.substring(0,5) + "...";
        }
        if(!TextUtils.isEmpty(value) && value.length() > 6) {
            value = value.substring(0,5)+"...";
        }
        // The label text is written to nameView; labelView is made visible but not given text
        // here.
        nameView.setText(label);
        valueView.setText(value);
    }

    public void showSingle(String label) {

        // GONE removes both pair views from the layout, so they take no space.
        valueView.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);

        if(!TextUtils.isEmpty(label) && label.length() > 6) {
            label = label.substring(0,5) + "...";
        }
        nameView.setText(label);
    }

    public void setTime(String time) {
        timeView.setText(time);
    }

    public void setCount(String count) {
        countView.setText(count);
    }
}
