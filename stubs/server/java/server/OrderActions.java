// 代替: 应用后台的订单、卖出订单、评价回复与钱包（提现账户、提现、流水）操作。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 订单与钱包。参数名与回复字段取自应用的调用方（presenter/OrderDetailPresenter、OrderListPresenter、
 * AppraiseListPresenter、CancelAuditPresenter、presenter/order/PayPresenter、presenter/user/UserAccountPresenter、
 * BankCardListPresenter、SimpleCardListPresenter、UserActionPresenter，ui/activity/user/UserToCommentActivity、
 * UserGetMoneyActivity）；回复按 domain 的 OrderInfoBean、OrderDetailBean、UserJoinBean、UserAppraiseBean、
 * AccountBean、CardListBean、UserAccountBean。日期都是秒数文字。
 * <ul>
 * <li>user_trade_addtrade：uid, pid（Store.products 里的产品）, sellerid（其发布者）, startdate, starttime, adultprice, childprice, adultnumber, childnumber,
 *     linkman, linkmobile, meno, linkyyid, usecoupon, totalmoney, acttotalmoney, code, discountsum → datas{trade}，待付款</li>
 * <li>user_trade_view（买家或卖家 uid）/ user_trade_get（sellerid）：orderno → datas{trade{…,buyer,local,refund}}</li>
 * <li>user_trade_cancel：uid, orderno，只取消自己待付款的订单；user_trade_del：删除自己已结束或已关闭的订单</li>
 * <li>guide_trade_checkOrderState：orderno → datas 为整数：0 可付款，5 已关闭，其余为订单状态</li>
 * <li>guide_trade_confirm：卖家 uid, orderno, isconfirm(1 接受/2 拒绝), confirmreason；只对已付款、待确认的订单</li>
 * <li>guide_trade_mytrades：卖家 uid, state(all/noconfirm/noplay/nocmt/over), page → datas{orderlist,orderCount}</li>
 * <li>user_user_addcmt：uid, orderno, byuid, pid, service, content → 回复含"评论成功"</li>
 * <li>guide_product_evalist：uid, page → datas{evallist,evalCount}；guide_guide_replay：uid, relateid, content → "回复成功"</li>
 * <li>user_account_view / cardlist / bind / unbind / draw / water：钱包；可提现 = 已付款卖出订单的实付合计 − 已申请提现</li>
 * </ul>
 * 付款：支付宝替身付款成功后调用订单信息里的 notify_url（pypay/alipay2/notify_url.php），这里把订单改为已付款（state 1）。
 * 之后订单按 advance 随服务日前进。
 */
public class OrderActions {

    static final int PAGE_SIZE = 10;

