/*
 * Holds the user's saved products: datas pairs a collectList of Collection records with an int
 * collectCount, and each Collection starts with type "1" until overwritten.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

/**
 * description: 我收藏的产品
 */

public class UserCollectionBean {

    public Data datas;
    public int status;
    public String message;



    public class Data {
        public List<Collection> collectList;
        public int collectCount;

    }

    public class Collection {
        public String id;
        public String uid;
        public String favoritedate;
        public String pid;
        public String username;
        public String mainphoto;
        public String productname;
        public String photo;
        public String picpath;
        public String type = "1";
    }
}
