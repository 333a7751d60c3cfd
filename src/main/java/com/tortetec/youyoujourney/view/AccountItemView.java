/*
 * Inflates a labelled text-input row into this layout and exposes its title and input widgets
 * directly for callers. The XML constructor reads two custom attributes, title_name and hint_msg,
 * and applies them as the title text and the input hint. getInputText hands back what was typed
 * with the spaces removed.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class AccountItemView extends LinearLayout {

    public TextView titleView;    
    public EditText inputView;

    public AccountItemView(Context context) {
        this(context, null);
    }
    
    /**
     * initView has to run before the attributes are applied, because titleView and inputView are
     * only assigned there. An attribute missing from the XML comes back as null and is passed on
     * to setText or setHint as it is.
     */
    public AccountItemView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        if (attrs != null) {
            final String title=attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "title_name");
            final String hint=attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "hint_msg");
            this.titleView.setText(title);
            inputView.setHint(hint);
        }
    }

   

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.view_account_list_item, this);
        titleView = (TextView) view.findViewById(R.id.item_title); 
        inputView=(EditText)view.findViewById(R.id.view_account_input);
    }
    
    
    /**
     * Only the plain space character is stripped, so "12 34" becomes "1234" while tabs and other
     * whitespace stay in the result.
     */
    public String getInputText(){
    	/** 去除空格 */
    	return inputView.getText().toString().replace(" ", "");
    }
    
}
