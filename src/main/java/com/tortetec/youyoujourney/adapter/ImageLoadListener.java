/*
 * Glide request listener for one image page: on success or failure it hides the progress bar
 * captured at construction. It returns false, so Glide still applies its own handling and sets the
 * image or the error drawable on the target. The raw-typed overrides cast the model to String and
 * the resource to GlideDrawable, then delegate to the typed Internal methods.
 */
package com.tortetec.youyoujourney.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener {
    final ImagePagerAdapter adapter;
    // The bar of the page this load is for, taken when the load starts: the adapter's field
    // moves on to each neighbour page built after it.
    final ProgressBar progressBar;

    /**
     * Reads adapter.progressBar at this moment, so construction must follow loadImage's assignment
     * of that field, as it does inside the Glide chain.
     */
    ImageLoadListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
        progressBar = adapter.progressBar;
    }

    public boolean onResourceReadyInternal(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    public boolean onExceptionInternal(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        progressBar.setVisibility(View.GONE);
        return false;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        return onExceptionInternal(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return onResourceReadyInternal((GlideDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
    }
}
