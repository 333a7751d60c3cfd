// 代替: 应用后台保存的一张订单（支付接口按订单号查它；下单的操作负责写入）。
package server;

/**
 * 一张订单。state：0 待付款；支付替身只给出付款参数，不改成已付。
 */
public class Order {
    public String orderno;
    public String uid;
    public String pid;
    public String sellerid;
    public String productname;
    public String totalmoney;
    public String acttotalmoney;
    public String state = "0";
    public String creationdate;
}
