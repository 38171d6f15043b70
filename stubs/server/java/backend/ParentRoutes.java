// Part of the stand-in backend (see StandInServer): the paths of the parent screens (children
// bound to a parent, courses and the tasks set on them).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.StandInServer.ok;

final class ParentRoutes {

    private ParentRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // form nullStr: the grades of the school, each with its classes
        server.route("school/getGradeList", req -> {
            req.user();
            return ok(grades(store, classCodes(store)));
        });

        // query parentId: the children bound to the parent, as UserBean with their class
        server.route("parent/getBandingAccountList", req -> {
            req.user();
            JsonObject parent = parent(store, req.str("parentId"));
            JsonArray children = new JsonArray();
            synchronized (store) {
                for (JsonElement id : childIds(parent)) {
                    JsonObject child = store.userById(id.getAsString());
                    if (child != null) {
                        JsonObject bean = store.userJson(child);
                        JsonObject cls = store.classBean(Store.text(child, "classCode"));
                        bean.add("gradeName", cls.get("gradeName"));
                        bean.add("className", cls.get("className"));
                        bean.addProperty("classCode", Store.text(child, "classCode"));
                        bean.addProperty("isMarked", id.getAsString().equals(Store.text(parent, "markedChild")) ? 1 : 0);
                        children.add(bean);
                    }
                }
            }
            return ok(children);
        });

        // JSON parentId, relation, userCode, userPwd (MD5 hex): binds the student with that account
        server.route("parent/saveParentBandingAccount", req -> {
            req.user();
            JsonObject parent = parent(store, req.str("parentId"));
            String code = req.required("userCode", "请输入孩子帐号");
            String pwd = req.required("userPwd", "请输入孩子密码");
            req.required("relation", "请选择与孩子的关系");
            synchronized (store) {
                JsonObject child = store.userByAccount(code);
                if (child == null || !"student".equals(Store.text(child, "userType"))
                        || !pwd.equalsIgnoreCase(Store.text(child, "userPwd"))) {
                    throw new Req.Fail(500, "孩子帐号或密码错误");
                }
                String childId = Store.text(child, "userId");
                JsonArray ids = childIds(parent);
                for (JsonElement id : ids) {
                    if (id.getAsString().equals(childId)) {
                        throw new Req.Fail(500, "该孩子已绑定");
                    }
                }
                ids.add(childId);
                parent.add("children", ids);
                if (Store.text(parent, "markedChild") == null) {
                    parent.addProperty("markedChild", childId);
                }
            }
            return ok();
        });

        // JSON parentId, studentId
        server.route("parent/unbindingAccount", req -> {
            req.user();
            JsonObject parent = parent(store, req.str("parentId"));
            String studentId = req.required("studentId", "请选择孩子解绑");
            synchronized (store) {
                JsonArray ids = childIds(parent);
                JsonArray kept = new JsonArray();
                for (JsonElement id : ids) {
                    if (!id.getAsString().equals(studentId)) {
                        kept.add(id);
                    }
                }
                if (kept.size() == ids.size()) {
                    throw new Req.Fail(500, "未绑定该孩子");
                }
                parent.add("children", kept);
                if (studentId.equals(Store.text(parent, "markedChild"))) {
                    parent.remove("markedChild");
                    if (kept.size() > 0) {
                        parent.addProperty("markedChild", kept.get(0).getAsString());
                    }
                }
            }
            return ok();
        });

        // JSON parentId, studentId: the child the parent's screens are for
        server.route("parent/changeAccount", req -> {
            req.user();
            JsonObject parent = parent(store, req.str("parentId"));
            String studentId = req.required("studentId", "请选择孩子");
            synchronized (store) {
                for (JsonElement id : childIds(parent)) {
                    if (id.getAsString().equals(studentId)) {
                        parent.addProperty("markedChild", studentId);
                        return ok();
                    }
                }
            }
            throw new Req.Fail(500, "未绑定该孩子");
        });

        // JSON pageNum, pageSize: the courses (seed parCourses), newest first
        server.route("parent/course/getCourseNormalInfoPage", req -> {
            req.user();
            List<JsonObject> all;
            synchronized (store) {
                all = new ArrayList<>(store.table("parCourses"));
            }
            List<JsonObject> shown = new ArrayList<>();
            for (int i = all.size() - 1; i >= 0; i--) {
                JsonObject course = all.get(i).deepCopy();
                course.remove("exerciseInfoList");
                shown.add(course);
            }
            return StandInServer.page(shown, req);
        });

        // JSON courseCode, userType: one course with its exercises
        server.route("parent/course/getCourseNormalInfo", req -> {
            req.user();
            synchronized (store) {
                JsonObject course = Store.first(store.table("parCourses"), "courseCode", req.str("courseCode"));
                if (course == null) {
                    throw new Req.Fail(500, "课程不存在");
                }
                return ok(course);
            }
        });

