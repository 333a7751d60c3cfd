// 代替: 应用后台的个人资料与社交操作：粉丝/关注列表、黑名单、相册（上传、删除、改名）、单项资料修改。
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 社交与资料操作。参数名与回复字段取自调用方（presenter/FansListPresenter、BlacklistPresenter、BlackListPresenter、
 * UserAlbumPresenter、UserInfoPresenter/2、UserEditPresenter，service/UploadFileService，ui/adapter/BlackListAdapter、
 * UserAlbumAdapter，ui/activity/listrequest2/UserListFansActivity2、UserListFollowActivity2；domain/UserFansBean、
 * BlackStateBean、UserBlackBean、MyAlbumBean、StateBean）：
 * <ul>
 * <li>user_user_fans：uid, page → uid 的粉丝；user_user_userfans：uid(看的人), tguid, page → tguid 的粉丝；
 *     user_user_myfollows / user_user_userfollows：同上，为关注的人 → datas{fansCount, fanslist}
 *     （粉丝行 uid 为粉丝、followid 为主人；关注行 uid 为主人、followid 为被关注的人；cur_user_follow 为看的人是否关注了这一行的人）</li>
 * <li>user_user_black：uid, blackid → datas{uid, blackid}（拉黑同时取消双方的关注）；user_user_unblack：uid, blackid → "移除成功"；
 *     user_user_bklist：uid, page → datas{blackCount, blackList}</li>
 * <li>user_user_albums：uid(, page) → datas{albumCount, albumlist}，新的在前；user_user_addalbum：uid, 文件 photo_N →
 *     "上传成功"；user_user_delalbum：uid, ids[i]；user_user_editalbum：uid, ids, photoname</li>
 * <li>user_user_editone：与 user_user_editdo 相同（应用用它改 sex 等数字字段）</li>
 * </ul>
 */
public class SocialActions {

