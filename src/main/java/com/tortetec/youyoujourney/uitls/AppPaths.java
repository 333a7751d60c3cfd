/*
 * Collects fixed storage locations under the external storage root. Every entry is a string built
 * once, when the interface is first initialized, so a later change of storage root is not picked
 * up during the process. The APK files and the user icon path are built from apkDir and imagesDir,
 * so moving either directory moves the files under it. CrashHandler writes its crash files into
 * crashDir.
 */
package com.tortetec.youyoujourney.uitls;

import android.os.Environment;

public abstract interface AppPaths
{
  public static final String apkDir = Environment.getExternalStorageDirectory() + "/examplecorp/download/apk";
  public static final String apkFilePath = apkDir + "/update.apk";
  public static final String cacheDir = Environment.getExternalStorageDirectory() + "/examplecorp/cache";
  public static final String cacheImagesDir = Environment.getExternalStorageDirectory() + "/examplecorp/cache/images";
  public static final String crashDir = Environment.getExternalStorageDirectory() + "/examplecorp/crash";
  public static final String downloadDir = Environment.getExternalStorageDirectory() + "/examplecorp/download";
  public static final String imagesDir = Environment.getExternalStorageDirectory() + "/examplecorp/images";
  public static final String pengyouApkPath = apkDir + "/pengyou.apk";
  public static final String pengyouDir = Environment.getExternalStorageDirectory() + "/examplecorp/download/pengyou";
  /**
   * One fixed file name, so each newly saved icon replaces the previous one at the same path.
   */
  public static final String userIconPath = imagesDir + "/user_change_icon_path.JPEG";
  public static final String voiceDir = Environment.getExternalStorageDirectory() + "/examplecorp/download/voice";
}
