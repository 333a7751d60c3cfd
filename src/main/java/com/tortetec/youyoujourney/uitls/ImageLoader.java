/*
 * Loads images into ImageViews through one shared instance, with an in-memory LRU cache and
 * background decoding scaled to the view's size. loadImage tags the view with its path. A cache
 * hit goes straight to the UI handler, and a miss queues an ImageLoadTask. A looper thread started
 * in init owns mPoolThreadHandler. Each message makes it take one task, newest or oldest first by
 * Type, hand it to the fixed pool, and take a permit from mPoolThreadSemaphore, which starts with
 * one permit per pool thread. BitmapHandler then shows a result only if the view's tag still
 * equals its path.
 */
package com.tortetec.youyoujourney.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

/**
 * 加载图片类，单例加载图片类，含有LruCache缓存，
 * 含有获取图片要求大小和图片最大大小策略，图片压缩策略。
 * 提供后台线程池分发异步子线程加载图片，采用生产者消费者模式
 * 生产者：加载图片的请求往图片队列中添加请求
 * 上面要记住：Handler消息只有在Looper后才sendMessage收到消息接受。
 * 加载图片：主线程的setTag判断是否对应(同一个imageView的子线程加载的bitmap是否相同)
 */
public class ImageLoader {

    private static volatile ImageLoader sInstance;
    //图片缓存的核心对象
    private LruCache<String, Bitmap> mMemoryCache;
    //线程池
    ExecutorService mThreadPool;
    private int mThreadCount = 1;
    //队列的调度方式
    private Type mType = Type.LIFO;
    //任务队列
    private LinkedList<Runnable> mTaskQueue;
    //后台轮询线程
    private Thread mPoolThread;
    Handler mPoolThreadHandler;
    //UI线程中Handler
    Handler mUIHandler;
    /**
     * Starts at zero and gets its single release once the looper thread has created
     * mPoolThreadHandler, so addTask can wait for it.
     */
    volatile Semaphore mSemaphorePoolThreadHandler = new Semaphore(0);
    volatile Semaphore mPoolThreadSemaphore;

    public enum Type {
        FIFO, LIFO;
    }

    public static ImageLoader getInstance() {
        // Double-checked locking; volatile on sInstance makes the fully built instance visible to
        // threads that skip the lock.
        if (sInstance == null) {
            synchronized (ImageLoader.class) {
                if (sInstance == null) {
                    sInstance = new ImageLoader(5, Type.LIFO);
                }
            }
        }
        return sInstance;
    }

    //从任务队列取出任务去执行
    final synchronized Runnable getTask() {
        // Called once per message on the looper thread; every message follows an addTask, so each
        // removal matches an earlier add.
        if (mType == Type.FIFO) {
            return mTaskQueue.removeFirst();
        } else if (mType == Type.LIFO) {
            return mTaskQueue.removeLast();
        }
        return null;
    }

    private ImageLoader(int threadCount, Type type) {
        init(threadCount, type);
    }

    private void init(int threadCount, Type type) {
        //后台轮询线程
        mPoolThread = new LoaderThread(this);
        mPoolThread.start();
        //获取可用最大内存
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Example: a heap limit of 268,435,456 bytes gives 16,777,216 as the size passed to
        // BitmapLruCache.
        int cacheMemory = (int) (maxMemory / 16);
        mMemoryCache = new BitmapLruCache(this, cacheMemory);
        //创建线程池
        mThreadPool = Executors.newFixedThreadPool(threadCount);
        // Permits equal the pool size; LoaderHandler takes one after each dispatch and blocks once
        // none are left.
        mPoolThreadSemaphore = new Semaphore(threadCount);
        mTaskQueue = new LinkedList<>();
        mType = type == null ? Type.LIFO : type;
    }

    /**
     * 加载图片前提是要Tag判断相同
     */

    public void loadImage(final String path, final ImageView imageView) {
        // The tag is set before any asynchronous step so BitmapHandler can later tell whether this
        // view still wants this path.
        imageView.setTag(path);
        // The no-argument Handler constructor binds to the calling thread's Looper, so the first
        // call must come from the UI thread.
        if (mUIHandler == null) {
            mUIHandler = new BitmapHandler(this);
        }
        Bitmap bitmap = getBitmapFromMemory(path);
        if (bitmap != null) {
            ImageLoadResult imageLoadResult = new ImageLoadResult(this);
            imageLoadResult.bitmap = bitmap;
            imageLoadResult.view = imageView;
            imageLoadResult.url = path;
            Message message = Message.obtain();
            message.obj = imageLoadResult;
            // A cache hit also goes through the handler, so the view is always updated by
            // handleMessage with the same tag check.
            mUIHandler.sendMessage(message);
        } else {
            addTask(new ImageLoadTask(this, imageView, path));
        }
    }

