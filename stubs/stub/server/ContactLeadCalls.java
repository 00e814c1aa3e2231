// Stand-in for the hosted CRM backend's contact and lead methods (queryContact, saveContact and
// queryContactDetail, queryContactRelationship, saveContactRelationship, searchLead, saveLead with their duplicate check, queryLeadDetail,
// queryContactProfile, saveContactProfile, changeContactOrLeadOwner, getScreenDataByType (a screen's form), leadContactMatchListings
// (and leadContactMatchListingsAI without an opportunity; their Commercial forms, and queryContactRelatedCommercialListings), queryLeadTrackingAggregate, leadAIRecommendation; a contact
// saved from a lead (Original_Lead__c) converts that lead, carries over the lead's profiles of kinds the contact lacks
// and names the profiles both already had). Part of the stand-in server
// (StandInServer): the records are kept in its RecordStore and every reply is computed from the
// request and those records.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

/** The contact and lead calls; {@link #install} sets them up on a server. */
public final class ContactLeadCalls {

    private final RecordStore store;
    private final ListingCalls listingCalls;

    private ContactLeadCalls(StandInServer server) {
        this.store = server.store();
        this.listingCalls = new ListingCalls(server);
    }

    public static void install(StandInServer server) {
        ContactLeadCalls m = new ContactLeadCalls(server);
        server.on("queryContact", c -> m.query(c, "Contact"))
                .on("saveContact", m::saveContact)
                .on("queryContactDetail", c -> m.detail(c, "Contact", true))
                .on("queryContactRelationship", m::relations)
                .on("saveContactRelationship", m::saveRelation)
                .on("queryContactRelatedListings", c -> m.listings(c, "Listing__c"))
                .on("queryContactRelatedCommercialListings", c -> m.listings(c, "Commercial_Listing__c"))
                .on("searchLead", c -> m.query(c, "Lead"))
                .on("saveLead", m::saveLead)
                .on("queryLeadDetail", c -> m.detail(c, "Lead", false))
                .on("queryContactProfile", m::profiles)
                .on("saveContactProfile", m::saveProfile)
                .on("changeContactOrLeadOwner", m::changeOwner)
                .on("getScreenDataByType", m::screenData)
                .on("leadContactMatchListings", c -> m.matches(c, false, "Residential"))
                .on("leadContactMatchCommercialListings", c -> m.matches(c, false, "Commercial"))
                .on("leadContactMatchCommercialListingsAI", c -> m.matches(c, true, "Commercial"))
                .on("queryLeadTrackingAggregate", m::tracking)
                .on("leadAIRecommendation", m::recommendations);
    }

    /** leadContactMatchListingsAI of a contact or lead (TodoOppCalls answers it for an opportunity). */
    static Reply advancedMatch(Call c) {
        return new ContactLeadCalls(c.server).matches(c, true, "Residential");
    }

    /**
     * ContactRelatedReqData {recordId, pageNum, pageSize}: the active listings (of the segment:
     * Residential Listing__c, Commercial Commercial_Listing__c) of the type that the
     * contact's or lead's profiles of that segment ask for (Purchase for Buy, Rental for Rent). The
     * prospect match lists those within a profile's budget; the advanced match lists them all,
     * closest first, each as {Match_Data: the listing, Match_Des: how it differs from the profile,
     * Match_Seq}, in {Data}. A page of them.
     */
    private Reply matches(Call c, boolean advanced, String segment) {
        String id = c.string("recordId");
        String object = store.objectOf(id);
        if (!"Contact".equals(object) && !"Lead".equals(object)) return Reply.fail(400, "No contact or lead with the id " + id + ".");
        List<JsonObject> found = matched(id, object, advanced, segment);
        JsonArray page = new JsonArray();
        for (JsonObject m : RecordStore.page(found, c.integer(10, "pageSize"), c.integer(1, "pageNum"))) page.add(advanced ? m : m.get("Match_Data"));
        if (!advanced) return Reply.ok(page, found.size());
        JsonObject out = new JsonObject();
        out.add("Data", page);
        return Reply.ok(out);
    }

