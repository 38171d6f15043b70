// Part of the stand-in backend (see StandInServer): the paths of the course screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

/**
 * Courses (seed "courses": expansion classes with teacherIds and studentIds), their lessons
 * ("courseLessons"), sign-ins ("courseSigns"), homework ("courseHomework") and the rank lists
 * the evaluation dialogs offer (seed "courseRanks", by evalClassify).
 */
final class CourseRoutes {

    private CourseRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // the current school year and term: the newest seeded course year
        server.route("health/getCurrentSemester", req -> {
            JsonObject semester = new JsonObject();
            semester.addProperty("schoolYear", years(store).get(0));
            semester.addProperty("schoolTerm", 1);
            semester.addProperty("schoolTermName", "上学期");
            return ok(semester);
        });

        // the school years that have courses, newest first
        server.route("health/listSemester", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (int year : years(store)) {
                JsonObject item = new JsonObject();
                item.addProperty("schoolYear", year);
                list.add(item);
            }
            return ok(array(list));
        });

        // JSON schoolYear, schoolTerm, teacherId or studentId, pageNum, pageSize
        server.route("dis-eval/getClassExpansion", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject course : store.table("courses")) {
                    if (req.integer("schoolYear", 0) == course.get("schoolYear").getAsInt()
                            && req.integer("schoolTerm", 0) == course.get("schoolTerm").getAsInt()
                            && (has(course, "teacherIds", req.str("teacherId")) || has(course, "studentIds", req.str("studentId")))) {
                        found.add(courseJson(store, course));
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON classCode: the course ends
        server.route("dis-eval/updateExpansionClassGraduated", req -> {
            req.user();
            JsonObject course = course(store, req.str("classCode"));
            synchronized (store) {
                course.addProperty("isGraduated", 1);
            }
            return ok();
        });

        // query classCode: the lessons of a course, oldest first
        server.route("dis-eval/getUserTeacherTaskLessonList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(Store.where(store.table("courseLessons"), "classCode", req.str("classCode"))));
            }
        });

        // JSON classCode, lessonName, lessonDate, lessonTime
        server.route("dis-eval/saveUserTeacherTaskLesson", req -> {
            JsonObject user = req.user();
            JsonObject course = course(store, req.str("classCode"));
            String name = req.required("lessonName", "课时名称不能为空");
            synchronized (store) {
                JsonObject lesson = new JsonObject();
                String code = store.newId("L");
                lesson.addProperty("id", Integer.parseInt(code.substring(1)));
                lesson.addProperty("lessonCode", code);
                lesson.addProperty("lessonName", name);
                lesson.addProperty("lessonDate", req.str("lessonDate"));
                lesson.addProperty("lessonTime", req.str("lessonTime"));
                lesson.addProperty("classCode", Store.text(course, "classCode"));
                lesson.addProperty("className", Store.text(course, "className"));
                lesson.addProperty("disciplineCode", Store.text(course, "disciplineCode"));
                lesson.addProperty("disciplineName", Store.text(course, "disciplineName"));
                lesson.addProperty("teacherId", Store.text(user, "userId"));
                lesson.addProperty("isSurvey", 0);
                store.table("courseLessons").add(lesson);
            }
            return ok();
        });

        // JSON id
        server.route("dis-eval/deleteUserTeacherTaskLesson", req -> {
            req.user();
            synchronized (store) {
                JsonObject lesson = Store.first(store.table("courseLessons"), "id", req.str("id"));
                if (lesson == null) {
                    throw new Req.Fail(500, "课时不存在");
                }
                store.table("courseLessons").remove(lesson);
            }
            return ok();
        });

        // JSON classCode, lessonCode: the course's students, isMarked their sign status (0 signed)
        server.route("dis-eval/getStudentDisciplineSignList", req -> {
            req.user();
            JsonObject course = course(store, req.str("classCode"));
            String lessonCode = req.str("lessonCode");
            List<JsonObject> list = new ArrayList<>();
            synchronized (store) {
                for (JsonElement id : course.getAsJsonArray("studentIds")) {
                    JsonObject student = store.userJson(store.userById(id.getAsString()));
                    JsonObject sign = sign(store, lessonCode, id.getAsString());
                    student.addProperty("isMarked", sign == null ? 0 : sign.get("signStatus").getAsInt());
                    list.add(student);
                }
            }
            return ok(array(list));
        });

        // JSON classCode, lessonCode, disciplineCode, studentIds [{studentId, signStatus}]
        server.route("dis-eval/saveOrUpdateStudentDisciplineSign", req -> {
            req.user();
            String lessonCode = req.required("lessonCode", "课时不能为空");
            synchronized (store) {
                for (JsonElement element : req.body.getAsJsonArray("studentIds")) {
                    JsonObject item = element.getAsJsonObject();
                    String studentId = Store.text(item, "studentId");
                    JsonObject sign = sign(store, lessonCode, studentId);
                    if (sign == null) {
                        sign = new JsonObject();
                        sign.addProperty("classCode", req.str("classCode"));
                        sign.addProperty("lessonCode", lessonCode);
                        sign.addProperty("studentId", studentId);
                        store.table("courseSigns").add(sign);
                    }
                    sign.addProperty("signStatus", item.get("signStatus").getAsInt());
                }
            }
            return ok();
        });

        // query evalClassify (hmwk, opus, achievement): one honour whose rankList is offered
        server.route("dis-eval/getClassExpansionRankList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(Store.where(store.table("courseRanks"), "evalClassify", req.str("evalClassify"))));
            }
        });

        // JSON classCode, lessonCode: the homework handed in for a lesson
        server.route("dis-eval/getStudentDisciplineHomeworkList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(Store.where(Store.where(store.table("courseHomework"), "classCode", req.str("classCode")),
                        "lessonCode", req.str("lessonCode"))));
            }
        });

        // JSON studentId, lessonCode, classCode, disciplineCode, attachUrl (JSON list of files)
        server.route("dis-eval/saveStudentDisciplineHomework", req -> {
            req.user();
            JsonObject student = store.userById(req.required("studentId", "请选择学生"));
            String lessonCode = req.required("lessonCode", "课时不能为空");
            synchronized (store) {
                JsonObject work = new JsonObject();
                String code = store.newId("H");
                work.addProperty("id", Integer.parseInt(code.substring(1)));
                work.addProperty("homeworkCode", code);
                work.addProperty("classCode", req.str("classCode"));
                work.addProperty("lessonCode", lessonCode);
                work.addProperty("disciplineCode", req.str("disciplineCode"));
                work.addProperty("studentId", Store.text(student, "userId"));
                work.addProperty("studentName", Store.text(student, "userName"));
                work.addProperty("attachUrl", req.str("attachUrl"));
                work.addProperty("createTime", now());
                work.addProperty("isExcellent", 0);
                work.addProperty("isShow", 1);
                store.table("courseHomework").add(work);
            }
            return ok();
        });

        // JSON id, ranking, score: the teacher's evaluation of a homework
        server.route("dis-eval/updateStudentHomework", req -> {
            req.user();
            synchronized (store) {
                JsonObject work = homework(store, "id", req.str("id"));
                work.addProperty("ranking", req.required("ranking", "请选择评价项"));
                work.addProperty("score", req.integer("score", 0));
            }
            return ok();
        });

        // JSON homeworkCode: the homework becomes an excellent work of the course
        server.route("dis-eval/saveStudentDisciplineExcellent", req -> {
            req.user();
            synchronized (store) {
                homework(store, "homeworkCode", req.str("homeworkCode")).addProperty("isExcellent", 1);
            }
            return ok();
        });

        // JSON studentId, classCode: the student's sign-ins, homework, the ranking of the last of
        // their excellent works, and their homework by score (star1..star5)
        server.route("dis-eval/getStudentDetailReport", req -> {
            req.user();
            String studentId = req.str("studentId");
            JsonObject course = course(store, req.str("classCode"));
            JsonObject report = new JsonObject();
            synchronized (store) {
                String classCode = Store.text(course, "classCode");
                List<JsonObject> signs = Store.where(Store.where(store.table("courseSigns"), "classCode", classCode), "studentId", studentId);
                JsonObject sign = new JsonObject();
                sign.addProperty("qdNum", Store.where(signs, "signStatus", "0").size());
                sign.addProperty("cdNum", Store.where(signs, "signStatus", "1").size());
                sign.addProperty("qqNum", Store.where(signs, "signStatus", "2").size());
                report.add("sign", sign);
                List<JsonObject> works = Store.where(Store.where(store.table("courseHomework"), "classCode", classCode), "studentId", studentId);
                int lessons = Store.where(store.table("courseLessons"), "classCode", classCode).size();
                int submitted = lessonsWith(works);
                JsonObject hmwk = new JsonObject();
                hmwk.addProperty("submitNum", submitted);
                hmwk.addProperty("noSubmitNum", lessons - submitted);
                report.add("hmwk", hmwk);
                JsonObject excellent = new JsonObject();
                String rank = "无";
                for (JsonObject work : Store.where(works, "isExcellent", "1")) {
                    rank = Store.text(work, "ranking") == null ? rank : Store.text(work, "ranking");
                }
                excellent.addProperty("rank", rank);
                report.add("excellent", excellent);
                JsonObject discipline = new JsonObject();
                for (int star = 1; star <= 5; star++) {
                    discipline.addProperty("star" + star, Store.where(works, "score", String.valueOf(star)).size());
                }
                report.add("discipline", discipline);
            }
            return ok(report);
        });

        // JSON studentId, classCode: per kind (签到, 作业) the student's count, its share of the
        // lessons in percent, and the course's average share
        server.route("dis-eval/getStudentReport", req -> {
            req.user();
            String studentId = req.str("studentId");
            JsonObject course = course(store, req.str("classCode"));
            List<JsonObject> list = new ArrayList<>();
            synchronized (store) {
                String classCode = Store.text(course, "classCode");
                int lessons = Math.max(1, Store.where(store.table("courseLessons"), "classCode", classCode).size());
                JsonArray students = course.getAsJsonArray("studentIds");
                String[][] kinds = {{"签到", "courseSigns"}, {"作业", "courseHomework"}};
                for (String[] kind : kinds) {
                    List<JsonObject> rows = Store.where(store.table(kind[1]), "classCode", classCode);
                    if ("courseSigns".equals(kind[1])) {
                        rows = Store.where(rows, "signStatus", "0");
                    }
                    int mine = 0;
                    int all = 0;
                    for (JsonElement id : students) {
                        int count = lessonsWith(Store.where(rows, "studentId", id.getAsString()));
                        all += count;
                        mine = id.getAsString().equals(studentId) ? count : mine;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("classify", kind[0]);
                    item.addProperty("myScore", mine);
                    item.addProperty("m100Score", 100.0 * mine / lessons);
                    item.addProperty("c100Score", 100.0 * all / lessons / Math.max(1, students.size()));
                    list.add(item);
                }
            }
            return ok(array(list));
        });

        // query pageNum, pageSize: the course activity names, oldest first
        server.route("core/dic/getLessonActiveList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("lessonActives")));
            }
        });

        // form activeName
        server.route("core/dic/saveLessonActive", req -> {
            req.user();
            String name = req.required("activeName", "活动名称不能为空");
            synchronized (store) {
                if (Store.first(store.table("lessonActives"), "dicName", name) != null) {
                    throw new Req.Fail(500, "该活动已存在");
                }
                JsonObject active = new JsonObject();
                active.addProperty("dicCode", store.newId("A"));
                active.addProperty("dicName", name);
                store.table("lessonActives").add(active);
            }
            return ok();
        });

        // form dicCode
        server.route("core/dic/deleteLessonActive", req -> {
            req.user();
            synchronized (store) {
                JsonObject active = Store.first(store.table("lessonActives"), "dicCode", req.str("dicCode"));
                if (active == null) {
                    throw new Req.Fail(500, "活动不存在");
                }
                store.table("lessonActives").remove(active);
            }
            return ok();
        });

        // JSON classCode or lessonActiveName: the excellent works of a course, or those entered in
        // an activity
        server.route("dis-eval/getStudentDisciplineExcellentList", req -> {
            req.user();
            synchronized (store) {
                List<JsonObject> works = Store.where(store.table("courseHomework"), "isExcellent", "1");
                if (req.str("classCode") != null) {
                    works = Store.where(works, "classCode", req.str("classCode"));
                }
                if (req.str("lessonActiveName") != null) {
                    works = Store.where(works, "awardTitle", req.str("lessonActiveName"));
                }
                return ok(array(works));
            }
        });

        // JSON id, ranking, score: the teacher's evaluation of an excellent work
        server.route("dis-eval/updateStudentExcellent", req -> {
            req.user();
            synchronized (store) {
                JsonObject work = homework(store, "id", req.str("id"));
                work.addProperty("ranking", req.required("ranking", "请选择评价项"));
                work.addProperty("score", req.integer("score", 0));
            }
            return ok();
        });

        // JSON id, awardRank, awardTitle (an activity name), isAward, awardUrl: the work is entered
        // in the activity
        server.route("dis-eval/updateStudentExcellentAward", req -> {
            req.user();
            String title = req.required("awardTitle", "请选择活动");
            synchronized (store) {
                JsonObject work = homework(store, "id", req.str("id"));
                work.addProperty("awardRank", req.required("awardRank", "请选择评价项"));
                work.addProperty("awardTitle", title);
                work.addProperty("isAward", req.integer("isAward", 1));
                work.addProperty("awardUrl", req.str("awardUrl"));
            }
            return ok();
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<Integer> years(Store store) {
        List<Integer> years = new ArrayList<>();
        synchronized (store) {
            for (JsonObject course : store.table("courses")) {
                int year = course.get("schoolYear").getAsInt();
                if (!years.contains(year)) {
                    years.add(year);
                }
            }
        }
        years.sort((a, b) -> b - a);
        return years;
    }

    /** A course as CourseBean reads it: its teachers in expansionTeacherList. */
    private static JsonObject courseJson(Store store, JsonObject course) {
        JsonObject bean = course.deepCopy();
        JsonArray teachers = new JsonArray();
        for (JsonElement id : course.getAsJsonArray("teacherIds")) {
            JsonObject user = store.userById(id.getAsString());
            JsonObject teacher = new JsonObject();
            teacher.addProperty("userId", id.getAsString());
            teacher.addProperty("teacherName", Store.text(user, "userName"));
            teacher.addProperty("teacherLogo", Store.text(user, "userLogo"));
            teacher.addProperty("teachingRole", 1);
            teachers.add(teacher);
        }
        bean.add("expansionTeacherList", teachers);
        return bean;
    }

    private static boolean has(JsonObject row, String field, String value) {
        JsonArray values = row.getAsJsonArray(field);
        for (JsonElement element : values == null ? new JsonArray() : values) {
            if (element.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject course(Store store, String classCode) throws Req.Fail {
        synchronized (store) {
            JsonObject course = Store.first(store.table("courses"), "classCode", classCode);
            if (course == null) {
                throw new Req.Fail(500, "课程不存在");
            }
            return course;
        }
    }

    /** The students of the course with that code as UserBeans (none when it is no course); for student/getStudentInfoList. */
    static List<JsonObject> students(Store store, String classCode) {
        List<JsonObject> students = new ArrayList<>();
        synchronized (store) {
            JsonObject course = Store.first(store.table("courses"), "classCode", classCode);
            for (JsonElement id : course == null ? new JsonArray() : course.getAsJsonArray("studentIds")) {
                students.add(store.userJson(store.userById(id.getAsString())));
            }
        }
        return students;
    }

    /** How many lessons the rows name. */
    private static int lessonsWith(List<JsonObject> rows) {
        List<String> lessons = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!lessons.contains(Store.text(row, "lessonCode"))) {
                lessons.add(Store.text(row, "lessonCode"));
            }
        }
        return lessons.size();
    }

    private static JsonObject homework(Store store, String field, String value) throws Req.Fail {
        JsonObject work = Store.first(store.table("courseHomework"), field, value);
        if (work == null) {
            throw new Req.Fail(500, "作业不存在");
        }
        return work;
    }

    private static JsonObject sign(Store store, String lessonCode, String studentId) {
        return Store.first(Store.where(store.table("courseSigns"), "lessonCode", lessonCode), "studentId", studentId);
    }
}
