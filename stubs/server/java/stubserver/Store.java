// Stand-in for the app's back-end server: the in-memory data and rules behind StubServer's routes.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** All state of the stand-in server. Every public-facing method is synchronized on this object. */
final class Store {

    static final class User {
        long id;
        String login, password, cnName;
        Long deptId;
        String deptName, contactPhone, status;
    }

    static final class Dept {
        long id;
        String deptCode, deptName;
    }

    static final class Target {
        int id;
        String targetName;
    }

    static final class AppVersion {
        long id, appId;
        double content;
        boolean update;
        String fileName;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A refusal: the envelope code and message sent back instead of a result, with HTTP status 200 unless given. */
    static final class Refusal extends RuntimeException {
        final String code;
        final int status;

        Refusal(String code, String message) {
            this(200, code, message);
        }

        Refusal(int status, String code, String message) {
            super(message);
            this.code = code;
            this.status = status;
        }
    }

    private static final class Seed {
        List<User> users;
        List<Dept> departments;
        List<Target> targets;
        AppVersion appVersion;
    }

    private static final Set<String> EXACT = new HashSet<>(Arrays.asList(
            "infoType", "report", "deptId", "targetType", "adviceDeptId",
            "deptPlanType", "questionStatus"));
    private static final Set<String> LIKE = new HashSet<>(Arrays.asList(
            "accompany", "onsiteAddr", "targetName", "onsiteInfo", "surveyCode"));

    final List<User> users;
    final List<Dept> departments;
    final List<Target> targets;
    final AppVersion version;
    private final Map<String, Long> tokens = new HashMap<>();
    private final TreeMap<Long, JsonObject> onsites = new TreeMap<>();
    private final TreeMap<Long, JsonObject> questions = new TreeMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private long nextOnsiteId = 1, nextQuestionId = 1, nextFlowId = 1;

    Store(InputStream seedJson) throws IOException {
        Seed seed = new Gson().fromJson(new InputStreamReader(seedJson, StandardCharsets.UTF_8), Seed.class);
        users = new ArrayList<>(seed.users);
        departments = new ArrayList<>(seed.departments);
        targets = new ArrayList<>(seed.targets);
        version = seed.appVersion;
        for (User u : users) {
            if (u.deptName == null && u.deptId != null) u.deptName = deptName(String.valueOf(u.deptId));
        }
        files.put(version.fileName, new StoredFile("application/vnd.android.package-archive", makeApk()));
    }

    private byte[] makeApk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(out);
        zip.putNextEntry(new ZipEntry("version.txt"));
        zip.write(("version " + version.content + "\n").getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
        zip.close();
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- users

    synchronized String login(String login, String password) {
        for (User u : users) {
            if (u.login.equals(login) && u.password.equals(password)) {
                if (!"1".equals(u.status)) throw new Refusal("403", "账号已停用");
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u.id);
                return token;
            }
        }
        throw new Refusal("401", "用户名或密码错误");
    }

    synchronized User userForToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : user(id);
    }

    private User user(long id) {
        for (User u : users) if (u.id == id) return u;
        return null;
    }

    /** The account as the app sees it (UserBean fields; no password). */
    synchronized JsonObject userJson(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("login", u.login);
        o.addProperty("cnName", u.cnName);
        o.addProperty("deptId", u.deptId);
        o.addProperty("deptName", u.deptName);
        o.addProperty("contactPhone", u.contactPhone);
        o.addProperty("status", u.status);
        return o;
    }

    synchronized User updateAccount(User u, JsonObject body) {
        long id = num(str(body, "id"));
        if (id != 0 && id != u.id) throw new Refusal("403", "只能修改自己的信息");
        if (body.has("cnName")) u.cnName = str(body, "cnName");
        if (body.has("contactPhone")) u.contactPhone = str(body, "contactPhone");
        if (body.has("status")) u.status = str(body, "status");
        long deptId = num(str(body, "deptId"));
        if (deptId > 0) {
            u.deptId = deptId;
            u.deptName = deptName(String.valueOf(deptId));
        }
        return u;
    }

    synchronized void changePassword(User u, JsonObject body) {
        String current = str(body, "rawPassword"), next = str(body, "password");
        if (!u.password.equals(current)) throw new Refusal(400, "400", "原密码错误");
        if (next.isEmpty()) throw new Refusal(400, "400", "新密码不能为空");
        u.password = next;
    }

