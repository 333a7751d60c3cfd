/*
 * Compound form row with a title, an editable input, an optional icon and a bottom divider,
 * configured from XML attributes. The two-argument constructor inflates the child views, then
 * reads its settings by raw name from the res-auto namespace and applies them.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class RelativePublishItemLayout extends RelativeLayout {

	/**
	 * Public so that screens can read and set the row's title, input and icon directly.
	 */
	public TextView titleView;
	public EditText inputView;
	public ImageView imageView;
	private View divider;

	public RelativePublishItemLayout(Context context, AttributeSet attrs) {

		super(context, attrs);

		// The children must be inflated before the attributes are applied to them below.
		initViews(context);
		//设置 多行
		int lines = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "relative_publish_line", 1);
		//输入类型
		int input = attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "relative_publish_input", 1);
		//输入提示
		String hint = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "relative_publish_hint");
		//标题
		String title = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "relative_publish_title");
		//单位
		String unit = attrs.getAttributeValue("http://schemas.android.com/apk/res-auto", "relative_publish_unit");
		//图标显示否
		boolean show = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "relative_publish_show", false);
		//底线
		boolean buttom = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "relative_publish_buttom", true);
		//编辑
		boolean editable = attrs.getAttributeBooleanValue("http://schemas.android.com/apk/res-auto", "relative_edit_editable", true);

		// Input codes: 0 number, 1 text (the default), 2 password text, 3 decimal number. Any
		// other value keeps the layout's own input type.
		switch (input) {
			case 0:
				inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
				break;
			case 1:
				inputView.setInputType(InputType.TYPE_CLASS_TEXT);
				break;
			case 2:
				inputView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				break;
			case 3:
				inputView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
				break;
		}

		// The touch listener receives this row, not the input.
		inputView.setOnTouchListener(new LayoutTouchListener(this));
		titleView.setText(title);
		// editable=false both disables the input and stops it taking focus.
		inputView.setEnabled(editable);
		inputView.setFocusable(editable);

		// Multi-line mode is turned on first so that setLines can show more than one line; the
		// default is 1.
		inputView.setSingleLine(false);
		inputView.setLines(lines);
		inputView.setHint(hint);

		imageView.setVisibility(show ? View.VISIBLE : View.GONE);
		// A hidden divider uses INVISIBLE, so it still takes up space.
		divider.setVisibility(buttom ? View.VISIBLE : View.INVISIBLE);

	}

	/**
	 * This constructor only inflates the children; it reads none of the custom attributes.
	 */
	public RelativePublishItemLayout(Context context, AttributeSet attrs, int defStyles) {
		super(context, attrs, defStyles);

		initViews(context);
	}

	private void initViews(Context context) {

		// inflate attaches the layout to this row, so the lookups below search its children.
		inflate(context, R.layout.relative_publish_item, this);
		titleView = (TextView) this.findViewById(R.id.textview);
		inputView = (EditText) this.findViewById(R.id.edtTitle);
		imageView = (ImageView) this.findViewById(R.id.publishService);
		divider = this.findViewById(R.id.img_divider_edit_title);
	}

}
