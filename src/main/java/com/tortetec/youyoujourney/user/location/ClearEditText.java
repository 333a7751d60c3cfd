/*
 * Text field that shows a clear icon at its right edge only while it has focus and holds text, and
 * empties itself when that icon is tapped. Every constructor chains into initClearIcon, which
 * sizes the icon and registers the view as its own focus and text listener. From then on
 * onFocusChange and onTextChanged toggle the icon, and onTouchEvent tests release positions
 * against the icon's area.
 */
package com.tortetec.youyoujourney.user.location;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.tortetec.youyoujourney.R;

/**
 * 自己定义一个EditText，与普通EditText不同的是加入了一个删除按钮，输入字符后，该图标显示，功能
 * 仍然与EditText相同，只是多了一个删除功能而已。
 */
public class ClearEditText extends EditText implements TextWatcher,
        View.OnFocusChangeListener {
    /**
     * Kept in a field because setClearIconVisible removes it from the right drawable slot while
     * hidden, and onTouchEvent still needs its width.
     */
    private Drawable clearIcon;//右侧小图标

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClearIcon();
    }

    /**
     * 初始化右侧小图标
     */
    private void initClearIcon() {
        // Index 2 is the right compound drawable, so an icon set in the layout wins over the
        // bundled default.
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(
                    R.drawable.widget_dface_delete);
        }
        // Drawables given to setCompoundDrawables are drawn with their bounds as set, so the
        // intrinsic size is applied here first.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(),
                clearIcon.getIntrinsicHeight());
        // 默认设置清除图标不可见
        setClearIconVisible(false);
        // 默认设置焦点改变监听
        setOnFocusChangeListener(this);
        // 添加文本监听
        addTextChangedListener(this);
    }


    /**
     * 设置清除图标可见或不可见
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? clearIcon : null;
        // Left, top and bottom drawables are passed back unchanged, so only the right slot is
        // touched.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // On gaining focus the icon follows the current text; on losing focus it is hidden
        // whatever the text.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, so the icon appears with the first character and goes away when the
        // text becomes empty.
        setClearIconVisible(s.length() > 0);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }


    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A null right drawable means the icon is hidden, so taps then never clear the text.
        if (getCompoundDrawables()[2] != null) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Only a release counts, and only if x lies between the icon's left edge and the
                // right padding; for example width 300, padding 10 and icon width 40 give 250 < x
                // < 290.
                boolean touchable = event.getX() > (getWidth()
                        - getPaddingRight() - clearIcon.getIntrinsicWidth())
                        && (event.getX() < ((getWidth() - getPaddingRight())));
                if (touchable) {
                    this.setText("");
                }
            }
        }
        // The event is still passed to EditText, so focus and cursor placement keep working after
        // a clear.
        return super.onTouchEvent(event);
    }
}
