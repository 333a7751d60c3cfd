/*
 * Value passed from PhotoCacheTask to AlbumHandler describing one photo's cache outcome.
 */
package com.tortetec.youyoujourney.presenter;

/**
 * 单个图片缓存处理的结果
 */
class PhotoCacheResult {
    String path;
    // 没有压缩文件或压缩文件路径与原路径相同时为true,否则为false
    boolean exists;
}
