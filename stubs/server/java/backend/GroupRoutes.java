// Part of the stand-in backend (see StandInServer): the paths of a class's student groups: the
// grouping schemes (plans) of a class, the one each teacher uses, their groups and students.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

/**
 * Schemes ("groupSchemes": planId, schemeCode, title, classCode, userId, creatorName), the scheme
 * each teacher uses for a class ("schemeChoices": userId, classCode, schemeCode) and the groups of
 * a scheme ("schemeGroups": id, groupCode, groupName, schemeCode, userIds).
 */
final class GroupRoutes {

    private GroupRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // form userId, classCode: the class's schemes (EvaGroupPlanBean), isUse on the one the
        // teacher uses; 50001 when the class has none
        server.route("classScheme/getSchemes", req -> {
            String userId = Store.text(req.user(), "userId");
            String classCode = req.required("classCode", "班级编号不能为空");
            JsonArray plans = new JsonArray();
            synchronized (store) {
                JsonObject choice = choice(store, userId, classCode);
                for (JsonObject scheme : Store.where(store.table("groupSchemes"), "classCode", classCode)) {
                    JsonObject plan = scheme.deepCopy();
                    plan.addProperty("isUse", choice != null && plan.get("schemeCode").equals(choice.get("schemeCode")));
                    plans.add(plan);
                }
            }
            if (plans.size() == 0) {
                throw new Req.Fail(50001, "该班级还没有分组方案");
            }
            return ok(plans);
        });

        // form userId, classCode, schemeName: a new scheme of the class, made by the teacher
        server.route("classScheme/saveScheme", req -> {
            JsonObject teacher = req.user();
            String name = req.required("schemeName", "请输入方案名称");
            String classCode = req.required("classCode", "班级编号不能为空");
            synchronized (store) {
                String code = store.newId("GS");
                JsonObject scheme = new JsonObject();
                scheme.addProperty("planId", Integer.parseInt(code.substring(2)));
                scheme.addProperty("schemeCode", code);
                scheme.addProperty("title", name);
                scheme.addProperty("classCode", classCode);
                scheme.addProperty("userId", Store.text(teacher, "userId"));
                scheme.addProperty("creatorName", Store.text(teacher, "userName"));
                store.table("groupSchemes").add(scheme);
            }
            return ok();
        });

        // query userId, id (planId): its creator deletes the scheme with its groups and uses
        server.route("classScheme/delScheme", req -> {
            JsonObject teacher = req.user();
            synchronized (store) {
                JsonObject scheme = ownScheme(store, "planId", req.str("id"), teacher);
                JsonElement code = scheme.get("schemeCode");
                store.table("groupSchemes").remove(scheme);
                store.table("schemeGroups").removeIf(group -> code.equals(group.get("schemeCode")));
                store.table("schemeChoices").removeIf(choice -> code.equals(choice.get("schemeCode")));
            }
            return ok();
        });

        // form userId, classCode, schemeCode: the teacher uses this scheme of the class
        server.route("teacherScheme/choiceScheme", req -> {
            String userId = Store.text(req.user(), "userId");
            String classCode = req.required("classCode", "班级编号不能为空");
            synchronized (store) {
                JsonObject scheme = Store.first(store.table("groupSchemes"), "schemeCode", req.str("schemeCode"));
                if (scheme == null || !classCode.equals(Store.text(scheme, "classCode"))) {
                    throw new Req.Fail(500, "方案不存在");
                }
                JsonObject choice = choice(store, userId, classCode);
                if (choice == null) {
                    choice = new JsonObject();
                    choice.addProperty("userId", userId);
                    choice.addProperty("classCode", classCode);
                    store.table("schemeChoices").add(choice);
                }
                choice.add("schemeCode", scheme.get("schemeCode"));
            }
            return ok();
        });

        // form classCode, disciplineCode, schemeCode: the scheme's groups (EvaClassGroupBean)
        server.route("schemeGroup/getGroups", req -> {
            req.user();
            List<JsonObject> groups = new ArrayList<>();
            synchronized (store) {
                for (JsonObject group : Store.where(store.table("schemeGroups"), "schemeCode", req.str("schemeCode"))) {
                    groups.add(groupJson(store, group));
                }
            }
            return ok(array(groups));
        });

