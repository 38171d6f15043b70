// Part of the stand-in backend (see StandInServer): the paths of the mine screens (feedback,
// photo collection, face scan, health records) and the Qiniu-style upload host.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import static backend.StandInServer.array;
import static backend.StandInServer.ok;

final class MineRoutes {

    private static final Pattern KEY = Pattern.compile("name=\"key\"\r\n(?:[^\r\n]+\r\n)*\r\n([^\r\n]*)\r\n");
    private static final Pattern FILE = Pattern.compile("name=\"file\"[^\r\n]*\r\n(?:[^\r\n]+\r\n)*\r\n");

    private MineRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // an upload token in Qiniu's form (accessKey:sign:policy) and the host the files are read from
        server.route("core/file/getQiNiuAccessToken", req -> {
            JsonObject policy = new JsonObject();
            policy.addProperty("scope", "stand-in");
            policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
            String encoded = Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
            JsonObject data = new JsonObject();
            // The sign part is only an MD5 of the encoded policy, with no secret key, unlike
            // Qiniu, which signs the URL-safe Base64 policy with HMAC-SHA1 under the account's
            // secret key; the policy carries only scope and deadline.
            data.addProperty("accessToken", "stand-in:" + Req.md5(encoded) + ":" + encoded);
            data.addProperty("domainUrl", server.baseUrl() + "files/");
            return ok(data);
        });

        // the upload host (Qiniu form upload: multipart token, key, file): keeps the key and a hash of the file
        server.route("", req -> {
            String text = req.text == null ? "" : req.text;
            Matcher key = KEY.matcher(text);
            Matcher file = FILE.matcher(text);
            // The form's token field is never read or checked in this stub, so any upload with a
            // key and a file part is kept, unlike Qiniu, which rejects a missing, expired or
            // wrongly signed token.
            if (!key.find() || !file.find()) {
                throw new Req.Fail(400, "key and file are required");
            }
            String boundary = text.substring(0, text.indexOf("\r\n"));
            int end = text.indexOf("\r\n" + boundary, file.end());
            String content = text.substring(file.end(), end < 0 ? text.length() : end);
            return saved(server, key.group(1), content, content.length());
        });

