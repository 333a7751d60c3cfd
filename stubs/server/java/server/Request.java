// 代替: 应用后台 action3.3.do.php / pypay 接口收到的一次请求（查询串、表单、multipart 参数与上传文件）。
package server;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 一次请求的全部参数。查询串在前、请求体在后按到达顺序读入，同名参数后到的覆盖先到的
 * （应用的公共参数表是共享的，可能带着多余或重复的 action，以最后一个为准）。
 */
public class Request {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern NAME_BARE = Pattern.compile("(?:^|;)\\s*name=([^;\\s]*)", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("(?:^|;)\\s*filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    public final String method;
    public final String path;
    /** 服务器的根地址，如 http://127.0.0.1:8866/ */
    public final String baseUrl;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final Map<String, Upload> files = new LinkedHashMap<String, Upload>();

    /** 一个上传的文件部分 */
    public static class Upload {
        public final String field;
        public final String filename;
        public final String contentType;
        public final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    Request(HttpExchange exchange, String baseUrl) throws IOException {
        this.method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
        this.path = exchange.getRequestURI().getRawPath();
        this.baseUrl = baseUrl;
        readUrlEncoded(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                Matcher m = BOUNDARY.matcher(type);
                if (m.find()) {
                    readMultipart(body, m.group(1));
                }
            } else {
                readUrlEncoded(new String(body, UTF8));
            }
        }
    }

    /** 参数值，没有时为 null */
    public String param(String name) {
        return params.get(name);
    }

    /** 参数值（去掉首尾空白），没有或为空时给默认值 */
    public String param(String name, String def) {
        String v = params.get(name);
        if (v == null || v.trim().length() == 0) {
            return def;
        }
        return v.trim();
    }

    public boolean has(String name) {
        String v = params.get(name);
        return v != null && v.trim().length() > 0;
    }

    /** 全部文本参数（只读用） */
    public Map<String, String> params() {
        return params;
    }

    /** 数组参数 name[0], name[1]… 依次取出，到第一个缺口为止 */
    public List<String> array(String name) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; params.containsKey(name + "[" + i + "]"); i++) {
            list.add(params.get(name + "[" + i + "]"));
        }
        return list;
    }

    /** 上传的文件，按字段名（part 名里夹带的 filename 已分离） */
    public Upload file(String field) {
        return files.get(field);
    }

    public Map<String, Upload> files() {
        return files;
    }

    private void readUrlEncoded(String raw) {
        if (raw == null || raw.length() == 0) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.length() == 0) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            put(decode(k), decode(v));
        }
    }

    private void put(String key, String value) {
        // 先删再放，保证最后到的排在最后
        params.remove(key);
        params.put(key, value);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private void readMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(UTF8);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            // 结束标记 "--"
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            // 跳过分隔行的 CRLF
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            // 部分内容后面的 CRLF 属于分隔符
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(UTF8);
        int headerEnd = indexOf(body, sep, start);
        if (headerEnd < 0 || headerEnd > end) {
            return;
        }
        String headers = new String(body, start, headerEnd - start, UTF8);
        int dataStart = headerEnd + sep.length;
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        String disposition = null;
        String contentType = null;
        for (String line : headers.split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) {
                continue;
            }
            String h = line.substring(0, colon).trim().toLowerCase(Locale.ROOT);
            String v = line.substring(colon + 1).trim();
            if ("content-disposition".equals(h)) {
                disposition = v;
            } else if ("content-type".equals(h)) {
                contentType = v;
            }
        }
        if (disposition == null) {
            return;
        }
        // 应用把文件名藏在 part 名里：name="headico"; filename="x.jpg"，普通解析即可分开
        String name = null;
        Matcher m = NAME.matcher(disposition);
        if (m.find()) {
            name = m.group(1);
        } else {
            m = NAME_BARE.matcher(disposition);
            if (m.find()) {
                name = m.group(1);
            }
        }
        if (name == null) {
            return;
        }
        Matcher f = FILENAME.matcher(disposition);
        if (f.find()) {
            files.put(name, new Upload(name, f.group(1), contentType, data));
        } else {
            put(name, new String(data, UTF8));
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
