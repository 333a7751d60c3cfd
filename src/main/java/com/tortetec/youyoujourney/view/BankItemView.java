/*
 * Inflates a bank entry row and exposes its name, number, type, limit and detail text views as
 * public fields for callers to fill. Only the AttributeSet constructors exist, so the view is
 * built from XML or with an attribute set.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class BankItemView extends LinearLayout {
    public TextView nameView;
    public TextView numberView;
    public TextView typeView;
    public TextView limitView;
    public TextView detailView;
    public BankItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BankItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /** 初始化界面 */
        initView(context);
    }

    /** 初始化界面 */
    private void initView(Context context) {
        // Inflating with this as the root attaches the row's children to this layout, so they are
        // found through this.findViewById.
        View.inflate(context, R.layout.view_bank_item, this);
        nameView = (TextView) this.findViewById(R.id.view_bank_name);
        numberView = (TextView) this.findViewById(R.id.view_bank_number);
        typeView = (TextView) this.findViewById(R.id.view_bank_type);
        limitView = (TextView) this.findViewById(R.id.view_bank_limit);
        detailView = (TextView) this.findViewById(R.id.view_bank_detail);

    }
}
