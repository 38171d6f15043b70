// Part of the stand-in backend (see StandInServer): the paths of the message screens.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.StandInServer.ok;

/**
 * Messages ("messages": the released fields, the creator and "receivers"), what their receivers
 * did with them ("messageReads": a notice read by a user) and chat messages ("chats"). Counts and
 * the reader's flags are computed when a message is shown.
 */
final class MessageRoutes {

    private static final String[] COMMON = {"appType", "clientVersion", "systemVersion", "clientPackage",
            "accessKey", "deviceId", "rdmTime", "operatorId", "schoolCode"};

    private MessageRoutes() {
    }

    static void register(StandInServer server) {
        final Store store = server.store();

        // JSON classInfoList [{classCode, className, grade, gradeName}]: each class with its
        // students and teachers, for picking receivers
        server.route("user/getUserInfoList", req -> {
            req.user();
            JsonArray classes = new JsonArray();
            if (req.body != null && req.body.has("classInfoList")) {
                for (JsonElement element : req.body.getAsJsonArray("classInfoList")) {
                    String classCode = Store.text(element.getAsJsonObject(), "classCode");
                    JsonObject info = store.classBean(classCode);
                    JsonArray students = new JsonArray();
                    JsonArray teachers = new JsonArray();
                    for (JsonObject user : new ArrayList<>(store.users)) {
                        if ("student".equals(Store.text(user, "userType")) && classCode.equals(Store.text(user, "classCode"))) {
                            students.add(member(store, user, classCode));
                        } else if ("teacher".equals(Store.text(user, "userType")) && teaches(user, classCode)) {
                            teachers.add(member(store, user, classCode));
                        }
                    }
                    info.add("studentInfoList", students);
                    info.add("teacherInfoList", teachers);
                    info.remove("studentNum");
                    classes.add(info);
                }
            }
            return ok(classes);
        });

        // JSON msgType, msgName, msgDesc, msgUrl, receiverList [{userId, classCode, ...}],
        // startTime and the type's own fields
        server.route("message/releaseMessage", req -> {
            JsonObject user = req.user();
            String type = req.required("msgType", "消息类型不可为空");
            req.required("msgName", "请输入标题");
            if (req.body == null || !req.body.has("receiverList") || req.body.getAsJsonArray("receiverList").size() == 0) {
                throw new Req.Fail(500, "请选择接收人");
            }
            JsonObject message = req.body.deepCopy();
            for (String name : COMMON) {
                message.remove(name);
            }
            message.add("receivers", message.remove("receiverList"));
            if (message.has("endTime")) {
                message.add("endTIme", message.remove("endTime"));
            }
            if (message.has("msgFrequency")) {
                JsonArray days = new JsonArray();
                for (JsonElement day : message.remove("msgFrequency").getAsJsonArray()) {
                    days.add(day.getAsString());
                }
                message.add("weekDays", days);
            }
            synchronized (store) {
                if (message.has("msgSubjectList")) {
                    for (JsonElement subject : message.getAsJsonArray("msgSubjectList")) {
                        subject.getAsJsonObject().addProperty("subjectCode", store.newId("sub"));
                        for (JsonElement option : options(subject.getAsJsonObject())) {
                            option.getAsJsonObject().addProperty("optionCode", store.newId("opt"));
                        }
                    }
                }
                String code = store.newId("msg");
                message.addProperty("id", Integer.parseInt(code.substring(3)));
                message.addProperty("msgCode", code);
                message.addProperty("msgType", type);
                message.addProperty("createBy", Store.text(user, "userId"));
                message.addProperty("createName", Store.text(user, "userName"));
                message.addProperty("createTime", now());
                String start = req.str("startTime", now());
                message.addProperty("startTime", start.length() > 16 ? start.substring(0, 16) : start);
                store.table("messages").add(message);
            }
            return ok();
        });

        // JSON pageNum, pageSize, queryType (1 received, 2 sent, 3 both, 4 received and not
        // done yet), msgTypeList, createByList, classCodeList, startDate, endDate (yyyy-MM-dd)
        server.route("message/getMyMessageList", req -> {
            String userId = Store.text(req.user(), "userId");
            int queryType = req.integer("queryType", 3);
            List<String> types = strings(req, "msgTypeList");
            List<String> creators = strings(req, "createByList");
            List<String> classes = strings(req, "classCodeList");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> messages = store.table("messages");
                for (int i = messages.size() - 1; i >= 0; i--) {
                    JsonObject message = messages.get(i);
                    boolean mine = userId.equals(Store.text(message, "createBy"));
                    boolean received = receiver(message, userId) != null;
                    boolean wanted = queryType == 1 ? received : queryType == 2 ? mine
                            : queryType == 4 ? received && !done(store, message, userId) : mine || received;
                    if (wanted && (types.isEmpty() || types.contains(Store.text(message, "msgType")))
                            && (creators.isEmpty() || creators.contains(Store.text(message, "createBy")))
                            && (classes.isEmpty() || !intersect(classCodes(message), classes).isEmpty())
                            && within(Store.text(message, "createTime"), req.str("startDate"), req.str("endDate"))) {
                        found.add(view(store, message, userId));
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // query msgCode: the message as the caller sees it
        server.route("message/getMsgInfoDetail", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                return ok(view(store, message(store, req.str("msgCode")), userId));
            }
        });

        // query msgCode, msgType, userId: the receiver has read the notice
        server.route("message/readNoticeMsg", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                if (receiver(message, userId) != null && !read(store, message, userId)) {
                    JsonObject read = new JsonObject();
                    read.addProperty("msgCode", Store.text(message, "msgCode"));
                    read.addProperty("userId", userId);
                    read.addProperty("readTime", now());
                    store.table("messageReads").add(read);
                }
            }
            return ok();
        });

        // query userId: the types, receiving classes and creators the caller's messages have
        server.route("message/getMessageInfoConditionTypeList", req -> {
            String userId = Store.text(req.user(), "userId");
            Map<String, JsonObject> types = new LinkedHashMap<>();
            Map<String, JsonObject> classes = new LinkedHashMap<>();
            Map<String, JsonObject> creators = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject message : store.table("messages")) {
                    boolean mine = userId.equals(Store.text(message, "createBy"));
                    if (!mine && receiver(message, userId) == null) {
                        continue;
                    }
                    String type = Store.text(message, "msgType");
                    JsonObject typeModel = new JsonObject();
                    // MsgTypeModel's fields are named with a capital letter
                    typeModel.addProperty("MsgType", type);
                    typeModel.addProperty("MsgTypeDesc", typeName(type));
                    types.put(type, typeModel);
                    if (mine) {
                        for (JsonElement c : classInfo(message)) {
                            classes.put(Store.text(c.getAsJsonObject(), "classCode"), c.getAsJsonObject());
                        }
                    } else {
                        JsonObject creator = new JsonObject();
                        creator.addProperty("userId", Store.text(message, "createBy"));
                        creator.addProperty("userName", Store.text(message, "createName"));
                        creators.put(Store.text(message, "createBy"), creator);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("msgTypeList", StandInServer.array(new ArrayList<>(types.values())));
            data.add("classTypeList", StandInServer.array(new ArrayList<>(classes.values())));
            data.add("creatorTypeList", StandInServer.array(new ArrayList<>(creators.values())));
            return ok(data);
        });

        // JSON msgCode, userId and class fields, workText, workUrl, workId, parentCode: a
        // student's homework, or its amendment (the same workId), waits to be checked
        server.route("message/work/studentCommitWork", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                JsonObject work = work(store, req.integer("workId", 0));
                if (work == null) {
                    work = receiver(message, userId);
                    work = work == null ? new JsonObject() : work.deepCopy();
                    String code = store.newId("rec");
                    work.addProperty("workId", Integer.parseInt(code.substring(3)));
                    work.addProperty("recordCode", code);
                    work.addProperty("msgCode", Store.text(message, "msgCode"));
                    work.addProperty("userId", userId);
                    work.add("replyList", new JsonArray());
                    store.table("works").add(work);
                }
                work.addProperty("clockText", req.str("workText", ""));
                work.addProperty("clockUrl", attachments(req, "workUrl"));
                work.addProperty("createTime", now());
                work.addProperty("workStatus", 1);
            }
            return ok();
        });

