/*
 * Static helpers that start Glide loads into ImageViews, each fixing a different mix of crop,
 * animation, memory cache, priority, placeholder and error image. All but the Activity overload
 * build the request on the application context from AppUtils, so those loads follow the app
 * lifecycle rather than a screen's. Several avatar helpers prefix a relative path with the server
 * base URL and the user attachment folder, then delegate to loadImageWithPriority, which is the
 * shared core for those loads.
 */
package com.tortetec.youyoujourney.uitls;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.common.util.ServerConfig;

import java.io.File;

public class ImageLoader2 {
    public static void loadImageWithPlaceholder(Activity context, String url, ImageView imageView, int defaultImage) {
        // Tied to the Activity, so Glide pauses and clears this load with that Activity's
        // lifecycle. The memory cache is skipped, so each call decodes again instead of reusing an
        // in-memory copy, and one resource serves as both placeholder and error image.
        Glide.with(context).load(url).centerCrop().dontAnimate().crossFade().skipMemoryCache(true).placeholder(defaultImage).error(defaultImage).into(imageView);
    }

    public static void loadImageWithPlaceholder(String url, ImageView imageView, int defaultImage) {
        Glide.with(AppUtils.getAppContext()).load(url).centerCrop().dontAnimate().placeholder(defaultImage).error(defaultImage).into(imageView);
    }

    public static void displayImage(String url, ImageView iv) {
        // Alias for loadImage: grey placeholder, low priority, centre crop, no error image.
        loadImage(url, iv);
    }

    /** 头像：失败时显示默认头像 */
    public static void displayAvatar(String url, ImageView iv) {
        loadImageWithPriority(url, iv, R.drawable.touxiang, Priority.LOW);
    }

    public static void displayImageWithPlaceholder(String url, ImageView iv, int placeholder) {
        // Both displayImageWithPlaceholder and displayWithPlaceholder route to the
        // application-context overload, not the Activity one.
        loadImageWithPlaceholder(url, iv, placeholder);
    }

    public static void displayWithPlaceholder(String url, ImageView iv, int placeholder) {
        loadImageWithPlaceholder(url, iv, placeholder);
    }

    public static void loadDefaultBitmap(ImageView iv) {
        // Loads the bundled img120 drawable as a bitmap; no URL, placeholder or error image is
        // involved.
        Glide.with(AppUtils.getAppContext()).load(Integer.valueOf(R.drawable.img120)).asBitmap().centerCrop().into(iv);
    }

