/*
 * Holds an upload response: status and message Strings plus a DatasBean carrying the returned
 * photo value.
 */
package com.tortetec.youyoujourney.domain;

public class UserPhotoBean {

    /**
     * status : “1”
     * message : 上传成功
     * datas : {"photo":""}
     */

    public String status;
    public String message;
    public DatasBean datas;

    public static class DatasBean {

        /**
         * photo :
         */

        public String photo;

    }
}
