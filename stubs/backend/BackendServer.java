// Stand-in for the app's backend (the TravelerService endpoints), which can't be had: a small HTTP server on this
// machine's loopback. It keeps users, trips, days, stops, uploaded files, feedback and orders in memory and computes
// each answer from the request and that state. Answers use the envelope the app reads, {code, msg, data}: the result
// goes as plain JSON text in data (the app's AES step fails on it and keeps the text) and, the same, as
// objResult/arrayResult, which the app's ResponseBean reads when its interceptor passes the body on unchanged.
// Codes are those of com.belratec.travelerroute.http.ResultCode. Orders always stay unpaid.
// Start: BackendServer.start(port) (0 = any free port) or `java backend.BackendServer [port]`; the app finds it
// through the system property traveler.backend.url (RetrofitClient).
package backend;

import com.belratec.travelerroute.http.ResultCode;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    private static final int BAD_REQUEST = 400;
    private static final int NOT_FOUND = 404;
    private static final String DAY = "1";
    private static final String TRANSPORT = "2";
    private static final long HOUR_MS = 3600L * 1000;
    private static final long DAY_MS = 24 * HOUR_MS;
    private static final int MAX_DAYS = 30;
    private static final String[] STOP_FIELDS = {"title", "address", "desc", "introduce", "time", "travel_mode",
            "outbound_trip", "return_journey", "latitude", "longitude"};
    private static final Pattern DAYS_IN_TEXT = Pattern.compile("(\\d{1,2})\\s*(?:天|日|days?)", Pattern.CASE_INSENSITIVE);
    private static final int[] COLOURS = {0x4A90D9, 0x50B87A, 0xE8A33D, 0xD0605E, 0x8E6CC8};

    /** The open config (SystemConfigBean); a test may change a value before the app reads it. */
    public final Map<String, String> config = new LinkedHashMap<>();

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 10001;
    private int activations;
    private String base = "";
    private final Map<String, User> usersByAccount = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Trip> trips = new LinkedHashMap<>();
    private final Map<String, Plan> plans = new HashMap<>();
    private final Map<String, Stop> stops = new HashMap<>();
    private final Map<String, BackendData.Landmark> spots = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> orders = new ArrayList<>();

    private static final class User {
        String id, account, mobile, password, name, headImage = "", token, ip, lastLoginIp, lastLoginTime;
        int freeNum;
    }

    private static final class Trip {
        String id, city, desc = "";
        User user;
        long start;
        final List<Plan> plans = new ArrayList<>();
    }

    private static final class Plan {
        String id, type, desc = "";
        Trip trip;
        final List<Stop> stops = new ArrayList<>();
    }

    private static final class Stop {
        String id, spotId, created;
        Plan plan;
        final Map<String, String> f = new HashMap<>();
        List<String> images = new ArrayList<>();
    }

    private static final class StoredFile {
        String name, type;
        byte[] bytes;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        config.put("is_difference", "1");
        config.put("compulsoryPayment", "0");
        config.put("free_num", "3");
        config.put("streetscape", "1");
        config.put("defaultPay", "1");
        for (BackendData.Landmark l : BackendData.LANDMARKS) {
            l.id = newId();
            spots.put(l.id, l);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", this::serve);
    }

    /** Starts a server on the loopback address; port 0 takes any free port (see {@link #getPort()}). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app as traveler.backend.url. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last code "sent" to a mobile number (this stand-in has no SMS gateway: it also prints the code). */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + server.getUrl());
    }

    // ---------- HTTP ----------

    private static final class Req {
        final String path, ip;
        final Map<String, String> q = new HashMap<>();
        final HttpExchange ex;
        final byte[] body;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath();
            ip = ex.getRemoteAddress().getAddress().getHostAddress();
            body = ex.getRequestBody().readAllBytes();
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            // query parameters, then the form fields of a url-encoded body, as a server reads a request
            String form = contentType != null && contentType.startsWith("application/x-www-form-urlencoded")
                    ? new String(body, StandardCharsets.UTF_8) : null;
            for (String raw : new String[]{ex.getRequestURI().getRawQuery(), form}) {
                if (raw == null) continue;
                for (String pair : raw.split("&")) {
                    int i = pair.indexOf('=');
                    q.putIfAbsent(decode(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : decode(pair.substring(i + 1)));
                }
            }
        }

        boolean has(String k) {
            return q.containsKey(k);
        }

        String q(String k) {
            String v = q.get(k);
            return v == null ? "" : v;
        }

        long longQ(String k) {
            try {
                return Long.parseLong(q(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(BAD_REQUEST, "bad or missing " + k);
            }
        }

        int intQ(String k) {
            long v = longQ(k);
            if (v != (int) v) throw new Fail(BAD_REQUEST, "bad " + k);
            return (int) v;
        }

        double doubleQ(String k) {
            Double d = number(q(k));
            if (d == null) throw new Fail(BAD_REQUEST, "bad or missing " + k);
            return d;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            int status = 200;
            String type = "application/json; charset=utf-8";
            byte[] out;
            synchronized (this) {
                String host = ex.getRequestHeaders().getFirst("Host");
                base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host) + "/";
                if (r.path.startsWith("/files/")) {
                    String[] parts = r.path.split("/");
                    StoredFile f = parts.length > 2 ? files.get(parts[2]) : null;
                    status = f == null ? NOT_FOUND : 200;
                    type = f == null ? "text/plain" : f.type;
                    out = f == null ? new byte[0] : f.bytes;
                } else if (r.path.startsWith("/img/")) {
                    BackendData.Landmark l = spots.get(r.path.substring(5).replace(".png", ""));
                    status = l == null ? NOT_FOUND : 200;
                    type = "image/png";
                    out = l == null ? new byte[0] : solidPng(COLOURS[BackendData.LANDMARKS.indexOf(l) % COLOURS.length]);
                } else if (r.path.equals("/streetscape")) {
                    type = "text/html; charset=utf-8";
                    out = streetPage(r).getBytes(StandardCharsets.UTF_8);
                } else if (r.path.equals("/tour")) {
                    type = "text/html; charset=utf-8";
                    out = tourPage(r).getBytes(StandardCharsets.UTF_8);
                } else {
                    out = answer(r);
                }
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            if (out.length > 0) ex.getResponseBody().write(out);
        } finally {
            ex.close();
        }
    }

    private byte[] answer(Req r) {
        JsonObject o = new JsonObject();
        try {
            JsonElement result = api(r);
            o.addProperty("code", ResultCode.RESULT_OK.getCode());
            o.addProperty("msg", "ok");
            o.addProperty("data", result.toString());
            o.add(result.isJsonArray() ? "arrayResult" : "objResult", result);
        } catch (Fail f) {
            o.addProperty("code", f.code);
            o.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            o.addProperty("code", ResultCode.RESULT_SERVER_EXCEPTION.getCode());
            o.addProperty("msg", String.valueOf(e));
        }
        return o.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonElement api(Req r) {
        switch (r.path) {
            case "/api/traveler/user/activation":
                return obj("count", String.valueOf(++activations));
            case "/api/enjoy/open":
                return gson.toJsonTree(config);
            case "/api/traveler/user/sendSms":
                return sendSms(r);
            case "/api/traveler/user/login":
                return login(r);
            case "/api/traveler/user/getUserInfo":
                return userJson(user(r));
            case "/api/traveler/user/updateUserInfo":
                return updateUser(r);
            case "/api/traveler/user/logout":
                return unregister(r);
            case "/api/traveler/trip/consumeFreeNum": {
                User u = user(r);
                consumeFree(u);
                return userJson(u);
            }
            case "/api/traveler/trip/getTripData":
                // a guest's list is empty: Home then shows its samples
                return tripList(signedIn(r));
            case "/api/traveler/trip/generateTripData":
            case "/api/traveler/trip/fastGenerateTripData":
                return tripJson(generate(r));
            case "/api/traveler/generatePlan":
                return quickPlan(r);
            case "/api/traveler/trip/getTripPlanAddressData":
                return tripJson(owned(user(r), r.q("id"), Trip.class));
            case "/api/traveler/trip/addTripPlanAddressData":
                return addStop(r);
            case "/api/traveler/trip/moveTripPlanData":
                return movePlan(r);
            case "/api/traveler/trip/dragSortAddressData":
                return sortStops(r);
            case "/api/traveler/trip/operateTripData":
                return "2".equals(r.q("state")) ? delete(r) : update(r);
            case "/api/traveler/trip/changeTrioDate":
                return changeDate(r);
            case "/api/traveler/trip/getScenicSpotData":
                return spotList(r.q("title").trim());
            case "/api/traveler/trip/getTripScenicSpot":
                return spotDetails(r);
            case "/api/traveler/checkScenic":
                return checkScenic(r);
            case "/api/traveler/upload":
                return upload(r);
            case "/api/enjoy/reportFeedback":
                return feedback(r);
            case "/api/enjoy/price":
                return prices();
            case "/api/traveler/pay/androidPay":
                return order(r, user(r));
            case "/api/enjoy/pay/androidPay":
                return order(r, null);
            default:
                throw new Fail(NOT_FOUND, "no such endpoint: " + r.path);
        }
    }

    // ---------- users ----------

    /** The user whose token the request carries, in whichever header the app puts it, or null. */
    private User signedIn(Req r) {
        for (List<String> values : r.ex.getRequestHeaders().values()) {
            for (String v : values) {
                User u = usersByToken.get(v);
                if (u != null) return u;
            }
        }
        return null;
    }

    private User user(Req r) {
        User u = signedIn(r);
        if (u != null) return u;
        throw new Fail(ResultCode.RESULT_TOKEN_INVALIDATION.getCode(), "not logged in, or the login has expired");
    }

    private JsonElement sendSms(Req r) {
        String mobile = r.q("mobile").trim();
        if (!mobile.matches("1\\d{10}")) throw new Fail(BAD_REQUEST, "enter an 11-digit mobile number");
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("backend stand-in: SMS code for " + mobile + " is " + code);
        return obj("mobile", mobile);
    }

    private JsonElement login(Req r) {
        User u;
        String type = r.q("type");
        if ("1".equals(type)) {
            String mobile = r.q("mobile").trim();
            String code = smsCodes.get(mobile);
            if (code == null || !code.equals(r.q("code").trim())) throw new Fail(BAD_REQUEST, "wrong or expired code");
            smsCodes.remove(mobile);
            u = account(mobile);
        } else if ("2".equals(type)) {
            u = usersByToken.get(r.q("token"));
            if (u == null) throw new Fail(ResultCode.RESULT_TOKEN_INVALIDATION.getCode(), "the login token is not valid");
        } else if ("3".equals(type)) {
            String name = r.q("username").trim();
            String password = r.q("password");
            if (name.isEmpty() || password.isEmpty()) throw new Fail(BAD_REQUEST, "enter an account and a password");
            u = usersByAccount.get(name);
            if (u == null) {
                u = account(name);
                u.password = password;
            } else if (u.password == null) {
                throw new Fail(BAD_REQUEST, "this account has no password: log in with a code");
            } else if (!u.password.equals(password)) {
                throw new Fail(BAD_REQUEST, "wrong password");
            }
        } else {
            throw new Fail(BAD_REQUEST, "unknown login type");
        }
        if (!"2".equals(type)) {
            usersByToken.remove(u.token);
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder token = new StringBuilder();
            for (byte x : b) token.append(String.format("%02x", x));
            u.token = token.toString();
            usersByToken.put(u.token, u);
        }
        u.lastLoginIp = u.ip;
        u.ip = r.ip;
        u.lastLoginTime = format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        return userJson(u);
    }

    private User account(String account) {
        User u = usersByAccount.get(account);
        if (u == null) {
            u = new User();
            u.id = newId();
            u.account = account;
            u.mobile = account.matches("1\\d{10}") ? account : "";
            u.name = "用户" + account.substring(Math.max(0, account.length() - 4));
            u.freeNum = (int) number(config.get("free_num"), 0);
            usersByAccount.put(account, u);
        }
        return u;
    }

    private JsonObject userJson(User u) {
        JsonObject o = obj("id", u.id);
        o.addProperty("mobile", u.mobile);
        o.addProperty("name", u.name);
        o.addProperty("head_image", u.headImage);
        o.addProperty("token", u.token);
        o.addProperty("ip", u.ip);
        o.addProperty("last_login_ip", u.lastLoginIp);
        o.addProperty("last_login_time", u.lastLoginTime);
        o.addProperty("is_login", "1");
        o.addProperty("is_vip", "0");
        o.addProperty("vip_expire_time", "");
        o.addProperty("charging_number", "0");
        o.addProperty("free_num", String.valueOf(u.freeNum));
        o.addProperty("ascribe_type", "1");
        o.addProperty("activation", "1");
        return o;
    }

    private JsonElement updateUser(Req r) {
        User u = user(r);
        if ("1".equals(r.q("type"))) {
            if (r.q("head_image").trim().isEmpty()) throw new Fail(BAD_REQUEST, "no image given");
            u.headImage = r.q("head_image").trim();
        } else if ("2".equals(r.q("type"))) {
            String name = r.q("name").trim();
            if (name.isEmpty() || name.length() > 20) throw new Fail(BAD_REQUEST, "a nickname has 1 to 20 characters");
            u.name = name;
        } else {
            throw new Fail(BAD_REQUEST, "unknown update type");
        }
        return userJson(u);
    }

    /** type 1 asks to close the account, type 2 confirms; status 2 = confirm first (it still holds trips), 1 = closed. */
    private JsonElement unregister(Req r) {
        User u = user(r);
        List<Trip> own = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.user == u) own.add(t);
        }
        if (!"2".equals(r.q("type")) && !own.isEmpty()) {
            return obj("status", "2");
        }
        for (Trip t : own) removeTrip(t);
        usersByToken.remove(u.token);
        usersByAccount.remove(u.account);
        return obj("status", "1");
    }

    private void consumeFree(User u) {
        if (u.freeNum <= 0) throw new Fail(ResultCode.RESULT_NO_FREE.getCode(), "no free uses left");
        u.freeNum--;
    }

    // ---------- trips ----------

    private Trip generate(Req r) {
        User u = user(r);
        String city;
        int days;
        long start;
        if ("2".equals(r.q("type"))) {
            String url = r.q("url").trim();
            if (!url.matches("(?i)https?://\\S+")) throw new Fail(BAD_REQUEST, "not a link");
            String text = decode(url);
            city = BackendData.cityIn(text);
            if (city == null) throw new Fail(BAD_REQUEST, "the link names no city known here");
            Matcher m = DAYS_IN_TEXT.matcher(text);
            days = m.find() ? Integer.parseInt(m.group(1)) : (BackendData.landmarks(city).size() + 2) / 3;
            start = System.currentTimeMillis();
        } else {
            city = r.q("city").trim();
            days = r.intQ("days");
            start = r.longQ("start_date");
            if (city.isEmpty()) throw new Fail(BAD_REQUEST, "choose a city");
        }
        if (days < 1 || days > MAX_DAYS) throw new Fail(BAD_REQUEST, "a trip lasts 1 to " + MAX_DAYS + " days");
        consumeFree(u);
        Trip t = new Trip();
        t.id = newId();
        t.user = u;
        t.city = city;
        t.start = start > 0 ? start : System.currentTimeMillis();
        trips.put(t.id, t);
        newPlan(t, TRANSPORT, 0);
        for (List<BackendData.Landmark> day : spread(BackendData.landmarks(city), days)) {
            Plan p = newPlan(t, DAY, t.plans.size());
            for (BackendData.Landmark l : day) {
                Stop s = newStop(p);
                s.spotId = l.id;
                s.f.put("title", l.name);
                s.f.put("address", l.district + l.address);
                s.f.put("latitude", String.valueOf(l.lat));
                s.f.put("longitude", String.valueOf(l.lng));
            }
        }
        newPlan(t, TRANSPORT, t.plans.size());
        return t;
    }

    /** Shares the places out over the days, at most three a day, none twice. */
    private static List<List<BackendData.Landmark>> spread(List<BackendData.Landmark> marks, int days) {
        int perDay = Math.min(3, (marks.size() + days - 1) / days);
        List<List<BackendData.Landmark>> out = new ArrayList<>();
        for (int d = 0; d < days; d++) {
            out.add(new ArrayList<>(marks.subList(Math.min(marks.size(), d * perDay), Math.min(marks.size(), (d + 1) * perDay))));
        }
        return out;
    }

    /** Places per day for a city (QuickAddressBean lists, one list a day). */
    private JsonElement quickPlan(Req r) {
        User u = user(r);
        String city = r.q("location").trim();
        int days = r.intQ("day");
        List<BackendData.Landmark> marks = BackendData.landmarks(city);
        if (marks.isEmpty()) throw new Fail(BAD_REQUEST, "no places known for " + city);
        if (days < 1 || days > MAX_DAYS) throw new Fail(BAD_REQUEST, "a trip lasts 1 to " + MAX_DAYS + " days");
        consumeFree(u);
        JsonArray out = new JsonArray();
        for (List<BackendData.Landmark> day : spread(marks, days)) {
            JsonArray a = new JsonArray();
            for (BackendData.Landmark l : day) {
                JsonObject o = obj("location", l.name);
                o.addProperty("city", l.city);
                o.addProperty("province", l.province);
                o.addProperty("administration", l.district);
                o.addProperty("description", l.district + l.address);
                o.addProperty("latitude", String.valueOf(l.lat));
                o.addProperty("longitude", String.valueOf(l.lng));
                a.add(o);
            }
            out.add(a);
        }
        return out;
    }

    private Plan newPlan(Trip t, String type, int index) {
        Plan p = new Plan();
        p.id = newId();
        p.type = type;
        p.trip = t;
        t.plans.add(index, p);
        plans.put(p.id, p);
        return p;
    }

    private Stop newStop(Plan p) {
        Stop s = new Stop();
        s.id = newId();
        s.plan = p;
        s.created = format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
        s.f.put("time", String.valueOf(dayStart(p) + (9 + 3L * p.stops.size()) * HOUR_MS));
        p.stops.add(s);
        stops.put(s.id, s);
        return s;
    }

    private void removePlan(Plan p) {
        p.trip.plans.remove(p);
        plans.remove(p.id);
        for (Stop s : p.stops) stops.remove(s.id);
    }

    private void removeTrip(Trip t) {
        for (Plan p : new ArrayList<>(t.plans)) removePlan(p);
        trips.remove(t.id);
    }

    private static int dayCount(Trip t) {
        int n = 0;
        for (Plan p : t.plans) {
            if (DAY.equals(p.type)) n++;
        }
        return n;
    }

    /** Number of days before this plan. */
    private static int daysBefore(Plan p) {
        int n = 0;
        for (Plan x : p.trip.plans) {
            if (x == p) break;
            if (DAY.equals(x.type)) n++;
        }
        return n;
    }

    private static long dayStart(Plan p) {
        int index = DAY.equals(p.type) ? daysBefore(p) : Math.max(0, daysBefore(p) - 1);
        return startOfDay(p.trip.start) + index * DAY_MS;
    }

    /** A trip, its days and stops, or a day or a stop, by id, when it belongs to the user. */
    private <T> T owned(User u, String id, Class<T> type) {
        Object o = trips.containsKey(id) ? trips.get(id) : plans.containsKey(id) ? plans.get(id) : stops.get(id);
        Trip t = o instanceof Trip ? (Trip) o : o instanceof Plan ? ((Plan) o).trip : o instanceof Stop ? ((Stop) o).plan.trip : null;
        if (t == null || t.user != u || !type.isInstance(o)) throw new Fail(BAD_REQUEST, "no such item: " + id);
        return type.cast(o);
    }

    private JsonObject tripJson(Trip t) {
        JsonObject o = obj("id", t.id);
        o.addProperty("title", t.city);
        o.addProperty("desc", t.desc);
        o.addProperty("day", dayCount(t));
        o.addProperty("start_date", t.start);
        o.addProperty("time", span(t));
        JsonArray a = new JsonArray();
        for (Plan p : t.plans) a.add(planJson(p));
        o.add("planAddressData", a);
        return o;
    }

    private JsonObject planJson(Plan p) {
        int before = daysBefore(p);
        boolean day = DAY.equals(p.type);
        JsonObject o = obj("id", p.id);
        o.addProperty("trip_id", p.trip.id);
        o.addProperty("type", p.type);
        o.addProperty("city", p.trip.city);
        o.addProperty("day", day ? before + 1 : Math.max(1, before));
        o.addProperty("title", day ? "第" + (before + 1) + "天" : before == 0 ? "去程" : "返程");
        o.addProperty("desc", p.desc);
        JsonArray a = new JsonArray();
        for (Stop s : p.stops) a.add(stopJson(s));
        o.add("locations", a);
        return o;
    }

    private JsonObject stopJson(Stop s) {
        JsonObject o = obj("id", s.id);
        for (String k : STOP_FIELDS) o.addProperty(k, s.f.get(k));
        o.addProperty("trip_id", s.plan.trip.id);
        o.addProperty("trip_plan_id", s.plan.id);
        o.addProperty("type", s.plan.type);
        o.addProperty("city", s.plan.trip.city);
        o.addProperty("sort", s.plan.stops.indexOf(s));
        o.addProperty("create_time", s.created);
        o.addProperty("is_generate_scenic_spot", s.spotId == null ? "0" : "1");
        List<String> images = images(s);
        o.addProperty("cover", images.isEmpty() ? null : images.get(0));
        o.add("location_image", gson.toJsonTree(s.images));
        return o;
    }

    /** The stop's own pictures, else the picture of the place it was planned from. */
    private List<String> images(Stop s) {
        if (!s.images.isEmpty() || s.spotId == null) return s.images;
        return Collections.singletonList(base + "img/" + s.spotId + ".png");
    }

    private JsonElement tripList(User u) {
        List<Trip> own = new ArrayList<>();
        for (Trip t : trips.values()) {
            if (t.user == u) own.add(0, t);
        }
        JsonArray out = new JsonArray();
        for (Trip t : own) {
            JsonObject o = obj("id", t.id);
            o.addProperty("title", t.city);
            o.addProperty("city", t.city);
            o.addProperty("desc", t.desc);
            o.addProperty("day", dayCount(t));
            o.addProperty("start_date", String.valueOf(t.start));
            o.addProperty("time", span(t));
            List<String> names = new ArrayList<>();
            JsonArray pictures = new JsonArray();
            for (Plan p : t.plans) {
                for (Stop s : p.stops) {
                    if (s.f.get("title") != null && names.size() < 4) names.add(s.f.get("title"));
                    for (String image : s.images) {
                        if (pictures.size() < 3) pictures.add(image);
                    }
                }
            }
            o.addProperty("address", String.join("、", names));
            if (pictures.size() > 0) o.add("location_image", pictures);
            out.add(o);
        }
        return out;
    }

    private JsonElement addStop(Req r) {
        User u = user(r);
        Plan p = owned(u, r.q("trip_plan_id"), Plan.class);
        if (!p.trip.id.equals(r.q("trip_id"))) throw new Fail(BAD_REQUEST, "that day is not part of that trip");
        String title = r.q("title").trim();
        if (title.isEmpty()) throw new Fail(BAD_REQUEST, "no place given");
        double lat = r.doubleQ("latitude");
        double lng = r.doubleQ("longitude");
        consumeFree(u);
        Stop s = newStop(p);
        s.f.put("title", title);
        s.f.put("address", r.q("address"));
        s.f.put("latitude", String.valueOf(lat));
        s.f.put("longitude", String.valueOf(lng));
        return stopJson(s);
    }

    /** state=1: with trip_plan_id the fields of a stop (a new one when id is empty), else the desc of a trip, day or stop. */
    private JsonElement update(Req r) {
        User u = user(r);
        String id = r.q("id");
        if (!r.has("trip_plan_id")) {
            Object o = owned(u, id, Object.class);
            if (o instanceof Trip) {
                ((Trip) o).desc = r.q("desc");
                return tripJson((Trip) o);
            }
            if (o instanceof Plan) {
                ((Plan) o).desc = r.q("desc");
                return tripJson(((Plan) o).trip);
            }
            ((Stop) o).f.put("desc", r.q("desc"));
            return stopJson((Stop) o);
        }
        Stop s;
        if (id.isEmpty()) {
            Plan p = owned(u, r.q("trip_plan_id"), Plan.class);
            if (DAY.equals(p.type) && (number(r.q("latitude")) == null || number(r.q("longitude")) == null)) {
                throw new Fail(BAD_REQUEST, "a stop of a day needs its place");
            }
            s = newStop(p);
        } else {
            s = owned(u, id, Stop.class);
        }
        for (String k : STOP_FIELDS) {
            if (!r.has(k)) continue;
            boolean coordinate = k.equals("latitude") || k.equals("longitude");
            if (!coordinate || number(r.q(k)) != null) s.f.put(k, r.q(k));
        }
        if (r.has("location_image")) {
            s.images = new ArrayList<>();
            try {
                JsonElement e = JsonParser.parseString(r.q("location_image"));
                if (e.isJsonArray()) {
                    for (JsonElement x : e.getAsJsonArray()) {
                        if (x.isJsonPrimitive() && !x.getAsString().isEmpty()) s.images.add(x.getAsString());
                    }
                }
            } catch (RuntimeException e) {
                throw new Fail(BAD_REQUEST, "location_image is not a JSON list");
            }
        }
        return stopJson(s);
    }

    /** state=2: deletes a trip, a day (not the last one, nor the departure or return) or a stop. */
    private JsonElement delete(Req r) {
        Object o = owned(user(r), r.q("id"), Object.class);
        if (o instanceof Trip) {
            removeTrip((Trip) o);
            return obj("id", ((Trip) o).id);
        }
        if (o instanceof Plan) {
            Plan p = (Plan) o;
            if (!DAY.equals(p.type)) throw new Fail(BAD_REQUEST, "the departure and return stay");
            if (dayCount(p.trip) == 1) throw new Fail(BAD_REQUEST, "a trip keeps at least one day");
            removePlan(p);
            return tripJson(p.trip);
        }
        Stop s = (Stop) o;
        s.plan.stops.remove(s);
        stops.remove(s.id);
        return tripJson(s.plan.trip);
    }

    /** Swaps two plans of a trip; the day titles follow the new order. */
    private JsonElement movePlan(Req r) {
        User u = user(r);
        Plan a = owned(u, r.q("original_trip_plan_id"), Plan.class);
        Plan b = owned(u, r.q("change_trip_plan_id"), Plan.class);
        if (a.trip != b.trip) throw new Fail(BAD_REQUEST, "the two days belong to different trips");
        Collections.swap(a.trip.plans, a.trip.plans.indexOf(a), a.trip.plans.indexOf(b));
        return tripJson(a.trip);
    }

    /**
     * data: a JSON list, in the new order, of entries naming a stop and the day it goes to. Entries are read by
     * their values (the ids this server gave), so the key names don't matter.
     */
    private JsonElement sortStops(Req r) {
        User u = user(r);
        JsonElement data;
        try {
            data = JsonParser.parseString(r.q("data"));
        } catch (RuntimeException e) {
            throw new Fail(BAD_REQUEST, "data is not JSON");
        }
        if (!data.isJsonArray() || data.getAsJsonArray().size() == 0) throw new Fail(BAD_REQUEST, "data is not a list");
        Map<Plan, List<Stop>> order = new LinkedHashMap<>();
        Trip trip = null;
        for (JsonElement e : data.getAsJsonArray()) {
            Stop s = null;
            Plan p = null;
            if (e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                    JsonElement v = en.getValue();
                    if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) continue;
                    if (stops.containsKey(v.getAsString())) s = owned(u, v.getAsString(), Stop.class);
                    else if (plans.containsKey(v.getAsString())) p = owned(u, v.getAsString(), Plan.class);
                }
            }
            if (s == null || p == null) throw new Fail(BAD_REQUEST, "an entry names no stop or no day");
            if (s.plan.trip != p.trip || (trip != null && trip != p.trip)) throw new Fail(BAD_REQUEST, "entries of different trips");
            trip = p.trip;
            order.computeIfAbsent(p, k -> new ArrayList<>()).add(s);
        }
        for (List<Stop> list : order.values()) {
            for (Stop s : list) s.plan.stops.remove(s);
        }
        for (Map.Entry<Plan, List<Stop>> en : order.entrySet()) {
            Plan p = en.getKey();
            List<Stop> rest = new ArrayList<>(p.stops);
            p.stops.clear();
            for (Stop s : en.getValue()) {
                s.plan = p;
                p.stops.add(s);
            }
            p.stops.addAll(rest);
        }
        return tripJson(trip);
    }

    /** New number of days and start date (0 keeps the trip's start): days are added before the return or dropped from the end; times move along. */
    private JsonElement changeDate(Req r) {
        Trip t = owned(user(r), r.q("id"), Trip.class);
        int days = r.intQ("days");
        long start = r.longQ("start_date");
        if (days < 1 || days > MAX_DAYS) throw new Fail(BAD_REQUEST, "a trip lasts 1 to " + MAX_DAYS + " days");
        if (start <= 0) start = t.start;
        long shift = startOfDay(start) - startOfDay(t.start);
        for (Plan p : t.plans) {
            for (Stop s : p.stops) {
                Double time = number(s.f.get("time"));
                if (time != null) s.f.put("time", String.valueOf(time.longValue() + shift));
            }
        }
        t.start = start;
        while (dayCount(t) < days) {
            int last = t.plans.size() - 1;
            newPlan(t, DAY, last >= 0 && TRANSPORT.equals(t.plans.get(last).type) && dayCount(t) > 0 ? last : t.plans.size());
        }
        for (int i = t.plans.size() - 1; i >= 0 && dayCount(t) > days; i--) {
            if (DAY.equals(t.plans.get(i).type)) removePlan(t.plans.get(i));
        }
        return tripJson(t);
    }

    private static String span(Trip t) {
        int days = Math.max(1, dayCount(t));
        return format(t.start, "yyyy.MM.dd") + "-" + format(t.start + (days - 1) * DAY_MS, "yyyy.MM.dd");
    }

    // ---------- scenic spots and street view ----------

    private JsonElement spotList(String title) {
        JsonArray out = new JsonArray();
        for (BackendData.Landmark l : spots.values()) {
            if (!title.isEmpty() && !l.name.contains(title) && !l.city.contains(title)) continue;
            JsonObject o = obj("id", l.id);
            o.addProperty("title", l.name);
            o.addProperty("imageUrl", base + "img/" + l.id + ".png");
            o.addProperty("latitude", String.valueOf(l.lat));
            o.addProperty("longitude", String.valueOf(l.lng));
            o.addProperty("is_vr", "1");
            out.add(o);
        }
        return out;
    }

    /** Details of a scenic spot, or of a stop of the user's trip (by its id). A scenic spot's shareUrl is its online tour page
     *  on this server; a stop of the user's own has none. */
    private JsonElement spotDetails(Req r) {
        String id = r.q("id");
        BackendData.Landmark l = spots.get(id);
        JsonObject o = obj("id", id);
        List<String> images;
        String html;
        if (l != null) {
            o.addProperty("title", l.name);
            o.addProperty("latitude", String.valueOf(l.lat));
            o.addProperty("longitude", String.valueOf(l.lng));
            images = Collections.singletonList(base + "img/" + l.id + ".png");
            html = paragraphs(l.province + " " + l.city, l.district + l.address);
        } else {
            Stop s = owned(user(r), id, Stop.class);
            o.addProperty("title", s.f.get("title"));
            o.addProperty("latitude", s.f.get("latitude"));
            o.addProperty("longitude", s.f.get("longitude"));
            images = images(s);
            html = paragraphs(s.plan.trip.city, s.f.get("address"), s.f.get("introduce"), s.f.get("desc"));
        }
        o.add("imageList", gson.toJsonTree(images));
        o.addProperty("instruction_content", html);
        o.addProperty("shareUrl", l == null ? "" : base + "tour?id=" + l.id);
        return o;
    }

    private BackendData.Landmark nearest(double lat, double lng) {
        BackendData.Landmark best = null;
        for (BackendData.Landmark l : spots.values()) {
            if (best == null || distance(lat, lng, l.lat, l.lng) < distance(lat, lng, best.lat, best.lng)) best = l;
        }
        return best;
    }

    /** A street view answers for points within 5 km of a known place: a page of this server about that place. */
    private JsonElement checkScenic(Req r) {
        double lat = r.doubleQ("latitude");
        double lng = r.doubleQ("longitude");
        BackendData.Landmark l = nearest(lat, lng);
        if (l == null || distance(lat, lng, l.lat, l.lng) > 5000) throw new Fail(BAD_REQUEST, "no street view near this point");
        return obj("http_url", base + "streetscape?latitude=" + lat + "&longitude=" + lng);
    }

    private String streetPage(Req r) {
        Double lat = number(r.q("latitude"));
        Double lng = number(r.q("longitude"));
        BackendData.Landmark l = lat == null || lng == null ? null : nearest(lat, lng);
        if (l == null) return "<html><body><p>?</p></body></html>";
        return page(l.name, paragraphs(l.name, l.city + l.district + l.address, lat + ", " + lng,
                Math.round(distance(lat, lng, l.lat, l.lng)) + " m"));
    }

    /** A scenic spot's online tour page: its picture, name and address. */
    private String tourPage(Req r) {
        BackendData.Landmark l = spots.get(r.q("id"));
        if (l == null) return "<html><body><p>?</p></body></html>";
        return page(l.name, "<img src=\"" + base + "img/" + l.id + ".png\">"
                + paragraphs(l.name, l.province + " " + l.city + l.district + l.address));
    }

    private static String page(String title, String body) {
        return "<html><head><meta charset=\"utf-8\"><title>" + escape(title) + "</title></head><body>" + body + "</body></html>";
    }

    // ---------- files, feedback, pay ----------

    private JsonElement upload(Req r) {
        String contentType = r.ex.getRequestHeaders().getFirst("Content-Type");
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (!b.find()) throw new Fail(BAD_REQUEST, "send the file as multipart/form-data");
        byte[] delimiter = ("\r\n--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = new byte[r.body.length + 2];
        body[0] = '\r';
        body[1] = '\n';
        System.arraycopy(r.body, 0, body, 2, r.body.length);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int headStart = at + delimiter.length + 2;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headStart);
            int next = headEnd < 0 ? -1 : indexOf(body, delimiter, headEnd + 4);
            if (next < 0) break;
            String head = new String(body, headStart, headEnd - headStart, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (name.find()) {
                Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                StoredFile f = new StoredFile();
                f.name = name.group(1).isEmpty() ? "file" : name.group(1);
                f.bytes = Arrays.copyOfRange(body, headEnd + 4, next);
                f.type = type.find() ? type.group(1) : URLConnection.guessContentTypeFromName(f.name);
                if (f.type == null) f.type = "application/octet-stream";
                String id = newId();
                files.put(id, f);
                return obj("url", base + "files/" + id + "/" + URLEncoder.encode(f.name, StandardCharsets.UTF_8));
            }
            at = next;
        }
        throw new Fail(BAD_REQUEST, "no file in the upload");
    }

    private JsonElement feedback(Req r) {
        if (r.q("content").trim().isEmpty()) throw new Fail(BAD_REQUEST, "describe the problem");
        JsonObject o = obj("id", newId());
        for (String k : new String[]{"type_name", "content", "mobile", "urls"}) o.addProperty(k, r.q(k));
        feedback.add(o);
        return obj("id", o.get("id").getAsString());
    }

    private static JsonElement prices() {
        JsonArray out = new JsonArray();
        for (String[] p : BackendData.PRICES) {
            JsonObject o = obj("day", p[0]);
            o.addProperty("title", p[1]);
            o.addProperty("member_price", p[2]);
            o.addProperty("is_default", p[3]);
            o.addProperty("desc", p[0] + "天");
            out.add(o);
        }
        return out;
    }

    /**
     * Records an order for an offer of the price list. It stays unpaid: this stand-in takes no money and has no
     * merchant account, so a WeChat order carries no signature and nothing ever marks an order or a user paid.
     */
    private JsonElement order(Req r, User u) {
        int payType = r.intQ("pay_type");
        String price = r.q("order_price").trim();
        String days = r.q("goods_day").trim();
        if (payType != 1 && payType != 2) throw new Fail(BAD_REQUEST, "unknown pay type");
        String[] offer = null;
        for (String[] p : BackendData.PRICES) {
            if (p[0].equals(days) && p[2].equals(price)) offer = p;
        }
        if (offer == null) throw new Fail(BAD_REQUEST, "no such offer");
        String sn = "TR" + newId();
        JsonObject record = obj("order_sn", sn);
        record.addProperty("user", u == null ? "" : u.id);
        record.addProperty("encoding", r.q("encoding"));
        record.addProperty("pay_type", payType);
        record.addProperty("order_price", price);
        record.addProperty("goods_day", days);
        record.addProperty("status", "unpaid");
        orders.add(record);
        JsonObject o = obj("order_sn", sn);
        if (payType == 2) {
            o.addProperty("body", "out_trade_no=" + sn + "&total_amount=" + price + "&goods_day=" + days + "&status=unpaid");
        }
        return o;
    }

    // ---------- helpers ----------

    private synchronized String newId() {
        return String.valueOf(nextId++);
    }

    private static JsonObject obj(String key, String value) {
        JsonObject o = new JsonObject();
        o.addProperty(key, value);
        return o;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static Double number(String s) {
        try {
            return s == null ? null : Double.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double number(String s, double otherwise) {
        Double d = number(s);
        return d == null ? otherwise : d;
    }

    private static long startOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }

    /** Great-circle distance in metres. */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String paragraphs(String... lines) {
        StringBuilder b = new StringBuilder();
        for (String line : lines) {
            if (line != null && !line.trim().isEmpty()) b.append("<p>").append(escape(line)).append("</p>");
        }
        return b.toString();
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            int k = 0;
            while (k < pattern.length && data[i + k] == pattern[k]) k++;
            if (k == pattern.length) return i;
        }
        return -1;
    }

    /** A plain square PNG of one colour: the placeholder picture of a place. */
    private static byte[] solidPng(int rgb) {
        int size = 48;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0);
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16 & 0xff);
                rows.write(rgb >> 8 & 0xff);
                rows.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            z.write(rows.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] name = type.getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(name, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }
}
