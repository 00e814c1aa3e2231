// Stand-in for the hosted CRM backend's Apex REST methods that every part of the app rests on:
// sign-in, system info, pick lists, locations, app version/config, the cross-object searches and
// deletes, to-dos and scheduled tasks. Part of the stand-in server (StandInServer); each feature
// part adds its own.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

/** The shared calls; {@link #install} sets them up on a server. */
public final class CrmMethods {

    private final StandInServer server;
    private final RecordStore store;
    private final Properties user;
    private final JsonObject data;
    private final String userId;
    private final JsonObject profile;
    private final JsonObject role;
    private final JsonObject company;
    private final String contactId;
    private final String orgId;
    private final JsonArray pickLists;
    private final JsonArray locations;

    private CrmMethods(StandInServer server) {
        this.server = server;
        this.store = server.store();
        this.user = server.settings;
        this.data = server.data;
        this.pickLists = server.pickLists;
        profile = named("Profile", user.getProperty("user.profile"));
        role = named("UserRole", user.getProperty("user.role"));
        // The company is a record like any other: a change saved to it shows at the next sign-in.
        company = store.save("Company__c", data.getAsJsonObject("company"), null);
        contactId = store.newId("Contact");
        orgId = "00D" + store.newId("Organization").substring(3);
        // The user is a record like any other, so lookups of users find it.
        JsonObject u = new JsonObject();
        u.addProperty("FirstName", user.getProperty("user.firstName"));
        u.addProperty("LastName", user.getProperty("user.lastName"));
        u.addProperty("Name", fullName());
        u.addProperty("Email", user.getProperty("user.email"));
        u.addProperty("Title", user.getProperty("user.title"));
        u.addProperty("Username", user.getProperty("user.username"));
        u.addProperty("ProfileId", profile.get("Id").getAsString());
        u.addProperty("UserRoleId", role.get("Id").getAsString());
        u.addProperty("ContactId", contactId);
        u.addProperty("CurrencyIsoCode", user.getProperty("user.currency"));
        u.addProperty("Photo_URL__c", "");
        userId = store.save("User", u, null).get("Id").getAsString();
        for (JsonElement row : data.getAsJsonArray("pickLists")) {
            JsonObject r = row.getAsJsonObject().deepCopy();
            String id = store.newId("Picklist_Config__c");
            JsonObject a = new JsonObject();
            a.addProperty("type", "Picklist_Config__c");
            a.addProperty("url", "/services/data/v52.0/sobjects/Picklist_Config__c/" + id);
            r.add("attributes", a);
            r.addProperty("Id", id);
            r.addProperty("CurrencyIsoCode", user.getProperty("user.currency"));
            // The app files a row under its object, field and filter joined, as its requests name it.
            String filter = str(r, "Filter_Field_as__c");
            r.addProperty("Filter_Field_as__c", str(r, "Object_Name__c") + str(r, "Field_Name__c") + (filter == null ? "" : filter));
            pickLists.add(r);
        }
        // A row names its parent by the parent's value under the same key; the app reads the parent's id.
        for (JsonElement e : pickLists) {
            String parent = str(e.getAsJsonObject(), "Parent_Config__c");
            for (JsonElement p : pickLists) {
                if (parent != null && parent.equals(str(p.getAsJsonObject(), "Value__c"))
                        && str(p.getAsJsonObject(), "Filter_Field_as__c").equals(str(e.getAsJsonObject(), "Filter_Field_as__c"))) {
                    e.getAsJsonObject().addProperty("Parent_Config__c", str(p.getAsJsonObject(), "Id"));
                }
            }
        }
        (locations = server.locations).addAll(withIds(data.getAsJsonArray("locations")));
    }

