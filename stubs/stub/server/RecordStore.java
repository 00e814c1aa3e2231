// Stand-in for the hosted CRM backend's database: a record store in memory for the stand-in
// server (StandInServer). Records are Salesforce-style field maps kept under an id the store gives.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Records by id, each with its object name ("Contact", "Task", "Listing__c" ...). */
public final class RecordStore {

    /** Key prefixes of the standard objects; every other object gets one of its own. */
    private static final Map<String, String> STANDARD_PREFIXES = Map.of(
            "Account", "001", "Contact", "003", "User", "005", "Opportunity", "006",
            "Lead", "00Q", "Task", "00T", "Event", "00U", "Profile", "00e", "UserRole", "00E");

    private final Map<String, JsonObject> records = new LinkedHashMap<>();
    private final Map<String, String> prefixes = new HashMap<>(STANDARD_PREFIXES);
    /** What was done to each record (ParentId): its creation and each change of a field, oldest first. */
    private final List<JsonObject> history = new ArrayList<>();
    private long counter;

    /** A new id for a record of the object, in the 18-character form the app shows and sends back. */
    public synchronized String newId(String object) {
        String prefix = prefixes.computeIfAbsent(object, o -> String.format("a%02d", prefixes.size()));
        counter++;
        return prefix + String.format("%012d", counter) + "AAA";
    }

    /**
     * Saves a record of the object: fields with an Id the store knows are merged into that record,
     * anything else becomes a new record with a new id. Returns a copy of the stored record.
     */
    public synchronized JsonObject save(String object, JsonObject fields, JsonObject owner) {
        String id = text(fields, "Id");
        JsonObject record = id == null ? null : records.get(id);
        String now = now();
        boolean saved = record != null;
        JsonObject by = owner != null ? owner : owner(); // who saves it: the backend fills CreatedBy and LastModifiedBy
        if (record == null) {
            record = new JsonObject();
            id = newId(object);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("type", object);
            attributes.addProperty("url", "/services/data/v52.0/sobjects/" + object + "/" + id);
            record.add("attributes", attributes);
            record.addProperty("Id", id);
            record.addProperty("CreatedDate", now);
            if (owner != null) {
                record.addProperty("OwnerId", text(owner, "Id"));
                record.add("Owner", owner.deepCopy());
            }
            if (by != null) {
                record.addProperty("CreatedById", text(by, "Id"));
                record.add("CreatedBy", by.deepCopy());
            }
            records.put(id, record);
            logged(id, "Created.", now);
        }
        if (by != null) {
            record.addProperty("LastModifiedById", text(by, "Id"));
            record.add("LastModifiedBy", by.deepCopy());
        }
        for (Map.Entry<String, JsonElement> field : fields.entrySet()) {
            if (field.getKey().equals("Id") || field.getKey().equals("attributes") || field.getValue().isJsonNull()) {
                continue;
            }
            JsonElement old = record.get(field.getKey());
            if (saved && !field.getValue().equals(old) && (old == null || old.isJsonPrimitive()) && field.getValue().isJsonPrimitive()) {
                logged(id, "Changed " + field.getKey() + (old == null ? "" : " from " + old.getAsString()) + " to " + field.getValue().getAsString() + ".", now);
            }
            record.add(field.getKey(), field.getValue().deepCopy());
        }
        record.addProperty("LastModifiedDate", now);
        return record.deepCopy();
    }

    private void logged(String id, String action, String when) {
        JsonObject user = firstUser();
        JsonObject entry = new JsonObject();
        entry.addProperty("ParentId", id);
        entry.addProperty("action", action);
        entry.addProperty("modifiedTime", when);
        entry.addProperty("formattedModifiedTime", when);
        entry.add("user", user == null ? null : user.get("Name"));
        history.add(entry);
    }

