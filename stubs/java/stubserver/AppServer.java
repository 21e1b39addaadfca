/*
 * Stand-in for the app's server at ApiUtil.BASE_URL (the real one can't be had here). It answers the
 * form-encoded POSTs at capi/<name> in the envelope {"code":200,"msg":"...","data":...} (any other
 * code is a failure) and serves the files its catalogue names at files/<name>. Its data lives in
 * stubs/server/: settings.json (channel switches, a new user's account values), catalogue.json
 * (categories and templates; relative file URLs are made absolute with this server's base URL).
 * The face "renderer" only decodes the sent photo and sends it back re-encoded as a JPEG.
 * Start: AppServer.start() in-process, or main(), then point -Dgarnevel.api.url at the printed URL.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public class AppServer {
    private static final File DIR = new File("stubs/server");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static String baseUrl;
    private static JsonObject settings;
    private static JsonObject catalogue;
    /** the files the catalogue names, served at files/<name> */
    private static final Set<String> files = new HashSet<>();
    /** users by soleMark, and the soleMark of each account ("wx:" + wxId or "tp:" + uid) */
    private static final Map<String, JsonObject> users = new HashMap<>();
    private static final Map<String, String> accounts = new HashMap<>();

    public static synchronized String start() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            settings = readJson("settings.json");
            catalogue = readJson("catalogue.json");
            for (JsonElement t : catalogue.getAsJsonArray("templateList")) {
                for (String k : new String[]{"iconUrl", "videoUrl"}) {
                    String url = str(t.getAsJsonObject(), k);
                    if (url.startsWith("files/")) {
                        files.add(url.substring(6));
                    }
                }
            }
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "app-server");
                t.setDaemon(true);
                return t;
            }));
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange ex) throws IOException {
                    try {
                        serve(ex);
                    } catch (RuntimeException e) {
                        send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                    } finally {
                        ex.close();
                    }
                }
            });
            // started from a daemon thread, so the server's own thread doesn't keep a test JVM alive
            Thread starter = new Thread(server::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            return baseUrl;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("server stand-in failed to start", e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/") && "GET".equals(ex.getRequestMethod())) {
            String name = path.substring(7);
            File f = new File(DIR, name);
            if (files.contains(name) && f.isFile()) {
                send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", Files.readAllBytes(f.toPath()));
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } else if (path.startsWith("/capi/") && "POST".equals(ex.getRequestMethod())) {
            Map<String, String> form = parseForm(readAll(ex.getRequestBody()));
            JsonObject answer = answer(path.substring(6), form);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static JsonObject answer(String name, Map<String, String> form) {
        switch (name) {
            case "queryChannelSwitch":
                return ok(settings.get("channelSwitch"));
            case "getTeTypeList":
                JsonObject types = new JsonObject();
                types.add("categoryList", catalogue.get("categoryList"));
                return ok(types);
            case "getTeTemplateList":
                JsonArray list = new JsonArray();
                for (JsonElement e : catalogue.getAsJsonArray("templateList")) {
                    list.add(absolute(e.getAsJsonObject()));
                }
                JsonObject temps = new JsonObject();
                temps.add("templateList", list);
                return ok(temps);
            case "teToFaceDetect": {
                if (decodePhoto(form) == null) {
                    return fail("未检测到人脸，请换一张照片");
                }
                JsonObject detect = new JsonObject();
                // Any photo that decodes counts as exactly one face; no detection is done.
                detect.addProperty("faceNum", 1);
                return ok(detect);
            }
            case "teToFaceFusion":
            case "teToFaceGender":
            case "teToFaceLipcolourize":
            case "teToFaceBeautify": {
                BufferedImage photo = decodePhoto(form);
                if (photo == null) {
                    return fail("图片无法识别");
                }
                JsonObject result = new JsonObject();
                result.addProperty("image", "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(jpeg(photo)));
                if (name.equals("teToFaceFusion")) {
                    JsonObject score = new JsonObject();
                    score.addProperty("title", "颜值");
                    // The score comes from mean brightness, not from the face: 60 plus
                    // brightness×39/255. An all-black photo scores 60 and an all-white one scores
                    // 99.
                    score.addProperty("score", 60 + brightness(photo) * 39 / 255);
                    result.add("score", score);
                }
                return ok(result);
            }
            case "teToFaceVideoFusion": {
                if (decodePhoto(form) == null) {
                    return fail("图片无法识别");
                }
                String id = str(body(form), "templateId");
                for (JsonElement e : catalogue.getAsJsonArray("templateList")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!str(t, "videoUrl").isEmpty() && id.equals(str(t.getAsJsonObject("params"), "templateId"))) {
                        JsonObject video = new JsonObject();
                        video.addProperty("videoUrl", absolute(t).get("videoUrl").getAsString());
                        return ok(video);
                    }
                }
                return fail("模板不存在");
            }
            case "wxRegisterLogin":
                return register("wx:", form.get("wxId"), form);
            case "tpRegisterLogin":
                return register("tp:", form.get("uid"), form);
            case "getUserInfo":
            case "delAccount": {
                String soleMark = form.get("soleMark");
                synchronized (users) {
                    JsonObject user = soleMark == null ? null : users.get(soleMark);
                    if (user == null) {
                        return fail("用户不存在");
                    }
                    if (name.equals("getUserInfo")) {
                        return ok(user);
                    }
                    users.remove(soleMark);
                    accounts.values().remove(soleMark);
                    return ok(null);
                }
            }
            default:
                return envelope(404, "no such api: " + name, null);
        }
    }

    /** the account's user, made on its first login with the new-user values of the settings */
    private static JsonObject register(String kind, String id, Map<String, String> form) {
        if (id == null || id.isEmpty()) {
            return fail("缺少账号");
        }
        synchronized (users) {
            String soleMark = accounts.get(kind + id);
            JsonObject user = soleMark == null ? null : users.get(soleMark);
            if (user == null) {
                user = settings.getAsJsonObject("newUser").deepCopy();
                soleMark = UUID.randomUUID().toString();
                user.addProperty("soleMark", soleMark);
                users.put(soleMark, user);
                accounts.put(kind + id, soleMark);
            }
            for (String k : new String[]{"nickname", "portrait"}) {
                if (form.get(k) != null) {
                    user.addProperty(k, form.get(k));
                }
            }
            return ok(user);
        }
    }

    private static JsonObject body(Map<String, String> form) {
        try {
            JsonElement body = JsonParser.parseString(form.getOrDefault("body", ""));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** the photo of the body's Base64 "image" (line breaks allowed), or null */
    private static BufferedImage decodePhoto(Map<String, String> form) {
        String image = str(body(form), "image");
        if (image.isEmpty()) {
            return null;
        }
        try {
            return ImageIO.read(new ByteArrayInputStream(Base64.getMimeDecoder().decode(image)));
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    private static byte[] jpeg(BufferedImage photo) {
        BufferedImage rgb = new BufferedImage(photo.getWidth(), photo.getHeight(), BufferedImage.TYPE_INT_RGB);
        rgb.createGraphics().drawImage(photo, 0, 0, null);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(rgb, "jpg", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** mean brightness 0..255 */
    private static int brightness(BufferedImage photo) {
        long sum = 0;
        for (int y = 0; y < photo.getHeight(); y++) {
            for (int x = 0; x < photo.getWidth(); x++) {
                int p = photo.getRGB(x, y);
                sum += ((p >> 16 & 0xff) + (p >> 8 & 0xff) + (p & 0xff)) / 3;
            }
        }
        return (int) (sum / ((long) photo.getWidth() * photo.getHeight()));
    }

    /** a copy of the template with its relative file URLs made absolute */
    private static JsonObject absolute(JsonObject template) {
        JsonObject t = template.deepCopy();
        for (String k : new String[]{"iconUrl", "videoUrl"}) {
            String url = str(t, k);
            if (!url.isEmpty() && !url.contains("://")) {
                t.addProperty(k, baseUrl + url);
            }
        }
        return t;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonElement data) {
        return envelope(200, "success", data);
    }

    private static JsonObject fail(String msg) {
        return envelope(500, msg, null);
    }

    private static JsonObject envelope(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int i = pair.indexOf('=');
                try {
                    form.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8"),
                            i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    private static JsonObject readJson(String name) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(new File(DIR, name).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
    }
}