    /** Sets up the shared calls on the server. */
    public static void install(StandInServer server) {
        CrmMethods m = new CrmMethods(server);
        server.onExternal("userLogin", m::userLogin)
                .onExternal("resetPassword", m::resetPassword)
                .onExternal("getAppLatestVersion2", m::appVersion)
                .onExternal("getAppConfigInfo", m::appVersion)
                .on("getSystemInfo", m::systemInfo)
                .on("queryPicklistByParms", m::pickLists)
                .on("queryMetaPicklistByParms", m::metaPickLists)
                .on("queryAllPicklistValueByParms", m::allPickLists)
                .on("retrieveAllLocations", c -> Reply.ok(m.locations.deepCopy()))
                .on("lookupFieldSearch", m::lookupFieldSearch)
                .on("fuzzyQuery", m::fuzzyQuery)
                .on("deleteObjRecords", m::deleteObjRecords)
                .on("getConvertedFieldHistory", m::fieldHistory)
                .on("saveToDoNormal", m::saveToDo)
                .on("saveTaskRecord", m::saveTask)
                .on("queryMyToDo", m::queryToDos)
                .on("queryCalendarViewRecords", m::queryToDos)
                .on("deleteToDo", m::deleteToDo)
                .on("saveToDoConfig", m::saveToDoConfig)
                .on("queryToDoConfigDetail", m::toDoConfigDetail)
                .on("queryMyToDoConfig", m::myToDoConfigs);
        server.onPath("hornet/upload", m::upload);
    }

    // ---- sign-in and the signed-in user

    private Reply userLogin(Call c) {
        String name = c.string("username");
        String password = c.string("password");
        if (name == null || !name.equalsIgnoreCase(user.getProperty("user.username"))
                || !user.getProperty("user.password").equals(password)) {
            return Reply.fail(401, "Invalid username or password.");
        }
        String token = server.openSession();
        JsonObject resp = new JsonObject();
        resp.add("Object_Field_Setting__c", data.getAsJsonArray("objectFieldSettings").deepCopy());
        resp.addProperty("Escrow_Domain", domain());
        resp.add("userinfo", userInfo());
        resp.addProperty("accessToken", token);
        return Reply.ok(resp).header("Set-Cookie", "sid=" + token + "; Path=/; HttpOnly");
    }

    private Reply resetPassword(Call c) {
        String name = c.string("username");
        if (name == null || !name.equalsIgnoreCase(user.getProperty("user.username"))) {
            return Reply.fail(400, "No user with the username " + name + ".");
        }
        // The app reads this data as a reply of its own (LoginRepo.forgetPassword: BaseResp<String>).
        JsonObject sent = new JsonObject();
        sent.addProperty("code", 200);
        sent.addProperty("msg", "A link to reset the password was sent to " + user.getProperty("user.email") + ".");
        return Reply.ok(sent);
    }

    private JsonObject userInfo() {
        JsonObject u = new JsonObject();
        u.add("Company__r", store.get(str(company, "Id")));
        u.add("Contact", null);
        u.add("UserRole", role.deepCopy());
        u.add("Profile", profile.deepCopy());
        u.addProperty("DefaultCurrencyIsoCode", user.getProperty("user.currency"));
        u.addProperty("ContactId", contactId);
        u.addProperty("Title", user.getProperty("user.title"));
        u.addProperty("Email", user.getProperty("user.email"));
        u.addProperty("Id", userId);
        u.addProperty("LastName", user.getProperty("user.lastName"));
        u.addProperty("FirstName", user.getProperty("user.firstName"));
        u.addProperty("UserRoleId", role.get("Id").getAsString());
        u.addProperty("ProfileId", profile.get("Id").getAsString());
        u.addProperty("Photo_URL__c", "");
        JsonObject account = new JsonObject();
        account.add("Id", company.get("Id"));
        account.add("Name", company.get("Name"));
        u.add("Account", account);
        return u;
    }

