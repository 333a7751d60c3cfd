/*
 * Holds one compression result: the path to use, its index in the source list, and whether that
 * path is a separate output file that deleteTempFiles should remove.
 */
package com.tortetec.youyoujourney.uitls;

class CompressBean {
    final ImageCompressor mCompressor;

    CompressBean(ImageCompressor imageCompressor) {
        mCompressor = imageCompressor;
    }

    public String imgPath;
    public int index;
    public boolean shouldDelete;

    @Override
    public String toString() {
        return "CompressBean{" +
                "mImgPath='" + imgPath + '\'' +
                ", mIndex=" + index +
                ", mShouldDelete=" + shouldDelete +
                '}';
    }
}