    /**
     * 添加一个任务
     * 完成Looper消息才能在Handler中sendMessage
     */
    private synchronized void addTask(Runnable runnable) {
        try {
            // Blocks until LoaderThread has created its handler; after that the field stays set
            // and later calls skip the wait.
            if (mPoolThreadHandler == null) {
                mSemaphorePoolThreadHandler.acquire();
            }
        } catch (InterruptedException e) {
        }
        mTaskQueue.add(runnable);
        // One message per queued task; LoaderHandler removes one task per message.
        mPoolThreadHandler.sendEmptyMessage(0x110);

    }

    void addBitmapToMemory(String path, Bitmap bitmap) {
        Bitmap bm = getBitmapFromMemory(path);
        // An existing entry is kept, so the first bitmap stored for a path wins and a null bitmap
        // is never cached.
        if (bitmap != null && bm == null) {
            mMemoryCache.put(path, bitmap);
        }
    }


    Bitmap getBitmapFromMemory(String path) {
        return mMemoryCache.get(path);
    }

    Bitmap decodeSampledBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        //仅限判断bitmap属性，并不给出真实不分配字节的真实信息
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled and no pixels are
        // allocated; decodeFile returns null in this pass.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, width, height);
        //用获取的inSampleSize再次解析图片
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int wide = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        // Scaling applies only when both sides exceed the request. Example: 4000 x 3000 into 1080
        // x 1920 gives round(3.70) = 4 and round(1.56) = 2, so 4 is used and the image decodes at
        // about 1000 x 750; a 4000 x 1500 image stays at 1.
        if (wide > reqWidth && height > reqHeight) {
            int widthRatio = Math.round((float) wide / reqWidth);
            int heightRatio = Math.round((float) height / reqHeight);
            inSampleSize = Math.max(widthRatio, heightRatio);
        }
        return inSampleSize;
    }

    /**
     * get current photo view's width and height
     */

    ImageSize getImageViewSize(ImageView imageView) {
        ImageSize imageSize = new ImageSize(this);
        DisplayMetrics displayMetrics = imageView.getContext().getResources().getDisplayMetrics();
        //warp_content
        final ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        // Width falls back in this order: the measured width unless the layout asks for
        // wrap_content, a positive layout width (MATCH_PARENT and WRAP_CONTENT are negative), the
        // view's maximum width, then the screen width. Example: a view not laid out yet with a
        // 200-pixel layout width gets 200.
        int imageWidth = layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 :
                imageView.getWidth();
        if (imageWidth <= 0) {
            imageWidth = layoutParams.width;
        }
        if (imageWidth <= 0) {
            imageWidth = getMaxFieldValue(imageView, "mMaxWidth");
        }
        if (imageWidth <= 0) {
            imageWidth = displayMetrics.widthPixels;
        }
        // Height follows the same fallback chain as width.
        int imageHeight = layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT ? 0 :
                imageView.getHeight();
        if (imageHeight <= 0) {
            imageHeight = layoutParams.height;
        }
        if (imageHeight <= 0) {
            imageHeight = getMaxFieldValue(imageView, "mMaxHeight");
        }
        if (imageHeight <= 0) {
            imageHeight = displayMetrics.heightPixels;
        }
        imageSize.width = imageWidth;
        imageSize.height = imageHeight;
        return imageSize;

    }

    /**
     * 反射获得ImageView相关属性（恰好反射出，
     * 一般出现wrap_content的场景，有一个场景书ImageView没有加载完图片，
     * 返回的是0，也为什么要判断wrap_content需要反射
     */
    private static int getMaxFieldValue(Object object, String fieldName) {
        int value = 0;
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (int) field.get(object);
            // Zero, any exception and Integer.MAX_VALUE, which marks no limit, all leave 0, so the
            // caller falls back to the screen size.
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                value = fieldValue;
                AppLog.logError(value + "");
            }
        } catch (Exception e) {
        }
        return value;
    }

    public void release() {
        if (mMemoryCache != null) {
            // Empties the memory cache, so later loadImage calls decode their images again.
            mMemoryCache.evictAll();
            System.gc();
            try {
                this.finalize();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

}
