/*
 * Holds a list of entries, each pairing a message type with its count.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class MessageResultBean {
    public String status;
    public String message;
    public DatasEntity datas;

    public class DatasEntity {
        public List<MsgcountEntity> msgcount;
    }

    public class MsgcountEntity {
        /**
         * type :  1专属推送, 2评论喜欢，3系统消息
         */
        public String type;
        /**
         * A primitive int, so it is 0, not null, when never set.
         */
        public int count;
    }
}
