/*
 * A photo tile that inflates my_image_item with an image, a delete button and a press overlay; the
 * button and the overlay start hidden. It stores a photo path and a checked flag for its owner,
 * plus a deleteVisible flag that drives the delete button. isEditMode, isShaking and their setters
 * read and write that same flag. getImageView, getDeleteView and getRemoveView return the same two
 * children as the primary getters.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tortetec.youyoujourney.R;

public class MyImageView extends RelativeLayout {

    private ImageView contentImage;
    private ImageView deleteButton;
    private String imagePath;
    private boolean deleteVisible;
    private boolean pressEffect = true;
    private View pressOverlay;
    private boolean checked;

    public MyImageView(Context context) {
        this(context, null);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        View.inflate(context, R.layout.my_image_item, this);
        contentImage = (ImageView) findViewById(R.id.iv_photo);
        deleteButton = (ImageView) findViewById(R.id.iv_delete);
        pressOverlay = findViewById(R.id.overlay_press);
        deleteButton.setVisibility(View.GONE);
        pressOverlay.setVisibility(View.GONE);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    /**
     * Only stored; it does not change any visible state by itself.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setDeleteVisible(boolean visible) {
        this.deleteVisible = visible;
        updateDeleteButton();
    }

    /**
     * Re-applies deleteVisible to the button; setDeleteVisible calls it after each change.
     */
    public void updateDeleteButton() {
        if (this.deleteVisible) {
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            deleteButton.setVisibility(View.GONE);
        }
    }

    public ImageView getContentImage() {
        return contentImage;
    }

    public ImageView getDeleteButton() {
        return deleteButton;
    }

    public boolean isDeleteVisible() {
        return deleteVisible;
    }

    public ImageView getImageView() {
        return contentImage;
    }

    public ImageView getDeleteView() {
        return deleteButton;
    }

    public ImageView getRemoveView() {
        return deleteButton;
    }

    /** 编辑（抖动）状态即显示删除按钮的状态 */
    public boolean isEditMode() {
        return deleteVisible;
    }

    public void setEditMode(boolean editMode) {
        setDeleteVisible(editMode);
    }

    public boolean isShaking() {
        return deleteVisible;
    }

    public void setShaking(boolean shaking) {
        setDeleteVisible(shaking);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // pressEffect starts true and nothing in this class changes it.
        if (pressEffect) {
            switch (event.getAction()) {
                // The overlay appears on touch down and clears on up or cancel. A move off the
                // view leaves it showing until one of those events arrives.
                case MotionEvent.ACTION_DOWN:
                    pressOverlay.setVisibility(VISIBLE);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pressOverlay.setVisibility(GONE);
                    break;
            }
        }
        // Always passes the event on, so normal click and long-click handling still runs.
        return super.onTouchEvent(event);
    }
}
