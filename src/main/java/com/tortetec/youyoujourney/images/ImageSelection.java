package com.tortetec.youyoujourney.images;

import java.util.ArrayList;

/**
 * 发布页面共用的已选图片（静态，跨页面保留，发布或退出时 clear）
 */
public class ImageSelection {

    // 已选中的图片
    public static ArrayList<ImageItem> selectedImages = new ArrayList<ImageItem>();
    // 已有（不在 selectedImages 中）的图片张数，最多可选 9 减去它
    public static int existingCount = 0;
    // 当前查看的图片位置，-1 为没有
    public static int position = -1;

    /**
     * 清空选择
     */
    public static void clear() {
        selectedImages.clear();
    }
}
