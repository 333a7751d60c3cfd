/*
 * Wraps an image-upload result: status and message strings plus a datas object holding the
 * uploadimg string.
 */
package com.tortetec.youyoujourney.domain;

/**
 * description: 上传图片接口的Bean
 */

public class UploadImageBean {



    /**
     * status : 1
     * message : 上传成功
     */

    public DatasEntity datas;
    public String status;
    public String message;

    public static class DatasEntity {

        public String uploadimg;
    }
}
