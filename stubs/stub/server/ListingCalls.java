// Stand-in for the hosted CRM backend's listing methods (residential Listing__c and
// Commercial_Listing__c records): the listings of a unit and the listing searches. Part of the
// stand-in server (StandInServer); the records come from the server's in-memory store.
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

/** The listing calls; {@link #install} sets them up on a server. */
public final class ListingCalls {

    static final String LISTING = "Listing__c";
    static final String COMMERCIAL = "Commercial_Listing__c";
    static final String MEMO = "Memo__c";
    static final String FOLLOW = "EntitySubscription";

    private final RecordStore store;
    private final StandInServer server;
    private final JsonObject rates;

    ListingCalls(StandInServer server) {
        this.store = server.store();
        this.server = server;
        this.rates = server.data.getAsJsonObject("currencyRates");
    }

    public static void install(StandInServer server) {
        ListingCalls m = new ListingCalls(server);
        server.on("queryListingsByUnitId", c -> m.byUnit(c, LISTING))
                .on("queryCommercialListingsByUnitId", c -> m.byUnit(c, COMMERCIAL))
                .on("queryListing", c -> m.search(c, LISTING, "Listing__c"))
                .on("queryCommercialListing", c -> m.search(c, COMMERCIAL, "Commercial_Listing__c"))
                .on("saveListingData", c -> m.save(c.body(), LISTING, c.body().remove("listingFile")))
                .on("saveCommercialListing", c -> m.save(c.body().getAsJsonObject("commercialListing"), COMMERCIAL, c.body().get("listingFile")))
                .on("queryListingDetail", c -> m.detail(c, LISTING))
                .on("queryCommercialListingDetail", c -> m.detail(c, COMMERCIAL))
                .on("saveMemo", m::saveMemo)
                .on("queryMemos", m::memos)
                .on("chatterUserMethods", m::follow)
                .on("addToShortlist", c -> m.shortlist(c, true))
                .on("removeFromShortlist", c -> m.shortlist(c, false))
                .on("deleteAllShortlist", m::clearShortlist)
                .on("queryHasSubmittedRecord", m::submitted)
                .on("queryMyDraftRecord", m::draft)
                .on("queryMyDraftCommercialListing", m::draft)
                .on("queryRelatedTasks", m::tasks)
                .on("getMergedFieldHistory", m::mergedHistory)
                .on("queryListingDistributionInfo", c -> m.distribution(c, LISTING))
                .on("queryCommercialListingDistributionInfo", c -> m.distribution(c, COMMERCIAL))
                .on("queryListingRecommendedContacts", m::recommended)
                .on("listingMatchContactsAI", m::matchContacts);
    }

