// Part of the stand-in backend (see StandInServer): the paths of the museum screens: exhibitions
// (lists, search, detail, floors, maps, collections), museum activities with their review
// setting, visitors' articles and their evaluation, praises and messages.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;
import static backend.StandInServer.page;

/**
 * Tables: "museums" (MuseumModel fields plus latitude, longitude, createTime), "museumFloors",
 * "museumMaps", "museumCollections" (with exhibitionCode, floorCode), "museumActives"
 * (MuseumActModel fields; exhibitionCodes, checkReason), "museumArticles" (MuseumArticleModel
 * fields plus activeCode, classCode), "museumDimensions", "museumMessages" (recipient, msgTitle,
 * objectCode, isRead), "museumPraises" (objectCode, userId) and "museumCheckSettings"
 * (schoolCode, isCheck).
 */
final class MuseumRoutes {

    private MuseumRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // JSON pageNum, pageSize, keyword: newest first (a keyword matches name or address)
        server.route("exhibition/getExhibitionNewList", req -> {
            req.user();
            List<JsonObject> found = museums(store, req);
            found.sort(Comparator.comparing((JsonObject m) -> String.valueOf(Store.text(m, "createTime"))).reversed());
            return page(found, req);
        });

        // the best rated first
        server.route("exhibition/getExhibitionHotList", req -> {
            req.user();
            List<JsonObject> found = museums(store, req);
            found.sort(Comparator.comparingDouble((JsonObject m) -> m.get("exhibitionStar").getAsDouble()).reversed());
            return page(found, req);
        });

        // the nearest first when latitude and longitude are sent, else as stored
        server.route("exhibition/getExhibitionDistanceList", req -> {
            req.user();
            List<JsonObject> found = museums(store, req);
            if (req.str("latitude") != null && req.str("longitude") != null) {
                found.sort(Comparator.comparingDouble((JsonObject m) -> m.get("distance").getAsDouble()));
            }
            return page(found, req);
        });

