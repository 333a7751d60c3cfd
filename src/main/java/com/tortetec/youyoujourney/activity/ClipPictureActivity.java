/*
 * Lets the user pan and pinch-zoom a photo under a crop frame, then grabs the framed part of the
 * screen. onCreate reads the intent extras, wires the image view's touch listener and the two
 * click targets, and registers a global-layout listener on the image view. initClipView decodes
 * the photo at reduced size, rotates it when needed and lays a ClipView over the window. onTouch
 * moves imageMatrix from a snapshot taken at each gesture start. A click on the title shows a
 * progress dialog and starts ClipPictureSaveThread; captureClipArea copies the pixels inside the
 * clip view's frame from the window's drawing cache.
 */
package com.tortetec.youyoujourney.activity;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.tortetec.youyoujourney.R;
import com.tortetec.youyoujourney.uitls.AppLog;
import com.tortetec.youyoujourney.uitls.DialogUtils;
import com.tortetec.youyoujourney.uitls.StorageUtils;
import com.tortetec.youyoujourney.widget.ClipView;

public class ClipPictureActivity extends Activity implements View.OnClickListener, View.OnTouchListener {
    private String TAG = "ClipPictureActivity";
    private String imagePath;
    Bitmap sourceBitmap;
    /**
     * Live transform applied to the image view after every touch event.
     */
    Matrix imageMatrix = new Matrix();
    /**
     * Snapshot of imageMatrix taken when a gesture starts, so each MOVE rebuilds the transform
     * from it instead of adding up deltas.
     */
    private Matrix savedMatrix = new Matrix();
    /**
     * 0 = no gesture, 1 = one-finger drag, 2 = two-finger zoom, as set in onTouch.
     */
    private int touchMode = 0; //模式
    private PointF startPoint = new PointF();
    private PointF midPoint = new PointF();
    /**
     * Finger spacing when the second finger went down; the zoom scale is the current spacing
     * divided by this value.
     */
    private float oldDist = 1f;
    private DisplayMetrics displayMetrics;
    Dialog loadingDialog;
    boolean fishIcon;
    String cropImagePath;
    boolean journeyCrop;
    Handler handler = new ClipPictureHandler(this);
    ImageView imageView;
    ClipView clipView;

    /**
     * 两点的距离
     */
    private float spacing(MotionEvent event) {
        // Reads pointers 0 and 1, so the event must carry at least two pointers; onTouch calls
        // this only on POINTER_DOWN and during zoom mode.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        // Euclidean distance, e.g. fingers 30 px apart in x and 40 px in y give 50.
        return (float)Math.sqrt(x * x + y * y);
    }

