package com.tortetec.youyoujourney.domain;

public class YyHelperBean {

    /**
     * status : 1
     * message : 成功
     * datas : {"id":"4","uid":"1708160002","title":"如何上传相册","content":"1.操作步骤描述\r\n2.操作步骤描述\r\n3.操作步骤描述\r\n4.操作步骤描述\r\n5.操作步骤描述"}
     */

    public int status;
    public String message;
    public Data datas;

    /**
     * Non-static inner class. In the sample, content holds numbered steps separated by "\r\n", so
     * showing it per step means splitting on line breaks.
     */
    public class Data {
        /**
         * id : 4
         * uid : 1708160002
         * title : 如何上传相册
         * content : 1.操作步骤描述
         2.操作步骤描述
         3.操作步骤描述
         4.操作步骤描述
         5.操作步骤描述
         */

        public String id;
        public String uid;
        public String title;
        public String content;
    }
}
