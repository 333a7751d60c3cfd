/*
 * Supplies one ImageView per Image for FreeStyleGridlayout and starts loading each image's URL
 * into it. Views are kept in imageViews by position and reused by getView until clearImageViews
 * empties the list. FreeStyleGridlayout.setAdapter empties it before asking for views, so each of
 * its calls gets fresh views.
 */
package com.tortetec.youyoujourney.widget.freestyleview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.domain.Image;
import com.tortetec.youyoujourney.uitls.ImageLoader2;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class FreeStyleImageAdapter {

    private Context context;
    private List<Image> images;
    public LinkedList<View> viewCache = new LinkedList<>();
    private List<ImageView> imageViews = new LinkedList<>();//判断是否需要重用

    public FreeStyleImageAdapter(Context context, List<Image> images) {
        this.context = context;
        this.images = images;
    }

    /**
     * add(position, …) inserts at that index. Requests must therefore arrive in ascending order
     * starting from the current list size, as the loop in setAdapter does.
     */
    private ImageView getOrCreateImageView(int position) {
        ImageView imageView = null;
        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
        } else {
            imageView = new ImageView(context);
            imageViews.add(position, imageView);
        }
        return imageView;
    }

    public int getCount() {
        return images.size();
    }

    public View getView(int position) {
        // The view is fetched or created first, so it is returned even when no load is started for
        // it.
        ImageView convertView = getOrCreateImageView(position);
        String path = images.get(position).getUrl();
        if ((path.contains("storage"))) {//包含storage的路径视为本地路径,文件存在时才加载
            if (new File(path).exists()) {
                ImageLoader2.loadImageNormalPriority(path, convertView, R.drawable.default_pic);
            }
        } else {
            ImageLoader2.loadImageNormalPriority(path, convertView, R.drawable.default_pic);
        }
        if (!TextUtils.isEmpty(path)) {
            // Only a non-empty path is stored as the view's tag.
            convertView.setTag(path);
        }
        return convertView;
    }

    /**
     * After this, the next getView for each position creates a new ImageView.
     */
    public void clearImageViews() {
        if (imageViews.size() > 0) {
            imageViews.clear();
        }
    }
}