    /**
     * TabListingReqData: the listings of the unit recordId (of a commercial property: those linked
     * to it), of one status ("" is every status).
     */
    private Reply byUnit(Call c, String object) {
        RecordStore.Query q = new RecordStore.Query()
                .object(object)
                .equal(PropertyCalls.COMMERCIAL_PROPERTY.equals(store.objectOf(c.string("recordId"))) ? "Select_Property__c" : "Select_Unit__c", c.string("recordId"))
                .equal("Listing_Status__c", c.string("listingStatus"))
                .sort("LastModifiedDate", false)
                .page(c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        RecordStore.Page page = store.query(q);
        return Reply.ok(StandInServer.array(linked(page.rows)), page.total);
    }

    /**
     * QueryListingsReqData / QueryCommercialListingsReqData: the listings of a type, of the statuses,
     * in the price range and with the rooms (Select_Unit__r) and locations (Select_Property__r) asked,
     * with the search text in their name or id, one page of them; drafts are left out. With
     * Custom.PrimaryAgentOnly true, only those whose primary agent (Listing_Agent__c) is the signed-in user.
     */
    private Reply search(Call c, String object, String fieldsKey) {
        JsonObject body = c.body();
        JsonObject fields = body.has(fieldsKey) && body.get(fieldsKey).isJsonObject()
                ? body.getAsJsonObject(fieldsKey) : new JsonObject();
        JsonObject paging = body.has("Pagination") && body.get("Pagination").isJsonObject()
                ? body.getAsJsonObject("Pagination") : new JsonObject();
        RecordStore.Query q = new RecordStore.Query()
                .object(object)
                .equal("Listing_Type__c", text(fields, "Listing_Type__c"))
                // Residential requests carry the search text as Search_Field_As__c, commercial ones as SearchWords.
                .keyword(text(fields, fields.has("Search_Field_As__c") ? "Search_Field_As__c" : "SearchWords"), "Name", "Listing_Name__c", "Fullname__c",
                        "HK_UniqueID_Formule__c")
                .sort("LastModifiedDate", false);
        JsonElement statuses = fields.get("Listing_Status__c");
        boolean mine = "true".equals(text(body, "Custom.PrimaryAgentOnly"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.query(q).rows) {
            // A draft is not yet a listing: only its form's draft look-up (queryMyDraftRecord) finds it.
            if (!"Draft".equals(text(r, "Approval_Status__c")) && (statuses == null || !statuses.isJsonArray() || statuses.getAsJsonArray().isEmpty()
                    || statuses.getAsJsonArray().contains(r.get("Listing_Status__c"))) && priced(r, fields.get("Listed_Price__c"))
                    && placed(r, fields.get("Select_Unit__r"), fields.get("Select_Property__r")) && asked(r, r, fields)
                    && (!mine || store.userId().equals(text(r, "Listing_Agent__c")))) {
                rows.add(r);
            }
        }
        rows.sort(order(body.get("Sortable")));
        return Reply.ok(StandInServer.array(linked(RecordStore.page(rows, integer(paging, "PageSize"), integer(paging, "PageNum")))), rows.size());
    }

    /** Listed_Price__c [min, max] of a search (an end null or blank sets no bound) holds the listing's price. */
    private static boolean priced(JsonObject r, JsonElement range) {
        if (range == null || !range.isJsonArray() || range.getAsJsonArray().isEmpty()) return true;
        String price = text(r, "Listed_Price__c");
        if (price == null) return false;
        double p = Double.parseDouble(price);
        com.google.gson.JsonArray a = range.getAsJsonArray();
        String min = a.get(0).isJsonNull() ? "" : a.get(0).getAsString();
        String max = a.size() < 2 || a.get(1).isJsonNull() ? "" : a.get(1).getAsString();
        return (min.isEmpty() || p >= Double.parseDouble(min)) && (max.isEmpty() || p <= Double.parseDouble(max));
    }

    /** The criteria read above and by placed, and the units (the currency the prices are in) that narrow nothing. */
    private static final java.util.Set<String> READ = java.util.Set.of("Listing_Type__c", "Search_Field_As__c", "SearchWords", "Listing_Status__c",
            "Listed_Price__c", "Bedroom__c", "Helpers_Room__c", "Living_Room__c", "Bathroom__c", "Location__c", "Unit_Of_Measurement__c", "CurrencyIsoCode");

    /**
     * Every other criterion of the search with a value holds for the record (the listing, or under
     * Select_Unit__r, Select_Property__r and Select_Tower__r its related record): a single value by
     * equality (a Boolean, or a Yes/No page's "Yes", as the record's true/false), a list by any of it
     * (of a multi-pick field, any of its ";" parts), a pair of numbers as a range, as PropertyCalls reads them;
     * but a unit's Balcony__c list, whatever its length and order, as counts: any of them, the top choice 3
     * (the panel's "3+") meaning 3 or more.
     */
    private boolean asked(JsonObject listing, JsonObject record, JsonObject criteria) {
        for (java.util.Map.Entry<String, JsonElement> c : criteria.entrySet()) {
            String field = c.getKey();
            JsonElement v = c.getValue();
            if (READ.contains(field) || field.endsWith("_Measure__c") || !valued(v)) continue;
            String held = text(record, field);
            if (v.isJsonObject()) {
                JsonObject related = related(listing, field);
                if (!asked(listing, related == null ? new JsonObject() : related, v.getAsJsonObject())) return false;
            } else if (field.equals("Balcony__c") && v.isJsonArray()) {
                boolean any = false;
                for (JsonElement e : v.getAsJsonArray()) any |= held != null && !e.isJsonNull() && (e.getAsInt() == 3 ? Double.parseDouble(held) >= 3 : Double.parseDouble(held) == e.getAsInt());
                if (!any) return false;
            } else if (v.isJsonArray() && range(v.getAsJsonArray())) {
                if (!PropertyCalls.within(v, record, field)) return false;
            } else if (v.isJsonArray()) {
                if (!PropertyCalls.anyOf(criteria, field, record)) return false;
            } else if (v.getAsJsonPrimitive().isBoolean() || record.get(field) instanceof com.google.gson.JsonPrimitive p && p.isBoolean()) {
                if (Boolean.parseBoolean(held) != (v.getAsBoolean() || "Yes".equals(v.getAsString()))) return false;
            } else if (!v.getAsString().equals(held)) {
                return false;
            }
        }
        return true;
    }

    /** A [min, max] pair: two numbers, or a number and a null. */
    private static boolean range(com.google.gson.JsonArray a) {
        if (a.size() != 2) return false;
        for (JsonElement e : a) if (!e.isJsonNull() && !(e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber())) return false;
        return true;
    }

    /** A criterion's value: not null, blank or a list of nothing but those. */
    private static boolean valued(JsonElement v) {
        if (v == null || v.isJsonNull()) return false;
        if (v.isJsonArray()) {
            for (JsonElement e : v.getAsJsonArray()) if (valued(e)) return true;
            return false;
        }
        return v.isJsonObject() || !v.getAsString().isEmpty();
    }

    /**
     * The record a Select_*__r criterion is read on: the one the listing links, else (as placed
     * finds the property) the one its unit links, else its unit's tower's property; a unit names its
     * tower as Building__c (a commercial one as Commercial_Tower__c), a commercial tower its property as Commercial_Property__c.
     */
    private JsonObject related(JsonObject listing, String relation) {
        String link = relation.replace("__r", "__c");
        if (text(listing, link) != null) return store.get(text(listing, link));
        JsonObject unit = store.get(text(listing, "Select_Unit__c"));
        if ("Select_Tower__c".equals(link)) return store.get(text(unit, text(unit, "Building__c") != null ? "Building__c" : "Commercial_Tower__c"));
        JsonObject tower = related(listing, "Select_Tower__r");
        return store.get(text(unit, link) != null ? text(unit, link) : text(tower, text(tower, link) != null ? link : "Commercial_Property__c"));
    }

    /**
     * The listing's unit holds one of the room counts asked for each room kind (the top count, 5,
     * is that many or more; a bathroom asks a "min,max" range), and its property (the listing's, or
     * its unit's) one of the locations asked.
     */
    private boolean placed(JsonObject r, JsonElement rooms, JsonElement places) {
        JsonObject unit = store.get(text(r, "Select_Unit__c"));
        String propertyId = text(r, "Select_Property__c") != null ? text(r, "Select_Property__c") : unit == null ? null : text(unit, "Select_Property__c");
        JsonObject property = store.get(propertyId);
        if (rooms != null && rooms.isJsonObject()) {
            for (String kind : new String[]{"Bedroom__c", "Helpers_Room__c", "Living_Room__c", "Bathroom__c"}) {
                JsonElement asked = rooms.getAsJsonObject().get(kind);
                if (asked == null || !asked.isJsonArray() || asked.getAsJsonArray().isEmpty()) continue;
                String held = unit == null ? null : text(unit, kind);
                if (held == null) return false;
                double n = Double.parseDouble(held);
                boolean any = false;
                for (JsonElement a : asked.getAsJsonArray()) {
                    String[] range = a.getAsString().split(",");
                    double min = Double.parseDouble(range[0]);
                    double max = range.length > 1 ? Double.parseDouble(range[1]) : min >= 5 ? Double.MAX_VALUE : min;
                    any |= n >= min && n <= max;
                }
                if (!any) return false;
            }
        }
        JsonElement locations = places != null && places.isJsonObject() ? places.getAsJsonObject().get("Location__c") : null;
        if (locations == null || !locations.isJsonArray() || locations.getAsJsonArray().isEmpty()) return true;
        String held = property == null ? null : text(property, "Location__c");
        if (held == null) return false;
        for (String l : held.split(";")) if (locations.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(l))) return true;
        return false;
    }

    /**
     * A listing form: kept as a record (a new one, or the one its Id names); the reply is its id. As
     * the backend does, the listing's Name and Listing_Name__c are its Name__c (a commercial one's
     * Fullname__c), a new one is priced in the user's currency unless it names one, and a form's
     * Action_Type (Draft or Submitted) is kept as its Approval_Status__c. A commercial listing of a
     * unit is linked to the unit's tower and that tower's property; one made on a property (whose
     * menu hands the property as the unit) to that property. Its files (listingFile: its floor
     * plans) are kept as File__c records of it.
     */
    private Reply save(JsonObject fields, String object, JsonElement files) {
        if (fields == null) {
            return Reply.fail(400, "No listing to save.");
        }
        JsonElement name = fields.has("Name__c") ? fields.get("Name__c") : fields.get("Fullname__c");
        if (name != null && !name.isJsonNull()) {
            fields.add("Name", name);
            fields.add("Listing_Name__c", name);
        }
        // A new listing's checkboxes are false until set: the backend's are never empty.
        for (String flag : new String[]{"With_SPV__c", "TA_Occupied__c", "Have_Keys__c", "Is_Cooperate__c"}) {
            if (text(fields, "Id") == null && !fields.has(flag)) fields.addProperty(flag, false);
        }
        JsonObject user = store.get(store.userId());
        if (text(fields, "Id") == null && text(fields, "CurrencyIsoCode") == null && user != null) {
            fields.add("CurrencyIsoCode", user.get("CurrencyIsoCode"));
        }
        String unitId = COMMERCIAL.equals(object) ? text(fields, "Select_Unit__c") : null;
        if (PropertyCalls.COMMERCIAL_PROPERTY.equals(store.objectOf(unitId))) fields.add("Select_Property__c", fields.remove("Select_Unit__c"));
        JsonObject tower = PropertyCalls.COMMERCIAL_UNIT.equals(store.objectOf(unitId)) ? store.get(text(store.get(unitId), "Commercial_Tower__c")) : null;
        if (tower != null) {
            fields.add("Select_Tower__c", tower.get("Id"));
            fields.add("Select_Property__c", tower.get("Commercial_Property__c"));
        }
        // The backend fills a look-up's record (Listing_Agent__r ...) from its id; what the form sends under it is not kept.
        fields.keySet().removeIf(k -> k.endsWith("__r"));
        JsonElement action = fields.remove("Action_Type");
        if (action != null && !action.isJsonNull()) {
            fields.addProperty("Approval_Status__c", action.getAsString().startsWith("Submit") ? "Submitted" : "Draft");
        }
        String id = store.save(object, fields, store.owner()).get("Id").getAsString();
        if (files != null && files.isJsonArray()) {
            for (JsonElement f : files.getAsJsonArray()) {
                f.getAsJsonObject().addProperty("WhatId__c", id);
                store.save("File__c", f.getAsJsonObject(), null);
            }
        }
        return Reply.ok(id);
    }

    /**
     * QueryListingDetailReq: the listing recordId with the unit, tower and property it names
     * (Select_Unit__c, Select_Tower__c, Select_Property__c) where the store has them.
     */
    private Reply detail(Call c, String object) {
        String id = c.string("recordId");
        JsonObject listing = store.get(id);
        if (listing == null || !object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No listing with the id " + id + ".");
        }
        listing = linked(listing.deepCopy());
        listing.addProperty("Is_Followed__c", !follows(id).isEmpty());
        converted(listing);
        listing.add("Agent_Shortlist__r", StandInServer.array(shortlisted(id)));
        JsonObject channels = new JsonObject();
        channels.add("DistributionInfo", StandInServer.array(channels(id)));
        listing.add("Distribution_Logs__r", channels);
        listing.add("Files__r", StandInServer.array(store.query(new RecordStore.Query().object("File__c").equal("WhatId__c", id)).rows));
        JsonObject d = new JsonObject();
        d.add("listingData", one(listing));
        d.add("unitData", one(server.related(store.get(text(listing, "Select_Unit__c")))));
        d.add("towerData", one(store.get(text(listing, "Select_Tower__c"))));
        d.add("propertyData", one(store.get(text(listing, "Select_Property__c"))));
        return Reply.ok(d);
    }

    /**
     * The listing as the CRM answers it: with the tower and property its unit implies where it names
     * none, the records its look-ups name (related), its property's places by name (Show_Location__c,
     * as the property's detail has them) and its opportunities (Opportunities__r: those whose Listing__c
     * or Commercial_Listing__c is the listing).
     */
    JsonObject linked(JsonObject listing) {
        for (String link : new String[]{"Select_Tower__c", "Select_Property__c"}) {
            JsonObject r = related(listing, link.replace("__c", "__r"));
            if (r != null) listing.add(link, r.get("Id"));
        }
        server.related(listing);
        if (listing.get("Select_Property__r") instanceof JsonObject property) {
            property.addProperty("Show_Location__c", PropertyCalls.names(text(property, "Location__c"), server.locations, "Label"));
        }
        List<JsonObject> opportunities = new ArrayList<>();
        for (String link : new String[]{"Listing__c", "Commercial_Listing__c"}) {
            opportunities.addAll(store.query(new RecordStore.Query().object("Opportunity").equal(link, text(listing, "Id"))).rows);
        }
        listing.add("Opportunities__r", StandInServer.array(opportunities));
        return listing;
    }

    /** The listings, each {@link #linked}. */
    List<JsonObject> linked(List<JsonObject> listings) {
        listings.forEach(this::linked);
        return listings;
    }

    /**
     * SaveMemoReqData: a memo of the record recordId (a new one, by the signed-in user, or the one its
     * Id names); the reply is its id.
     */
    private Reply saveMemo(Call c) {
        JsonObject body = c.body();
        JsonObject memo = new JsonObject();
        memo.addProperty("Record__c", text(body, "recordId"));
        memo.addProperty("Title__c", text(body, "Title__c"));
        memo.addProperty("Body__c", text(body, "Body__c"));
        if (text(body, "Id") != null) {
            memo.addProperty("Id", text(body, "Id"));
            memo.remove("Record__c");
        } else {
            memo.addProperty("Created_By__c", store.userId());
            memo.add("Created_By__r", store.owner());
        }
        return Reply.ok(store.save(MEMO, memo, null).get("Id").getAsString());
    }

    /** QueryListingMemosReqData: the memos of the record recordId, newest first, one page of them. */
    private Reply memos(Call c) {
        RecordStore.Page page = store.query(new RecordStore.Query()
                .object(MEMO)
                .equal("Record__c", c.string("recordId"))
                .sort("CreatedDate", false)
                .page(c.integer(0, "pageSize"), c.integer(1, "pageNum")));
        JsonObject d = new JsonObject();
        d.addProperty("editAccess", true);
        d.add("records", StandInServer.array(page.rows));
        return Reply.ok(d, page.total);
    }

    /** Convert_Price__c: the listed price in the signed-in user's currency, from the currency table. */
    private void converted(JsonObject listing) {
        JsonObject user = store.get(store.userId());
        String to = user == null ? null : text(user, "CurrencyIsoCode");
        String from = text(listing, "CurrencyIsoCode");
        String price = text(listing, "Listed_Price__c");
        if (price == null || to == null || from == null || rates == null || !rates.has(from) || !rates.has(to)) return;
        java.math.BigDecimal value = new java.math.BigDecimal(price).multiply(rates.get(to).getAsBigDecimal())
                .divide(rates.get(from).getAsBigDecimal(), 2, java.math.RoundingMode.HALF_UP);
        listing.addProperty("Convert_Price__c", value);
    }

    /**
     * ModifyListingFollowReqData: the signed-in user follows ("follow") the record subjectId;
     * ModifyListingUnFollowReqData: stops following ("unfollow") the record its subscriptionId names.
     */
    private Reply follow(Call c) {
        String subject = c.string("subjectId", "subscriptionId");
        if ("getFollowers".equals(c.string("methodName"))) return followers(subject);
        List<JsonObject> held = follows(subject);
        if ("follow".equals(c.string("methodName"))) {
            if (held.isEmpty()) {
                JsonObject f = new JsonObject();
                f.addProperty("ParentId", subject);
                f.addProperty("SubscriberId", store.userId());
                store.save(FOLLOW, f, null);
            }
        } else {
            for (JsonObject f : held) store.delete(f.get("Id").getAsString());
        }
        return Reply.ok(subject);
    }

    /**
     * OppoRemoveShortlistReq: the listings listingIds go onto (or come off) the signed-in user's
     * shortlist; the reply lists the shortlist entries (Id, Agent__c, Listing__c) added or taken off.
     */
    private Reply shortlist(Call c, boolean add) {
        com.google.gson.JsonArray ids = c.body().has("listingIds") ? c.body().getAsJsonArray("listingIds") : new com.google.gson.JsonArray();
        List<JsonObject> changed = new ArrayList<>();
        for (JsonElement e : ids) {
            List<JsonObject> held = shortlisted(e.getAsString());
            if (add && held.isEmpty()) {
                JsonObject s = new JsonObject();
                s.addProperty("Listing__c", e.getAsString());
                s.addProperty("Agent__c", store.userId());
                held = List.of(store.save("Shortlist__c", s, store.owner()));
            }
            if (!add) for (JsonObject s : held) store.delete(s.get("Id").getAsString());
            changed.addAll(held);
        }
        return Reply.ok(StandInServer.array(changed));
    }

    /** deleteAllShortlist (its body names nothing): every entry of the signed-in user's shortlist comes off; the reply lists them. */
    private Reply clearShortlist(Call c) {
        List<JsonObject> held = store.query(new RecordStore.Query().object("Shortlist__c").owner(store.userId())).rows;
        for (JsonObject s : held) store.delete(s.get("Id").getAsString());
        return Reply.ok(StandInServer.array(held));
    }

    /** The signed-in user's shortlist entries of the listing. */
    private List<JsonObject> shortlisted(String listingId) {
        return store.query(new RecordStore.Query().object("Shortlist__c").owner(store.userId())
                .equal("Listing__c", listingId)).rows;
    }

    /** DraftRecordRequest: the record recordId's approval state and owner, which decide whether it may be edited. */
    private Reply submitted(Call c) {
        JsonObject r = store.get(c.string("recordId"));
        if (r == null) return Reply.fail(400, "No record with the id " + c.string("recordId") + ".");
        JsonObject d = new JsonObject();
        d.add("Id", r.get("Id"));
        d.add("Approval_Status__c", r.get("Approval_Status__c"));
        d.add("OwnerId", r.get("OwnerId"));
        d.add("Owner", r.get("Owner"));
        return Reply.ok(d);
    }

    /**
     * DraftRecordRequest: the listing recordId as it stands (for its edit form), or else the
     * signed-in user's latest draft listing of the unit recordId (a commercial one's also of the
     * property recordId); myDraftRecord is null when there is none.
     */
    private Reply draft(Call c) {
        String object = c.string("objectName");
        String id = c.string("recordId");
        JsonObject r = id == null ? null : store.get(id);
        if (id != null && (r == null || !store.objectOf(id).equals(object))) {
            List<JsonObject> drafts = store.query(new RecordStore.Query().object(object).owner(store.userId())
                    .equal("Approval_Status__c", "Draft").sort("LastModifiedDate", false)).rows;
            drafts.removeIf(d -> !id.equals(text(d, "Select_Unit__c")) && !(COMMERCIAL.equals(object) && id.equals(text(d, "Select_Property__c"))));
            r = drafts.isEmpty() ? null : drafts.get(0);
        }
        // The property forms (unit, house, tower, phase) read their record itself, or the user's draft of it, with the records its look-ups name.
        if (object != null && !object.contains("Listing")) return Reply.ok(c.server.related(PropertyCalls.draftOf(store, r)));
        JsonObject d = new JsonObject();
        d.add("myDraftRecord", r == null ? null : linked(r));
        return Reply.ok(d);
    }

    /**
     * QueryListingActReqData, ContactRelatedReqData: the activities (Task records) of the record
     * recordId (a contact's or lead's by WhoId), newest first, one page of them; each names the
     * kind of record it is on as TypeObject (Contact, Lead, or Listing__c for a listing of either kind).
     */
    private Reply tasks(Call c) {
        String who = store.objectOf(c.string("recordId"));
        boolean person = "Contact".equals(who) || "Lead".equals(who);
        RecordStore.Page page = store.query(new RecordStore.Query()
                .object("Task")
                .equal(person ? "WhoId" : "WhatId", c.string("recordId"))
                .sort("CreatedDate", false)
                .page(c.integer(0, "pageSize"), c.integer(1, "pageNum")));
        page.rows.forEach(r -> r.addProperty("TypeObject", person ? who : "Listing__c"));
        JsonObject d = new JsonObject();
        d.addProperty("editAccess", true);
        d.add("records", StandInServer.array(page.rows));
        return Reply.ok(d, page.total);
    }

    /**
     * ListingChangeLogsReqData: what was done to the listing recordId and to the unit it names,
     * newest first, one page of it.
     */
    private Reply mergedHistory(Call c) {
        String id = c.string("recordId");
        List<JsonObject> rows = new ArrayList<>(store.history(id));
        JsonObject listing = store.get(id);
        String unit = listing == null ? null : text(listing, "Select_Unit__c");
        if (unit != null) rows.addAll(store.history(unit));
        rows.sort((a, b) -> text(b, "modifiedTime").compareTo(text(a, "modifiedTime")));
        return Reply.ok(StandInServer.array(RecordStore.page(rows, c.integer(0, "pageSize"), c.integer(1, "pageNum"))), rows.size());
    }

    /**
     * The distribution channels (Distribution_Log__c records) of the listing, by channel name, each
     * with the dates its record holds under the names the app reads: LastDistributionProcessed (when
     * the channel's log was made) and LastDistributionModified (its last change).
     */
    private List<JsonObject> channels(String listingId) {
        List<JsonObject> rows = store.query(new RecordStore.Query().object("Distribution_Log__c")
                .equal("Listing__c", listingId).sort("ChannelName", true)).rows;
        for (JsonObject r : rows) {
            r.add("LastDistributionProcessed", r.get("CreatedDate"));
            r.add("LastDistributionModified", r.get("LastModifiedDate"));
        }
        return rows;
    }

    /**
     * ListingDistributionReqData: the channels of the listing listingId; it may go out to them
     * (AvailableForSync) while it is Active.
     */
    private Reply distribution(Call c, String object) {
        String id = c.string("listingId");
        if (!object.equals(store.objectOf(id))) return Reply.fail(400, "No listing with the id " + id + ".");
        JsonObject d = new JsonObject();
        d.addProperty("AvailableForSync", "Active".equals(text(store.get(id), "Listing_Status__c")));
        d.add("DistributionInfo", StandInServer.array(channels(id)));
        return Reply.ok(d);
    }

    /**
     * The contacts and leads with a residential profile of the listing's kind (Rental: Rent, else
     * Buy), each with what keeps the listing off its budget and bedroom range; of the user's own
     * records only when ownedOnly.
     */
    private List<JsonObject> matches(String listingId, boolean ownedOnly) {
        JsonObject listing = store.get(listingId);
        if (listing == null) return new ArrayList<>();
        String kind = "Rental".equals(text(listing, "Listing_Type__c")) ? "Rent" : "Buy";
        String price = text(listing, "Listed_Price__c");
        JsonObject unit = store.get(text(listing, "Select_Unit__c"));
        String bedrooms = unit == null ? null : text(unit, "Bedroom__c");
        List<JsonObject> out = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonObject p : store.query(new RecordStore.Query().object("Contact_Profile__c").equal("Profile_Type__c", kind)).rows) {
            if ("Commercial".equals(text(p, "Profile_Segment__c"))) continue;
            String who = text(p, "Contact__c") != null ? text(p, "Contact__c") : text(p, "Lead__c");
            JsonObject r = store.get(who);
            if (r == null || !seen.add(who) || ownedOnly && !store.userId().equals(text(r, "OwnerId"))) continue;
            List<String> off = new ArrayList<>();
            outside(off, "Price", price, text(p, "Budget_Min__c"), text(p, "Budget_Max__c"));
            outside(off, "Bedrooms", bedrooms, text(p, "Bedroom_Min__c"), text(p, "Bedroom_Max__c"));
            r.addProperty("SObjectType", store.objectOf(who));
            JsonObject access = new JsonObject();
            access.addProperty("RecordId", who);
            access.addProperty("HasReadAccess", true);
            r.add("RecordAccess", access);
            JsonObject m = new JsonObject();
            m.add("Match_Data", r);
            m.addProperty("Match_Level", String.valueOf(off.size()));
            m.addProperty("Match_Des", off.isEmpty() ? "Meets the profile" : String.join("; ", off));
            out.add(m);
        }
        out.sort(java.util.Comparator.comparingInt(m -> Integer.parseInt(m.get("Match_Level").getAsString())));
        return out;
    }

