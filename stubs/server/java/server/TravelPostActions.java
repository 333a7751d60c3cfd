// 代替: 应用后台的旅图操作：旅图详情、评论与回复、点赞、删除、举报、我的/某人的旅图、按产品或标签找旅图、标签与用户联想、评论我的消息。
package server;

import static server.OrderActions.seconds;
import static server.HomeActions.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * 旅图操作。参数名与回复字段取自调用方（presenter/TravelCommentPresenter、TravelDetailPresenter、TravelLikePresenter、
 * TravelListPresenter、SearchTagPresenter、user/UserTravelPresenter、UserMessagePresenter，ui/adapter 的 TravelFeedZanClickListener、TravelListZanClickListener、
 * JourneyHeaderCommentSendClickListener、JourneyDetailCommentSendClickListener、JourneyHeaderReplySendClickListener、JourneyDetailReplySendClickListener、TravelCommentAdapter、JourneyHeaderAdapter、MessageAdapter2，
 * ui/activity/listrequest2/UserListMessageActivity2；domain/TravelDetailBean、TravelCommentListBean、LikeListBean、
 * TraverListInfoBean、UserJourneyBean、SearchRecommendBean、UserMessageBean、StateBean）：
 * <ul>
 * <li>user_travel_view：travelid, uid → 旅图字段在根上，datas{cur_user_follow, cur_user_zan}，另有 userinfo、prodinfo、
 *     photos、cmtlist、zanlist；每看一次 hits 加 1</li>
 * <li>user_travel_cmtlist：travelid, page → datas{cmtCount, cmtlist[…, replys[]]}，新的在前</li>
 * <li>user_travel_comment：travelid, uid, content(, tguid) → "评论成功"；user_travel_reply：travelid, uid, content,
 *     relateid(评论 id), replyuid → "回复成功"</li>
 * <li>user_travel_delcmt：travelid, uid, cmtid；user_travel_delreply：travelid, uid, rpid → "删除成功"
 *     （uid 为评论/回复的作者或旅图作者）</li>
 * <li>user_travel_zan / user_travel_unzan：travelid, uid(, tguid) → "点赞成功" / "取消成功"</li>
 * <li>user_travel_zanlist：travelid(, page, uid) → datas{zanCount, zanlist}，新的在前</li>
 * <li>user_travel_del：travelid, uid(作者) → "删除成功"；user_travel_jubao：travelid, uid, type → "举报成功"</li>
 * <li>user_travel_mylist：page, tguid(主人，空时为 uid), uid → datas{travlecount, travellist}，creationdate 为
 *     "yyyy-MM-dd"（TravelListMapper 按 "-" 拆成年月日，与 UserJourneyActivity2 自己用 CommonUtils.formatTimestamp
 *     写的新旅图按日比较；TravelListAdapter 的个人列表原样显示）</li>
 * <li>user_travel_search：page, uid, pid 或 label → datas{travlecount, travellist}，creationdate 为秒</li>
 * <li>user_travel_keys：tagkey, type(LABEL 标签 / USER 用户), page → datas{tagcount, taglist, namelist}；标签行带一条
 *     有这个标签的公开旅图的 travelid（最新的）</li>
 * <li>user_travel_mycmtlist：uid, page → datas{mycmtcount, mycmtlist}（别人对我旅图的评论、对我评论的回复）；
 *     user_travel_mycmtclear：uid 清空；user_travel_clearcmt：uid, ids[i] 删几条（只从这个列表里去掉）</li>
 * </ul>
 * 旅图在 Store.travels（字段见 DiscoverActions.addTravel）；评论存在旅图的 comments 里：
 * {id,travelid,uid,content,commentdate(秒),replys[{rpid,relateid,travelid,uid,replyuid,content,commentdate}]}；
 * 点赞者在 zans（uid），点赞时间在 zandates{uid: 秒}。谁看得到一条旅图见 canSee（isvisual 0 为公开）。
 */
public class TravelPostActions {

