// Part of the stand-in backend (see StandInServer): the paths of the home screens: classes by
// teacher, banners, user info, password, logout, app versions, and the Qiniu-style upload.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // query userId, userType: the teacher's classes, grouped by grade (GradeBean)
        server.route("teacher/getClassListByTeacher", req -> {
            JsonObject teacher = store.userById(req.str("userId", Store.text(req.user(), "userId")));
            List<String> codes = new ArrayList<>();
            if (teacher != null && teacher.has("classes")) {
                for (JsonElement teaching : teacher.getAsJsonArray("classes")) {
                    codes.add(Store.text(teaching.getAsJsonObject(), "classCode"));
                }
            }
            return ok(grades(store, codes));
        });

        // every class of the caller's school, grouped by grade
        server.route("teacher/getAllClassListByTeacher", req -> {
            req.user();
            List<String> codes = new ArrayList<>();
            for (JsonObject c : new ArrayList<>(store.classes)) {
                codes.add(Store.text(c, "classCode"));
            }
            return ok(grades(store, codes));
        });

        // query userType: the apps of that role marked as the user's own (AppProjectBean)
        server.route("user/getMyProjectList", req -> {
            req.user();
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject app : apps(store, req.str("userType"))) {
                if (app.has("mine") && app.get("mine").getAsBoolean()) {
                    mine.add(app);
                }
            }
            return ok(array(mine));
        });

        // query userType: the apps of that role by group (AppGroupBean: classifyDesc, appList)
        server.route("user/getSchoolProjectList", req -> {
            req.user();
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject app : apps(store, req.str("userType"))) {
                String classify = Store.text(app, "classifyDesc");
                JsonObject group = groups.get(classify);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("classifyDesc", classify);
                    group.add("appList", new JsonArray());
                    groups.put(classify, group);
                }
                group.getAsJsonArray("appList").add(app);
            }
            return ok(array(new ArrayList<>(groups.values())));
        });

        // query pageNum, pageSize, userType: the analysis reports of that role (AnalysisReportBean),
        // each with the address of its page on this server
        server.route("user/getAnalysisReportList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject report : store.table("analysisReports")) {
                    if (report.getAsJsonArray("userTypes").toString().contains("\"" + req.str("userType") + "\"")) {
                        JsonObject bean = new JsonObject();
                        bean.add("reportName", report.get("reportName"));
                        bean.addProperty("reportUrl", server.baseUrl() + Store.text(report, "reportPath"));
                        found.add(bean);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // the banners of the modules (ModuleBannerModel: moduleCode, bannerUrl)
        server.route("school/getModuleBannerList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("moduleBanners")));
            }
        });

        // form id, userLogo, userSex, idno, mobile: saved on the user with that id
        server.route("user/updateUserInfo", req -> {
            req.user();
            JsonObject user = userByNumber(store, req.str("id"));
            if (user == null) {
                throw new Req.Fail(50001, "未查询到用户");
            }
            synchronized (store) {
                for (String field : new String[]{"userLogo", "userSex", "idno", "mobile"}) {
                    if (req.str(field) != null) {
                        user.addProperty(field, req.str(field));
                    }
                }
            }
            return ok();
        });

        // form id, userCode, oldPwd, newPwd (MD5 hex)
        server.route("user/updatePwd", req -> {
            JsonObject caller = req.user();
            JsonObject user = userByNumber(store, req.str("id"));
            if (user == null || user != caller) {
                throw new Req.Fail(50001, "未查询到用户");
            }
            String newPwd = req.required("newPwd", "新密码不能为空");
            synchronized (store) {
                if (!String.valueOf(req.str("oldPwd")).equalsIgnoreCase(Store.text(user, "userPwd"))) {
                    throw new Req.Fail(500, "旧密码错误");
                }
                user.addProperty("userPwd", newPwd.toLowerCase());
            }
            return ok();
        });

        // the caller's tokens stop being valid
        server.route("oauth/logout", req -> {
            JsonObject user = req.user();
            store.revokeTokens(Store.text(user, "userId"));
            return ok();
        });

        // query appCode: the released versions of that app (UpdateBean)
        server.route("app/getAppVersionListByCode", req -> {
            synchronized (store) {
                return ok(array(Store.where(store.table("appVersions"), "appCode", req.str("appCode"))));
            }
        });
    }

    /** The stored apps that the role may use. */
    private static List<JsonObject> apps(Store store, String userType) {
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject app : store.table("appProjects")) {
                if (app.has("userTypes") && app.getAsJsonArray("userTypes").toString().contains("\"" + userType + "\"")) {
                    found.add(app);
                }
            }
        }
        return found;
    }

    /** The user whose numeric id (UserBean.id) is given. */
    private static JsonObject userByNumber(Store store, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject user : new ArrayList<>(store.users)) {
            if (user.has("id") && id.equals(user.get("id").getAsString())) {
                return user;
            }
        }
        return null;
    }

    /** The given classes as GradeBean reads them: {grade, gradeName, classList}, by grade. */
    private static JsonArray grades(Store store, List<String> classCodes) {
        Map<Integer, JsonObject> byGrade = new LinkedHashMap<>();
        for (String code : classCodes) {
            JsonObject bean = store.classBean(code);
            int grade = bean.has("grade") ? bean.get("grade").getAsInt() : 0;
            JsonObject gradeBean = byGrade.get(grade);
            if (gradeBean == null) {
                gradeBean = new JsonObject();
                gradeBean.addProperty("grade", grade);
                gradeBean.addProperty("gradeName", Store.text(bean, "gradeName"));
                gradeBean.add("classList", new JsonArray());
                byGrade.put(grade, gradeBean);
            }
            gradeBean.getAsJsonArray("classList").add(bean);
        }
        return array(new ArrayList<>(byGrade.values()));
    }
}