    /** Adds to off why value lies outside [min, max] (a blank end sets no bound). */
    private static void outside(List<String> off, String what, String value, String min, String max) {
        if (value == null) return;
        java.math.BigDecimal v = new java.math.BigDecimal(value);
        if (min != null && v.compareTo(new java.math.BigDecimal(min)) < 0) off.add(what + " " + value + " is below " + min);
        if (max != null && v.compareTo(new java.math.BigDecimal(max)) > 0) off.add(what + " " + value + " is above " + max);
    }

    private static <T> List<T> page(List<T> rows, Call c) {
        return RecordStore.page(rows, c.integer(10, "pageSize"), c.integer(1, "pageNum"));
    }

    /** ListingProspectMatchReqData: the contacts and leads whose profile the listing recordId meets in full. */
    private Reply recommended(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : matches(c.string("recordId"), "true".equals(c.string("ownedOnly")))) {
            if ("0".equals(m.get("Match_Level").getAsString())) rows.add(m.getAsJsonObject("Match_Data"));
        }
        return Reply.ok(StandInServer.array(page(rows, c)), rows.size());
    }

    /** ListingProspectMatchAIReqData: every contact and lead of the listing's kind, the closest first, with how each is off. */
    private Reply matchContacts(Call c) {
        List<JsonObject> rows = matches(c.string("listingId"), "true".equals(c.string("ownedOnly")));
        JsonObject d = new JsonObject();
        d.add("Data", StandInServer.array(page(rows, c)));
        return Reply.ok(d, rows.size());
    }

    /** The signed-in user's follows of the record. */
    /** ListingFollowReqData getFollowers: the users who follow the record subjectId. */
    private Reply followers(String subject) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject f : store.query(new RecordStore.Query().object(FOLLOW).equal("ParentId", subject)).rows) {
            JsonObject user = store.get(text(f, "SubscriberId"));
            if (user != null) users.add(user);
        }
        return Reply.ok(StandInServer.array(users), users.size());
    }

    private List<JsonObject> follows(String subject) {
        return store.query(new RecordStore.Query().object(FOLLOW)
                .equal("ParentId", subject).equal("SubscriberId", store.userId())).rows;
    }

    /**
     * The order a search's Sortable asks (ListingFilterResp rows): by each row that carries a
     * direction (ASC or DESC), in turn, its field the sort sheet's label ("Last Modified" or
     * "LastModified") read as the listing's field that it names; empty values first going up.
     */
    java.util.Comparator<JsonObject> order(JsonElement sortable) {
        java.util.Comparator<JsonObject> order = (a, b) -> 0;
        if (sortable == null || !sortable.isJsonArray()) return order;
        for (JsonElement e : sortable.getAsJsonArray()) {
            String label = e.isJsonObject() ? text(e.getAsJsonObject(), "field") : null;
            String direction = e.isJsonObject() ? text(e.getAsJsonObject(), "value") : null;
            if (label == null || direction == null) continue;
            java.util.Comparator<JsonObject> by = java.util.Comparator.comparing((JsonObject r) -> sortValue(r, label.replace(" ", "")),
                    java.util.Comparator.nullsFirst(ListingCalls::compare));
            order = order.thenComparing("DESC".equalsIgnoreCase(direction) ? by.reversed() : by);
        }
        return order;
    }

    /** The listing's value of a sort label: its landlord (the first of its three) and agent by name, as the app shows them; Name as such. */
    private String sortValue(JsonObject r, String label) {
        switch (label) {
            case "Price": return text(r, "Listed_Price__c");
            case "LastModified": return text(r, "LastModifiedDate");
            case "Created": return text(r, "CreatedDate");
            case "Status": return text(r, "Listing_Status__c");
            case "Agent": return name(r, "Listing_Agent__c");
            case "Landlord":
                for (String f : new String[]{"Landlord__c", "Landlord1__c", "Landlord2__c"}) if (name(r, f) != null) return name(r, f);
                return null;
            default: return text(r, label);
        }
    }

    /** The Name of the record the listing's look-up field links. */
    private String name(JsonObject r, String field) {
        return text(store.get(text(r, field)), "Name");
    }

    /** Numbers by their value, other text by its letters whatever their case. */
    private static int compare(String a, String b) {
        try {
            return new java.math.BigDecimal(a).compareTo(new java.math.BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareToIgnoreCase(b);
        }
    }

    private static com.google.gson.JsonArray one(JsonObject record) {
        com.google.gson.JsonArray a = new com.google.gson.JsonArray();
        if (record != null) a.add(record);
        return a;
    }

    private static String text(JsonObject o, String field) {
        return RecordStore.text(o, field);
    }

    private static int integer(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
