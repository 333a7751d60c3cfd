// 代替: 应用后台的首页日历操作：某月哪些天有体验产品、可看到的最后一个月、某天可参加的产品。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 首页日历。参数名与回复字段取自调用方（calendar/CalendarPresenter、CalendarPresenter2、MaxMonthSubscriber、
 * MonthSubscriber、CalendarUtils、JourneyCalendarActivity、JourneyCalendarFragment，api/TravelDataService；
 * domain/CalendarBean、CalendarPagerSizeBean、CalendarProductBean）：
 * <ul>
 * <li>index_index_monthprod：citycode, selday(yyyy-M-d，所在月) → datas{daycount, daylist[{pdate(秒), pdate2(yyyy-MM-dd),
 *     pdate3(几号), count}]}，只列今天起有产品的日子</li>
 * <li>index_index_maxmonthprod：citycode → datas{num(可参加的产品数), pageSize(月数), maxdate(yyyy-MM-dd，最后一个有产品的日子)}</li>
 * <li>index_index_dayprod：citycode, 日期（startdate 或 selday）, 分类码与页码 → datas{prodcount, prodlist[{pid,productname,
 *     mainphoto,adultprice,type[{code,name}]}]}。应用把选中的日期放在 startdate、所选分类码放在 enddate、页码放在 typecode
 *     （TravelDataService.getDayProducts 的参数名），也接受 selday / typecode(分类码) / page 的写法：
 *     与某个分类码相同的值是分类，其余的数字是页码</li>
 * </ul>
 * 只算 Store 里审核通过、服务中的体验产品（type 1）。产品某天能否参加：有按日价格（dayprices）的看那天有没有在售的价格，
 * 有服务日期（servicedates）的看那天在不在其中，两者都没有的今天起每天都可以（到 HORIZON_MONTHS 个月后的月底为止）。
 */
public class CalendarActions {

    /** 不限日期的产品在日历上显示到几个月后的月底 */
    static final int HORIZON_MONTHS = 2;

