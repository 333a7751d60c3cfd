// 代替: 应用后台的优惠券操作：我的优惠券列表、下单时可用的优惠券、兑换码兑换、删除，下单使用优惠券。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 优惠券。参数名与回复字段取自调用方（presenter/CouponListPresenter、user/CouponExchangePresenter、UsedCouponPresenter、
 * order/OrderConfirmPresenter、CouponSubscriber，ui/activity/order/ServiceOrderPresenter、ConfirmServiceOrderActivity，
 * ui/adapter/DiscountCouponAdapter，ui/fragment/UserDisCountFragment2；domain/DiscountBean）：
 * <ul>
 * <li>user_coupon_mylist：uid, type(unused 未使用 / used 已使用 / expire 已过期，缺省为全部), page →
 *     datas{couponCount, couponlist}，根上带 curtime</li>
 * <li>user_coupon_usedlist：uid → 现在能用的券（未使用、已生效、未过期）datas{couponCount, couponlist}</li>
 * <li>user_coupon_cash：uid, code → 兑换码换券，成功 status 1（调用方只看 status）</li>
 * <li>user_coupon_del：uid, cid, code → "删除成功"</li>
 * <li>user_trade_addtrade（包住 OrderActions 的处理）：usecoupon 1 时 code 须是该用户现在能用的券、discountsum 须等于券面额，
 *     下单成功后这张券记为已使用</li>
 * </ul>
 * 兑换码是后台发放的，来自 server-data.json 的 coupons：code, sum(面额), maxsum(满多少可用), shuoming, source,
 * validdays(兑换后有效天数) 或 startdate/enddate(yyyy-MM-dd), limit(总共可兑换次数，0 不限)；同一用户一个码只能兑换一次。
 * 列表里的 flag：0 可用，1 已使用，2 已过期；日期为秒数文字。
 */
public class CouponActions {