    /** The matches of the contact's or lead's profiles (as {@link #matches} lists them), closest first. */
    private List<JsonObject> matched(String id, String object, boolean advanced, String segment) {
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject p : store.query(new RecordStore.Query().object("Contact_Profile__c").equal(object.equals("Lead") ? "Lead__c" : "Contact__c", id)
                .equal("Profile_Segment__c", segment)).rows) {
            String type = "Buy".equals(str(p, "Profile_Type__c")) ? "Purchase" : "Rent".equals(str(p, "Profile_Type__c")) ? "Rental" : null;
            if (type == null) continue;
            for (JsonObject l : store.query(new RecordStore.Query().object("Commercial".equals(segment) ? "Commercial_Listing__c" : "Listing__c").equal("Listing_Type__c", type)).rows) {
                String status = str(l, "Listing_Status__c");
                if (seen.contains(str(l, "Id")) || !"Active".equals(status) && !"Active - Not Published".equals(status)) continue;
                List<String> differences = new ArrayList<>();
                String price = str(l, "Listed_Price__c");
                String min = str(p, "Budget_Min__c");
                String max = str(p, "Budget_Max__c");
                if (price != null && min != null && new BigDecimal(price).compareTo(new BigDecimal(min)) < 0) differences.add("Price " + price + " is below the budget of " + min);
                if (price != null && max != null && new BigDecimal(price).compareTo(new BigDecimal(max)) > 0) differences.add("Price " + price + " is above the budget of " + max);
                if (!advanced && !differences.isEmpty()) continue;
                seen.add(str(l, "Id"));
                JsonObject match = new JsonObject();
                match.add("Match_Data", listingCalls.linked(l));
                match.addProperty("Match_Des", differences.isEmpty() ? "Meets the profile" : String.join("; ", differences));
                match.addProperty("Match_Seq", differences.size());
                found.add(match);
            }
        }
        found.sort(java.util.Comparator.comparingInt(m -> m.get("Match_Seq").getAsInt()));
        return found;
    }

    /**
     * LeadTrackingAggregateReq {leadId, pageNum, pageSize}: the lead's visits to listings, counted
     * from its activities (Task and Event records with the lead as WhoId and a listing as WhatId):
     * one row per listing, {Listing__c, Listing__r, Type: Visit, VisitCount, ActionTime: the last
     * visit}, the last visited first, a page of them.
     */
    private Reply tracking(Call c) {
        String lead = c.string("leadId");
        if (lead == null) return Reply.fail(400, "leadId is required.");
        List<JsonObject> all = visits(lead);
        return Reply.ok(StandInServer.array(RecordStore.page(all, c.integer(10, "pageSize"), c.integer(1, "pageNum"))), all.size());
    }

    /** The lead's visits, one row per listing (as {@link #tracking} lists them), the last visited first. */
    private List<JsonObject> visits(String lead) {
        java.util.Map<String, JsonObject> rows = new java.util.LinkedHashMap<>();
        for (JsonObject a : store.query(new RecordStore.Query().object("Task", "Event").equal("WhoId", lead).sort("CreatedDate", false)).rows) {
            String listing = str(a, "WhatId");
            if (!"Listing__c".equals(store.objectOf(listing))) continue;
            JsonObject row = rows.computeIfAbsent(listing, l -> {
                JsonObject r = new JsonObject();
                r.addProperty("Id", l);
                r.addProperty("Listing__c", l);
                r.add("Listing__r", store.get(l));
                r.addProperty("Type", "Visit");
                r.addProperty("VisitCount", 0);
                r.addProperty("ActionTime", str(a, "CreatedDate"));
                return r;
            });
            row.addProperty("VisitCount", row.get("VisitCount").getAsInt() + 1);
        }
        return new ArrayList<>(rows.values());
    }

    /**
     * LeadAIRecommendationReqData {leadId, recommendType, pageNum, pageSize}: with "viewed" the
     * listings the lead visited (as {@link #visits}), the last visited first, scored by its visits;
     * else the listings its residential profiles ask for (as the advanced match finds them),
     * closest first, scored by how many of the profile's two budget bounds the price keeps. Each
     * as {rank, sfid, score, record: the listing}; a page of them.
     */
    private Reply recommendations(Call c) {
        String lead = c.string("leadId");
        if (!"Lead".equals(store.objectOf(lead))) return Reply.fail(400, "No lead with the id " + lead + ".");
        boolean viewed = "viewed".equals(c.string("recommendType"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject r : viewed ? visits(lead) : matched(lead, "Lead", true, "Residential")) {
            JsonObject listing = r.getAsJsonObject(viewed ? "Listing__r" : "Match_Data");
            JsonObject row = new JsonObject();
            row.addProperty("rank", String.valueOf(all.size() + 1));
            row.addProperty("sfid", str(listing, "Id"));
            row.addProperty("score", viewed ? r.get("VisitCount").getAsString() : String.valueOf(2 - r.get("Match_Seq").getAsInt()));
            row.add("record", listing);
            all.add(row);
        }
        return Reply.ok(StandInServer.array(RecordStore.page(all, c.integer(10, "pageSize"), c.integer(1, "pageNum"))), all.size());
    }

    /**
     * Body: {object: {record type, roles, status ...}, Custom: {OwnerOnly, SearchWords},
     * Pagination: {PageNum, PageSize}}. The user's (or all) records of the object whose name, phone
     * or email hold the search words, filtered by the fields the object block sets.
     */
    private Reply query(Call c, String object) {
        JsonObject body = c.body();
        JsonObject custom = obj(body, "Custom");
        JsonObject filter = obj(body, object);
        JsonObject page = obj(body, "Pagination");
        RecordStore.Query q = new RecordStore.Query().object(object)
                .keyword(str(custom, "SearchWords"), "Name", "FirstName", "LastName", "Phone", "MobilePhone", "Email")
                .type(first(filter, "RecordTypeId", "Record_Type__c"))
                .stage(str(filter, "Status"));
        if (bool(custom, "OwnerOnly")) q.owner(store.userId());
        for (String f : List.of("Contact_Source__c", "Lead_Source__c", "Rating", "Rating__c", "Type__c")) {
            q.equal(f, str(filter, f));
        }
        JsonElement roles = filter.get("Contact_Roles__c");
        if (roles != null && roles.isJsonArray()) {
            for (JsonElement role : roles.getAsJsonArray()) q.contain("Contact_Roles__c", role.getAsString());
        }
        q.page(page.has("PageSize") ? page.get("PageSize").getAsInt() : 0,
                page.has("PageNum") ? page.get("PageNum").getAsInt() : 1);
        RecordStore.Page found = store.query(q);
        return Reply.ok(StandInServer.array(found.rows), found.total);
    }

    /**
     * Body: {object: the record's fields, Custom: ...}. Keeps the record (a known Id changes it),
     * gives it a Name from its first and last name (else its company), and answers {Id, Status, listName: [record]}.
     */
    private Reply save(Call c, String object, String listName) {
        JsonObject fields = obj(c.body(), object).deepCopy();
        String id = str(fields, "Id");
        if (id != null && !object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + object + " with the id " + id + ".");
        }
        JsonObject old = id == null ? new JsonObject() : store.get(id);
        String last = str(fields, "LastName") != null ? str(fields, "LastName") : str(old, "LastName");
        String company = object.equals("Lead") ? "Company" : "Company_Name__c";
        if (last == null && str(fields, company) == null && str(old, company) == null) {
            return Reply.fail(400, "Required fields are missing: [LastName]");
        }
        String firstName = str(fields, "FirstName") != null ? str(fields, "FirstName") : str(old, "FirstName");
        String name = last == null ? str(fields, company)
                : (firstName == null || firstName.isEmpty() ? last : firstName + " " + last);
        fields.addProperty("Name", name);
        JsonObject saved = store.save(object, fields, id == null ? store.owner() : null);
        String lead = str(saved, "Original_Lead__c");
        if (object.equals("Contact") && "Lead".equals(store.objectOf(lead))) {
            // Covering a lead: the lead is converted into the contact saved from it.
            JsonObject converted = new JsonObject();
            converted.addProperty("Id", lead);
            converted.addProperty("Status", "Converted");
            converted.addProperty("IsConverted", true);
            converted.addProperty("ConvertedContactId", saved.get("Id").getAsString());
            store.save("Lead", converted, null);
        }
        JsonObject out = new JsonObject();
        out.addProperty("Id", saved.get("Id").getAsString());
        out.addProperty("Status", "saved");
        JsonArray list = new JsonArray();
        list.add(saved);
        out.add(listName, list);
        if (object.equals("Contact")) out.add("Contact", saved.deepCopy());
        if (object.equals("Contact") && "Lead".equals(store.objectOf(lead))) profilesMet(lead, saved.get("Id").getAsString(), out);
        return Reply.ok(out);
    }

    /**
     * A lead converted into a contact, new or existing: for each kind of profile (buy or rent, residential
     * or commercial) that both have, the contact's with its locations, as {Buy|Rent}ProfileContact
     * (residential) or {Buy|Rent}CommercialContact and the matching ...Locations. A kind that only
     * the lead has goes to the contact (the lead's profile gets its Contact__c).
     */
    private void profilesMet(String lead, String contact, JsonObject out) {
        for (String type : new String[] {"Buy", "Rent"}) {
            for (String segment : new String[] {"Residential", "Commercial"}) {
                JsonObject mine = profile(contact, "Contact__c", type, segment);
                JsonObject theirs = profile(lead, "Lead__c", type, segment);
                if (mine == null && theirs != null) {
                    JsonObject carried = new JsonObject();
                    carried.addProperty("Id", str(theirs, "Id"));
                    carried.addProperty("Contact__c", contact);
                    store.save("Contact_Profile__c", carried, null);
                }
                if (mine == null || theirs == null) continue;
                String name = type + ("Residential".equals(segment) ? "Profile" : "Commercial");
                JsonArray locations = new JsonArray();
                for (String level : new String[] {"1", "2", "3"}) {
                    String value = str(mine, "Preferred_Location_Level" + level + "__c");
                    if (value != null) for (String l : value.split(";")) if (!l.isEmpty()) locations.add(l);
                }
                out.add(name + "Contact", mine);
                out.add(name + "Locations", locations);
            }
        }
    }

    /** The first profile of that type and segment of the contact or lead (by its field). */
    private JsonObject profile(String owner, String field, String type, String segment) {
        List<JsonObject> rows = store.query(new RecordStore.Query().object("Contact_Profile__c").equal(field, owner)
                .equal("Profile_Type__c", type).equal("Profile_Segment__c", segment)).rows;
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Body: {recordId}. The record with the user's access to it (all when the user owns it, else
     * read), its owner's name also as "name" (as the contact screens read it) and its record type
     * {Id, Name, DeveloperName} from the meta pick list of the object's RecordTypeId, in an array
     * for contacts and alone for leads, a lead with its source contact, lead and campaign {Id, Name}, and the
     * records its look-ups name (related).
     */
    private Reply detail(Call c, String object, boolean asArray) {
        String id = c.string("recordId", "Id", "id");
        if (!object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + object + " with the id " + id + ".");
        }
        JsonObject record = c.server.related(store.get(id));
        boolean mine = store.userId().equals(str(record, "OwnerId"));
        record.addProperty("User_Access_Level__c", mine ? "All" : "Read");
        record.addProperty("HasChangeOwnerPermission__c", mine);
        if (obj(record, "Owner").has("Name")) obj(record, "Owner").add("name", obj(record, "Owner").get("Name"));
        JsonElement types = obj(c.server.data, "metaPickLists").get(object + ",RecordTypeId");
        for (JsonElement t : types == null ? new JsonArray() : types.getAsJsonArray()) {
            if (!str(t.getAsJsonObject(), "value").equals(str(record, "RecordTypeId"))) continue;
            JsonObject type = new JsonObject();
            type.addProperty("Id", str(record, "RecordTypeId"));
            type.add("Name", t.getAsJsonObject().get("label"));
            type.add("DeveloperName", t.getAsJsonObject().get("label"));
            record.add("RecordType", type);
        }
        if (!asArray) {
            for (String link : new String[] {"Source_Contact", "Source_Lead", "Source_Campaign"}) record.add(link + "__r", ref(str(record, link + "__c")));
            record.add("Lead_Profiles__r", StandInServer.array(
                    store.query(new RecordStore.Query().object("Contact_Profile__c").equal("Lead__c", id)).rows));
            return Reply.ok(record);
        }
        record.add("Contact_Profiles__r", StandInServer.array(
                store.query(new RecordStore.Query().object("Contact_Profile__c").equal("Contact__c", id)).rows));
        JsonArray list = new JsonArray();
        list.add(record);
        return Reply.ok(list, 1);
    }

    /** ContactRelatedListReqData {recordId, pageNum, pageSize}: the listings (of the object) of which the contact is landlord, a page of them. */
    private Reply listings(Call c, String object) {
        RecordStore.Query q = new RecordStore.Query().object(object).equal("Landlord__c", c.string("recordId"))
                .sort("LastModifiedDate", false).page(c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        RecordStore.Page page = store.query(q);
        return Reply.ok(StandInServer.array(listingCalls.linked(page.rows)), page.total);
    }

    /**
     * Body: {Lead: fields, Custom: {Type}}. With Type "validateSave" the leads and contacts that
     * share the lead's phone, email or name (the lead itself aside) are looked for first: when there
     * are some, nothing is saved and the answer is {Status: "duplicate", Leads, Contacts}. Otherwise
     * (or with "saveIgnoreDup") the lead is kept: {Id, Status: "saved", Leads: [lead]}.
     */
    private Reply saveLead(Call c) {
        JsonObject lead = obj(c.body(), "Lead");
        if ("validateSave".equals(str(obj(c.body(), "Custom"), "Type"))) {
            JsonArray leads = sameAs("Lead", lead);
            JsonArray contacts = sameAs("Contact", lead);
            if (leads.size() + contacts.size() > 0) {
                JsonObject out = new JsonObject();
                out.addProperty("Status", "duplicate");
                out.add("Leads", leads);
                out.add("Contacts", contacts);
                return Reply.ok(out);
            }
        }
        return save(c, "Lead", "Leads");
    }

    /**
     * Body: {Contact: fields, Custom: {Type}}. With Type "validateSave" the other contacts that
     * share the contact's phone, email or name are looked for first: when there are some, nothing
     * is saved and the answer is {Status: "duplicate", Contacts}. Otherwise (or with
     * "saveIgnoreDup") the contact is kept: {Id, Status: "saved", Contact: [contact]}.
     */
    private Reply saveContact(Call c) {
        if ("validateSave".equals(str(obj(c.body(), "Custom"), "Type"))) {
            JsonArray contacts = sameAs("Contact", obj(c.body(), "Contact"));
            if (contacts.size() > 0) {
                JsonObject out = new JsonObject();
                out.addProperty("Status", "duplicate");
                out.add("Contacts", contacts);
                return Reply.ok(out);
            }
        }
        return save(c, "Contact", "Contact");
    }

    /** The records of the object with the lead's phone, email, or first and last name. */
    private JsonArray sameAs(String object, JsonObject lead) {
        String id = str(lead, "Id");
        String first = str(lead, "FirstName");
        String last = str(lead, "LastName");
        String name = last == null ? null : (first == null || first.isEmpty() ? last : first + " " + last);
        JsonArray out = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (String[] match : new String[][] {{"Phone", str(lead, "Phone")}, {"Email", str(lead, "Email")}, {"Name", name}}) {
            if (match[1] == null || match[1].isEmpty()) continue;
            for (JsonObject r : store.query(new RecordStore.Query().object(object).equal(match[0], match[1])).rows) {
                String rid = str(r, "Id");
                if (rid.equals(id) || seen.contains(rid)) continue;
                seen.add(rid);
                JsonObject access = new JsonObject();
                access.addProperty("HasReadAccess", true);
                access.addProperty("HasEditAccess", true);
                r.add("RecordAccess", access);
                out.add(r);
            }
        }
        return out;
    }

    /**
     * Body: {Contact__c or Lead__c, Profile_Type__c, Profile_Segment__c}. The buy or rent profiles
     * (Contact_Profile__c) of that contact or lead, of the type and segment asked.
     */
    private Reply profiles(Call c) {
        JsonObject body = c.body();
        RecordStore.Query q = new RecordStore.Query().object("Contact_Profile__c")
                .equal("Profile_Type__c", str(body, "Profile_Type__c"))
                .equal("Profile_Segment__c", str(body, "Profile_Segment__c"));
        String lead = str(body, "Lead__c");
        String contact = str(body, "Contact__c");
        if (lead == null && contact != null && "Lead".equals(store.objectOf(contact))) lead = contact;
        if (lead != null) q.equal("Lead__c", lead);
        else if (contact != null) q.equal("Contact__c", contact);
        else return Reply.fail(400, "Contact__c or Lead__c is required.");
        return Reply.ok(StandInServer.array(store.query(q).rows));
    }

    /**
     * Body: the profile's fields, with Profile_Type__c and Lead__c or Contact__c. Keeps the profile
     * (a known Id changes it; without one, a profile of that lead and contact saved for both changes
     * the one of its type and segment the lead's convert carried over) and answers its Id.
     */
    private Reply saveProfile(Call c) {
        JsonObject fields = c.body().deepCopy();
        String owner = first(fields, "Lead__c", "Contact__c");
        if (owner == null || store.get(owner) == null) return Reply.fail(400, "No record with the id " + owner + ".");
        if (str(fields, "Profile_Type__c") == null) return Reply.fail(400, "Required fields are missing: [Profile_Type__c]");
        String id = str(fields, "Id");
        if (id != null && !"Contact_Profile__c".equals(store.objectOf(id))) fields.remove("Id");
        if (str(fields, "Id") == null && str(fields, "Lead__c") != null && str(fields, "Contact__c") != null) {
            for (JsonObject p : store.query(new RecordStore.Query().object("Contact_Profile__c").equal("Lead__c", str(fields, "Lead__c"))
                    .equal("Contact__c", str(fields, "Contact__c")).equal("Profile_Type__c", str(fields, "Profile_Type__c"))
                    .equal("Profile_Segment__c", str(fields, "Profile_Segment__c"))).rows) fields.addProperty("Id", str(p, "Id"));
        }
        return Reply.ok(store.save("Contact_Profile__c", fields, null).get("Id").getAsString());
    }

    /**
     * Body: {recordId, OwnerId, isSendNotification}. Gives the contact or lead to the user of that
     * id (only its owner may) and answers {Id, OwnerId}.
     */
    private Reply changeOwner(Call c) {
        String id = c.string("recordId");
        String object = store.objectOf(id);
        if (!"Lead".equals(object) && !"Contact".equals(object)) return Reply.fail(400, "No contact or lead with the id " + id + ".");
        if (!store.userId().equals(str(store.get(id), "OwnerId"))) return Reply.fail(403, "Only the record's owner can change its owner.");
        JsonObject user = store.get(c.string("OwnerId"));
        if (user == null || !"User".equals(store.objectOf(c.string("OwnerId")))) return Reply.fail(400, "No user with the id " + c.string("OwnerId") + ".");
        JsonObject fields = new JsonObject();
        fields.addProperty("Id", id);
        fields.addProperty("OwnerId", str(user, "Id"));
        fields.add("Owner", ref(str(user, "Id")));
        store.save(object, fields, null);
        JsonObject out = new JsonObject();
        out.addProperty("Id", id);
        out.addProperty("OwnerId", str(user, "Id"));
        return Reply.ok(out);
    }

    /**
     * Body: {recordId, pageNum, pageSize}. The relationships (Contact_Relationship__c) the contact
     * or lead takes part in, as the main or the related contact or as the lead, each with both
     * sides' Id and Name and the pick-list row of its type (Relationship_Type__r); a page of them.
     */
    private Reply relations(Call c) {
        JsonObject body = c.body();
        String id = str(body, "recordId");
        if (id == null || id.isEmpty()) return Reply.fail(400, "recordId is required.");
        List<JsonObject> rows = new ArrayList<>();
        for (String side : List.of("Main_Contact__c", "Related_Contact__c", "Lead__c")) {
            rows.addAll(store.query(new RecordStore.Query().object("Contact_Relationship__c").equal(side, id)).rows);
        }
        JsonArray page = new JsonArray();
        for (JsonObject r : RecordStore.page(rows, body.has("pageSize") ? body.get("pageSize").getAsInt() : 0, body.has("pageNum") ? body.get("pageNum").getAsInt() : 1)) {
            r.add("Main_Contact__r", ref(str(r, "Main_Contact__c")));
            r.add("Related_Contact__r", ref(str(r, "Related_Contact__c")));
            r.add("Lead__r", ref(str(r, "Lead__c")));
            for (JsonElement t : c.server.pickLists) if (str(t.getAsJsonObject(), "Id").equals(str(r, "Relationship_Type__c"))) r.add("Relationship_Type__r", t);
            page.add(r);
        }
        return Reply.ok(page, rows.size());
    }

    /**
     * Body: {Main_Contact__c, Related_Contact__c or Lead__c, Relationship_Type__c}. Keeps the
     * relationship (Contact_Relationship__c) between records that are stored, and answers its Id.
     */
    private Reply saveRelation(Call c) {
        JsonObject fields = c.body().deepCopy();
        if (str(fields, "Relationship_Type__c") == null) return Reply.fail(400, "Required fields are missing: [Relationship_Type__c]");
        for (String side : List.of("Main_Contact__c", "Related_Contact__c", "Lead__c")) {
            String id = str(fields, side);
            if (id != null && store.get(id) == null) return Reply.fail(400, "No record with the id " + id + ".");
        }
        return Reply.ok(store.save("Contact_Relationship__c", fields, null).get("Id").getAsString());
    }

    /**
     * Body: {Type}. The lines of that screen's form, each {field, label, type, enable, required}, as
     * the stand-in's data keeps them by type (screenForms).
     */
    private Reply screenData(Call c) {
        JsonElement lines = obj(c.server.data, "screenForms").get(c.string("Type"));
        if (lines == null || !lines.isJsonArray()) return Reply.fail(400, "No screen of the type " + c.string("Type") + ".");
        return Reply.ok(lines.deepCopy());
    }

    /** {Id, Name} of a stored record, or null when there is none. */
    private JsonObject ref(String id) {
        JsonObject record = store.get(id);
        if (record == null) return null;
        JsonObject o = new JsonObject();
        o.addProperty("Id", id);
        o.addProperty("Name", str(record, "Name"));
        return o;
    }

    private static JsonObject obj(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    private static String first(JsonObject o, String... fields) {
        for (String f : fields) {
            String v = str(o, f);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    private static boolean bool(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v != null && v.isJsonPrimitive() && v.getAsBoolean();
    }

    private static String str(JsonObject o, String field) {
        return RecordStore.text(o, field);
    }
}
