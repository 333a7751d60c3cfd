// 代替: 应用后台的向导（鱼）申请与资料：读取申请资料、首次申请、未通过后重新申请、向导修改资料、修改单项与语音介绍。
package server;

import static server.HomeActions.str;

import com.google.gson.JsonObject;

/**
 * 向导申请。参数名与回复字段取自调用方（ui/activity/user/UserToBeLocalActivity，presenter/user/LocalPersonPresenter、
 * BindResultSubscriber，presenter/UserEditPresenter、UserInfoPresenter、UserInfoPresenter2，ui/fragment/PersonalFragment；
 * domain/LocalPersonClass）：
 * <ul>
 * <li>guide_guide_getinfo：uid → datas{LocalPersonClass 的字段}；没申请过时 status 0</li>
 * <li>guide_guide_regGuide（首次申请）/ guide_guide_reReg（未通过后重新提交）/ guide_guide_edit（已是向导，改资料）：
 *     multipart，uid, turename, sex, mobile, weixin, career, introduction, label, brief, musiclen, desti, desti1, desti2；
 *     文件 lphoto（证件照）、userrecord（语音介绍）、headico（头像）→ "提交成功" / "修改成功"（调用方看"成功"）。
 *     申请与重新申请后为审核中（state 0），edit 不改姓名和性别</li>
 * <li>guide_guide_editone：uid + desti/desti1/desti2、introduction、brief（也认 biref）、career、label 中带来的，
 *     或 musiclen + 文件 userrecord → "修改成功"</li>
 * </ul>
 * 申请状态同时记在 User.state（user_user_view 的 userinfo.state，应用存为 user_state）：空 未申请，0 审核中，1 已通过，
 * 2 未通过（可重新提交），3 取消资格，4 拒绝。审核是后台管理员的事，应用里没有这个操作；测试用 review() 审核。
 * 资料存在 Store.guides（uid → 字段），证件照路径在 photo/identityphoto，语音在 musicurl/voicelength。
 */
public class GuideActions {

    static final String[] TEXT_FIELDS = {"turename", "mobile", "weixin", "career", "introduction", "label", "brief", "identityid",
            "email", "address"};

