// Part of the stand-in backend (see StandInServer): the paths of the remark screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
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
        // catalogCode, menuCode: a new remark task of the teacher, open (taskStatus 1), for this
        // school year, term, week or month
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
                period(task, req.str("evalFrequency", ""));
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
        // discipline (the task's when none is sent, or of all disciplines), each with the score
        // the student got in the task
        server.route("eval-school/getStudyEvalDetailList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> scores = Store.where(Store.where(store.table("processEvals"), "taskCode", req.str("taskCode")), "studentId", req.str("studentId"));
                JsonObject task = Store.first(store.table("evalTasks"), "taskCode", req.str("taskCode"));
                String asked = req.str("disciplineCode", task == null ? null : Store.text(task, "disciplineCode"));
                for (JsonObject dimension : Store.where(store.dimensions, "evalScope", "student")) {
                    String discipline = Store.text(dimension, "disciplineCode");
                    if (discipline == null || discipline.equals(asked)) {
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

        // JSON taskCode, disciplineCode, disciplineName, taskFrequency, evalContent, studentIds: one
        // remark per student, replacing the student's earlier remark of the task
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
                    comment.addProperty("disciplineName", req.str("disciplineName"));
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
                        discipline = discipline(teaching);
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

        // the school's disciplines, each with the number of teachers who teach it
        server.route("eval-teacher/getDisciplineTeacherNumList", req -> {
            req.user();
            Map<String, JsonObject> disciplines = new LinkedHashMap<>();
            for (JsonObject teacher : Store.where(store.users, "userType", "teacher")) {
                for (JsonObject teaching : teachings(teacher, null)) {
                    String code = Store.text(teaching, "disciplineCode");
                    JsonObject discipline = disciplines.get(code);
                    if (discipline == null) {
                        discipline = discipline(teaching);
                        discipline.addProperty("userNum", 0);
                        disciplines.put(code, discipline);
                    }
                    if (teachings(teacher, code).get(0) == teaching) {
                        discipline.addProperty("userNum", discipline.get("userNum").getAsInt() + 1);
                    }
                }
            }
            return ok(StandInServer.array(new ArrayList<>(disciplines.values())));
        });

        // query disciplineCode, classType: the teachers who teach the discipline
        server.route("eval-teacher/getDisciplineTeacherList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject teacher : Store.where(store.users, "userType", "teacher")) {
                if (!teachings(teacher, req.str("disciplineCode")).isEmpty()) {
                    found.add(store.userJson(teacher));
                }
            }
            return ok(StandInServer.array(found));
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

        // JSON startDate, endDate: per teacher evaluation dimension, the number of teacher
        // evaluations made with it in those days (TeacherEvalDimension)
        server.route("eval-teacher/getEvalTeacherReport", req -> {
            req.user();
            Map<String, JsonObject> dimensions = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject record : teacherEvals(store, req)) {
                    count(dimensions, record, "rankEvalCode", "rankEvalTitle");
                }
            }
            return ok(StandInServer.array(new ArrayList<>(dimensions.values())));
        });

        // JSON rankEvalCode, startDate, endDate: per tag of the dimension, how often its items were
        // chosen in those days, and per item how often (TeacherEval, detailList)
        server.route("eval-teacher/getEvalTeacherReportByItem", req -> {
            req.user();
            Map<String, JsonObject> tags = new LinkedHashMap<>();
            Map<String, JsonObject> items = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject record : Store.where(teacherEvals(store, req), "rankEvalCode", req.str("rankEvalCode"))) {
                    for (JsonElement element : record.getAsJsonArray("evalTeacherList")) {
                        JsonObject eval = element.getAsJsonObject();
                        JsonObject tag = count(tags, eval, "tagCode", "tagName");
                        if (!tag.has("detailList")) {
                            tag.add("detailList", new JsonArray());
                        }
                        boolean first = !items.containsKey(Store.text(eval, "evalCode"));
                        JsonObject item = count(items, eval, "evalCode", "evalTitle");
                        if (first) {
                            tag.getAsJsonArray("detailList").add(item);
                        }
                    }
                }
            }
            return ok(StandInServer.array(new ArrayList<>(tags.values())));
        });

        // JSON startDate, endDate, pageNum, pageSize: the school's teachers, each with the number of
        // evaluations it got in those days per teacher evaluation dimension (TeacherUserInfoReport)
        server.route("eval-teacher/getEvalTeacherReportByList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> records = teacherEvals(store, req);
                for (JsonObject teacher : Store.where(store.users, "userType", "teacher")) {
                    List<JsonObject> got = Store.where(records, "userId", Store.text(teacher, "userId"));
                    Map<String, JsonObject> counts = new LinkedHashMap<>();
                    for (JsonObject dimension : store.table("teacherEvalDimensions")) {
                        JsonObject count = new JsonObject();
                        count.add("rankEvalCode", dimension.get("rankEvalCode"));
                        count.add("rankEvalTitle", dimension.get("rankEvalTitle"));
                        count.addProperty("evalNum", Store.where(got, "rankEvalCode", Store.text(dimension, "rankEvalCode")).size());
                        counts.put(Store.text(dimension, "rankEvalCode"), count);
                    }
                    JsonObject row = new JsonObject();
                    row.add("userId", teacher.get("userId"));
                    row.add("userName", teacher.get("userName"));
                    row.add("evalTeacherDetailList", StandInServer.array(new ArrayList<>(counts.values())));
                    found.add(row);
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

        classEvals(server, store);
        studentReports(server, store);
        honours(server, store);
        studentStudy(server, store);
    }

    /**
     * Honour rankings (RankFragment, RankShowStudentFragment, RankShowClassFragment): a saved daily
     * evaluation (EvaRoutes.RECORDS) earns the honour whose honorCode its option carries.
     */
    private static void honours(StandInServer server, Store store) {
        // query grade (students only), honorType, pageNum, pageSize: the honours of that type
        // earned by saved evaluations (of the grade), honorDate their latest day
        server.route("business/honor/getHonorRankList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject honor : store.table("evalHonors")) {
                    if (!req.str("honorType", "").isEmpty() && !req.str("honorType").equals(Store.text(honor, "honorType"))) {
                        continue;
                    }
                    String latest = null;
                    for (JsonObject record : honourRecords(store, honor)) {
                        JsonObject student = store.userById(Store.text(record, "studentId"));
                        JsonObject classBean = student == null ? null : store.classByCode(Store.text(student, "classCode"));
                        String date = Store.text(record, "evalDate");
                        if ((req.str("grade") == null || req.str("grade").equals(Store.text(classBean, "grade")))
                                && (latest == null || date.compareTo(latest) > 0)) {
                            latest = date;
                        }
                    }
                    if (latest != null) {
                        JsonObject rank = honor.deepCopy();
                        rank.addProperty("honorDate", latest);
                        found.add(rank);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // query classCode, grade, honorId, pageNum, pageSize: the class's students who earned the
        // honour, most times first
        server.route("business/honor/getUserHonorList", req -> {
            req.user();
            String classCode = req.required("classCode", "班级不可为空");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> records = honourRecords(store, Store.first(store.table("evalHonors"), "id", req.str("honorId")));
                for (JsonObject student : Store.where(Store.where(store.users, "userType", "student"), "classCode", classCode)) {
                    int num = Store.where(records, "studentId", Store.text(student, "userId")).size();
                    if (num > 0) {
                        JsonObject row = new JsonObject();
                        row.addProperty("studentName", Store.text(student, "userName"));
                        row.addProperty("userLogo", Store.text(student, "userLogo"));
                        row.addProperty("userSex", Store.text(student, "userSex"));
                        JsonObject classBean = store.classByCode(classCode);
                        row.addProperty("gradeName", Store.text(classBean, "gradeName"));
                        row.addProperty("className", Store.text(classBean, "className"));
                        row.addProperty("honorNum", num);
                        found.add(row);
                    }
                }
            }
            byHonorNum(found);
            return StandInServer.page(found, req);
        });

        // query grade, honorId, pageNum, pageSize: the grade's classes whose students earned the
        // honour, most times first
        server.route("business/honor/getClassHonorList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> records = honourRecords(store, Store.first(store.table("evalHonors"), "id", req.str("honorId")));
                for (JsonObject classBean : Store.where(store.classes, "grade", req.str("grade"))) {
                    int num = 0;
                    for (JsonObject student : Store.where(store.users, "classCode", Store.text(classBean, "classCode"))) {
                        num += Store.where(records, "studentId", Store.text(student, "userId")).size();
                    }
                    if (num > 0) {
                        JsonObject row = new JsonObject();
                        row.add("gradeName", classBean.get("gradeName"));
                        row.add("className", classBean.get("className"));
                        row.addProperty("iconUrl", Store.text(classBean, "iconUrl"));
                        row.addProperty("honorNum", num);
                        found.add(row);
                    }
                }
            }
            byHonorNum(found);
            return StandInServer.page(found, req);
        });
    }

    /** The student's own report pie (StudentReportStudyFragment) and study list (StudentStudyEvaListActivity). */
    private static void studentStudy(StandInServer server, Store store) {
        // query studentId, classCode, startDate, endDate: each honour the student's saved daily
        // evaluations (of the class) earned, with their summed score (StudentPieLabelBean);
        // ext: the sum of those scores
        server.route("business/report/getStudentEvalReport", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            List<JsonObject> found = new ArrayList<>();
            int total = 0;
            synchronized (store) {
                List<JsonObject> records = dailyRecords(store, studentId, null, req);
                if (!req.str("classCode", "").isEmpty()) {
                    records = Store.where(records, "classCode", req.str("classCode"));
                }
                for (JsonObject honor : store.table("evalHonors")) {
                    List<JsonObject> earned = honourRecords(store, honor);
                    int score = 0;
                    boolean any = false;
                    for (JsonObject record : records) {
                        if (earned.contains(record)) {
                            score += record.get("evalScore").getAsInt();
                            any = true;
                        }
                    }
                    if (any) {
                        JsonObject item = honor.deepCopy();
                        item.addProperty("totalScore", score);
                        found.add(item);
                        total += score;
                    }
                }
            }
            JsonObject answer = ok(StandInServer.array(found));
            answer.addProperty("ext", total);
            return answer;
        });

        // query studentId, frequency, startDate, endDate, pageNum, pageSize: the tasks in which
        // the student was scored (eval/saveProcessEvalDetailInfo), newest first (StudentStudyBean)
        server.route("student/eval/getStudentEvalTaskInfoList", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            String start = req.str("startDate", "");
            String end = req.str("endDate", "");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> scores = Store.where(store.table("processEvals"), "studentId", studentId);
                for (JsonObject task : store.table("evalTasks")) {
                    List<JsonObject> mine = Store.where(scores, "taskCode", Store.text(task, "taskCode"));
                    String created = Store.text(task, "createTime");
                    if (mine.isEmpty()
                            || !req.str("frequency", "").isEmpty() && !req.str("frequency").equals(Store.text(task, "evalFrequency"))
                            || start.length() >= 10 && created.compareTo(start.substring(0, 10)) < 0
                            || end.length() >= 10 && created.substring(0, 10).compareTo(end.substring(0, 10)) > 0) {
                        continue;
                    }
                    List<String> titles = new ArrayList<>();
                    for (JsonObject score : mine) {
                        titles.add(Store.text(score, "evalTitle"));
                    }
                    JsonObject teacher = store.userById(Store.text(task, "creator"));
                    JsonObject item = new JsonObject();
                    item.addProperty("taskId", Store.text(task, "taskCode"));
                    item.addProperty("evalTitle", String.join("、", titles));
                    item.addProperty("disciplineName", Store.text(task, "disciplineName"));
                    item.addProperty("teacherName", Store.text(teacher, "userName"));
                    item.addProperty("teacherLogo", Store.text(teacher, "userLogo"));
                    item.addProperty("createTime", created);
                    found.add(item);
                }
            }
            return StandInServer.page(found, req);
        });

        // query studentId, pageNum, pageSize: the remarks teachers wrote for the student
        // (eval-task/saveEvalUserComment), newest first (StudentPingYuBean)
        server.route("student/eval/getStudentCommentEvalDetailList", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject comment : Store.where(store.table("evalUserComments"), "studentId", studentId)) {
                    JsonObject teacher = store.userById(Store.text(comment, "teacherId"));
                    JsonObject item = new JsonObject();
                    for (JsonObject task : Store.where(store.table("evalTasks"), "taskCode", Store.text(comment, "taskCode"))) {
                        item.add("disciplineName", task.get("disciplineName"));
                    }
                    item.addProperty("teacherName", Store.text(teacher, "userName"));
                    item.addProperty("teacherLogo", Store.text(teacher, "userLogo"));
                    item.add("taskFrequency", comment.get("taskFrequency"));
                    item.add("evalContent", comment.get("evalContent"));
                    item.add("evalDate", comment.get("createTime"));
                    found.add(0, item);
                }
            }
            return StandInServer.page(found, req);
        });
    }

    /** The saved daily evaluations whose option carries the honour's code (none for no honour). */
    private static List<JsonObject> honourRecords(Store store, JsonObject honor) {
        List<JsonObject> found = new ArrayList<>();
        if (honor == null) {
            return found;
        }
        for (JsonObject option : Store.where(store.table("dimensions"), "honorCode", Store.text(honor, "honorCode"))) {
            found.addAll(Store.where(store.table(EvaRoutes.RECORDS), "evalCode", Store.text(option, "evalCode")));
        }
        return found;
    }

    private static void byHonorNum(List<JsonObject> rows) {
        rows.sort((a, b) -> b.get("honorNum").getAsInt() - a.get("honorNum").getAsInt());
    }

    /** Class evaluation (ClassRemarkSelectActivity, EvalClassLevelDialog) and the class report. */
    private static void classEvals(StandInServer server, Store store) {
        // the teacher's own classes by grade, a class marked once it has a class evaluation today
        server.route("teacher/getAllClassListByTeacherWithStatus", req -> {
            JsonObject user = req.user();
            Map<Integer, JsonObject> grades = new LinkedHashMap<>();
            String today = now().substring(0, 10);
            synchronized (store) {
                List<String> seen = new ArrayList<>();
                for (JsonElement element : user.has("classes") ? user.getAsJsonArray("classes") : new JsonArray()) {
                    String code = Store.text(element.getAsJsonObject(), "classCode");
                    if (seen.contains(code)) {
                        continue;
                    }
                    seen.add(code);
                    JsonObject bean = store.classBean(code);
                    boolean marked = false;
                    for (JsonObject eval : Store.where(store.table("classEvals"), "classCode", code)) {
                        marked |= today.equals(Store.text(eval, "evalDate"));
                    }
                    bean.addProperty("isMarked", marked ? 1 : 0);
                    int grade = bean.has("grade") ? bean.get("grade").getAsInt() : 0;
                    JsonObject gradeBean = grades.get(grade);
                    if (gradeBean == null) {
                        gradeBean = new JsonObject();
                        gradeBean.addProperty("grade", grade);
                        gradeBean.add("gradeName", bean.get("gradeName"));
                        gradeBean.add("classList", new JsonArray());
                        grades.put(grade, gradeBean);
                    }
                    gradeBean.getAsJsonArray("classList").add(bean);
                }
            }
            return ok(StandInServer.array(new ArrayList<>(grades.values())));
        });

        // the expansion classes (seed "courses") the teacher teaches, as one group
        server.route("teacher/getAllClassExpansionListWithStatus", req -> {
            JsonObject user = req.user();
            JsonArray classes = new JsonArray();
            synchronized (store) {
                for (JsonObject course : store.table("courses")) {
                    if (course.has("teacherIds") && course.getAsJsonArray("teacherIds").toString().contains("\"" + Store.text(user, "userId") + "\"")) {
                        classes.add(course);
                    }
                }
            }
            List<JsonObject> groups = new ArrayList<>();
            if (classes.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("gradeName", "拓展班");
                group.add("classList", classes);
                groups.add(group);
            }
            return ok(StandInServer.array(groups));
        });

        // JSON menuCode, classCode, pageNum, pageSize: the class evaluation dimensions (evalScope
        // "class" of "dimensions" and seed "classEvalDimensions") of the menu or of no menu
        server.route("eval-school/getEvalDimensionSchoolList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> all = new ArrayList<>(Store.where(store.table("dimensions"), "evalScope", "class"));
                all.addAll(store.table("classEvalDimensions"));
                for (JsonObject dimension : all) {
                    String menu = Store.text(dimension, "menuCode");
                    if (menu == null || menu.equals(req.str("menuCode"))) {
                        found.add(dimension);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON class fields, evalCode, evalTitle, evalScore, evalRank, evalClassify, attachUrl:
        // one class evaluation, with the dimension's catalog
        server.route("class-eval/saveClassEvalInfo", req -> {
            JsonObject user = req.user();
            String classCode = req.required("classCode", "请选择班级");
            req.required("evalCode", "请选择评价内容");
            JsonObject eval = new JsonObject();
            eval.addProperty("classCode", classCode);
            for (String field : new String[]{"className", "gradeName", "evalCode", "evalTitle", "evalRank",
                    "iconUrl", "attachUrl", "evalClassify"}) {
                eval.addProperty(field, req.str(field));
            }
            eval.addProperty("grade", req.integer("grade", 0));
            eval.addProperty("evalScore", req.integer("evalScore", 0));
            eval.addProperty("evalMode", req.integer("evalMode", 0));
            saveClassEval(store, user, eval);
            return ok();
        });

        // form grade, gradeName, evalInfos (JSON honorCode, classList [{classCode, className}],
        // evalDetail [{evalCode, evalTitle, evalScore}]): one class evaluation per class and item
        server.route("business/clseval/saveClassEvalInfo", req -> {
            JsonObject user = req.user();
            JsonObject infos = JsonParser.parseString(req.required("evalInfos", "请选择评价内容")).getAsJsonObject();
            for (JsonElement classBean : infos.getAsJsonArray("classList")) {
                for (JsonElement detail : infos.getAsJsonArray("evalDetail")) {
                    JsonObject eval = detail.getAsJsonObject().deepCopy();
                    eval.add("classCode", classBean.getAsJsonObject().get("classCode"));
                    eval.add("className", classBean.getAsJsonObject().get("className"));
                    eval.addProperty("grade", req.integer("grade", 0));
                    eval.addProperty("gradeName", req.str("gradeName"));
                    eval.add("honorCode", infos.get("honorCode"));
                    saveClassEval(store, user, eval);
                }
            }
            return ok();
        });

        // query evalScene, grade, honorCode: the honour (StudyConfigBean) with one group
        // (honorInfoVoList), itself with the dimensions ("dimensions", "classEvalDimensions") of
        // that scope (evalScope) and of no or that grade that earn it (dimensionInfoVoList)
        server.route("business/eval/getDimensionInfoListByDaily", req -> {
            req.user();
            synchronized (store) {
                JsonObject honor = Store.first(store.table("evalHonors"), "honorCode", req.required("honorCode", "请选择荣誉"));
                if (honor == null) {
                    throw new Req.Fail(500, "荣誉不存在");
                }
                List<JsonObject> all = new ArrayList<>(store.table("dimensions"));
                all.addAll(store.table("classEvalDimensions"));
                JsonArray dimensions = new JsonArray();
                for (JsonObject dimension : Store.where(Store.where(all, "evalScope", req.str("evalScene")), "honorCode", Store.text(honor, "honorCode"))) {
                    String grade = Store.text(dimension, "grade");
                    if (grade == null || grade.equals(req.str("grade"))) {
                        dimensions.add(dimension);
                    }
                }
                JsonObject group = honor.deepCopy();
                group.add("dimensionInfoVoList", dimensions);
                JsonObject data = honor.deepCopy();
                data.add("honorInfoVoList", new JsonArray());
                data.getAsJsonArray("honorInfoVoList").add(group);
                return ok(data);
            }
        });

        // JSON classCode (else teacherId, evalDate, grade), catalogCode, evalCode, startDate, endDate,
        // pageNum, pageSize: the class's evaluations, newest first (EvalInfoDetailBean: the teacher, date and score)
        server.route("class-eval/getClassEvalInfoList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject eval : classEvalsOf(store, req)) {
                    if (req.str("evalCode") == null || req.str("evalCode").equals(Store.text(eval, "evalCode"))) {
                        found.add(0, eval);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON menuType [types]: the evaluation catalogs of those menu types (seed "evalCatalogs")
        server.route("eval-school/getEvalCatalogList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            String types = req.body != null && req.body.has("menuType") ? req.body.get("menuType").toString() : null;
            synchronized (store) {
                for (JsonObject catalog : store.table("evalCatalogs")) {
                    if (types == null || types.contains("\"" + Store.text(catalog, "menuType") + "\"")) {
                        found.add(catalog);
                    }
                }
            }
            return ok(StandInServer.array(found));
        });

        // JSON classCode, catalogCode, startDate, endDate: the class's score per dimension, summed
        // over its saved evaluations (ClassReportBean)
        server.route("report/getClassEvalReport", req -> {
            req.user();
            Map<String, JsonObject> byEval = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject eval : classEvalsOf(store, req)) {
                    JsonObject item = byEval.get(Store.text(eval, "evalCode"));
                    if (item == null) {
                        item = new JsonObject();
                        for (String field : new String[]{"classCode", "className", "grade", "gradeName", "evalCode", "evalTitle", "iconUrl"}) {
                            item.add(field, eval.get(field));
                        }
                        item.addProperty("evalScore", 0);
                        byEval.put(Store.text(eval, "evalCode"), item);
                    }
                    item.addProperty("evalScore", item.get("evalScore").getAsInt() + eval.get("evalScore").getAsInt());
                }
            }
            return ok(StandInServer.array(new ArrayList<>(byEval.values())));
        });
    }

    /** Stores the class evaluation with its dimension's catalog, the teacher and today's date. */
    private static void saveClassEval(Store store, JsonObject user, JsonObject eval) {
        synchronized (store) {
            String evalCode = Store.text(eval, "evalCode");
            JsonObject dimension = Store.first(store.table("classEvalDimensions"), "evalCode", evalCode);
            if (dimension == null) {
                dimension = Store.first(store.table("dimensions"), "evalCode", evalCode);
            }
            eval.addProperty("id", store.table("classEvals").size() + 1);
            eval.addProperty("catalogCode", Store.text(dimension, "catalogCode"));
            eval.addProperty("teacherId", Store.text(user, "userId"));
            eval.addProperty("userName", Store.text(user, "userName"));
            eval.addProperty("userSex", Store.text(user, "userSex"));
            eval.addProperty("userLogo", Store.text(user, "userLogo"));
            String now = now();
            eval.addProperty("evalDate", now.substring(0, 10));
            eval.addProperty("createTime", now);
            store.table("classEvals").add(eval);
        }
    }

    /** The student reports, computed from the saved daily evaluations (EvaRoutes.RECORDS). */
    private static void studentReports(StandInServer server, Store store) {
        // JSON classCode, grade, startDate, endDate: each student of the class with the sum of its
        // evaluation scores and the number of its evaluations (StudentReportBean)
        server.route("eval/getStudentReportList", req -> {
            req.user();
            String classCode = req.required("classCode", "请选择班级");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject student : Store.where(Store.where(store.users, "userType", "student"), "classCode", classCode)) {
                    JsonObject item = new JsonObject();
                    item.add("studentId", student.get("userId"));
                    item.add("studentName", student.get("userName"));
                    item.add("userSex", student.get("userSex"));
                    item.add("userLogo", student.get("userLogo"));
                    int score = 0;
                    int num = 0;
                    for (JsonObject record : dailyRecords(store, Store.text(student, "userId"), null, req)) {
                        score += record.get("evalScore").getAsInt();
                        num++;
                    }
                    item.addProperty("evalScore", score);
                    item.addProperty("evalNum", num);
                    found.add(item);
                }
            }
            return ok(StandInServer.array(found));
        });

        // form studentId: the address of the student's report page
        server.route("report/getSysSchoolReport", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            JsonObject data = new JsonObject();
            data.addProperty("rptUrl", server.baseUrl() + "report/studentReportPage?studentId=" + studentId);
            return ok(data);
        });

        // JSON catalogCode, studentId, startDate, endDate: per dimension of the catalog the
        // student was evaluated with, its score, praise and reminder sums (DimensionInfoVoListBean);
        // ext {good, bad}: the praise and reminder totals
        server.route("report/getStudentEvalReportDetail", req -> {
            req.user();
            String studentId = req.required("studentId", "学生编号不能为空");
            Map<String, JsonObject> byEval = new LinkedHashMap<>();
            int good = 0;
            int bad = 0;
            synchronized (store) {
                for (JsonObject record : dailyRecords(store, studentId, req.str("catalogCode"), req)) {
                    int score = record.get("evalScore").getAsInt();
                    JsonObject item = byEval.get(Store.text(record, "evalCode"));
                    if (item == null) {
                        item = new JsonObject();
                        for (String field : new String[]{"evalCode", "evalTitle", "iconUrl", "disciplineCode", "disciplineName"}) {
                            item.add(field, record.get(field));
                        }
                        item.addProperty("evalScene", "daily");
                        item.addProperty("evalScore", 0);
                        item.addProperty("goodScore", 0);
                        item.addProperty("badScore", 0);
                        byEval.put(Store.text(record, "evalCode"), item);
                    }
                    item.addProperty("evalScore", item.get("evalScore").getAsInt() + score);
                    if (score >= 0) {
                        item.addProperty("goodScore", item.get("goodScore").getAsInt() + score);
                        good += score;
                    } else {
                        item.addProperty("badScore", item.get("badScore").getAsInt() - score);
                        bad += score;
                    }
                }
            }
            JsonObject answer = ok(StandInServer.array(new ArrayList<>(byEval.values())));
            JsonObject ext = new JsonObject();
            ext.addProperty("good", good);
            ext.addProperty("bad", bad);
            answer.add("ext", ext);
            return answer;
        });
    }

    /**
     * The student's saved daily evaluations dated within startDate..endDate and, when a catalog
     * is asked, of a dimension of that catalog.
     */
    private static List<JsonObject> dailyRecords(Store store, String studentId, String catalogCode, Req req) {
        List<JsonObject> found = new ArrayList<>();
        String start = req.str("startDate");
        String end = req.str("endDate");
        for (JsonObject record : Store.where(store.table(EvaRoutes.RECORDS), "studentId", studentId)) {
            String date = Store.text(record, "evalDate");
            JsonObject dimension = Store.first(store.table("dimensions"), "evalCode", Store.text(record, "evalCode"));
            if ((catalogCode == null || catalogCode.equals(Store.text(dimension, "catalogCode")))
                    && (start == null || start.length() < 10 || date.compareTo(start.substring(0, 10)) >= 0)
                    && (end == null || end.length() < 10 || date.compareTo(end.substring(0, 10)) <= 0)) {
                found.add(record);
            }
        }
        return found;
    }

    /** The saved class evaluations of the asked class and catalog, dated within startDate..endDate. */
    /**
     * The school year (from September), term, week or month that a task made today covers, and
     * its end: the end of the week, the month or the term (January or July).
     */
    private static void period(JsonObject task, String frequency) {
        Calendar now = Calendar.getInstance();
        int month = now.get(Calendar.MONTH) + 1;
        int year = month >= 9 ? now.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 1;
        int term = month >= 9 || month == 1 ? 1 : 2;
        task.addProperty("evalYear", year);
        task.addProperty("taskYear", year);
        task.addProperty("schoolTerm", term);
        task.addProperty("evalWeek", year * 100 + now.get(Calendar.WEEK_OF_YEAR));
        task.addProperty("evalMonth", month);
        task.addProperty("startTime", now());
        Calendar end = (Calendar) now.clone();
        if ("week".equals(frequency)) {
            end.add(Calendar.DAY_OF_MONTH, (Calendar.SATURDAY - end.get(Calendar.DAY_OF_WEEK) + 1) % 7);
        } else if ("month".equals(frequency)) {
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else {
            end.set(year + 1, term == 1 ? Calendar.JANUARY : Calendar.JULY, 31);
        }
        task.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 23:59:59");
    }

    /** A DisciplineBean of the teaching task's discipline (classType 1: the school's classes). */
    private static JsonObject discipline(JsonObject teaching) {
        JsonObject discipline = new JsonObject();
        discipline.add("disciplineCode", teaching.get("disciplineCode"));
        discipline.add("disciplineName", teaching.get("disciplineName"));
        discipline.addProperty("classType", 1);
        return discipline;
    }

    /** The teacher's teaching tasks (seed "classes"), of one discipline when it is given. */
    private static List<JsonObject> teachings(JsonObject teacher, String disciplineCode) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : teacher.has("classes") ? teacher.getAsJsonArray("classes") : new JsonArray()) {
            JsonObject teaching = element.getAsJsonObject();
            if (disciplineCode == null || disciplineCode.equals(Store.text(teaching, "disciplineCode"))) {
                found.add(teaching);
            }
        }
        return found;
    }

    private static List<JsonObject> classEvalsOf(Store store, Req req) {
        List<JsonObject> found = new ArrayList<>();
        String start = req.str("startDate");
        String end = req.str("endDate");
        // without a class, the rows of the teacher asking (the records screen), by date and grade
        String classCode = req.str("classCode");
        List<JsonObject> rows = classCode != null ? Store.where(store.table("classEvals"), "classCode", classCode)
                : Store.where(store.table("classEvals"), "teacherId", req.str("teacherId"));
        for (JsonObject eval : rows) {
            String date = Store.text(eval, "evalDate");
            String catalog = req.str("catalogCode");
            if ((catalog == null || catalog.equals(Store.text(eval, "catalogCode")))
                    && (req.str("evalDate") == null || req.str("evalDate").startsWith(date))
                    && (req.str("grade") == null || req.str("grade").equals(Store.text(eval, "grade")))
                    && (start == null || start.length() < 10 || date.compareTo(start.substring(0, 10)) >= 0)
                    && (end == null || end.length() < 10 || date.compareTo(end.substring(0, 10)) <= 0)) {
                found.add(eval);
            }
        }
        return found;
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

    /** The saved teacher evaluations (eval-teacher/saveUserEvalTeacherInfo) made within startDate..endDate. */
    private static List<JsonObject> teacherEvals(Store store, Req req) {
        List<JsonObject> found = new ArrayList<>();
        String start = req.str("startDate", "");
        String end = req.str("endDate", "");
        for (JsonObject record : store.table("teacherEvals")) {
            String date = Store.text(record, "createTime").substring(0, 10);
            if ((start.length() < 10 || date.compareTo(start.substring(0, 10)) >= 0)
                    && (end.length() < 10 || date.compareTo(end.substring(0, 10)) <= 0)) {
                found.add(record);
            }
        }
        return found;
    }

    /**
     * The row of the item's code (the first field) in rows, made from the item's fields with
     * evalNum 0 when new, its evalNum raised by one.
     */
    private static JsonObject count(Map<String, JsonObject> rows, JsonObject item, String... fields) {
        JsonObject row = rows.get(Store.text(item, fields[0]));
        if (row == null) {
            row = new JsonObject();
            for (String field : fields) {
                row.add(field, item.get(field));
            }
            row.addProperty("evalNum", 0);
            rows.put(Store.text(item, fields[0]), row);
        }
        row.addProperty("evalNum", row.get("evalNum").getAsInt() + 1);
        return row;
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
