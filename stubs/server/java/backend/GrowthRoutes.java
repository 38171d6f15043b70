// Part of the stand-in backend (see StandInServer): the paths of the growth screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

/**
 * The growth handbook. Catalogs (growthCatalogs, students see them grouped under a parent),
 * their tables (growthTables: each field names the column of TableValueModel its value is kept
 * in), the rows filled in (growthTableData), the term evaluation items (growthDimensions) and
 * what was rated (growthEvals), and each student's postcard (growthPostcards).
 */
final class GrowthRoutes {

    /** The fields PopParamsUtils adds to every JSON body; a postcard keeps the others. */
    private static final List<String> COMMON = Arrays.asList("appType", "clientVersion", "systemVersion",
            "clientPackage", "accessKey", "deviceId", "rdmTime", "operatorId", "schoolCode", "token");

    private GrowthRoutes() {
    }

    static void register(final StandInServer server) {
        final Store store = server.store();

        // JSON userType, appCode, disciplineCode, grade: teachers get the catalogs they fill,
        // students the groups with the catalogs they fill inside (catalogInfoList)
        server.route("growth/catalog/getEvalCatalogInfoList", req -> {
            JsonObject user = req.user();
            String userType = req.str("userType");
            String discipline = req.str("disciplineCode");
            JsonArray found = new JsonArray();
            synchronized (store) {
                List<JsonObject> catalogs = Store.where(store.table("growthCatalogs"), "appCode", req.str("appCode"));
                for (JsonObject catalog : catalogs) {
                    if (!forUser(catalog, userType)) {
                        continue;
                    }
                    if ("student".equals(userType)) {
                        if (catalog.has("parentCode")) {
                            continue;
                        }
                        JsonObject group = catalog.deepCopy();
                        JsonArray children = new JsonArray();
                        boolean allMarked = true;
                        for (JsonObject child : Store.where(catalogs, "parentCode", Store.text(catalog, "catalogCode"))) {
                            if (forUser(child, userType)) {
                                JsonObject leaf = child.deepCopy();
                                boolean marked = marked(store, Store.text(user, "userId"), Store.text(child, "catalogCode"), "self");
                                leaf.addProperty("isMarked", marked ? 1 : 0);
                                allMarked &= marked;
                                children.add(leaf);
                            }
                        }
                        group.add("catalogInfoList", children);
                        group.addProperty("isMarked", allMarked ? 1 : 0);
                        found.add(group);
                    } else if (catalog.has("classify") && (discipline == null || !catalog.has("disciplineCode")
                            || discipline.equals(Store.text(catalog, "disciplineCode")))) {
                        found.add(catalog.deepCopy());
                    }
                }
            }
            return ok(found);
        });

        // JSON classCode, catalogCode, evalType: the students of the class, isMarked 1 for those
        // whose handbook holds something for the catalog; studentNum is the place in the class
        server.route("growth/handbook/getEvalStudentList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject student : Store.where(Store.where(store.users, "userType", "student"), "classCode", req.str("classCode"))) {
                    JsonObject bean = store.userJson(student);
                    JsonObject info = bean.getAsJsonObject("studentInfo");
                    for (String field : new String[]{"classCode", "className", "grade", "gradeName"}) {
                        bean.add(field, info.get(field));
                    }
                    bean.addProperty("studentNum", found.size() + 1);
                    bean.addProperty("isMarked", marked(store, Store.text(student, "userId"), req.str("catalogCode"), req.str("evalType", "teacher")) ? 1 : 0);
                    found.add(bean);
                }
            }
            return ok(array(found));
        });

        // JSON catalogCode: the tables of the catalog with their fields
        server.route("growth/handbook/getTableFields", req -> {
            req.user();
            synchronized (store) {
                return ok(array(tables(store, req.str("catalogCode"))));
            }
        });

        // JSON catalogCode, studentId: each table of the catalog, in the same order, with the
        // student's rows (dataList)
        server.route("growth/handbook/getTableFieldData", req -> {
            req.user();
            JsonArray found = new JsonArray();
            synchronized (store) {
                for (JsonObject table : tables(store, req.str("catalogCode"))) {
                    JsonObject filled = new JsonObject();
                    filled.add("tableCode", table.get("tableCode"));
                    filled.add("tableName", table.get("tableName"));
                    JsonArray rows = new JsonArray();
                    for (JsonObject row : Store.where(store.table("growthTableData"), "studentId", req.str("studentId"))) {
                        if (Store.text(table, "tableCode").equals(Store.text(row, "tableCode"))
                                && Store.text(table, "catalogCode").equals(Store.text(row, "catalogCode"))) {
                            rows.add(row);
                        }
                    }
                    filled.add("dataList", rows);
                    found.add(filled);
                }
            }
            return ok(found);
        });

        // JSON studentId, studentName, catalogCode, tableCode, grade, classCode, fieldList
        // [{code, name, value}]: a new row, each value kept in the column its field names
        server.route("growth/handbook/saveTableFieldData", req -> {
            req.user();
            String studentId = req.required("studentId", "学生不可为空");
            synchronized (store) {
                JsonObject table = null;
                for (JsonObject t : tables(store, req.str("catalogCode"))) {
                    if (Store.text(t, "tableCode").equals(req.str("tableCode"))) {
                        table = t;
                    }
                }
                if (table == null) {
                    throw new Req.Fail(500, "未找到表格");
                }
                JsonObject row = new JsonObject();
                row.addProperty("id", Integer.parseInt(store.newId("")));
                row.addProperty("studentId", studentId);
                row.addProperty("studentName", req.str("studentName"));
                row.addProperty("catalogCode", req.str("catalogCode"));
                row.addProperty("tableCode", req.str("tableCode"));
                boolean filled = false;
                for (JsonElement element : req.body.getAsJsonArray("fieldList")) {
                    JsonObject field = element.getAsJsonObject();
                    String value = Store.text(field, "value");
                    JsonObject definition = Store.first(objects(table.getAsJsonArray("fieldList")), "code", Store.text(field, "code"));
                    if (definition != null && value != null && !value.isEmpty()) {
                        String column = Store.text(definition, "column");
                        if ("star".equals(Store.text(definition, "type"))) {
                            row.addProperty(column, Integer.parseInt(value));
                        } else {
                            row.addProperty(column, value);
                        }
                        filled = true;
                    }
                }
                if (!filled) {
                    throw new Req.Fail(500, "请填写内容");
                }
                store.table("growthTableData").add(row);
            }
            return ok();
        });

        // JSON catalogCode, tableCode, id
        server.route("growth/handbook/deleteTableFieldData", req -> {
            req.user();
            synchronized (store) {
                List<JsonObject> rows = store.table("growthTableData");
                for (JsonObject row : new ArrayList<>(rows)) {
                    if (req.str("id", "").equals(Store.text(row, "id")) && req.str("tableCode", "").equals(Store.text(row, "tableCode"))) {
                        rows.remove(row);
                        return ok();
                    }
                }
            }
            throw new Req.Fail(500, "记录不存在");
        });

        // JSON catalogCode, studentId, evalType: the items of the catalog with what was given
        // for the student (userScore, userRank, evalText)
        server.route("growth/dimension/getEvalDimensionList", req -> {
            req.user();
            JsonArray found = new JsonArray();
            synchronized (store) {
                for (JsonObject dimension : Store.where(store.table("growthDimensions"), "catalogCode", req.str("catalogCode"))) {
                    JsonObject copy = dimension.deepCopy();
                    fillRated(store, copy, req.str("studentId"), req.str("evalType", "teacher"));
                    found.add(copy);
                }
            }
            return ok(found);
        });

        // JSON studentId, catalogCode, evalType, userId, detailList [{evalCode, evalScore,
        // evalRank, evalText}]: replaces what was given before for the student and catalog
        server.route("growth/handbook/saveOrUpdateStudentGrowthEvalInfo", req -> {
            req.user();
            String studentId = req.required("studentId", "学生不可为空");
            String catalogCode = req.required("catalogCode", "目录不可为空");
            String evalType = req.str("evalType", "teacher");
            synchronized (store) {
                List<JsonObject> evals = store.table("growthEvals");
                for (JsonObject old : new ArrayList<>(evals)) {
                    if (studentId.equals(Store.text(old, "studentId")) && catalogCode.equals(Store.text(old, "catalogCode"))
                            && evalType.equals(Store.text(old, "evalType"))) {
                        evals.remove(old);
                    }
                }
                for (JsonElement element : req.body.getAsJsonArray("detailList")) {
                    JsonObject eval = element.getAsJsonObject().deepCopy();
                    eval.addProperty("studentId", studentId);
                    eval.addProperty("catalogCode", catalogCode);
                    eval.addProperty("evalType", evalType);
                    eval.addProperty("userId", req.str("userId"));
                    evals.add(eval);
                }
            }
            return ok();
        });

        // form studentId: the address of the student's report; students may write their own
        server.route("growth/handbook/getStudentGrowthReportModule", req -> {
            JsonObject user = req.user();
            String studentId = req.required("studentId", "学生不可为空");
            if (store.userById(studentId) == null) {
                throw new Req.Fail(50001, "未查询到学生");
            }
            JsonObject report = new JsonObject();
            report.addProperty("rptUrl", server.baseUrl() + "growth/handbook/report?studentId=" + studentId);
            report.addProperty("isWrite", studentId.equals(Store.text(user, "userId")) ? 1 : 0);
            return ok(report);
        });

        // JSON the postcard's fields by code: the caller's own postcard
        server.route("growth/postcard/saveOrUpdatePostcard", req -> {
            String studentId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject card = Store.first(store.table("growthPostcards"), "studentId", studentId);
                if (card == null) {
                    card = new JsonObject();
                    card.addProperty("studentId", studentId);
                    store.table("growthPostcards").add(card);
                }
                for (Map.Entry<String, JsonElement> field : req.body.entrySet()) {
                    if (!COMMON.contains(field.getKey()) && !field.getValue().isJsonNull()) {
                        card.addProperty(field.getKey(), field.getValue().getAsString());
                    }
                }
            }
            return ok();
        });

        // form studentId: the postcard as a map of strings; none written yet is refused
        server.route("growth/postcard/getRecordMaterialList", req -> {
            req.user();
            synchronized (store) {
                JsonObject card = Store.first(store.table("growthPostcards"), "studentId", req.str("studentId"));
                if (card == null) {
                    throw new Req.Fail(50001, "暂未填写名片");
                }
                JsonObject data = card.deepCopy();
                data.remove("studentId");
                return ok(data);
            }
        });
    }

    private static boolean forUser(JsonObject catalog, String userType) {
        return catalog.has("userTypes") && catalog.getAsJsonArray("userTypes").toString().contains("\"" + userType + "\"");
    }

    private static List<JsonObject> tables(Store store, String catalogCode) {
        return Store.where(store.table("growthTables"), "catalogCode", catalogCode);
    }

    /** Whether the student's handbook holds rows, or an evaluation of that kind, for the catalog. */
    private static boolean marked(Store store, String studentId, String catalogCode, String evalType) {
        for (JsonObject row : Store.where(store.table("growthTableData"), "studentId", studentId)) {
            if (catalogCode != null && catalogCode.equals(Store.text(row, "catalogCode"))) {
                return true;
            }
        }
        for (JsonObject eval : Store.where(store.table("growthEvals"), "studentId", studentId)) {
            if (catalogCode != null && catalogCode.equals(Store.text(eval, "catalogCode")) && evalType.equals(Store.text(eval, "evalType"))) {
                return true;
            }
        }
        return false;
    }

    private static void fillRated(Store store, JsonObject item, String studentId, String evalType) {
        if (item.has("evalDimensionList")) {
            for (JsonElement child : item.getAsJsonArray("evalDimensionList")) {
                fillRated(store, child.getAsJsonObject(), studentId, evalType);
            }
        }
        for (JsonObject eval : Store.where(store.table("growthEvals"), "studentId", studentId)) {
            if (evalType.equals(Store.text(eval, "evalType")) && Store.text(item, "evalCode") != null
                    && Store.text(item, "evalCode").equals(Store.text(eval, "evalCode"))) {
                item.add("userScore", eval.get("evalScore"));
                item.add("userRank", eval.get("evalRank"));
                item.add("evalText", eval.get("evalText"));
            }
        }
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }
}
