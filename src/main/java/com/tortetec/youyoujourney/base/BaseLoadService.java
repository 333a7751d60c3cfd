/*
 * Download base that runs on the IntentService worker thread. For each intent it reads the
 * "loadUrl" extra and makes sure the download directory exists. It then asks the subclass for a
 * file name and replaces any existing file of that name with an empty one. Finally it hands the
 * URL and file to the subclass's downLoadFile. A missing URL or file name throws
 * IllegalArgumentException.
 */
package com.tortetec.youyoujourney.base;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.tortetec.youyoujourney.uitls.AppPaths;

import java.io.File;
import java.io.IOException;

/**
 * 下载文件基础类
 * 使用方法:{@link #downLoadFile(String, File)}
 */
public abstract class BaseLoadService extends IntentService {
    private String mLoadUrl;

    public BaseLoadService(String name) {
        super(name);
    }
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The URL is looked up through the extras bundle first, then through getStringExtra with
        // the same key.
        mLoadUrl = intent.getExtras().getString("loadUrl");
        if (TextUtils.isEmpty(mLoadUrl)) {
            mLoadUrl=intent.getStringExtra("loadUrl");
            if (TextUtils.isEmpty(mLoadUrl)) {
                throw new IllegalArgumentException("未传入下载地址");
            }
        }
        File appDir = new File(AppPaths.downloadDir);
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        String fileName = setFileName();
        if (TextUtils.isEmpty(fileName)) {
            throw new IllegalArgumentException("未设置文件名称");
        }
        File file = new File(appDir, fileName);
        // Deleting first means each download starts from an empty file instead of writing over old
        // content.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            // A failed create is only logged; downLoadFile still receives the file.
            e.printStackTrace();
        }
        downLoadFile(mLoadUrl, file);
    }

    /**
     * 会在downLoadFile()前执行
     * 返回保存文件的文件名,可以携带路径前缀(相对于默认保存目录)
     * 例如:serviceDir/test.mp3
     * 会保存在appDir/serviceDir/test.mp3文件中,默认保存在appDir目录下
     *
     * @return 文件名称
     * @see #downLoadFile(String, File)
     */
    public abstract String setFileName();


    /**
     * 下载文件
     * 通过setFileName()设置文件名称
     *
     * @param loadUrl      下载文件地址（通过onHandleIntent()中的Intent传递）
     * @param loadFileName 下载文件（自动根据setFileName()构建）
     */
    public abstract void downLoadFile(String loadUrl, File loadFileName);

}
