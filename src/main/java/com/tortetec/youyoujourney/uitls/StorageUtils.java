/*
 * Static file and bitmap helpers for app storage. They pick a root under external storage or the
 * internal cache, create directories, save bitmaps as JPEG, and copy, delete and size files. They
 * also read EXIF rotation and compute a decode sample size. Many paths hang off the AppPaths
 * image, crash and cache directories, with rootDir fixed to the images folder when the class
 * loads. Failures are mostly printed or logged and turned into false, null or the unchanged input
 * rather than thrown, so callers must check return values.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StorageUtils {
    public static final String rootDir = AppPaths.imagesDir;

    /**
     * The options must already hold outWidth and outHeight, as after a bounds-only decode. The
     * result is the larger of the rounded height and width ratios, or 1 when the image fits.
     * Example: 4000x3000 into 1000x1000 gives width ratio 4 and height ratio 3, so 4. Rounding
     * means 1400 px into 1000 gives 1, while 1600 gives 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int heightRatio = Math.round(((float) height) * 1.0f / reqHeight);
            inSampleSize = Math.round(((float) width) * 1.0f / reqWidth);
            if (heightRatio > inSampleSize) {
                inSampleSize = heightRatio;
            }
        }
        return inSampleSize;
    }

    /**
     * Returns the input unchanged for 0 degrees or null. Otherwise it builds a copy rotated about
     * the centre and recycles the original, so callers must use only the returned bitmap
     * afterwards.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int degrees) {
        if (degrees != 0 && bitmap != null) {
            Bitmap old = bitmap;
            Matrix m = new Matrix();
            m.setRotate((float) degrees, (float) (bitmap.getWidth() / 2), (float) (bitmap.getHeight() / 2));
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (old != null) {
                old.recycle();
            }
        }
        return bitmap;
    }

    /**
     * With no scheme or a file scheme, the URI path is used. For a content scheme, the _data
     * column of the first row is read. Any other scheme, a null URI, a null or empty cursor, or a
     * missing column gives null.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                path = uri.getPath();
            } else if ("file".equals(scheme)) {
                path = uri.getPath();
            } else if ("content".equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex("_data");
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }

    /**
     * Builds root + dirName + separator, rooted at the external "tortetec" folder when storage is
     * mounted, else at the internal cache. Returns null if the directory cannot be created.
     */
    public static String getDirPath(String dirName) {
        StringBuilder sb = new StringBuilder();
        if (isSdCardMounted()) {
            sb.append(getSdRootPath());
        } else {
            sb.append(getInternalCachePath());
        }
        // For "download" with storage mounted, this gives <external root>/tortetec/download/,
        // ending in a separator so names can be appended.
        sb.append(dirName).append(File.separator);
        String path = sb.toString();
        if (createDirectory(path)) {
            return path;
        }
        return null;
    }

    /**
     * Writes rootDir/filename.JPEG at quality 100 and replaces any existing file. createSdDir("")
     * first ensures rootDir, but only creates it when external storage is mounted. IO errors are
     * printed and swallowed, so the caller gets no failure signal.
     */
    public static void saveBitmapAsJpeg(Bitmap bitmap, String filename) {
        try {
            if (!isSdFileExists("")) {
                createSdDir("");
            }
            File file = new File(rootDir, filename + ".JPEG");
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    public static void deleteFiles(ArrayList<String> filePaths) {
        // An empty list, as judged by CommonUtils.isCollectionEmpty, does nothing. Each path goes
        // through deleteFilePath, and its result is dropped.
        if (!CommonUtils.isCollectionEmpty(filePaths)) {
            for (String filePath : filePaths) {
                deleteFilePath(filePath);
            }
        }
    }

    public static boolean isSdCardMounted() {
        // Matches only the plain mounted state, so a read-only mount counts as not mounted.
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * Null is ignored and close errors are logged, so the result is true in every case.
     */
    public static boolean closeStream(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                AppLog.logException(e);
            }
        }
        return true;
    }

    /**
     * For a directory, the children are removed recursively but the directory itself is kept. The
     * result turns false only when an exception is thrown here; the results of delete and of the
     * recursive calls are not checked.
     */
    public static boolean deleteFile(File file) {
        boolean success = true;
        if (file != null) {
            try {
                if (0 != file.length()) {
                    if (file.isDirectory()) {
                        File[] files = file.listFiles();
                        if (!(files == null || files.length == 0)) {
                            for (File f : files) {
                                deleteFile(f);
                            }
                        }
                    } else {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                success = false;
            }
        }
        return success;
    }

    /**
     * Copies in 4 KB chunks and returns true only after reaching the end of the stream. With
     * external storage not mounted, it writes nothing and returns false. Both streams are closed
     * in finally, and closing the buffered input also closes the caller's stream.
     */
    public static boolean writeStreamToFile(InputStream input, String path) {
        boolean written = false;
        if (isSdCardMounted()) {
            BufferedInputStream bis = null;
            BufferedOutputStream bos = null;
            try {
                bis = new BufferedInputStream(input);
                bos = new BufferedOutputStream(new FileOutputStream(new File(path)));
                byte[] buffer = new byte[4096];
                while (true) {
                    int count = bis.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    bos.write(buffer, 0, count);
                    bos.flush();
                }
                written = true;
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bis != null) {
                    try {
                        bis.close();
                    } catch (IOException ioEx) {
                        ioEx.printStackTrace();
                    }
                }
                if (bos != null) {
                    try {
                        bos.close();
                    } catch (IOException ioEx2) {
                        ioEx2.printStackTrace();
                    }
                }
            }
        } else {
            AppLog.debug("sd does not exist");
        }
        return written;
    }

    public static String getCachePath() {
        // Uses the external app cache when storage is mounted, else the internal cache. The
        // absolute path has no trailing separator, unlike getInternalCachePath.
        return isSdCardMounted() ? AppUtils.getAppContext().getExternalCacheDir().getAbsolutePath() : AppUtils.getAppContext().getCacheDir().getAbsolutePath();
    }

    /**
     * Same JPEG write as saveBitmapAsJpeg, but to a full caller path with no directory creation,
     * so a missing parent folder ends in a printed FileNotFoundException.
     */
    public static void saveBitmapToPath(Bitmap bitmap, String filepath) {
        try {
            File file = new File(filepath);
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * True when the path is already a directory or mkdirs creates it. A regular file already at
     * the path makes mkdirs fail, which gives false.
     */
    public static boolean createDirectory(String directory) {
        File dir = new File(directory);
        if (dir.exists() && dir.isDirectory()) {
            return true;
        }
        return dir.mkdirs();
    }

    public static String getDownloadPath() {
        return getDirPath("download");
    }

    /**
     * A null or empty path counts as already deleted and returns true.
     */
    public static boolean deleteFilePath(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return true;
        }
        return deleteFile(new File(filePath));
    }

    /**
     * Returns false when the source is missing or any exception occurs during the copy; the return
     * inside catch still runs finally, closing both streams. The source is deleted only after a
     * completed copy with isMove set, and that delete's result is ignored. An existing target is
     * overwritten.
     */
    public static boolean copy(String sourcePath, String targetPath, boolean isMove) {
        boolean res = false;
        File src = new File(sourcePath);
        if (src.exists()) {
            File dst = new File(targetPath);
            FileInputStream fis = null;
            FileOutputStream fos = null;
            try {
                fis = new FileInputStream(src);
                fos = new FileOutputStream(dst);
                byte[] buf = new byte[1024];
                while (true) {
                    int count = fis.read(buf);
                    if (count == -1) {
                        break;
                    }
                    fos.write(buf, 0, count);
                    fos.flush();
                }
            } catch (Exception e) {
                AppLog.logException(e);
                return res;
            } finally {
                closeStream(fis);
                closeStream(fos);
            }
            if (isMove) {
                src.delete();
            }
            res = true;
        }
        return res;
    }

    /**
     * Returns the File for rootDir + dirName whether or not it was created. No separator is added
     * between the two. mkdirs runs only when external storage is mounted, and its result is only
     * logged.
     */
    public static File createSdDir(String dirName) {
        File dir = new File(rootDir + dirName);
        if (Environment.getExternalStorageState().equals("mounted")) {
            AppLog.info("createSDDir:" + dir.getAbsolutePath());
            AppLog.info("createSDDir:" + dir.mkdirs());
        }
        return dir;
    }

    public static String getSdRootPath() {
        // Gives <external root>/tortetec/ with a trailing separator so getDirPath can append a
        // name directly.
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "tortetec" + File.separator;
    }

    public static String getInternalCachePath() {
        File cacheDir = AppUtils.getAppContext().getCacheDir();
        // Returns null when the context has no cache directory. Otherwise the path ends with / so
        // names can be appended.
        if (cacheDir == null) {
            return null;
        }
        return cacheDir.getAbsolutePath() + "/";
    }

    /**
     * Checks rootDir + filename with no separator added, so the name must carry its own leading
     * separator. An empty name tests rootDir itself.
     */
    public static boolean isSdFileExists(String filename) {
        File file = new File(rootDir + filename);
        file.isFile();
        return file.exists();
    }

    /**
     * Only ensures the crash directory. When external storage is not mounted, it returns false
     * without trying.
     */
    public static boolean createAppDir() {
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return false;
        }
        File dir = new File(AppPaths.crashDir);
        if (dir.exists()) {
            return true;
        }
        return dir.mkdirs();
    }

    public static boolean isFilePathExists(String filePath) {
        return TextUtils.isEmpty(filePath) ? false : new File(filePath).exists();
    }

    /**
     * Deletes only a regular file at rootDir + filename; directories and missing files are left
     * alone.
     */
    public static void deleteSdFile(String filename) {
        File file = new File(rootDir + filename);
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }

    /**
     * Any exception, such as the NullPointerException from a null path, is swallowed and reported
     * as false.
     */
    public static boolean fileExists(String filePath) {
        boolean exists = false;
        try {
            if (new File(filePath).exists()) {
                exists = true;
            }
        } catch (Exception e) {
        }
        return exists;
    }

    public static String getJpegPath(String imgname) {
        // Unlike the other rootDir helpers, this puts a / between rootDir and the name. The name a
        // gives rootDir/a.JPEG, the same file that saveBitmapAsJpeg writes.
        return rootDir + "/" + imgname + ".JPEG";
    }

    /**
     * Maps EXIF orientation 3, 6 and 8 to 180, 90 and 270 degrees. A missing tag reads as 1, and
     * any other value or an unreadable file gives 0, in the form rotateBitmap takes.
     */
    public static int getImageRotation(String filePath) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(filePath);
            int currentOrientation = exifInterface.getAttributeInt("Orientation", 1);
            AppLog.debug("the current orientation:" + currentOrientation);
            switch (currentOrientation) {
                case 3:
                    return 180;
                case 6:
                    return 90;
                case 8:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return degree;
        }
    }

    /**
     * 图片目录（不存在时创建）
     */
    public static String getImageDir() {
        // The absolute path is returned even if mkdirs fails, and it has no trailing separator.
        File dir = new File(AppPaths.imagesDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getPhotoDirPath() {
        return getImageDir();
    }

    /**
     * 目录（或文件）的总字节数
     */
    public static long getCacheSize(String path) {
        return sizeOf(new File(path));
    }

    /**
     * Sums file lengths recursively. A null or missing path counts 0, and a directory whose
     * listing is null adds nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += sizeOf(f);
            }
        }
        return size;
    }

    /**
     * 删除目录下的全部文件（保留目录本身），成功返回 true
     */
    public static boolean FileDel(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            return true;
        }
        boolean ok = true;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // A subdirectory is emptied first, since File.delete fails on a non-empty
                    // directory, and the && skips deleting it when emptying failed. Once any entry
                    // fails, ok stays false, but the loop keeps going.
                    ok &= FileDel(f.getAbsolutePath()) && f.delete();
                } else {
                    ok &= f.delete();
                }
            }
        }
        return ok;
    }

    /**
     * Unlike the File overload, this removes only the named entry, without recursion, and returns
     * File.delete's result.
     */
    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    /**
     * 数据缓存文件：缓存目录下以 key 的 md5 命名
     */
    public static File getCacheFile(String key) {
        // String.valueOf turns a null key into the text "null", so a null key always maps to the
        // same cache file.
        return new File(AppPaths.cacheDir, CommonUtils.md5(String.valueOf(key)));
    }

    /**
     * 确保文件的父目录与文件本身存在
     */
    public static File prepareFile(File file) {
        // Creation errors are printed, and the same File is returned either way, so it may still
        // not exist.
        try {
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

    /**
     * 把图片复制到图片目录（以时间命名），返回新路径；失败时返回原路径
     */
    public static String copyImage(Context context, String sourcePath) {
        // The target name is the current time in milliseconds plus the source extension: a source
        // ending pic.png copied at time t gives <imageDir>/t.png. If the copy fails, the original
        // path comes back.
        String target = getImageDir() + "/" + System.currentTimeMillis() + getImageExtensionOf(sourcePath);
        return copy(sourcePath, target, false) ? target : sourcePath;
    }

    private static String getImageExtensionOf(String path) {
        // A dot counts only when it comes after the last /. So a/b.c/photo yields .jpg rather than
        // .c/photo, and a null path also yields .jpg.
        int dot = path == null ? -1 : path.lastIndexOf('.');
        return dot >= 0 && dot > path.lastIndexOf('/') ? path.substring(dot) : ".jpg";
    }
}