    /** What was done to the record, newest first, as the app's change logs show it. */
    public synchronized List<JsonObject> history(String id) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = history.size() - 1; i >= 0; i--) {
            if (history.get(i).get("ParentId").getAsString().equals(id)) out.add(history.get(i).deepCopy());
        }
        return out;
    }

    public synchronized JsonObject get(String id) {
        JsonObject record = id == null ? null : records.get(id);
        return record == null ? null : record.deepCopy();
    }

    public synchronized String objectOf(String id) {
        JsonObject record = id == null ? null : records.get(id);
        return record == null ? null : record.getAsJsonObject("attributes").get("type").getAsString();
    }

    public synchronized boolean delete(String id) {
        return id != null && records.remove(id) != null;
    }

    /** Deletes the records whose fields point at the given id (lookups such as WhoId, Contact__c). */
    public synchronized int deleteRelated(String id) {
        List<String> related = new ArrayList<>();
        for (JsonObject record : records.values()) {
            for (Map.Entry<String, JsonElement> field : record.entrySet()) {
                if (!field.getKey().equals("Id") && field.getValue().isJsonPrimitive()
                        && id.equals(field.getValue().getAsString())) {
                    related.add(record.get("Id").getAsString());
                    break;
                }
            }
        }
        related.forEach(records::remove);
        return related.size();
    }

    /** The records a query asks for, newest change first unless it sorts, and the count before paging. */
    /** The id of the one user the stand-in keeps, or null before it is stored. */
    public synchronized String userId() {
        JsonObject user = firstUser();
        return user == null ? null : user.get("Id").getAsString();
    }

    /** That user as records name their owner: {Id, Name}. */
    public synchronized JsonObject owner() {
        JsonObject user = firstUser();
        if (user == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("Id", user.get("Id").getAsString());
        o.add("Name", user.get("Name"));
        return o;
    }

    private JsonObject firstUser() {
        // The first one stored: users saved later (agents below it) don't take its place.
        List<JsonObject> users = query(new Query().object("User").sort("Id", true)).rows;
        return users.isEmpty() ? null : users.get(0);
    }

    public synchronized Page query(Query q) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject record : records.values()) {
            if (q.matches(record)) {
                hits.add(record.deepCopy());
            }
        }
        Comparator<JsonObject> order = q.sortField == null
                ? Comparator.comparing((JsonObject r) -> String.valueOf(text(r, "LastModifiedDate"))).reversed()
                : Comparator.comparing((JsonObject r) -> String.valueOf(text(r, q.sortField)));
        if (q.sortField != null && !q.ascending) {
            order = order.reversed();
        }
        // Records written within the same millisecond: the later one first in a newest-first order.
        if (q.sortField == null || !q.ascending) java.util.Collections.reverse(hits);
        hits.sort(order);
        int total = hits.size();
        if (q.pageSize > 0) hits = new ArrayList<>(page(hits, q.pageSize, q.pageNum));
        return new Page(hits, total);
    }

    /** Page number (from 1) of rows, size rows a page; a size of 0 or less is all of them. */
    public static <T> List<T> page(List<T> rows, int size, int number) {
        if (size <= 0) return rows;
        int from = Math.min(rows.size(), (Math.max(1, number) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** One page of records and how many matched in all. */
    public static final class Page {
        public final List<JsonObject> rows;
        public final int total;

        Page(List<JsonObject> rows, int total) {
            this.rows = rows;
            this.total = total;
        }
    }

    /** What a request asks of the records; unset parts ask nothing. */
    public static final class Query {
        final Set<String> objects = new HashSet<>();
        final Set<String> ids = new HashSet<>();
        final Map<String, String> equal = new LinkedHashMap<>();
        final Map<String, String> contain = new LinkedHashMap<>();
        String keyword;
        List<String> keywordFields;
        String ownerId;
        String type;
        String stage;
        String sortField;
        boolean ascending = true;
        int pageSize;
        int pageNum = 1;

        public Query object(String... names) {
            for (String n : names) if (n != null && !n.isEmpty()) objects.add(n);
            return this;
        }

        public Query ids(Collection<String> list) {
            for (String id : list) if (id != null && !id.isEmpty()) ids.add(id);
            return this;
        }

        /** Records whose field equals the value (a blank value asks nothing). */
        public Query equal(String field, String value) {
            if (value != null && !value.isEmpty()) equal.put(field, value);
            return this;
        }

        /** Records whose field holds the text, case aside (a blank text asks nothing). */
        public Query contain(String field, String text) {
            if (text != null && !text.isEmpty()) contain.put(field, text.toLowerCase(Locale.ROOT));
            return this;
        }

        /** Records with the keyword in one of the fields, or in any text field when none are named. */
        public Query keyword(String word, String... fields) {
            if (word != null && !word.trim().isEmpty()) {
                keyword = word.trim().toLowerCase(Locale.ROOT);
                keywordFields = fields.length == 0 ? null : List.of(fields);
            }
            return this;
        }

        public Query owner(String id) {
            if (id != null && !id.isEmpty()) ownerId = id;
            return this;
        }

        /** Record type, by RecordTypeId, RecordType.Name or a type field. */
        public Query type(String value) {
            if (value != null && !value.isEmpty()) type = value;
            return this;
        }

        /** Stage or status, by StageName, Stage__c, Status or a status field. */
        public Query stage(String value) {
            if (value != null && !value.isEmpty()) stage = value;
            return this;
        }

        public Query sort(String field, boolean ascending) {
            if (field != null && !field.isEmpty()) {
                sortField = field;
                this.ascending = ascending;
            }
            return this;
        }

        /** Page number counts from 1; a page size of 0 or less means all. */
        public Query page(int size, int number) {
            pageSize = size;
            pageNum = Math.max(1, number);
            return this;
        }

        boolean matches(JsonObject r) {
            String object = r.getAsJsonObject("attributes").get("type").getAsString();
            if (!objects.isEmpty() && !objects.contains(object)) return false;
            if (!ids.isEmpty() && !ids.contains(text(r, "Id"))) return false;
            for (Map.Entry<String, String> e : equal.entrySet()) {
                if (!e.getValue().equals(text(r, e.getKey()))) return false;
            }
            for (Map.Entry<String, String> e : contain.entrySet()) {
                String v = text(r, e.getKey());
                if (v == null || !v.toLowerCase(Locale.ROOT).contains(e.getValue())) return false;
            }
            if (ownerId != null && !ownerId.equals(text(r, "OwnerId"))) return false;
            if (type != null && !anyEquals(r, type, "RecordTypeId", "RecordType.Name", "Type__c", "Type",
                    "ActivityType__c", "Record_Type__c")) return false;
            if (stage != null && !anyEquals(r, stage, "StageName", "Stage__c", "Status", "Status__c",
                    "Event_Status__c")) return false;
            if (keyword != null) {
                boolean found = false;
                for (String v : keywordFields == null ? texts(r) : fieldTexts(r, keywordFields)) {
                    if (v.toLowerCase(Locale.ROOT).contains(keyword)) {
                        found = true;
                        break;
                    }
                }
                if (!found) return false;
            }
            return true;
        }
    }

    private static boolean anyEquals(JsonObject r, String value, String... fields) {
        for (String f : fields) {
            String v = text(r, f);
            if (v != null && v.equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    private static List<String> fieldTexts(JsonObject r, List<String> fields) {
        List<String> out = new ArrayList<>();
        for (String f : fields) {
            String v = text(r, f);
            if (v != null) out.add(v);
        }
        return out;
    }

    /** The record's own text values, not ids, dates or the attributes block. */
    private static List<String> texts(JsonObject r) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            String k = e.getKey();
            if (k.equals("Id") || k.endsWith("Id") || k.endsWith("Date") || k.equals("attributes")) continue;
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) out.add(v.getAsString());
        }
        return out;
    }

    /** A field's value as text; "A.B" reads field B of the nested record A. */
    static String text(JsonObject r, String field) {
        JsonElement v = r;
        for (String part : field.split("\\.")) {
            if (v == null || !v.isJsonObject()) return null;
            v = v.getAsJsonObject().get(part);
        }
        return v == null || !v.isJsonPrimitive() ? null : v.getAsString();
    }

    private static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
