/*
 * Describes one image, local or remote, with its on-screen bounds; equality uses only the path,
 * the local flag and the id.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

public class ImagePathBean implements Serializable {
    ///desc：图片的描述,可有可无
    public boolean  isLocalFile ;
    public String imagePath;
    public String desc;
    public String picId;

    public int imageViewX;
    public int imageViewY;
    public int imageViewWidth;
    public int imageViewHeight;

    /**
     * desc and the view bounds are ignored, so the same picture shown at two positions compares
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ImagePathBean that = (ImagePathBean) o;

        if (isLocalFile != that.isLocalFile) return false;
        if (imagePath != null ? !imagePath.equals(that.imagePath) : that.imagePath != null)
            return false;
        return picId != null ? picId.equals(that.picId) : that.picId == null;

    }

    /**
     * Uses the same three fields as equals; a local bean with a null path and a null picId hashes
     * to 31*(31*0+1)+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = imagePath != null ? imagePath.hashCode() : 0;
        result = 31 * result + (isLocalFile ? 1 : 0);
        result = 31 * result + (picId != null ? picId.hashCode() : 0);
        return result;
    }
}