        // JSON taskTitle, courseCode, startDate, endDate, target (class/grade), taskClassMapList
        server.route("parent/course/saveOrUpdateCourseTaskInfo", req -> {
            JsonObject user = req.user();
            String title = req.required("taskTitle", "请输入标题");
            String start = req.required("startDate", "请选择活动开始时间");
            String end = req.required("endDate", "请选择活动结束时间");
            if (req.body == null || !req.body.has("taskClassMapList") || req.body.getAsJsonArray("taskClassMapList").size() == 0) {
                throw new Req.Fail(500, "请选择发布对象");
            }
            synchronized (store) {
                JsonObject course = Store.first(store.table("parCourses"), "courseCode", req.str("courseCode"));
                if (course == null) {
                    throw new Req.Fail(500, "课程不存在");
                }
                JsonObject task = new JsonObject();
                String code = store.newId("T");
                task.addProperty("id", Integer.parseInt(code.substring(1)));
                task.addProperty("taskCode", code);
                task.addProperty("taskTitle", title);
                task.addProperty("courseCode", Store.text(course, "courseCode"));
                task.addProperty("courseName", Store.text(course, "courseName"));
                task.addProperty("courseFace", Store.text(course, "courseFace"));
                task.addProperty("startDate", start);
                task.addProperty("endDate", end);
                task.addProperty("target", req.str("target", "class"));
                task.add("taskClassMapList", req.body.getAsJsonArray("taskClassMapList"));
                task.addProperty("creator", Store.text(user, "userId"));
                task.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                store.table("parCourseTasks").add(task);
            }
            return ok();
        });

        // JSON pageNum, pageSize, userType, taskStatus (optional): a teacher's own tasks, or the
        // tasks set for the class of the parent's (or student's) current child
        server.route("parent/course/getCourseTaskInfoPage", req -> {
            JsonObject user = req.user();
            String status = req.str("taskStatus");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                String student = studentOf(user);
                List<JsonObject> tasks = store.table("parCourseTasks");
                for (int i = tasks.size() - 1; i >= 0; i--) {
                    JsonObject task = tasks.get(i);
                    boolean mine = "teacher".equals(Store.text(user, "userType"))
                            ? Store.text(user, "userId").equals(Store.text(task, "creator"))
                            : student != null && students(store, task).contains(student);
                    if (mine) {
                        JsonObject row = summary(store, task, student);
                        if (status == null || status.equals(Store.text(row, "taskStatus"))) {
                            found.add(row);
                        }
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON courseCode, taskCode: the task with the classes it was set for
        server.route("parent/course/getCourseTaskInfo", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                return ok(summary(store, task(store, req.str("taskCode")), studentOf(user)));
            }
        });

        // JSON courseCode, taskCode, classCode: who of the class has finished the task
        server.route("parent/course/getCourseTaskUserMapList", req -> {
            req.user();
            String classCode = req.str("classCode");
            synchronized (store) {
                JsonObject task = task(store, req.str("taskCode"));
                JsonObject row = summary(store, task, null);
                JsonArray finished = new JsonArray();
                JsonArray notFinished = new JsonArray();
                for (String id : students(store, task)) {
                    JsonObject student = store.userById(id);
                    if (classCode == null || classCode.equals(Store.text(student, "classCode"))) {
                        (done(store, task, id) ? finished : notFinished).add(store.userJson(student));
                    }
                }
                row.add("finishedUserList", finished);
                row.add("notFinishedUserList", notFinished);
                return ok(row);
            }
        });

        // JSON courseCode, taskCode: the caller's child has done the task
        server.route("parent/course/saveCourseExerciseUserMap", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject task = task(store, req.str("taskCode"));
                String student = studentOf(user);
                if (student == null || !students(store, task).contains(student)) {
                    throw new Req.Fail(500, "该任务不属于当前孩子");
                }
                if (!done(store, task, student)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("taskCode", Store.text(task, "taskCode"));
                    row.addProperty("userId", student);
                    store.table("parCourseTaskDone").add(row);
                }
            }
            return ok();
        });

        // query classCode, classType: the class with its icon, nickname and slogan
        server.route("school/getClassInfo", req -> {
            req.user();
            synchronized (store) {
                if (store.classByCode(req.str("classCode")) == null) {
                    throw new Req.Fail(50001, "未获取到班级信息");
                }
                return ok(store.classBean(req.str("classCode")));
            }
        });

        // query classCode, classType: the teachers who teach the class
        server.route("teacher/getTeacherListByClassCode", req -> {
            req.user();
            String classCode = req.str("classCode");
            JsonArray teachers = new JsonArray();
            synchronized (store) {
                for (JsonObject teacher : Store.where(store.users, "userType", "teacher")) {
                    JsonArray classes = teacher.has("classes") ? teacher.getAsJsonArray("classes") : new JsonArray();
                    for (JsonElement teaching : classes) {
                        if (classCode != null && classCode.equals(Store.text(teaching.getAsJsonObject(), "classCode"))) {
                            teachers.add(store.userJson(teacher));
                            break;
                        }
                    }
                }
            }
            return ok(teachers);
        });