    static void register(StubServer server) {
        server.register("user_coupon_mylist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return myList(req, store);
            }
        });
        server.register("user_coupon_usedlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return usable(req, store);
            }
        });
        server.register("user_coupon_cash", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return exchange(req, store);
            }
        });
        server.register("user_coupon_del", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                JsonObject c = store.coupons.get(req.param("cid", ""));
                if (c == null) {
                    // 没有 cid 时按兑换码找
                    c = couponByCode(store, uid, req.param("code", ""));
                }
                if (c == null || !uid.equals(str(c, "uid"))) {
                    return Envelope.fail("优惠券不存在");
                }
                store.coupons.remove(str(c, "id"));
                return Envelope.ok("删除成功");
            }
        });
        // 下单：在 OrderActions 的 user_trade_addtrade 外面检查并用掉优惠券（StubServer 里须在 OrderActions 之后登记）
        final Action addTrade = server.handler("user_trade_addtrade");
        if (addTrade != null) {
            server.register("user_trade_addtrade", new Action() {
                @Override
                public JsonObject handle(Request req, Store store) throws Exception {
                    return addTradeWithCoupon(addTrade, req, store);
                }
            });
        }
    }

    // ---------- 列表 ----------

    static JsonObject myList(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        String type = req.param("type", "");
        String want = "unused".equals(type) ? "0" : "used".equals(type) ? "1" : "expire".equals(type) ? "2" : null;
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : couponsOf(store, uid)) {
            JsonObject row = row(c);
            if (want == null || want.equals(str(row, "flag"))) {
                list.add(row);
            }
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : DiscoverActions.page(list, req)) {
            rows.add(o);
        }
        return reply(list.size(), rows);
    }

    static JsonObject usable(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        JsonArray rows = new JsonArray();
        for (JsonObject c : couponsOf(store, uid)) {
            if (canUse(c)) {
                rows.add(row(c));
            }
        }
        return reply(rows.size(), rows);
    }

    static JsonObject reply(int count, JsonArray rows) {
        JsonObject datas = new JsonObject();
        datas.addProperty("couponCount", String.valueOf(count));
        datas.add("couponlist", rows);
        JsonObject reply = Envelope.ok("成功", datas);
        reply.addProperty("curtime", OrderActions.seconds());
        return reply;
    }

    /** 用户的券，新领的在前 */
    static List<JsonObject> couponsOf(Store store, String uid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : store.coupons.values()) {
            if (uid.equals(str(c, "uid"))) {
                list.add(c);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** DiscountBean.CouponlistEntity 的字段 */
    static JsonObject row(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "uid", "code", "sum", "maxsum", "startdate", "enddate", "shuoming", "source", "type"}) {
            o.addProperty(k, str(c, k));
        }
        String flag = "1".equals(str(c, "isuse")) ? "1" : expired(c) ? "2" : "0";
        o.addProperty("flag", flag);
        o.addProperty("isuse", "1".equals(str(c, "isuse")) ? "1" : "0");
        o.addProperty("delflag", "0");
        return o;
    }

    static boolean expired(JsonObject c) {
        long end = OrderActions.toLong(str(c, "enddate"));
        return end > 0 && end < System.currentTimeMillis() / 1000;
    }

    /** 未使用、已生效、未过期 */
    static boolean canUse(JsonObject c) {
        return !"1".equals(str(c, "isuse")) && !expired(c)
                && OrderActions.toLong(str(c, "startdate")) <= System.currentTimeMillis() / 1000;
    }

    static JsonObject couponByCode(Store store, String uid, String code) {
        for (JsonObject c : store.coupons.values()) {
            if (uid.equals(str(c, "uid")) && code.equalsIgnoreCase(str(c, "code"))) {
                return c;
            }
        }
        return null;
    }

    // ---------- 兑换 ----------

    static JsonObject exchange(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        String code = req.param("code", "");
        JsonObject issued = null;
        for (JsonObject d : HomeActions.dataList(store, "coupons")) {
            if (code.length() > 0 && code.equalsIgnoreCase(str(d, "code"))) {
                issued = d;
            }
        }
        if (issued == null) {
            return Envelope.fail("兑换码不存在");
        }
        if (couponByCode(store, uid, str(issued, "code")) != null) {
            return Envelope.fail("您已经兑换过这个兑换码");
        }
        long limit = OrderActions.toLong(str(issued, "limit"));
        if (limit > 0) {
            int n = 0;
            for (JsonObject c : store.coupons.values()) {
                if (str(issued, "code").equalsIgnoreCase(str(c, "code"))) {
                    n++;
                }
            }
            if (n >= limit) {
                return Envelope.fail("兑换码已被领完");
            }
        }
        long now = System.currentTimeMillis() / 1000;
        long start = str(issued, "startdate").length() > 0 ? day(str(issued, "startdate"), false) : now;
        long end;
        if (str(issued, "enddate").length() > 0) {
            end = day(str(issued, "enddate"), true);
        } else {
            long days = Math.max(1, OrderActions.toLong(str(issued, "validdays")));
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_MONTH, (int) days);
            end = day(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(cal.getTime()), true);
        }
        if (end < now) {
            return Envelope.fail("兑换码已过期");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("coupon"));
        c.addProperty("uid", uid);
        c.addProperty("code", str(issued, "code"));
        c.addProperty("sum", str(issued, "sum"));
        c.addProperty("maxsum", str(issued, "maxsum"));
        c.addProperty("startdate", String.valueOf(start));
        c.addProperty("enddate", String.valueOf(end));
        c.addProperty("shuoming", str(issued, "shuoming"));
        c.addProperty("source", str(issued, "source"));
        c.addProperty("type", str(issued, "type").length() > 0 ? str(issued, "type") : "1");
        c.addProperty("isuse", "0");
        c.addProperty("orderno", "");
        store.coupons.put(str(c, "id"), c);
        JsonObject datas = new JsonObject();
        datas.add("coupon", row(c));
        return Envelope.ok("兑换成功", datas);
    }

    /** yyyy-MM-dd 当天 0 点（endOfDay 为 true 时 23:59:59）的秒数 */
    static long day(String date, boolean endOfDay) {
        long start = OrderActions.toLong(OrderActions.toSeconds(date));
        return endOfDay && start > 0 ? start + 86399 : start;
    }

    // ---------- 下单使用 ----------

    static JsonObject addTradeWithCoupon(Action addTrade, Request req, Store store) throws Exception {
        String code = req.param("code", "");
        if (!"1".equals(req.param("usecoupon", "0")) || code.length() == 0) {
            return addTrade.handle(req, store);
        }
        String uid = req.param("uid", "");
        JsonObject c = couponByCode(store, uid, code);
        if (c == null || !canUse(c)) {
            return Envelope.fail("优惠券不可用");
        }
        try {
            if (new BigDecimal(req.param("discountsum", "0")).compareTo(new BigDecimal(str(c, "sum"))) != 0) {
                return Envelope.fail("优惠金额与优惠券不符");
            }
        } catch (NumberFormatException e) {
            return Envelope.fail("优惠金额与优惠券不符");
        }
        // 满额条件：订单原价（totalmoney，没有时按单价乘人数）不低于 maxsum
        try {
            BigDecimal total = req.has("totalmoney") ? new BigDecimal(req.param("totalmoney"))
                    : new BigDecimal(req.param("adultprice", "0")).multiply(new BigDecimal(req.param("adultnumber", "0")))
                    .add(new BigDecimal(req.param("childprice", "0")).multiply(new BigDecimal(req.param("childnumber", "0"))));
            if (str(c, "maxsum").length() > 0 && total.compareTo(new BigDecimal(str(c, "maxsum"))) < 0) {
                return Envelope.fail("订单金额未满" + str(c, "maxsum") + "元，不能使用这张优惠券");
            }
        } catch (NumberFormatException ignored) {
            // 金额不对时交给下单处理去回失败
        }
        JsonObject reply = addTrade.handle(req, store);
        if (reply != null && reply.has("status") && reply.get("status").getAsInt() == 1) {
            JsonElement datas = reply.get("datas");
            JsonObject trade = datas != null && datas.isJsonObject() && datas.getAsJsonObject().has("trade")
                    ? datas.getAsJsonObject().getAsJsonObject("trade") : null;
            String orderno = trade != null ? str(trade, "orderno") : "";
            c.addProperty("isuse", "1");
            c.addProperty("orderno", orderno);
        }
        return reply;
    }
}
