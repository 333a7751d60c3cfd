/*
 * Mutable holder for a share's title, body text, link URL and image URL, exposed both as public
 * fields and through matching getters and setters. SharePopupWindow.setShareContent copies these
 * values into platform share parameters and substitutes a default when the title is null or empty.
 */
package com.tortetec.youyoujourney.share;

/**
 * 该JavaBean是分享内容的抽象
 */
public class ShareContent {
    public String title;

    public String text;

    public String url;

    public String imageUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
