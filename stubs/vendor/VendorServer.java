package vendor;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the exam vendor's server that rest/ApiInterface calls: get_conf, get_url, get_blok and post_report,
 * answered from vendor-data.json, and the schools' pictures under img/. Listens on 127.0.0.1; run from the project
 * root with the port as its argument.
 */
public final class VendorServer {
    public static final Path DIR = Paths.get("stubs", "vendor");

    public final JsonObject data;
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final HttpServer server;

    public VendorServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(DIR.resolve("vendor-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/new/api/get_conf", ex -> reply(ex, conf(params(ex.getRequestURI().getRawQuery()).get("package_name"), ex)));
        server.createContext("/new/api/get_url", ex -> reply(ex, urls(params(ex.getRequestURI().getRawQuery()).get("api_key"))));
        server.createContext("/apk_config2/get_blok", ex -> reply(ex, list("success", data.getAsJsonArray("blok"))));
        server.createContext("/apk_config2/post_report", ex -> reply(ex, report(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)))));
        server.createContext("/img/", ex -> send(ex, "image/png", Files.readAllBytes(DIR.resolve("img").resolve(Paths.get(ex.getRequestURI().getPath()).getFileName()))));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    JsonObject conf(String packageName, HttpExchange ex) {
        JsonObject school = school("package_name", packageName), answer = new JsonObject();
        if (school == null) {
            answer.addProperty("status", "failed");
            answer.addProperty("message", "Aplikasi " + packageName + " tidak terdaftar");
            return answer;
        }
        JsonObject user = school.getAsJsonObject("user").deepCopy();
        String here = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        user.addProperty("img_bg", here + user.get("img_bg").getAsString());
        user.addProperty("img_logo", here + user.get("img_logo").getAsString());
        answer.addProperty("status", "success");
        answer.addProperty("message", "");
        answer.add("user", user);
        return answer;
    }

    JsonObject urls(String apiKey) {
        JsonObject school = school("id_sch", apiKey);
        return school == null ? list("failed", new JsonArray()) : list("success", school.getAsJsonArray("urls"));
    }

    JsonObject report(Map<String, String> report) {
        synchronized (reports) {
            reports.add(report);
        }
        System.out.println("report: " + report);
        JsonObject school = school("package_name", report.get("package_name")), answer = new JsonObject();
        answer.addProperty("value", school == null ? "0" : "1");
        answer.addProperty("message", school == null ? "Aplikasi tidak terdaftar" : "Laporan diterima");
        answer.addProperty("package_name", report.get("package_name"));
        if (school != null) {
            answer.add("nama_sekolah", school.getAsJsonObject("user").get("nama_sekolah"));
            answer.add("nama_ujian", school.getAsJsonObject("user").get("nama_ujian"));
        }
        answer.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return answer;
    }

    JsonObject school(String field, String value) {
        for (JsonElement school : data.getAsJsonArray("schools")) {
            if (school.getAsJsonObject().getAsJsonObject("user").get(field).getAsString().equals(value)) {
                return school.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject list(String status, JsonArray posts) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.add("posts", posts);
        return answer;
    }

    static Map<String, String> params(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return params;
    }

    static void reply(HttpExchange ex, JsonObject answer) throws IOException {
        send(ex, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        VendorServer vendor = new VendorServer(Integer.parseInt(args[0]));
        System.out.println("Vendor stand-in on http://127.0.0.1:" + vendor.port() + "/ (data: " + DIR.resolve("vendor-data.json") + ")");
    }
}
