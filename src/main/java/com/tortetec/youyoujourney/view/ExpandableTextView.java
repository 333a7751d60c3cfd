/*
 * Shows a block of text cut to maxLines lines, with a toggle label under it that animates the
 * height between the cut text and the full text. setContent sets the text and marks needsMeasure.
 * The next onMeasure decides whether the toggle is needed and records contentHeight (full text)
 * and expandedHeight (cut layout). onClick then animates between those heights with a
 * ValueAnimator. Child views are created in onFinishInflate, so setContent and onClick rely on
 * inflation from XML having finished.
 */
package com.tortetec.youyoujourney.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;

/**
 * 实现文本内容折叠展开的TextView 实现原理：
 * <p/>
 * 1、因为我们要实现的是给一大段文本的TextView裁剪部分显示，
 * 所以我们就需要去把给定的TextView塞到我们自定义的layout中。
 * <p/>
 * 2、在没折叠的情况下，我们测量TextView的行数，如果大于给定的行数，则我们先获取完整的高度，
 * 然后利用maxLines属性裁剪显示内容，再根据裁剪内容的高度重新设置layout的高度。如果小于给定行数的情况，则什么都不做。
 * <p/>
 * 3、在折叠后的情况下，我们只需在1中的改变layout高度的情况改变为裁剪后的高度即可
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final int DEFAULT_MAX_LINES = 5;
    private static final int DEFAULT_ANIM_DURATION = 200;
    int lineOffset;
    /**
     * True is the state in which onMeasure limits the content to maxLines; false shows every line.
     * setContent resets it to true.
     */
    boolean expanded = true;
    /**
     * 默认的最大显示行数
     */
    private int maxLines;
    /**
     * 动画执行的时间
     */
    private int animDuration;
    /**
     * 状态控制
     */
    private SparseBooleanArray expandStates;
    /**
     * 内容没有改变的情况下不重新测量高度，减少测量次数
     */
    private boolean needsMeasure;
    private Drawable expandDrawable;
    private Drawable collapseDrawable;
    private int position;
    private boolean showToggleIcon = false;
    /**
     * 文本展开以及折叠的回调
     */
    ExpandCallback listener;
    protected TextView contentText;
    private ValueAnimator heightAnimator;
    protected TextView toggleText;
    private int contentHeight;
    private int expandedHeight;
    private String expandText;
    private String collapseText;
    private int contentColor;
    private int toggleColor;
    private float contentTextSize;
    private float toggleTextSize;
    private int toggleGravity;
    /**
     * Returned by onInterceptTouchEvent; onClick sets it so that children get no touches while the
     * height animates.
     */
    boolean interceptTouch;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    private static int measureTextHeight(TextView tv) {
        Layout layout = tv.getLayout();
        // getLineTop of the line count is the bottom of the last line, and adding compound padding
        // gives the full text height. For example, 8 lines of 40 px with 10 px top and bottom
        // padding gives 340. This needs a built layout, so call it only after measuring.
        return layout.getLineTop(tv.getLineCount()) + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
    }

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_expandable_text_view, this);
        contentText = (TextView) findViewById(R.id.header_content_text);
        toggleText = (TextView) findViewById(R.id.header_toggle_text);
        toggleText.setOnClickListener(this);

        if (showToggleIcon) {
            toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, expanded ? expandDrawable : collapseDrawable, null);
        }
        toggleText.setText(expanded ? collapseText : expandText);
        toggleText.setOnClickListener(this);
        contentText.setTextColor(contentColor);
        contentText.getPaint().setTextSize(contentTextSize);

        toggleText.setTextColor(toggleColor);
        toggleText.getPaint().setTextSize(toggleTextSize);

        // Gravity here positions the label inside the vertical LinearLayout and defaults to
        // Gravity.LEFT from attribute 11.
        LinearLayout.LayoutParams toggleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        toggleLayoutParams.gravity = toggleGravity;

        toggleText.setLayoutParams(toggleLayoutParams);
    }

    private void readAttributes(AttributeSet attrs) {
        expandStates = new SparseBooleanArray();
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        // Attributes are read by position: 0 max lines (default 5), 1 animation time in ms
        // (default 200), 2 icon toggle, 3 and 4 drawables, 5 to 8 colours and sizes, 9 and 10
        // labels, 11 gravity.
        this.maxLines = typedArray.getInt(0, DEFAULT_MAX_LINES);
        this.animDuration = typedArray.getInt(1, DEFAULT_ANIM_DURATION);

        this.expandDrawable = typedArray.getDrawable(3);
        this.collapseDrawable = typedArray.getDrawable(4);

        this.expandText = typedArray.getString(9);
        this.collapseText = typedArray.getString(10);

        this.showToggleIcon = typedArray.getBoolean(2, false);

        // Both states fall back to the same ic_arrow drawable when not given.
        if (showToggleIcon) {
            if (this.expandDrawable == null) {
                this.expandDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow);
            }

            if (this.collapseDrawable == null) {
                this.collapseDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow);
            }
        }

        if (TextUtils.isEmpty(expandText)) {
            expandText = getContext().getString(R.string.desc_act_detail_expand);
        }
        if (TextUtils.isEmpty(collapseText)) {
            collapseText = getContext().getString(R.string.desc_act_detail_folded);
        }

        contentColor = typedArray.getColor(5,
                ContextCompat.getColor(getContext(), R.color.common_color_black));
        contentTextSize = typedArray.getDimension(7,
                AppUtils.spToPx(14.0F));

        toggleColor = typedArray.getColor(6,
                ContextCompat.getColor(getContext(), R.color.color_blue));
        toggleTextSize = typedArray.getDimension(8,
                AppUtils.spToPx(14.0F));

        toggleGravity = typedArray.getInt(11, Gravity.LEFT);
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // Hidden until setContent supplies non-empty text.
        setVisibility(View.GONE);
    }

    public void setContent(CharSequence content) {
        // Forces onMeasure to re-check the line count. For empty content the view is GONE, so
        // onMeasure skips its work and the flag stays set until new text makes the view visible.
        needsMeasure = true;
        expanded = true;
        contentText.setText(content);
        setVisibility(TextUtils.isEmpty(content) ? View.GONE : View.VISIBLE);
        toggleText.setText(expanded ? collapseText : expandText);
        // Drops any fixed height left by an earlier animation; this needs the view to already have
        // layout params from a parent.
        getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    @Override
    public void onClick(View v) {
        // 展开收起按钮的点击事件处理
        if (toggleText.getVisibility() == View.VISIBLE) {
            expanded = !expanded;
            if (showToggleIcon) {
                toggleText.setCompoundDrawablesWithIntrinsicBounds(null, null, expanded ? expandDrawable : collapseDrawable, null);
            }
            toggleText.setText(expanded ? collapseText : expandText);
            if (expandStates != null) {
                expandStates.put(position, expanded);
            }
            // 在伸缩的过程中不响应外层的点击事件
            interceptTouch = true;
            // Returning to the cut state targets the expandedHeight saved in onMeasure. The other
            // branch grows by the hidden text height: a 300 px view whose text shows 200 of 320 px
            // animates to 420.
            if (expanded) {
                heightAnimator = ValueAnimator.ofInt(getHeight(), expandedHeight);
            } else {
                heightAnimator = ValueAnimator.ofInt(getHeight(), getHeight() + contentHeight - contentText.getHeight());
            }
            heightAnimator.addUpdateListener(new ExpandAnimatorUpdater(this));
            heightAnimator.addListener(new ExpandAnimatorListener(this));
            heightAnimator.setDuration(animDuration);
            heightAnimator.start();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouch;
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Skips the extra passes when the content is unchanged or the view is GONE, which keeps
        // remeasuring cheap.
        if (!needsMeasure || getVisibility() == GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        needsMeasure = false;
        // Measures once with no line limit and no toggle to learn the full line count.
        toggleText.setVisibility(GONE);
        contentText.setMaxLines(Integer.MAX_VALUE);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Short text ends here, with the toggle left GONE and all lines shown.
        if (contentText.getLineCount() <= maxLines) {
            return;
        }
        contentHeight = measureTextHeight(contentText);
        if (expanded) {
            contentText.setMaxLines(maxLines);
        }
        toggleText.setVisibility(VISIBLE);
        // The second pass measures the cut text with the toggle visible.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In the full state the measure stands; only the cut state records expandedHeight.
        if (!expanded) {
            return;
        }
        // The posted runnable runs after this method returns, so it sees the expandedHeight
        // assigned on the next line.
        contentText.post(new ExpandHeightRunnable(this));
        expandedHeight = getMeasuredHeight();
    }

    @Override
    public void setOrientation(int orientation) {
        // LinearLayout's constructor also calls this for an android:orientation attribute, so a
        // horizontal value in XML throws during construction.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }
}
