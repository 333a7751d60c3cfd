/*
 * Downloads an image to a file and reports its progress through a notification and toasts.
 * downLoadFile streams the HTTP body into the file and posts PROGRESS, LOAD_SUCCESS or LOAD_FAILD
 * messages to the static LoadImageHandler. Each message carries this service, so the handler can
 * reach its builder and notification manager. onStart must have set up the builder and manager
 * before the handler processes a message. onDestroy drops any messages still queued.
 */
package com.tortetec.youyoujourney.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.support.v4.app.NotificationCompat;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.base.BaseLoadService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class ImageLoadService extends BaseLoadService {

	/**
	 * These are the Message.what codes that LoadImageHandler switches on, and the three values
	 * must stay distinct.
	 */
	static final int LOAD_SUCCESS = 0;

	static final int LOAD_FAILD = 1;

	static final int IMAELOAD = 15;

	static final int PROGRESS = 3;

	public NotificationManager downloadNM;

	private Notification notification;

    public NotificationCompat.Builder builder ;

    /**
     * The handler is static, so one handler serves all instances. Its no-argument constructor
     * binds it to the looper of the thread that first initialises this class.
     */
    private static LoadImageHandler handler = new LoadImageHandler();

    public ImageLoadService() {
		super("image-load");
	}

	public ImageLoadService(String name) {
		super(name);
	}

	@Override
	public void downLoadFile(String urlStr, File file) {
		try {
			URL url = new URL(urlStr);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(5000);
			conn.setRequestMethod("GET");
			// Any other status code falls through without posting either a success or a failure
			// message.
			if ((200 == conn.getResponseCode())) {
				int contentLength = conn.getContentLength();
				InputStream is = conn.getInputStream();
				FileOutputStream fos = null;
				try {
					fos = new FileOutputStream(file);
					byte[] buffer = new byte[1024];
					int len = 0;
					int totolLength = 0;
					while (-1 != (len = is.read(buffer))) {
						totolLength += len;
						fos.write(buffer, 0, len);
						// getContentLength returns -1 when the length is unknown, and then no
						// progress is posted. For example, 2048 bytes read out of 8192 gives
						// (2048/8192)*100 = 25. A message is sent for every read, so several
						// updates can carry the same percent.
						if (contentLength > 0) {
							publishProgress((int) (((float) totolLength / contentLength) * 100));
						}
					}
				} finally {
					if (fos != null) {
						fos.close();
					}
					is.close();
					conn.disconnect();
				}
				// Success is posted only after the streams are closed, so the file is complete
				// when the handler reports it.
				if (handler != null) {
                    Message msg = handler.obtainMessage();
                    msg.obj = new ObjectHolder<>(this, "图片下载完成", this, 100, this);
					msg.what = LOAD_SUCCESS;
					handler.sendMessage(msg);
				}
            }

		} catch (MalformedURLException e) {
			e.printStackTrace();
			if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = new ObjectHolder<>(this, "图片下载失败", this, 0, this);
                msg.what = LOAD_FAILD;
				handler.sendMessage(msg);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (handler != null) {
                Message msg = handler.obtainMessage();
                msg.obj = new ObjectHolder<>(this, "图片下载失败", this, 0, this);
                msg.what = LOAD_FAILD;
                handler.sendMessage(msg);

            }
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Clears queued updates so none reach the notification after the service is gone. Because
		// the handler is shared, this also drops messages posted by any other instance.
		if (handler != null) {
			handler.removeMessages(LOAD_FAILD);
			handler.removeMessages(LOAD_SUCCESS);
			handler.removeMessages(PROGRESS);
		}
	}

    private void publishProgress(int progress) {

        if (handler != null) {
            Message msg = handler.obtainMessage();
            msg.what = PROGRESS;
            msg.obj = new ObjectHolder<>(this, "图片正在下载", this, progress, this);
            handler.sendMessage(msg);
        }
    }

	@Override
	public String setFileName() {
		return System.currentTimeMillis() + ".png";
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		downloadNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		builder = new NotificationCompat.Builder(this);
		builder.setSmallIcon(R.drawable.icon);
		builder.setLargeIcon(BitmapFactory.decodeResource(getResources(),
				R.drawable.icon));
		notification = builder.build();
		builder.setProgress(100, 0, false);
	}

}
