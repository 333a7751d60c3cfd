/*
 * Loads images into image views with a memory cache of soft references keyed by path. displayImage
 * serves a cached bitmap at once while one is still held, and otherwise clears the view and starts
 * an ImageLoadThread with the paths, rescale flag and callback; putCache stores results.
 * decodeSampledBitmap reads a file twice, first for its size and then to decode it shrunk by a
 * power of two.
 */
package com.tortetec.youyoujourney.images;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class BitmapCache extends Activity{
	
	public Handler handler = new Handler();
	public final String tag = getClass().getSimpleName();
	private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();
	
	public Bitmap decodeSampledBitmap(String path) throws IOException{
		// The first pass decodes only the bounds, so no pixels are allocated; the stream is closed
		// and a new one opened for the real decode.
		BufferedInputStream buf = new BufferedInputStream(new FileInputStream(new File(path)));
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(buf, null, options);
		buf.close();
		int imageSample = 256;
		int powerOf2 = 0;
		// halve the size until both sides fit into imageSample
		while((options.outWidth >> powerOf2 > imageSample) || 
			  (options.outHeight >> powerOf2 > imageSample)){
			powerOf2++;
		}
		BufferedInputStream buf1 = new BufferedInputStream(new FileInputStream(new File(path)));
		// Example: a 1000x600 image needs two halvings (500x300, then 250x150), so powerOf2 is 2
		// and inSampleSize is 4.
		options.inSampleSize = (int)Math.pow(2.0D, powerOf2);
		options.inJustDecodeBounds = false;
		try{
			return BitmapFactory.decodeStream(buf1, null, options);
		}finally{
			buf1.close();
		}
	}
	
	public void displayImage(ImageView imageView, String thumbnailPath, String filePath, ImageLoadCallback callback) {
		if(TextUtils.isEmpty(thumbnailPath) && TextUtils.isEmpty(filePath)){
			Log.e(tag, "no paths pass in");
			return;
		}
		boolean needRescale = true;
		String actualPath = "";
		// A thumbnail path wins and is marked for rescaling; a file path alone is used without
		// rescaling.
		if(!TextUtils.isEmpty(thumbnailPath)){
			actualPath = thumbnailPath;
		}else if(!TextUtils.isEmpty(filePath)){
			actualPath = filePath;
			needRescale = false;
		}else{
			return;
		}
		if(cache.containsKey(actualPath)){
			SoftReference<Bitmap> softReference = cache.get(actualPath);
			Bitmap bitmap = softReference.get();
			// A soft reference can be cleared by the garbage collector, so a null bitmap falls
			// through to a fresh load.
			if(bitmap != null){
				if(callback != null)
					callback.onLoaded(imageView, bitmap, filePath);
				imageView.setImageBitmap(bitmap);
				Log.d(tag, "hit cache");
				return;
			}
		}
		// Clears the view first so the previous image does not stay visible while the thread
		// loads.
		imageView.setImageBitmap(null);
		(new ImageLoadThread(this, needRescale, thumbnailPath, filePath, actualPath, callback, imageView)).start();
	}

	public void putCache(String path, Bitmap bitmap){
		// Empty paths and null bitmaps are not stored.
		if(!TextUtils.isEmpty(path) && bitmap != null)
			cache.put(path, new SoftReference<Bitmap>(bitmap));
	}
	
}
