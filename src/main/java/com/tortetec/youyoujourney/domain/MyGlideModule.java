/*
 * Configures Glide as it starts up. applyOptions sets the view tag key, a 16-bit decode format, a
 * bitmap pool and a fixed-size disk cache under the app's external cache directory.
 * registerComponents then empties both the memory cache and the disk cache.
 */
package com.tortetec.youyoujourney.domain;

import com.tortetec.youyoujourney.R;
import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.GlideModule;
import com.bumptech.glide.request.target.ViewTarget;

import java.io.File;

/**
 * glide设置自定义缓存
 */
public class MyGlideModule implements GlideModule {
    @Override
    public void applyOptions(final Context context, GlideBuilder builder) {
        // 资源id作为Glide的view tag键
        ViewTarget.setTagId(R.id.glide_tag_id);
        // RGB_565 uses two bytes per pixel instead of four, at the cost of alpha and some colour
        // depth.
        builder.setDecodeFormat(DecodeFormat.PREFER_RGB_565);
        //设置glide的内存大小
        builder.setBitmapPool(new LruBitmapPool(new MemorySizeCalculator(context).getBitmapPoolSize()));
        //设置磁盘缓存路径和大小
        builder.setDiskCache(new DiskCache.Factory() {
            @Override
            public DiskCache build() {
                // Glide calls build when it first needs the disk cache, so the directory is
                // created at that point rather than during applyOptions.
                File file = new File(context.getExternalCacheDir(),"py_image_cache");
                file.mkdirs();
                // 250 * 1024 * 1024 = 262,144,000 bytes.
                return DiskLruCacheWrapper.get(file, 250 * 1024 * 1024);
            }
        });
    }

    @Override
    public void registerComponents(Context context, final Glide glide) {
        // 清除内存缓存，磁盘缓存在单独线程中清除
        glide.clearMemory();
        new Thread() {
            @Override
            public void run() {
                // Glide requires clearDiskCache to run off the main thread, hence the separate
                // thread; clearMemory above runs on the calling thread.
                glide.clearDiskCache();
            }
        }.start();
    }
}
