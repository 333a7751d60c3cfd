// 代替: 应用后台的消息页与"我的"页操作：通知消息列表与已读/删除、聊天头像、个人主页、关注。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 消息与个人主页操作。参数名与回复字段取自调用方（ui/fragment/SuperMessageFragment、UserXxFragment，
 * ui/activity/listrequest2/XXMessageActivity2 与其适配器，presenter/MessagePresenter、ConversationPresenter、
 * UpdateUserSubscriber，h5/webpage/userdetail/UserDetailPresenter，ui/adapter/LocalListFollowClickListener；
 * domain/MyMessageBean、ChatBean、UserInfoDetatilBean、FollowStateBean）：
 * <ul>
 * <li>user_msg_msglist：uid, msgtype(activity 活动 / follow 关注 / remind 提醒 / travle 旅图动态), page →
 *     datas{msgcount, msglist}，新的在前；activity 类来自 server-data.json 的 notices，每个用户一份</li>
 * <li>user_msg_readall / user_msg_delall：uid, msgtype；user_msg_msgdel：uid, ids（逗号分隔或 ids[i]）</li>
 * <li>user_user_headimgs：mobiles（聊天账号，逗号分隔，手机号或 uid）→ datas{count, users[{uid,username,photo}]}</li>
 * <li>user_user_ucindex：uid(看的人), tguid(主页主人) → datas{cur_user_follow, cur_user_black, prodcount, tavlcount,
 *     prod_eval_count, userinfo, prodlist, evallist, travelpps}</li>
 * <li>user_user_follow / user_user_unfollow：uid, followid → "关注成功" / "取消成功"；关注时给对方一条 follow 消息</li>
 * <li>user_user_checkFollow：uid, followid → message "已关注" / "未关注"</li>
 * </ul>
 * msgdate 与旅图 creationdate 都是秒。
 */
public class MessageAndUserPageActions {

