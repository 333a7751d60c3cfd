// 代替: 应用后台的数据库（用户、会话、短信验证码、上传文件、订单）和它的静态数据（data/server-data.json）。
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 内存里的后台数据，所有操作共用一个。StubServer 处理每个 action 时锁住它，操作里不必再加锁。
 * 应用不会写的数据（地区、城市、主题、启动广告、标题模板）在 data()，来自 server-data.json，
 * 其中的 "{base}" 换成服务器根地址。
 */
public class Store {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    static final String DATA_RESOURCE = "/server-data.json";
    static final String DATA_FILE = "stubs/server/data/server-data.json";

    /** 会话：登录或注册后发给应用的 yysign 与 MachineID */
    public static class Session {
        public String uid;
        public String yysign;
        public String machineId;
        public long time;
    }

    /** 上传后保存的文件 */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public final String baseUrl;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();

    /** uid -> 用户，按注册顺序 */
    public final Map<String, User> users = new LinkedHashMap<String, User>();
    /** 手机号 -> 用户 */
    public final Map<String, User> usersByMobile = new LinkedHashMap<String, User>();
    /** uid -> 会话 */
    public final Map<String, Session> sessions = new LinkedHashMap<String, Session>();
    /** 手机号 -> 最近发出的验证码（相当于短信），用过即删 */
    public final Map<String, String> codes = new LinkedHashMap<String, String>();
    /** 图片路径（/ 开头，相对 /Data/attachment/user）-> 文件 */
    public final Map<String, StoredFile> files = new LinkedHashMap<String, StoredFile>();
    /** 订单号 -> 订单 */
    public final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    /** 第三方账号（平台名 + ":" + openid）-> 绑定的 uid */
    public final Map<String, String> thirdParty = new LinkedHashMap<String, String>();
    /** 意见反馈与投诉，按提交顺序（uid、type、title、content、time） */
    public final java.util.List<JsonObject> feedbacks = new java.util.ArrayList<JsonObject>();
    /** 提现账户（银行卡 type 1、支付宝 type 2）：id -> {id,uid,type,cardholder,cardno,bank}（OrderActions） */
    public final Map<String, JsonObject> cards = new LinkedHashMap<String, JsonObject>();
    /** 提现申请：id -> {id,uid,cash,cardno,operationtime,flag}（OrderActions） */
    public final Map<String, JsonObject> withdrawals = new LinkedHashMap<String, JsonObject>();
    /** 买家对向导的评价：id -> UserAppraiseBean.Eval 的字段（OrderActions 回复、列出） */
    public final Map<String, JsonObject> evals = new LinkedHashMap<String, JsonObject>();
    /** 向导发布的产品（体验/向导服务），pid → 产品字段（ProductPublishActions） */
    public final Map<String, JsonObject> products = new LinkedHashMap<String, JsonObject>();
    /** 本地向导资料（真实姓名、简介、职业、标签等），uid → 字段（LocalPersonClass 的字段名）；Seed 与向导申请写入 */
    public final Map<String, JsonObject> guides = new LinkedHashMap<String, JsonObject>();
    /** 旅图，travelid → {travelid,uid,pid,position,citycode,postcontent,label,isvisual,creationdate(秒),hits,photos[],zans[],comments[]}（DiscoverActions） */
    public final Map<String, JsonObject> travels = new LinkedHashMap<String, JsonObject>();
    /** 关注：uid → 他关注的 uid（MessageAndUserPageActions） */
    public final Map<String, java.util.Set<String>> follows = new LinkedHashMap<String, java.util.Set<String>>();
    /** 通知消息，按产生顺序：{id,uid(收件人),msgtype,senduid,title,message,msgurl,msgdate(秒),readstate,…}（MessageAndUserPageActions） */
    public final java.util.List<JsonObject> messages = new java.util.ArrayList<JsonObject>();
    public long nextTravelId = 5001L;
    public long nextMessageId = 1L;
    /** 产品收藏：id → {id,uid,pid,favoritedate(秒)}（ProductDetailActions） */
    public final Map<String, JsonObject> collects = new LinkedHashMap<String, JsonObject>();
    /** 相册照片：id → {id,uid,photo,photoname}（SocialActions） */
    public final Map<String, JsonObject> albums = new LinkedHashMap<String, JsonObject>();
    /** 黑名单：uid → {blackid → 拉黑时间(秒)}（SocialActions） */
    public final Map<String, Map<String, String>> blacks = new LinkedHashMap<String, Map<String, String>>();
    /** 举报，按提交顺序：{uid,travelid,type,time}（TravelPostActions） */
    public final java.util.List<JsonObject> reports = new java.util.ArrayList<JsonObject>();
    /** 用户领到的优惠券：id → {id,uid,code,sum,maxsum,startdate(秒),enddate(秒),shuoming,source,type,isuse,orderno}（CouponActions） */
    public final Map<String, JsonObject> coupons = new LinkedHashMap<String, JsonObject>();
    private final Map<String, Long> counters = new LinkedHashMap<String, Long>();