    static void register(StubServer server) {
        server.register("guide_guide_getinfo", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return info(req, store);
            }
        });
        server.register("guide_guide_regGuide", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                if (u == null) {
                    return Envelope.fail("请先登录");
                }
                JsonObject g = store.guides.get(u.uid);
                if (g != null && !"2".equals(str(g, "state"))) {
                    return Envelope.fail("已经提交过申请");
                }
                return apply(req, store, u);
            }
        });
        server.register("guide_guide_reReg", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                if (u == null) {
                    return Envelope.fail("请先登录");
                }
                JsonObject g = store.guides.get(u.uid);
                if (g == null || !("2".equals(str(g, "state")) || "0".equals(str(g, "state")))) {
                    return Envelope.fail("当前状态不能重新申请");
                }
                return apply(req, store, u);
            }
        });
        server.register("guide_guide_edit", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                JsonObject g = u != null ? store.guides.get(u.uid) : null;
                if (g == null || !"1".equals(str(g, "state"))) {
                    return Envelope.fail("您还不是向导");
                }
                save(req, store, u, g, false);
                return Envelope.ok("修改成功");
            }
        });
        server.register("guide_guide_editone", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                JsonObject g = u != null ? store.guides.get(u.uid) : null;
                if (g == null) {
                    return Envelope.fail("您还不是向导");
                }
                editOne(req, store, u, g);
                return Envelope.ok("修改成功");
            }
        });
    }

    static JsonObject info(Request req, Store store) {
        User u = store.userById(req.param("uid", ""));
        JsonObject g = u != null ? store.guides.get(u.uid) : null;
        if (g == null) {
            return Envelope.fail("还没有申请");
        }
        JsonObject d = new JsonObject();
        d.addProperty("id", str(g, "id").length() > 0 ? str(g, "id") : u.uid);
        d.addProperty("uid", u.uid);
        for (String k : TEXT_FIELDS) {
            d.addProperty(k, str(g, k));
        }
        if (str(g, "mobile").length() == 0) {
            d.addProperty("mobile", u.mobile);
        }
        d.addProperty("sex", str(g, "sex").length() > 0 ? str(g, "sex") : u.sex);
        d.addProperty("headicon", u.photo);
        d.addProperty("photo", str(g, "photo"));
        d.addProperty("identityphoto", str(g, "identityphoto"));
        d.addProperty("picpath", str(g, "photo"));
        d.addProperty("musicurl", str(g, "musicurl"));
        d.addProperty("voicelength", str(g, "voicelength"));
        d.addProperty("videolink", str(g, "videolink"));
        d.addProperty("state", str(g, "state"));
        d.addProperty("reason", str(g, "reason"));
        d.addProperty("recommendflag", str(g, "recommendflag").length() > 0 ? str(g, "recommendflag") : "0");
        d.addProperty("applydate", str(g, "applydate"));
        d.addProperty("auddate", str(g, "auddate"));
        d.addProperty("operator", str(g, "operator"));
        d.addProperty("grade", u.grade);
        d.addProperty("totalscore", u.totalscore);
        d.addProperty("totalablity", str(g, "totalablity").length() > 0 ? str(g, "totalablity") : "0");
        d.addProperty("totalservice", str(g, "totalservice").length() > 0 ? str(g, "totalservice") : "0");
        String[] slots = {"", "1", "2"};
        String[] destis = {u.desti, u.desti1, u.desti2};
        for (int i = 0; i < slots.length; i++) {
            String code = str(g, "desti" + slots[i]).length() > 0 ? str(g, "desti" + slots[i]) : OrderActions.nz(destis[i]);
            d.addProperty("desti" + slots[i], code);
            d.addProperty("destiname" + slots[i], HomeActions.areaName(store, code));
        }
        return Envelope.ok("成功", d);
    }

    /** 首次或重新申请：存资料，状态改为审核中 */
    static JsonObject apply(Request req, Store store, User u) {
        if (req.param("turename", "").length() == 0) {
            return Envelope.fail("请填写真实姓名");
        }
        JsonObject g = store.guides.get(u.uid);
        if (g == null) {
            g = new JsonObject();
            g.addProperty("id", store.nextId("guide"));
            g.addProperty("uid", u.uid);
            store.guides.put(u.uid, g);
        }
        save(req, store, u, g, true);
        g.addProperty("state", "0");
        g.addProperty("reason", "");
        g.addProperty("applydate", OrderActions.seconds());
        u.state = "0";
        return Envelope.ok("提交成功");
    }

    /** 整张表的资料；withName 为 false（已是向导改资料）时不改姓名和性别 */
    static void save(Request req, Store store, User u, JsonObject g, boolean withName) {
        for (String k : TEXT_FIELDS) {
            if ("turename".equals(k) && !withName) {
                continue;
            }
            // 表单把 brief 发成空：空值不覆盖已有的
            if (req.param(k, "").length() > 0) {
                g.addProperty(k, req.param(k, ""));
            }
        }
        if (withName && req.param("sex", "").length() > 0) {
            g.addProperty("sex", req.param("sex", ""));
            u.sex = req.param("sex", "");
        }
        saveDestis(req, store, u, g);
        saveFiles(req, store, u, g);
    }

    static void editOne(Request req, Store store, User u, JsonObject g) {
        for (String k : new String[]{"introduction", "brief", "career", "label"}) {
            if (req.param(k, "").length() > 0) {
                g.addProperty(k, req.param(k, ""));
            }
        }
        if (req.param("biref", "").length() > 0) {
            g.addProperty("brief", req.param("biref", ""));
        }
        saveDestis(req, store, u, g);
        saveFiles(req, store, u, g);
    }

    /** desti 带来时换掉三个服务城市（desti1、desti2 带空值表示清掉） */
    static void saveDestis(Request req, Store store, User u, JsonObject g) {
        if (req.param("desti") == null) {
            return;
        }
        String d0 = req.param("desti", "");
        String d1 = req.param("desti1", "");
        String d2 = req.param("desti2", "");
        g.addProperty("desti", d0);
        g.addProperty("desti1", d1);
        g.addProperty("desti2", d2);
        u.desti = d0;
        u.desti1 = d1;
        u.desti2 = d2;
        u.destiname = HomeActions.areaName(store, d0);
        u.destiname1 = HomeActions.areaName(store, d1);
        u.destiname2 = HomeActions.areaName(store, d2);
    }

    /** lphoto 证件照、userrecord 语音（musiclen 为时长）、headico 头像 */
    static void saveFiles(Request req, Store store, User u, JsonObject g) {
        Request.Upload lphoto = req.file("lphoto");
        if (lphoto != null && lphoto.bytes.length > 0) {
            String path = store.saveFile(lphoto, "guide");
            g.addProperty("photo", path);
            g.addProperty("identityphoto", path);
        }
        Request.Upload record = req.file("userrecord");
        if (record != null && record.bytes.length > 0) {
            g.addProperty("musicurl", store.saveFile(record, "voice"));
            g.addProperty("voicelength", req.param("musiclen", "0"));
        }
        Request.Upload head = req.file("headico");
        if (head != null && head.bytes.length > 0) {
            u.photo = store.saveFile(head, "photo");
        }
    }

    /**
     * 后台审核（应用里没有这个操作，测试调用）：通过后用户成为向导（type 1、state 1），否则 state 2 并记下原因。
     */
    public static boolean review(Store store, String uid, boolean pass, String reason) {
        synchronized (store) {
            User u = store.userById(uid);
            JsonObject g = u != null ? store.guides.get(u.uid) : null;
            if (g == null) {
                return false;
            }
            g.addProperty("state", pass ? "1" : "2");
            g.addProperty("reason", pass ? "" : OrderActions.nz(reason));
            g.addProperty("auddate", OrderActions.seconds());
            u.state = pass ? "1" : "2";
            if (pass) {
                u.type = "1";
            }
            return true;
        }
    }
}
