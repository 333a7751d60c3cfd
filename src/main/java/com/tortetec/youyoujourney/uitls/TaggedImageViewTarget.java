/*
 * Glide ImageView target that keeps its load request under the R.id.target_request view tag
 * instead of the default tag, and puts the loaded GlideDrawable straight into the view.
 */
package com.tortetec.youyoujourney.uitls;

import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.tortetec.youyoujourney.R;

public class TaggedImageViewTarget extends ImageViewTarget {
    private ImageView imageView;

    public TaggedImageViewTarget(ImageView view) {
        super(view);
        this.imageView = view;
    }

    protected void setDrawable(GlideDrawable drawable) {
        this.imageView.setImageDrawable(drawable);
    }

    // The request is kept under its own tag id so the view's default tag stays free.
    @Override
    public Request getRequest() {
        return (Request) this.imageView.getTag(R.id.target_request);
    }

    @Override
    public void setRequest(Request request) {
        this.imageView.setTag(R.id.target_request, request);
    }

    @Override
    protected void setResource(Object resource) {
        // The cast relies on the request decoding to a GlideDrawable, as a plain Glide load of a
        // URL does in loadImageToTarget.
        setDrawable((GlideDrawable) resource);
    }
}
