// Part of the stand-in backend (see StandInServer): the paths of the shop screens (points shop:
// commodities, points, orders).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static backend.StandInServer.ok;
import static backend.StandInServer.page;

/**
 * Tables: "commodities" (ExchangeBean fields; status -1 is deleted), "pointAccounts" (userId,
 * totalScore: the points a student earned), "scoreOrders" (ExchangeOrderBean fields) and
 * "classOrders" (the same, bought by a class teacher for the class). A student's current points
 * are the earned ones less the price of every order not cancelled.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // JSON ExchangeBean fields; with id an edit, else a new commodity of the caller
        server.route("commodity/saveCommodityInfo", req -> {
            JsonObject user = req.user();
            String title = req.required("title", "请输入奖品名称");
            int price = req.integer("price", -1);
            int total = req.integer("totalNum", 0);
            if (price < 0) {
                throw new Req.Fail(500, "请输入积分");
            }
            if (total <= 0) {
                throw new Req.Fail(500, "请输入奖品数量");
            }
            synchronized (store) {
                List<JsonObject> items = store.table("commodities");
                JsonObject item = Store.first(items, "id", req.str("id"));
                if (item == null) {
                    item = new JsonObject();
                    String code = store.newId("CM");
                    item.addProperty("id", Integer.parseInt(code.substring(2)));
                    item.addProperty("commodityCode", code);
                    item.addProperty("createBy", Store.text(user, "userId"));
                    item.addProperty("createByName", Store.text(user, "userName"));
                    item.addProperty("schoolCode", Store.text(user, "schoolCode"));
                    item.addProperty("isOnline", 1);
                    item.addProperty("exchangeSum", 0);
                    item.addProperty("status", 1);
                    items.add(item);
                }
                item.addProperty("title", title);
                item.addProperty("price", price);
                item.addProperty("inventory", total - item.get("exchangeSum").getAsInt());
                item.addProperty("totalNum", total);
                for (String field : Arrays.asList("classify", "classifyName", "attachUrl", "scope", "commodityType")) {
                    item.addProperty(field, req.str(field));
                }
                item.addProperty("isLimit", req.integer("isLimit", 0));
                item.addProperty("limitNum", req.integer("limitNum", 0));
                item.addProperty("grades", joined(req.body, "grades"));
                item.addProperty("classCodes", joined(req.body, "classCodes"));
            }
            return ok();
        });

        // query dicType: the dictionary entries of that type (ExchangeTypeBean: dicCode, dicName)
        server.route("core/dic/getDictionaryList", req -> {
            req.user();
            synchronized (store) {
                return ok(StandInServer.array(Store.where(store.table("dictionaries"), "dicType", req.str("dicType"))));
            }
        });

        // JSON id, status: 1 on sale, 0 off sale, -1 deleted
        server.route("commodity/updateCommodityStatus", req -> {
            req.user();
            int status = req.integer("status", 0);
            synchronized (store) {
                JsonObject item = Store.first(store.table("commodities"), "id", req.str("id"));
                if (item == null) {
                    throw new Req.Fail(500, "商品不存在");
                }
                if (status == -1) {
                    item.addProperty("status", -1);
                } else {
                    item.addProperty("isOnline", status);
                }
            }
            return ok();
        });

        // JSON pageNum, pageSize, userType; staff ask commodityType ("teacher" or "class"),
        // students their classCode and grade (teacher goods for that grade or class, on sale)
        server.route("commodity/getCommodityInfoPage", req -> {
            JsonObject user = req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject item : live(store)) {
                    String type = Store.text(item, "commodityType");
                    if ("student".equals(Store.text(user, "userType"))) {
                        String grade = req.str("grade");
                        boolean forMe = "grade".equals(Store.text(item, "scope"))
                                ? contains(Store.text(item, "grades"), grade)
                                : contains(Store.text(item, "classCodes"), req.str("classCode"));
                        if ("teacher".equals(type) && forMe && item.get("isOnline").getAsInt() == 1) {
                            found.add(item);
                        }
                    } else if (req.str("commodityType", "teacher").equals(type)) {
                        found.add(item);
                    }
                }
            }
            return page(found, req);
        });

        // JSON pageNum, pageSize: the market goods on sale
        server.route("commodity/getMarketCommodityInfoPage", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject item : live(store)) {
                    if ("market".equals(Store.text(item, "commodityType")) && item.get("isOnline").getAsInt() == 1) {
                        found.add(item);
                    }
                }
            }
            return page(found, req);
        });

        // query userId: CoinBean
        server.route("center/getMyScoreInfo", req -> {
            req.user();
            synchronized (store) {
                return ok(coins(store, req.str("userId")));
            }
        });

        // JSON studentId: one page holding the student's CoinBean
        server.route("score-order/getUserScoreInfoList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                found.add(coins(store, req.str("studentId")));
            }
            return page(found, req);
        });

        // JSON commodityList [{commodityCode, exchangeNum}], userId, userName, classCode,
        // className, grade, gradeName: one waiting order per commodity, paid with points
        server.route("score-order/batchSaveUserOrder", req -> {
            req.user();
            return placeOrders(store, req, "scoreOrders", req.required("userId", "用户不可为空"));
        });

        // JSON the same, for the class of classCode: the class teacher's order for the class
        server.route("class-order/batchSaveClassOrder", req -> {
            req.user();
            return placeOrders(store, req, "classOrders", req.required("classCode", "班主任可兑换"));
        });

        // JSON userId, userType, isPass ("0" waiting, "1" handled, absent all): a student's own
        // orders, or for staff the orders of the goods they created
        server.route("score-order/getUserScoreOrderPage", req -> {
            req.user();
            String isPass = req.str("isPass");
            String field = "student".equals(req.str("userType")) ? "userId" : "commodityCreator";
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject order : Store.where(store.table("scoreOrders"), field, req.str("userId"))) {
                    boolean waiting = "waiting".equals(Store.text(order, "checkStatus"));
                    if (isPass == null || isPass.isEmpty() || waiting == "0".equals(isPass)) {
                        found.add(order);
                    }
                }
            }
            return page(found, req);
        });

        // JSON classCodes [the class teacher's classes], isPass ("0" waiting, else handled):
        // the orders of those classes
        server.route("class-order/getClassScoreOrderPage", req -> {
            req.user();
            String classCodes = req.body == null || !req.body.has("classCodes") ? "[]" : req.body.get("classCodes").toString();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject order : store.table("classOrders")) {
                    boolean waiting = "waiting".equals(Store.text(order, "checkStatus"));
                    if (classCodes.contains("\"" + Store.text(order, "classCode") + "\"") && waiting == "0".equals(req.str("isPass", "0"))) {
                        found.add(order);
                    }
                }
            }
            return page(found, req);
        });

        // JSON id, checkStatus (pass or fail), checkDesc, checkId, checkName
        server.route("score-order/checkUserOrder", req -> checkOrder(store, req, "scoreOrders"));

        // the same for a class order, by a teacher of its class
        server.route("class-order/checkClassOrder", req -> checkOrder(store, req, "classOrders"));
    }

    /** Completes (pass) or cancels (fail, the stock comes back) a waiting order of the table. */
    private static JsonObject checkOrder(Store store, Req req, String table) throws Req.Fail {
        JsonObject user = req.user();
        String status = req.str("checkStatus");
        if (!"pass".equals(status) && !"fail".equals(status)) {
            throw new Req.Fail(500, "checkStatus must be pass or fail");
        }
        synchronized (store) {
            JsonObject order = Store.first(store.table(table), "id", req.str("id"));
            boolean mine = order != null && ("classOrders".equals(table)
                    ? user.has("classes") && user.get("classes").toString().contains("\"" + Store.text(order, "classCode") + "\"")
                    : Store.text(user, "userId").equals(Store.text(order, "commodityCreator")));
            if (!mine) {
                throw new Req.Fail(500, "订单不存在");
            }
            if (!"waiting".equals(Store.text(order, "checkStatus"))) {
                throw new Req.Fail(500, "订单已处理");
            }
            order.addProperty("checkStatus", status);
            order.addProperty("checkDesc", req.str("checkDesc"));
            order.addProperty("checkTime", now());
            if ("fail".equals(status)) {
                JsonObject item = Store.first(store.table("commodities"), "id", Store.text(order, "commodityId"));
                if (item != null) {
                    int num = order.get("exchangeNum").getAsInt();
                    item.addProperty("inventory", item.get("inventory").getAsInt() + num);
                    item.addProperty("exchangeSum", item.get("exchangeSum").getAsInt() - num);
                }
            }
        }
        return ok();
    }

    /**
     * One waiting order per listed commodity in the table, for the owner (a student's userId, or
     * a classCode for class orders); a student's are paid with points.
     */
    private static JsonObject placeOrders(Store store, Req req, String table, String owner) throws Req.Fail {
        String ownerField = "classOrders".equals(table) ? "classCode" : "userId";
        JsonArray list = req.body == null ? null : req.body.getAsJsonArray("commodityList");
        if (list == null || list.size() == 0) {
            throw new Req.Fail(500, "请选择商品");
        }
        synchronized (store) {
            List<JsonObject> orders = store.table(table);
            List<JsonObject> items = new ArrayList<>();
            int cost = 0;
            for (JsonElement element : list) {
                JsonObject wanted = element.getAsJsonObject();
                JsonObject item = Store.first(live(store), "commodityCode", Store.text(wanted, "commodityCode"));
                int num = wanted.has("exchangeNum") ? wanted.get("exchangeNum").getAsInt() : 1;
                if (item == null || item.get("isOnline").getAsInt() != 1) {
                    throw new Req.Fail(500, "商品已下架");
                }
                if (item.get("inventory").getAsInt() < num) {
                    throw new Req.Fail(500, "商品库存不足");
                }
                if (item.get("isLimit").getAsInt() == 1) {
                    int bought = num;
                    for (JsonObject order : Store.where(Store.where(orders, ownerField, owner), "commodityId", Store.text(item, "id"))) {
                        bought += "fail".equals(Store.text(order, "checkStatus")) ? 0 : order.get("exchangeNum").getAsInt();
                    }
                    if (bought > item.get("limitNum").getAsInt()) {
                        throw new Req.Fail(500, "超出限购数量");
                    }
                }
                wanted.addProperty("exchangeNum", num);
                items.add(item);
                cost += num * item.get("price").getAsInt();
            }
            if ("userId".equals(ownerField) && coins(store, owner).get("currScore").getAsInt() < cost) {
                throw new Req.Fail(500, "积分不足");
            }
            for (int i = 0; i < items.size(); i++) {
                JsonObject item = items.get(i);
                int num = list.get(i).getAsJsonObject().get("exchangeNum").getAsInt();
                item.addProperty("inventory", item.get("inventory").getAsInt() - num);
                item.addProperty("exchangeSum", item.get("exchangeSum").getAsInt() + num);
                JsonObject order = new JsonObject();
                order.addProperty("id", Integer.parseInt(store.newId("").trim()));
                for (String field : Arrays.asList("userId", "userName", "classCode", "className", "gradeName")) {
                    order.addProperty(field, req.str(field));
                }
                order.addProperty("commodityId", item.get("id").getAsInt());
                order.addProperty("commodityCode", Store.text(item, "commodityCode"));
                order.addProperty("commodityTitle", Store.text(item, "title"));
                order.addProperty("title", Store.text(item, "title"));
                order.addProperty("attachUrl", Store.text(item, "attachUrl"));
                order.addProperty("price", item.get("price").getAsInt());
                order.addProperty("score", num * item.get("price").getAsInt());
                order.addProperty("exchangeNum", num);
                order.addProperty("commodityType", Store.text(item, "commodityType"));
                order.addProperty("commodityCreator", Store.text(item, "createBy"));
                order.addProperty("commodityScope", Store.text(item, "scope"));
                order.addProperty("createByName", Store.text(item, "createByName"));
                order.addProperty("checkStatus", "waiting");
                order.addProperty("createTime", now());
                orders.add(0, order);
            }
        }
        return ok();
    }

    /** The commodities not deleted, newest first. */
    private static List<JsonObject> live(Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : store.table("commodities")) {
            if (!item.has("status") || item.get("status").getAsInt() != -1) {
                found.add(0, item);
            }
        }
        return found;
    }

    /** CoinBean: the points earned, and those less every order not cancelled. */
    private static JsonObject coins(Store store, String userId) {
        JsonObject account = Store.first(store.table("pointAccounts"), "userId", userId);
        int total = account == null ? 0 : account.get("totalScore").getAsInt();
        int spent = 0;
        for (JsonObject order : Store.where(store.table("scoreOrders"), "userId", userId)) {
            spent += "fail".equals(Store.text(order, "checkStatus")) ? 0 : order.get("score").getAsInt();
        }
        JsonObject coin = new JsonObject();
        coin.addProperty("totalScore", total);
        coin.addProperty("currScore", total - spent);
        return coin;
    }

    /** A JSON array field as "a,b,c" (as ExchangeBean keeps grades and classCodes), or null. */
    private static String joined(JsonObject body, String name) {
        if (body == null || !body.has(name) || !body.get(name).isJsonArray()) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (JsonElement element : body.getAsJsonArray(name)) {
            text.append(text.length() == 0 ? "" : ",").append(element.getAsString());
        }
        return text.toString();
    }

    private static boolean contains(String list, String value) {
        return list != null && value != null && Arrays.asList(list.split(",")).contains(value);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
