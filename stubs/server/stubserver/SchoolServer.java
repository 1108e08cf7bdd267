/*
 * Stand-in for the school's server (the real one is not to be had). It is not part of the app: the
 * tests start it in their JVM and the start command starts it too. It serves every call the app
 * makes (catalog/server.md) under the call's path; the OkGo stand-in sends the app's requests here
 * keeping the path. Every answer is computed from the data file (system property "school.data",
 * default stubs/server/school-data.json): teachers, classes, students and their watches, course
 * sessions (their state comes from the clock), watch readings, alarms, versions. Marking alarms
 * read changes them in memory. Only the JDK's com.sun.net.httpserver and Gson are used.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class SchoolServer {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm");
    private static final int SOS = 19, OXYGEN = 21, HEART = 22, DEVICE = 24;

    private final HttpServer server;
    private final JsonObject data;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    /** session id -> {start, end}, fixed when the server starts (day-0 sessions are relative to then). */
    private final Map<String, LocalDateTime[]> times = new HashMap<>();
    private final List<String> logPaths = new ArrayList<>();
    private final List<Map<String, String>> logParams = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private SchoolServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        LocalDateTime base = LocalDateTime.now().truncatedTo(ChronoUnit.MINUTES);
        for (JsonElement e : data.getAsJsonArray("sessions")) {
            JsonObject s = e.getAsJsonObject();
            int day = s.get("day").getAsInt();
            LocalDateTime start = day == 0 ? base.plusMinutes(s.get("startIn").getAsInt())
                    : LocalDate.now().plusDays(day).atTime(LocalTime.parse(s.get("at").getAsString()));
            times.put(s.get("id").getAsString(),
                    new LocalDateTime[]{start, start.plusMinutes(s.get("minutes").getAsInt())});
        }
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static SchoolServer start(int port) throws IOException {
        String file = System.getProperty("school.data", "stubs/server/school-data.json");
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        SchoolServer school = new SchoolServer(http, data);
        http.createContext("/", school::handle);
        http.start();
        return school;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The params of every received request whose path ends with pathSuffix, in order. */
    public List<Map<String, String>> requests(String pathSuffix) {
        List<Map<String, String>> list = new ArrayList<>();
        synchronized (logPaths) {
            for (int i = 0; i < logPaths.size(); i++) {
                if (logPaths.get(i).endsWith(pathSuffix)) {
                    list.add(logParams.get(i));
                }
            }
        }
        return list;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new LinkedHashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            parse(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8), p);
            synchronized (logPaths) {
                logPaths.add(path);
                logParams.add(Collections.unmodifiableMap(p));
            }
            if (path.startsWith("/download/")) {
                download(ex, path.substring("/download/".length()));
                return;
            }
            JsonObject answer;
            try {
                synchronized (data) {
                    answer = route(path, p, ex);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
                answer = fail("server error: " + e);
            }
            byte[] body = gson.toJson(answer == null ? fail("no such call: " + path) : answer)
                    .getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(answer == null ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
        } finally {
            ex.close();
        }
    }

    private JsonObject route(String path, Map<String, String> p, HttpExchange ex) {
        switch (path) {
            case "/mobile-app/appLogin":
                return login(p, ex);
            case "/mobile-app/school/versionUpdate/list":
                return versions();
            case "/mobile-app/school/courseSchedule/getCourseScheduleList":
                return todayCourses(p);
            case "/mobile-app/school/student/getCourseScheduleStudentList":
            case "/sports-app/school/student/getCourseScheduleStudentList":
                return sessionStudents(p);
            case "/mobile-app/school/student/updateAlarmList":
            case "/app/school/student/updateAlarmList":
                return markRead(p);
            case "/mobile-app/school/student/getStudentById":
                return studentProfile(p);
            case "/sports-app/school/collect/getCollectNew":
                return latestSigns(p);
            case "/sports-app/school/collect/getUserCollectList":
                return stepHeartSeries(p);
            case "/sports-app/school/collect/getCollectByUserId":
                return heartOxygenSeries(p);
            case "/sports-app/school/alarm/getCourseScheduleAlarmList":
                return studentAlarms(p);
            case "/app/school/alarm/getCourseScheduleAlarmListBySchoolId":
                return sessionsWithAlarms(p);
            case "/sports-app/school/alarm/getAlarmListByCourseSchedule":
                return sessionAlarms(p);
            case "/sports-app/school/student/getStudentByClassIdImei":
                return studentByWatch(p);
            case "/sports-app/school/courseSchedule/getCourseScheduleListBefore":
                return pastCourses(p);
            case "/sports-app/school/courseSchedule/getGrade":
                return schoolClasses(p);
            default:
                return null;
        }
    }

    /** Adds the key=value pairs of a query string or form body (later values win). */
    private static void parse(String s, Map<String, String> into) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.add("result", result);
        return o;
    }

    private static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1);
        o.addProperty("msg", msg);
        return o;
    }

    // ---------------------------------------------------------------- data look-ups

    private JsonObject find(String table, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> all(String table, String key, String value) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(table)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (value == null || (v != null && v.getAsString().equals(value))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String str(JsonObject o, String key) {
        return o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private LocalDateTime startOf(JsonObject session) {
        return times.get(str(session, "id"))[0];
    }

    private LocalDateTime endOf(JsonObject session) {
        return times.get(str(session, "id"))[1];
    }

    /** "ongoing", "ready" or "finished", from the clock. */
    private String state(JsonObject session) {
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(startOf(session))) return "ready";
        return now.isBefore(endOf(session)) ? "ongoing" : "finished";
    }

    private String stateText(String state) {
        return data.getAsJsonObject("states").get(state).getAsString();
    }

    private String schoolOf(JsonObject session) {
        return str(find("classes", "id", str(session, "classId")), "schoolId");
    }

    private static JsonObject named(String name) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        return o;
    }

    /** The course-session item shared by today's list, the history and the warning tab. */
    private JsonObject courseItem(JsonObject s) {
        JsonObject o = new JsonObject();
        o.add("id", s.get("id"));
        o.add("classId", s.get("classId"));
        o.add("course", s.get("course"));
        o.add("teacher", named(str(find("teachers", "userName", str(s, "teacher")), "name")));
        o.add("grade", named(str(find("classes", "id", str(s, "classId")), "name")));
        o.addProperty("startTime", startOf(s).format(TIME));
        o.addProperty("endTime", endOf(s).format(TIME));
        o.addProperty("remark", stateText(state(s)));
        return o;
    }

    private List<JsonObject> sortedByStart(List<JsonObject> sessions, boolean newestFirst) {
        Comparator<JsonObject> c = Comparator.comparing(this::startOf);
        sessions.sort(newestFirst ? c.reversed() : c);
        return sessions;
    }

    /** The readings of a student in a session, or null. */
    private JsonObject reading(String sessionId, String studentId) {
        if (sessionId == null) return null;
        for (JsonObject r : all("readings", "session", sessionId)) {
            if (str(r, "student").equals(studentId)) return r;
        }
        return null;
    }

    /** How many samples of a reading have been taken by now (0 before the session starts). */
    private int taken(JsonObject reading) {
        if (reading == null) return 0;
        JsonObject session = find("sessions", "id", str(reading, "session"));
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(startOf(session))) return 0;
        LocalDateTime until = now.isBefore(endOf(session)) ? now : endOf(session);
        long minutes = ChronoUnit.MINUTES.between(startOf(session), until);
        return (int) Math.min(reading.getAsJsonArray("heart").size(), minutes / num(reading, "every") + 1);
    }

    private static int at(JsonObject reading, String series, int i) {
        return reading.getAsJsonArray(series).get(i).getAsInt();
    }

    /** Sport time in ms: the sampling intervals in which the step count went up. */
    private static int sportsTime(JsonObject r, int n) {
        int intervals = 0;
        for (int i = 1; i < n; i++) {
            if (at(r, "steps", i) > at(r, "steps", i - 1)) intervals++;
        }
        return intervals * num(r, "every") * 60000;
    }

    private LocalDateTime alarmTime(JsonObject alarm) {
        return startOf(find("sessions", "id", str(alarm, "session"))).plusMinutes(num(alarm, "at"));
    }

    /** The alarms that have happened by now, oldest first; session / student may be null (= any). */
    private List<JsonObject> alarms(String sessionId, String studentId) {
        List<JsonObject> list = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject a : all("alarms", "session", sessionId)) {
            if ((studentId == null || str(a, "student").equals(studentId)) && !alarmTime(a).isAfter(now)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparing(this::alarmTime));
        return list;
    }

    private String typeName(JsonObject alarm) {
        return data.getAsJsonObject("alarmTypes").get(str(alarm, "type")).getAsString();
    }

    private static boolean unread(JsonObject alarm) {
        return !alarm.get("read").getAsBoolean();
    }

    // ---------------------------------------------------------------- the calls

    /** appLogin: username + password; sets JSESSIONID. */
    private JsonObject login(Map<String, String> p, HttpExchange ex) {
        JsonObject t = find("teachers", "userName", p.get("username"));
        if (t == null || !str(t, "password").equals(p.get("password"))) {
            return fail("用户名或密码错误");
        }
        byte[] id = new byte[16];
        random.nextBytes(id);
        StringBuilder session = new StringBuilder();
        for (byte b : id) session.append(String.format("%02X", b));
        ex.getResponseHeaders().add("Set-Cookie", "JSESSIONID=" + session + "; Path=/; HttpOnly");
        JsonObject r = new JsonObject();
        r.add("schoolId", t.get("schoolId"));
        r.add("userName", t.get("userName"));
        r.add("name", t.get("name"));
        return ok(r);
    }

    /** versionUpdate/list: the versions, newest first, each with its download url (the version's own "url" if given). */
    private JsonObject versions() {
        List<JsonObject> list = all("versions", null, null);
        list.sort(Comparator.comparing((JsonObject v) -> num(v, "versionCode")).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject v : list) {
            JsonObject row = new JsonObject();
            row.add("version", v.get("version"));
            row.add("versionCode", v.get("versionCode"));
            row.add("content", v.get("content"));
            row.addProperty("url", v.has("url") ? str(v, "url") : baseUrl() + "/download/" + str(v, "file"));
            rows.add(row);
        }
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("total", rows.size());
        o.add("rows", rows);
        return o;
    }

    /** The APK-like file of a version (a small zip). */
    private void download(HttpExchange ex, String file) throws IOException {
        JsonObject v = find("versions", "file", file);
        if (v == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            ZipEntry entry = new ZipEntry("AndroidManifest.xml");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(("package=com.solmero.cyapp.cryc versionCode=" + num(v, "versionCode")
                    + " versionName=" + str(v, "version") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, bytes.size());
        try (OutputStream out = ex.getResponseBody()) {
            bytes.writeTo(out);
        }
    }

    /** getCourseScheduleList: today's sessions of the school in groups [ongoing, ready, finished]; remark filters. */
    private JsonObject todayCourses(Map<String, String> p) {
        String school = p.get("schoolId");
        if (find("schools", "id", school) == null) return fail("学校不存在");
        String remark = p.containsKey("remark") ? p.get("remark") : "";
        List<JsonObject> today = new ArrayList<>();
        for (JsonObject s : all("sessions", "day", "0")) {
            if (schoolOf(s).equals(school)) today.add(s);
        }
        sortedByStart(today, false);
        JsonArray groups = new JsonArray();
        int total = 0;
        for (String state : new String[]{"ongoing", "ready", "finished"}) {
            JsonArray items = new JsonArray();
            boolean wanted = remark.isEmpty() || remark.equals(stateText(state));
            for (JsonObject s : today) {
                if (wanted && state(s).equals(state)) items.add(courseItem(s));
            }
            total += items.size();
            JsonObject group = new JsonObject();
            group.addProperty("state", stateText(state));
            group.add("data", items);
            groups.add(group);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", total);
        r.add("dataList", groups);
        return ok(r);
    }

    /** getCourseScheduleStudentList: the students of a session (gender filter) with live signs and alarms. */
    private JsonObject sessionStudents(Map<String, String> p) {
        JsonObject session = find("sessions", "id", p.get("id"));
        if (session == null) return fail("课程不存在");
        String gender = p.get("gender");
        String sessionId = str(session, "id");
        JsonArray rows = new JsonArray();
        int alarmSum = 0, sosSum = 0;
        for (JsonObject st : all("students", "classId", str(session, "classId"))) {
            if (gender != null && !gender.isEmpty() && !gender.equals(str(st, "gender"))) continue;
            String id = str(st, "id");
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "classId", "name", "gender", "serialno"}) row.add(k, st.get(k));
            JsonObject bracelet = new JsonObject();
            bracelet.add("imei", st.get("imei"));
            row.add("bracelet", bracelet);
            JsonObject r = reading(sessionId, id);
            row.add("bodySign", bodySign(r, taken(r)));
            JsonArray all = new JsonArray(), unreadAlarms = new JsonArray(), sos = new JsonArray();
            int oxygen = 0, device = 0;
            for (JsonObject a : alarms(sessionId, id)) {
                String time = alarmTime(a).format(TIME);
                JsonObject item = new JsonObject();
                item.add("id", a.get("id"));
                item.addProperty("btUtcTime", time);
                item.add("content", a.get("content"));
                JsonObject full = item.deepCopy();
                full.add("levelName", a.get("level"));
                full.addProperty("isRead", unread(a) ? 0 : 1);
                all.add(full);
                if (!unread(a)) continue;
                int type = num(a, "type");
                if (type == SOS) {
                    sos.add(item);
                    continue;
                }
                item.addProperty("alarmType", typeName(a));
                item.addProperty("alarmData", type == HEART ? num(a, "value") + "bpm"
                        : type == OXYGEN ? num(a, "value") + "%" : "");
                unreadAlarms.add(item);
                if (type == OXYGEN) oxygen++;
                if (type == DEVICE) device++;
            }
            row.addProperty("alarmNum", unreadAlarms.size());
            row.addProperty("sosNum", sos.size());
            row.addProperty("bloodoxygenNum", oxygen);
            row.addProperty("braceletNum", device);
            row.addProperty("score", r == null ? "D" : str(r, "score"));
            row.add("alarmList", unreadAlarms);
            row.add("sosList", sos);
            row.add("alarmAllList", all);
            alarmSum += unreadAlarms.size();
            sosSum += sos.size();
            rows.add(row);
        }
        JsonObject o = ok(rows);
        o.addProperty("alarmNum", alarmSum);
        o.addProperty("sosNum", sosSum);
        return o;
    }

    /** The latest body signs from the first n samples, or JSON null when there is none. */
    private static JsonElement bodySign(JsonObject r, int n) {
        if (n == 0) return JsonNull.INSTANCE;
        int last = n - 1, max = 0, min = Integer.MAX_VALUE, sum = 0;
        for (int i = 0; i < n; i++) {
            int h = at(r, "heart", i);
            max = Math.max(max, h);
            min = Math.min(min, h);
            if (i > 0) sum += h;
        }
        int heart = at(r, "heart", last), oxygen = at(r, "oxygen", last);
        int hbp = r.getAsJsonArray("bp").get(0).getAsInt(), sbp = r.getAsJsonArray("bp").get(1).getAsInt();
        JsonObject b = new JsonObject();
        b.addProperty("heartbeat", heart);
        b.addProperty("bloodoxygen", oxygen);
        b.addProperty("maxHeartbeat", max);
        b.addProperty("minHeartbeat", min);
        b.addProperty("steadyHeartbeat", at(r, "heart", 0));
        b.addProperty("sportsHeartbeat", n > 1 ? sum / (n - 1) : heart);
        b.addProperty("ifTired", r.get("tired").getAsBoolean() ? 1 : 0);
        b.addProperty("hbp", hbp);
        b.addProperty("sbp", sbp);
        b.add("ecg", r.get("ecg"));
        b.addProperty("steps", at(r, "steps", last));
        b.addProperty("calorie", at(r, "calorie", last));
        b.addProperty("sportsTime", sportsTime(r, n));
        b.addProperty("hbpsbpType", sbp >= 140 || hbp >= 90 ? 1 : 0);
        b.addProperty("heartbeatType", heart < 60 || heart > 171 ? 1 : 0);
        b.addProperty("bloodoxygenType", oxygen < 94 ? 1 : 0);
        return b;
    }

    /** updateAlarmList: idList (comma-separated) read by updateBy. */
    private JsonObject markRead(Map<String, String> p) {
        String ids = p.get("idList");
        JsonObject teacher = find("teachers", "userName", p.get("updateBy"));
        String reader = teacher != null ? str(teacher, "name") : p.containsKey("updateBy") ? p.get("updateBy") : "";
        int changed = 0;
        for (String id : ids == null ? new String[0] : ids.split(",")) {
            JsonObject a = find("alarms", "id", id.trim());
            if (a != null) {
                a.addProperty("read", true);
                a.addProperty("readBy", reader);
                changed++;
            }
        }
        if (changed == 0) return fail("告警不存在");
        JsonObject r = new JsonObject();
        r.addProperty("count", changed);
        return ok(r);
    }

    /** getStudentById: the profile of student id. */
    private JsonObject studentProfile(Map<String, String> p) {
        JsonObject st = find("students", "id", p.get("id"));
        if (st == null) return fail("学生不存在");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "classId", "name", "gender", "serialno", "medicalHistory", "height",
                "weight", "updateTime", "actionUrlNum", "braceletType", "parentName", "parentTel", "address"}) {
            r.add(k, st.get(k));
        }
        r.add("grade", named(str(find("classes", "id", str(st, "classId")), "name")));
        JsonObject bracelet = new JsonObject();
        bracelet.add("imei", st.get("imei"));
        bracelet.add("serialno", st.get("braceletSerialno"));
        r.add("bracelet", bracelet);
        return ok(r);
    }

    /** getCollectNew: the latest signs of userId in courseScheduleId (zeros when there is no sample). */
    private JsonObject latestSigns(Map<String, String> p) {
        JsonObject r = reading(p.get("courseScheduleId"), p.get("userId"));
        int n = taken(r);
        JsonObject o = new JsonObject();
        o.addProperty("heartbeat", n == 0 ? 0 : at(r, "heart", n - 1));
        o.addProperty("bloodOxygen", n == 0 ? 0 : at(r, "oxygen", n - 1));
        o.addProperty("steps", n == 0 ? 0 : at(r, "steps", n - 1));
        o.addProperty("calorie", n == 0 ? 0 : at(r, "calorie", n - 1));
        o.addProperty("sportsTime", n == 0 ? 0 : sportsTime(r, n));
        o.addProperty("tired", n > 0 && r.get("tired").getAsBoolean() ? 0 : 1);
        return ok(o);
    }

    private boolean known(Map<String, String> p) {
        return find("sessions", "id", p.get("courseScheduleId")) != null && find("students", "id", p.get("userId")) != null;
    }

    /** Sample clock times and the given series (steps per interval); empty before the first sample. */
    private JsonObject series(JsonObject r, int n, String... names) {
        JsonObject o = new JsonObject();
        JsonArray clock = new JsonArray();
        for (int i = 0; i < n; i++) {
            clock.add(startOf(find("sessions", "id", str(r, "session"))).plusMinutes((long) i * num(r, "every"))
                    .format(CLOCK));
        }
        o.add("timelist", clock);
        for (int k = 0; k < names.length; k += 2) {
            JsonArray values = new JsonArray();
            for (int i = 0; i < n; i++) {
                int v = at(r, names[k], i);
                values.add(names[k].equals("steps") && i > 0 ? v - at(r, "steps", i - 1) : v);
            }
            o.add(names[k + 1], values);
        }
        return o;
    }

    /** getUserCollectList: the step and heart series of userId in courseScheduleId. */
    private JsonObject stepHeartSeries(Map<String, String> p) {
        if (!known(p)) return fail("课程或学生不存在");
        JsonObject r = reading(p.get("courseScheduleId"), p.get("userId"));
        return ok(series(r, taken(r), "steps", "stepList", "heart", "heartBeatList"));
    }

    /** getCollectByUserId: the oxygen and heart series of userId in courseScheduleId, with the totals. */
    private JsonObject heartOxygenSeries(Map<String, String> p) {
        if (!known(p)) return fail("课程或学生不存在");
        JsonObject r = reading(p.get("courseScheduleId"), p.get("userId"));
        int n = taken(r);
        JsonObject o = series(r, n, "oxygen", "bloodoxygenList", "heart", "heartBeatList");
        o.addProperty("steps", n == 0 ? 0 : at(r, "steps", n - 1));
        o.addProperty("calorie", n == 0 ? 0 : at(r, "calorie", n - 1));
        o.addProperty("sportsTime", n == 0 ? 0 : sportsTime(r, n));
        return ok(o);
    }

    private JsonObject warnBean(JsonObject a) {
        JsonObject w = new JsonObject();
        w.add("id", a.get("id"));
        w.add("type", a.get("type"));
        w.add("heartNum", a.get("value"));
        w.add("levelName", a.get("level"));
        w.add("content", a.get("content"));
        w.addProperty("btUtcTime", alarmTime(a).format(TIME));
        w.addProperty("isRead", unread(a) ? 0 : 1);
        w.add("teacherName", a.get("readBy"));
        return w;
    }

    /** getCourseScheduleAlarmList: the alarms of userId, today's sessions (now) and earlier ones (before). */
    private JsonObject studentAlarms(Map<String, String> p) {
        if (find("students", "id", p.get("userId")) == null) return fail("学生不存在");
        JsonArray now = new JsonArray(), before = new JsonArray();
        List<JsonObject> list = alarms(null, p.get("userId"));
        Collections.reverse(list);
        for (JsonObject a : list) {
            boolean today = num(find("sessions", "id", str(a, "session")), "day") == 0;
            (today ? now : before).add(warnBean(a));
        }
        JsonObject r = new JsonObject();
        r.add("now", now.size() == 0 ? JsonNull.INSTANCE : now);
        r.add("before", before.size() == 0 ? JsonNull.INSTANCE : before);
        return ok(r);
    }

    /** getCourseScheduleAlarmListBySchoolId: the school's sessions that had alarms, newest first, with counts. */
    private JsonObject sessionsWithAlarms(Map<String, String> p) {
        String school = p.get("schoolId");
        if (find("schools", "id", school) == null) return fail("学校不存在");
        JsonArray result = new JsonArray();
        for (JsonObject s : sortedByStart(all("sessions", null, null), true)) {
            List<JsonObject> list = alarms(str(s, "id"), null);
            if (list.isEmpty() || !schoolOf(s).equals(school)) continue;
            int offline = 0, alarm = 0, sos = 0;
            for (JsonObject a : list) {
                int type = num(a, "type");
                if (type == SOS) sos++;
                else if (type == DEVICE) offline++;
                else alarm++;
            }
            JsonObject item = courseItem(s);
            item.addProperty("offlineNum", offline);
            item.addProperty("alarmNum", alarm);
            item.addProperty("sosNum", sos);
            result.add(item);
        }
        return ok(result);
    }

    /** getAlarmListByCourseSchedule: the alarms of session id, newest first, filtered by levelName. */
    private JsonObject sessionAlarms(Map<String, String> p) {
        if (find("sessions", "id", p.get("id")) == null) return fail("课程不存在");
        String level = p.get("levelName");
        List<JsonObject> list = alarms(p.get("id"), null);
        Collections.reverse(list);
        JsonArray result = new JsonArray();
        for (JsonObject a : list) {
            if (level != null && !level.isEmpty() && !level.equals(str(a, "level"))) continue;
            JsonObject item = new JsonObject();
            item.add("id", a.get("id"));
            item.add("imei", find("students", "id", str(a, "student")).get("imei"));
            item.add("levelName", a.get("level"));
            item.addProperty("typeName", typeName(a));
            item.addProperty("btUtcTime", alarmTime(a).format(TIME));
            item.add("content", a.get("content"));
            item.addProperty("isRead", unread(a) ? 0 : 1);
            result.add(item);
        }
        return ok(result);
    }

    /** getStudentByClassIdImei: the student wearing watch imei (in classId when given). */
    private JsonObject studentByWatch(Map<String, String> p) {
        JsonObject st = find("students", "imei", p.get("imei"));
        String classId = p.get("classId");
        if (st == null || (classId != null && !classId.isEmpty() && !classId.equals(str(st, "classId")))) {
            return fail("学生不存在");
        }
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "classId", "name", "serialno", "gender"}) r.add(k, st.get(k));
        JsonObject bracelet = new JsonObject();
        bracelet.add("imei", st.get("imei"));
        r.add("bracelet", bracelet);
        return ok(r);
    }

    /** getCourseScheduleListBefore: the school's finished sessions, newest first; courseDate and classId filter. */
    private JsonObject pastCourses(Map<String, String> p) {
        String school = p.get("schoolId");
        if (find("schools", "id", school) == null) return fail("学校不存在");
        String date = p.get("courseDate"), classId = p.get("classId");
        LocalDate day = null;
        if (date != null && !date.isEmpty()) {
            try {
                day = LocalDate.parse(date);
            } catch (DateTimeParseException e) {
                return fail("日期格式错误: " + date);
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : sortedByStart(all("sessions", null, null), true)) {
            if (!schoolOf(s).equals(school) || !state(s).equals("finished")) continue;
            if (day != null && !startOf(s).toLocalDate().equals(day)) continue;
            if (classId != null && !classId.isEmpty() && !classId.equals(str(s, "classId"))) continue;
            JsonObject item = courseItem(s);
            item.add("score", s.get("score"));
            list.add(item);
        }
        JsonObject r = new JsonObject();
        r.addProperty("total", list.size());
        r.add("dataList", list);
        return ok(r);
    }

    /** getGrade: the classes of the school. */
    private JsonObject schoolClasses(Map<String, String> p) {
        if (find("schools", "id", p.get("schoolId")) == null) return fail("学校不存在");
        JsonArray result = new JsonArray();
        for (JsonObject c : all("classes", "schoolId", p.get("schoolId"))) {
            JsonObject item = new JsonObject();
            item.add("className", c.get("name"));
            item.addProperty("classId", str(c, "id"));
            result.add(item);
        }
        return ok(result);
    }
}
