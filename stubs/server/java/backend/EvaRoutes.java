// Part of the stand-in backend (see StandInServer): the paths of the eva screens: a class's
// evaluation options, daily evaluations of students saved with their scores, the records with
// revert, and a student's own evaluation index and content.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

final class EvaRoutes {

    /** Saved daily evaluations, one row per student (RemarkResultDailyBean fields). */
    static final String RECORDS = "evalRecords";

    private EvaRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // JSON disciplineCode, grade, menuCode: the options a teacher rates students with
        server.route("eval-school/getEvalDimensionCustomList", req -> {
            req.user();
            String discipline = req.str("disciplineCode");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject option : store.table("dimensions")) {
                    String own = Store.text(option, "disciplineCode");
                    if (!"class".equals(Store.text(option, "evalScope"))
                            && (own == null || discipline == null || own.equals(discipline))) {
                        found.add(option);
                    }
                }
            }
            return ok(array(found));
        });

        // JSON classCode: the class's students, each with the scores of its saved evaluations
        server.route("student/getStudentsByClassCode", req -> {
            req.user();
            String classCode = req.required("classCode", "班级编号不能为空");
            JsonArray students = new JsonArray();
            synchronized (store) {
                int num = 0;
                List<JsonObject> members = Store.where(Store.where(store.users, "userType", "student"), "classCode", classCode);
                // a course's class code: the course's students
                JsonObject course = Store.first(store.table("courses"), "classCode", classCode);
                if (course != null) {
                    members.clear();
                    for (JsonElement id : course.getAsJsonArray("studentIds")) {
                        members.add(store.userById(id.getAsString()));
                    }
                }
                for (JsonObject student : members) {
                    JsonObject bean = store.userJson(student);
                    int[] scores = scores(store, Store.text(student, "userId"));
                    bean.addProperty("goodScore", scores[0]);
                    bean.addProperty("badScore", scores[1]);
                    bean.addProperty("studentNum", ++num);
                    students.add(bean);
                }
            }
            JsonObject data = new JsonObject();
            data.add("studentList", students);
            return ok(data);
        });

        // JSON studentIds, evalCode, evalTitle, evalScore, evalClassify, class and teacher fields
        server.route("eval/saveUserEvalDetailInfo", req -> {
            JsonObject teacher = req.user();
            String evalCode = req.required("evalCode", "评价项不能为空");
            JsonArray ids = req.body == null || !req.body.has("studentIds") ? new JsonArray()
                    : req.body.getAsJsonArray("studentIds");
            if (ids.size() == 0) {
                throw new Req.Fail(500, "请选择学生");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            synchronized (store) {
                for (JsonElement id : ids) {
                    JsonObject student = store.userById(id.getAsString());
                    if (student == null) {
                        throw new Req.Fail(500, "学生不存在");
                    }
                    JsonObject record = new JsonObject();
                    record.addProperty("id", Integer.parseInt(store.newId("")));
                    record.addProperty("studentId", Store.text(student, "userId"));
                    record.addProperty("studentName", Store.text(student, "userName"));
                    record.addProperty("userSex", Store.text(student, "userSex"));
                    for (String field : new String[]{"classCode", "className", "gradeName", "disciplineCode",
                            "disciplineName", "evalTitle", "evalClassify", "iconUrl", "menuCode", "menuType"}) {
                        record.addProperty(field, req.str(field));
                    }
                    record.addProperty("evalCode", evalCode);
                    record.addProperty("evalScore", req.integer("evalScore", 0));
                    record.addProperty("evalMode", req.integer("evalMode", 0));
                    record.addProperty("userScore", req.integer("userScore", 0));
                    record.addProperty("taskFrequency", req.str("evalFrequency"));
                    record.addProperty("teacherId", Store.text(teacher, "userId"));
                    record.addProperty("teacherName", Store.text(teacher, "userName"));
                    record.addProperty("evalDate", now.substring(0, 10));
                    record.addProperty("createTime", now);
                    store.table(RECORDS).add(record);
                }
            }
            return ok();
        });

        // JSON teacherId, disciplineCode, menuCode or studentId, startDate, endDate; pageNum, pageSize
        server.route("eval/getUserEvalDetailInfoList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject record : store.table(RECORDS)) {
                    if (matches(record, req, "teacherId") && matches(record, req, "studentId")
                            && matches(record, req, "disciplineCode") && inDates(record, req)) {
                        found.add(record);
                    }
                }
            }
            Collections.reverse(found);
            return StandInServer.page(found, req);
        });

        // JSON teacherId, studentId, id: removes the teacher's record, so the score goes back
        server.route("eval/revokeUserEvalDetailInfo", req -> {
            JsonObject teacher = req.user();
            String id = req.required("id", "记录编号不能为空");
            synchronized (store) {
                JsonObject record = Store.first(store.table(RECORDS), "id", id);
                if (record == null) {
                    throw new Req.Fail(500, "记录不存在");
                }
                if (!Store.text(teacher, "userId").equals(Store.text(record, "teacherId"))) {
                    throw new Req.Fail(500, "只能撤销自己的评价");
                }
                store.table(RECORDS).remove(record);
            }
            return ok();
        });

        // JSON studentId: the student's scores and the evaluations of the last seven days
        server.route("eval/getUserEvalDetailInfoListByWeek", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            String weekAgo = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 7 * 86400000L));
            JsonObject data = totals(store, studentId);
            JsonArray infos = new JsonArray();
            synchronized (store) {
                for (JsonObject record : Store.where(store.table(RECORDS), "studentId", studentId)) {
                    if (Store.text(record, "evalDate").compareTo(weekAgo) >= 0) {
                        infos.add(record);
                    }
                }
            }
            data.add("evalInfos", infos);
            return ok(data);
        });

        // JSON studentId, startDate, endDate: the student's totals and most given praise
        server.route("eval/getUserGreatEvalTitleAndEvalScore", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            JsonObject data = totals(store, studentId);
            List<String> titles = new ArrayList<>();
            synchronized (store) {
                for (JsonObject record : Store.where(store.table(RECORDS), "studentId", studentId)) {
                    if ("good".equals(Store.text(record, "evalClassify")) && inDates(record, req)) {
                        titles.add(Store.text(record, "evalTitle"));
                    }
                }
            }
            String great = null;
            for (String title : titles) {
                if (great == null || Collections.frequency(titles, title) > Collections.frequency(titles, great)) {
                    great = title;
                }
            }
            data.addProperty("evalTitle", great);
            return ok(data);
        });

        // query iconType, pageNum, pageSize: the icons an option may carry
        server.route("eval-school/getIconInfoList", req -> {
            req.user();
            List<JsonObject> found;
            synchronized (store) {
                found = req.str("iconType") == null ? new ArrayList<>(store.table("evalIcons"))
                        : Store.where(store.table("evalIcons"), "iconType", req.str("iconType"));
            }
            return StandInServer.page(found, req);
        });

        // the school's option tags
        server.route("eval-school/getEvalTagInfoList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("evalTags")));
            }
        });

        // JSON evalCodes: removes those options
        server.route("eval-school/removeEvalDimensionCustom", req -> {
            req.user();
            JsonArray codes = req.body == null || !req.body.has("evalCodes") ? new JsonArray()
                    : req.body.getAsJsonArray("evalCodes");
            if (codes.size() == 0) {
                throw new Req.Fail(500, "请选择指标");
            }
            synchronized (store) {
                for (JsonElement code : codes) {
                    JsonObject option = Store.first(store.table("dimensions"), "evalCode", code.getAsString());
                    if (option == null) {
                        throw new Req.Fail(500, "指标不存在");
                    }
                    store.table("dimensions").remove(option);
                }
            }
            return ok();
        });

        // JSON dimensionInfoList (evalTitle, evalClassify, evalScore, iconUrl, catalog), discipline,
        // grade, menuCode, evalMode: new options of the teacher's daily evaluation
        server.route("eval-school/saveEvalDimensionCustom", req -> {
            req.user();
            JsonArray list = req.body == null || !req.body.has("dimensionInfoList") ? new JsonArray()
                    : req.body.getAsJsonArray("dimensionInfoList");
            if (list.size() == 0) {
                throw new Req.Fail(500, "请选择指标");
            }
            synchronized (store) {
                for (JsonElement element : list) {
                    JsonObject given = element.getAsJsonObject();
                    if (Store.text(given, "evalTitle") == null || Store.text(given, "evalTitle").trim().isEmpty()) {
                        throw new Req.Fail(500, "指标名字不能为空");
                    }
                    JsonObject option = new JsonObject();
                    String id = store.newId("");
                    option.addProperty("id", Integer.parseInt(id));
                    option.addProperty("evalCode", "D" + id);
                    for (String field : new String[]{"evalTitle", "evalClassify", "iconUrl", "catalogCode", "catalogName"}) {
                        option.addProperty(field, Store.text(given, field));
                    }
                    option.addProperty("evalScore", given.has("evalScore") ? given.get("evalScore").getAsInt() : 0);
                    for (String field : new String[]{"disciplineCode", "disciplineName", "gradeName", "menuCode"}) {
                        option.addProperty(field, req.str(field));
                    }
                    option.addProperty("grade", req.integer("grade", 0));
                    option.addProperty("evalMode", req.integer("evalMode", 0));
                    option.addProperty("evalScene", "daily");
                    option.addProperty("evalScope", "student");
                    store.table("dimensions").add(option);
                }
            }
            return ok();
        });

        // JSON menuCode, classCode: the class patrol options of the menu (seed "patrolDimensions"),
        // grouped by tagName in seed order (DimensionInfoGroupBean)
        server.route("eval-school/getEvalDimSchoolListByClassPatrol", req -> {
            req.user();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject option : store.table("patrolDimensions")) {
                    String menu = Store.text(option, "menuCode");
                    if (menu != null && !menu.equals(req.str("menuCode"))) {
                        continue;
                    }
                    String tag = Store.text(option, "tagName");
                    JsonObject group = groups.get(tag);
                    if (group == null) {
                        group = new JsonObject();
                        group.addProperty("tagName", tag);
                        group.add("evalDimensionList", new JsonArray());
                        groups.put(tag, group);
                    }
                    group.getAsJsonArray("evalDimensionList").add(option);
                }
            }
            return ok(array(new ArrayList<>(groups.values())));
        });
    }

    /** {praise total, reminder total} of the student's saved evaluations. */
    static int[] scores(Store store, String studentId) {
        int[] scores = new int[2];
        synchronized (store) {
            for (JsonObject record : Store.where(store.table(RECORDS), "studentId", studentId)) {
                scores["good".equals(Store.text(record, "evalClassify")) ? 0 : 1] += record.get("evalScore").getAsInt();
            }
        }
        return scores;
    }

    /** goodScore, badScore, evalScore (their sum) and goodRate (the share of praise records, 0 to 1). */
    private static JsonObject totals(Store store, String studentId) {
        int[] scores = scores(store, studentId);
        int all;
        int good;
        synchronized (store) {
            List<JsonObject> records = Store.where(store.table(RECORDS), "studentId", studentId);
            all = records.size();
            good = Store.where(records, "evalClassify", "good").size();
        }
        JsonObject data = new JsonObject();
        data.addProperty("goodScore", scores[0]);
        data.addProperty("badScore", scores[1]);
        data.addProperty("evalScore", scores[0] + scores[1]);
        data.addProperty("goodRate", all == 0 ? 0 : (double) good / all);
        return data;
    }

    private static boolean matches(JsonObject record, Req req, String field) {
        String wanted = req.str(field);
        return wanted == null || wanted.isEmpty() || wanted.equals(Store.text(record, field));
    }

    /** evalDate within startDate and endDate (yyyy-MM-dd), either of which may be absent. */
    private static boolean inDates(JsonObject record, Req req) {
        String date = Store.text(record, "evalDate");
        String start = req.str("startDate");
        String end = req.str("endDate");
        return (start == null || start.length() < 10 || date.compareTo(start.substring(0, 10)) >= 0)
                && (end == null || end.length() < 10 || date.compareTo(end.substring(0, 10)) <= 0);
    }
}
