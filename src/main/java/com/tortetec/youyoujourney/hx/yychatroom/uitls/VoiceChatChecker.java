/*
 * Reports whether external storage is mounted read-write; a read-only, removed or unmounted card
 * gives false.
 */
package com.tortetec.youyoujourney.hx.yychatroom.uitls;

import android.os.Environment;

/**
 * 录制语音前的检查：需要可写的外部存储（录音文件保存在其中）
 */
public class VoiceChatChecker {

    public static boolean isAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