        // query recordCode: the student withdraws the homework
        server.route("message/work/deleteWorkRecord", req -> {
            req.user();
            synchronized (store) {
                store.table("works").remove(Store.first(store.table("works"), "recordCode", req.str("recordCode")));
            }
            return ok();
        });

        // JSON msgCode, classCode, queryType (1 the caller's own, 2 the class's that may be seen)
        server.route("message/work/getStuWorkInfoDetailList", req -> {
            String userId = Store.text(req.user(), "userId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                int visible = message.has("isVisible") ? message.get("isVisible").getAsInt() : 1;
                for (JsonObject work : Store.where(store.table("works"), "msgCode", req.str("msgCode"))) {
                    boolean own = userId.equals(Store.text(work, "userId"));
                    boolean shown = req.integer("queryType", 1) == 1 ? own
                            : String.valueOf(req.str("classCode")).equals(Store.text(work, "classCode"))
                            && (own || visible == 1 || (visible == 2 && work.has("isExcellent")));
                    if (shown) {
                        found.add(work);
                    }
                }
            }
            return ok(StandInServer.array(found));
        });

        // query recordCode, msgCode: one homework with the teacher's replies
        server.route("message/work/getWorkInfoDetail", req -> {
            req.user();
            synchronized (store) {
                JsonObject work = Store.first(store.table("works"), "recordCode", req.str("recordCode"));
                if (work == null) {
                    throw new Req.Fail(500, "作业不存在");
                }
                return ok(work);
            }
        });

        // JSON workId, parentCode, the teacher's workText or workUrl: a reply to the homework
        server.route("message/work/teacherCheckWork", req -> {
            JsonObject teacher = req.user();
            synchronized (store) {
                JsonObject work = existingWork(store, req.integer("workId", 0));
                JsonObject reply = new JsonObject();
                reply.addProperty("recordCode", store.newId("rep"));
                reply.addProperty("userId", Store.text(teacher, "userId"));
                reply.addProperty("userName", Store.text(teacher, "userName"));
                reply.addProperty("userType", Store.text(teacher, "userType"));
                reply.addProperty("clockText", req.str("workText", ""));
                reply.addProperty("clockUrl", attachments(req, "workUrl"));
                reply.addProperty("createTime", now());
                work.getAsJsonArray("replyList").add(reply);
            }
            return ok();
        });

