/*
 * Holds the theme-category reply: a string status, a message, and DatasEntity with a text
 * typecount plus typelist entries. Each entry pairs a typename with a producttype code and a
 * productnum count, all as strings.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class ThemeBean {

    /**
     * status : 0
     * message : 获取到了5个类别！
     * datas : {"typecount":"5","typelist":[{"productnum":"0","typename":"暴走/穷游","producttype":"1010"},{"productnum":"0","typename":"冒险/探险","producttype":"1011"},{"productnum":"0","typename":"当地风情/旅拍","producttype":"1012"},{"productnum":"0","typename":"周末/短途游","producttype":"1013"},{"productnum":"0","typename":"其他","producttype":"8016"}]}
     */

    public String status;
    public String message;
    /**
     * typecount : 5
     * typelist : [{"productnum":"0","typename":"暴走/穷游","producttype":"1010"},{"productnum":"0","typename":"冒险/探险","producttype":"1011"},{"productnum":"0","typename":"当地风情/旅拍","producttype":"1012"},{"productnum":"0","typename":"周末/短途游","producttype":"1013"},{"producttype":"8016"}]
     */

    public DatasEntity datas;


    /**
     * DatasEntity and TypelistEntity are inner rather than static classes, so each instance
     * belongs to an enclosing ThemeBean, and creating one directly needs an outer instance.
     */
    public class DatasEntity {
        public String typecount;
        /**
         * productnum : 0
         * typename : 暴走/穷游
         * producttype : 1010
         */

        public List<TypelistEntity> typelist;
    }


    public class TypelistEntity {
        public String productnum;
        public String typename;
        public String producttype;
    }
}
