/*
 * A titled tile around a MyImageView with a delete button. The constructor inflates the layout
 * into this view, sets the title and subtitle from string resources given as XML attributes, and
 * gives the image and its delete button click listeners built around this view. Callers set the
 * position and OnIndexChangeListener, both package-private and so visible in this package, and
 * show or hide the delete button with showCheck and hideCheck.
 */
package com.tortetec.youyoujourney.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.view.MyImageView;

/**
 * 带有标题、副标题和可删除图片的view
 */
public class PhotoChooseItemView extends LinearLayout {

    private TextView titleView;
    private TextView subtitleView;
    MyImageView imageView;
    int position;
    OnIndexChangeListener listener;

    public PhotoChooseItemView(Context context) {
        this(context, null);
    }

    public PhotoChooseItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoChooseItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Must come first, because the two text views set just below are found here.
        initViews();

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.PhotoChooseItemView);
        // Indexes 0 and 1 are positions in the PhotoChooseItemView styleable array. When an
        // attribute is absent, the default string resource is used.
        int titleId = typedArray.getResourceId(0, R.string.str_left_title);
        int subtitleId = typedArray.getResourceId(1, R.string.str_right_bottom_desc);

        titleView.setText(titleId);
        subtitleView.setText(subtitleId);

        // The TypedArray must not be read after recycle, so both ids are taken out before it.
        typedArray.recycle();


    }

    private void initViews() {
        // Inflated with no parent, so layout_ attributes on the root in XML are ignored and
        // addView gives the root default layout params.
        View viewRoot = LayoutInflater.from(getContext()).inflate(
                R.layout.view_photo_choose_item, null);
        addView(viewRoot);

        titleView = (TextView) viewRoot.findViewById(R.id.titleView);
        subtitleView = (TextView) viewRoot.findViewById(R.id.subtitleView);

        imageView = (MyImageView) viewRoot.findViewById(R.id.myImageView);
        imageView.setOnClickListener(new PhotoChooseSelectListener(this));
        imageView.getDeleteButton().setOnClickListener(new PhotoChooseRemoveListener(this));
    }

    /**
     * Returns the inner content image, not the MyImageView wrapper that handles clicks.
     */
    public ImageView getImageView() {
        return imageView.getContentImage();
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setListener(OnIndexChangeListener listener) {
        this.listener = listener;
    }

    public void showCheck() {
        imageView.getDeleteButton().setVisibility(View.VISIBLE);
    }

    public void setImageResource2(int id) {
        imageView.getContentImage().setImageResource(id);
    }

    public void hideCheck() {
        imageView.getDeleteButton().setVisibility(View.GONE);
    }
}