    // ---------------------------------------------------------------- lookups

    synchronized List<Dept> departments(Map<String, String> q) {
        List<Dept> list = new ArrayList<>(departments);
        Collections.sort(list, new Comparator<Dept>() {
            public int compare(Dept a, Dept b) {
                return Long.compare(a.id, b.id);
            }
        });
        return page(list, q, false);
    }

    synchronized List<Target> targets(Map<String, String> q) {
        String name = val(q, "targetName");
        List<Target> list = new ArrayList<>();
        for (Target t : targets) if (contains(t.targetName, name)) list.add(t);
        return page(list, q, false);
    }

    String deptName(String id) {
        long n = num(id);
        for (Dept d : departments) if (d.id == n) return d.deptName;
        return "";
    }

    // ---------------------------------------------------------------- onsites

    /** POST (create) or PUT (create when id is absent or 0, else update). */
    synchronized JsonObject saveOnsite(User caller, JsonObject body, boolean create) {
        long id = num(str(body, "id"));
        JsonObject rec;
        if (create || id <= 0) {
            if (str(body, "infoType").isEmpty()) throw new Refusal("400", "缺少信息类型");
            rec = new JsonObject();
            id = nextOnsiteId++;
            rec.add("linkURLList", new JsonArray());
            rec.add("onsiteProcessDTOList", new JsonArray());
            rec.addProperty("adviceStatus", "0");
        } else {
            rec = onsites.get(id);
            if (rec == null) throw new Refusal("404", "记录不存在: " + id);
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && e.getValue().isJsonPrimitive()) rec.addProperty(e.getKey(), e.getValue().getAsString());
        }
        rec.addProperty("id", id);
        rec.addProperty("onsiteId", id);
        String link = str(rec, "linkURL");
        if (!link.isEmpty() && !rec.getAsJsonArray("linkURLList").contains(new JsonPrimitive(link))) {
            rec.getAsJsonArray("linkURLList").add(link);
        }
        String info = str(rec, "infoType");
        if (info.equals("3")) rec.addProperty("experienceInfo", str(rec, "onsiteInfo"));
        if (info.equals("2")) rec.addProperty("adviceInfo", str(rec, "onsiteInfo"));
        User reporter = user(num(str(rec, "report")));
        rec.addProperty("userName", (reporter != null ? reporter : caller).cnName);
        rec.addProperty("deptName", deptName(str(rec, "deptId")));
        rec.addProperty("adviceDeptName", deptName(str(rec, "adviceDeptId")));
        long t = toSeconds(str(rec, "onsiteTime"), false);
        rec.addProperty("onsiteDate", t > 0 ? day(t) : str(rec, "onsiteTime"));
        if (info.equals("2") && rec.getAsJsonArray("onsiteProcessDTOList").size() == 0) {
            rec.getAsJsonArray("onsiteProcessDTOList").add(flow(caller, id, "建议已提交"));
        }
        onsites.put(id, rec);
        return rec.deepCopy();
    }

    synchronized JsonObject onsite(long id) {
        JsonObject rec = onsites.get(id);
        if (rec == null) throw new Refusal("404", "记录不存在: " + id);
        return rec.deepCopy();
    }

    /** The list leaves out onsiteProcessDTOList: the app passes list items on as Serializable. */
    synchronized List<JsonObject> onsites(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : find(onsites.values(), q, "onsiteTime")) {
            JsonObject copy = rec.deepCopy();
            copy.remove("onsiteProcessDTOList");
            out.add(copy);
        }
        return page(out, q, true);
    }

    // ---------------------------------------------------------------- survey questions

    synchronized JsonObject saveQuestion(User caller, JsonObject body) {
        long id = nextQuestionId++;
        JsonObject rec = new JsonObject();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("id") && e.getValue().isJsonPrimitive()) rec.addProperty(e.getKey(), e.getValue().getAsString());
        }
        rec.addProperty("id", id);
        long surveyDay = toSeconds(str(rec, "surveyDate"), false);
        if (surveyDay > 0) rec.addProperty("surveyDate", day(surveyDay));
        String code = new SimpleDateFormat("yyyyMMdd").format(new Date((surveyDay > 0 ? surveyDay : now()) * 1000));
        rec.addProperty("surveyCode", "DY" + code + String.format("%04d", id));
        User reporter = user(num(str(rec, "report")));
        rec.addProperty("userName", (reporter != null ? reporter : caller).cnName);
        rec.addProperty("createdBy", caller.login);
        // Not yet submitted by the office or the leader.
        rec.addProperty("officeSubmitUuid", "");
        rec.addProperty("leaderSubmitUuid", "");
        rec.addProperty("deptName", deptName(str(rec, "deptId")));
        rec.addProperty("masterDeptId", str(rec, "deptId"));
        rec.addProperty("questionStatus", "1");
        rec.addProperty("flowStatus", "1");
        long rst = toSeconds(str(rec, "rstDateTime"), false);
        if (rst > 0) rec.addProperty("rstDate", day(rst));
        long submit = toSeconds(str(rec, "submitTime"), false);
        rec.addProperty("inputTime", day(submit > 0 ? submit : now()));
        JsonArray flows = new JsonArray();
        flows.add(flow(caller, id, "问题已提交"));
        rec.add("surveyQuestionFlowDTOList", flows);
        questions.put(id, rec);
        return plain(rec);
    }

    synchronized List<JsonObject> questions(Map<String, String> q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rec : find(questions.values(), q, "surveyDate")) out.add(plain(rec));
        return page(out, q, true);
    }

    /** The flow-detail fields the app reads as numbers. */
    private static final Set<String> FLOW_NUMBERS = new HashSet<>(Arrays.asList("id", "onsiteId",
            "surveyId", "deptId", "targetId", "subSeq", "reportTime", "questionType",
            "deptPlan", "deptPlanType", "questionStatus", "masterDeptId",
            "officeSubmitTime", "leaderConfirm", "leaderConfirmTime",
            "leaderSubmitTime", "flowStatus", "inputDeptId", "createdDate", "targetType",
            "rstDateTime"));

    /** One question in the flow-detail shape: number fields as numbers, empty ones left out. */
    synchronized JsonObject questionFlow(long id) {
        JsonObject rec = questions.get(id);
        if (rec == null) throw new Refusal("404", "问题不存在: " + id);
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : rec.entrySet()) {
            JsonElement v = e.getValue();
            if (!v.isJsonPrimitive()) {
                out.add(e.getKey(), v.deepCopy());
            } else if (FLOW_NUMBERS.contains(e.getKey()) && v.getAsString().matches("-?\\d{1,18}")) {
                out.addProperty(e.getKey(), Long.parseLong(v.getAsString()));
            } else if (!FLOW_NUMBERS.contains(e.getKey())) {
                out.add(e.getKey(), v.deepCopy());
            }
        }
        return out;
    }

    private JsonObject plain(JsonObject rec) {
        JsonObject copy = rec.deepCopy();
        copy.remove("surveyQuestionFlowDTOList");
        return copy;
    }

    private JsonObject flow(User caller, long recordId, String remarks) {
        JsonObject f = new JsonObject();
        f.addProperty("id", nextFlowId++);
        f.addProperty("questionId", recordId);
        f.addProperty("submitUser", caller.cnName);
        f.addProperty("remarks", remarks);
        f.addProperty("confirm", 0);
        f.addProperty("createdBy", caller.id);
        f.addProperty("createdDate", now());
        f.addProperty("deptName", caller.deptName);
        return f;
    }

    // ---------------------------------------------------------------- files

    /** Stores an upload; a non-zero onsiteId must name a record, which gets the link attached. */
    synchronized JsonObject upload(long onsiteId, String rawName, String contentType, byte[] bytes, String base) {
        JsonObject rec = null;
        if (onsiteId > 0) {
            rec = onsites.get(onsiteId);
            if (rec == null) throw new Refusal("404", "记录不存在: " + onsiteId);
        }
        if (bytes.length == 0) throw new Refusal("400", "文件为空");
        int dot = rawName.lastIndexOf('.');
        String funName = UUID.randomUUID().toString().replace("-", "") + (dot >= 0 ? rawName.substring(dot) : "");
        files.put(funName, new StoredFile(contentType, bytes));
        JsonObject info = new JsonObject();
        info.addProperty("onsiteId", onsiteId);
        info.addProperty("linkURL", base + "files/" + funName);
        info.addProperty("contentType", contentType);
        info.addProperty("rawName", rawName);
        info.addProperty("funName", funName);
        info.addProperty("fileSize", String.valueOf(bytes.length));
        if (rec != null) {
            for (Map.Entry<String, JsonElement> e : info.entrySet()) {
                if (!e.getKey().equals("onsiteId")) rec.addProperty(e.getKey(), e.getValue().getAsString());
            }
            rec.getAsJsonArray("linkURLList").add(base + "files/" + funName);
        }
        return info;
    }

    synchronized StoredFile file(String name) {
        return files.get(name);
    }

    // ---------------------------------------------------------------- filtering and paging

    /**
     * Keeps the records that pass every filter given in q. Empty values (and 0 for ids, -1 for
     * adviceStatus) mean no filter. Ids compare exactly, text fields by substring, surveyType by
     * shared type id, onsiteStartTime..onsiteEndTime (seconds or y-M-d dates) inclusive.
     */
    private List<JsonObject> find(Collection<JsonObject> records, Map<String, String> q, String timeField) {
        long from = toSeconds(val(q, "onsiteStartTime"), false), to = toSeconds(val(q, "onsiteEndTime"), true);
        Set<String> types = split(val(q, "surveyType"));
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject rec : records) {
            for (Map.Entry<String, String> f : q.entrySet()) {
                String key = f.getKey(), want = f.getValue().trim();
                String have = str(rec, key);
                if (EXACT.contains(key) && !want.isEmpty() && !want.equals("0") && !same(have, want)) continue next;
                if (LIKE.contains(key) && !contains(have, want)) continue next;
            }
            String status = val(q, "adviceStatus");
            if (!status.isEmpty() && !status.equals("-1") && !same(str(rec, "adviceStatus"), status)) continue;
            if (!types.isEmpty()) {
                Set<String> has = split(str(rec, "surveyType"));
                has.retainAll(types);
                if (has.isEmpty()) continue;
            }
            long t = toSeconds(str(rec, timeField), false);
            if (from > 0 && (t <= 0 || t < from)) continue;
            if (to > 0 && (t <= 0 || t > to)) continue;
            out.add(rec);
        }
        return out;
    }

    /** Orders by id (sort "asc"/"desc", else newest first when newestFirst) and cuts page/size (page 1-based, 0 = 1). */
    private static <T> List<T> page(List<T> list, Map<String, String> q, boolean newestFirst) {
        String sort = val(q, "sort").toLowerCase();
        boolean desc = sort.contains("desc") || (newestFirst && !sort.contains("asc"));
        List<T> out = new ArrayList<>(list);
        if (desc) Collections.reverse(out);
        int size = (int) num(val(q, "size"));
        if (size <= 0) return out;
        int page = Math.max(1, (int) num(val(q, "page")));
        int start = Math.min(out.size(), (page - 1) * size);
        return new ArrayList<>(out.subList(start, Math.min(out.size(), start + size)));
    }

    // ---------------------------------------------------------------- helpers

    static long toSeconds(String v, boolean endOfDay) {
        v = v == null ? "" : v.trim();
        if (v.isEmpty()) return -1;
        if (v.matches("-?\\d{1,18}")) {
            long n = Long.parseLong(v);
            return n <= 0 ? -1 : n;
        }
        try {
            LocalDate d = LocalDate.parse(v, DateTimeFormatter.ofPattern("u-M-d"));
            long s = d.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
            return endOfDay ? s + 86399 : s;
        } catch (RuntimeException e) {
            return -1;
        }
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000));
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static String val(Map<String, String> q, String key) {
        String v = q.get(key);
        return v == null ? "" : v.trim();
    }

    static long num(String s) {
        try {
            return (long) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static boolean same(String have, String want) {
        if (have.equals(want)) return true;
        String n = "-?\\d+(\\.\\d+)?";
        return have.matches(n) && want.matches(n) && Double.parseDouble(have) == Double.parseDouble(want);
    }

    private static boolean contains(String have, String want) {
        return want == null || want.isEmpty() || (have != null && have.toLowerCase().contains(want.toLowerCase()));
    }

    private static Set<String> split(String s) {
        Set<String> set = new HashSet<>();
        for (String p : s.split(",")) if (!p.trim().isEmpty()) set.add(p.trim());
        return set;
    }
}
