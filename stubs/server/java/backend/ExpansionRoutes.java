// Part of the stand-in backend (see StandInServer): the paths of the expansion screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

/**
 * Expansion (hobby) classes (seed "hobbyClasses": teacherIds, studentIds, timeList, addressList,
 * attachList and lessonList, lessons grouped under headers of id 0), the rank lists their
 * evaluations offer (seed "hobbyRanks", by evalClassify "unit" or "final"), and what is saved:
 * "hobbyEvals" (one row per student, lesson, evalType and rank group) and "hobbyManagerEvals";
 * and the duty records of the teaching notes ("adminDutyTypes" with their fields,
 * "adminDutyRecords").
 */
final class ExpansionRoutes {

    private ExpansionRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // JSON isMe (1: classes the teacher teaches, 0: the other classes), schoolYear, schoolTerm, teacherId
        server.route("hobby-eval/getHobbyClassExpansionList", req -> {
            req.user();
            boolean mine = req.integer("isMe", 0) == 1;
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject hobby : store.table("hobbyClasses")) {
                    if (inTerm(hobby, req) && has(hobby, "teacherIds", req.str("teacherId")) == mine) {
                        found.add(classJson(store, hobby));
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON schoolYear, schoolTerm, studentId (else the caller): the classes the student takes
        server.route("hobby-eval/getStudentHobbyClassList", req -> {
            String studentId = req.str("studentId", Store.text(req.user(), "userId"));
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject hobby : store.table("hobbyClasses")) {
                    if (inTerm(hobby, req) && has(hobby, "studentIds", studentId)) {
                        found.add(classJson(store, hobby));
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // form classCode: one class with its times, places, files, lessons and teachers
        server.route("hobby-eval/getHobbyClassExpansion", req -> {
            req.user();
            synchronized (store) {
                return ok(classJson(store, hobby(store, req.str("classCode"))));
            }
        });

        // query evalClassify: the rank groups offered for it
        server.route("hobby-eval/getClassExpansionRankList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(Store.where(store.table("hobbyRanks"), "evalClassify", req.str("evalClassify"))));
            }
        });

        // JSON hobbyClassCode, lessonCode: the students of the class
        server.route("hobby-eval/getStudentListByTeacher", req -> {
            req.user();
            synchronized (store) {
                return ok(array(students(store, hobby(store, req.str("hobbyClassCode")), null)));
            }
        });

        // JSON hobbyClassCode, lessonCode, studentIds, evalInfoList [{rankCode, rankTitle, rankEvalScore, rankEvalTitle}]
        server.route("hobby-eval/saveTeacherToStudentEval", req -> {
            JsonObject user = req.user();
            JsonArray ids = req.body == null ? null : req.body.getAsJsonArray("studentIds");
            if (ids == null || ids.size() == 0) {
                throw new Req.Fail(500, "请选择学生");
            }
            for (JsonElement id : ids) {
                saveEvals(store, req, "teacher", id.getAsString(), user);
            }
            return ok();
        });

        // JSON hobbyClassCode, studentId, lessonCode (optional): the class with the student's
        // evaluations of each lesson (of that lesson only when given) and the total score
        server.route("hobby-eval/getStudentHobbyClassExpansion", req -> {
            req.user();
            String studentId = req.required("studentId", "请选择学生");
            String lessonCode = req.str("lessonCode");
            synchronized (store) {
                JsonObject bean = classJson(store, hobby(store, req.str("hobbyClassCode")));
                JsonArray groups = new JsonArray();
                int total = 0;
                boolean any = false;
                for (JsonElement g : bean.getAsJsonArray("lessonList")) {
                    JsonObject group = g.getAsJsonObject().deepCopy();
                    JsonArray lessons = new JsonArray();
                    for (JsonElement l : group.getAsJsonArray("lessonList")) {
                        JsonObject lesson = l.getAsJsonObject();
                        if (lessonCode != null && !lessonCode.equals(Store.text(lesson, "lessonCode"))) {
                            continue;
                        }
                        JsonArray evalList = new JsonArray();
                        for (JsonObject rank : ranks(store, lesson)) {
                            JsonObject eval = new JsonObject();
                            eval.addProperty("evalCode", Store.text(rank, "rankCode"));
                            eval.addProperty("evalTitle", Store.text(rank, "rankName"));
                            JsonArray details = new JsonArray();
                            for (JsonObject row : evals(store, studentId, Store.text(lesson, "lessonCode"), null)) {
                                if (Store.text(rank, "rankCode").equals(Store.text(row, "rankCode"))) {
                                    details.add(detail(row));
                                    if ("teacher".equals(Store.text(row, "evalType"))) {
                                        total += row.get("rankEvalScore").getAsInt();
                                        any = true;
                                    }
                                }
                            }
                            eval.add("detailInfoList", details);
                            evalList.add(eval);
                        }
                        lesson.add("evalList", evalList);
                        lessons.add(lesson);
                    }
                    if (lessons.size() > 0) {
                        group.add("lessonList", lessons);
                        groups.add(group);
                    }
                }
                bean.add("lessonList", groups);
                if (any) {
                    bean.addProperty("evalRank", String.valueOf(total));
                }
                return ok(bean);
            }
        });

        // JSON hobbyClassCode: the administrators' scores of the class ({hobbyDetail, ...})
        server.route("hobby-eval/getHobbyEvalTeacherInfoList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(Store.where(store.table("hobbyManagerEvals"), "hobbyClassCode", req.str("hobbyClassCode"))));
            }
        });

        // JSON teacherId, teacherName, hobbyClassCode, hobbyClassName, hobbyDetail (JSON text of the scores)
        server.route("hobby-eval/saveManagerToTeacherEval", req -> {
            req.user();
            String classCode = req.required("hobbyClassCode", "请选择课程");
            synchronized (store) {
                List<JsonObject> rows = store.table("hobbyManagerEvals");
                rows.removeAll(Store.where(Store.where(rows, "hobbyClassCode", classCode), "teacherId", req.str("teacherId")));
                JsonObject row = new JsonObject();
                for (String field : new String[]{"teacherId", "teacherName", "hobbyClassCode", "hobbyClassName", "hobbyDetail"}) {
                    row.addProperty(field, req.str(field));
                }
                rows.add(row);
            }
            return ok();
        });

        // JSON hobbyClassCode, lessonCode: the caller's own evaluation of the lesson
        // ({detailInfoList, hobbyText, attachUrl}; no detailInfoList before the first save)
        server.route("hobby-eval/getStudentListBySelf", req -> {
            JsonObject user = req.user();
            JsonObject bean = new JsonObject();
            synchronized (store) {
                List<JsonObject> rows = evals(store, Store.text(user, "userId"), req.str("lessonCode"), "self");
                if (!rows.isEmpty()) {
                    bean.add("detailInfoList", details(rows));
                    bean.add("hobbyText", rows.get(0).get("hobbyText"));
                    bean.add("attachUrl", rows.get(0).get("attachUrl"));
                }
            }
            return ok(bean);
        });

        // JSON hobbyClassCode, lessonCode, studentId, evalInfoList, and for lessonType 1 hobbyText, attachUrl
        server.route("hobby-eval/saveStudentSelfEval", req -> {
            JsonObject user = req.user();
            String studentId = Store.text(user, "userId");
            saveEvals(store, req, "self", studentId, user);
            synchronized (store) {
                for (JsonObject row : evals(store, studentId, req.str("lessonCode"), "self")) {
                    row.addProperty("hobbyText", req.str("hobbyText"));
                    row.addProperty("attachUrl", req.str("attachUrl"));
                }
            }
            return ok();
        });

        // JSON hobbyClassCode, lessonCode: the class's students, isMarked 1 where the caller has
        // already evaluated them on that lesson
        server.route("hobby-eval/getStudentListByMutual", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                List<JsonObject> students = students(store, hobby(store, req.str("hobbyClassCode")), null);
                for (JsonObject student : students) {
                    boolean marked = !Store.where(evals(store, Store.text(student, "userId"), req.str("lessonCode"), "mutual"),
                            "evaluatorId", Store.text(user, "userId")).isEmpty();
                    student.addProperty("isMarked", marked ? 1 : 0);
                }
                return ok(array(students));
            }
        });

