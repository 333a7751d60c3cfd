/*
 * Turns stored image paths into URLs and loads them into ImageViews through ImageLoader2 or Glide,
 * passing img120 to each loader. It also decodes local files scaled toward a target size. The
 * avatar and background helpers read the current user's data, and the display overloads differ
 * only in whether a fixed size with center crop is applied.
 */
package com.tortetec.youyoujourney.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppUtils;
import com.tortetec.youyoujourney.uitls.ImageLoader2;
import com.tortetec.youyoujourney.uitls.SharedPrefs;
import com.tortetec.youyoujourney.uitls.StorageUtils;

/**
 * 旧界面使用的图片显示工具，经 Glide 加载
 */
public class BitmapUtils {

    /**
     * 服务端返回的相对路径补全为图片地址；本地路径与完整地址原样返回
     */
    public static String getImageUrl(String path) {
        // E.g. "/a.jpg" becomes the base URL plus "Data/attachment/user/a.jpg"; null, empty,
        // anything starting with http, or any path containing storage comes back unchanged.
        if (TextUtils.isEmpty(path) || path.startsWith("http") || path.contains("storage")) {
            return path;
        }
        return ServerConfig.getBaseUrl() + "Data/attachment/user" + path;
    }

    public static void display(ImageView imageView, String path) {
        ImageLoader2.loadImageNormal(getImageUrl(path), imageView, R.drawable.img120);
    }

    public static void display(ImageView imageView, String path, int width, int height) {
        Glide.with(AppUtils.getAppContext()).load(getImageUrl(path)).override(width, height)
                .centerCrop().placeholder(R.drawable.img120).error(R.drawable.img120).into(imageView);
    }

    public static void displayImage(ImageView imageView, String path) {
        display(imageView, path);
    }

    public static void loadImage(ImageView imageView, String path, int width, int height) {
        display(imageView, path, width, height);
    }

    /** 当前用户头像 */
    public static void displayAvatar(ImageView imageView) {
        ImageLoader2.loadUserAvatar(imageView);
    }

    public static void loadAvatar(ImageView imageView) {
        ImageLoader2.loadUserAvatar(imageView);
    }

    /** 当前用户主页背景 */
    public static void displayBackground(ImageView imageView) {
        // An unset key gives an empty path, which getImageUrl passes through unchanged.
        display(imageView, SharedPrefs.getStringPref("user_background", ""));
    }

    /**
     * 按目标尺寸采样解码本地图片
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size into options, with no pixels, so
        // calculateInSampleSize can pick a factor from the real dimensions.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = StorageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