        // the exhibitions that have a banner picture
        server.route("exhibition/getExhibitionBannerList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject museum : museums(store, req)) {
                if (Store.text(museum, "bannerUrl") != null) {
                    found.add(museum);
                }
            }
            return page(found, req);
        });

        // form exhibitionCode
        server.route("exhibition/getExhibitionDetail", req -> {
            req.user();
            for (JsonObject museum : museums(store, req)) {
                if (museum.get("exhibitionCode").getAsString().equals(req.str("exhibitionCode"))) {
                    return ok(museum);
                }
            }
            throw new Req.Fail(500, "展馆不存在");
        });

        // query exhibitionCode: the floor plans
        server.route("exhibition/getExhibitionPlanarGraphList", req -> {
            req.user();
            synchronized (store) {
                return ok(array(Store.where(store.table("museumMaps"), "exhibitionCode", req.str("exhibitionCode"))));
            }
        });

        // query exhibitionCode: the floors, each with its number of collections
        server.route("exhibition/getExhibitionFloorMapList", req -> {
            req.user();
            List<JsonObject> floors = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> collections = Store.where(store.table("museumCollections"), "exhibitionCode", req.str("exhibitionCode"));
                for (JsonObject floor : Store.where(store.table("museumFloors"), "exhibitionCode", req.str("exhibitionCode"))) {
                    JsonObject row = floor.deepCopy();
                    row.addProperty("collectionNum", Store.where(collections, "floorCode", Store.text(floor, "floorCode")).size());
                    floors.add(row);
                }
            }
            return ok(array(floors));
        });

        // JSON exhibitionCode, floorCode (optional), pageNum, pageSize
        server.route("exhibition/getExhibitionCollectionList", req -> {
            String userId = Store.text(req.user(), "userId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject item : Store.where(store.table("museumCollections"), "exhibitionCode", req.str("exhibitionCode"))) {
                    if (req.str("floorCode") == null || req.str("floorCode").equals(Store.text(item, "floorCode"))) {
                        found.add(withPraise(store, item.deepCopy(), "collectionCode", userId));
                    }
                }
            }
            return page(found, req);
        });

        // JSON objectCode: the caller praises the collection, or takes the praise back
        server.route("tour-active/saveOrUpdateUserCollectionPraise", req -> togglePraise(store, req));
        server.route("tour-active/saveOrUpdateUserArticlePraise", req -> togglePraise(store, req));

        // the review setting of the caller's school: {isCheck}
        server.route("tour-active/getActiveInfoCheck", req -> {
            JsonObject setting = checkSetting(store, req.user());
            JsonObject data = new JsonObject();
            data.addProperty("isCheck", setting == null ? 0 : setting.get("isCheck").getAsInt());
            return ok(data);
        });

        // JSON isCheck (1: new activities wait for an admin's review)
        server.route("tour-active/saveOrUpdateActiveInfoCheck", req -> {
            JsonObject user = req.user();
            synchronized (store) {
                JsonObject setting = checkSetting(store, user);
                if (setting == null) {
                    setting = new JsonObject();
                    setting.addProperty("schoolCode", Store.text(user, "schoolCode"));
                    store.table("museumCheckSettings").add(setting);
                }
                setting.addProperty("isCheck", req.integer("isCheck", 0));
            }
            return ok();
        });

        // JSON activeCode, activeName (part of it), checkStatus, activeStatus, grade, classCode
        server.route("tour-active/getActiveInfoList", req -> {
            JsonObject user = req.user();
            String now = now();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> actives = new ArrayList<>(store.table("museumActives"));
                actives.sort(Comparator.comparing((JsonObject a) -> String.valueOf(Store.text(a, "authorDate"))).reversed());
                for (JsonObject active : actives) {
                    JsonObject row = activeJson(store, active, now);
                    if (!"student".equals(Store.text(user, "userType"))
                            ? matches(req, row)
                            : row.get("checkStatus").getAsInt() == 1 && targets(row, Store.text(user, "classCode"), store) && matches(req, row)) {
                        found.add(row);
                    }
                }
            }
            return page(found, req);
        });

        // JSON activeName, activeDesc, activeFace, startTime, endTime, exhibitionCodes, target,
        // targetMapList, isArticle; with id an edit of that activity
        server.route("tour-active/saveUpdateActiveInfo", req -> {
            JsonObject user = req.user();
            String name = req.required("activeName", "请输入活动名称");
            if (req.body.get("exhibitionCodes") == null || req.body.getAsJsonArray("exhibitionCodes").size() == 0) {
                throw new Req.Fail(500, "请选择展馆");
            }
            synchronized (store) {
                List<JsonObject> actives = store.table("museumActives");
                JsonObject active = Store.first(actives, "id", req.str("id"));
                if (active == null) {
                    active = new JsonObject();
                    String code = store.newId("A");
                    active.addProperty("id", Integer.parseInt(code.substring(1)));
                    active.addProperty("activeCode", code);
                    active.addProperty("updator", Store.text(user, "userId"));
                    active.addProperty("authorDate", now());
                    JsonObject setting = checkSetting(store, user);
                    boolean review = setting != null && setting.get("isCheck").getAsInt() == 1;
                    active.addProperty("checkStatus", review ? 0 : 1);
                    actives.add(active);
                }
                active.addProperty("activeName", name);
                for (String field : new String[]{"activeDesc", "activeFace", "startTime", "endTime", "target"}) {
                    active.addProperty(field, req.str(field));
                }
                active.addProperty("isArticle", req.integer("isArticle", 0));
                active.add("exhibitionCodes", req.body.get("exhibitionCodes"));
                active.add("targetMapList", req.body.has("targetMapList") ? req.body.get("targetMapList") : new JsonArray());
            }
            return ok();
        });

        // JSON id, checkStatus (1 passed, 2 refused), checkReason: an admin's review
        server.route("tour-active/checkActiveStatus", req -> {
            JsonObject user = req.user();
            if (!String.valueOf(Store.text(user, "roleCodes")).contains("admin")) {
                throw new Req.Fail(500, "无审核权限");
            }
            synchronized (store) {
                JsonObject active = Store.first(store.table("museumActives"), "id", req.str("id"));
                if (active == null) {
                    throw new Req.Fail(500, "活动不存在");
                }
                int status = req.integer("checkStatus", 0);
                active.addProperty("checkStatus", status);
                active.addProperty("checkReason", req.str("checkReason"));
                message(store, Store.text(active, "updator"), (status == 1 ? "活动审核通过：" : "活动未通过审核：")
                        + Store.text(active, "activeName"), Store.text(active, "activeCode"));
            }
            return ok();
        });

        // JSON id: the creator (or an admin) deletes the activity
        server.route("tour-active/deleteActiveInfo", req -> {
            req.user();
            synchronized (store) {
                JsonObject active = Store.first(store.table("museumActives"), "id", req.str("id"));
                if (active == null) {
                    throw new Req.Fail(500, "活动不存在");
                }
                store.table("museumActives").remove(active);
            }
            return ok();
        });

        // query grade: the dimensions a teacher rates an article on
        server.route("tour-active/getActiveDimensionInfoList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject dimension : store.table("museumDimensions")) {
                    if (!dimension.has("grade") || dimension.get("grade").getAsString().equals(req.str("grade"))) {
                        JsonObject row = dimension.deepCopy();
                        row.addProperty("score", 0);
                        found.add(row);
                    }
                }
            }
            return ok(array(found));
        });

        // JSON activeCode, userId, isEval (0 not yet rated, 1 rated), pageNum, pageSize
        server.route("tour-active/getUserActiveArticleList", req -> {
            String userId = Store.text(req.user(), "userId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> articles = new ArrayList<>(store.table("museumArticles"));
                articles.sort(Comparator.comparing((JsonObject a) -> String.valueOf(Store.text(a, "createTime"))).reversed());
                for (JsonObject article : articles) {
                    boolean rated = Store.text(article, "starDetail") != null;
                    if ((req.str("activeCode") == null || req.str("activeCode").equals(Store.text(article, "activeCode")))
                            && (req.str("userId") == null || req.str("userId").equals(Store.text(article, "userId")))
                            && (req.str("isEval") == null || req.integer("isEval", 0) == (rated ? 1 : 0))) {
                        found.add(withPraise(store, article.deepCopy(), "articleCode", userId));
                    }
                }
            }
            return page(found, req);
        });

        // JSON activeCode, subject, grade, gradeName, className, classCode, content ({text, url});
        // with id an edit of the caller's article
        server.route("tour-active/saveOrUpdateUserActiveArticle", req -> {
            JsonObject user = req.user();
            String content = req.required("content", "请输入游记内容");
            synchronized (store) {
                JsonObject active = Store.first(store.table("museumActives"), "activeCode", req.str("activeCode"));
                if (active == null) {
                    throw new Req.Fail(500, "活动不存在");
                }
                List<JsonObject> articles = store.table("museumArticles");
                JsonObject article = Store.first(articles, "id", req.str("id"));
                if (article == null) {
                    article = new JsonObject();
                    article.addProperty("id", articles.size() + 1);
                    article.addProperty("articleCode", "ART" + (articles.size() + 1));
                    article.addProperty("activeCode", Store.text(active, "activeCode"));
                    article.addProperty("userId", Store.text(user, "userId"));
                    article.addProperty("userName", Store.text(user, "userName"));
                    article.addProperty("userLogo", Store.text(user, "userLogo"));
                    articles.add(article);
                } else if (!Store.text(user, "userId").equals(Store.text(article, "userId"))) {
                    throw new Req.Fail(500, "只能编辑自己的游记");
                }
                article.addProperty("grade", req.integer("grade", 0));
                for (String field : new String[]{"gradeName", "className", "classCode"}) {
                    article.addProperty(field, req.str(field));
                }
                article.addProperty("content", content);
                article.addProperty("createTime", now());
            }
            return ok();
        });

        // JSON id, starDetail ([{code, name, star}] as text): a teacher rates the article
        server.route("tour-active/updateUserArticleByTeacher", req -> {
            JsonObject user = req.user();
            if (!"teacher".equals(Store.text(user, "userType"))) {
                throw new Req.Fail(500, "只有老师可以评价");
            }
            String stars = req.required("starDetail", "请选择评价星级");
            synchronized (store) {
                JsonObject article = Store.first(store.table("museumArticles"), "id", req.str("id"));
                if (article == null) {
                    throw new Req.Fail(500, "游记不存在");
                }
                article.addProperty("starDetail", stars);
                article.addProperty("teacherCode", Store.text(user, "userId"));
                message(store, Store.text(article, "userId"), Store.text(user, "userName") + "老师评价了你的游记",
                        Store.text(article, "activeCode"));
            }
            return ok();
        });

        // JSON recipient, pageNum, pageSize: the caller's messages, newest first
        server.route("tour-active/getUserMessageInfoList", req -> {
            String userId = Store.text(req.user(), "userId");
            List<JsonObject> found;
            synchronized (store) {
                found = Store.where(store.table("museumMessages"), "recipient", userId);
            }
            found.sort(Comparator.comparing((JsonObject m) -> String.valueOf(Store.text(m, "createTime"))).reversed());
            return page(found, req);
        });

        // form id: the message is read
        server.route("tour-active/updateUserMessageStatus", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = Store.first(store.table("museumMessages"), "id", req.str("id"));
                if (message == null || !userId.equals(Store.text(message, "recipient"))) {
                    throw new Req.Fail(500, "消息不存在");
                }
                message.addProperty("isRead", 1);
            }
            return ok();
        });
    }

    /** The exhibitions matching the keyword, each with its distance from latitude/longitude. */
    private static List<JsonObject> museums(Store store, Req req) {
        String keyword = req.str("keyword");
        List<JsonObject> found = new ArrayList<>();
        synchronized (store) {
            for (JsonObject museum : store.table("museums")) {
                if (keyword == null || Store.text(museum, "exhibitionName").contains(keyword)
                        || String.valueOf(Store.text(museum, "exhibitionAddress")).contains(keyword)) {
                    JsonObject row = museum.deepCopy();
                    String lat = req.str("latitude");
                    String lon = req.str("longitude");
                    row.addProperty("distance", lat == null || lon == null ? "-1.0"
                            : String.valueOf(Math.round(km(Double.parseDouble(lat), Double.parseDouble(lon),
                            museum.get("latitude").getAsDouble(), museum.get("longitude").getAsDouble()) * 10) / 10.0));
                    found.add(row);
                }
            }
        }
        return found;
    }

    private static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The activity as MuseumActModel reads it: its exhibitions, and activeStatus by date. */
    private static JsonObject activeJson(Store store, JsonObject active, String now) {
        JsonObject row = active.deepCopy();
        JsonArray exhibitions = new JsonArray();
        for (JsonElement code : active.getAsJsonArray("exhibitionCodes")) {
            JsonObject museum = Store.first(store.table("museums"), "exhibitionCode", code.getAsString());
            if (museum != null) {
                exhibitions.add(museum);
            }
        }
        row.add("exhibitionList", exhibitions);
        String start = String.valueOf(Store.text(active, "startTime"));
        String end = String.valueOf(Store.text(active, "endTime"));
        row.addProperty("activeStatus", now.compareTo(start) < 0 ? 0 : now.compareTo(end) <= 0 ? 1 : 2);
        return row;
    }

    private static boolean matches(Req req, JsonObject row) {
        String name = req.str("activeName");
        return (req.str("activeCode") == null || req.str("activeCode").equals(Store.text(row, "activeCode")))
                && (name == null || Store.text(row, "activeName").contains(name))
                && (req.str("checkStatus") == null || req.integer("checkStatus", 0) == row.get("checkStatus").getAsInt())
                && (req.str("activeStatus") == null || req.integer("activeStatus", 0) == row.get("activeStatus").getAsInt())
                && (req.str("classCode") == null || targets(row, req.str("classCode"), null))
                && (req.str("grade") == null || targetsGrade(row, req.str("grade")));
    }

    /** Whether the activity is meant for the class (the whole school, its grade or the class). */
    private static boolean targets(JsonObject row, String classCode, Store store) {
        if ("school".equals(Store.text(row, "target"))) {
            return true;
        }
        for (JsonElement element : row.getAsJsonArray("targetMapList")) {
            JsonObject target = element.getAsJsonObject();
            if (classCode != null && classCode.equals(Store.text(target, "classCode"))) {
                return true;
            }
            if ("grade".equals(Store.text(row, "target")) && store != null) {
                JsonObject c = store.classByCode(classCode);
                if (c != null && String.valueOf(Store.text(c, "grade")).equals(Store.text(target, "grade"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean targetsGrade(JsonObject row, String grade) {
        if ("school".equals(Store.text(row, "target"))) {
            return true;
        }
        for (JsonElement element : row.getAsJsonArray("targetMapList")) {
            if (grade.equals(Store.text(element.getAsJsonObject(), "grade"))) {
                return true;
            }
        }
        return false;
    }

    /** Adds isPraised (by the user) and praiseNum to a collection or article row. */
    private static JsonObject withPraise(Store store, JsonObject row, String codeField, String userId) {
        List<JsonObject> praises = Store.where(store.table("museumPraises"), "objectCode", Store.text(row, codeField));
        row.addProperty("praiseNum", praises.size());
        row.addProperty("isPraised", Store.first(praises, "userId", userId) != null ? 1 : 0);
        return row;
    }

    private static JsonObject togglePraise(Store store, Req req) throws Req.Fail {
        String userId = Store.text(req.user(), "userId");
        String code = req.required("objectCode", "objectCode 不能为空");
        synchronized (store) {
            List<JsonObject> praises = store.table("museumPraises");
            JsonObject mine = Store.first(Store.where(praises, "objectCode", code), "userId", userId);
            if (mine != null) {
                praises.remove(mine);
            } else {
                mine = new JsonObject();
                mine.addProperty("objectCode", code);
                mine.addProperty("userId", userId);
                praises.add(mine);
            }
        }
        return ok();
    }

    private static JsonObject checkSetting(Store store, JsonObject user) {
        synchronized (store) {
            return Store.first(store.table("museumCheckSettings"), "schoolCode", Store.text(user, "schoolCode"));
        }
    }

    private static void message(Store store, String recipient, String title, String objectCode) {
        List<JsonObject> messages = store.table("museumMessages");
        JsonObject message = new JsonObject();
        message.addProperty("id", messages.size() + 1);
        message.addProperty("recipient", recipient);
        message.addProperty("msgTitle", title);
        message.addProperty("objectCode", objectCode);
        message.addProperty("isRead", 0);
        message.addProperty("createTime", now());
        messages.add(message);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