    public static void loadFileImage(File file, ImageView iv, int placeholder) {
        // High priority puts this file decode ahead of the low- and normal-priority loads queued
        // by the other helpers. A light grey colour drawable fills the view while decoding, and
        // the given resource appears only on failure.
        Glide.with(AppUtils.getAppContext()).load(file).centerCrop().dontAnimate().priority(Priority.HIGH).error(placeholder).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).into(iv);
    }

    public static void loadImage(String url, ImageView iv) {
        Glide.with(AppUtils.getAppContext()).load(url).centerCrop().crossFade(0).priority(Priority.LOW).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).dontAnimate().into(iv);
    }

    public static void loadImageWithError(String url, ImageView iv, int error) {
        Glide.with(AppUtils.getAppContext()).load(url).centerCrop().error(error).dontAnimate().placeholder(error).into(iv);
    }

    public static void loadImageWithPriority(String url, ImageView iv, int defaultIcon, Priority priority) {
        // Shared core for the avatar and normal-priority helpers: grey placeholder while loading,
        // defaultIcon on failure, centre crop and the caller's priority.
        Glide.with(AppUtils.getAppContext()).load(url).dontAnimate().priority(priority).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).error(defaultIcon).centerCrop().into(iv);
    }

    public static void loadUserAvatar(ImageView iv) {
        String url = SharedPrefs.getStringPref("user_photo", "");
        // An empty value, or one without "storage", is treated as a server-relative name. No
        // separator is inserted, so the stored value must supply its own; a name "/a.jpg" becomes
        // base URL + "Data/attachment/user/a.jpg". A local path containing "storage" is loaded as
        // it is.
        if (TextUtils.isEmpty(url) || !url.contains("storage")) {
            loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user" + url, iv, R.drawable.touxiang, Priority.LOW);
        } else {
            loadImageWithPriority(url, iv, R.drawable.touxiang, Priority.LOW);
        }
    }

    public static void loadImageCrossFade(String url, ImageView iv) {
        Glide.with(AppUtils.getAppContext()).load(url).centerCrop().crossFade(0).placeholder(R.drawable.touxiang).error(R.drawable.touxiang).priority(Priority.LOW).dontAnimate().into(iv);
    }

    public static void loadImageNormal(String url, ImageView iv, int defaultIcon) {
        loadImageWithPriority(url, iv, defaultIcon, Priority.NORMAL);
    }

    public static void loadImageNoAnimate(String url, ImageView iv, int errorDefault, Priority priority) {
        // Same options as loadImageWithPriority but with no centreCrop call, so no crop is
        // requested here.
        Glide.with(AppUtils.getAppContext()).load(url).dontAnimate().error(errorDefault).priority(priority).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).into(iv);
    }

    public static void loadUserAvatarBitmap(String url, ImageView iv) {
        // Joins the relative avatar path to the server prefix and uses img120 as the failure
        // image; loadUserAvatarBitmapUrl does exactly the same.
        loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user" + url, iv, R.drawable.img120, Priority.LOW);
    }

    public static void loadImageNormalPriority(String url, ImageView iv, int placeholder) {
        loadImageNoAnimate(url, iv, placeholder, Priority.NORMAL);
    }

    public static void loadImageToTarget(String url, ImageView iv, int errorIcon, Priority priority) {
        // The tagged target stores the request under its own view tag id, which leaves setTag free
        // for callers. crossFade(150) fades the image in over 150 ms.
        Glide.with(AppUtils.getAppContext()).load(url).centerCrop().priority(priority).crossFade(150).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).error(errorIcon).into(new TaggedImageViewTarget(iv));
    }

    public static void loadUserAvatarUrl(String url, ImageView iv) {
        // Same prefixing as loadUserAvatarBitmap, but failure shows the touxiang avatar drawable.
        loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user" + url, iv, R.drawable.touxiang, Priority.LOW);
    }

    public static void loadImageNormalCenter(String url, ImageView iv, int errorDefault) {
        Glide.with(AppUtils.getAppContext()).load(url).dontAnimate().error(errorDefault).priority(Priority.NORMAL).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).centerCrop().into(iv);
    }

    public static void loadUserAvatarBitmapUrl(String url, ImageView iv) {
        loadImageWithPriority(ServerConfig.getBaseUrl() + "Data/attachment/user" + url, iv, R.drawable.img120, Priority.LOW);
    }

    public static void loadImageHighPriority(String url, ImageView iv, int errorDefault) {
        Glide.with(AppUtils.getAppContext()).load(url).centerCrop().dontAnimate().priority(Priority.HIGH).error(errorDefault).placeholder(new ColorDrawable(Color.parseColor("#e6e6e6"))).into(iv);
    }

    public static void loadAvatarNormal(String url, ImageView iv) {
        // Avatar variant that goes through the tagged target, so it gets the 150 ms fade and
        // img120 on failure.
        loadImageToTarget(url, iv, R.drawable.img120, Priority.NORMAL);
    }

    public static void loadBlurredImage(String url, ImageView iv, int errorDefault) {
        // Applies BlurTransformation with 30.0f and no crop.
        Glide.with(AppUtils.getAppContext()).load(url).error(errorDefault).transform(new BitmapTransformation[]{new BlurTransformation(AppUtils.getAppContext(), 30.0f)}).into(iv);
    }
}
