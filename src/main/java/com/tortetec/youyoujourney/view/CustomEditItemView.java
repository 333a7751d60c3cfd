/*
 * A labelled text-entry row. The constructor inflates the row, adds it as this FrameLayout's
 * child, and then sets the label from a styled attribute. The edit field gets an EditTouchListener
 * that holds this view, and the clear button and divider are exposed for callers.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class CustomEditItemView extends FrameLayout {
    public TextView labelView;
    public EditText editText;    
    public ImageView clearView;   
    public View divider;

    public CustomEditItemView(Context context) {
        this(context, null);
    }

    public CustomEditItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        /** 初始化界面 */
        initView(context);
        // The styled attributes are read only after initView, because labelView is assigned there,
        // and the TypedArray is recycled straight away. The label comes from index 10 of the
        // CustomTextItemView styleable, so it depends on that attribute's position in the
        // declaration.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextItemView);
        labelView.setText(a.getString(10));
        a.recycle();
    }

    /** 初始化界面 */
    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_account_edit_item, null);
        labelView = (TextView) view.findViewById(R.id.label);
        editText=(EditText) view.findViewById(R.id.edit);
        editText.setOnTouchListener(new EditTouchListener(this));
        clearView = (ImageView) view.findViewById(R.id.clear_btn);
        divider = view.findViewById(R.id.label_divider);
        addView(view);
    }

}