    static void register(StubServer server) {
        Action people = new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return people(req, store);
            }
        };
        server.register("user_user_fans", people);
        server.register("user_user_userfans", people);
        server.register("user_user_myfollows", people);
        server.register("user_user_userfollows", people);
        server.register("user_user_black", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                String blackid = req.param("blackid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                if (store.userById(blackid) == null) {
                    return Envelope.fail("用户不存在");
                }
                if (uid.equals(blackid)) {
                    return Envelope.fail("不能拉黑自己");
                }
                Map<String, String> list = store.blacks.get(uid);
                if (list == null) {
                    list = new LinkedHashMap<String, String>();
                    store.blacks.put(uid, list);
                }
                if (!list.containsKey(blackid)) {
                    list.put(blackid, String.valueOf(System.currentTimeMillis() / 1000));
                }
                // 拉黑后互相不再关注
                Set<String> mine = store.follows.get(uid);
                if (mine != null) {
                    mine.remove(blackid);
                }
                Set<String> theirs = store.follows.get(blackid);
                if (theirs != null) {
                    theirs.remove(uid);
                }
                JsonObject datas = new JsonObject();
                datas.addProperty("uid", uid);
                datas.addProperty("blackid", blackid);
                return Envelope.ok("拉黑成功", datas);
            }
        });
        server.register("user_user_unblack", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                Map<String, String> list = store.blacks.get(req.param("uid", ""));
                if (list == null || list.remove(req.param("blackid", "")) == null) {
                    return Envelope.fail("不在黑名单里");
                }
                return Envelope.ok("移除成功");
            }
        });
        server.register("user_user_bklist", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return blackList(req, store);
            }
        });
        server.register("user_user_albums", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return albums(req, store);
            }
        });
        server.register("user_user_addalbum", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                if (store.userById(uid) == null) {
                    return Envelope.fail("请先登录");
                }
                int n = 0;
                for (Map.Entry<String, Request.Upload> e : req.files().entrySet()) {
                    if (e.getKey().startsWith("photo_") && e.getValue().bytes.length > 0) {
                        JsonObject a = new JsonObject();
                        a.addProperty("id", store.nextId("album"));
                        a.addProperty("uid", uid);
                        a.addProperty("photo", store.saveFile(e.getValue(), "album"));
                        a.addProperty("photoname", "");
                        store.albums.put(a.get("id").getAsString(), a);
                        n++;
                    }
                }
                return n > 0 ? Envelope.ok("上传成功") : Envelope.fail("没有上传照片");
            }
        });
        server.register("user_user_delalbum", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String uid = req.param("uid", "");
                Set<String> ids = new LinkedHashSet<String>(GuideCentreActions.indexed(req, "ids").values());
                if (req.has("ids")) {
                    ids.add(req.param("ids", ""));
                }
                int n = 0;
                for (String id : ids) {
                    JsonObject a = store.albums.get(id);
                    if (a != null && uid.equals(HomeActions.str(a, "uid"))) {
                        store.albums.remove(id);
                        n++;
                    }
                }
                return n > 0 ? Envelope.ok("删除成功") : Envelope.fail("照片不存在");
            }
        });
        server.register("user_user_editalbum", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                JsonObject a = store.albums.get(req.param("ids", ""));
                if (a == null || !req.param("uid", "").equals(HomeActions.str(a, "uid"))) {
                    return Envelope.fail("照片不存在");
                }
                String name = req.param("photoname");
                a.addProperty("photoname", name != null ? name.trim() : "");
                return Envelope.ok("修改成功");
            }
        });
        Action editdo = server.handler("user_user_editdo");
        if (editdo != null) {
            server.register("user_user_editone", editdo);
        }
    }

    // ---------- 粉丝与关注 ----------

    static JsonObject people(Request req, Store store) {
        String action = req.param("action", "");
        String viewer = req.param("uid", "");
        boolean other = "user_user_userfans".equals(action) || "user_user_userfollows".equals(action);
        String owner = other ? req.param("tguid", viewer) : viewer;
        if (store.userById(owner) == null) {
            return Envelope.fail("用户不存在");
        }
        boolean fans = action.endsWith("fans");
        List<String> uids = new ArrayList<String>();
        if (fans) {
            for (Map.Entry<String, Set<String>> e : store.follows.entrySet()) {
                if (e.getValue().contains(owner)) {
                    uids.add(e.getKey());
                }
            }
        } else {
            Set<String> set = store.follows.get(owner);
            if (set != null) {
                uids.addAll(set);
            }
        }
        // 新的在前
        Collections.reverse(uids);
        JsonArray rows = new JsonArray();
        for (String id : DiscoverActions.page(uids, req)) {
            User u = store.userById(id);
            if (u == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("uid", fans ? u.uid : owner);
            o.addProperty("followid", fans ? owner : u.uid);
            o.addProperty("username", u.username);
            o.addProperty("photo", u.photo);
            o.addProperty("sex", u.sex);
            o.addProperty("birthday", u.birthday);
            o.addProperty("signature", u.signature);
            o.addProperty("mobile", u.mobile);
            o.addProperty("type", u.type);
            o.addProperty("yyid", u.yyid);
            o.addProperty("followdate", "");
            o.addProperty("cur_user_follow", MessageAndUserPageActions.isFollowing(store, viewer, u.uid) ? "1" : "0");
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("fansCount", String.valueOf(uids.size()));
        datas.add("fanslist", rows);
        return Envelope.ok("成功", datas);
    }

    // ---------- 黑名单 ----------

    static boolean isBlack(Store store, String uid, String blackid) {
        Map<String, String> list = uid != null ? store.blacks.get(uid) : null;
        return list != null && list.containsKey(blackid);
    }

    static JsonObject blackList(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("请先登录");
        }
        Map<String, String> list = store.blacks.get(uid);
        List<String> ids = new ArrayList<String>();
        if (list != null) {
            ids.addAll(list.keySet());
        }
        Collections.reverse(ids);
        JsonArray rows = new JsonArray();
        for (String id : DiscoverActions.page(ids, req)) {
            User u = store.userById(id);
            if (u == null) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("blackid", id);
            o.addProperty("username", u.username);
            o.addProperty("mobile", u.mobile);
            o.addProperty("photo", u.photo);
            o.addProperty("signature", u.signature);
            rows.add(o);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("blackCount", String.valueOf(ids.size()));
        datas.add("blackList", rows);
        return Envelope.ok("成功", datas);
    }

    // ---------- 相册 ----------

    static JsonObject albums(Request req, Store store) {
        String uid = req.param("uid", "");
        if (store.userById(uid) == null) {
            return Envelope.fail("用户不存在");
        }
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : store.albums.values()) {
            if (uid.equals(HomeActions.str(a, "uid"))) {
                list.add(a);
            }
        }
        Collections.reverse(list);
        JsonArray rows = new JsonArray();
        // 个人主页（AlbumApi）不带 page，给全部
        for (JsonObject a : req.has("page") ? DiscoverActions.page(list, req) : list) {
            rows.add(a);
        }
        JsonObject datas = new JsonObject();
        datas.addProperty("albumCount", String.valueOf(list.size()));
        datas.add("albumlist", rows);
        return Envelope.ok("成功", datas);
    }
}