    static void register(StubServer server) {
        server.register("user_travel_view", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return view(req, store);
            }
        });
        server.register("user_travel_cmtlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return comments(req, store);
            }
        });
        server.register("user_travel_comment", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return comment(req, store);
            }
        });
        server.register("user_travel_reply", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return reply(req, store);
            }
        });
        server.register("user_travel_delcmt", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return deleteComment(req, store);
            }
        });
        server.register("user_travel_delreply", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return deleteReply(req, store);
            }
        });
        server.register("user_travel_zan", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return zan(req, store, true);
            }
        });
        server.register("user_travel_unzan", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return zan(req, store, false);
            }
        });
        server.register("user_travel_zanlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return zanList(req, store);
            }
        });
        server.register("user_travel_del", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject t = store.travels.get(req.param("travelid", ""));
                if (t == null) {
                    return Envelope.fail("旅图不存在");
                }
                if (!req.param("uid", "").equals(str(t, "uid"))) {
                    return Envelope.fail("只能删除自己的旅图");
                }
                store.travels.remove(str(t, "travelid"));
                return Envelope.ok("删除成功");
            }
        });
        server.register("user_travel_jubao", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                if (!req.has("travelid")) {
                    return Envelope.fail("举报对象不存在");
                }
                JsonObject r = new JsonObject();
                r.addProperty("uid", uid);
                r.addProperty("travelid", req.param("travelid", ""));
                r.addProperty("type", req.param("type", ""));
                r.addProperty("time", seconds());
                store.reports.add(r);
                return Envelope.ok("举报成功");
            }
        });
        server.register("user_travel_mylist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return myList(req, store);
            }
        });
        server.register("user_travel_search", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return search(req, store);
            }
        });
        server.register("user_travel_keys", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return keys(req, store);
            }
        });
        server.register("user_travel_mycmtlist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return myComments(req, store);
            }
        });
        server.register("user_travel_mycmtclear", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                for (JsonObject m : received(store, uid)) {
                    m.addProperty("cleared", true);
                }
                return Envelope.ok("清空成功");
            }
        });
        server.register("user_travel_clearcmt", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                Set<String> ids = new LinkedHashSet<String>(req.array("ids"));
                if (req.has("ids")) {
                    ids.add(req.param("ids", ""));
                }
                int n = 0;
                for (JsonObject m : received(store, uid)) {
                    if (ids.contains(receivedId(m))) {
                        m.addProperty("cleared", true);
                        n++;
                    }
                }
                return n > 0 ? Envelope.ok("删除成功") : Envelope.fail("评论不存在");
            }
        });
    }

    // ---------- 详情 ----------

    /** 看得到的旅图：存在，且 viewer 在它的可见范围里 */
    static JsonObject visible(Store store, String travelid, String viewer) {
        JsonObject t = store.travels.get(travelid);
        if (t == null || !canSee(store, t, viewer)) {
            return null;
        }
        return t;
    }

    /**
     * 谁可以看（isvisual，即 UserWhoCanSeeActivity 的序号）：0 公开，1 私密（只有作者），2 朋友（与作者互相关注），
     * 3 粉丝（关注了作者的人）；作者自己总看得到。
     */
    static boolean canSee(Store store, JsonObject t, String viewer) {
        String author = str(t, "uid");
        if (author.equals(viewer)) {
            return true;
        }
        String v = str(t, "isvisual");
        if ("2".equals(v)) {
            return MessageAndUserPageActions.isFollowing(store, viewer, author) && MessageAndUserPageActions.isFollowing(store, author, viewer);
        }
        if ("3".equals(v)) {
            return MessageAndUserPageActions.isFollowing(store, viewer, author);
        }
        return !"1".equals(v);
    }

    static JsonObject view(Request req, Store store) {
        String uid = req.param("uid", "");
        JsonObject t = visible(store, req.param("travelid", ""), uid);
        if (t == null) {
            return Envelope.fail("旅图不存在");
        }
        t.addProperty("hits", String.valueOf(DiscoverActions.parseLong(str(t, "hits")) + 1));
        JsonObject item = DiscoverActions.travelItem(store, t, uid);
        JsonObject datas = new JsonObject();
        datas.addProperty("cur_user_follow", item.get("cur_user_follow").getAsString());
        datas.addProperty("cur_user_zan", item.get("cur_user_zan").getAsString());
        JsonObject reply = Envelope.ok("成功", datas);
        for (String k : new String[]{"travelid", "uid", "pid", "position", "postcontent", "label", "creationdate",
                "isvisual", "hits", "flag"}) {
            reply.addProperty(k, str(t, k));
        }
        int comments = t.getAsJsonArray("comments").size();
        int zans = t.getAsJsonArray("zans").size();
        reply.addProperty("commentnum", String.valueOf(comments));
        reply.addProperty("cmtCount", String.valueOf(comments));
        reply.addProperty("zannum", String.valueOf(zans));
        reply.addProperty("zannum2", String.valueOf(zans));
        reply.addProperty("zanCount", String.valueOf(zans));
        reply.addProperty("type", "1");
        reply.addProperty("dealtime", "");
        reply.addProperty("operator", "");
        JsonArray photos = item.getAsJsonArray("photos");
        reply.add("photos", photos);
        reply.addProperty("photocount", String.valueOf(photos.size()));
        reply.addProperty("picpath", photos.size() > 0 ? photos.get(0).getAsJsonObject().get("photo").getAsString() : "");
        User author = store.userById(str(t, "uid"));
        JsonObject userinfo = author != null ? author.toInfo() : new JsonObject();
        if (author != null) {
            userinfo.addProperty("fansnum", String.valueOf(MessageAndUserPageActions.fansCount(store, author.uid)));
            userinfo.addProperty("regdate", author.update_time != null ? author.update_time : "");
            userinfo.addProperty("province", author.provincename);
        }
        reply.add("userinfo", userinfo);
        reply.add("prodinfo", item.get("prodinfo"));
        reply.add("cmtlist", commentRows(store, newestFirst(t.getAsJsonArray("comments"))));
        reply.add("zanlist", zanRows(store, t, uid));
        return reply;
    }

    // ---------- 评论与回复 ----------

    static JsonObject comments(Request req, Store store) {
        JsonObject t = visible(store, req.param("travelid", ""), req.param("uid", ""));
        if (t == null) {
            return Envelope.fail("旅图不存在");
        }
        List<JsonObject> all = newestFirst(t.getAsJsonArray("comments"));
        JsonArray rows = commentRows(store, DiscoverActions.page(all, req));
        JsonObject datas = new JsonObject();
        datas.addProperty("cmtCount", String.valueOf(all.size()));
        datas.add("cmtlist", rows);
        return Envelope.ok("成功", datas);
    }

    static JsonArray commentRows(Store store, List<JsonObject> list) {
        JsonArray rows = new JsonArray();
        int position = 0;
        for (JsonObject c : list) {
            JsonObject o = userFields(store, str(c, "uid"));
            o.addProperty("id", str(c, "id"));
            o.addProperty("travelid", str(c, "travelid"));
            o.addProperty("content", str(c, "content"));
            o.addProperty("commentdate", str(c, "commentdate"));
            o.addProperty("position", position);
            JsonArray replys = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("replys")) {
                JsonObject r = e.getAsJsonObject();
                JsonObject ro = userFields(store, str(r, "uid"));
                for (String k : new String[]{"rpid", "relateid", "travelid", "content", "commentdate"}) {
                    ro.addProperty(k, str(r, k));
                }
                ro.addProperty("position", position);
                replys.add(ro);
            }
            o.add("replys", replys);
            rows.add(o);
            position++;
        }
        return rows;
    }

    /** 评论、回复、点赞列表里的人：uid, username, photo, sex, birthday, mobile, yyid, signature, type */
    static JsonObject userFields(Store store, String uid) {
        User u = store.userById(uid);
        JsonObject o = new JsonObject();
        o.addProperty("uid", uid);
        o.addProperty("username", u != null ? u.username : "");
        o.addProperty("photo", u != null ? u.photo : "");
        o.addProperty("sex", u != null ? u.sex : "");
        o.addProperty("birthday", u != null ? u.birthday : "");
        o.addProperty("mobile", u != null ? u.mobile : "");
        o.addProperty("yyid", u != null ? u.yyid : "");
        o.addProperty("signature", u != null ? u.signature : "");
        o.addProperty("type", u != null ? u.type : "");
        return o;
    }

    static JsonObject comment(Request req, Store store) {
        String uid = req.param("uid", "");
        User u = store.userById(uid);
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject t = visible(store, req.param("travelid", ""), uid);
        if (t == null) {
            return Envelope.fail("旅图不存在");
        }
        String content = req.param("content", "");
        if (content.length() == 0) {
            return Envelope.fail("评论内容不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("id", store.nextId("comment"));
        c.addProperty("travelid", str(t, "travelid"));
        c.addProperty("uid", uid);
        c.addProperty("content", content);
        c.addProperty("commentdate", seconds());
        c.add("replys", new JsonArray());
        t.getAsJsonArray("comments").add(c);
        notify(store, str(t, "uid"), u, t, u.username + " 评论了你的旅图：" + content);
        JsonObject datas = new JsonObject();
        datas.addProperty("id", str(c, "id"));
        datas.addProperty("travelid", str(t, "travelid"));
        return Envelope.ok("评论成功", datas);
    }

    static JsonObject reply(Request req, Store store) {
        String uid = req.param("uid", "");
        User u = store.userById(uid);
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject t = visible(store, req.param("travelid", ""), uid);
        if (t == null) {
            return Envelope.fail("旅图不存在");
        }
        JsonObject c = findComment(t, req.param("relateid", ""));
        if (c == null) {
            return Envelope.fail("评论不存在");
        }
        String content = req.param("content", "");
        if (content.length() == 0) {
            return Envelope.fail("回复内容不能为空");
        }
        JsonObject r = new JsonObject();
        r.addProperty("rpid", store.nextId("reply"));
        r.addProperty("relateid", str(c, "id"));
        r.addProperty("travelid", str(t, "travelid"));
        r.addProperty("uid", uid);
        r.addProperty("replyuid", req.param("replyuid", str(c, "uid")));
        r.addProperty("content", content);
        r.addProperty("commentdate", seconds());
        c.getAsJsonArray("replys").add(r);
        notify(store, str(r, "replyuid"), u, t, u.username + " 回复了你的评论：" + content);
        JsonObject datas = new JsonObject();
        datas.addProperty("rpid", str(r, "rpid"));
        return Envelope.ok("回复成功", datas);
    }

    static JsonObject deleteComment(Request req, Store store) {
        JsonObject t = store.travels.get(req.param("travelid", ""));
        JsonObject c = t != null ? findComment(t, req.param("cmtid", "")) : null;
        if (c == null) {
            return Envelope.fail("评论不存在");
        }
        String uid = req.param("uid", "");
        if (!uid.equals(str(c, "uid")) && !uid.equals(str(t, "uid"))) {
            return Envelope.fail("不能删除别人的评论");
        }
        for (Iterator<JsonElement> it = t.getAsJsonArray("comments").iterator(); it.hasNext(); ) {
            if (it.next() == c) {
                it.remove();
            }
        }
        return Envelope.ok("删除成功");
    }

    static JsonObject deleteReply(Request req, Store store) {
        JsonObject t = store.travels.get(req.param("travelid", ""));
        String rpid = req.param("rpid", "");
        if (t != null) {
            for (JsonElement e : t.getAsJsonArray("comments")) {
                for (Iterator<JsonElement> it = e.getAsJsonObject().getAsJsonArray("replys").iterator(); it.hasNext(); ) {
                    JsonObject r = it.next().getAsJsonObject();
                    if (rpid.equals(str(r, "rpid"))) {
                        String uid = req.param("uid", "");
                        if (!uid.equals(str(r, "uid")) && !uid.equals(str(t, "uid"))) {
                            return Envelope.fail("不能删除别人的回复");
                        }
                        it.remove();
                        return Envelope.ok("删除成功");
                    }
                }
            }
        }
        return Envelope.fail("回复不存在");
    }

    static JsonObject findComment(JsonObject t, String id) {
        for (JsonElement e : t.getAsJsonArray("comments")) {
            if (id.equals(str(e.getAsJsonObject(), "id"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** 给旅图作者（或被回复的人）一条旅图动态消息；自己对自己的不发 */
    static void notify(Store store, String to, User from, JsonObject t, String text) {
        if (to.length() == 0 || to.equals(from.uid) || store.userById(to) == null) {
            return;
        }
        JsonObject m = MessageAndUserPageActions.addMessage(store, to, "travle", from.uid, "旅图动态", text);
        m.addProperty("travelid", str(t, "travelid"));
    }

    // ---------- 点赞 ----------

    static JsonObject zan(Request req, Store store, boolean on) {
        String uid = req.param("uid", "");
        User u = store.userById(uid);
        if (u == null) {
            return Envelope.fail("请先登录");
        }
        JsonObject t = visible(store, req.param("travelid", ""), uid);
        if (t == null) {
            return Envelope.fail("旅图不存在");
        }
        JsonArray zans = t.getAsJsonArray("zans");
        if (!t.has("zandates")) {
            t.add("zandates", new JsonObject());
        }
        JsonObject dates = t.getAsJsonObject("zandates");
        boolean has = false;
        for (Iterator<JsonElement> it = zans.iterator(); it.hasNext(); ) {
            if (it.next().getAsString().equals(uid)) {
                has = true;
                if (!on) {
                    it.remove();
                }
            }
        }
        if (on) {
            if (has) {
                return Envelope.fail("已经赞过了");
            }
            zans.add(uid);
            dates.addProperty(uid, seconds());
            notify(store, str(t, "uid"), u, t, u.username + " 赞了你的旅图");
            return Envelope.ok("点赞成功");
        }
        if (!has) {
            return Envelope.fail("还没有赞过");
        }
        dates.remove(uid);
        return Envelope.ok("取消成功");
    }

    static JsonObject zanList(Request req, Store store) {
        String viewer = req.param("uid", "");
        JsonObject t = visible(store, req.param("travelid", ""), viewer);
        if (t == null) {
            return Envelope.fail("旅图不存在");
        }
        JsonArray all = zanRows(store, t, viewer);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : all) {
            list.add(e.getAsJsonObject());
        }
        JsonArray rows = new JsonArray();
        for (JsonObject o : DiscoverActions.page(list, req)) {
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("zanCount", String.valueOf(all.size()));
        datas.add("zanlist", rows);
        return Envelope.ok("成功", datas);
    }

    /** 点赞的人，新的在前 */
    static JsonArray zanRows(Store store, JsonObject t, String viewer) {
        JsonObject dates = t.has("zandates") ? t.getAsJsonObject("zandates") : new JsonObject();
        List<String> uids = new ArrayList<String>();
        for (JsonElement e : t.getAsJsonArray("zans")) {
            uids.add(e.getAsString());
        }
        Collections.reverse(uids);
        JsonArray rows = new JsonArray();
        for (String uid : uids) {
            JsonObject o = userFields(store, uid);
            o.addProperty("travelid", str(t, "travelid"));
            o.addProperty("commentdate", str(dates, uid));
            o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, uid) ? "1" : "0");
            rows.add(o);
        }
        return rows;
    }

    // ---------- 列表 ----------

    static JsonObject myList(Request req, Store store) {
        String viewer = req.param("uid", "");
        String owner = req.param("tguid", viewer);
        if (store.userById(owner) == null) {
            return Envelope.fail("用户不存在");
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject t : store.travels.values()) {
            if (owner.equals(str(t, "uid")) && visible(store, str(t, "travelid"), viewer) != null) {
                list.add(t);
            }
        }
        newestFirst(list);
        return travelPage(req, store, list, viewer, true);
    }

    static JsonObject search(Request req, Store store) {
        String viewer = req.param("uid", "");
        String pid = req.param("pid", "");
        String label = req.param("label", "");
        List<JsonObject> list = new ArrayList<JsonObject>();
        if (pid.length() > 0 || label.length() > 0) {
            for (JsonObject t : store.travels.values()) {
                if (visible(store, str(t, "travelid"), viewer) == null) {
                    continue;
                }
                if (pid.length() > 0 ? pid.equals(str(t, "pid")) : hasLabel(t, label)) {
                    list.add(t);
                }
            }
        }
        newestFirst(list);
        return travelPage(req, store, list, viewer, false);
    }

    static boolean hasLabel(JsonObject t, String label) {
        for (String l : str(t, "label").split("[\\s,，]+")) {
            if (l.equalsIgnoreCase(label.trim())) {
                return true;
            }
        }
        return false;
    }

    /** TraverListInfoBean 与 UserJourneyBean 共用的一页：datas{travlecount, travellist}；dated 时 creationdate 写成日期 */
    static JsonObject travelPage(Request req, Store store, List<JsonObject> list, String viewer, boolean dated) {
        JsonArray rows = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
        for (JsonObject t : DiscoverActions.page(list, req)) {
            JsonObject o = DiscoverActions.travelItem(store, t, viewer);
            Date created = new Date(DiscoverActions.parseLong(str(t, "creationdate")) * 1000L);
            o.addProperty("traveldate", day.format(created));
            if (dated) {
                o.addProperty("creationdate", day.format(created));
            }
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("travlecount", list.size());
        datas.add("travellist", rows);
        return Envelope.ok("成功", datas);
    }

    static JsonObject keys(Request req, Store store) {
        String key = req.param("tagkey", "").toLowerCase(Locale.ROOT);
        boolean users = "USER".equalsIgnoreCase(req.param("type", "LABEL"));
        JsonArray taglist = new JsonArray();
        JsonArray namelist = new JsonArray();
        int count;
        if (users) {
            List<User> found = new ArrayList<User>();
            for (User u : store.users.values()) {
                if (key.length() > 0 && u.username != null && u.username.toLowerCase(Locale.ROOT).contains(key)) {
                    found.add(u);
                }
            }
            for (User u : DiscoverActions.page(found, req)) {
                JsonObject o = userFields(store, u.uid);
                o.addProperty("id", u.uid);
                o.addProperty("background", u.background);
                o.addProperty("location", u.location);
                o.addProperty("province", u.provincename);
                o.addProperty("type", 2);
                o.addProperty("result", 1);
                namelist.add(o);
            }
            count = found.size();
        } else {
            Map<String, String> labels = new LinkedHashMap<String, String>();
            List<JsonObject> travels = new ArrayList<JsonObject>(store.travels.values());
            Collections.reverse(travels);
            for (JsonObject t : travels) {
                if (!"0".equals(str(t, "isvisual"))) {
                    continue;
                }
                for (String l : str(t, "label").split("[\\s,，]+")) {
                    if (l.length() > 0 && key.length() > 0 && l.toLowerCase(Locale.ROOT).contains(key)) {
                        labels.putIfAbsent(l, str(t, "travelid"));
                    }
                }
            }
            int i = 0;
            for (String l : DiscoverActions.page(new ArrayList<String>(labels.keySet()), req)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(++i));
                o.addProperty("label", l);
                o.addProperty("travelid", labels.get(l));
                o.addProperty("type", 1);
                o.addProperty("result", 1);
                taglist.add(o);
            }
            count = labels.size();
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("tagcount", String.valueOf(count));
        datas.add("taglist", taglist);
        datas.add("namelist", namelist);
        return Envelope.ok("成功", datas);
    }

    // ---------- 评论我的 ----------

    /** 别人对 uid 的旅图的评论、对 uid 的评论的回复（还没清掉的），旧的在前 */
    static List<JsonObject> received(Store store, String uid) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject t : store.travels.values()) {
            for (JsonElement e : t.getAsJsonArray("comments")) {
                JsonObject c = e.getAsJsonObject();
                if (uid.equals(str(t, "uid")) && !uid.equals(str(c, "uid")) && !c.has("cleared")) {
                    list.add(c);
                }
                for (JsonElement re : c.getAsJsonArray("replys")) {
                    JsonObject r = re.getAsJsonObject();
                    if (uid.equals(str(r, "replyuid")) && !uid.equals(str(r, "uid")) && !r.has("cleared")) {
                        list.add(r);
                    }
                }
            }
        }
        return list;
    }

    /** 评论用 id，回复用 "r" + rpid */
    static String receivedId(JsonObject m) {
        return m.has("rpid") ? "r" + str(m, "rpid") : str(m, "id");
    }

    static JsonObject myComments(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        List<JsonObject> list = received(store, uid);
        Collections.sort(list, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(DiscoverActions.parseLong(str(b, "commentdate")), DiscoverActions.parseLong(str(a, "commentdate")));
            }
        });
        JsonArray rows = new JsonArray();
        for (JsonObject m : DiscoverActions.page(list, req)) {
            JsonObject o = userFields(store, str(m, "uid"));
            o.addProperty("id", receivedId(m));
            o.addProperty("travelid", str(m, "travelid"));
            o.addProperty("content", str(m, "content"));
            o.addProperty("commentdate", str(m, "commentdate"));
            JsonObject t = store.travels.get(str(m, "travelid"));
            JsonArray photos = t != null ? t.getAsJsonArray("photos") : new JsonArray();
            o.addProperty("travel_mphoto", photos.size() > 0 ? photos.get(0).getAsString() : "");
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("mycmtcount", list.size());
        datas.add("mycmtlist", rows);
        return Envelope.ok("成功", datas);
    }

    // ---------- 工具 ----------

    /** 旅图按发布时间新的在前（seed 的先后不一定是发布先后） */
    static void newestFirst(List<JsonObject> travels) {
        Collections.sort(travels, new java.util.Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(DiscoverActions.parseLong(str(b, "creationdate")), DiscoverActions.parseLong(str(a, "creationdate")));
            }
        });
    }

    static List<JsonObject> newestFirst(JsonArray arr) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : arr) {
            list.add(e.getAsJsonObject());
        }
        Collections.reverse(list);
        return list;
    }
}