    private long nextUid = 1606010001L;
    private long nextYyid = 800001L;
    private long nextFile = 1L;

    public Store(String baseUrl) {
        this.baseUrl = baseUrl;
        this.data = loadData(baseUrl);
        Seed.load(this);
        addPictures(data);
    }

    /** 静态数据的根对象 */
    public JsonObject data() {
        return data;
    }

    /** 静态数据里的一项，没有时为 null；返回副本，操作可以随意改 */
    public JsonElement data(String key) {
        JsonElement e = data.get(key);
        return e != null ? new JsonParser().parse(e.toString()) : null;
    }

    // ---------- 用户 ----------

    public User userById(String uid) {
        return uid != null ? users.get(uid.trim()) : null;
    }

    public User userByMobile(String mobile) {
        return mobile != null ? usersByMobile.get(mobile.trim()) : null;
    }

    /** 新建用户并登记；手机号已注册时返回 null */
    public User addUser(String mobile, String password, String username, String sex, String invitecode) {
        if (usersByMobile.containsKey(mobile)) {
            return null;
        }
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        u.yyid = String.valueOf(nextYyid++);
        u.mobile = mobile;
        u.setPassword(password);
        u.username = username != null && username.length() > 0 ? username : defaultName(mobile);
        if (sex != null && sex.length() > 0) {
            u.sex = sex;
        }
        u.invitecode = invitecode != null ? invitecode : "";
        u.update_time = now();
        users.put(u.uid, u);
        usersByMobile.put(mobile, u);
        return u;
    }

    private static String defaultName(String mobile) {
        if (mobile != null && mobile.length() == 11) {
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        return mobile;
    }

    // ---------- 会话 ----------

    /** 登录：发新的 yysign 与 MachineID */
    public Session login(User u) {
        Session s = new Session();
        s.uid = u.uid;
        s.yysign = randomHex(16);
        s.machineId = String.valueOf(100000000L + (random.nextLong() & 0x7fffffffL) % 900000000L);
        s.time = System.currentTimeMillis();
        sessions.put(u.uid, s);
        u.last_time = now();
        return s;
    }

    /** 当前会话，没有时新开一个 */
    public Session session(User u) {
        Session s = sessions.get(u.uid);
        return s != null ? s : login(u);
    }

    // ---------- 短信验证码 ----------

    /** 给手机号发一个 6 位验证码（替换之前发的） */
    public String issueCode(String mobile) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    /** 最近发给这个手机号、还没用掉的验证码（测试读"短信"用） */
    public String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public boolean checkCode(String mobile, String code) {
        String issued = mobile != null ? codes.get(mobile.trim()) : null;
        return issued != null && code != null && issued.equals(code.trim());
    }

    public void useCode(String mobile) {
        codes.remove(mobile);
    }

    // ---------- 上传文件 ----------

    /**
     * 保存上传的文件，返回它的路径（/ 开头，只有扩展名前一个点：应用把 "." 换成 "_s." / "_m." 取缩略图）。
     * 图片地址为 根地址 + Data/attachment/user + 路径。
     */
    public String saveFile(Request.Upload upload, String dir) {
        String ext = "";
        String name = upload.filename != null ? upload.filename : "";
        int dot = name.lastIndexOf('.');
        if (dot >= 0 && dot < name.length() - 1) {
            ext = name.substring(dot).toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9.]", "");
        }
        if (ext.length() <= 1) {
            ext = ".jpg";
        }
        String day = new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        String path = "/" + (dir != null && dir.length() > 0 ? dir.replace(".", "") + "/" : "")
                + day + "/" + (nextFile++) + "_" + randomHex(4) + ext;
        files.put(path, new StoredFile(upload.contentType, upload.bytes));
        return path;
    }

