/*
 * Turns ImageLoadService messages into toasts and notification updates on the handler's looper
 * thread. The holder's service field supplies the shared builder and notification manager, so both
 * must be set before a message arrives. Success and failure post an auto-cancelling notification
 * with sound and vibration. Progress posts a notification that a clear-all leaves in place.
 */
package com.tortetec.youyoujourney.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tortetec.youyoujourney.uitls.ToastUtils;

/**
 * Notification updates for ImageLoadService. msg.obj must be an ObjectHolder whose context is a Context.
 */
class LoadImageHandler extends Handler {
    @Override
    public void handleMessage(Message msg) {
        ObjectHolder objectHolder = (ObjectHolder) msg.obj;
        String message = objectHolder.msg;
        // The holder's context is typed only by its generic parameter, so a value that is not a
        // Context fails this cast at runtime.
        Context context = (Context) objectHolder.context;
        switch (msg.what) {
            // load success
            case ImageLoadService.LOAD_SUCCESS:
                ToastUtils.showShortToast(context, message);
                objectHolder.service.builder.setContentTitle(objectHolder.msg);
                objectHolder.service.builder.setProgress(100, 100, false);
                Notification notification = objectHolder.service.builder.build();
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                notification.defaults |= Notification.DEFAULT_SOUND;
                notification.defaults |= Notification.DEFAULT_VIBRATE;

                // Tapping the success notification opens an image picker. FLAG_ACTIVITY_NEW_TASK
                // is needed because the activity is started from a service context rather than
                // from an activity.
                Intent i = new Intent(Intent.ACTION_PICK);
                i.setType("image/*");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent notificationIntent = PendingIntent.getActivity(objectHolder.service,
                        0, i, 0);
                notification.contentIntent = notificationIntent;
                // 刷新图库
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The scan targets the external storage root rather than the downloaded file,
                // because the holder carries no file path.
                intent.setData(Uri.fromFile(Environment
                        .getExternalStorageDirectory()));
                objectHolder.service.sendBroadcast(intent);

                // All three cases use id IMAELOAD, so each update replaces the previous notification
                // instead of adding a new one.
                objectHolder.service.downloadNM.notify(ImageLoadService.IMAELOAD, notification);
                break;
            // load failed
            case ImageLoadService.LOAD_FAILD:
                ToastUtils.showBottomShortToast(context, message);
                objectHolder.service.builder.setContentTitle(message);
                // Progress is reset to 0, so a failure never shows a bar still filled from earlier
                // updates.
                objectHolder.service.builder.setProgress(100, 0, false);
                Notification notification1 = objectHolder.service.builder.build();
                notification1.flags = Notification.FLAG_AUTO_CANCEL;
                notification1.defaults |= Notification.DEFAULT_SOUND;
                notification1.defaults |= Notification.DEFAULT_VIBRATE;
                objectHolder.service.downloadNM.notify(ImageLoadService.IMAELOAD, notification1);
                break;
            // progress update
            case ImageLoadService.PROGRESS:
                objectHolder.service.builder.setContentTitle(objectHolder.msg);
                objectHolder.service.builder.setProgress(100, objectHolder.progress, false);
                Notification notification2 = objectHolder.service.builder.build();
                // Assigning flags replaces the ones the builder set. FLAG_NO_CLEAR keeps the
                // notification through a clear-all while the download runs.
                notification2.flags = Notification.FLAG_NO_CLEAR;
                objectHolder.service.downloadNM.notify(ImageLoadService.IMAELOAD, notification2);
                break;
        }
    }
}
