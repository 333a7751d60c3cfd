/*
 * Saves the shown image into the pengyou folder. Glide supplies the downloaded or cached file,
 * which is copied under a name built from the URL's MD5 plus the cached file's extension. The
 * outcome text then goes to activity.showResult.
 */
package com.tortetec.youyoujourney.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.tortetec.youyoujourney.uitls.AppPaths;
import com.tortetec.youyoujourney.uitls.CommonUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;

import java.io.File;
import java.util.concurrent.ExecutionException;

class SaveImageTask implements Runnable{
	
	final ShowBigImageActivity activity;
	final ImageView imageView;
	final String imageUrl;
	SaveImageTask(ShowBigImageActivity activity,String imageUrl,ImageView imageView){
		this.activity = activity;
		this.imageUrl = imageUrl;
		this.imageView = imageView;
	}

	@Override
	public void run() {
		// get() blocks until the download finishes, so run() must not be called on the main
		// thread.
		final FutureTarget<File> future = Glide.with(activity).load(imageUrl).downloadOnly(imageView.getMeasuredWidth(), imageView.getMeasuredHeight());
		// 获取到缓存图片的地址
         try {
			String cachePath = future.get().getAbsolutePath();
			
			// The same URL always maps to the same file name, so saving an image twice targets one
			// path.
			activity.savedImagePath = AppPaths.pengyouDir + "/" + CommonUtils.md5(imageUrl) + CommonUtils.getImageExtension(cachePath);
			StorageUtils.copy(cachePath, activity.savedImagePath, false);
			activity.showResult("　图片已保存　\r\n(相册>pengyou)");
		} catch (InterruptedException e) {
			e.printStackTrace();
			// The interrupted and failed-download cases both report the same network-failure text.
			activity.showResult("网络异常，保存失败");
		} catch (ExecutionException e) {
			e.printStackTrace();
			activity.showResult("网络异常，保存失败");
		}
         
	}
	
}