    private void initData() {
        // Missing string extras come back null and missing boolean extras come back false.
        imagePath = getIntent().getStringExtra("imagePath");
        fishIcon = getIntent().getBooleanExtra("fish_icon", false);
        cropImagePath = getIntent().getStringExtra("cropImagePath");
        journeyCrop = getIntent().getBooleanExtra("journeyCrop", false);
        displayMetrics = new DisplayMetrics();
        // The screen size in pixels is later used as the target size for decoding.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    /**
     * Does nothing when imagePath is null or decoding fails, so no clip view is added then; top
     * becomes the clip view's top offset.
     */
    void initClipView(int top) {
        if (null != imagePath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode pass only fills in the image dimensions and allocates no pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);
            // Picks a sample size from the image and screen dimensions, so the second pass loads a
            // smaller bitmap.
            options.inSampleSize = StorageUtils.calculateInSampleSize(options,
                    displayMetrics.widthPixels, displayMetrics.heightPixels);
            options.inJustDecodeBounds = false;
            sourceBitmap = BitmapFactory.decodeFile(imagePath, options);
        }
        if (null != sourceBitmap) {
            //获取图片的旋转方向
            int degree = StorageUtils.getImageRotation(imagePath);
            AppLog.debug("the current degree:" + degree);
            if (degree != 0) {
                // The bitmap is replaced by a rotated one when StorageUtils reports a non-zero
                // rotation for the file.
                sourceBitmap = StorageUtils.rotateBitmap(sourceBitmap, degree);
            }
            clipView = new ClipView(ClipPictureActivity.this);
            clipView.setTopOffset(top);
            clipView.setClipListener(new ClipPictureCropCallback(ClipPictureActivity.this));
            if (journeyCrop) {
                // Only journey crops set the ratio to 0.667; otherwise ClipView keeps its own
                // setting.
                clipView.setRatio(0.667);
            }
            // Added on top of the existing content layout and filling the whole window, so the
            // frame overlays the image.
            addContentView(clipView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 计算两个触摸点的中点
     */
    private void setMidPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    private void startSaving() {
        new ClipPictureSaveThread(this).start();
    }

    /**
     * Renders the whole decor view into its drawing cache and cuts out a rectangle of the clip
     * view's inner width and height. Its top-left corner is the clip view's outer left and top.
     */
    final Bitmap captureClipArea() {
        int width = clipView.getInnerWidth();
        int height = clipView.getInnerHeight();
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is added to the clip view's top to move it into
        // decor-view coordinates, e.g. outer top 300 with frame top 50 starts the crop at row 350.
        int statusBarHeight = frame.top;
        Bitmap temp = Bitmap.createBitmap(bitmap, clipView.getOuterLeft(),
                clipView.getOuterTop() + statusBarHeight, width, height);
        // Releases the decor view's cache once the crop bitmap has been created from it.
        view.destroyDrawingCache();
        return temp;
    }

    @Override
    public void onClick(View v) {
        // Only head_back and title_tv are wired to this listener in onCreate, so the else branch
        // runs for the title view.
        if (v.getId() == R.id.head_back) {
            finish();
        }
        else {
            // The dialog is created once and reused, and it is shown only when not already
            // visible.
            if (null == loadingDialog) {
                loadingDialog = DialogUtils.createProgressDialog(this, R.string.uploading);
            }
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
            startSaving();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_clip_view);
        initData();
        imageView = (ImageView)findViewById(R.id.v_image);
        imageView.setOnTouchListener(this);
        findViewById(R.id.head_back).setOnClickListener(this);
        findViewById(R.id.title_tv).setOnClickListener(this);
        // A global-layout listener fires after layout, when view sizes are known.
        imageView.getViewTreeObserver().addOnGlobalLayoutListener(new ClipPictureLayoutListener(this));
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView)v;
        // ACTION_MASK strips the pointer-index bits so that POINTER_DOWN and POINTER_UP match for
        // any finger.
        switch (event.getAction() & MotionEvent.ACTION_MASK)
        {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(imageMatrix);
                startPoint.set(event.getX(), event.getY());
                touchMode = 1;
                break;
            // Lifting any finger ends the gesture, and MOVE events are then ignored until the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                touchMode = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {
                    imageMatrix.set(savedMatrix);
                    // The offset is measured from the gesture's start point, e.g. a start of
                    // (100,100) and a current point of (130,80) shift the snapshot by +30, -20.
                    imageMatrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
                }
                else if (touchMode == 2) {
                    float newDist = spacing(event);
                    // Spacing of 10 px or less is skipped, so nearly touching fingers do not
                    // produce wild scale jumps.
                    if (newDist > 10f) {
                        imageMatrix.set(savedMatrix);
                        // E.g. fingers that started 200 px apart and are now 300 px apart give a
                        // scale of 1.5 about the saved midpoint.
                        float scale = (newDist / oldDist);
                        imageMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom mode starts only when the fingers are more than 10 px apart, which keeps
                // the divisor used in MOVE away from zero.
                if (oldDist > 10f) {
                    savedMatrix.set(imageMatrix);
                    setMidPoint(midPoint, event);
                    touchMode = 2;
                }
                break;
            default:
                break;
        }
        view.setImageMatrix(imageMatrix);
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this
        // listener.
        return true;
    }
}
