/*
 * Maps one journey or custom-trip record to the local ORMLite table t_journey_table. Fields are
 * private and reached only through the getters and setters, while ORMLite reads and writes them by
 * the column names in each annotation. No constructor is declared, so the implicit no-arg
 * constructor is what ORMLite uses when it builds beans from rows.
 */
package com.tortetec.youyoujourney.domain;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

//我的旅程 定制的bean
@DatabaseTable(tableName = "t_journey_table")
public class TJourneyBean {
    //行程id
    @DatabaseField(columnName = "_jpid")
    private String jpid;
    //行程名字
    @DatabaseField(columnName = "_jname")
    private String jname;
    //行程图片
    @DatabaseField(columnName = "_jphoto")
    private String jphoto;
    //行程价格
    @DatabaseField(columnName = "_jprice")
    private String jprice;
    //定制的类型 我的定制还是我的旅程 1--我的定制 2--我的旅程
    @DatabaseField(columnName = "_jtype")
    private int jtype;
    //定制类型的标示
    /**
     * 我的定制 1--草稿箱  2--待支付  3--待确定  4--待服务  5--已完成  6--已取消   7--已拒绝
     * 我的行程 8--所有返回为全部  9--待出行  10--已取消 11--全部(对应)
     **/
    @DatabaseField(columnName = "_jlocation")
    private int jlocation;
    //定制简介
    @DatabaseField(columnName = "_jintro")
    private String jintro;

    /*******************************我的定制需要增加几个字段 其他的可以不用*************************************/
    //其他字段1
    @DatabaseField(columnName = "_jother1")
    private String jother1;
    //其他字段2
    @DatabaseField(columnName = "_jother2")
    private String jother2;
    //主键
    @DatabaseField(columnName = "_id", generatedId = true)
    private int id;

    /**
     * Declaring any constructor here would require also keeping a no-arg one, or ORMLite cannot
     * create beans from rows.
     */
    public String getJpid() {
        return jpid;
    }

    public void setJpid(String jpid) {
        this.jpid = jpid;
    }

    public String getJname() {
        return jname;
    }

    public void setJname(String jname) {
        this.jname = jname;
    }

    public String getJphoto() {
        return jphoto;
    }

    public void setJphoto(String jphoto) {
        this.jphoto = jphoto;
    }

    public String getJprice() {
        return jprice;
    }

    public void setJprice(String jprice) {
        this.jprice = jprice;
    }

    /**
     * jtype decides which code range jlocation uses: 1 to 7 for custom trips, 8 to 11 for
     * journeys.
     */
    public int getJtype() {
        return jtype;
    }

    public void setJtype(int jtype) {
        this.jtype = jtype;
    }

    public int getJlocation() {
        return jlocation;
    }

    public void setJlocation(int jlocation) {
        this.jlocation = jlocation;
    }

    public String getJother1() {
        return jother1;
    }

    public void setJother1(String jother1) {
        this.jother1 = jother1;
    }

    public String getJother2() {
        return jother2;
    }

    public void setJother2(String jother2) {
        this.jother2 = jother2;
    }

    /**
     * id is a generated column, so ORMLite fills it in on create; updates and deletes by id need
     * it to match the stored row.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJintro() {
        return jintro;
    }

    public void setJintro(String jintro) {
        this.jintro = jintro;
    }
}
