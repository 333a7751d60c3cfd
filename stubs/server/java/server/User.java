// 代替: 应用后台保存的一个注册用户（user_user_view 等回复里的 userinfo）。
package server;

import com.google.gson.JsonObject;

/**
 * 一个用户。字段名与应用 domain/UserInfoBean 一致；空值回复为 ""。
 */
public class User {
    public String uid;
    public String mobile;
    /** 密码的 SHA-256（十六进制） */
    public String passwordHash;
    public String invitecode;
    /** 0 普通用户，1 本地向导 */
    public String type = "0";
    public String username;
    /** 1 男，0 女 */
    public String sex = "1";
    public String birthday = "";
    public String photo = "";
    public String grade = "0";
    public String signature = "";
    public String location = "";
    public String yyid;
    public String totalscore = "0";
    public String update_time;
    public String last_time = "";
    public String fansnum = "0";
    public String admitnum = "0";
    public String background = "";
    /** 昵称是否改过 */
    public String editflag = "0";
    /** 向导申请状态：空 未申请，0 审核中，1 已通过，2 未通过（可重新提交），3 取消资格，4 拒绝（GuideActions） */
    public String state = "";
    public String desti = "";
    public String desti1 = "";
    public String desti2 = "";
    public String destiname = "";
    public String destiname1 = "";
    public String destiname2 = "";
    public String locationname = "";
    public String provincename = "";

    public boolean checkPassword(String password) {
        return password != null && passwordHash != null && passwordHash.equals(Store.sha256(password));
    }

    public void setPassword(String password) {
        passwordHash = Store.sha256(password);
    }

    /** 回复里的 userinfo 对象 */
    public JsonObject toInfo() {
        JsonObject o = new JsonObject();
        add(o, "uid", uid);
        add(o, "update_time", update_time);
        add(o, "type", type);
        add(o, "username", username);
        add(o, "sex", sex);
        add(o, "birthday", birthday);
        add(o, "mobile", mobile);
        add(o, "photo", photo);
        add(o, "grade", grade);
        add(o, "signature", signature);
        add(o, "location", location);
        add(o, "yyid", yyid);
        add(o, "totalscore", totalscore);
        add(o, "last_time", last_time);
        add(o, "fansnum", fansnum);
        add(o, "admitnum", admitnum);
        add(o, "background", background);
        add(o, "editflag", editflag);
        add(o, "state", state);
        add(o, "desti", desti);
        add(o, "desti1", desti1);
        add(o, "desti2", desti2);
        add(o, "destiname", destiname);
        add(o, "destiname1", destiname1);
        add(o, "destiname2", destiname2);
        add(o, "locationname", locationname);
        add(o, "provincename", provincename);
        return o;
    }

    private static void add(JsonObject o, String key, String value) {
        o.addProperty(key, value != null ? value : "");
    }
}
