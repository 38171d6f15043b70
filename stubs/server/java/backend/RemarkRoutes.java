// Part of the stand-in backend (see StandInServer): the paths of the remark screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.ok;

final class RemarkRoutes {

    private RemarkRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // JSON classCode, className, grade, gradeName, disciplineCode/Name, evalFrequency,
        // catalogCode, menuCode: a new remark task of the teacher, open (taskStatus 1)
        server.route("eval-task/saveEvalTaskInfo", req -> {
            JsonObject user = req.user();
            JsonObject task = new JsonObject();
            for (String field : new String[]{"classCode", "className", "gradeName", "disciplineCode",
                    "disciplineName", "evalFrequency", "catalogCode", "menuCode"}) {
                task.addProperty(field, req.str(field));
            }
            task.addProperty("grade", req.integer("grade", 0));
            task.addProperty("classCode", req.required("classCode", "请选择班级"));
            synchronized (store) {
                task.addProperty("id", store.table("evalTasks").size() + 1);
                task.addProperty("taskCode", store.newId("TASK"));
                task.addProperty("creator", Store.text(user, "userId"));
                task.addProperty("schoolCode", Store.text(user, "schoolCode"));
                task.addProperty("taskStatus", 1);
                task.addProperty("createTime", now());
                store.table("evalTasks").add(0, task);
            }
            return ok();
        });

        // JSON teacherId, menuCode, pageNum, pageSize: the teacher's tasks of that menu, newest first
        server.route("eval-task/getEvalTaskInfoList", req -> {
            req.user();
            synchronized (store) {
                List<JsonObject> tasks = Store.where(store.table("evalTasks"), "creator", req.str("teacherId"));
                return StandInServer.page(Store.where(tasks, "menuCode", req.str("menuCode")), req);
            }
        });

        // JSON classCode, taskCode: the class's students, each with its remark of the task
        server.route("eval-task/getEvalUserCommentList", req -> {
            req.user();
            return ok(students(store, req.required("classCode", "班级不可为空"), "evalUserComments", req.str("taskCode")));
        });

        // query classCode, taskCode: the class's students, marked once scored in the task
        server.route("eval-task/getEvalTaskStudentList", req -> {
            req.user();
            return ok(students(store, req.required("classCode", "班级不可为空"), "processEvals", req.str("taskCode")));
        });