    // ---------- 数据文件里写到的图片 ----------

    private static final java.util.regex.Pattern PICTURE =
            java.util.regex.Pattern.compile("(/|Data/attachment/)[^\\s?#]*\\.(jpg|jpeg|png|gif)", java.util.regex.Pattern.CASE_INSENSITIVE);

    /**
     * 数据文件里写到的每张图片（photo、mainphoto、photos…）放一张单色占位图：/ 开头的与上传的文件一样在
     * 根地址 + Data/attachment/user + 路径下，Data/attachment/ 开头的（广告图）在 根地址 + 路径下。
     */
    private void addPictures(JsonElement e) {
        if (e == null || e.isJsonNull()) {
            return;
        }
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                addPictures(entry.getValue());
            }
        } else if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                addPictures(item);
            }
        } else if (e.getAsJsonPrimitive().isString()) {
            java.util.regex.Matcher m = PICTURE.matcher(e.getAsString());
            if (m.matches()) {
                String path = e.getAsString().startsWith("/") ? e.getAsString() : "/" + e.getAsString();
                if (!files.containsKey(path)) {
                    String format = m.group(2).toLowerCase(Locale.ROOT).replace("jpeg", "jpg");
                    files.put(path, new StoredFile("jpg".equals(format) ? "image/jpeg" : "image/" + format, placeholder(format)));
                }
            }
        }
    }

    /** 64×64 的单色图，format 为 jpg、png 或 gif */
    static byte[] placeholder(String format) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, 0xD8DDE3);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, format, out);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        return out.toByteArray();
    }

    // ---------- 工具 ----------

    /** 某类数据（评论、回复、收藏、相册、价格…）的下一个编号，从 1 起 */
    public String nextId(String kind) {
        Long n = counters.get(kind);
        long v = n != null ? n : 1L;
        counters.put(kind, v + 1);
        return String.valueOf(v);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    public static String sha256(String s) {
        return digest("SHA-256", s);
    }

    public static String md5(String s) {
        return digest("MD5", s);
    }

    private static String digest(String algorithm, String s) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(s.getBytes(UTF8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x & 0xff));
        }
        return sb.toString();
    }

    private static JsonObject loadData(String baseUrl) {
        String text = null;
        try {
            InputStream in = Store.class.getResourceAsStream(DATA_RESOURCE);
            if (in == null && new File(DATA_FILE).isFile()) {
                in = new FileInputStream(DATA_FILE);
            }
            if (in != null) {
                try {
                    text = new String(Request.readAll(in), UTF8);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (text == null) {
            System.err.println("StubServer: " + DATA_RESOURCE + " not found, static data is empty");
            return new JsonObject();
        }
        if (text.startsWith("\uFEFF")) {
            text = text.substring(1);
        }
        return new JsonParser().parse(text.replace("{base}", baseUrl)).getAsJsonObject();
    }
}