        // the upload host's pieces for files above the app's threshold (Qiniu resumable upload):
        // mkblk/<block size> opens a block with its first chunk, bput/<ctx>/<offset> adds a chunk,
        // each answering the block's ctx and the chunk's crc32; mkfile/<size>/key/<base64 key>/...
        // joins the blocks named in the body (their ctx, comma separated) into the file
        final Map<String, ByteArrayOutputStream> blocks = new HashMap<>();
        final int[] made = {0};
        // The block size in the mkblk path is never read here, so nothing ties the block's length
        // to it, unlike Qiniu, where that path segment declares the block's size.
        server.route("mkblk/*", req -> {
            String ctx;
            ByteArrayOutputStream block = new ByteArrayOutputStream();
            synchronized (store) {
                ctx = "blk" + made[0]++;
                blocks.put(ctx, block);
            }
            return chunk(block, ctx, req.bytes);
        });
        server.route("bput/*", req -> {
            String[] parts = req.path.split("/");
            ByteArrayOutputStream block;
            synchronized (store) {
                block = blocks.get(parts[1]);
            }
            if (block == null || parts.length < 3 || Integer.parseInt(parts[2]) != block.size()) {
                throw new Req.Fail(400, "no block at that offset");
            }
            return chunk(block, parts[1], req.bytes);
        });
        server.route("mkfile/*", req -> {
            String[] parts = req.path.split("/");
            String key = null;
            for (int i = 2; i + 1 < parts.length; i += 2) {
                if ("key".equals(parts[i])) {
                    key = new String(Base64.getUrlDecoder().decode(parts[i + 1]), StandardCharsets.UTF_8);
                }
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            synchronized (store) {
                for (String ctx : req.text.split(",")) {
                    ByteArrayOutputStream block = blocks.remove(ctx.trim());
                    if (block == null) {
                        throw new Req.Fail(400, "unknown block " + ctx);
                    }
                    file.write(block.toByteArray(), 0, block.size());
                }
            }
            if (key == null || file.size() != Long.parseLong(parts[1])) {
                throw new Req.Fail(400, "key and all blocks are required");
            }
            return saved(server, key, new String(file.toByteArray(), StandardCharsets.UTF_8), file.size());
        });

        // form userId: the feedback types
        server.route("appQuestion/getAllStatus", req -> {
            req.user();
            synchronized (store) {
                return ok(array(store.table("feedbackTypes")));
            }
        });

        // form userId, userName, schoolName, questionType, questionDes, imges (JSON array of URLs)
        server.route("appQuestion/submit", req -> {
            req.user();
            String type = req.required("questionType", "请选择问题类型");
            String description = req.required("questionDes", "请输入问题描述");
            JsonObject feedback = new JsonObject();
            feedback.addProperty("userId", req.str("userId"));
            feedback.addProperty("userName", req.str("userName"));
            feedback.addProperty("schoolName", req.str("schoolName"));
            feedback.addProperty("questionType", type);
            feedback.addProperty("questionDes", description);
            feedback.addProperty("imges", req.str("imges", "[]"));
            synchronized (store) {
                store.table("feedbacks").add(feedback);
            }
            return ok();
        });

        // JSON classCode, pageNum, pageSize: the students of a class with their face photos
        server.route("student/getStudentInfoList", req -> {
            req.user();
            List<JsonObject> found = CourseRoutes.students(store, req.str("classCode"));
            synchronized (store) {
                for (JsonObject student : Store.where(store.users, "userType", "student")) {
                    if (student.has("classCode") && student.get("classCode").getAsString().equals(req.str("classCode"))) {
                        found.add(studentJson(store, student));
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // form userId, faceUrl: the student's face photo, with the time it was set
        server.route("student/updateStudentFaceUrl", req -> {
            req.user();
            String faceUrl = req.required("faceUrl", "照片地址不可为空");
            synchronized (store) {
                JsonObject student = store.userById(req.str("userId"));
                if (student == null || !"student".equals(Store.text(student, "userType"))) {
                    throw new Req.Fail(500, "未查询到学生");
                }
                student.addProperty("faceUrl", faceUrl);
                student.addProperty("faceTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            }
            return ok();
        });

        // query faceUrl, userId: the student whose face photo is the same picture as the one scanned
        server.route("student/faceScan", req -> {
            req.user();
            synchronized (store) {
                String hash = hashOf(store, req.str("faceUrl"));
                for (JsonObject student : Store.where(store.users, "userType", "student")) {
                    if (hash != null && hash.equals(hashOf(store, Store.text(student, "faceUrl")))) {
                        return ok(studentJson(store, student));
                    }
                }
            }
            throw new Req.Fail(500, "未发现有匹配学生");
        });

        // query honorScene, honorType, pageNum, pageSize: the school's honours of that scene and
        // type (StudyConfigBean), e.g. what the face screen offers for the student it recognised
        server.route("business/eval/getEvalHonorInfoList", req -> {
            req.user();
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject honor : Store.where(store.table("evalHonors"), "honorScene", req.str("honorScene"))) {
                    if (req.str("honorType", "").isEmpty() || req.str("honorType").equals(Store.text(honor, "honorType"))) {
                        found.add(honor);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON years, classCodes, grade, pageNum, pageSize: the students with health records that year
        server.route("health/getEvalUserHealthList", req -> {
            req.user();
            List<String> classCodes = new ArrayList<>();
            if (req.body != null && req.body.has("classCodes")) {
                for (JsonElement code : req.body.getAsJsonArray("classCodes")) {
                    classCodes.add(code.getAsString());
                }
            }
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject student : Store.where(store.users, "userType", "student")) {
                    List<JsonObject> records = records(store, Store.text(student, "userId"), req.str("years"));
                    if (classCodes.contains(Store.text(student, "classCode")) && !records.isEmpty()) {
                        double total = 0;
                        for (JsonObject record : records) {
                            total += record.get("score").getAsDouble();
                        }
                        JsonObject bean = studentJson(store, student);
                        bean.addProperty("totalScore", format(total / records.size()));
                        bean.addProperty("finalEvaluate", evaluate(total / records.size()));
                        found.add(bean);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // form xjh, year: the student's health report, computed from the year's records
        server.route("health/getEvalUserHealth", req -> {
            req.user();
            Map<String, JsonArray> byType = new LinkedHashMap<>();
            Map<String, Double> sums = new LinkedHashMap<>();
            double total = 0;
            int count = 0;
            synchronized (store) {
                for (JsonObject record : records(store, req.str("xjh"), req.str("year"))) {
                    String type = Store.text(record, "healthType");
                    double score = record.get("score").getAsDouble();
                    JsonObject detail = new JsonObject();
                    detail.addProperty("dataType", Store.text(record, "dataType"));
                    detail.addProperty("score", format(score));
                    byType.computeIfAbsent(type, t -> new JsonArray()).add(detail);
                    sums.merge(type, score, Double::sum);
                    total += score;
                    count++;
                }
            }
            if (count == 0) {
                throw new Req.Fail(500, "暂无体测数据");
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonArray> entry : byType.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("healthType", entry.getKey());
                group.addProperty("evaluate", evaluate(sums.get(entry.getKey()) / entry.getValue().size()));
                group.add("evalUserHealthDataDetailsList", entry.getValue());
                groups.add(group);
            }
            JsonObject report = new JsonObject();
            report.addProperty("totalScore", format(total / count));
            report.addProperty("finalEvaluate", evaluate(total / count));
            report.add("evalUserHealthDataVos", groups);
            return ok(report);
        });
    }

    /** Keeps an uploaded file's key, URL and hash (of its content as text); answers key and hash. */
    private static JsonObject saved(StandInServer server, String key, String content, int size) {
        JsonObject upload = new JsonObject();
        upload.addProperty("key", key);
        upload.addProperty("url", server.baseUrl() + "files/" + key);
        // The hash is an MD5 of the content as text, unlike Qiniu, whose answered hash is its own
        // SHA-1-based etag of the file's bytes, so clients comparing it with a locally computed
        // Qiniu etag will not match.
        upload.addProperty("hash", Req.md5(content));
        upload.addProperty("size", size);
        synchronized (server.store()) {
            server.store().table("uploads").add(upload);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("key", key);
        answer.addProperty("hash", Req.md5(content));
        return answer;
    }

    /** Adds a chunk to its block; answers the block's ctx, the chunk's crc32 and the block's size. */
    private static JsonObject chunk(ByteArrayOutputStream block, String ctx, byte[] data) {
        CRC32 crc = new CRC32();
        crc.update(data);
        block.write(data, 0, data.length);
        // The answer holds only ctx, crc32 and offset, without the checksum and host fields that
        // Qiniu's mkblk and bput answers also carry.
        JsonObject answer = new JsonObject();
        answer.addProperty("ctx", ctx);
        answer.addProperty("crc32", crc.getValue());
        answer.addProperty("offset", block.size());
        return answer;
    }

    /** A student as UserBean reads it, with the face photo and the student number (xjh). */
    private static JsonObject studentJson(Store store, JsonObject student) {
        JsonObject bean = store.userJson(student);
        bean.addProperty("xjh", Store.text(student, "userId"));
        bean.addProperty("faceUrl", Store.text(student, "faceUrl") == null ? "" : Store.text(student, "faceUrl"));
        bean.addProperty("faceTime", Store.text(student, "faceTime"));
        JsonObject classBean = store.classBean(Store.text(student, "classCode"));
        for (String field : new String[]{"classCode", "className", "grade", "gradeName"}) {
            bean.add(field, classBean.get(field));
        }
        return bean;
    }

    /** The hash of the uploaded file behind a URL, or null. */
    private static String hashOf(Store store, String url) {
        JsonObject upload = url == null ? null : Store.first(store.table("uploads"), "url", url);
        return upload == null ? null : Store.text(upload, "hash");
    }

    private static List<JsonObject> records(Store store, String studentId, String year) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : Store.where(store.table("healthRecords"), "studentId", studentId)) {
            if (year != null && year.equals(Store.text(record, "year"))) {
                found.add(record);
            }
        }
        return found;
    }

    private static String evaluate(double score) {
        return score >= 90 ? "优秀" : score >= 80 ? "良好" : score >= 60 ? "及格" : "不及格";
    }

    private static String format(double score) {
        return score == Math.rint(score) ? String.valueOf((long) score) : String.format("%.1f", score);
    }
}
