/*
 * Builds a compound row for entering a price, a remark and a count, with a two-button radio group
 * that picks the count mode. The constructor inflates the row layout and then wires the clear
 * icon, both text fields and the radio group to listeners. A check change sets the mode field and
 * resets the count picker's range and value through applyTimeLimit. Callers read the values back
 * through getPrice, getRemark, getTime and getMode. setNumberValue should run after selectType,
 * because a mode change overwrites the count.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.view.ChooseTimeView;

public class AccompanyPriceItem extends LinearLayout implements RadioGroup.OnCheckedChangeListener {
    public AccompanyPriceItem(Context context) {
        this(context, null);
    }

    public AccompanyPriceItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccompanyPriceItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        bindListeners();
    }

    private void initViews() {
        // The layout is inflated without a parent and then added as this LinearLayout's only
        // child.
        View view = View.inflate(getContext(), R.layout.accompany_price_item, null);
        priceEdit = (EditText) view.findViewById(R.id.tv_price);
        remarkEdit = (EditText) view.findViewById(R.id.tv_remark);
        clearIcon = (ImageView) view.findViewById(R.id.iv_clear);
        hintText = (TextView) view.findViewById(R.id.tv_number_hint);
        timeView = (ChooseTimeView) view.findViewById(R.id.ctv_number);
        typeGroup = (RadioGroup) view.findViewById(R.id.rg_number_type);
        firstOption = (RadioButton) view.findViewById(R.id.rb_daily);
        secondOption = (RadioButton) view.findViewById(R.id.rb_and);
        this.addView(view);
    }

    private void bindListeners() {
        clearIcon.setOnClickListener(new AccompanyPriceItemClickListener(this));
        remarkEdit.addTextChangedListener(new PriceItemTextWatcher(this));
        priceEdit.addTextChangedListener(new PriceLengthWatcher(this));
        typeGroup.setOnCheckedChangeListener(this);
    }

    public String getTime() {
        return timeView.getValue();
    }

    public void selectType(int mode) {
        // Mode 1 checks the daily button and any other value checks the second one; a resulting
        // check change runs onCheckedChanged, which updates mode and the count limits.
        typeGroup.check(mode == 1 ? R.id.rb_daily : R.id.rb_and);
    }

    public void setListener(PriceItemListener listener) {
        this.listener = listener;
    }

    public void setRemark(String remark) {
        remarkEdit.setText(remark);
    }

    /**
     * Mode 1 limits the count to 4..12 and resets it to 4; otherwise it allows 1 up to
     * Integer.MAX_VALUE and resets it to 1, so any value picked earlier is discarded.
     */
    public void applyTimeLimit(boolean toggleOn) {
        timeView.setMaxValue(toggleOn ? 12 : Integer.MAX_VALUE);
        timeView.setMinValue(toggleOn ? 4 : 1);
        timeView.setValue(toggleOn ? 4 : 1);
    }

    public String getPrice() {
        return priceEdit.getText().toString().trim();
    }

    public void setNumberValue(String value) {
        // An unexpected mode is first forced back to 1. Example: in mode 1, "20" gives 12 and "7"
        // gives 7; in either mode, a number that is not positive leaves the value at 1.
        int number = CommonUtils.parseIntSafe(value), current = 1;
        if (mode != 1 && mode != 2) {
            mode = 1;
        }
        if (mode == 1) {
            if (number > 0) {
                current = number > 12 ? 12 : number;
            }
        } else if (number > 0) {
            current = number > Integer.MAX_VALUE ? Integer.MAX_VALUE : number;
        }
        timeView.setValue(current);
    }

    public void setClearVisible(boolean visible) {
        clearIcon.setVisibility(visible ? VISIBLE : GONE);
    }

    public String getRemark() {
        return TextUtils.isEmpty(remarkEdit.getText().toString().trim()) ? "" : remarkEdit
                .getText().toString().trim();
    }

    public void setPrice(String price) {
        priceEdit.setText(price);
    }

    public int getMode() {
        return mode;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        mode = checkedId == R.id.rb_daily ? 1 : 2;
        applyTimeLimit(mode == 1);
    }

    public EditText priceEdit;
    public EditText remarkEdit;
    public ImageView clearIcon;
    public TextView hintText;
    public ChooseTimeView timeView;
    public RadioGroup typeGroup;
    public RadioButton firstOption;
    public RadioButton secondOption;
    PriceItemListener listener;

    private int mode = 1;
}