        // form id (classId), classIcon, classSlogan, otherName: saved on the class
        server.route("school/updateClassInfo", req -> {
            req.user();
            synchronized (store) {
                JsonObject cls = Store.first(store.classes, "classId", req.str("id"));
                if (cls == null) {
                    throw new Req.Fail(50001, "未获取到班级信息");
                }
                for (String field : new String[]{"classIcon", "classSlogan", "otherName"}) {
                    if (req.str(field) != null) {
                        cls.addProperty(field, req.str(field));
                    }
                }
            }
            return ok();
        });

        // JSON menuCode: the classes of the caller's school, in grade order
        server.route("eval-school/getEvalGradeDisciplineList", req -> {
            JsonObject user = req.user();
            JsonArray classes = new JsonArray();
            for (JsonElement grade : grades(store, classCodes(store))) {
                for (JsonElement c : grade.getAsJsonObject().getAsJsonArray("classList")) {
                    // a class the caller teaches carries the subject taught there
                    JsonObject teaching = Store.teaching(user, Store.text(c.getAsJsonObject(), "classCode"));
                    if (teaching != null) {
                        c.getAsJsonObject().add("disciplineCode", teaching.get("disciplineCode"));
                        c.getAsJsonObject().add("disciplineName", teaching.get("disciplineName"));
                    }
                    classes.add(c);
                }
            }
            return ok(classes);
        });
    }

    /** The codes of every class of the school. */
    private static List<String> classCodes(Store store) {
        List<String> codes = new ArrayList<>();
        for (JsonObject cls : new ArrayList<>(store.classes)) {
            codes.add(Store.text(cls, "classCode"));
        }
        return codes;
    }

    /** GradeBeans (grade, gradeName, classList) of the given classes, in grade order. */
    private static JsonArray grades(Store store, List<String> classCodes) {
        JsonArray grades = new JsonArray();
        for (String code : classCodes) {
            JsonObject cls = store.classBean(code);
            JsonObject grade = null;
            for (JsonElement g : grades) {
                if (Store.text(g.getAsJsonObject(), "grade").equals(Store.text(cls, "grade"))) {
                    grade = g.getAsJsonObject();
                }
            }
            if (grade == null) {
                grade = new JsonObject();
                grade.add("grade", cls.get("grade"));
                grade.add("gradeName", cls.get("gradeName"));
                grade.add("classList", new JsonArray());
                grades.add(grade);
            }
            grade.getAsJsonArray("classList").add(cls);
        }
        return grades;
    }

    private static JsonObject parent(Store store, String parentId) throws Req.Fail {
        JsonObject parent = store.userById(parentId);
        if (parent == null || !"parent".equals(Store.text(parent, "userType"))) {
            throw new Req.Fail(500, "家长不存在");
        }
        return parent;
    }

    private static JsonArray childIds(JsonObject parent) {
        return parent.has("children") ? parent.getAsJsonArray("children").deepCopy() : new JsonArray();
    }

    /** The student a parent's (current child) or a student's task list is for; null for teachers. */
    private static String studentOf(JsonObject user) {
        String type = Store.text(user, "userType");
        if ("student".equals(type)) {
            return Store.text(user, "userId");
        }
        return "parent".equals(type) ? Store.text(user, "markedChild") : null;
    }

    private static JsonObject task(Store store, String taskCode) throws Req.Fail {
        JsonObject task = Store.first(store.table("parCourseTasks"), "taskCode", taskCode);
        if (task == null) {
            throw new Req.Fail(500, "任务不存在");
        }
        return task;
    }

    /** The students of the classes (or grades) the task was set for. */
    private static List<String> students(Store store, JsonObject task) {
        List<String> ids = new ArrayList<>();
        for (JsonObject student : Store.where(store.users, "userType", "student")) {
            JsonObject cls = store.classBean(Store.text(student, "classCode"));
            for (JsonElement element : task.getAsJsonArray("taskClassMapList")) {
                JsonObject target = element.getAsJsonObject();
                boolean match = target.has("classCode")
                        ? Store.text(target, "classCode").equals(Store.text(student, "classCode"))
                        : Store.text(target, "grade").equals(Store.text(cls, "grade"));
                if (match && !ids.contains(Store.text(student, "userId"))) {
                    ids.add(Store.text(student, "userId"));
                }
            }
        }
        return ids;
    }

    private static boolean done(Store store, JsonObject task, String studentId) {
        for (JsonObject row : Store.where(store.table("parCourseTaskDone"), "taskCode", Store.text(task, "taskCode"))) {
            if (studentId.equals(Store.text(row, "userId"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The task as ParTaskModel reads it, with counts and its status: -1 not started, 0 under way,
     * 2 past its end date, and for a child who has done it 1.
     */
    private static JsonObject summary(Store store, JsonObject task, String student) {
        JsonObject row = task.deepCopy();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int status = today.compareTo(Store.text(task, "startDate")) < 0 ? -1
                : today.compareTo(Store.text(task, "endDate")) > 0 ? 2 : 0;
        if (student != null && done(store, task, student)) {
            status = 1;
        }
        row.addProperty("taskStatus", status);
        List<String> all = students(store, task);
        int finished = 0;
        for (String id : all) {
            finished += done(store, task, id) ? 1 : 0;
        }
        row.addProperty("totalNum", all.size());
        row.addProperty("finishedNum", finished);
        return row;
    }
}