        // query isPass (1 passed, 0 to be amended), workId
        server.route("message/work/teacherPassWork", req -> {
            req.user();
            synchronized (store) {
                existingWork(store, req.integer("workId", 0)).addProperty("workStatus", req.integer("isPass", 0) == 1 ? 3 : 2);
            }
            return ok();
        });

        // query workId: the homework becomes an excellent one
        server.route("message/work/setWorkExcellent", req -> {
            req.user();
            synchronized (store) {
                existingWork(store, req.integer("workId", 0)).addProperty("isExcellent", 1);
            }
            return ok();
        });

        // JSON msgCode, msgType: each receiving class with its counts and its students by what
        // they did
        server.route("message/readMessageInfoDetail", req -> {
            req.user();
            JsonArray classes = new JsonArray();
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                for (JsonElement c : classInfo(message)) {
                    JsonObject info = c.getAsJsonObject();
                    String classCode = Store.text(info, "classCode");
                    JsonArray readers = new JsonArray();
                    JsonArray unread = new JsonArray();
                    JsonArray unCheck = new JsonArray();
                    JsonArray pass = new JsonArray();
                    JsonArray unCommit = new JsonArray();
                    JsonArray unAmend = new JsonArray();
                    int receivers = 0;
                    for (JsonElement r : receivers(message)) {
                        JsonObject receiver = r.getAsJsonObject();
                        if (!classCode.equals(Store.text(receiver, "classCode")) || !"student".equals(Store.text(receiver, "userType"))) {
                            continue;
                        }
                        receivers++;
                        String userId = Store.text(receiver, "userId");
                        if (message.has("weekDays")) {
                            JsonObject record = clockRecord(store, message, userId, today());
                            if (record != null) {
                                readers.add(record);
                            } else {
                                unread.add(receiver);
                            }
                        } else {
                            (read(store, message, userId) ? readers : unread).add(receiver);
                        }
                        JsonObject work = null;
                        for (JsonObject w : Store.where(store.table("works"), "msgCode", Store.text(message, "msgCode"))) {
                            work = userId.equals(Store.text(w, "userId")) ? w : work;
                        }
                        int status = work == null ? 0 : work.get("workStatus").getAsInt();
                        (status == 1 ? unCheck : status == 3 ? pass : status == 2 ? unAmend : unCommit)
                                .add(work == null ? receiver : work);
                    }
                    info.addProperty("receiverNum", receivers);
                    info.addProperty("readerNum", readers.size());
                    info.addProperty("clockerNum", readers.size());
                    info.addProperty("participateNum", unCheck.size() + pass.size() + unAmend.size());
                    info.addProperty("unCheckNum", unCheck.size());
                    info.add("doneList", readers);
                    info.add("unDoneList", unread);
                    info.add("unCheckList", unCheck);
                    info.add("passList", pass);
                    info.add("unCommitList", unCommit);
                    info.add("unAmendList", unAmend);
                    classes.add(info);
                }
            }
            return ok(classes);
        });

        // JSON msgCode, msgType, the student's class fields, clockText, clockUrl, clockDate
        // (a day to make up, else today): one clock-in a day
        server.route("record/clockRecord", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                String day = req.str("clockDate", today());
                if (status(message) != 1 || !clockDays(message).contains(day)) {
                    throw new Req.Fail(500, "今天不能打卡");
                }
                if (clockRecord(store, message, userId, day) != null) {
                    throw new Req.Fail(500, "今天已打卡");
                }
                JsonObject receiver = receiver(message, userId);
                JsonObject record = receiver == null ? new JsonObject() : receiver.deepCopy();
                record.addProperty("recordCode", store.newId("rec"));
                record.addProperty("msgCode", Store.text(message, "msgCode"));
                record.addProperty("userId", userId);
                for (String field : new String[]{"userName", "userLogo", "userType", "clockText"}) {
                    record.addProperty(field, req.str(field, Store.text(record, field)));
                }
                record.addProperty("clockUrl", attachments(req, "clockUrl"));
                if (req.body != null && req.body.has("subjectList")) {
                    record.add("subjectList", req.body.get("subjectList"));
                }
                record.addProperty("clockDate", day);
                record.addProperty("clockTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                record.addProperty("createTime", now());
                store.table("clockRecords").add(record);
            }
            return ok();
        });

        // JSON msgCode, classCode, queryType (1 the caller's own, 2 the class's), pageNum,
        // pageSize: the clock-in records, newest first
        server.route("message/readStuMessageInfoDetail", req -> {
            String userId = Store.text(req.user(), "userId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> records = Store.where(store.table("clockRecords"), "msgCode", req.str("msgCode"));
                for (int i = records.size() - 1; i >= 0; i--) {
                    JsonObject record = records.get(i);
                    if (req.integer("queryType", 1) == 1 ? userId.equals(Store.text(record, "userId"))
                            : String.valueOf(req.str("classCode")).equals(Store.text(record, "classCode"))) {
                        record = record.deepCopy();
                        record.addProperty("totalClockNum", clocked(store, message(store, req.str("msgCode")), Store.text(record, "userId")));
                        found.add(record);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // query recordCode
        server.route("record/getClockRecordInfoDetail", req -> {
            req.user();
            synchronized (store) {
                JsonObject record = Store.first(store.table("clockRecords"), "recordCode", req.str("recordCode"));
                if (record == null) {
                    throw new Req.Fail(500, "记录不存在");
                }
                return ok(record);
            }
        });

        // JSON recordCode: the student deletes a clock-in
        server.route("record/deleteRecord", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject record = Store.first(store.table("clockRecords"), "recordCode", req.str("recordCode"));
                if (record == null || !userId.equals(Store.text(record, "userId"))) {
                    throw new Req.Fail(500, "记录不存在");
                }
                store.table("clockRecords").remove(record);
            }
            return ok();
        });

        // query msgCode, userId: each clock day up to today, clocked or not
        server.route("record/getMyCalendarInfo", req -> {
            req.user();
            synchronized (store) {
                return ok(calendar(store, message(store, req.str("msgCode")), req.str("userId"), null));
            }
        });

        // query msgCode, classCode: each clock day up to today, clocked when the whole class did
        server.route("record/getClassCalendarInfo", req -> {
            req.user();
            synchronized (store) {
                return ok(calendar(store, message(store, req.str("msgCode")), null, req.str("classCode")));
            }
        });

        // query msgCode: the creator ends the clock-in
        server.route("message/terminateClockMsg", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                if (!userId.equals(Store.text(message, "createBy"))) {
                    throw new Req.Fail(500, "只有发布者可以终止");
                }
                message.addProperty("terminated", 1);
            }
            return ok();
        });

        // query isCOVID19, schoolCode: the health clock-in subjects (seed "healthSubjects")
        server.route("message/getHealthClockSubject", req -> {
            req.user();
            synchronized (store) {
                return ok(StandInServer.array(store.table("healthSubjects")));
            }
        });

        // JSON msgCode, the student's class fields, userAnswerList [{subjectCode, answer}],
        // clockDate: a health clock-in; abnormal when an answer is an option not marked correct
        server.route("record/clockHealthyRecord", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                String day = req.str("clockDate", today());
                if (status(message) != 1 || !clockDays(message).contains(day)) {
                    throw new Req.Fail(500, "今天不能打卡");
                }
                if (clockRecord(store, message, userId, day) != null) {
                    throw new Req.Fail(500, "今天已打卡");
                }
                JsonObject receiver = receiver(message, userId);
                JsonObject record = receiver == null ? new JsonObject() : receiver.deepCopy();
                JsonArray answers = req.body != null && req.body.has("userAnswerList") ? req.body.getAsJsonArray("userAnswerList") : new JsonArray();
                boolean abnormal = false;
                for (JsonElement answer : answers) {
                    JsonObject subject = Store.first(store.table("healthSubjects"), "subjectCode", Store.text(answer.getAsJsonObject(), "subjectCode"));
                    for (JsonElement option : subject != null && subject.has("msgSubjectOptionDTOList") ? subject.getAsJsonArray("msgSubjectOptionDTOList") : new JsonArray()) {
                        abnormal |= String.valueOf(Store.text(answer.getAsJsonObject(), "answer")).equals(Store.text(option.getAsJsonObject(), "optionName"))
                                && option.getAsJsonObject().get("isCorrect").getAsInt() == 0;
                    }
                }
                record.addProperty("recordCode", store.newId("rec"));
                record.addProperty("msgCode", Store.text(message, "msgCode"));
                record.addProperty("userId", userId);
                record.add("subjectList", answers);
                record.addProperty("isAbnormal", abnormal ? 1 : 0);
                record.addProperty("clockDate", day);
                record.addProperty("clockTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                record.addProperty("createTime", now());
                store.table("clockRecords").add(record);
            }
            return ok();
        });

        // query clockDate, schoolCode: the health clock-ins of that day by grade and class
        server.route("message/healthClockStatistics", req -> {
            req.user();
            String day = req.str("clockDate", today());
            Map<String, JsonObject> grades = new LinkedHashMap<>();
            Map<String, JsonObject> classes = new LinkedHashMap<>();
            synchronized (store) {
                for (JsonObject message : Store.where(store.table("messages"), "msgType", "healthClock")) {
                    if (!clockDays(message).contains(day)) {
                        continue;
                    }
                    for (JsonElement r : receivers(message)) {
                        JsonObject receiver = r.getAsJsonObject();
                        if (!"student".equals(Store.text(receiver, "userType"))) {
                            continue;
                        }
                        String classCode = Store.text(receiver, "classCode");
                        JsonObject info = classes.get(classCode);
                        if (info == null) {
                            info = new JsonObject();
                            info.addProperty("classCode", classCode);
                            info.addProperty("className", Store.text(receiver, "className"));
                            info.addProperty("gradeName", Store.text(receiver, "gradeName"));
                            classes.put(classCode, info);
                            JsonObject grade = grades.get(Store.text(receiver, "gradeName"));
                            if (grade == null) {
                                grade = new JsonObject();
                                grade.addProperty("gradeName", Store.text(receiver, "gradeName"));
                                grade.add("classList", new JsonArray());
                                grades.put(Store.text(receiver, "gradeName"), grade);
                            }
                            grade.getAsJsonArray("classList").add(info);
                        }
                        JsonObject record = clockRecord(store, message, Store.text(receiver, "userId"), day);
                        JsonObject grade = grades.get(Store.text(receiver, "gradeName"));
                        for (JsonObject counts : new JsonObject[]{info, grade}) {
                            add(counts, "receiverNum", 1);
                            add(counts, "clockerNum", record != null ? 1 : 0);
                            add(counts, "abnormalNum", record != null && record.get("isAbnormal").getAsInt() == 1 ? 1 : 0);
                        }
                    }
                }
            }
            return ok(StandInServer.array(new ArrayList<>(grades.values())));
        });

        // query msgCode, userId: the survey's subjects with that user's answers
        server.route("message/survey/getSubjectOptionList", req -> {
            req.user();
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                JsonObject answers = Store.first(Store.where(store.table("surveyAnswers"), "msgCode", req.str("msgCode")), "userId", req.str("userId"));
                JsonArray subjects = new JsonArray();
                for (JsonElement s : message.has("msgSubjectList") ? message.getAsJsonArray("msgSubjectList") : new JsonArray()) {
                    JsonObject subject = s.getAsJsonObject().deepCopy();
                    String answer = answers == null ? null : answerOf(answers, Store.text(subject, "subjectCode"));
                    subject.addProperty("answer", answer);
                    for (JsonElement option : options(subject)) {
                        option.getAsJsonObject().addProperty("isSelected", answer != null
                                && java.util.Arrays.asList(answer.split(",")).contains(Store.text(option.getAsJsonObject(), "optionCode")));
                    }
                    subjects.add(subject);
                }
                return ok(subjects);
            }
        });

        // JSON msgCode, the receiver's fields, userAnswerList [{subjectCode, answer (the chosen optionCodes, comma-separated)}]: once
        server.route("message/survey/doSurvey", req -> {
            String userId = Store.text(req.user(), "userId");
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                if (receiver(message, userId) == null || status(message) != 1) {
                    throw new Req.Fail(500, "不能参加该调查");
                }
                if (Store.first(Store.where(store.table("surveyAnswers"), "msgCode", req.str("msgCode")), "userId", userId) != null) {
                    throw new Req.Fail(500, "已参加过该调查");
                }
                JsonObject answers = receiver(message, userId).deepCopy();
                answers.addProperty("recordCode", store.newId("rec"));
                answers.addProperty("msgCode", Store.text(message, "msgCode"));
                answers.add("subjectList", req.body != null && req.body.has("userAnswerList") ? req.body.get("userAnswerList") : new JsonArray());
                answers.addProperty("createTime", now());
                store.table("surveyAnswers").add(answers);
            }
            return ok();
        });

        // query msgCode: per subject the number of receivers, per option who chose it
        server.route("message/survey/surveyResultStatistics", req -> {
            req.user();
            synchronized (store) {
                JsonObject message = message(store, req.str("msgCode"));
                List<JsonObject> answered = Store.where(store.table("surveyAnswers"), "msgCode", req.str("msgCode"));
                boolean anonymous = message.has("isAnonymous") && message.get("isAnonymous").getAsInt() == 1;
                JsonArray subjects = new JsonArray();
                for (JsonElement s : message.has("msgSubjectList") ? message.getAsJsonArray("msgSubjectList") : new JsonArray()) {
                    JsonObject subject = s.getAsJsonObject().deepCopy();
                    subject.addProperty("receiverNum", receivers(message).size());
                    for (JsonElement o : options(subject)) {
                        JsonObject option = o.getAsJsonObject();
                        JsonArray names = new JsonArray();
                        for (JsonObject answers : answered) {
                            String answer = answerOf(answers, Store.text(subject, "subjectCode"));
                            if (answer != null && java.util.Arrays.asList(answer.split(",")).contains(Store.text(option, "optionCode"))) {
                                names.add(anonymous ? "匿名" : Store.text(answers, "userName"));
                            }
                        }
                        option.addProperty("answererNum", names.size());
                        option.add("userNameList", names);
                    }
                    subjects.add(subject);
                }
                return ok(subjects);
            }
        });

        // query userId: the caller's received messages not done yet
        server.route("message/getUnDoneNum", req -> {
            String userId = Store.text(req.user(), "userId");
            int notices = 0;
            int others = 0;
            synchronized (store) {
                for (JsonObject message : store.table("messages")) {
                    if (receiver(message, userId) != null && !done(store, message, userId)) {
                        if ("notice".equals(Store.text(message, "msgType"))) {
                            notices++;
                        } else {
                            others++;
                        }
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("unNoticeNum", notices);
            data.addProperty("unMsgNum", notices + others);
            data.addProperty("unNumTotal", notices + others);
            return ok(data);
        });

        // JSON senderId, senderName, senderLogo, accepterId, accepterName, accepterLogo, and
        // chatText or chatUrl: one chat message, unread until the accepter opens the chat
        server.route("chat/sendMessage", req -> {
            JsonObject user = req.user();
            String accepter = req.required("accepterId", "请选择聊天对象");
            if (req.str("chatText", "").isEmpty() && req.str("chatUrl", "").isEmpty()) {
                throw new Req.Fail(500, "消息不能为空");
            }
            JsonObject chat = new JsonObject();
            chat.addProperty("senderId", Store.text(user, "userId"));
            chat.addProperty("senderName", Store.text(user, "userName"));
            chat.addProperty("senderLogo", Store.text(user, "userLogo"));
            chat.addProperty("accepterId", accepter);
            chat.addProperty("chatText", req.str("chatText"));
            chat.addProperty("chatUrl", req.str("chatUrl"));
            chat.addProperty("isRead", 0);
            chat.addProperty("createTime", now());
            synchronized (store) {
                chat.addProperty("chatCode", store.newId("chat"));
                store.table("chats").add(chat);
            }
            return ok();
        });

        // JSON accepterId (the other user), senderId (the caller), pageNum, pageSize: the chat of
        // the two, newest first; what the other sent the caller is read from now on
        server.route("chat/getChatInfo", req -> {
            String userId = Store.text(req.user(), "userId");
            String other = req.str("accepterId");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                List<JsonObject> chats = store.table("chats");
                for (int i = chats.size() - 1; i >= 0; i--) {
                    JsonObject chat = chats.get(i);
                    String sender = Store.text(chat, "senderId");
                    String accepter = Store.text(chat, "accepterId");
                    if (userId.equals(sender) && String.valueOf(other).equals(accepter)
                            || userId.equals(accepter) && String.valueOf(other).equals(sender)) {
                        if (userId.equals(accepter)) {
                            chat.addProperty("isRead", 1);
                        }
                        found.add(chat);
                    }
                }
            }
            return StandInServer.page(found, req);
        });

        // JSON operatorId: the users the caller has chatted with, latest chat first, each with
        // the number of its messages the caller has not read
        server.route("chat/getStuChatList", req -> {
            String userId = Store.text(req.user(), "userId");
            Map<String, JsonObject> partners = new LinkedHashMap<>();
            synchronized (store) {
                List<JsonObject> chats = store.table("chats");
                for (int i = chats.size() - 1; i >= 0; i--) {
                    JsonObject chat = chats.get(i);
                    boolean sent = userId.equals(Store.text(chat, "senderId"));
                    if (!sent && !userId.equals(Store.text(chat, "accepterId"))) {
                        continue;
                    }
                    String other = Store.text(chat, sent ? "accepterId" : "senderId");
                    JsonObject partner = partners.get(other);
                    if (partner == null) {
                        JsonObject user = store.userById(other);
                        partner = new JsonObject();
                        partner.addProperty("userId", other);
                        for (String field : new String[]{"userName", "userLogo", "userType"}) {
                            if (user != null && user.has(field)) {
                                partner.add(field, user.get(field));
                            }
                        }
                        partner.addProperty("unReadNum", 0);
                        partners.put(other, partner);
                    }
                    if (!sent && chat.get("isRead").getAsInt() == 0) {
                        add(partner, "unReadNum", 1);
                    }
                }
            }
            return ok(StandInServer.array(new ArrayList<>(partners.values())));
        });

        // JSON userId, queryTime (a day, optional), pageNum, pageSize: the parents' scans of the
        // user's codes (seed "scanRecords"), newest first
        server.route("teacher/getScanInfoList", req -> {
            String userId = req.str("userId", Store.text(req.user(), "userId"));
            String day = req.str("queryTime");
            List<JsonObject> found = new ArrayList<>();
            synchronized (store) {
                for (JsonObject scan : Store.where(store.table("scanRecords"), "userId", userId)) {
                    if (day == null || String.valueOf(Store.text(scan, "createTime")).startsWith(day)) {
                        found.add(0, scan);
                    }
                }
            }
            return StandInServer.page(found, req);
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static String typeName(String type) {
        switch (String.valueOf(type)) {
            case "notice":
                return "通知";
            case "clock":
                return "打卡";
            case "healthClock":
                return "健康打卡";
            case "survey":
                return "调查";
            case "work":
                return "作业";
            default:
                return type;
        }
    }

    /** A user as a member of a class, as UserBean reads it on the receiver picking screen. */
    private static JsonObject member(Store store, JsonObject user, String classCode) {
        JsonObject bean = store.classBean(classCode);
        JsonObject member = new JsonObject();
        for (String field : new String[]{"classCode", "className", "grade", "gradeName"}) {
            member.add(field, bean.get(field));
        }
        for (String field : new String[]{"userId", "userName", "userType", "userSex", "userLogo"}) {
            if (user.has(field)) {
                member.add(field, user.get(field));
            }
        }
        return member;
    }

    private static boolean teaches(JsonObject teacher, String classCode) {
        if (teacher.has("classes")) {
            for (JsonElement teaching : teacher.getAsJsonArray("classes")) {
                if (classCode.equals(Store.text(teaching.getAsJsonObject(), "classCode"))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static List<String> strings(Req req, String name) {
        List<String> values = new ArrayList<>();
        if (req.body != null && req.body.has(name) && req.body.get(name).isJsonArray()) {
            for (JsonElement value : req.body.getAsJsonArray(name)) {
                values.add(value.getAsString());
            }
        }
        return values;
    }

    private static List<String> intersect(List<String> a, List<String> b) {
        List<String> both = new ArrayList<>(a);
        both.retainAll(b);
        return both;
    }

    static JsonObject message(Store store, String msgCode) throws Req.Fail {
        JsonObject message = Store.first(store.table("messages"), "msgCode", msgCode);
        if (message == null) {
            throw new Req.Fail(500, "消息不存在");
        }
        return message;
    }

    static JsonArray receivers(JsonObject message) {
        return message.has("receivers") ? message.getAsJsonArray("receivers") : new JsonArray();
    }

    static JsonObject receiver(JsonObject message, String userId) {
        for (JsonElement element : receivers(message)) {
            if (userId.equals(Store.text(element.getAsJsonObject(), "userId"))) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static List<String> classCodes(JsonObject message) {
        List<String> codes = new ArrayList<>();
        for (JsonElement element : receivers(message)) {
            String code = Store.text(element.getAsJsonObject(), "classCode");
            if (code != null && !codes.contains(code)) {
                codes.add(code);
            }
        }
        return codes;
    }

    /** The receiving classes as GradeBean.ClassBean reads them. */
    static JsonArray classInfo(JsonObject message) {
        JsonArray classes = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : receivers(message)) {
            JsonObject receiver = element.getAsJsonObject();
            String code = Store.text(receiver, "classCode");
            if (code != null && !seen.contains(code)) {
                seen.add(code);
                JsonObject info = new JsonObject();
                for (String field : new String[]{"classCode", "className", "grade", "gradeName"}) {
                    if (receiver.has(field)) {
                        info.add(field, receiver.get(field));
                    }
                }
                classes.add(info);
            }
        }
        return classes;
    }

    /** A JSON list of attachments as sent, or null when none were sent (the app sends ""). */
    static String attachments(Req req, String name) {
        String value = req.str(name);
        return value == null || value.isEmpty() ? null : value;
    }

    static boolean surveyed(Store store, JsonObject message, String userId) {
        return Store.first(Store.where(store.table("surveyAnswers"), "msgCode", Store.text(message, "msgCode")), "userId", userId) != null;
    }

    static JsonArray options(JsonObject subject) {
        return subject.has("msgSubjectOptionDTOList") && subject.get("msgSubjectOptionDTOList").isJsonArray()
                ? subject.getAsJsonArray("msgSubjectOptionDTOList") : new JsonArray();
    }

    static String answerOf(JsonObject answers, String subjectCode) {
        for (JsonElement answer : answers.getAsJsonArray("subjectList")) {
            if (String.valueOf(subjectCode).equals(Store.text(answer.getAsJsonObject(), "subjectCode"))) {
                return Store.text(answer.getAsJsonObject(), "answer");
            }
        }
        return null;
    }

    static void add(JsonObject counts, String name, int value) {
        counts.addProperty(name, (counts.has(name) ? counts.get(name).getAsInt() : 0) + value);
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The days from startTime to endTIme whose weekday (1 Monday .. 7 Sunday) is in weekDays. */
    static List<String> clockDays(JsonObject message) {
        List<String> days = new ArrayList<>();
        List<String> weekDays = new ArrayList<>();
        for (JsonElement day : message.has("weekDays") ? message.getAsJsonArray("weekDays") : new JsonArray()) {
            weekDays.add(day.getAsString());
        }
        String start = Store.text(message, "startTime");
        String end = Store.text(message, "endTIme");
        if (start == null || end == null) {
            return days;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            java.util.Calendar day = java.util.Calendar.getInstance();
            day.setTime(format.parse(start.substring(0, 10)));
            for (int i = 0; i < 3660 && format.format(day.getTime()).compareTo(end.substring(0, 10)) <= 0; i++) {
                int weekDay = (day.get(java.util.Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
                if (weekDays.contains(String.valueOf(weekDay))) {
                    days.add(format.format(day.getTime()));
                }
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
        return days;
    }

    static JsonObject clockRecord(Store store, JsonObject message, String userId, String day) {
        for (JsonObject record : Store.where(store.table("clockRecords"), "msgCode", Store.text(message, "msgCode"))) {
            if (userId.equals(Store.text(record, "userId")) && day.equals(Store.text(record, "clockDate"))) {
                return record;
            }
        }
        return null;
    }

    /** The number of days the user clocked in. */
    static int clocked(Store store, JsonObject message, String userId) {
        int days = 0;
        for (JsonObject record : Store.where(store.table("clockRecords"), "msgCode", Store.text(message, "msgCode"))) {
            days += userId.equals(Store.text(record, "userId")) ? 1 : 0;
        }
        return days;
    }

    /** MessageCalendarModel rows of a student, or of a class (clocked when every student did). */
    static JsonArray calendar(Store store, JsonObject message, String userId, String classCode) {
        JsonArray days = new JsonArray();
        String today = today();
        for (String day : clockDays(message)) {
            if (day.compareTo(today) > 0) {
                break;
            }
            boolean clocked = true;
            for (JsonElement r : receivers(message)) {
                JsonObject receiver = r.getAsJsonObject();
                String id = Store.text(receiver, "userId");
                boolean counted = userId != null ? id.equals(userId)
                        : classCode.equals(Store.text(receiver, "classCode")) && "student".equals(Store.text(receiver, "userType"));
                if (counted && clockRecord(store, message, id, day) == null) {
                    clocked = false;
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("clockDate", day);
            row.addProperty("isClock", clocked ? 1 : 0);
            row.addProperty("isToday", day.equals(today) ? 1 : 0);
            row.add("isReplacement", message.has("isReplacement") ? message.get("isReplacement") : null);
            days.add(row);
        }
        return days;
    }

    static JsonObject work(Store store, int workId) {
        return workId == 0 ? null : Store.first(store.table("works"), "workId", String.valueOf(workId));
    }

    static JsonObject existingWork(Store store, int workId) throws Req.Fail {
        JsonObject work = work(store, workId);
        if (work == null) {
            throw new Req.Fail(500, "作业不存在");
        }
        return work;
    }

    /** The receiver's homework for the message, or null. */
    static JsonObject workOf(Store store, JsonObject message, String userId) {
        for (JsonObject work : Store.where(store.table("works"), "msgCode", Store.text(message, "msgCode"))) {
            if (userId.equals(Store.text(work, "userId"))) {
                return work;
            }
        }
        return null;
    }

    static boolean read(Store store, JsonObject message, String userId) {
        for (JsonObject read : Store.where(store.table("messageReads"), "msgCode", Store.text(message, "msgCode"))) {
            if (userId.equals(Store.text(read, "userId"))) {
                return true;
            }
        }
        return false;
    }

    /** Whether the receiver has done what the message asks (a notice: read it; homework: passed). */
    static boolean done(Store store, JsonObject message, String userId) {
        if ("work".equals(Store.text(message, "msgType"))) {
            JsonObject work = workOf(store, message, userId);
            return work != null && work.get("workStatus").getAsInt() == 3;
        }
        if ("survey".equals(Store.text(message, "msgType"))) {
            return status(message) != 1 || surveyed(store, message, userId);
        }
        if (message.has("weekDays")) {
            return status(message) != 1 || !clockDays(message).contains(today())
                    || clockRecord(store, message, userId, today()) != null;
        }
        return read(store, message, userId);
    }

    /** 0 not started, 1 running, 2 ended (past endTIme or terminated). */
    static int status(JsonObject message) {
        String now = now();
        String start = Store.text(message, "startTime");
        String end = Store.text(message, "endTIme");
        if (message.has("terminated") || (end != null && !end.isEmpty() && end.compareTo(now) < 0)) {
            return 2;
        }
        return start != null && start.compareTo(now) > 0 ? 0 : 1;
    }

    /** The message as MessageModel reads it, with its counts and the given user's flags. */
    static JsonObject view(Store store, JsonObject message, String userId) {
        JsonObject view = message.deepCopy();
        view.remove("receivers");
        view.add("classInfoDTOList", classInfo(message));
        String code = Store.text(message, "msgCode");
        view.addProperty("receiverNum", receivers(message).size());
        view.addProperty("readerNum", Store.where(store.table("messageReads"), "msgCode", code).size());
        view.addProperty("status", status(message));
        view.addProperty("isRead", read(store, message, userId) ? 1 : 0);
        JsonObject work = workOf(store, message, userId);
        view.addProperty("workId", work == null ? 0 : work.get("workId").getAsInt());
        view.addProperty("workStatus", work == null ? 0 : work.get("workStatus").getAsInt());
        view.addProperty("participateNum", Store.where(store.table("works"), "msgCode", code).size());
        if ("survey".equals(Store.text(message, "msgType"))) {
            view.addProperty("participateNum", Store.where(store.table("surveyAnswers"), "msgCode", code).size());
            view.addProperty("isParticipate", surveyed(store, message, userId) ? 1 : 0);
        }
        if (message.has("weekDays")) {
            List<String> days = clockDays(message);
            int past = 0;
            for (String day : days) {
                past += day.compareTo(today()) <= 0 ? 1 : 0;
            }
            boolean receiver = receiver(message, userId) != null;
            int clockers = 0;
            for (JsonElement r : receivers(message)) {
                String id = Store.text(r.getAsJsonObject(), "userId");
                clockers += clockRecord(store, message, id, today()) != null ? 1 : 0;
            }
            view.addProperty("msgFrequencyNum", days.size());
            view.addProperty("clockedNum", receiver ? clocked(store, message, userId) : past);
            view.addProperty("clockerNum", clockers);
            view.addProperty("isClock", clockRecord(store, message, userId, today()) != null ? 1 : 0);
            view.addProperty("clockMsg", days.contains(today()) ? 1 : 0);
        }
        return view;
    }

    /** Whether the time's day lies between the given days (either may be absent). */
    private static boolean within(String time, String startDate, String endDate) {
        String day = time == null ? "" : time.substring(0, Math.min(10, time.length()));
        return (startDate == null || startDate.isEmpty() || day.compareTo(startDate) >= 0)
                && (endDate == null || endDate.isEmpty() || day.compareTo(endDate) <= 0);
    }
}