    private Reply systemInfo(Call c) {
        JsonObject s = new JsonObject();
        s.addProperty("Id", userId);
        s.addProperty("Name", fullName());
        s.addProperty("Email", user.getProperty("user.email"));
        s.add("Map_Type__c", company.get("Map_Type__c"));
        s.addProperty("TimeZoneSidKey", user.getProperty("user.timezone"));
        s.addProperty("LocaleSidKey", user.getProperty("user.locale"));
        s.addProperty("LanguageLocaleKey", user.getProperty("user.language"));
        s.addProperty("ContactId", contactId);
        s.addProperty("ProfileId", profile.get("Id").getAsString());
        s.addProperty("UserRoleId", role.get("Id").getAsString());
        s.add("Company_ID__c", company.get("Company_ID__c"));
        s.addProperty("CurrencyIsoCode", user.getProperty("user.currency"));
        JsonObject contact = new JsonObject();
        contact.addProperty("Id", contactId);
        contact.addProperty("CurrencyIsoCode", user.getProperty("user.currency"));
        s.add("Contact", contact);
        s.add("Profile", profile.deepCopy());
        s.add("Company__r", store.get(str(company, "Id")));
        s.addProperty("Oid", orgId);
        s.add("Company_Name__c", company.get("Company_Name__c"));
        s.add("Currency__c", company.get("CurrencyIsoCode"));
        s.addProperty("Middleware_Domain", domain());
        s.addProperty("Environment", "stand-in");
        s.addProperty("Escrow_Domain", domain());
        s.add("OrgName", company.get("Name"));
        s.addProperty("Mobile_Platform", "Android");
        s.add("ThirdPartyMail", new JsonArray());
        s.add("Object_Field_Setting__c", data.getAsJsonArray("objectFieldSettings").deepCopy());
        return Reply.ok(s);
    }

    private Reply appVersion(Call c) {
        String platform = c.string("Platform__c");
        for (JsonElement v : data.getAsJsonArray("appVersions")) {
            JsonObject version = v.getAsJsonObject();
            if (platform == null || platform.equalsIgnoreCase(version.get("Platform__c").getAsString())) {
                return Reply.ok(version.deepCopy());
            }
        }
        return Reply.empty();
    }

    // ---- pick lists and locations

    /** filters: "ObjectField[Filter]" or "Object,Field" tokens joined by ";". */
    private Reply pickLists(Call c) {
        List<String> tokens = StandInServer.split(c.string("filters"), ";");
        JsonArray out = new JsonArray();
        for (JsonElement e : pickLists) {
            JsonObject row = e.getAsJsonObject();
            String object = str(row, "Object_Name__c");
            String field = str(row, "Field_Name__c");
            if (tokens.contains(str(row, "Filter_Field_as__c"))
                    || tokens.contains(object + field) || tokens.contains(object + "," + field)) {
                out.add(row.deepCopy());
            }
        }
        return Reply.ok(out);
    }

    /** fieldNames: "Object,Field" joined by ";"; the answer holds each known one under its name. */
    private Reply metaPickLists(Call c) {
        JsonObject meta = data.getAsJsonObject("metaPickLists");
        JsonObject out = new JsonObject();
        for (String key : StandInServer.split(c.string("fieldNames"), ";")) {
            if (meta.has(key)) out.add(key, meta.get(key).deepCopy());
        }
        return Reply.ok(out);
    }

    /**
     * location, config and system lists, each entry with the cacheKey the app holds: an entry whose
     * key is the data's version is up to date and left out; the others come back with their values
     * and the current key.
     */
    private Reply allPickLists(Call c) {
        String version = data.get("dataVersion").getAsString();
        JsonObject body = c.body();
        JsonObject out = new JsonObject();
        JsonArray location = new JsonArray();
        for (JsonObject req : entries(body, "location")) {
            if (version.equals(str(req, "cacheKey"))) continue;
            String companyId = str(req, "companyId");
            JsonObject e = new JsonObject();
            e.addProperty("cacheKey", version);
            boolean ours = companyId == null || companyId.equalsIgnoreCase(str(company, "Company_ID__c"))
                    || companyId.equals(str(company, "Id"));
            e.add("values", ours ? locations.deepCopy() : new JsonArray());
            location.add(e);
        }
        JsonArray config = new JsonArray();
        for (JsonObject req : entries(body, "config")) {
            if (version.equals(str(req, "cacheKey"))) continue;
            String object = str(req, "object");
            String field = str(req, "field");
            JsonArray values = new JsonArray();
            for (JsonElement row : pickLists) {
                JsonObject r = row.getAsJsonObject();
                if (String.valueOf(object).equals(str(r, "Object_Name__c")) && String.valueOf(field).equals(str(r, "Field_Name__c"))) {
                    values.add(r.deepCopy());
                }
            }
            JsonObject e = new JsonObject();
            e.addProperty("cacheKey", version);
            e.addProperty("object", object);
            e.addProperty("field", field);
            e.addProperty("serveObject", str(req, "serveObject"));
            e.add("values", values);
            config.add(e);
        }
        JsonArray system = new JsonArray();
        JsonObject meta = data.getAsJsonObject("metaPickLists");
        for (JsonObject req : entries(body, "system")) {
            if (version.equals(str(req, "cacheKey"))) continue;
            String object = str(req, "object");
            String field = str(req, "field");
            JsonElement values = meta.get(object + "," + field);
            JsonObject e = new JsonObject();
            e.addProperty("cacheKey", version);
            e.addProperty("object", object);
            e.addProperty("field", field);
            e.add("values", values == null ? new JsonArray() : values.deepCopy());
            system.add(e);
        }
        out.add("location", location);
        out.add("config", config);
        out.add("system", system);
        return Reply.ok(out);
    }

