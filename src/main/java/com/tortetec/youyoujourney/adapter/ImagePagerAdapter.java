/*
 * ViewPager adapter for a full-screen image viewer hosted by ShowBigImageActivity, to which the
 * constructor casts the given context. instantiateItem inflates a page, and loadImage starts a
 * Glide load into its PhotoView with an ImageLoadListener that hides that page's spinner, then
 * binds tap, dismiss and long-press listeners that call back into the activity. The photoView and
 * progressBar fields hold the most recently built page, while setPrimaryItem records the page
 * actually on screen in currentView and writes its description into the shared descView.
 */
package com.tortetec.youyoujourney.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.activity.ShowBigImageActivity;
import com.tortetec.youyoujourney.domain.ImagePathBean;
import com.tortetec.youyoujourney.hx.yychatroom.widget.PhotoView;
import com.tortetec.youyoujourney.uitls.TaggedImageViewTarget;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    final ShowBigImageActivity activity;
    private int currentPosition;
    ProgressBar progressBar;
    private View currentView;
    private Context context;
    private List<ImagePathBean> images;
    private PhotoView photoView;
    private final int imageWidth, imageHeight;
    private final boolean showDescription;
    private TextView descView;


    public ImagePagerAdapter(Context context, List<ImagePathBean> imageList, int currentPosition, int screenWidth, int screenHeight, boolean showDescription, TextView descView) {
        this.images = imageList;
        this.context = context;
        // The cast throws ClassCastException for any other context; activity is the object the
        // gesture listeners call back.
        activity = (ShowBigImageActivity) context;
        imageWidth = screenWidth;
        imageHeight = screenHeight;
        this.currentPosition = currentPosition;
        this.showDescription = showDescription;
        this.descView = descView;
    }

    private void loadImage(View layout, int position) {
        photoView = (PhotoView) layout.findViewById(R.id.photoview);
        // The stub shows until Glide delivers the image, and the same drawable is used as the
        // error image in the chain below.
        photoView.setImageResource(R.drawable.ic_stub);
        progressBar = (ProgressBar) layout.findViewById(R.id.imgLoadingProgress);
        ImagePathBean bean = images.get(position);
        progressBar.setVisibility(View.VISIBLE);
        // The listener hides this page's progress bar on both success and failure.
        Glide.with(context)
                .load(bean.imagePath)
                .error(R.drawable.ic_stub)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new ImageLoadListener(this))
                .into(new TaggedImageViewTarget(photoView));
        // descView is shared by all pages, and ViewPager also builds neighbour pages, so this text
        // may belong to an off-screen page until setPrimaryItem overwrites it.
        if (!TextUtils.isEmpty(bean.desc)) {
            descView.setText(bean.desc);
        }
        else {
            descView.setText("");
        }
        // Must follow the photoView assignment above, because bindGestures works on that field.
        bindGestures();
    }

    private void bindGestures() {
        photoView.setOnViewTapListener(new PhotoTapListener(this));
        photoView.setOnViewDismissListener(new PhotoDismissListener(this));
        photoView.setOnLongClickListener(new ImageLongClickListener(this));
    }

    public View getCurrentView() {
        return currentView;
    }

    /**
     * Refills the list given to the constructor in place, so the caller's list changes too.
     * entities may be that same list: it is copied before clear() runs.
     */
    public void setImages(List<ImagePathBean> entities) {
        entities = new ArrayList<>(entities);
        images.clear();
        images.addAll(entities);
        notifyDataSetChanged();
    }

    public ImageView getCurrentImageView() {
        // Needs setPrimaryItem to have run first; until then currentView is null.
        return (ImageView) currentView.findViewById(R.id.photoview);
    }

    @Override
    public void destroyItem(ViewGroup container, int pos, Object object) {
        // The object is the layout that instantiateItem returned, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager passes the page it displays, so currentView tracks the visible page, unlike
        // photoView, which tracks the last one built.
        currentView = (View) object;
        // An emptied list (setImages with an empty list) still gets this call.
        if (position < images.size()) {
            ImagePathBean bean = images.get(position);
            descView.setText(TextUtils.isEmpty(bean.desc) ? "" : bean.desc);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Ends up as the last position built, which may be a neighbour of the visible page.
        currentPosition = position;
        View layout = View.inflate(context, R.layout.item_pager_image, null);
        loadImage(layout, position);
        container.addView(layout);
        return layout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity, since instantiateItem returns the view itself as the key.
        return view == object;
    }
}
