// Stand-in for Easemob chat SDK 2.x com.easemob.chat.ImageMessageBody (the SDK is not served by any registry).
package com.easemob.chat;

import java.io.File;

/**
 * 图片消息内容
 */
public class ImageMessageBody extends MessageBody {

    private final String fileName;
    private final String localUrl;

    public ImageMessageBody(File file) {
        this.fileName = file.getName();
        this.localUrl = file.getAbsolutePath();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }
}