        // form userId, groupName, id (empty for a new group), schemeCode: a group of the teacher's
        // scheme is made, or renamed
        server.route("schemeGroup/saveGroup", req -> {
            JsonObject teacher = req.user();
            String name = req.required("groupName", "请输入小组名称");
            synchronized (store) {
                JsonObject group;
                if (req.str("id") != null) {
                    group = group(store, "id", req.str("id"));
                } else {
                    String code = store.newId("G");
                    group = new JsonObject();
                    group.addProperty("id", Integer.parseInt(code.substring(1)));
                    group.addProperty("groupCode", code);
                    group.add("schemeCode", ownScheme(store, "schemeCode", req.str("schemeCode"), teacher).get("schemeCode"));
                    group.add("userIds", new JsonArray());
                    store.table("schemeGroups").add(group);
                }
                group.addProperty("groupName", name);
                return ok(groupJson(store, group));
            }
        });

        // query userId, id: a group of the teacher's scheme is deleted
        server.route("schemeGroup/delGroup", req -> {
            JsonObject teacher = req.user();
            synchronized (store) {
                JsonObject group = group(store, "id", req.str("id"));
                ownScheme(store, "schemeCode", Store.text(group, "schemeCode"), teacher);
                store.table("schemeGroups").remove(group);
            }
            return ok();
        });

        // form classCode, id (a group): the class's students in no group of that group's scheme
        server.route("studentGroup/getAvailableStudent", req -> {
            req.user();
            List<JsonObject> students = new ArrayList<>();
            synchronized (store) {
                Set<String> grouped = new HashSet<>();
                for (JsonObject group : Store.where(store.table("schemeGroups"), "schemeCode",
                        Store.text(group(store, "id", req.str("id")), "schemeCode"))) {
                    for (JsonElement member : group.getAsJsonArray("userIds")) {
                        grouped.add(member.getAsString());
                    }
                }
                for (JsonObject student : Store.where(Store.where(store.users, "userType", "student"), "classCode", req.str("classCode"))) {
                    if (!grouped.contains(Store.text(student, "userId"))) {
                        students.add(store.userJson(student));
                    }
                }
            }
            return ok(array(students));
        });

        // form teacherId, groupCode, userIds (joined with ","): the students join the group
        server.route("studentGroup/pullStudent", req -> {
            req.user();
            String ids = req.required("userIds", "没有选择学生!");
            synchronized (store) {
                JsonArray members = group(store, "groupCode", req.str("groupCode")).getAsJsonArray("userIds");
                for (String id : ids.split(",")) {
                    if (!members.contains(new JsonPrimitive(id))) {
                        members.add(id);
                    }
                }
            }
            return ok();
        });

        // query groupCode, userIds (joined with ","): the students leave the group
        server.route("studentGroup/delStudent", req -> {
            req.user();
            String ids = req.required("userIds", "没有选择学生!");
            synchronized (store) {
                JsonArray members = group(store, "groupCode", req.str("groupCode")).getAsJsonArray("userIds");
                for (String id : ids.split(",")) {
                    members.remove(new JsonPrimitive(id));
                }
            }
            return ok();
        });
    }

    /** The scheme the teacher uses for the class, or null. */
    private static JsonObject choice(Store store, String userId, String classCode) {
        return Store.first(Store.where(store.table("schemeChoices"), "userId", userId), "classCode", classCode);
    }

    /** The scheme with this field value; only its creator may change it. */
    private static JsonObject ownScheme(Store store, String field, String value, JsonObject teacher) throws Req.Fail {
        JsonObject scheme = Store.first(store.table("groupSchemes"), field, value);
        if (scheme == null) {
            throw new Req.Fail(500, "方案不存在");
        }
        if (!Store.text(scheme, "userId").equals(Store.text(teacher, "userId"))) {
            throw new Req.Fail(500, "只有方案创建人可以修改");
        }
        return scheme;
    }

    private static JsonObject group(Store store, String field, String value) throws Req.Fail {
        JsonObject group = Store.first(store.table("schemeGroups"), field, value);
        if (group == null) {
            throw new Req.Fail(500, "小组不存在");
        }
        return group;
    }

    /** The group with its students and the praise and reminder scores they were given. */
    private static JsonObject groupJson(Store store, JsonObject group) {
        JsonObject bean = new JsonObject();
        for (String field : new String[]{"id", "groupCode", "groupName"}) {
            bean.add(field, group.get(field));
        }
        JsonArray students = new JsonArray();
        int plus = 0;
        int minus = 0;
        for (JsonElement member : group.getAsJsonArray("userIds")) {
            JsonObject student = store.userById(member.getAsString());
            if (student != null) {
                int[] scores = EvaRoutes.scores(store, member.getAsString());
                plus += scores[0];
                minus += scores[1];
                students.add(store.userJson(student));
            }
        }
        bean.addProperty("plusScore", plus);
        bean.addProperty("minusScore", minus);
        bean.add("userInfos", students);
        return bean;
    }
}