    static void register(StubServer server) {
        server.register("user_msg_msglist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return messages(req, store);
            }
        });
        server.register("user_msg_readall", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                deliverNotices(store, uid);
                for (JsonObject m : store.messages) {
                    if (uid.equals(str(m, "uid")) && req.param("msgtype", "").equals(str(m, "msgtype"))) {
                        m.addProperty("readstate", "1");
                    }
                }
                return Envelope.ok("操作成功");
            }
        });
        server.register("user_msg_delall", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                deliverNotices(store, uid);
                for (Iterator<JsonObject> it = store.messages.iterator(); it.hasNext(); ) {
                    JsonObject m = it.next();
                    if (uid.equals(str(m, "uid")) && req.param("msgtype", "").equals(str(m, "msgtype"))) {
                        // 活动通知只标记删除，免得下次又发一份
                        if (m.has("notice")) {
                            m.addProperty("deleted", true);
                        } else {
                            it.remove();
                        }
                    }
                }
                return Envelope.ok("清空成功");
            }
        });
        server.register("user_msg_msgdel", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                Set<String> ids = new LinkedHashSet<String>(req.array("ids"));
                for (String id : req.param("ids", "").split(",")) {
                    if (id.trim().length() > 0) {
                        ids.add(id.trim());
                    }
                }
                int n = 0;
                for (Iterator<JsonObject> it = store.messages.iterator(); it.hasNext(); ) {
                    JsonObject m = it.next();
                    if (uid.equals(str(m, "uid")) && ids.contains(str(m, "id"))) {
                        if (m.has("notice")) {
                            m.addProperty("deleted", true);
                        } else {
                            it.remove();
                        }
                        n++;
                    }
                }
                return n > 0 ? Envelope.ok("删除成功") : Envelope.fail("消息不存在");
            }
        });
        server.register("user_user_headimgs", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonArray users = new JsonArray();
                for (String id : req.param("mobiles", "").split(",")) {
                    id = id.trim();
                    User u = store.userByMobile(id);
                    if (u == null) {
                        u = store.userById(id);
                    }
                    if (u != null) {
                        JsonObject o = new JsonObject();
                        o.addProperty("uid", u.uid);
                        o.addProperty("username", u.username);
                        o.addProperty("photo", u.photo);
                        users.add(o);
                    }
                }
                JsonObject datas = new JsonObject();
                datas.addProperty("count", String.valueOf(users.size()));
                datas.add("users", users);
                return Envelope.ok("成功", datas);
            }
        });
        server.register("user_user_ucindex", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return userIndex(req, store);
            }
        });
        server.register("user_user_follow", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                String followid = req.param("followid", "");
                User me = store.userById(uid);
                if (me == null) {
                    return Envelope.fail("请先登录");
                }
                if (store.userById(followid) == null) {
                    return Envelope.fail("用户不存在");
                }
                if (uid.equals(followid)) {
                    return Envelope.fail("不能关注自己");
                }
                Set<String> set = store.follows.get(uid);
                if (set == null) {
                    set = new LinkedHashSet<String>();
                    store.follows.put(uid, set);
                }
                if (set.add(followid)) {
                    addMessage(store, followid, "follow", uid, "新的关注", me.username + " 关注了您");
                }
                JsonObject datas = new JsonObject();
                datas.addProperty("uid", uid);
                datas.addProperty("followid", followid);
                return Envelope.ok("关注成功", datas);
            }
        });
        server.register("user_user_unfollow", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                Set<String> set = store.follows.get(uid);
                if (set != null) {
                    set.remove(req.param("followid", ""));
                }
                return Envelope.ok("取消成功");
            }
        });
        server.register("user_user_checkFollow", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                String followid = req.param("followid", "");
                JsonObject datas = new JsonObject();
                datas.addProperty("uid", uid);
                datas.addProperty("followid", followid);
                return Envelope.make(1, isFollowing(store, uid, followid) ? "已关注" : "未关注", datas);
            }
        });
    }

    // ---------- 关注 ----------

    static boolean isFollowing(Store store, String uid, String followid) {
        Set<String> set = uid != null ? store.follows.get(uid) : null;
        return set != null && set.contains(followid);
    }

    static int fansCount(Store store, String uid) {
        int n = 0;
        for (Set<String> set : store.follows.values()) {
            if (set.contains(uid)) {
                n++;
            }
        }
        return n;
    }

    // ---------- 通知消息 ----------

    /** 给 uid 发一条通知（msgtype：activity / follow / remind / travle），返回它 */
    static JsonObject addMessage(Store store, String uid, String msgtype, String senduid, String title, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("id", String.valueOf(store.nextMessageId++));
        m.addProperty("uid", uid);
        m.addProperty("msgtype", msgtype);
        m.addProperty("senduid", senduid != null ? senduid : "");
        m.addProperty("title", title != null ? title : "");
        m.addProperty("message", message != null ? message : "");
        m.addProperty("msgurl", "");
        m.addProperty("msgcode", "");
        m.addProperty("msgdate", String.valueOf(System.currentTimeMillis() / 1000));
        m.addProperty("readstate", "0");
        store.messages.add(m);
        return m;
    }

    /** 活动通知（data 的 notices）每个用户一份，第一次查看时放进他的消息里 */
    static void deliverNotices(Store store, String uid) {
        for (JsonObject n : HomeActions.dataList(store, "notices")) {
            String code = str(n, "msgcode");
            boolean has = false;
            for (JsonObject m : store.messages) {
                if (uid.equals(str(m, "uid")) && m.has("notice") && code.equals(str(m, "notice"))) {
                    has = true;
                }
            }
            if (!has) {
                JsonObject m = addMessage(store, uid, "activity", "", str(n, "title"), str(n, "message"));
                m.addProperty("notice", code);
                m.addProperty("msgcode", code);
                m.addProperty("msgurl", str(n, "msgurl"));
                long date = n.has("msgdate") ? n.get("msgdate").getAsLong() : 0L;
                if (date > 0) {
                    m.addProperty("msgdate", String.valueOf(date));
                }
            }
        }
    }

    static JsonObject messages(Request req, Store store) {
        String uid = req.param("uid", "");
        String msgtype = req.param("msgtype", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        if ("activity".equals(msgtype)) {
            deliverNotices(store, uid);
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject m : store.messages) {
            if (uid.equals(str(m, "uid")) && msgtype.equals(str(m, "msgtype")) && !m.has("deleted")) {
                list.add(m);
            }
        }
        Collections.reverse(list);
        JsonArray rows = new JsonArray();
        for (JsonObject m : DiscoverActions.page(list, req)) {
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "msgcode", "title", "message", "msgurl", "senduid", "msgdate", "readstate"}) {
                o.addProperty(k, str(m, k));
            }
            o.addProperty("type", msgtype);
            o.addProperty("acttype", str(m, "acttype"));
            o.addProperty("commentmsgtype", str(m, "commentmsgtype"));
            User sender = store.userById(str(m, "senduid"));
            o.addProperty("username", sender != null ? sender.username : "");
            o.addProperty("mobile", sender != null ? sender.mobile : "");
            o.addProperty("photo", sender != null ? sender.photo : "");
            JsonObject p = store.products.get(str(m, "pid"));
            if (p != null) {
                JsonObject prod = new JsonObject();
                prod.addProperty("pid", str(p, "pid"));
                prod.addProperty("productname", str(p, "productname"));
                prod.addProperty("mainphoto", str(p, "mainphoto"));
                prod.addProperty("type", str(p, "type"));
                prod.addProperty("userPhoto", str(p, "userPhoto"));
                o.add("prodinfo", prod);
            }
            JsonObject t = store.travels.get(str(m, "travelid"));
            if (t != null) {
                JsonObject item = DiscoverActions.travelItem(store, t, uid);
                item.addProperty("zanum", item.get("zannum").getAsString());
                item.addProperty("hits", str(t, "hits"));
                item.addProperty("flag", str(t, "flag"));
                item.addProperty("dealtime", "");
                item.addProperty("picpath", item.getAsJsonArray("photos").size() > 0
                        ? item.getAsJsonArray("photos").get(0).getAsJsonObject().get("photo").getAsString() : "");
                item.remove("userinfo");
                item.remove("prodinfo");
                o.add("travelinfo", item);
            }
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("msgcount", String.valueOf(list.size()));
        datas.add("msglist", rows);
        JsonObject reply = Envelope.ok("成功", datas);
        int unread = 0;
        for (JsonObject m : list) {
            if (!"1".equals(str(m, "readstate"))) {
                unread++;
            }
        }
        reply.addProperty("commentnum", String.valueOf(unread));
        reply.addProperty("creationdate", list.isEmpty() ? "" : str(list.get(0), "msgdate"));
        return reply;
    }

    // ---------- 个人主页 ----------

    static JsonObject userIndex(Request req, Store store) {
        String viewer = req.param("uid", "");
        String tguid = req.param("tguid", viewer);
        User u = store.userById(tguid);
        if (u == null) {
            return Envelope.fail("用户不存在");
        }
        JsonObject g = store.guides.get(u.uid);
        JsonObject info = u.toInfo();
        info.addProperty("cur_user_follow", isFollowing(store, viewer, u.uid) ? "1" : "0");
        info.addProperty("fansnum", String.valueOf(fansCount(store, u.uid)));
        Set<String> follows = store.follows.get(u.uid);
        info.addProperty("followsnum", String.valueOf(follows != null ? follows.size() : 0));
        info.addProperty("regdate", u.update_time != null ? u.update_time : "");
        for (String k : new String[]{"brief", "introduction", "turename", "career", "label", "videolink", "musicurl", "voicelength"}) {
            info.addProperty(k, g != null ? str(g, k) : "");
        }
        if (info.get("destiname").getAsString().length() == 0) {
            info.addProperty("destiname", HomeActions.areaName(store, u.desti));
        }
        // 自己看自己时列出全部产品，别人看时只列公开的
        JsonArray prodlist = new JsonArray();
        boolean self = u.uid.equals(viewer);
        List<JsonObject> prods = new ArrayList<JsonObject>();
        for (JsonObject p : store.products.values()) {
            if (u.uid.equals(str(p, "uid")) && (self ? !"4".equals(str(p, "flag"))
                    : "1".equals(str(p, "flag")) && "1".equals(str(p, "state")))) {
                prods.add(p);
            }
        }
        Collections.reverse(prods);
        for (JsonObject p : prods) {
            prodlist.add(HomeActions.productItem(store, p));
        }
        JsonArray evallist = new JsonArray();
        for (JsonObject e : store.evals.values()) {
            if (u.uid.equals(str(e, "tguid"))) {
                evallist.add(e);
            }
        }
        JsonArray travelpps = new JsonArray();
        int travels = 0;
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject t : store.travels.values()) {
            if (u.uid.equals(str(t, "uid")) && TravelPostActions.canSee(store, t, viewer)) {
                mine.add(t);
            }
        }
        Collections.reverse(mine);
        for (JsonObject t : mine) {
            travels++;
            JsonArray photos = t.getAsJsonArray("photos");
            JsonObject o = new JsonObject();
            o.addProperty("travelid", str(t, "travelid"));
            o.addProperty("postcontent", str(t, "postcontent"));
            o.addProperty("photo", photos.size() > 0 ? photos.get(0).getAsString() : "");
            travelpps.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("cur_user_follow", info.get("cur_user_follow").getAsString());
        datas.addProperty("cur_user_black", SocialActions.isBlack(store, viewer, u.uid) ? "1" : "0");
        datas.addProperty("prodcount", String.valueOf(prodlist.size()));
        datas.addProperty("tavlcount", String.valueOf(travels));
        datas.addProperty("prod_eval_count", evallist.size());
        datas.add("userinfo", info);
        datas.add("prodlist", prodlist);
        datas.add("evallist", evallist);
        datas.add("travelpps", travelpps);
        return Envelope.ok("成功", datas);
    }
}
