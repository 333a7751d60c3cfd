/*
 * Compound view that inflates a title above a text box into itself and sets both from layout
 * attributes in the app namespace. Fields are public so callers can read the entered text
 * directly.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

/**
 * 封装自定义控件
 *
 */

public class MyPublishJourney extends LinearLayout {

    public TextView titleView;
    public EditText contentEdit;

    /**
     * The only constructor, so the view must come from a layout; attrs is dereferenced and must
     * not be null.
     */
    public MyPublishJourney(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflation comes first because the attribute reads below write to the inflated views.
        initView(context);

        // A missing title attribute gives null here, which is passed to setText as is.
        String title=attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title");
        titleView.setText(title);

        // Defaults to a single line when lineNum is not set.
        int lineNum=attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "lineNum", 1);
        contentEdit.setLines(lineNum);

    }


    /**
     * 初始化视图
     * @param context
     */
    private void initView(Context context) {
        //将视图转换成View对象，添加到MyPublishJourney中
        View view=View.inflate(context, R.layout.publish_journey, this);
        //获得标题栏组件
        titleView= (TextView) view.findViewById(R.id.tx_title);
        //获得输入框组件
        contentEdit= (EditText) view.findViewById(R.id.edit_contents);


    }
}
