// Part of the stand-in backend (see StandInServer): the paths of the school activity screens
// (community activities: create, list, detail, enrolment, replies, praise).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;
import static backend.StandInServer.page;

/**
 * Tables: "communityTypes" and "communityTags" (seeded choices), "communities" (ActiveBean
 * fields, with classCodes: the target classes), "communityEnrolls" (one enrolment: communityCode,
 * userId, enrollType, status 1 passed, 2 waiting, 3 refused), "communityReplies" (ActiveReplyBean
 * fields) and "communityPraises" (replyCode, userId). An activity's status follows its times.
 */
final class ActiveRoutes {

    private ActiveRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        server.route("community/release/getCommunityTypeMapList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("communityTypes")));
            }
        });

        server.route("community/release/getCommunityTagInfoList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("communityTags")));
            }
        });

        // JSON subject, content, attachUrl, the form's field codes (startTime, endTime, isEnroll,
        // enrollStartTime, enrollEndTime, participantNum, volunteerNum, isCheck, communityType),
        // targets ("{target, targetList: [{grade, classCode}]}" as text), tags (text), classify
        server.route("community/release/saveCommunityInfo2", req -> {
            JsonObject user = req.user();
            String subject = req.required("subject", "请输入活动名称");
            req.required("content", "请输入活动要求");
            req.required("startTime", "请选择活动开始时间");
            req.required("endTime", "请选择活动结束时间");
            JsonObject targets = JsonParser.parseString(req.str("targets", "{}")).getAsJsonObject();
            JsonArray classCodes = new JsonArray();
            synchronized (store) {
                for (JsonObject c : new ArrayList<>(store.classes)) {
                    for (JsonElement t : targets.has("targetList") ? targets.getAsJsonArray("targetList") : new JsonArray()) {
                        JsonObject target = t.getAsJsonObject();
                        boolean byClass = target.has("classCode");
                        if (byClass ? Store.text(target, "classCode").equals(Store.text(c, "classCode"))
                                : Store.text(target, "grade").equals(Store.text(c, "grade"))) {
                            classCodes.add(Store.text(c, "classCode"));
                        }
                    }
                    if ("all".equals(Store.text(targets, "target"))) {
                        classCodes.add(Store.text(c, "classCode"));
                    }
                }
                JsonObject type = Store.first(store.table("communityTypes"), "communityType", req.str("communityType"));
                JsonObject item = new JsonObject();
                String code = store.newId("CO");
                item.addProperty("id", Integer.parseInt(code.substring(2)));
                item.addProperty("communityCode", code);
                item.addProperty("schoolCode", Store.text(user, "schoolCode"));
                item.addProperty("creator", Store.text(user, "userId"));
                item.addProperty("userName", Store.text(user, "userName"));
                item.addProperty("subject", subject);
                for (String field : new String[]{"content", "attachUrl", "startTime", "endTime", "enrollStartTime",
                        "enrollEndTime", "communityType", "classify", "target", "tags"}) {
                    item.addProperty(field, req.str(field));
                }
                for (String field : new String[]{"isEnroll", "isCheck", "participantNum", "volunteerNum"}) {
                    item.addProperty(field, req.integer(field, 0));
                }
                item.addProperty("communityTypeDesc", type == null ? null : Store.text(type, "communityDesc"));
                item.add("classCodes", classCodes);
                item.addProperty("accessNum", 0);
                item.addProperty("createTime", now());
                store.table("communities").add(0, item);
            }
            return ok();
        });

        // query classCode (students), classify, pageNum, pageSize: newest first
        server.route("community/release/getCommunityInfoList", req -> {
            JsonObject user = req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject item : store.table("communities")) {
                    boolean forMe = !"student".equals(Store.text(user, "userType"))
                            || item.getAsJsonArray("classCodes").contains(JsonParser.parseString("\"" + req.str("classCode") + "\""));
                    if (forMe && req.str("classify", "student").equals(Store.text(item, "classify"))) {
                        found.add(bean(store, item, user));
                    }
                }
            }
            return page(found, req);
        });

        // query communityCode: the activity as the caller sees it; each look counts one access
        server.route("community/release/getCommunityInfo", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject item = find(store, req.str("communityCode"));
                item.addProperty("accessNum", item.get("accessNum").getAsInt() + 1);
                return ok(bean(store, item, user));
            }
        });

        // form communityCode
        server.route("community/release/deleteCommunityInfo", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject item = find(store, req.str("communityCode"));
                if (!Store.text(user, "userId").equals(Store.text(item, "creator"))) {
                    throw new Req.Fail(500, "只能删除自己发布的活动");
                }
                store.table("communities").remove(item);
            }
            return ok();
        });

        // JSON communityCode, classCode, className, grade, gradeName, userName, userType, enrollType
        server.route("community/release/saveCommunityEnrollMap", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject item = find(store, req.str("communityCode"));
                if (item.get("isEnroll").getAsInt() != 1 || status(item) == 4) {
                    throw new Req.Fail(500, "活动不可报名");
                }
                if (enrollOf(store, item, Store.text(user, "userId")) != null) {
                    throw new Req.Fail(500, "已报名");
                }
                int type = req.integer("enrollType", 1);
                String limit = type == 2 ? "volunteerNum" : "participantNum";
                if (enrolled(store, item, type) >= item.get(limit).getAsInt()) {
                    throw new Req.Fail(500, "报名人数已满");
                }
                JsonObject enroll = new JsonObject();
                enroll.addProperty("id", Integer.parseInt(store.newId("").trim()));
                enroll.addProperty("communityCode", Store.text(item, "communityCode"));
                enroll.addProperty("userId", Store.text(user, "userId"));
                for (String field : new String[]{"userName", "userType", "classCode", "className", "grade", "gradeName", "attachUrl"}) {
                    enroll.addProperty(field, req.str(field));
                }
                enroll.addProperty("enrollType", type);
                enroll.addProperty("status", item.get("isCheck").getAsInt() == 1 ? 2 : 1);
                store.table("communityEnrolls").add(enroll);
            }
            return ok();
        });

        // query communityCode: who enrolled (passed), as participants and volunteers
        server.route("community/release/getEnrollStudentList", req -> {
            req.user();
            JsonObject data = new JsonObject();
            JsonArray participant = new JsonArray();
            JsonArray volunteer = new JsonArray();
            synchronized (store) {
                for (JsonObject enroll : Store.where(store.table("communityEnrolls"), "communityCode", req.str("communityCode"))) {
                    if (enroll.get("status").getAsInt() == 1) {
                        (enroll.get("enrollType").getAsInt() == 2 ? volunteer : participant).add(enroll);
                    }
                }
            }
            data.add("participant", participant);
            data.add("volunteer", volunteer);
            return ok(data);
        });

        // JSON communityCode, grade, classCode: the target students of those classes with their
        // enrolment (myEnrollStatus 0 none, 1 passed, 2 waiting, 3 refused; id the enrolment's)
        server.route("community/release/getCommunityEnrollMapList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                JsonObject item = find(store, req.str("communityCode"));
                for (JsonElement code : item.getAsJsonArray("classCodes")) {
                    JsonObject c = store.classBean(code.getAsString());
                    String classCode = req.str("classCode");
                    if ((req.str("grade") != null && !req.str("grade").equals(Store.text(c, "grade")))
                            || (classCode != null && !"0".equals(classCode) && !classCode.equals(code.getAsString()))) {
                        continue;
                    }
                    for (JsonObject student : Store.where(Store.where(store.users, "userType", "student"), "classCode", code.getAsString())) {
                        JsonObject row = store.userJson(student);
                        for (String field : new String[]{"classCode", "className", "grade", "gradeName"}) {
                            row.add(field, c.get(field));
                        }
                        JsonObject enroll = enrollOf(store, item, Store.text(student, "userId"));
                        row.addProperty("myEnrollStatus", enroll == null ? 0 : enroll.get("status").getAsInt());
                        if (enroll != null) {
                            row.add("id", enroll.get("id"));
                        }
                        String attachUrl = enroll == null ? null : Store.text(enroll, "attachUrl");
                        row.addProperty("attachUrl", attachUrl == null ? "[]" : attachUrl);
                        found.add(row);
                    }
                }
            }
            return ok(array(found));
        });

        // JSON id (the enrolment), checkStatus 1 pass or 2 refuse, checkId, checkDesc
        server.route("community/release/checkCommunityEnrollStatus", req -> {
            req.user();
            synchronized (store) {
                JsonObject enroll = Store.first(store.table("communityEnrolls"), "id", req.str("id"));
                if (enroll == null) {
                    throw new Req.Fail(500, "报名不存在");
                }
                enroll.addProperty("status", req.integer("checkStatus", 1) == 1 ? 1 : 3);
                enroll.addProperty("checkDesc", req.str("checkDesc"));
            }
            return ok();
        });

        // query communityCode, grade, classCode, pageNum, pageSize: newest first, with the
        // caller's praise state
        server.route("community/reply/getCommunityReplyInfoList", req -> {
            JsonObject user = req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject reply : Store.where(store.table("communityReplies"), "communityCode", req.str("communityCode"))) {
                    String grade = req.str("grade", "");
                    String classCode = req.str("classCode", "");
                    if ((grade.isEmpty() || grade.equals(Store.text(reply, "grade")))
                            && (classCode.isEmpty() || classCode.equals(Store.text(reply, "classCode")))) {
                        JsonObject row = reply.deepCopy();
                        List<JsonObject> praises = Store.where(store.table("communityPraises"), "replyCode", Store.text(reply, "replyCode"));
                        row.addProperty("praiseNum", praises.size());
                        row.addProperty("isPraise", Store.first(praises, "userId", Store.text(user, "userId")) == null ? 0 : 1);
                        found.add(row);
                    }
                }
            }
            return page(found, req);
        });

        // form communityCode, grade, gradeName, classCode, className, content, score, attachUrl
        server.route("community/reply/saveCommunityReplyInfo", req -> {
            JsonObject user = req.user();
            String content = req.required("content", "请输入内容");
            synchronized (store) {
                JsonObject item = find(store, req.str("communityCode"));
                JsonObject reply = new JsonObject();
                String code = store.newId("RP");
                reply.addProperty("id", Integer.parseInt(code.substring(2)));
                reply.addProperty("replyCode", code);
                reply.addProperty("communityCode", Store.text(item, "communityCode"));
                reply.addProperty("content", content);
                reply.addProperty("attachUrl", req.str("attachUrl"));
                reply.addProperty("creator", Store.text(user, "userId"));
                reply.addProperty("userName", Store.text(user, "userName"));
                reply.addProperty("userType", Store.text(user, "userType"));
                reply.addProperty("userSex", Store.text(user, "userSex"));
                reply.addProperty("grade", req.integer("grade", 0));
                for (String field : new String[]{"gradeName", "classCode", "className"}) {
                    reply.addProperty(field, req.str(field));
                }
                reply.addProperty("score", 0);
                reply.addProperty("createTime", now());
                store.table("communityReplies").add(0, reply);
            }
            return ok();
        });

        // form communityCode, replyCode: praises, or takes the caller's praise back
        server.route("community/reply/saveCommunityReplyPraise", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject reply = Store.first(store.table("communityReplies"), "replyCode", req.str("replyCode"));
                if (reply == null) {
                    throw new Req.Fail(500, "帖子不存在");
                }
                List<JsonObject> praises = store.table("communityPraises");
                JsonObject mine = Store.first(Store.where(praises, "replyCode", req.str("replyCode")), "userId", Store.text(user, "userId"));
                if (mine == null) {
                    mine = new JsonObject();
                    mine.addProperty("replyCode", req.str("replyCode"));
                    mine.addProperty("userId", Store.text(user, "userId"));
                    praises.add(mine);
                } else {
                    praises.remove(mine);
                }
                JsonObject data = new JsonObject();
                data.addProperty("praiseNum", Store.where(praises, "replyCode", req.str("replyCode")).size());
                data.addProperty("isPraise", praises.contains(mine) ? 1 : 0);
                return ok(data);
            }
        });

        // form communityCode, replyCode
        server.route("community/reply/deleteCommunityReplyInfo", req -> {
            req.user();
            synchronized (store) {
                JsonObject reply = Store.first(store.table("communityReplies"), "replyCode", req.str("replyCode"));
                if (reply == null) {
                    throw new Req.Fail(500, "帖子不存在");
                }
                store.table("communityReplies").remove(reply);
            }
            return ok();
        });

        // form replyCode, score
        server.route("community/reply/updateCommunityReplyScore", req -> {
            req.user();
            synchronized (store) {
                JsonObject reply = Store.first(store.table("communityReplies"), "replyCode", req.str("replyCode"));
                if (reply == null) {
                    throw new Req.Fail(500, "帖子不存在");
                }
                reply.addProperty("score", req.integer("score", 0));
            }
            return ok();
        });
    }

    private static JsonObject find(Store store, String communityCode) throws Req.Fail {
        JsonObject item = Store.first(store.table("communities"), "communityCode", communityCode);
        if (item == null) {
            throw new Req.Fail(500, "活动不存在");
        }
        return item;
    }

    /** The activity as ActiveBean reads it for this user: status, counts, targets, own enrolment. */
    private static JsonObject bean(Store store, JsonObject item, JsonObject user) {
        JsonObject bean = item.deepCopy();
        int status = status(item);
        bean.addProperty("communityStatus", status);
        bean.addProperty("isExpire", status == 4 ? 1 : 0);
        bean.addProperty("replyNum", Store.where(store.table("communityReplies"), "communityCode", Store.text(item, "communityCode")).size());
        bean.addProperty("enrollParticipantNum", enrolled(store, item, 1));
        bean.addProperty("enrollVolunteerNum", enrolled(store, item, 2));
        JsonObject enroll = enrollOf(store, item, Store.text(user, "userId"));
        bean.addProperty("myEnrollStatus", enroll == null ? 0 : enroll.get("status").getAsInt());
        JsonArray targetList = new JsonArray();
        for (JsonElement code : item.getAsJsonArray("classCodes")) {
            targetList.add(store.classBean(code.getAsString()));
        }
        bean.add("targetList", targetList);
        bean.remove("classCodes");
        bean.remove("tags");
        return bean;
    }

    /** 0 enrolment not started, 1 enrolling, 2 not started, 3 under way, 4 ended. */
    private static int status(JsonObject item) {
        long now = System.currentTimeMillis();
        if (now > time(Store.text(item, "endTime"))) {
            return 4;
        }
        if (now >= time(Store.text(item, "startTime"))) {
            return 3;
        }
        if (item.get("isEnroll").getAsInt() == 1) {
            if (now < time(Store.text(item, "enrollStartTime"))) {
                return 0;
            }
            if (now <= time(Store.text(item, "enrollEndTime"))) {
                return 1;
            }
        }
        return 2;
    }

    private static long time(String text) {
        try {
            return text == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static JsonObject enrollOf(Store store, JsonObject item, String userId) {
        return Store.first(Store.where(store.table("communityEnrolls"), "communityCode", Store.text(item, "communityCode")), "userId", userId);
    }

    /** The enrolments of that type not refused. */
    private static int enrolled(Store store, JsonObject item, int type) {
        int count = 0;
        for (JsonObject enroll : Store.where(store.table("communityEnrolls"), "communityCode", Store.text(item, "communityCode"))) {
            if (enroll.get("enrollType").getAsInt() == type && enroll.get("status").getAsInt() != 3) {
                count++;
            }
        }
        return count;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
