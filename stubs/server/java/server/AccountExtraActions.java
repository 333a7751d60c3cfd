// 代替: 应用后台的账号补充操作：第三方登录与绑定、找回/修改密码、头像、资料修改、意见反馈。
package server;

import com.google.gson.JsonObject;

/**
 * 账号补充操作。参数名与回复取自调用方（ui/activity/user/UserLoginActivity2、UserBindThirdPartActivity、
 * UserInputPasswordToEnterActivity2、UserBindPhoneActivity、UserForgetPasswordActivity、
 * UserUpdatePasswordActivity、UserRegisterNextStepActivity2、activity/YyHelperActivity）：
 * <ul>
 * <li>index_index_authlogin：openid, username, usertype → 已绑定时同登录回复（status 1），未绑定 status 0</li>
 * <li>index_index_bindmobile：mobile, openid, username, usertype → 把第三方账号绑到刚用密码登录过的手机号用户</li>
 * <li>user_user_authreg：mobile, password, repassword, authcode, openid, username, usertype → 注册并绑定，datas{mobile,uid}</li>
 * <li>user_user_lostpass：username(手机号), authcode, password → "用户未找到" / "验证码错误" / 成功</li>
 * <li>user_user_changepwd：uid, oldpassword, password, repassword → "旧密码" 不对 / 成功</li>
 * <li>user_user_editphoto：uid, 文件 headico → datas{photo}（相对 /Data/attachment/user 的路径）</li>
 * <li>user_user_editdo：uid + 要改的字段（username, sex, signature, birthday, province, location）</li>
 * <li>index_system_feedback / index_system_complaint：uid, title, content</li>
 * </ul>
 */
public class AccountExtraActions {

    static void register(StubServer server) {
        server.register("index_index_authlogin", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String key = thirdKey(req);
                if (key == null) {
                    return Envelope.fail("第三方账号信息不完整");
                }
                User u = store.userById(store.thirdParty.get(key));
                if (u == null) {
                    // status 0：应用转去绑定手机号
                    return Envelope.fail("该账号未绑定手机号");
                }
                return AccountActions.loginReply(u, store.login(u), "登录成功");
            }
        });
        server.register("index_index_bindmobile", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String key = thirdKey(req);
                if (key == null) {
                    return Envelope.fail("第三方账号信息不完整");
                }
                User u = store.userByMobile(req.param("mobile", ""));
                if (u == null) {
                    return Envelope.fail("用户不存在");
                }
                // 应用先用手机号和密码登录（index_index_logindo），再来绑定
                if (!store.sessions.containsKey(u.uid)) {
                    return Envelope.fail("请先登录");
                }
                store.thirdParty.put(key, u.uid);
                return AccountActions.loginReply(u, store.session(u), "绑定成功");
            }
        });
        server.register("user_user_authreg", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String key = thirdKey(req);
                if (key == null) {
                    return Envelope.fail("第三方账号信息不完整");
                }
                String mobile = req.param("mobile", "");
                Object result = AccountActions.register(store, mobile, req.param("password", ""), req.param("repassword"),
                        req.param("authcode"), req.param("username", ""), "", "");
                if (result instanceof String) {
                    return Envelope.fail((String) result);
                }
                User u = (User) result;
                store.thirdParty.put(key, u.uid);
                JsonObject datas = new JsonObject();
                datas.addProperty("mobile", u.mobile);
                datas.addProperty("uid", u.uid);
                return Envelope.ok("注册成功", datas);
            }
        });
        server.register("user_user_lostpass", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String mobile = req.param("username", "");
                User u = store.userByMobile(mobile);
                if (u == null) {
                    return Envelope.fail("用户未找到");
                }
                if (!store.checkCode(mobile, req.param("authcode"))) {
                    return Envelope.fail("验证码错误");
                }
                String password = req.param("password", "");
                if (password.length() < 6) {
                    return Envelope.fail("密码不能少于6位");
                }
                u.setPassword(password);
                store.useCode(mobile);
                return Envelope.ok("重置密码成功");
            }
        });
        server.register("user_user_changepwd", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                if (u == null) {
                    return Envelope.fail("用户未找到");
                }
                if (!u.checkPassword(req.param("oldpassword"))) {
                    return Envelope.fail("旧密码不正确");
                }
                String password = req.param("password", "");
                if (password.length() < 6) {
                    return Envelope.fail("密码不能少于6位");
                }
                String repassword = req.param("repassword");
                if (repassword != null && !password.equals(repassword)) {
                    return Envelope.fail("两次输入的密码不一致");
                }
                u.setPassword(password);
                return Envelope.ok("修改密码成功");
            }
        });
        server.register("user_user_editphoto", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                if (u == null) {
                    return Envelope.fail("用户未找到");
                }
                Request.Upload file = req.file("headico");
                if (file == null || file.bytes == null || file.bytes.length == 0) {
                    return Envelope.fail("没有上传头像");
                }
                u.photo = store.saveFile(file, "photo");
                u.update_time = Store.now();
                JsonObject datas = new JsonObject();
                datas.addProperty("photo", u.photo);
                return Envelope.ok("上传头像成功", datas);
            }
        });
        server.register("user_user_editdo", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                if (u == null) {
                    return Envelope.fail("用户未找到");
                }
                boolean changed = false;
                if (req.has("username")) {
                    String name = req.param("username", "").trim();
                    if (name.length() == 0) {
                        return Envelope.fail("昵称不能为空");
                    }
                    u.username = name;
                    u.editflag = "1";
                    changed = true;
                }
                if (req.has("sex")) {
                    u.sex = "0".equals(req.param("sex", "").trim()) ? "0" : "1";
                    changed = true;
                }
                if (req.has("signature")) {
                    u.signature = req.param("signature", "");
                    changed = true;
                }
                if (req.has("birthday")) {
                    u.birthday = req.param("birthday", "");
                    changed = true;
                }
                if (req.has("location")) {
                    u.location = req.param("location", "");
                    u.locationname = HomeActions.areaName(store, u.location);
                    changed = true;
                }
                if (req.has("province")) {
                    u.provincename = HomeActions.areaName(store, req.param("province", ""));
                    changed = true;
                }
                if (!changed) {
                    return Envelope.fail("没有要修改的资料");
                }
                u.update_time = Store.now();
                return Envelope.ok("修改成功");
            }
        });
        Action feedback = new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String content = req.param("content", "").trim();
                if (content.length() == 0) {
                    return Envelope.fail("内容不能为空");
                }
                JsonObject item = new JsonObject();
                item.addProperty("uid", req.param("uid", ""));
                item.addProperty("type", req.param("action", ""));
                item.addProperty("title", req.param("title", ""));
                item.addProperty("content", content);
                item.addProperty("time", Store.now());
                store.feedbacks.add(item);
                return Envelope.ok("提交成功");
            }
        };
        server.register("index_system_feedback", feedback);
        server.register("index_system_complaint", feedback);
    }

    /** 第三方账号的键：平台名:openid；缺参数时为 null */
    static String thirdKey(Request req) {
        String openid = req.param("openid", "").trim();
        String type = req.param("usertype", "").trim();
        if (openid.length() == 0 || type.length() == 0) {
            return null;
        }
        return type + ":" + openid;
    }
}
