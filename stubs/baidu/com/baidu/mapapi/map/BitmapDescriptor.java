// Stand-in for the Baidu Map SDK (not served by any registry): the image of a marker or info
// window, either a drawable resource id or a bitmap drawn from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

public final class BitmapDescriptor {

    private final int resourceId;
    private final Bitmap bitmap;

    BitmapDescriptor(int resourceId, Bitmap bitmap) {
        this.resourceId = resourceId;
        this.bitmap = bitmap;
    }

    /** The drawable id it was made from, or 0 (stand-in accessor). */
    public int getResourceId() {
        return resourceId;
    }

    /** The bitmap drawn from a view, or null (stand-in accessor). */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
