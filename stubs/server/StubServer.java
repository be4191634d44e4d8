// Stand-in for the app's server (not the real one): a small in-memory HTTP server for local runs and tests.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {
    private static final String API = "/api/bantang/";
    private static final Set<String> OP_TYPES = Set.of("VIEW", "DOWNLOAD", "COLLECT");

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final JSONArray types;
    private final Map<String, JSONObject> pictures = new LinkedHashMap<>();       // id -> picture, data order
    private final Map<String, Map<String, LinkedHashSet<String>>> ops = new HashMap<>(); // uuid -> op -> ids (oldest first)
    private final Map<String, Set<String>> collected = new HashMap<>();           // uuid -> collected ids
    private final Map<String, String> smsCodes = new HashMap<>();                 // phone -> last code sent
    private final Map<String, String> uuids = new HashMap<>();                    // phone -> uuid
    private String lastCaptcha;

    private StubServer(HttpServer http, JSONObject data) {
        this.http = http;
        this.types = data.getJSONArray("types");
        for (Object o : data.getJSONArray("pictures")) {
            JSONObject p = (JSONObject) o;
            pictures.put(p.getString("id"), p);
        }
        http.createContext("/", this::handle);
    }

    public static StubServer start(int port) throws IOException {
        JSONObject data;
        try (InputStream in = StubServer.class.getResourceAsStream("/server/data.json")) {
            if (in == null) throw new IOException("class path resource /server/data.json not found");
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        StubServer server = new StubServer(http, data);
        http.start();
        return server;
    }

    public int getPort() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.getPort() + "/");
    }

    // ---------------------------------------------------------------- dispatch

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if ("GET".equals(method) && path.startsWith("/img/") && path.endsWith(".png")) {
                image(ex, path.substring(5, path.length() - 4));
            } else if ("GET".equals(method) && path.equals(API + "user/captcha")) {
                lastCaptcha = String.format("%04d", random.nextInt(10000));
                send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                        + "<title>图形验证码</title></head><body><p>图形验证码：<b id=\"captcha\">" + lastCaptcha
                        + "</b></p></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(method) && path.startsWith(API)) {
                JSONObject answer = api(path.substring(API.length()), params(ex), host(ex));
                if (answer == null) notFound(ex);
                else send(ex, 200, "application/json;charset=utf-8",
                        JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
            } else {
                notFound(ex);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain;charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Returns the JSON answer, or null for an unknown path (HTTP 404). */
    private JSONObject api(String op, Map<String, String> p, String host) {
        switch (op) {
            case "picture/appPictureType": {
                JSONArray out = new JSONArray();
                for (Object o : types) {
                    JSONObject t = (JSONObject) o, row = new JSONObject(true);
                    row.put("type", t.getString("type"));
                    row.put("typeList", t.getJSONArray("typeList"));
                    out.add(row);
                }
                return ok(out);
            }
            case "picture/appPictureList": {
                List<JSONObject> match = new ArrayList<>();
                for (JSONObject pic : pictures.values())
                    if (pic.getString("type").equals(p.get("type")) && pic.getString("classify").equals(p.get("classify")))
                        match.add(row(pic, null, host));
                return ok(page(match, p, 10));
            }
            case "picture/viewPicDetail": {
                JSONObject pic = pictures.get(p.get("pictureId"));
                if (pic == null) return result(404, "图片不存在", null);
                JSONObject data = new JSONObject(true);
                data.put("pictureInfo", row(pic, p.get("uuid"), host));
                return ok(data);
            }
            case "picture/remove":
                if (pictures.remove(p.get("id")) == null) return result(404, "图片不存在", null);
                return ok(null);
            case "userOpeateLog/userOpreateLog": {
                String uuid = p.get("uuid"), type = p.get("type"), id = p.get("pictureId");
                if (uuid == null || uuid.isEmpty()) return result(400, "缺少用户标识 uuid", null);
                if (type == null || !OP_TYPES.contains(type)) return result(400, "未知操作类型", null);
                JSONObject pic = pictures.get(id);
                if (pic == null) return result(404, "图片不存在", null);
                LinkedHashSet<String> list = ops.computeIfAbsent(uuid, k -> new HashMap<>())
                        .computeIfAbsent(type, k -> new LinkedHashSet<>());
                list.remove(id);
                list.add(id);
                if (type.equals("DOWNLOAD")) pic.put("downloadCount", pic.getIntValue("downloadCount") + 1);
                if (type.equals("COLLECT")) collected.computeIfAbsent(uuid, k -> new HashSet<>()).add(id);
                return ok(null);
            }
            case "userOpeateLog/userOpreateList": {
                String uuid = p.get("uuid"), type = p.get("type");
                if (uuid == null || uuid.isEmpty()) return result(400, "缺少用户标识 uuid", null);
                if (type == null || !OP_TYPES.contains(type)) return result(400, "未知操作类型", null);
                List<String> ids = new ArrayList<>(ops.getOrDefault(uuid, Map.of()).getOrDefault(type, new LinkedHashSet<>()));
                List<JSONObject> match = new ArrayList<>();
                for (int i = ids.size() - 1; i >= 0; i--) {
                    JSONObject pic = pictures.get(ids.get(i));
                    if (pic != null) match.add(row(pic, uuid, host));
                }
                return ok(page(match, p, Integer.MAX_VALUE));
            }
            case "user/sendSms": {
                String phone = p.get("phone");
                if (phone == null || !phone.matches("\\d{11}")) return result(400, "手机号格式不正确", null);
                if (lastCaptcha == null || !lastCaptcha.equals(p.get("captcha"))) return result(400, "图形验证码错误", null);
                String code = String.format("%06d", random.nextInt(1_000_000));
                smsCodes.put(phone, code);
                System.out.println("SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "user/login": {
                String phone = p.get("phone"), code = p.get("code");
                if (phone == null || code == null || !code.equals(smsCodes.get(phone))) return result(401, "验证码错误", null);
                JSONObject data = new JSONObject(true);
                data.put("uuid", uuids.computeIfAbsent(phone, k -> UUID.randomUUID().toString()));
                data.put("phone", phone);
                data.put("pic", "http://" + host + "/img/avatar.png");
                return ok(data);
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private JSONObject row(JSONObject pic, String uuid, String host) {
        String id = pic.getString("id");
        JSONObject row = new JSONObject(true);
        row.put("id", id);
        row.put("imgUrl", "http://" + host + "/img/" + id + ".png");
        row.put("isCollect", uuid != null && collected.getOrDefault(uuid, Set.of()).contains(id) ? 1 : 0);
        row.put("downloadCount", pic.getIntValue("downloadCount"));
        return row;
    }

    private static JSONObject ok(Object data) { return result(200, "success", data); }

    private static JSONObject result(int code, String msg, Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", code);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    /** The rows of the page that pageNum and pageSize ask for (pageSize defaults to dfltSize). */
    private static JSONArray page(List<JSONObject> rows, Map<String, String> p, int dfltSize) {
        int size = positive(p.get("pageSize"), dfltSize), page = positive(p.get("pageNum"), 1);
        JSONArray out = new JSONArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < rows.size() && i < from + size; i++) out.add(rows.get((int) i));
        return out;
    }

    private static int positive(String s, int dflt) {
        try {
            int v = Integer.parseInt(s == null ? "" : s.trim());
            return v > 0 ? v : dflt;
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h == null || h.isEmpty() ? "127.0.0.1:" + getPort() : h;
    }

    /** Form params from the query string and the urlencoded body (body wins). */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> out = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), out);
        parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), out);
        return out;
    }

    private static void parseForm(String s, Map<String, String> out) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void image(HttpExchange ex, String name) throws IOException {
        JSONObject pic = pictures.get(name);
        Color color = pic == null ? Color.GRAY : Color.decode(pic.getString("color"));
        BufferedImage img = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, color.getRGB());
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        ImageIO.write(img, "png", buf);
        send(ex, 200, "image/png", buf.toByteArray());
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain;charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }
}
