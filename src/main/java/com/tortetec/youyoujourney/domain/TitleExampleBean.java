/*
 * Holds the question-template reply: an int status, a message, and DatasEntity listing templates.
 * Each template has a code, a question in ask, a title, a text count and a list of example
 * answers.
 */
package com.tortetec.youyoujourney.domain;

import java.util.List;

public class TitleExampleBean {


    /**
     * status : 0
     * datas : {"templates":[{"code":"type1","ask":"我想去哪","example":["川西自助10日游","白露去津岛，玩个10日左右，想去2-3个岛屿","去北欧啊，大抵10天左右吧 ","这次26号的飞机北京--曼谷，然后去清迈 ，2天清迈 大象，喝茶，游古城住古城内青旅","海南三亚五日跟团游"],"count":"5","title":"沙发发的说法的"},{"code":"type2","ask":"哪些天","example":["7天玩川西，第8天去拉萨","9月8号出发游峨眉，住3天","提前一天到三亚","国庆前后的吧","9月15 有8天"],"count":"5","title":"沙发发的说法的"},{"code":"type3","ask":"有哪些人","example":["二人游","一家3口游"," 6个单身动物，2号机场会合","跟公司旅行建议去海南吧","行程3-6人"],"count":"5","title":"沙发发的说法的"},{"code":"type4","ask":"大致预算","example":["人均3-4K","行程2W左右包括机票，你安排7天左右北欧之行","10天2000以内","放手去，钱不是问题，我们只想玩好觉得有必要的地方更多给点钱","2000左右吧"],"count":"5","title":"沙发发的说法的"},{"code":"type5","ask":"有啥特别之处","example":["需要精准带路","素食","8月去","8月28-30尽快敲定"," 独立出行，想去个干净透彻的好地方"],"count":"5","title":"沙发发的说法的"},{"code":"type6","ask":"你打算在哪个城市出发呢？","example":["杭州出发","济南出发"," 成都出发，全程自由行"],"count":"3","title":"沙发发的说法的"}]}
     */

    public int status;
    public DatasEntity datas;
    public String message;


    /**
     * In the sample, the templates are keyed by code type1 to type6, one per question.
     */
    public static class DatasEntity {
        /**
         * code : type1
         * ask : 我想去哪
         * example : ["川西自助10日游","白露去津岛，玩个10日左右，想去2-3个岛屿","去北欧啊，大抵10天左右吧 ","这次26号的飞机北京--曼谷，然后去清迈 ，2天清迈 大象，喝茶，游古城住古城内青旅","海南三亚五日跟团游"]
         * count : 5
         * title : 沙发发的说法的
         */

        public List<TemplatesEntity> templates;
    }

    /**
     * count arrives as text. In the sample it equals example's size (5, or 3 for type6), but
     * nothing here checks that, so iterate with example.size().
     */
    public static class TemplatesEntity {
        public String code;
        public String ask;
        public String count;
        public String title;
        public List<String> example;
    }
}
