/*
 * Blurs a Glide bitmap with RenderScript's intrinsic blur, reaching radii above 25 by shrinking
 * the image first. The constructor splits the requested radius into a capped blur radius and a
 * downSampleRatio. transform draws the source, scaled down and tinted by overlayColor, into a
 * pooled or new bitmap, blurs that bitmap in place and scales it back to the source size. getId
 * puts all three settings into the Glide cache key, so transforms with different settings are
 * cached apart.
 */
package com.tortetec.youyoujourney.uitls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 使用RenderScript实现的高斯模糊,API >= 17
 */
public class BlurTransformation extends BitmapTransformation {

    private Context context;

    private float blurRadius;

    /**
     * A value of 1 means no downsampling; any other value draws the source at 1/downSampleRatio of
     * its size.
     */
    private float downSampleRatio = 1;

    private int overlayColor;

    public BlurTransformation(Context context, float blurRadius) {
        this(context, blurRadius, Color.TRANSPARENT);
    }

    public BlurTransformation(Context context, float blurRadius, int overlayColor) {
        super(context);
        this.context = context;
        // ScriptIntrinsicBlur only accepts radii up to 25; larger radii are reached by downsampling
        if (blurRadius > 25) {
            // A requested radius of 60 becomes a ratio of 2.4 with a blur radius of 25.
            downSampleRatio = blurRadius / 25;
            this.blurRadius = 25;
        } else {
            this.blurRadius = blurRadius;
        }
        this.overlayColor = overlayColor;
    }

    @Override
    public String getId() {
        return "org.example.glide.BlurTransformation" + '-' + blurRadius + '-' + overlayColor + '-' + downSampleRatio;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {

        Bitmap blurredBitmap = null;

        boolean noDownSample = (downSampleRatio == 1f) ? true : false;

        int fullWidth = toTransform.getWidth();
        int fullHeight = toTransform.getHeight();
        int width;
        int height;
        if (noDownSample) {
            width = fullWidth;
            height = fullHeight;
        } else {
            // Truncating division: 1000 x 600 at a ratio of 2.4 gives 416 x 250.
            width = (int) (fullWidth / downSampleRatio);
            height = (int) (fullHeight / downSampleRatio);
        }

        // Reuses a pooled bitmap of that size when Glide has one. ARGB_8888 matches the U8_4
        // element that the blur script is created with.
        blurredBitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (blurredBitmap == null) {
            blurredBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(blurredBitmap);
        if (downSampleRatio != 1f) {
            // Scaling the canvas lets the full-size source be drawn at 0,0 and land shrunk inside
            // the smaller bitmap.
            canvas.scale(1 / downSampleRatio, 1 / downSampleRatio);
        }
        Paint paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // SRC_ATOP paints overlayColor only over pixels the source draws; the default transparent
        // colour leaves them unchanged.
        paint.setColorFilter(new PorterDuffColorFilter(overlayColor, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(toTransform, 0, 0, paint);

        RenderScript rs = RenderScript.create(context);
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());

        // The blur script runs only on API 17 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            scriptIntrinsicBlur.setInput(input);
            scriptIntrinsicBlur.setRadius(blurRadius);
            scriptIntrinsicBlur.forEach(output);
        }

        // Writes the blurred pixels back over the drawn bitmap. A new RenderScript context is
        // created and destroyed on every call.
        output.copyTo(blurredBitmap);
        rs.destroy();

        if (!noDownSample) {
            // The result has the source's own width and height, not outWidth and outHeight. The
            // small intermediate bitmap is recycled rather than returned to the pool.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(blurredBitmap, fullWidth, fullHeight, true);
            blurredBitmap.recycle();
            return scaledBitmap;
        }

        return blurredBitmap;
    }
}
