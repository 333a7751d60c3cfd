/*
 * Holds a list of local people's profiles and a product count, nested under datas beside the
 * status and message.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class FishBean {
    public DatasEntity datas;
    public String message;
    public String status;

    /**
     * A non-static inner class, so each instance needs an enclosing FishBean; the sample comment
     * above prodcount lists the keys of LocalinfoEntity, not of this class.
     */
    public class DatasEntity {
        /**
         * address :
         * fansnum : 0
         * turename :
         * introduction :
         * birthday :
         * uid : 7f55d5b0ec3047989809264d2d32eefa
         * totalscore : 5
         * identityid : 2
         * label :
         * brief :
         * mobile :
         * sex : 0
         * desti :
         * desti1 :
         * desti2 :
         * photo :
         */
        public String prodcount;

        public List<LocalinfoEntity> localinfo;

        /**
         * Also non-static and tied to an enclosing DatasEntity; every value, including fansnum and
         * totalscore, is a string.
         */
        public class LocalinfoEntity {

            public String address;
            public String fansnum;
            public String turename;
           public String introduction;
            public String birthday;
            public String uid;
            public String identityid;
            public String label;
            public String username;
            public String brief;
            public String mobile;
            public String sex;
            public String desti;
            public String desti1;
            public String desti2;
            public String photo;
           public String totalscore;
        }
    }
}
