// 代替: 应用后台的账号操作：短信验证码、手机号检查、注册、密码/验证码登录、查看用户资料。
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * 账号基础操作。参数名与回复字段取自应用的调用方（ui/activity/user/UserLoginActivity2、
 * UserRegisterActivity、UserRegisterNextStepActivity2，presenter/user/*）：
 * <ul>
 * <li>index_system_Authcode / index_system_Logincode：mobile → 发 6 位验证码（Store.lastCode 可读）</li>
 * <li>index_system_ismobile：mobile → status 1 已注册，0 未注册</li>
 * <li>user_user_checkreg：mobile, authcode → 成功文字含"成功"</li>
 * <li>user_user_reg2：mobile, password, repassword, invitecode, authcode, sex, username → datas{uid,mobile}</li>
 * <li>user_user_reg（旧界面）：username(手机号), authcode, password, repassword → {"status","msg","data":"{\"userid\":…}"}</li>
 * <li>index_index_logindo：username(手机号), password；index_index_captchalogindo：mobile, authcode
 *     → datas{userinfo,yysign,MachineID}，根上 areaname/areacode</li>
 * <li>user_user_view：uid → datas{userinfo,yysign,fishurl}</li>
 * </ul>
 */
public class AccountActions {

    static void register(StubServer server) {
        server.register("index_system_Authcode", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return sendCode(req, store);
            }
        });
        server.register("index_system_Logincode", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                return sendCode(req, store);
            }
        });
        server.register("index_system_ismobile", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String mobile = req.param("mobile", "");
                if (store.userByMobile(mobile) != null) {
                    return Envelope.ok("该手机号已注册");
                }
                return Envelope.fail("该手机号未注册");
            }
        });
        server.register("user_user_checkreg", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String mobile = req.param("mobile", "");
                if (!isMobile(mobile)) {
                    return Envelope.fail("手机号码格式不正确");
                }
                if (store.userByMobile(mobile) != null) {
                    return Envelope.fail("该手机号已注册");
                }
                // 只核对，不用掉：注册时还要再交一次
                if (!store.checkCode(mobile, req.param("authcode"))) {
                    return Envelope.fail("验证码错误");
                }
                return Envelope.ok("验证成功");
            }
        });
        server.register("user_user_reg2", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String mobile = req.param("mobile", "");
                Object result = register(store, mobile, req.param("password", ""), req.param("repassword"),
                        req.param("authcode"), req.param("username", ""), req.param("sex", ""), req.param("invitecode", ""));
                if (result instanceof String) {
                    return Envelope.fail((String) result);
                }
                User u = (User) result;
                JsonObject datas = new JsonObject();
                datas.addProperty("uid", u.uid);
                datas.addProperty("mobile", u.mobile);
                return Envelope.ok("注册成功", datas);
            }
        });
        server.register("user_user_reg", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                // 旧界面的格式：{"status","msg","data"}，data 是 JSON 文字
                String mobile = req.param("username", "");
                Object result = register(store, mobile, req.param("password", ""), req.param("repassword"),
                        req.param("authcode"), "", "", "");
                JsonObject o = new JsonObject();
                if (result instanceof String) {
                    o.addProperty("status", 0);
                    o.addProperty("msg", (String) result);
                    return o;
                }
                JsonObject data = new JsonObject();
                data.addProperty("userid", ((User) result).uid);
                o.addProperty("status", 1);
                o.addProperty("msg", "注册成功");
                o.addProperty("data", data.toString());
                return o;
            }
        });
        server.register("index_index_logindo", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userByMobile(req.param("username", ""));
                if (u == null) {
                    return Envelope.failRaw("用户不存在");
                }
                if (!u.checkPassword(req.param("password"))) {
                    return Envelope.failRaw("密码不正确");
                }
                return loginReply(u, store.login(u), "登录成功");
            }
        });
        server.register("index_index_captchalogindo", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                String mobile = req.param("mobile", "");
                if (!store.checkCode(mobile, req.param("authcode"))) {
                    return Envelope.failRaw("验证码错误");
                }
                User u = store.userByMobile(mobile);
                if (u == null) {
                    // 验证码留着：应用接着去注册页，用同一个验证码注册
                    return Envelope.failRaw("该手机号未注册");
                }
                store.useCode(mobile);
                return loginReply(u, store.login(u), "登录成功");
            }
        });
        server.register("user_user_view", new Action() {
            @Override
            public JsonObject handle(Request req, Store store) {
                User u = store.userById(req.param("uid", ""));
                if (u == null) {
                    return Envelope.fail("用户未找到");
                }
                JsonObject datas = new JsonObject();
                datas.add("userinfo", u.toInfo());
                datas.addProperty("yysign", store.session(u).yysign);
                JsonElement fish = store.data("fishurl");
                datas.addProperty("fishurl", fish != null && !fish.isJsonNull() ? fish.getAsString() : "");
                return Envelope.ok("成功", datas);
            }
        });
    }

    static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    static JsonObject sendCode(Request req, Store store) {
        String mobile = req.param("mobile", "");
        JsonObject o;
        if (!isMobile(mobile)) {
            o = Envelope.fail("手机号码格式不正确");
            o.addProperty("msg", "手机号码格式不正确");
            return o;
        }
        store.issueCode(mobile);
        // 旧界面读 msg
        o = Envelope.ok("验证码发送成功");
        o.addProperty("msg", "验证码发送成功");
        return o;
    }

    /** 注册：返回新用户，或失败文字 */
    static Object register(Store store, String mobile, String password, String repassword, String authcode,
                           String username, String sex, String invitecode) {
        if (!isMobile(mobile)) {
            return "手机号码格式不正确";
        }
        if (password.length() < 6) {
            return "密码不能少于6位";
        }
        if (repassword != null && !password.equals(repassword.trim())) {
            return "两次输入的密码不一致";
        }
        if (store.userByMobile(mobile) != null) {
            return "该手机号已注册";
        }
        if (!store.checkCode(mobile, authcode)) {
            return "验证码错误";
        }
        User u = store.addUser(mobile, password, username, sex, invitecode);
        store.useCode(mobile);
        store.login(u);
        return u;
    }

    /** 登录成功的回复（domain/UserLoginResult） */
    static JsonObject loginReply(User u, Store.Session s, String message) {
        JsonObject datas = new JsonObject();
        datas.add("userinfo", u.toInfo());
        datas.addProperty("yysign", s.yysign);
        datas.addProperty("MachineID", s.machineId);
        JsonObject o = Envelope.ok(message, datas);
        o.addProperty("areaname", u.locationname != null ? u.locationname : "");
        o.addProperty("areacode", u.location != null ? u.location : "");
        return o;
    }
}