        // JSON menuCode, disciplineCode, taskCode, studentId: the student dimensions of the
        // discipline (or of all disciplines), each with the score the student got in the task
        server.route("eval-school/getStudyEvalDetailList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> scores = Store.where(Store.where(store.table("processEvals"), "taskCode", req.str("taskCode")), "studentId", req.str("studentId"));
                for (JsonObject dimension : Store.where(store.dimensions, "evalScope", "student")) {
                    String discipline = Store.text(dimension, "disciplineCode");
                    if (discipline == null || discipline.equals(req.str("disciplineCode"))) {
                        JsonObject item = dimension.deepCopy();
                        JsonObject score = Store.first(scores, "evalCode", Store.text(dimension, "evalCode"));
                        item.addProperty("studentScore", score == null ? 0 : score.get("evalScore").getAsInt());
                        item.addProperty("evalMode", 1);
                        item.addProperty("menuCode", req.str("menuCode"));
                        found.add(item);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON taskCode, studentIds, evalInfos [{evalCode, evalTitle, evalScore, ...}]: the scores
        // of every listed student, replacing their earlier scores of the task
        server.route("eval/saveProcessEvalDetailInfo", req -> {
            JsonObject user = req.user();
            String taskCode = req.required("taskCode", "任务不可为空");
            if (req.body == null || !req.body.has("studentIds") || req.body.getAsJsonArray("studentIds").size() == 0) {
                throw new Req.Fail(500, "请选择学生");
            }
            synchronized (store) {
                List<JsonObject> scores = store.table("processEvals");
                for (JsonElement id : req.body.getAsJsonArray("studentIds")) {
                    scores.removeAll(Store.where(Store.where(scores, "taskCode", taskCode), "studentId", id.getAsString()));
                    for (JsonElement info : req.body.getAsJsonArray("evalInfos")) {
                        JsonObject score = info.getAsJsonObject().deepCopy();
                        score.addProperty("taskCode", taskCode);
                        score.addProperty("studentId", id.getAsString());
                        score.addProperty("disciplineCode", req.str("disciplineCode"));
                        score.addProperty("teacherId", Store.text(user, "userId"));
                        score.addProperty("createTime", now());
                        scores.add(score);
                    }
                }
            }
            return ok();
        });

        // JSON taskCode, disciplineCode, taskFrequency, evalContent, studentIds: one remark per
        // student, replacing the student's earlier remark of the task
        server.route("eval-task/saveEvalUserComment", req -> {
            JsonObject user = req.user();
            String content = req.required("evalContent", "评语不能为空");
            String taskCode = req.required("taskCode", "任务不可为空");
            if (req.body == null || !req.body.has("studentIds") || req.body.getAsJsonArray("studentIds").size() == 0) {
                throw new Req.Fail(500, "请选择学生");
            }
            synchronized (store) {
                List<JsonObject> comments = store.table("evalUserComments");
                for (JsonElement id : req.body.getAsJsonArray("studentIds")) {
                    comments.removeAll(Store.where(Store.where(comments, "taskCode", taskCode), "studentId", id.getAsString()));
                    JsonObject comment = new JsonObject();
                    comment.addProperty("taskCode", taskCode);
                    comment.addProperty("studentId", id.getAsString());
                    comment.addProperty("disciplineCode", req.str("disciplineCode"));
                    comment.addProperty("taskFrequency", req.str("taskFrequency"));
                    comment.addProperty("evalContent", content);
                    comment.addProperty("teacherId", Store.text(user, "userId"));
                    comment.addProperty("createTime", now());
                    comments.add(comment);
                }
            }
            return ok();
        });

        // query classCode: the class's disciplines, each with the teachers who teach it there
        server.route("eval-teacher/getTeacherListByClassCode", req -> {
            req.user();
            String classCode = req.required("classCode", "班级不可为空");
            Map<String, JsonObject> disciplines = new LinkedHashMap<>();
            for (JsonObject teacher : Store.where(store.users, "userType", "teacher")) {
                if (!teacher.has("classes")) {
                    continue;
                }
                for (JsonElement element : teacher.getAsJsonArray("classes")) {
                    JsonObject teaching = element.getAsJsonObject();
                    if (!classCode.equals(Store.text(teaching, "classCode"))) {
                        continue;
                    }
                    String code = Store.text(teaching, "disciplineCode");
                    JsonObject discipline = disciplines.get(code);
                    if (discipline == null) {
                        discipline = new JsonObject();
                        discipline.addProperty("disciplineCode", code);
                        discipline.add("disciplineName", teaching.get("disciplineName"));
                        discipline.addProperty("classType", 1);
                        discipline.add("teacherInfoList", new JsonArray());
                        disciplines.put(code, discipline);
                    }
                    JsonObject user = new JsonObject();
                    for (String field : new String[]{"userId", "userName", "userSex", "userLogo", "userType"}) {
                        if (teacher.has(field)) {
                            user.add(field, teacher.get(field));
                        }
                    }
                    discipline.getAsJsonArray("teacherInfoList").add(user);
                }
            }
            return ok(StandInServer.array(new ArrayList<>(disciplines.values())));
        });

        // query menuCode: the teacher evaluation dimensions of the menu (seed "teacherEvalDimensions")
        server.route("eval-teacher/getEvalDimensionTeacherList", req -> {
            req.user();
            synchronized (store) {
                return ok(StandInServer.array(Store.where(store.table("teacherEvalDimensions"), "menuCode", req.str("menuCode"))));
            }
        });

        // JSON class fields, rankEvalCode/Title, teacherList [{userId, userName}], evalTeacherList
        // [{evalCode, evalTitle, evalResult, evalScore, ...}]: one record per evaluated teacher
        server.route("eval-teacher/saveUserEvalTeacherInfo", req -> {
            JsonObject user = req.user();
            if (req.body == null || !req.body.has("teacherList") || req.body.getAsJsonArray("teacherList").size() == 0) {
                throw new Req.Fail(500, "请选择教师");
            }
            if (!req.body.has("evalTeacherList") || req.body.getAsJsonArray("evalTeacherList").size() == 0) {
                throw new Req.Fail(500, "请选择评价内容");
            }
            synchronized (store) {
                for (JsonElement teacher : req.body.getAsJsonArray("teacherList")) {
                    JsonObject record = req.body.deepCopy();
                    record.remove("teacherList");
                    record.addProperty("id", store.table("teacherEvals").size() + 1);
                    record.add("userId", teacher.getAsJsonObject().get("userId"));
                    record.add("userName", teacher.getAsJsonObject().get("userName"));
                    record.addProperty("teacherId", Store.text(user, "userId"));
                    record.addProperty("teacherName", Store.text(user, "userName"));
                    record.addProperty("createTime", now());
                    store.table("teacherEvals").add(record);
                }
            }
            return ok();
        });

        // JSON userId, pageNum, pageSize: the teacher evaluation records the user made or got,
        // newest first
        server.route("eval-teacher/getUserEvalTeacherInfoList", req -> {
            req.user();
            String userId = req.str("userId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject record : store.table("teacherEvals")) {
                    if (userId != null && (userId.equals(Store.text(record, "teacherId")) || userId.equals(Store.text(record, "userId")))) {
                        found.add(0, byTag(record));
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // query classify ("sys" or "user"), disciplineCode, keyword, userId, pageNum, pageSize:
        // remark phrases (seed "remarkContents"), the public ones or the user's own
        server.route("business/eval/getEvalCommentInfoList", req -> {
            req.user();
            String keyword = req.str("keyword", "");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject content : Store.where(store.table("remarkContents"), "classify", req.str("classify"))) {
                    String discipline = Store.text(content, "disciplineCode");
                    boolean sameUser = !"user".equals(req.str("classify")) || String.valueOf(req.str("userId")).equals(Store.text(content, "userId"));
                    if (sameUser && (discipline == null || discipline.equals(req.str("disciplineCode")))
                            && String.valueOf(Store.text(content, "content")).contains(keyword)) {
                        found.add(content);
                    }
                }
            }
            return StandInServer.page(found, req);
        });
    }

    /**
     * RemarkStudentListBean: the class's students in order, a student marked when the table has
     * a row of the task for it (its evalContent, if any, is the student's remark).
     */
    private static JsonObject students(Store store, String classCode, String table, String taskCode) {
        List<JsonObject> students = new ArrayList<>();
        int marked = 0;
        synchronized (store) {
            JsonObject classBean = store.classBean(classCode);
            List<JsonObject> rows = Store.where(store.table(table), "taskCode", taskCode);
            int number = 0;
            for (JsonObject student : Store.where(Store.where(store.users, "userType", "student"), "classCode", classCode)) {
                JsonObject info = new JsonObject();
                for (String field : new String[]{"userId", "userName", "userSex", "userLogo"}) {
                    info.add(field, student.get(field));
                }
                info.addProperty("classCode", classCode);
                info.add("className", classBean.get("className"));
                info.add("grade", classBean.get("grade"));
                info.add("gradeName", classBean.get("gradeName"));
                info.addProperty("studentNum", ++number);
                JsonObject row = Store.first(rows, "studentId", Store.text(student, "userId"));
                info.addProperty("isMarked", row == null ? 0 : 1);
                if (row != null) {
                    info.add("remark", row.get("evalContent"));
                    marked++;
                }
                students.add(info);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("markedNum", marked);
        data.addProperty("noMarkNum", students.size() - marked);
        data.add("studentList", StandInServer.array(students));
        return data;
    }

    /** The record as TeacherExamine reads it: its evaluations grouped by tag (TeacherEval). */
    private static JsonObject byTag(JsonObject record) {
        JsonObject copy = record.deepCopy();
        Map<String, JsonObject> tags = new LinkedHashMap<>();
        for (JsonElement element : record.getAsJsonArray("evalTeacherList")) {
            JsonObject eval = element.getAsJsonObject();
            JsonObject tag = tags.get(Store.text(eval, "tagCode"));
            if (tag == null) {
                tag = new JsonObject();
                tag.add("tagCode", eval.get("tagCode"));
                tag.add("tagName", eval.get("tagName"));
                tag.add("evalList", new JsonArray());
                tags.put(Store.text(eval, "tagCode"), tag);
            }
            tag.getAsJsonArray("evalList").add(eval);
        }
        copy.add("evalTeacherList", StandInServer.array(new ArrayList<>(tags.values())));
        return copy;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
