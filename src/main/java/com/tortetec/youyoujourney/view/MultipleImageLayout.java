/*
 * Manages a row of picked photo tiles (MyImageView) plus an add button tagged TAG that sits at
 * child index 0. onImageSelected appends tiles and drops the add button at the limit, and
 * removeImage takes a tile away and restores the button. The delete-mode methods show or hide
 * every tile's delete button together. Events go out through one ActionCallback: onRefresh for the
 * add button, onNameChanged with a removed path, and onItemSelected with an image index.
 */
package com.tortetec.youyoujourney.view;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

public class MultipleImageLayout extends LinearLayout implements View.OnClickListener {

	private static final String TAG = MultipleImageLayout.class.getName();

	private ActionCallback listener;
	/**
	 * Only compared with 2 in onImageSelected; any other value switches to the 10-child limit.
	 */
	private int maxCount = 2;
	private LinearLayout.LayoutParams itemParams;

	public MultipleImageLayout(Context context) {
		this(context, null);
	}

	public MultipleImageLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MultipleImageLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	private void setDeleteVisible(boolean visible) {
		int count = getChildCount();
		for (int i = 0; i < count; i++) {
			View v = getChildAt(i);
			if (v != null) {
				if (v instanceof MyImageView) {
					MyImageView imageItem = (MyImageView) v;
					imageItem.setDeleteVisible(visible);
					// The checked flag follows delete visibility, which is what isLastItemChecked
					// reads back.
					imageItem.setChecked(visible);
				}
			}
		}
	}

	/**
	 * Indexes skip child 0 when it is the add button. An item that is not found also returns 0, the
	 * same as the first image.
	 */
	private int indexOfImage(MyImageView imageItem) {
		int count = getChildCount();
		int offset = findViewWithTag(TAG) == null ? 0 : 1;
		for (int i = offset; i < count; i++) {
			View v = getChildAt(i);
			if (imageItem == v) {
				return i - offset;
			}
		}
		return 0;
	}

	private void addImage(String photoPath) {
		MyImageView imageItem = new MyImageView(getContext());
		imageItem.getContentImage().setScaleType(ImageView.ScaleType.FIT_XY);
		imageItem.setImagePath(photoPath);
		imageItem.setChecked(false);
		addView(imageItem, getItemParams());

		loadImage(imageItem.getContentImage(), photoPath);
		imageItem.setOnClickListener(createItemClickListener(imageItem));
		imageItem.getDeleteButton().setOnClickListener(
				createDeleteListener(imageItem));
		imageItem.setOnLongClickListener(createLongClickListener());
	}

	/**
	 * Reports the removed path, then re-adds the add button at index 0 if there are fewer than 10
	 * children.
	 */
	final void removeImage(MyImageView imageItem) {
		removeView(imageItem);
		if (listener != null) {
			String imagePath = imageItem.getImagePath();
			listener.onNameChanged(imagePath);
		}
		addAddButton();
	}

	private OnClickListener createDeleteListener(MyImageView imageItem) {
		return new ImagePreviewListener(this, imageItem);
	}

	private OnClickListener createItemClickListener(MyImageView imageItem) {
		return new ImageRemoveListener(this, imageItem);
	}

	private void removeAddButton() {
		View add = findViewWithTag(TAG);
		if (add != null) {
			removeView(add);
		}
	}

	/**
	 * Built once and reused by every tile and by the add button, so editing it changes all of
	 * them.
	 */
	private LinearLayout.LayoutParams getItemParams() {
		if (itemParams == null) {
			int itemSize = (int) getResources().getDimension(
					R.dimen.home_item_size);
			int marginLeft = (int) getResources().getDimension(
					R.dimen.home_margin_item);
			itemParams = new LinearLayout.LayoutParams(itemSize, itemSize);
			itemParams.setMargins(marginLeft, 0, marginLeft, 0);
		}
		return itemParams;
	}

	private OnLongClickListener createLongClickListener() {
		return new ImageLongPressListener(this);
	}

	public void addAddButton() {
		View add = findViewWithTag(TAG);
		if (add == null) {
			int c = getChildCount();
			// The count includes the images, so the button is only added while fewer than 10
			// children exist.
			if (c < 10) {
				ImageView addView = new ImageView(getContext());
				addView.setTag(TAG);
				addView.setScaleType(ImageView.ScaleType.FIT_XY);

				// The empty state set is added last because the first matching entry wins. Pressed
				// or checked shows add2, and any other state shows add1.
				StateListDrawable bg = new StateListDrawable();
				bg.addState(new int[] { android.R.attr.state_pressed },
						getResources().getDrawable(R.drawable.upload_pictures_add2));
				bg.addState(new int[] { android.R.attr.state_checked },
						getResources().getDrawable(R.drawable.upload_pictures_add2));
				bg.addState(new int[] {}, getResources().getDrawable(R.drawable.upload_pictures_add1));
				addView.setBackgroundDrawable(bg);
				addView(addView, 0, getItemParams());
				addView.setOnClickListener(this);
			}

		}
	}

	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}

	public void loadImage(ImageView imageView, String photoPath) {
		ImageLoader2.loadImageNormalCenter(photoPath, imageView,
				R.drawable.default_head);
	}

	public void notifyImageDeleted(MyImageView imageItem) {
		// Must run while the tile is still a child, since a missing tile yields index 0.
		int index = indexOfImage(imageItem);// 0,1,2
		if (this.listener != null) {
			listener.onItemSelected(index);
		}
	}

	public void setListener(ActionCallback listener) {
		this.listener = listener;
	}

	public void onImageSelected(String photoPath) {
		// With maxCount 2, each pick appends a tile and removes the add button, with no count
		// check. Otherwise the limit counts the button: the button plus 8 tiles is 9 children, so
		// the next pick makes 10 and removes the button.
		if (maxCount == 2) {
			addImage(photoPath);
			removeAddButton();
		} else {
			int c = getChildCount();
			if (c < 10) {
				addImage(photoPath);
				if (getChildCount() == 10) {
					removeAddButton();
				}
			} else {
				AppLog.debug("pictures size gt 9");
			}
		}
	}

	/**
	 * 切换删除按钮的显示状态
	 *
	 */
	public void toggleDeleteMode() {
		// Only the last child decides. A tile added during delete mode starts unchecked, so the
		// next toggle shows the delete buttons again rather than hiding them.
		if (!isLastItemChecked()) {
			showDeleteMode();
		} else {
			hideDeleteMode();
		}
	}

	public void showDeleteMode() {
		setDeleteVisible(true);
	}

	public void hideDeleteMode() {
		setDeleteVisible(false);
	}

	/**
	 * 判断删除按钮是否全部显示
	 *
	 */
	public boolean isLastItemChecked() {
		int count = getChildCount();
		if (count <= 1) {
			return false;
		}
		View last = getChildAt(getChildCount() - 1);
		if (last instanceof MyImageView) {
			MyImageView img = (MyImageView) last;
			return img.isChecked();
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		String tag = TAG;
		// Only the add button registers this listener, and its tag is TAG.
		if (tag.equals(v.getTag().toString())) {
			if (this.listener != null) {
				listener.onRefresh();
			}
		}
	}
}
