// Part of the stand-in backend (see StandInServer): the data it holds, in memory.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The school, classes, users, evaluation dimensions and menus read from seed.json, plus what the
 * app saves (tokens, verification codes, visits). Users are JSON objects with the UserBean field
 * names and a few stored relations (see seed.json); {@link #userJson} turns one into a UserBean.
 */
public class Store {

    private static final String[] USER_FIELDS = {"id", "userId", "userCode", "userName", "userType",
            "userSex", "userLogo", "mobile", "idno", "schoolCode", "roleCodes", "teachingRole", "isMarked"};

    public final JsonObject school;
    public final List<JsonObject> classes;
    public final List<JsonObject> users;
    public final List<JsonObject> dimensions;
    public final JsonObject menus;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    final Map<String, String> loginDevices = new HashMap<>();
    private final List<JsonObject> visits = Collections.synchronizedList(new ArrayList<JsonObject>());
    private int nextId = 1000;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();

    public Store(JsonObject seed) {
        school = seed.getAsJsonObject("school");
        classes = objects(seed.getAsJsonArray("classes"));
        users = objects(seed.getAsJsonArray("users"));
        dimensions = objects(seed.getAsJsonArray("dimensions"));
        menus = seed.getAsJsonObject("menus");
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                tables.put(entry.getKey(), objects(entry.getValue().getAsJsonArray()));
            }
        }
    }

    /**
     * The rows of one kind of data by name: a top-level array of seed.json, or a new empty table.
     * Callers synchronize on the store while they read or change it.
     */
    public synchronized List<JsonObject> table(String name) {
        List<JsonObject> rows = tables.get(name);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(name, rows);
        }
        return rows;
    }

    /** seed.json from the class path, else from stubs/server/data in the working directory. */
    public static Store fromSeed() {
        try {
            InputStream in = Store.class.getResourceAsStream("/seed.json");
            if (in == null) {
                in = new FileInputStream("stubs/server/data/seed.json");
            }
            try {
                return new Store(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not readable", e);
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = Collections.synchronizedList(new ArrayList<JsonObject>());
        if (array != null) {
            for (JsonElement element : array) {
                list.add(element.getAsJsonObject());
            }
        }
        return list;
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object == null ? null : object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    public JsonObject userById(String userId) {
        return first(users, "userId", userId);
    }

    /** The user whose userCode, or else mobile, is the given account. */
    public JsonObject userByAccount(String account) {
        JsonObject user = first(users, "userCode", account);
        return user != null ? user : first(users, "mobile", account);
    }

    public JsonObject classByCode(String classCode) {
        return first(classes, "classCode", classCode);
    }

    public static JsonObject first(List<JsonObject> list, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonObject item : new ArrayList<>(list)) {
            if (value.equals(text(item, field))) {
                return item;
            }
        }
        return null;
    }

    public static List<JsonObject> where(List<JsonObject> list, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : new ArrayList<>(list)) {
            if (value != null && value.equals(text(item, field))) {
                found.add(item);
            }
        }
        return found;
    }

    /** A new token for the user, valid beside the ones issued before (other devices). */
    public synchronized String issueToken(String userId) {
        String token = Req.md5(userId + System.nanoTime() + Math.random());
        tokens.put(token, userId);
        return token;
    }

    public synchronized List<String> tokensOf(String userId) {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, String> entry : tokens.entrySet()) {
            if (entry.getValue().equals(userId)) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    /** Logout: every token issued to the user stops being valid. */
    public synchronized void revokeTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    public synchronized void putSmsCode(String mobile, String code) {
        smsCodes.put(mobile, code);
    }

    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public List<JsonObject> visits() {
        return new ArrayList<>(visits);
    }

    void addVisit(JsonObject visit) {
        visits.add(visit);
    }

    /** The menus seeded for a role ("teacher", "parent", "student"): clientMenus or menuInfoList. */
    public JsonArray menus(String userType, String kind) {
        JsonObject role = userType == null ? null : menus.getAsJsonObject(userType);
        return role == null || !role.has(kind) ? new JsonArray() : role.getAsJsonArray(kind);
    }

    /** The user as UserBean reads it: its own fields, menus, and its classes or children. */
    public JsonObject userJson(JsonObject user) {
        JsonObject bean = fields(user);
        String type = text(user, "userType");
        bean.add("menuInfoList", menus(type, "menuInfoList"));
        if ("student".equals(type)) {
            bean.add("studentInfo", studentInfo(user));
            // a student's is empty; the class page reads it for every user (ClassFragmentMain)
            bean.add("teacherInfoVo", teacherInfo(user));
        } else if ("teacher".equals(type)) {
            bean.add("teacherInfoVo", teacherInfo(user));
            // the classes the teacher may send messages to (MessageSelectUserActivity)
            JsonArray messageClasses = new JsonArray();
            for (JsonElement teaching : user.has("classes") ? user.getAsJsonArray("classes") : new JsonArray()) {
                messageClasses.add(classBean(text(teaching.getAsJsonObject(), "classCode")));
            }
            bean.add("message_teacherInfoList", messageClasses);
        } else if ("parent".equals(type)) {
            JsonArray relations = new JsonArray();
            if (user.has("children")) {
                for (JsonElement childId : user.getAsJsonArray("children")) {
                    JsonObject child = userById(childId.getAsString());
                    if (child != null) {
                        JsonObject relation = fields(child);
                        relation.addProperty("isMarked", childId.getAsString().equals(text(user, "markedChild")) ? 1 : 0);
                        relation.add("studentInfo", studentInfo(child));
                        relations.add(relation);
                    }
                }
            }
            bean.add("relationList", relations);
        }
        return bean;
    }

    private JsonObject fields(JsonObject user) {
        JsonObject bean = new JsonObject();
        for (String field : USER_FIELDS) {
            if (user.has(field)) {
                bean.add(field, user.get(field));
            }
        }
        return bean;
    }

    private JsonObject studentInfo(JsonObject student) {
        JsonObject info = classBean(text(student, "classCode"));
        info.addProperty("userId", text(student, "userId"));
        info.addProperty("userName", text(student, "userName"));
        info.addProperty("userSex", text(student, "userSex"));
        info.addProperty("faceUrl", text(student, "faceUrl"));
        info.addProperty("faceTime", text(student, "faceTime"));
        return info;
    }

    private JsonObject teacherInfo(JsonObject teacher) {
        JsonArray infoList = new JsonArray();
        JsonArray dutyList = new JsonArray();
        if (teacher.has("classes")) {
            for (JsonElement element : teacher.getAsJsonArray("classes")) {
                JsonObject teaching = element.getAsJsonObject();
                JsonObject info = classBean(text(teaching, "classCode"));
                info.addProperty("userId", text(teacher, "userId"));
                info.addProperty("disciplineCode", text(teaching, "disciplineCode"));
                info.addProperty("disciplineName", text(teaching, "disciplineName"));
                infoList.add(info);
                if (text(teaching, "userDuty") != null) {
                    JsonObject duty = classBean(text(teaching, "classCode"));
                    duty.addProperty("userId", text(teacher, "userId"));
                    duty.addProperty("userDuty", text(teaching, "userDuty"));
                    dutyList.add(duty);
                }
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("userId", text(teacher, "userId"));
        vo.addProperty("schoolCode", text(teacher, "schoolCode"));
        vo.addProperty("userLogo", text(teacher, "userLogo"));
        vo.add("teacherInfoList", infoList);
        vo.add("teacherDutyList", dutyList);
        return vo;
    }

    /** The teacher's teaching task (classCode, disciplineCode, ...) in the class, or null. */
    public static JsonObject teaching(JsonObject teacher, String classCode) {
        return teacher.has("classes") ? first(objects(teacher.getAsJsonArray("classes")), "classCode", classCode) : null;
    }

    /** A class as ClassBean reads it, with its school and its current number of students. */
    public JsonObject classBean(String classCode) {
        JsonObject found = classByCode(classCode);
        JsonObject bean = found == null ? new JsonObject() : found.deepCopy();
        bean.addProperty("classCode", classCode);
        bean.addProperty("schoolCode", text(school, "schoolCode"));
        bean.addProperty("schoolName", text(school, "schoolName"));
        bean.addProperty("studentNum", where(where(users, "userType", "student"), "classCode", classCode).size());
        // the class's full name (ClassBean.classAllName), e.g. for the museum's class picker
        bean.addProperty("classAllName", text(bean, "gradeName") + text(bean, "className"));
        return bean;
    }
}