    // ---- searches and deletes over every kind of record

    /** objectName, searchWords (by name, subject, e-mail or phone) and filter fields that the records hold. */
    private Reply lookupFieldSearch(Call c) {
        RecordStore.Query q = new RecordStore.Query()
                .object(c.string("objectName"))
                .keyword(c.string("searchWords"), "Name", "FirstName", "LastName", "Name__c",
                        "Fullname__c", "Subject", "Email", "Phone", "MobilePhone");
        JsonElement filter = c.body().get("filter");
        if (filter != null && filter.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : filter.getAsJsonObject().entrySet()) {
                JsonElement v = f.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) q.contain(f.getKey(), v.getAsString());
            }
        }
        RecordStore.Page page = store.query(q);
        return Reply.ok(StandInServer.array(page.rows), page.total);
    }

    /** recordId, pageNum, pageSize: what was done to the record, newest first, a page of it. */
    private Reply fieldHistory(Call c) {
        List<JsonObject> rows = store.history(c.string("recordId"));
        return Reply.ok(StandInServer.array(RecordStore.page(rows, c.integer(0, "pageSize"), c.integer(1, "pageNum"))), rows.size());
    }

    /** Object, Conditions (field: text the field holds) and Columns to answer with. */
    private Reply fuzzyQuery(Call c) {
        JsonObject body = c.body();
        RecordStore.Query q = new RecordStore.Query().object(c.string("Object"));
        JsonElement conditions = body.get("Conditions");
        if (conditions != null && conditions.isJsonObject()) {
            for (Map.Entry<String, JsonElement> f : conditions.getAsJsonObject().entrySet()) {
                if (f.getValue().isJsonPrimitive()) q.contain(f.getKey(), f.getValue().getAsString());
            }
        }
        List<String> columns = new ArrayList<>();
        JsonElement cols = body.get("Columns");
        if (cols != null && cols.isJsonArray()) cols.getAsJsonArray().forEach(e -> columns.add(e.getAsString()));
        RecordStore.Page page = store.query(q);
        JsonArray out = new JsonArray();
        for (JsonObject r : page.rows) {
            if (columns.isEmpty()) {
                out.add(r);
                continue;
            }
            JsonObject p = new JsonObject();
            p.add("attributes", r.get("attributes"));
            p.add("Id", r.get("Id"));
            for (String col : columns) if (r.has(col)) p.add(col, r.get(col));
            out.add(p);
        }
        return Reply.ok(out, page.total);
    }

    /** recordsId: ids joined by ","; isDeleteRelatedRecords also deletes the records pointing at them. */
    private Reply deleteObjRecords(Call c) {
        List<String> ids = StandInServer.split(c.string("recordsId"), ",");
        boolean related = "true".equals(c.string("isDeleteRelatedRecords"));
        JsonObject out = new JsonObject();
        List<String> missing = new ArrayList<>();
        int deleted = 0;
        for (String id : ids) {
            if (store.delete(id)) {
                deleted++;
                if (related) deleted += store.deleteRelated(id);
            } else {
                missing.add(id);
            }
        }
        if (ids.isEmpty() || !missing.isEmpty()) {
            out.addProperty("status", "fail");
            out.addProperty("errorCode", "INVALID_ID_FIELD");
            out.addProperty("msg", "No record with the id " + String.join(",", missing) + ".");
        } else {
            out.addProperty("status", "success");
            out.addProperty("msg", deleted + " record(s) deleted.");
        }
        return Reply.ok(out);
    }

    // ---- to-dos (tasks and events of the signed-in user)

    /** The to-do's fields; an Id the store knows updates that to-do. Answers with the id. */
    private Reply saveToDo(Call c) {
        JsonObject body = c.body().deepCopy();
        if (!body.has("Subject") && !body.has("Id")) {
            return Reply.fail(400, "Required fields are missing: [Subject]");
        }
        String known = store.objectOf(c.string("Id"));
        String object = known != null ? known
                : "Event".equalsIgnoreCase(c.string("ActivityType__c")) ? "Event" : "Task";
        datesAsDateTimes(body);
        body.addProperty("Is_Overdue__c", overdue(body, store.get(c.string("Id"))));
        // A new to-do is assigned by the user who saves it, as the backend fills it (the forms edit what the user assigned).
        if (known == null && !body.has("Assigner__c")) {
            body.addProperty("Assigner__c", userId);
            body.add("Assigner__r", store.owner());
        }
        JsonObject saved = store.save(object, body, store.owner());
        return Reply.ok(saved.get("Id").getAsString());
    }

    /**
     * SaveContactActReqData: an activity (Task) of a contact (WhoId) or a listing (WhatId), with
     * its type's pick-list row (Type__r), its contact (Who) and its dates as date-times; a known Id
     * changes it. Answers its id.
     */
    private Reply saveTask(Call c) {
        JsonObject body = c.body().deepCopy();
        datesAsDateTimes(body);
        for (JsonElement e : pickLists) {
            if (str(e.getAsJsonObject(), "Id").equals(c.string("Type__c"))) body.add("Type__r", e.deepCopy());
        }
        JsonObject who = store.get(c.string("WhoId"));
        if (who != null) {
            JsonObject w = new JsonObject();
            w.addProperty("Id", str(who, "Id"));
            w.addProperty("Name", str(who, "Name"));
            body.add("Who", w);
        }
        JsonObject saved = store.save("Task", body, store.objectOf(c.string("Id")) == null ? store.owner() : null);
        return Reply.ok(saved.get("Id").getAsString());
    }

    /** The user's to-dos by WhatId, WhoId, status, type and Is_Overdue__c, sorted and a page at a time. */
    private Reply queryToDos(Call c) {
        RecordStore.Query q = new RecordStore.Query()
                .object("Task", "Event")
                .owner(userId)
                .equal("WhatId", c.string("WhatId"))
                .equal("WhoId", c.string("WhoId"))
                // "All" is the lists' every-status choice.
                .stage("All".equalsIgnoreCase(c.string("status")) ? null : c.string("status"))
                .type(c.string("type"))
                .sort(c.string("sortField"), !"desc".equalsIgnoreCase(c.string("sortValue")));
        // Is_Overdue__c is worked out as the to-dos are asked for (an end date passes after the save).
        // The lists ask "Yes"/"No"; the records hold the flag as true/false.
        String wanted = overdue(c.string("Is_Overdue__c"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.query(q).rows) {
            r.addProperty("Is_Overdue__c", overdue(r, null));
            if (wanted == null || wanted.isEmpty() || wanted.equals(str(r, "Is_Overdue__c"))) rows.add(r);
        }
        List<JsonObject> page = RecordStore.page(rows, c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        page.forEach(r -> TodoOppCalls.withViewingItems(store, r));
        return Reply.ok(StandInServer.array(page), rows.size());
    }

    private static String overdue(String yesNo) {
        if ("Yes".equalsIgnoreCase(yesNo)) return "true";
        if ("No".equalsIgnoreCase(yesNo)) return "false";
        return yesNo;
    }

    private Reply deleteToDo(Call c) {
        String id = c.string("id");
        String object = store.objectOf(id);
        if (!"Task".equals(object) && !"Event".equals(object) || !store.delete(id)) {
            return Reply.fail(400, "No to-do with the id " + id + ".");
        }
        return Reply.ok(id);
    }

    /**
     * ScheduleTaskRsp: a scheduled task (ToDo_Config__c) of the user; a known Id changes it, a new
     * one needs a ToDo_Title__c. Its category's pick-list row comes along as ToDo_Catergory__r and
     * its agents (ToDo_Assigned_Agents__c, user ids joined by ";") as ToDo_Assigned_Agents__r.
     * Answers with its id.
     */
    private Reply saveToDoConfig(Call c) {
        JsonObject body = c.body().deepCopy();
        String id = c.string("Id");
        if (id != null && !"ToDo_Config__c".equals(store.objectOf(id))) {
            return Reply.fail(400, "No scheduled task with the id " + id + ".");
        }
        if (id == null && c.string("ToDo_Title__c") == null) {
            return Reply.fail(400, "Required fields are missing: [ToDo_Title__c]");
        }
        for (JsonElement e : pickLists) {
            if (str(e.getAsJsonObject(), "Id").equals(c.string("ToDo_Catergory__c"))) body.add("ToDo_Catergory__r", e.deepCopy());
        }
        if (body.has("ToDo_Assigned_Agents__c")) {
            JsonArray agents = new JsonArray();
            for (String agentId : StandInServer.split(c.string("ToDo_Assigned_Agents__c"), ";")) {
                JsonObject user = store.get(agentId);
                if (user == null) continue;
                JsonObject a = new JsonObject();
                a.addProperty("Id", agentId);
                a.addProperty("Name", str(user, "Name"));
                agents.add(a);
            }
            body.add("ToDo_Assigned_Agents__r", agents);
        }
        JsonObject saved = store.save("ToDo_Config__c", body, id == null ? store.owner() : null);
        return Reply.ok(saved.get("Id").getAsString());
    }

    /** recordId: that scheduled task in an array, as the schedule-task screen reads it. */
    private Reply toDoConfigDetail(Call c) {
        String id = c.string("recordId");
        if (!"ToDo_Config__c".equals(store.objectOf(id))) {
            return Reply.fail(400, "No scheduled task with the id " + id + ".");
        }
        JsonArray list = new JsonArray();
        list.add(store.get(id));
        return Reply.ok(list, 1);
    }

    /** The user's scheduled tasks of the frequency (all when none is given), a page at a time. */
    private Reply myToDoConfigs(Call c) {
        RecordStore.Query q = new RecordStore.Query()
                .object("ToDo_Config__c")
                .owner(userId)
                .equal("ToDo_Frequency__c", c.string("frequency"))
                .page(c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        RecordStore.Page page = store.query(q);
        return Reply.ok(StandInServer.array(page.rows), page.total);
    }

    // ---- the middleware's files (hornet/upload; hornet/src serves them back)

    /**
     * A multipart form sent with a middleware token that getMiddlewareToken gave: each file part is
     * kept (a ContentVersion: its name, type, size and bytes) and answered as an UploadFileRsp, status
     * "S" with a fileUrl that names the kept file, or "F" with its errorMsg when the part holds no bytes.
     */
    private Reply upload(Call c) {
        String token = c.exchange.getRequestHeaders().getFirst("token");
        if (token == null || store.query(new RecordStore.Query().object(StartCalls.MIDDLEWARE_TOKEN).equal("Token__c", token)).rows.isEmpty()) {
            return TodoOppCalls.middleware(401, "Invalid middleware token", null);
        }
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        JsonArray out = new JsonArray();
        for (String part : new String(c.rawBody, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(part);
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !name.find() || name.start() > split) continue;
            byte[] bytes = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher partType = Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(part.substring(0, split));
            JsonObject file = new JsonObject();
            file.addProperty("fileName", URLDecoder.decode(new String(name.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), StandardCharsets.UTF_8));
            file.addProperty("fileContentType", partType.find() ? partType.group(1).trim() : "application/octet-stream");
            file.addProperty("fileSize", String.valueOf(bytes.length));
            if (bytes.length == 0) {
                file.addProperty("status", "F");
                file.addProperty("errorMsg", "The file is empty.");
            } else {
                file.addProperty("fileUrl", keep(store, str(file, "fileName"), str(file, "fileContentType"), bytes));
                file.addProperty("status", "S");
            }
            out.add(file);
        }
        return TodoOppCalls.middleware(200, "success", out);
    }

    /** Keeps a file as a ContentVersion; answers its path, which hornet/src?p= serves back. */
    static String keep(RecordStore store, String name, String type, byte[] bytes) {
        JsonObject kept = new JsonObject();
        kept.addProperty("Title", name);
        kept.addProperty("FileType", type);
        kept.addProperty("ContentSize", bytes.length);
        kept.addProperty("VersionData", Base64.getEncoder().encodeToString(bytes));
        String id = str(store.save("ContentVersion", kept, store.owner()), "Id");
        return "hornet/upload/files/" + id + "/" + URLEncoder.encode(name, StandardCharsets.UTF_8);
    }

    /** hornet/src?p=(a fileUrl that upload gave): the kept file's bytes and type. */
    static Reply keptFile(RecordStore store, String p) {
        String id = p.replaceFirst("^hornet/upload/files/([^/]+)/.*$", "$1");
        JsonObject kept = store.get(id);
        if (id.equals(p) || !"ContentVersion".equals(store.objectOf(id))) {
            return Reply.raw(404, "[{\"errorCode\":\"NOT_FOUND\",\"message\":\"No such file.\"}]");
        }
        return Reply.file(Base64.getDecoder().decode(str(kept, "VersionData")), str(kept, "FileType"));
    }

    // ---- helpers

    /** The app sends a to-do's dates as epoch milliseconds, new or edited; they are kept as the CRM writes a date-time (UTC). */
    static void datesAsDateTimes(JsonObject body) {
        for (String field : new String[]{"StartDateTime", "EndDateTime", "Start_DateTime__c", "End_DateTime__c"}) {
            String millis = str(body, field);
            if (millis != null && millis.matches("\\d+")) {
                SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", Locale.ROOT);
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                body.addProperty(field, f.format(new Date(Long.parseLong(millis))));
            }
        }
    }

    /**
     * Whether a to-do is overdue, as the backend works it out: its end date (the saved fields', else
     * the stored record's) has passed and it is neither completed nor canceled.
     */
    static boolean overdue(JsonObject fields, JsonObject stored) {
        JsonObject r = stored == null ? new JsonObject() : stored;
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) if (!e.getValue().isJsonNull()) r.add(e.getKey(), e.getValue());
        String end = str(r, "End_DateTime__c") != null ? str(r, "End_DateTime__c") : str(r, "EndDateTime");
        String status = String.valueOf(str(r, "Event_Status__c"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return end != null && end.compareTo(f.format(new Date())) < 0
                && !status.equalsIgnoreCase("Completed") && !status.equalsIgnoreCase("Canceled");
    }

    private String fullName() {
        return user.getProperty("user.firstName") + " " + user.getProperty("user.lastName");
    }

    /** The server's address without the closing "/", as the app keeps domains. */
    private String domain() {
        String url = server.url();
        return url.substring(0, url.length() - 1);
    }

    private JsonObject named(String object, String name) {
        String id = store.newId(object);
        JsonObject o = new JsonObject();
        JsonObject a = new JsonObject();
        a.addProperty("type", object);
        a.addProperty("url", "/services/data/v52.0/sobjects/" + object + "/" + id);
        o.add("attributes", a);
        o.addProperty("Id", id);
        o.addProperty("Name", name);
        return o;
    }

    /** A copy of the location tree with an id on every node. */
    private JsonArray withIds(JsonArray nodes) {
        JsonArray out = new JsonArray();
        for (JsonElement n : nodes) {
            JsonObject node = n.getAsJsonObject().deepCopy();
            node.addProperty("Id", store.newId("Location__c"));
            if (node.has("Children")) node.add("Children", withIds(node.getAsJsonArray("Children")));
            out.add(node);
        }
        return out;
    }

    private static List<JsonObject> entries(JsonObject body, String name) {
        List<JsonObject> out = new ArrayList<>();
        JsonElement list = body.get(name);
        if (list != null && list.isJsonArray()) {
            for (JsonElement e : list.getAsJsonArray()) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static String str(JsonObject o, String field) {
        return RecordStore.text(o, field);
    }
}
