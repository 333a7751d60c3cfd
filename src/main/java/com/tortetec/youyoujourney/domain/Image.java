/*
 * Holds an image URL with its width and height. All three are set in the constructor and only
 * readable through getters, and the class is Serializable.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;

/**
 * 九宫格/自由布局中的一张图片：地址与宽高
 */
public class Image implements Serializable {

    private String url;
    private int width;
    private int height;

    public Image(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
