// 代替: 应用后台保存的一张订单（支付接口按订单号查它；下单的操作负责写入）。
package server;

/**
 * 一张订单。state：0 待付款，1 已付款（支付宝通知到达后），3 旅途中，4 旅途结束，5 已评价；见 OrderActions.advance。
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
    // 以下由 OrderActions 写入与读出（日期为秒数文字）
    public String type = "1";
    public String startdate = "";
    public String starttime = "";
    public String enddate = "";
    public String endtime = "";
    public String adultprice = "0";
    public String childprice = "0";
    public String adultnumber = "0";
    public String childnumber = "0";
    public String linkman = "";
    public String linkmobile = "";
    public String linkyyid = "";
    public String meno = "";
    public String code = "";
    public String discountsum = "0";
    public String fare = "0";
    public String mainphoto = "";
    /** 商家确认：0 待确认，1 已确认，2 拒绝 */
    public String isconfirm = "0";
    public String confirmreason = "";
    /** 商家评价买家：0 未到，2 待评，3 已评 */
    public String commentflag = "0";
    public String isrefund = "0";
    public String paymenttime = "";
    public String canceltime = "";
    /** 买家取消后订单关闭（checkOrderState 回 5） */
    public boolean closed;
}
