/*
 * Holds an album count and a list of photo entries. Only the entry type is static and
 * Serializable, so entries can be created and serialized without an outer bean.
 */
package com.tortetec.youyoujourney.domain;

import java.io.Serializable;
import java.util.List;

/**
 * 我的相册
 */
public class MyAlbumBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public class DatasEntity {
        public String albumCount;
        public List<AlbumlistEntity> albumlist;

    }

    /**
     * 照片
     */
    public static class AlbumlistEntity implements Serializable{

        public String id;
        public String photoname;
        public String uid;
        public String photo;
        /**
         * A plain boolean that starts false; it is the only field on the entry that isn't text.
         */
        public boolean showPb = false;
    }
}