        // JSON studentId (the classmate), hobbyClassCode, lessonCode, evalInfoList
        server.route("hobby-eval/saveStudentMutualEval", req -> {
            JsonObject user = req.user();
            saveEvals(store, req, "mutual", req.required("studentId", "请选择学生"), user);
            return ok();
        });

        // JSON hobbyClassCode, lessonCode: the parent's evaluation of the student (the caller, or
        // a parent's marked child) on that lesson
        server.route("hobby-eval/getStudentListByParent", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                return ok(details(evals(store, studentOf(user), req.str("lessonCode"), "parent")));
            }
        });

        // JSON studentId, hobbyClassCode, lessonCode, evalInfoList
        server.route("hobby-eval/saveParentToStudentEval", req -> {
            JsonObject user = req.user();
            saveEvals(store, req, "parent", req.str("studentId", studentOf(user)), user);
            return ok();
        });

        // the duty record types with their fields (seed "adminDutyTypes")
        server.route("admin-duty/getAdminDutyTypeList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("adminDutyTypes")));
            }
        });

        // JSON dutyType, pageNum, pageSize: the records of that type, newest first
        server.route("admin-duty/getAdminDutyRecordPage", req -> {
            req.user();
            List<JsonObject> found;
            synchronized (store) {
                found = Store.where(store.table("adminDutyRecords"), "dutyType", req.str("dutyType"));
            }
            Collections.reverse(found);
            return StandInServer.page(found, req);
        });

        // JSON dutyType, content (JSON text of [{title, value}]): every field must be filled in
        server.route("admin-duty/saveAdminDutyRecord", req -> {
            JsonObject user = req.user();
            String dutyType = req.required("dutyType", "请选择记录类型");
            JsonArray fields = JsonParser.parseString(req.required("content", "请填写记录")).getAsJsonArray();
            for (JsonElement field : fields) {
                JsonElement value = field.getAsJsonObject().get("value");
                if (value == null || value.isJsonNull() || value.getAsString().trim().isEmpty()) {
                    throw new Req.Fail(500, "请输入" + Store.text(field.getAsJsonObject(), "title"));
                }
            }
            synchronized (store) {
                JsonObject record = new JsonObject();
                record.addProperty("id", Integer.parseInt(store.newId("").trim()));
                record.addProperty("dutyType", dutyType);
                record.addProperty("content", fields.toString());
                record.addProperty("createBy", Store.text(user, "userId"));
                record.addProperty("createName", Store.text(user, "userName"));
                record.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.table("adminDutyRecords").add(record);
            }
            return ok();
        });

        // query id: the creator withdraws a record
        server.route("admin-duty/deleteAdminDutyRecord", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject record = Store.first(store.table("adminDutyRecords"), "id", req.str("id"));
                if (record == null || !Store.text(user, "userId").equals(Store.text(record, "createBy"))) {
                    throw new Req.Fail(500, "只能撤回自己的记录");
                }
                store.table("adminDutyRecords").remove(record);
            }
            return ok();
        });
    }

    /** Saves the request's evalInfoList for one student, replacing that evaluator's earlier rows. */
    static void saveEvals(Store store, Req req, String evalType, String studentId, JsonObject evaluator) throws Req.Fail {
        String lessonCode = req.required("lessonCode", "请选择课时");
        JsonArray infos = req.body == null ? null : req.body.getAsJsonArray("evalInfoList");
        if (infos == null || infos.size() == 0) {
            throw new Req.Fail(500, "请选择评价项");
        }
        synchronized (store) {
            List<JsonObject> rows = store.table("hobbyEvals");
            for (JsonObject old : evals(store, studentId, lessonCode, evalType)) {
                if (Store.text(evaluator, "userId").equals(Store.text(old, "evaluatorId"))) {
                    rows.remove(old);
                }
            }
            for (JsonElement info : infos) {
                JsonObject row = info.getAsJsonObject().deepCopy();
                row.addProperty("evalType", evalType);
                row.addProperty("hobbyClassCode", req.str("hobbyClassCode"));
                row.addProperty("lessonCode", lessonCode);
                row.addProperty("studentId", studentId);
                row.addProperty("evaluatorId", Store.text(evaluator, "userId"));
                row.addProperty("evaluatorName", Store.text(evaluator, "userName"));
                rows.add(row);
            }
        }
    }

    /** The saved rows of a student's lesson, of one evalType or (null) all. */
    static List<JsonObject> evals(Store store, String studentId, String lessonCode, String evalType) {
        List<JsonObject> found = Store.where(Store.where(store.table("hobbyEvals"), "studentId", studentId), "lessonCode", lessonCode);
        return evalType == null ? found : Store.where(found, "evalType", evalType);
    }

    /** A saved row as ExpansionClassEvalRankModel reads it. */
    static JsonObject detail(JsonObject row) {
        JsonObject detail = new JsonObject();
        detail.addProperty("evalType", Store.text(row, "evalType"));
        detail.addProperty("evalCode", Store.text(row, "rankCode"));
        detail.addProperty("evalRank", Store.text(row, "rankEvalTitle"));
        detail.add("evalScore", row.get("rankEvalScore"));
        return detail;
    }

    /** The saved rows as a list of ExpansionClassEvalRankModel. */
    static JsonArray details(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(detail(row));
        }
        return list;
    }

    /** The student a user evaluates for: a student themself, a parent's marked child. */
    static String studentOf(JsonObject user) {
        return "parent".equals(Store.text(user, "userType")) ? Store.text(user, "markedChild") : Store.text(user, "userId");
    }

    /** The rank groups of the lesson's kind: "final" for lessonType 1, else "unit". */
    static List<JsonObject> ranks(Store store, JsonObject lesson) {
        String kind = lesson.get("lessonType").getAsInt() == 1 ? "final" : "unit";
        JsonObject ranks = Store.first(store.table("hobbyRanks"), "evalClassify", kind);
        List<JsonObject> groups = new ArrayList<>();
        for (JsonElement group : ranks == null ? new JsonArray() : ranks.getAsJsonArray("rankList")) {
            groups.add(group.getAsJsonObject());
        }
        return groups;
    }

    /** The students of the class as UserBean rows, but one. */
    static List<JsonObject> students(Store store, JsonObject hobby, String except) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement id : hobby.getAsJsonArray("studentIds")) {
            if (!id.getAsString().equals(except)) {
                JsonObject user = store.userById(id.getAsString());
                JsonObject student = new JsonObject();
                student.addProperty("userId", id.getAsString());
                student.addProperty("userName", Store.text(user, "userName"));
                student.addProperty("userSex", Store.text(user, "userSex"));
                list.add(student);
            }
        }
        return list;
    }

    static JsonObject hobby(Store store, String classCode) throws Req.Fail {
        synchronized (store) {
            JsonObject hobby = Store.first(store.table("hobbyClasses"), "classCode", classCode);
            if (hobby == null) {
                throw new Req.Fail(500, "课程不存在");
            }
            return hobby;
        }
    }

    /** The class as ExpansionClassModel reads it: teacherTaskList from teacherIds, isEvalAdmin from the saved scores. */
    static JsonObject classJson(Store store, JsonObject hobby) {
        JsonObject bean = hobby.deepCopy();
        JsonArray teachers = new JsonArray();
        for (JsonElement id : hobby.getAsJsonArray("teacherIds")) {
            JsonObject user = store.userById(id.getAsString());
            JsonObject teacher = new JsonObject();
            teacher.addProperty("userId", id.getAsString());
            teacher.addProperty("userName", Store.text(user, "userName"));
            teachers.add(teacher);
        }
        bean.add("teacherTaskList", teachers);
        bean.addProperty("isEvalAdmin", Store.where(store.table("hobbyManagerEvals"), "hobbyClassCode",
                Store.text(hobby, "classCode")).isEmpty() ? 0 : 1);
        return bean;
    }

    private static boolean inTerm(JsonObject hobby, Req req) {
        return req.integer("schoolYear", 0) == hobby.get("schoolYear").getAsInt()
                && req.integer("schoolTerm", 0) == hobby.get("schoolTerm").getAsInt();
    }

    private static boolean has(JsonObject row, String field, String value) {
        for (JsonElement element : row.getAsJsonArray(field)) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }
}
