/*
 * Shrinks photos into new JPEG files inside a cache folder on external storage. compress() and
 * compressScaled() pick target dimensions and a size budget in KB from the source's bounds and
 * aspect ratio. compressToFile() then decodes a subsampled bitmap, rotates it by the EXIF angle,
 * and hands it to saveBitmap(), which steps JPEG quality down until the output fits or a quality
 * floor is reached. One shared instance holds the cache directory resolved on the first
 * getInstance(); if that directory could not be created, both compress methods return null. Output
 * file names join the current time in milliseconds with a random number.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor2 {

    /**
     * Created on the first getInstance(); later calls ignore their Context and return that first
     * instance.
     */
    private static volatile ImageCompressor2 instance;

    /**
     * 压缩后图片的缓存目录
     */
    private final File cacheDir;

    private int quality = 3;

    private ImageCompressor2(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    /**
     * Name of the subfolder created under the app's external cache directory to hold the output
     * files.
     */
    private static String diskCacheDirName = "luban_disk_cache";

    ///////////////////////////////////////////////////////////////////////////
    // private method
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 按指定角度旋转图片
     */
    private static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // For 90 or 270 degrees, the result's width and height are swapped relative to the source.
        matrix.postRotate(angle);
        // 创建新的图片
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }

    /**
     * 将加载的图片缩放为目标大小
     */
    private Bitmap decodeSampledBitmap(String pathName,
                                       int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();

        // 首先不加载图片,仅获取图片尺寸
        options.inJustDecodeBounds = true;

        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        BitmapFactory.decodeFile(pathName, options);

        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            // 取实际宽高的一半
            final int heightRatio = height / 2;
            final int widthRatio = width / 2;
            // 宽和高都仍大于目标宽高时，inSampleSize翻倍
            while ((heightRatio / inSampleSize) > reqHeight && (widthRatio / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;

        // 缩放
        int heightRatio = (int) Math.ceil(options.outHeight / (float) reqHeight);
        int widthRatio = (int) Math.ceil(options.outWidth / (float) reqWidth);
        // The value finally used is the larger rounded-up ratio of source size to target size when
        // either ratio exceeds 1; for example, 4000x3000 toward 1000x750 gives ceil(4.0) = 4.
        if (heightRatio > 1 || widthRatio > 1) {
            if (heightRatio > widthRatio) {
                options.inSampleSize = heightRatio;
            } else {
                options.inSampleSize = widthRatio;
            }
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);

    }

    /**
     * 采用单例
     * 缓存目录位于外部缓存目录下
     */
    public static ImageCompressor2 getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCompressor2(resolveCacheDir(context));
        }
        return instance;
    }

    /**
     * 获取SD卡中的缓存目录
     */
    private static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;

        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) { //返回外部存储卡的路径
            File cacheFile = new File(externalCacheDir, uniqueName); //指定目录
            boolean mkdirs = cacheFile.mkdirs(); //创建文件夹
            // mkdirs() returns false when the folder already exists, so existence is checked as
            // well; without that check, later runs would get a null cache directory.
            if (mkdirs || (cacheFile.exists() && cacheFile.isDirectory())) {
                //不让图库扫描
                File nomedia = new File(externalCacheDir + "/.nomedia");
                mkdirs = nomedia.mkdirs(); //创建文件夹
                if (mkdirs || (nomedia.exists() && nomedia.isDirectory())) {
                    cacheDir = cacheFile;
                }
            }

        } else {
            if (Log.isLoggable("Luban", Log.ERROR)) {
                Log.e("Luban", "default disk cache dir is null");

            }
        }
        // Null when external storage is unavailable or when either folder cannot be created.
        return cacheDir;
    }

    private File saveBitmap(String savePath, Bitmap bitmap, long maxSize) {
        File resultFile = null;

        // The parent folder is the text before the last '/', so savePath must contain one.
        File folder = new File(savePath.substring(0, savePath.lastIndexOf("/")));
        if (!folder.exists()) {
            boolean mdkirs = folder.mkdirs();
            if (!mdkirs) return null;
        }

        // 压缩图片
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

        //压缩到质量： 1.先以100%的质量压缩，长和宽不发生变化
        int options = 100;
        //ps:png 质量不会起作用
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);

        // 2.循环判断如果压缩后图片是否大于maxSize,大于继续压缩
        while (byteArrayOutputStream.toByteArray().length / 1024 > maxSize) {
            // Quality drops by 6 from 100 while the output is over maxSize KB, with KB rounded
            // down: 100, 94, 88, 82, 76, 70, 64. It stops at 64, so the saved file may still
            // exceed maxSize.
            if (options <= 64) break;
            // 重置byteArrayOutputStream即清空byteArrayOutputStream
            byteArrayOutputStream.reset();
            options = options - 6; //降低压缩质量
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteArrayOutputStream);
        }

        // The bitmap is recycled here, so callers must not use it after this call.
        bitmap.recycle();

        FileOutputStream fileOutputStream = null;
        try {
            // 3.将压缩后的图片保存的本地上指定路径中
            fileOutputStream = new FileOutputStream(savePath);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            fileOutputStream.close();
            byteArrayOutputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        // The File is returned only when the write succeeded.
        resultFile = new File(savePath);

        return resultFile;
    }


    /**
     * 压缩图片到本地
     *
     * @param srcPath   源图片地址
     * @param targetPath 目标图片地址
     * @param width 需要压缩后的图片宽
     * @param height 需要压缩后的图片高
     * @param angle 角度
     * @param maxSize targetPath 文件大小
     */
    private File compressToFile(String srcPath, String targetPath, int width, int height, int angle, long maxSize) {
        // 1.首先使用把图片根据目标宽和高缩放到合适的尺寸
        Bitmap bitmap = decodeSampledBitmap(srcPath, width, height);
        // Null when the source cannot be decoded, for example a missing file or a file that is not
        // an image.
        if (bitmap == null) return null;

        // 2.如果图片有旋转角度则进行修正
        bitmap = rotateBitmap(angle, bitmap);

        // 3.将图片按照指定路径保存到指定路径中去
        return saveBitmap(targetPath, bitmap, maxSize);
    }


    private static synchronized File resolveCacheDir(Context context) {
        return getDiskCacheDir(context, diskCacheDirName);
    }


    /**
     * 获取图片的角度
     */
    private int readExifRotation(String srcImg) {
        int rotation = 0;
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(srcImg);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Mirrored orientations, a missing tag and unreadable files all give 0, so no rotation
            // is applied.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotation = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotation = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotation = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return rotation;
    }

    /**
     * 通过时间戳作为文件名 定义文件保存在硬盘路径， path + /xxxx.jpeg
     * 判断图片是否需要压缩
     */
    public File compress(File file) {
        // Null when no cache directory could be created.
        if (cacheDir == null) return null;
        // 设置路径
        String thumb = cacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + RandomUtil.randomNumericString() + ".jpeg";

        // 宽
        int width;
        // 高
        int height;
        double maxSize;

        String filePath = file.getAbsolutePath();

        // 保存图片角度
        int angle = readExifRotation(filePath);

        // 获取图片宽高
        width = getImageSize(filePath)[0];
        height = getImageSize(filePath)[1];

        // 保证2的倍数
        if (width % 2 == 1) {
            // Odd sizes are rounded up to even; for example, 3023x4031 becomes 3024x4032.
            width += 1;
        }

        if (height % 2 == 1) {
            height += 1;
        }

        // 便于计算 长边 开始 依据真实情况适配 尺寸
        int thumbWidth = width > height ? height : width;
        // thumbWidth is the short side and thumbHeight the long side whatever the orientation, so
        // scale falls in (0, 1] for a decodable image.
        int thumbHeight = width > height ? width : height;

        // 长宽比例
        double scale = ((double) thumbWidth / (double) thumbHeight);

        // There are three aspect bands: above 9:16 up to square, above 1:2 up to 9:16, and 1:2 or
        // narrower. Each band picks a divisor for the dimensions and a KB budget. In this band,
        // images with a long side under 1664 and a size under 150 KB are returned unchanged;
        // otherwise, for example, 1080x1440 gets 1080*1440/1664^2*150 ≈ 84 KB at full size.
        if (scale <= 1 && scale > 0.5625) {
            // 长宽比例在0.5625-->1之间 当根据height进行压缩 根据width等比例缩小
            if (thumbHeight < 1664) {
                // 当图片尺寸小于1664 图片大小 小于150KB
                if ((file.length() / 1024) < 150) return file;

                // 进入图片处理 公式
                maxSize = (thumbWidth * thumbHeight) / (Math.pow(1664, 2)) * 150;

                // 最小60KB
                maxSize = maxSize < 60 ? 60 : maxSize;
            } else if (thumbHeight >= 1664 && thumbHeight < 4990) {
                // thumbHeight>=1664 && thumbHeight<4990 取常数
                width = width / 4;
                height = height / 4;
                // For example, 3024x4032 gives 756x1008 and 756*1008/2495^2*300 ≈ 36.7, which the
                // 60 KB floor raises to 60.
                maxSize = (width * height) / (Math.pow(2495, 2)) * 300;
                maxSize = maxSize < 60 ? 60 : maxSize;
            } else if (thumbHeight >= 4990 && thumbHeight < 10240) {
                width = width / 8;
                height = height / 8;
                maxSize = (width * height) / (Math.pow(2560, 2)) * 300;
                maxSize = maxSize < 100 ? 100 : maxSize;
            } else {
                // thumbHeight>=10240 标准 1280
                int multiple = thumbHeight / 1280 == 0 ? 1 : thumbHeight / 1280;
                // multiple is the long side divided by 1280, rounded down; for example, a long
                // side of 12800 divides both sides by 10.
                width = width / multiple;
                height = height / multiple;
                maxSize = (width * height) / (Math.pow(2560, 2)) * 300;
                maxSize = maxSize < 100 ? 100 : maxSize;
            }

        } else if (scale <= 0.5625 && scale > 0.5) {
            // 长宽比例在0.5-->0.5625之间 改变长边 缩小scale
            if (thumbHeight < 1280 && (file.length() / 1024 < 200)) {
                // The source file itself is returned, without compressing it or copying it into
                // the cache.
                return file;
            }

            // For example, 1080x1920 has scale 0.5625, which lands in this band; multiple is 1 and
            // the budget is 1080*1920/(1440*2560)*400 = 225 KB.
            int multiple = thumbHeight / 1280 == 0 ? 1 : thumbHeight / 1280;
            width = width / multiple;
            height = height / multiple;
            maxSize = (width * height) / (1440.0 * 2560.0) * 400;
            maxSize = maxSize < 100 ? 100 : maxSize;
        } else {
            // 长宽比例在0-->0.5 比例偏小
            int multiple = (int) Math.ceil(thumbHeight / (1280.0 / scale));
            // The multiple computed above equals ceil(short side / 1280); for example, 1000x3000
            // gives multiple 1 and a budget of 3,000,000/(3840*1280)*500 ≈ 305 KB.
            width = width / multiple;
            height = height / multiple;
            maxSize = ((width * height) / ((1280.0 / scale) * 1280)) * 500;
            maxSize = maxSize < 100 ? 100 : maxSize;
        }

        // maxSize is truncated to whole KB. width and height only set how much the decode
        // subsamples, because saveBitmap keeps the decoded bitmap's own size.
        return compressToFile(filePath, thumb, width, height, angle, (long) maxSize);
    }

    /**
     * 传下图片路径需要一个正确的路径
     */
    public File compressPath(String needCompressImagePath) {
        return compress(new File(needCompressImagePath));
    }

    public File compressScaled(File file) {
        // 目标等比例缩小后的宽 放大后的高
        int desw = 720;
        int desh = 1280;
        long desSize; //kb
        if (cacheDir == null) return null;
        String filePath = file.getAbsolutePath();
        // 设置路径
        String thumb = cacheDir.getAbsolutePath() + File.separator + System.currentTimeMillis() + RandomUtil.randomNumericString() + ".jpeg";

        // The default budget is one fifth of the source size in KB, so 1000 KB gives 200;
        // near-square images replace it with 60.
        desSize = file.length() / 1024 / 5;
        // 根据图片路径来获取其的角度
        int angle = readExifRotation(filePath);

        // 获取图片宽高
        int[] imgSize = getImageSize(filePath);

        int width = 0;
        int height = 0;
        // In portrait or square images, a ratio above 9:16 caps the width at 1280; narrower images
        // cap the height at 720. The other side follows in integer proportion; for example,
        // 1080x1440 stays 1080x1440.
        if (imgSize[0] <= imgSize[1]) {
            double scale = (double) imgSize[0] / (double) imgSize[1];
            if (scale <= 1.0 && scale > 0.5625) {
                width = imgSize[0] > desh ? desh : imgSize[0];
                height = imgSize[1] * width / imgSize[0];
                desSize = 60;
            } else if (scale <= 0.5625) {
                height = imgSize[1] > desw ? desw : imgSize[1];
                width = imgSize[0] * height / imgSize[1];
            } else {
                height = 0;
                width = 0;
                desSize = 0L;
            }
        } else {
            // Landscape images mirror the portrait rules: near-square ones cap the height at 1280,
            // and narrower ones cap the width at 720.
            double scale = (double) imgSize[1] / (double) imgSize[0];
            if (scale <= 1.0 && scale > 0.5625) {
                height = imgSize[1] > desh ? desh : imgSize[1];
                width = imgSize[0] * height / imgSize[1];
                desSize = 60;
            } else if (scale <= 0.5625) {
                width = imgSize[0] > desw ? desw : imgSize[0];
                height = imgSize[1] * width / imgSize[0];
            } else {
                width = 0;
                desSize = 0L;
            }
        }

        // As in compress(), width and height only steer subsampling; the output keeps the decoded
        // size.
        return compressToFile(filePath, thumb, width, height, angle, desSize);
    }

    public File compressScaledPath(String needCompressImagePath) {
        return compressScaled(new File(needCompressImagePath));
    }


    /**
     * 根据图片路径获取图片的真实宽高
     *
     * @return 返回0 为图片宽 返回1 为图片高
     */
    public int[] getImageSize(String imagePath) {
        // Only the image header is read. For an unreadable path or a file that is not an image,
        // BitmapFactory reports -1 for both entries.
        int[] imageSize = new int[2];

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        // 当inJustDecodeBounds设为true时,不会加载图片仅获取图片尺寸信息
        BitmapFactory.decodeFile(imagePath, options);
        imageSize[0] = options.outWidth;
        imageSize[1] = options.outHeight;

        return imageSize;
    }


}