    static void register(StubServer server) {
        server.register("user_trade_addtrade", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return addTrade(req, store);
            }
        });
        server.register("user_trade_view", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                Order o = store.orders.get(req.param("orderno", ""));
                if (o == null || !(uid.equals(o.uid) || uid.equals(o.sellerid))) {
                    return Envelope.fail("订单不存在");
                }
                return detail(o, store);
            }
        });
        server.register("user_trade_get", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("orderno", ""));
                if (o == null || !req.param("sellerid", "").equals(o.sellerid)) {
                    return Envelope.fail("订单不存在");
                }
                return detail(o, store);
            }
        });
        server.register("user_trade_cancel", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("orderno", ""));
                if (o == null || !req.param("uid", "").equals(o.uid)) {
                    return Envelope.fail("订单不存在");
                }
                if (o.closed || !"0".equals(o.state)) {
                    return Envelope.fail("订单当前状态不能取消");
                }
                o.closed = true;
                o.state = "7";
                o.canceltime = seconds();
                return Envelope.ok("取消成功");
            }
        });
        server.register("user_trade_del", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("orderno", ""));
                if (o == null || !req.param("uid", "").equals(o.uid)) {
                    return Envelope.fail("订单不存在");
                }
                int state = toInt(o.state);
                if (!o.closed && state != 4 && state != 5 && state != 6) {
                    return Envelope.fail("订单当前状态不能删除");
                }
                store.orders.remove(o.orderno);
                return Envelope.ok("删除成功");
            }
        });
        server.register("guide_trade_checkOrderState", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("orderno", ""));
                if (o == null) {
                    return Envelope.fail("订单不存在");
                }
                JsonObject reply = Envelope.ok("成功");
                reply.addProperty("datas", o.closed ? 5 : toInt(o.state));
                return reply;
            }
        });
        server.register("guide_trade_confirm", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("orderno", ""));
                if (o == null || !req.param("uid", "").equals(o.sellerid)) {
                    return Envelope.fail("订单不存在");
                }
                String isconfirm = req.param("isconfirm", "");
                if (!"1".equals(isconfirm) && !"2".equals(isconfirm)) {
                    return Envelope.fail("参数错误");
                }
                if (o.closed || !"1".equals(o.state) || !"0".equals(o.isconfirm)) {
                    return Envelope.fail("订单当前状态不能确认");
                }
                o.isconfirm = isconfirm;
                o.confirmreason = req.param("confirmreason", "");
                return Envelope.ok("1".equals(isconfirm) ? "确认成功" : "拒绝成功");
            }
        });
        server.register("guide_trade_mytrades", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return myTrades(req, store);
            }
        });
        server.register("user_user_addcmt", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("orderno", ""));
                String uid = req.param("uid", "");
                if (o == null || !uid.equals(o.sellerid) || !req.param("byuid", "").equals(o.uid)) {
                    return Envelope.fail("订单不存在");
                }
                if (req.param("content", "").length() == 0) {
                    return Envelope.fail("评论内容不能为空");
                }
                if ("3".equals(o.commentflag)) {
                    return Envelope.fail("已经评论过了");
                }
                advance(o);
                if (!"2".equals(o.commentflag)) {
                    return Envelope.fail("服务结束后才能评论");
                }
                o.commentflag = "3";
                return Envelope.ok("评论成功");
            }
        });
        server.register("guide_product_evalist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject e : store.evals.values()) {
                    if (uid.equals(str(e, "tguid"))) {
                        list.add(e);
                    }
                }
                Collections.reverse(list);
                JsonArray page = page(list, req);
                JsonObject datas = new JsonObject();
                datas.add("evallist", page);
                datas.addProperty("evalCount", list.size());
                return Envelope.ok("成功", datas);
            }
        });
        server.register("guide_guide_replay", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject e = store.evals.get(req.param("relateid", ""));
                if (e == null || !req.param("uid", "").equals(str(e, "tguid"))) {
                    return Envelope.fail("评价不存在");
                }
                String content = req.param("content", "");
                if (content.length() == 0) {
                    return Envelope.fail("回复内容不能为空");
                }
                e.addProperty("replycontent", content);
                e.addProperty("replydate", seconds());
                e.addProperty("replyflag", 0);
                return Envelope.ok("回复成功");
            }
        });
        // 支付宝的异步通知：支付宝替身在付款成功后按应用订单信息里的 notify_url 调用
        server.registerPath("/pypay/alipay2/notify_url.php", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Order o = store.orders.get(req.param("out_trade_no", ""));
                if (o == null) {
                    return Envelope.fail("订单不存在");
                }
                String status = req.param("trade_status", "");
                if (!"TRADE_SUCCESS".equals(status) && !"TRADE_FINISHED".equals(status)) {
                    return Envelope.fail("未支付");
                }
                if (!o.closed && "0".equals(o.state)) {
                    o.state = "1";
                    o.paymenttime = seconds();
                }
                return Envelope.ok("success");
            }
        });
        registerWallet(server);
    }

    /**
     * 订单随时间前进：已付款（定制服务须商家已确认）的订单在服务日为 3 旅途中，服务日过后为 4 旅途结束，
     * 商家此时可评价买家（commentflag 2）。服务日取 enddate，没有时取 startdate（秒数）。
     */
    static void advance(Order o) {
        int s = toInt(o.state);
        if (o.closed || s < 1 || s > 3 || ("2".equals(o.type) && !"1".equals(o.isconfirm))) {
            return;
        }
        long day = toLong(o.enddate.length() > 0 ? o.enddate : o.startdate);
        if (day <= 0) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        if (now >= day + 86400) {
            o.state = "4";
            if ("0".equals(o.commentflag)) {
                o.commentflag = "2";
            }
        } else if (now >= toLong(o.startdate)) {
            o.state = "3";
        }
    }

    // ---------- 钱包 ----------

    static void registerWallet(StubServer server) {
        server.register("user_account_view", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid"));
                if (u == null) {
                    return Envelope.fail("用户不存在");
                }
                BigDecimal income = income(store, u.uid);
                BigDecimal drawn = drawn(store, u.uid);
                JsonObject info = new JsonObject();
                info.addProperty("id", u.uid);
                info.addProperty("uid", u.uid);
                info.addProperty("currentbalance", money(income.subtract(drawn)));
                info.addProperty("totalincome", money(income));
                info.addProperty("withdrawcash", money(income.subtract(drawn)));
                info.addProperty("freezebalance", "0.00");
                // 真实姓名：成为本地人时填写的姓名（Store.guides），绑定账户时与开户名比对
                JsonObject guide = store.guides.get(u.uid);
                info.addProperty("turename", guide != null ? str(guide, "turename") : "");
                JsonObject bank = null;
                JsonObject alipay = null;
                for (JsonObject c : store.cards.values()) {
                    if (u.uid.equals(str(c, "uid"))) {
                        if ("1".equals(str(c, "type")) && bank == null) {
                            bank = c;
                        } else if ("2".equals(str(c, "type")) && alipay == null) {
                            alipay = c;
                        }
                    }
                }
                info.addProperty("cardholder", bank != null ? str(bank, "cardholder") : "");
                info.addProperty("cardno", bank != null ? str(bank, "cardno") : "");
                info.addProperty("bank", bank != null ? str(bank, "bank") : "");
                info.addProperty("alipay", alipay != null ? str(alipay, "cardno") : "");
                JsonObject datas = new JsonObject();
                datas.add("accountinfo", info);
                return Envelope.ok("成功", datas);
            }
        });
        server.register("user_account_cardlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                List<JsonObject> list = new ArrayList<JsonObject>();
                for (JsonObject c : store.cards.values()) {
                    if (uid.equals(str(c, "uid"))) {
                        list.add(c);
                    }
                }
                JsonArray cards = new JsonArray();
                for (JsonObject c : list) {
                    cards.add(c);
                }
                JsonObject datas = new JsonObject();
                datas.addProperty("cardcount", String.valueOf(list.size()));
                datas.add("cardlist", cards);
                return Envelope.ok("成功", datas);
            }
        });
        server.register("user_account_bind", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid"));
                if (u == null) {
                    return Envelope.fail("用户不存在");
                }
                String type = req.param("type", "");
                String cardholder = req.param("cardholder", "");
                String cardno = req.param("cardno", "").replace(" ", "");
                if (!"1".equals(type) && !"2".equals(type)) {
                    return Envelope.fail("账户类型错误");
                }
                if (cardholder.length() == 0 || cardno.length() == 0 || ("1".equals(type) && !req.has("bank"))) {
                    return Envelope.fail("账户信息不完整");
                }
                for (JsonObject c : store.cards.values()) {
                    if (u.uid.equals(str(c, "uid")) && cardno.equals(str(c, "cardno"))) {
                        return Envelope.fail("该账户已绑定");
                    }
                }
                JsonObject c = new JsonObject();
                String id = String.valueOf(store.cards.size() + store.withdrawals.size() + 1) + store.randomHex(2);
                c.addProperty("id", id);
                c.addProperty("uid", u.uid);
                c.addProperty("type", type);
                c.addProperty("cardholder", cardholder);
                c.addProperty("cardno", cardno);
                c.addProperty("bank", "1".equals(type) ? req.param("bank", "") : "支付宝");
                store.cards.put(id, c);
                return Envelope.ok("绑定成功");
            }
        });
        server.register("user_account_unbind", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject c = store.cards.get(req.param("id", ""));
                if (c == null || !req.param("uid", "").equals(str(c, "uid"))) {
                    return Envelope.fail("账户不存在");
                }
                store.cards.remove(str(c, "id"));
                return Envelope.ok("解绑成功");
            }
        });
        server.register("user_account_draw", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid"));
                if (u == null) {
                    return Envelope.fail("用户不存在");
                }
                String cardno = req.param("cardno", "").replace(" ", "");
                boolean bound = false;
                for (JsonObject c : store.cards.values()) {
                    if (u.uid.equals(str(c, "uid")) && cardno.equals(str(c, "cardno"))) {
                        bound = true;
                    }
                }
                if (!bound) {
                    return Envelope.fail("提现账户不存在");
                }
                BigDecimal cash;
                try {
                    cash = new BigDecimal(req.param("cash", ""));
                } catch (NumberFormatException e) {
                    return Envelope.fail("提现金额错误");
                }
                BigDecimal left = income(store, u.uid).subtract(drawn(store, u.uid));
                if (cash.signum() <= 0 || cash.compareTo(left) > 0) {
                    return Envelope.fail("提现金额超出可提现额度");
                }
                JsonObject w = new JsonObject();
                String id = String.valueOf(store.cards.size() + store.withdrawals.size() + 1) + store.randomHex(2);
                w.addProperty("id", id);
                w.addProperty("uid", u.uid);
                w.addProperty("cash", money(cash));
                w.addProperty("cardno", cardno);
                w.addProperty("operationtime", seconds());
                // 0 进行中：提现由后台人工处理
                w.addProperty("flag", "0");
                store.withdrawals.put(id, w);
                JsonObject datas = new JsonObject();
                datas.addProperty("withdrawcash", left.subtract(cash).intValue());
                return Envelope.ok("提现申请成功", datas);
            }
        });
        server.register("user_account_water", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return water(req, store);
            }
        });
    }

    // ---------- 下单与订单详情 ----------

    static JsonObject addTrade(Request req, Store store) {
        User buyer = store.userById(req.param("uid"));
        if (buyer == null) {
            return Envelope.fail("用户不存在");
        }
        String pid = req.param("pid", "");
        String sellerid = req.param("sellerid", "");
        // 产品由 ProductPublishActions 保存（Store.products），卖家须是产品的发布者
        JsonObject product = store.products.get(pid);
        if (product == null || store.userById(sellerid) == null || !sellerid.equals(str(product, "uid"))) {
            return Envelope.fail("产品不存在");
        }
        if (sellerid.equals(buyer.uid)) {
            return Envelope.fail("不能购买自己的产品");
        }
        Order o = new Order();
        o.uid = buyer.uid;
        o.pid = pid;
        o.sellerid = sellerid;
        o.productname = str(product, "productname");
        o.type = str(product, "type").length() > 0 ? str(product, "type") : "1";
        o.mainphoto = str(product, "mainphoto");
        o.startdate = toSeconds(req.param("startdate", ""));
        o.starttime = req.param("starttime", "");
        o.enddate = toSeconds(req.param("enddate", ""));
        o.endtime = req.param("endtime", "");
        o.adultprice = req.param("adultprice", "0");
        o.childprice = req.param("childprice", "0");
        o.adultnumber = req.param("adultnumber", "0");
        o.childnumber = req.param("childnumber", "0");
        o.linkman = req.param("linkman", "");
        o.linkmobile = req.param("linkmobile", "");
        o.linkyyid = req.param("linkyyid", "");
        o.meno = req.param("meno", "");
        o.code = req.param("code", "");
        o.discountsum = "1".equals(req.param("usecoupon", "0")) ? req.param("discountsum", "0") : "0";
        BigDecimal total;
        try {
            total = req.has("totalmoney") ? new BigDecimal(req.param("totalmoney"))
                    : new BigDecimal(o.adultprice).multiply(new BigDecimal(o.adultnumber))
                    .add(new BigDecimal(o.childprice).multiply(new BigDecimal(o.childnumber)));
        } catch (NumberFormatException e) {
            return Envelope.fail("价格或人数错误");
        }
        if (total.signum() <= 0) {
            return Envelope.fail("订单金额错误");
        }
        BigDecimal act;
        try {
            act = req.has("acttotalmoney") ? new BigDecimal(req.param("acttotalmoney"))
                    : total.subtract(new BigDecimal(o.discountsum));
        } catch (NumberFormatException e) {
            return Envelope.fail("订单金额错误");
        }
        o.totalmoney = money(total);
        o.acttotalmoney = money(act.signum() < 0 ? BigDecimal.ZERO : act);
        o.state = "0";
        o.creationdate = seconds();
        o.orderno = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date())
                + String.format(Locale.ROOT, "%04d", store.orders.size() + 1);
        store.orders.put(o.orderno, o);

        JsonObject trade = new JsonObject();
        trade.addProperty("adultnumber", toInt(o.adultnumber));
        trade.addProperty("adultprice", o.adultprice);
        trade.addProperty("childnumber", toInt(o.childnumber));
        trade.addProperty("childprice", o.childprice);
        trade.addProperty("creationdate", Long.parseLong(o.creationdate));
        trade.addProperty("fare", o.fare);
        trade.addProperty("linkman", o.linkman);
        trade.addProperty("linkmobile", o.linkmobile);
        trade.addProperty("linkyyid", o.linkyyid);
        trade.addProperty("meno", o.meno);
        trade.addProperty("orderno", o.orderno);
        trade.addProperty("pid", o.pid);
        trade.addProperty("sellerid", o.sellerid);
        trade.addProperty("startdate", o.startdate);
        trade.addProperty("starttime", o.starttime);
        trade.addProperty("totalmoney", o.totalmoney);
        trade.addProperty("acttotalmoney", o.acttotalmoney);
        trade.addProperty("uid", o.uid);
        JsonObject datas = new JsonObject();
        datas.add("trade", trade);
        return Envelope.ok("下单成功", datas);
    }

    static JsonObject detail(Order o, Store store) {
        JsonObject trade = orderFields(o, store);
        User buyer = store.userById(o.uid);
        JsonObject b = new JsonObject();
        b.addProperty("mobile", buyer != null ? nz(buyer.mobile) : "");
        b.addProperty("username", buyer != null ? nz(buyer.username) : "");
        trade.add("buyer", b);
        User seller = store.userById(o.sellerid);
        JsonObject local = new JsonObject();
        local.addProperty("uid", o.sellerid);
        local.addProperty("mobile", seller != null ? nz(seller.mobile) : "");
        local.addProperty("photo", seller != null ? nz(seller.photo) : "");
        local.addProperty("sex", seller != null ? nz(seller.sex) : "");
        JsonObject guide = store.guides.get(o.sellerid);
        local.addProperty("turename", guide != null ? str(guide, "turename") : (seller != null ? nz(seller.username) : ""));
        local.addProperty("totalscore", seller != null ? nz(seller.totalscore) : "0");
        local.addProperty("grade", seller != null ? nz(seller.grade) : "0");
        trade.add("local", local);
        trade.add("refund", new JsonArray());
        trade.addProperty("refundreason", "");
        trade.addProperty("refundtime", "");
        trade.addProperty("refusereason", "");
        trade.addProperty("unit", "");
        JsonObject datas = new JsonObject();
        datas.add("trade", trade);
        return Envelope.ok("成功", datas);
    }

    /** 订单的公共字段（OrderDetailBean.TradeEntity 与 UserJoinBean.Order 共有） */
    static JsonObject orderFields(Order o, Store store) {
        advance(o);
        User buyer = store.userById(o.uid);
        User seller = store.userById(o.sellerid);
        JsonObject t = new JsonObject();
        t.addProperty("id", o.orderno);
        t.addProperty("orderno", o.orderno);
        t.addProperty("uid", o.uid);
        t.addProperty("pid", o.pid);
        t.addProperty("sellerid", o.sellerid);
        t.addProperty("productname", nz(o.productname));
        t.addProperty("type", o.type);
        t.addProperty("tradestate", o.state);
        t.addProperty("isconfirm", o.isconfirm);
        t.addProperty("confirmreason", o.confirmreason);
        t.addProperty("commentflag", o.commentflag);
        t.addProperty("isrefund", o.isrefund);
        t.addProperty("creationdate", nz(o.creationdate));
        t.addProperty("paymenttime", o.paymenttime);
        t.addProperty("canceltime", o.canceltime);
        t.addProperty("startdate", o.startdate);
        t.addProperty("starttime", o.starttime);
        t.addProperty("enddate", o.enddate);
        t.addProperty("endtime", o.endtime);
        t.addProperty("adultprice", o.adultprice);
        t.addProperty("childprice", o.childprice);
        t.addProperty("adultnumber", o.adultnumber);
        t.addProperty("childnumber", o.childnumber);
        t.addProperty("totalmoney", nz(o.totalmoney));
        t.addProperty("acttotalmoney", nz(o.acttotalmoney));
        t.addProperty("discountsum", o.discountsum);
        t.addProperty("fare", o.fare);
        t.addProperty("code", o.code);
        t.addProperty("linkman", o.linkman);
        t.addProperty("linkmobile", o.linkmobile);
        t.addProperty("linkyyid", o.linkyyid);
        t.addProperty("meno", o.meno);
        t.addProperty("mainphoto", o.mainphoto);
        // 买家资料：卖出订单列表与详情显示下单人
        t.addProperty("username", buyer != null ? nz(buyer.username) : "");
        t.addProperty("userPhoto", buyer != null ? nz(buyer.photo) : "");
        t.addProperty("sex", buyer != null ? nz(buyer.sex) : "");
        t.addProperty("birthday", buyer != null ? nz(buyer.birthday) : "");
        t.addProperty("signature", buyer != null ? nz(buyer.signature) : "");
        // 卖家头像与评分：买家的订单详情显示向导
        t.addProperty("photo", seller != null ? nz(seller.photo) : "");
        t.addProperty("totalscore", seller != null ? nz(seller.totalscore) : "0");
        return t;
    }

    static JsonObject myTrades(Request req, Store store) {
        String uid = req.param("uid", "");
        String state = req.param("state", "all");
        List<Order> list = new ArrayList<Order>();
        for (Order o : store.orders.values()) {
            if (!uid.equals(o.sellerid)) {
                continue;
            }
            advance(o);
            int s = toInt(o.state);
            boolean keep;
            if ("noconfirm".equals(state)) {
                keep = !o.closed && s == 1 && "0".equals(o.isconfirm);
            } else if ("noplay".equals(state)) {
                keep = !o.closed && s >= 1 && s <= 3 && !"2".equals(o.isconfirm);
            } else if ("nocmt".equals(state)) {
                keep = !o.closed && "2".equals(o.commentflag);
            } else if ("over".equals(state)) {
                keep = s == 4 || s == 5;
            } else {
                keep = true;
            }
            if (keep) {
                list.add(o);
            }
        }
        Collections.reverse(list);
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Order o : list) {
            JsonObject t = orderFields(o, store);
            User buyer = store.userById(o.uid);
            t.addProperty("buyerName", buyer != null ? nz(buyer.username) : "");
            t.addProperty("buyerMobile", buyer != null ? nz(buyer.mobile) : "");
            t.addProperty("usermobile", buyer != null ? nz(buyer.mobile) : "");
            rows.add(t);
        }
        JsonObject datas = new JsonObject();
        datas.add("orderlist", page(rows, req));
        datas.addProperty("orderCount", rows.size());
        JsonObject reply = Envelope.ok("成功", datas);
        reply.addProperty("curtime", seconds());
        return reply;
    }

    static JsonObject water(Request req, Store store) {
        final String uid = req.param("uid", "");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (Order o : store.orders.values()) {
            int s = toInt(o.state);
            if (uid.equals(o.sellerid) && !o.closed && s >= 1 && s <= 5) {
                JsonObject w = new JsonObject();
                w.addProperty("id", "o" + o.orderno);
                w.addProperty("uid", uid);
                w.addProperty("cash", nz(o.acttotalmoney));
                w.addProperty("operationtime", o.paymenttime.length() > 0 ? o.paymenttime : nz(o.creationdate));
                w.addProperty("type", "2");
                w.addProperty("productname", nz(o.productname));
                w.addProperty("flag", "1");
                w.addProperty("orderno", o.orderno);
                rows.add(w);
            }
        }
        for (JsonObject d : store.withdrawals.values()) {
            if (uid.equals(str(d, "uid"))) {
                JsonObject w = new JsonObject();
                w.addProperty("id", str(d, "id"));
                w.addProperty("uid", uid);
                w.addProperty("cash", str(d, "cash"));
                w.addProperty("operationtime", str(d, "operationtime"));
                w.addProperty("type", "1");
                w.addProperty("productname", "");
                w.addProperty("flag", str(d, "flag"));
                w.addProperty("orderno", "");
                rows.add(w);
            }
        }
        // 先按时间顺序算余额，再新的在前
        Collections.sort(rows, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                long x = toLong(str(a, "operationtime"));
                long y = toLong(str(b, "operationtime"));
                return x < y ? -1 : (x == y ? 0 : 1);
            }
        });
        BigDecimal balance = BigDecimal.ZERO;
        for (JsonObject w : rows) {
            BigDecimal cash = new BigDecimal(str(w, "cash").length() > 0 ? str(w, "cash") : "0");
            balance = "1".equals(str(w, "type")) ? balance.subtract(cash) : balance.add(cash);
            w.addProperty("balance", money(balance));
        }
        Collections.reverse(rows);
        JsonObject datas = new JsonObject();
        datas.addProperty("watercount", String.valueOf(rows.size()));
        datas.add("waterlist", page(rows, req));
        return Envelope.ok("成功", datas);
    }

    // ---------- 工具 ----------

    /** 已付款（state 1–5）、未关闭的卖出订单的实付合计 */
    static BigDecimal income(Store store, String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order o : store.orders.values()) {
            advance(o);
            int s = toInt(o.state);
            if (uid.equals(o.sellerid) && !o.closed && s >= 1 && s <= 5 && o.acttotalmoney != null) {
                try {
                    sum = sum.add(new BigDecimal(o.acttotalmoney));
                } catch (NumberFormatException e) {
                    // 金额不是数字的订单不计
                }
            }
        }
        return sum;
    }

    static BigDecimal drawn(Store store, String uid) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject w : store.withdrawals.values()) {
            if (uid.equals(str(w, "uid"))) {
                sum = sum.add(new BigDecimal(str(w, "cash")));
            }
        }
        return sum;
    }

    /** page 从 1 起（0 或缺省为第 1 页），每页 PAGE_SIZE 条 */
    static JsonArray page(List<JsonObject> all, Request req) {
        int page = Math.max(1, toInt(req.param("page", "1")));
        JsonArray out = new JsonArray();
        Iterator<JsonObject> it = all.iterator();
        for (int i = 0; it.hasNext(); i++) {
            JsonObject o = it.next();
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                out.add(o);
            }
        }
        return out;
    }

    static String seconds() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** "yyyy-MM-dd" 换成秒数；已是数字的原样 */
    static String toSeconds(String date) {
        if (date == null || date.length() == 0 || date.matches("\\d+")) {
            return date != null ? date : "";
        }
        try {
            return String.valueOf(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(date).getTime() / 1000);
        } catch (ParseException e) {
            return date;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    static int toInt(String s) {
        try {
            return Integer.parseInt(s != null ? s.trim() : "");
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long toLong(String s) {
        try {
            return Long.parseLong(s != null ? s.trim() : "");
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    static String nz(String s) {
        return s != null ? s : "";
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