    static void register(StubServer server) {
        server.register("index_index_monthprod", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return month(req, store);
            }
        });
        server.register("index_index_maxmonthprod", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return maxMonth(req, store);
            }
        });
        server.register("index_index_dayprod", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return dayProducts(req, store);
            }
        });
    }

    static JsonObject month(Request req, Store store) {
        Calendar cal = parseDay(req.param("selday", req.param("startdate", "")));
        if (cal == null) {
            return Envelope.fail("日期不正确");
        }
        List<JsonObject> products = HomeActions.publicProducts(store, req.param("citycode", ""), "1");
        long today = ProductDetailActions.startOfToday();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        JsonArray daylist = new JsonArray();
        for (int d = 1; d <= days; d++) {
            cal.set(Calendar.DAY_OF_MONTH, d);
            long day = cal.getTimeInMillis() / 1000;
            if (day < today) {
                continue;
            }
            int count = 0;
            for (JsonObject p : products) {
                if (availableOn(p, day) != null) {
                    count++;
                }
            }
            if (count == 0) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("pdate", String.valueOf(day));
            o.addProperty("pdate2", f.format(cal.getTime()));
            o.addProperty("pdate3", String.valueOf(d));
            o.addProperty("count", String.valueOf(count));
            daylist.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("daycount", String.valueOf(daylist.size()));
        datas.add("daylist", daylist);
        return Envelope.ok("成功", datas);
    }

    static JsonObject maxMonth(Request req, Store store) {
        List<JsonObject> products = HomeActions.publicProducts(store, req.param("citycode", ""), "1");
        long today = ProductDetailActions.startOfToday();
        long max = today;
        int num = 0;
        for (JsonObject p : products) {
            long last = lastDay(p, today);
            if (last > 0) {
                num++;
                max = Math.max(max, last);
            }
        }
        Calendar first = Calendar.getInstance();
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(max * 1000L);
        int months = (last.get(Calendar.YEAR) - first.get(Calendar.YEAR)) * 12
                + last.get(Calendar.MONTH) - first.get(Calendar.MONTH) + 1;
        JsonObject datas = new JsonObject();
        datas.addProperty("num", num);
        datas.addProperty("pageSize", months);
        datas.addProperty("maxdate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(max * 1000L)));
        return Envelope.ok("成功", datas);
    }

    static JsonObject dayProducts(Request req, Store store) {
        Calendar cal = parseDay(req.param("startdate", req.param("selday", "")));
        if (cal == null) {
            cal = parseDay("");
        }
        long day = cal.getTimeInMillis() / 1000;
        // 分类码与页码：哪个参数里是分类码由值本身判断
        String typecode = "";
        String page = req.param("page", "");
        for (String key : new String[]{"enddate", "typecode"}) {
            String v = req.param(key, "");
            if (v.length() == 0) {
                continue;
            }
            if (HomeActions.typeName(store, v).length() > 0) {
                typecode = v;
            } else if (v.matches("\\d{1,3}") && page.length() == 0) {
                page = v;
            }
        }
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : HomeActions.publicProducts(store, req.param("citycode", ""), "1")) {
            if (typecode.length() > 0 && !typecode.equals(str(p, "producttype")) && !typecode.equals(str(p, "producttype2"))
                    && !typecode.equals(str(p, "producttype3"))) {
                continue;
            }
            JsonObject price = availableOn(p, day);
            if (price == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("pid", str(p, "pid"));
            o.addProperty("productname", str(p, "productname"));
            o.addProperty("mainphoto", str(p, "mainphoto"));
            o.addProperty("adultprice", str(price, "adultprice").length() > 0 ? str(price, "adultprice") : HomeActions.price(p));
            JsonArray types = new JsonArray();
            for (String k : new String[]{"producttype", "producttype2", "producttype3"}) {
                if (str(p, k).length() > 0) {
                    JsonObject t = new JsonObject();
                    t.addProperty("code", str(p, k));
                    t.addProperty("name", HomeActions.typeName(store, str(p, k)));
                    types.add(t);
                }
            }
            o.add("type", types);
            rows.add(o);
        }
        int pageNo = (int) Math.max(1, DiscoverActions.parseLong(page.length() > 0 ? page : "1"));
        JsonArray prodlist = new JsonArray();
        for (int i = (pageNo - 1) * DiscoverActions.PAGE_SIZE; i < rows.size() && i < pageNo * DiscoverActions.PAGE_SIZE; i++) {
            prodlist.add(rows.get(i));
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("prodcount", String.valueOf(rows.size()));
        datas.add("prodlist", prodlist);
        return Envelope.ok("成功", datas);
    }

    /**
     * 产品在 day（当天 0 点的秒数）能否参加：能时返回那天的按日价格（没有按日价格时为空对象），不能时 null。
     */
    static JsonObject availableOn(JsonObject p, long day) {
        if (day < ProductDetailActions.startOfToday()) {
            return null;
        }
        String d = String.valueOf(day);
        JsonArray prices = arr(p, "dayprices");
        if (prices.size() > 0) {
            for (JsonElement e : prices) {
                JsonObject x = e.getAsJsonObject();
                if (!"0".equals(str(x, "state")) && ProductDetailActions.sameDay(str(x, "pdate"), d)) {
                    return x;
                }
            }
            return null;
        }
        JsonArray dates = arr(p, "servicedates");
        if (dates.size() > 0) {
            for (JsonElement e : dates) {
                if (ProductDetailActions.sameDay(str(e.getAsJsonObject(), "pdate"), d)) {
                    return new JsonObject();
                }
            }
            return null;
        }
        return day <= horizon() ? new JsonObject() : null;
    }

    /** 产品今天起最后一个能参加的日子（秒），没有时 0 */
    static long lastDay(JsonObject p, long today) {
        JsonArray prices = arr(p, "dayprices");
        JsonArray dates = arr(p, "servicedates");
        if (prices.size() == 0 && dates.size() == 0) {
            return horizon() - 86399;
        }
        long last = 0;
        for (JsonElement e : prices.size() > 0 ? prices : dates) {
            JsonObject x = e.getAsJsonObject();
            long t = DiscoverActions.parseLong(OrderActions.toSeconds(str(x, "pdate")));
            if (t >= today && !"0".equals(str(x, "state"))) {
                last = Math.max(last, t);
            }
        }
        return last;
    }

    /** HORIZON_MONTHS 个月后那个月的最后一秒 */
    static long horizon() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, HORIZON_MONTHS + 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000 - 1;
    }

    /** yyyy-M-d / yyyy-MM-dd / 秒数 → 那天 0 点；空为今天；不认识时 null */
    static Calendar parseDay(String s) {
        Calendar c = Calendar.getInstance();
        if (s != null && s.length() > 0) {
            try {
                if (s.matches("\\d{9,}")) {
                    c.setTimeInMillis(Long.parseLong(s) * 1000L);
                } else {
                    SimpleDateFormat f = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
                    f.setLenient(false);
                    c.setTime(f.parse(s));
                }
            } catch (Exception e) {
                return null;
            }
        }
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** 产品里的数组，没有时空数组（不往产品里加） */
    static JsonArray arr(JsonObject p, String key) {
        return p.has(key) && p.get(key).isJsonArray() ? p.getAsJsonArray(key) : new JsonArray();
    }
}
