/*
 * Holds a chat user response: a count string and a list of UsersEntity entries, each with a uid, a
 * username and a photo.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ChatBean {

    public String status;
    public String message;
    public DatasEntity datas;

    public static class DatasEntity {

        public String count;
        public List<UsersEntity> users;

        public static class UsersEntity {

            public String uid;
            public String username;
            public String photo;
        }
    }
}
