/*
 * A header bar that inflates view_public_head into itself and keeps public references to its
 * title, subtitle, icons, progress bar and action area. Many alias fields let callers use
 * whichever name they expect. The two-argument constructor applies the PublicHeadLayout styleable:
 * title text, left icon visibility, subtitle visibility and text, and an end icon. The setters
 * change text or force a view visible; none of them hides a view again.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;

public class PublicHeadLayout extends LinearLayout {

    public TextView title;
    public TextView subtitle;
    public TextView label;
    public ImageView rightIcon;
    public ImageView leftIcon;
    public ImageView endIcon;
    public ImageView extraIcon;
    public ProgressBar progress;
    public FrameLayout container;
    public TextView actionLabel;
    public TextView actionText;
    // 调用处用的别名，指向同一批子 view
    public TextView titleText, titleTextView, titleView, tvTitle, tv_title_middle;
    /**
     * After init, every name on this line refers to leftIcon. Reassigning one public field does
     * not update the others.
     */
    public ImageView backButton, backLayout, backView, ivCustomizeBack, ivLeft, leftBtn, leftButton,
            leftImageView, leftView, leftContainer;
    /**
     * All seven names here alias actionText, not the right image; that image is reached through
     * rightImage or rightIcon.
     */
    public TextView rightButton, rightText, saveButton, rightView, headRightView, actionButton, tvExample;
    public ImageView rightImage;
    public FrameLayout rightContainer;
    public TextView leftText;

    public PublicHeadLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * Only this constructor reads attributes. The one- and three-argument constructors leave the
     * layout defaults in place, including visibilities.
     */
    public PublicHeadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PublicHeadLayout);

        //设置标题
        String str_title = ta.getString(0);
        int resId_title = ta.getResourceId(6, 0);
        if (!TextUtils.isEmpty(str_title)) {
            title.setText(str_title);
        }
        // The resource text is applied after the string, so index 6 overrides index 0 when both
        // are set.
        if (resId_title > 0) {
            title.setText(resId_title);
        }

        //显示左侧图标
        boolean showLeft = ta
                .getBoolean(1, true);
        // Visible by default. Turning it off uses INVISIBLE, so the left slot keeps its width.
        leftIcon.setVisibility(showLeft ? View.VISIBLE : View.INVISIBLE);

        //显示子标题
        boolean showSubtitle = ta.getBoolean(2, false);
        // Hidden with GONE by default, so the subtitle takes no space unless index 2 is true or
        // setSubtitle is called later.
        subtitle.setVisibility(showSubtitle ? View.VISIBLE : View.GONE);

        String str_subtitle = ta.getString(3);
        int resid_subtitle = ta.getResourceId(
                7, 0);
        if (!TextUtils.isEmpty(str_subtitle)) {
            subtitle.setText(str_subtitle);
        }
        // As with the title, the resource at index 7 wins over the string at index 3.
        if (resid_subtitle > 0) {
            subtitle.setText(resid_subtitle);
        }
        //右侧图标
        boolean showEndIcon = ta.getBoolean(4, false);
        endIcon.setVisibility(showEndIcon ? View.VISIBLE : View.GONE);

        int resid_endIcon = ta.getResourceId(5, 0);
        // Without an image resource, the end icon keeps the layout's drawable even when index 4
        // made it visible.
        if (resid_endIcon > 0) {
            endIcon.setImageResource(resid_endIcon);
        }

        ta.recycle();
    }

    public PublicHeadLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_public_head, this);
        // 页面布局常给本控件 id title：只在填进来的子布局里找，不返回自身
        title = (TextView) getChildAt(getChildCount() - 1).findViewById(R.id.title);
        subtitle = (TextView) findViewById(R.id.value);
        label = (TextView) findViewById(R.id.sublabel);
        leftIcon = (ImageView) findViewById(R.id.lefticon);
        rightIcon = (ImageView) findViewById(R.id.righticon);
        endIcon = (ImageView) findViewById(R.id.endicon);
        extraIcon = (ImageView) findViewById(R.id.extraicon);
        progress = (ProgressBar) findViewById(R.id.progress_small);

        container = (FrameLayout) findViewById(R.id.action_container);
        actionText = (TextView) findViewById(R.id.actionText);
        actionLabel = (TextView) findViewById(R.id.actionLabel);

        // The aliases are filled only after the lookups above, so they copy the found views and
        // not null.
        titleText = titleTextView = titleView = tvTitle = tv_title_middle = title;
        backButton = backLayout = backView = ivCustomizeBack = ivLeft = leftBtn = leftButton =
                leftImageView = leftView = leftContainer = leftIcon;
        rightButton = rightText = saveButton = rightView = headRightView = actionButton = tvExample = actionText;
        rightImage = rightIcon;
        rightContainer = container;
        leftText = label;
    }

    public void setTitle(int resId) {
        title.setText(resId);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    /**
     * 设置右边图标
     */
    public void setRightIcon(int resId) {
        // Visibility is forced before the image is set, so this shows the right icon even if the
        // layout hid it.
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(resId);
    }

    public void setSubtitle(String text){
        // Makes the subtitle visible, which overrides the GONE default set from the attributes.
        subtitle.setVisibility(View.VISIBLE);
        subtitle.setText(text);
    }
}
