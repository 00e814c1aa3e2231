// Stand-in for the hosted CRM backend's to-do detail, viewing and statistics methods
// (queryToDoDetail, saveViewing, saveEU19Viewing, queryToDoAggregateData) and its opportunity
// methods (saveOpportunity, queryOpportunities, queryNewDevOpps, queryOpportunityDetail, and the
// detail's view sheets, shortlist, offers, closing, new-development stage fields, the advanced match
// of listings) and the middleware's view-sheet email, view-sheet document and offer registration paths. Part of
// the stand-in server (StandInServer): the records are kept in its RecordStore and every reply is
// computed from the request and those records.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;

import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

/** The to-do and opportunity calls; {@link #install} sets them up on a server. */
public final class TodoOppCalls {

    private final RecordStore store;
    private final JsonArray pickLists;
    /** The stages of a deal (the Opportunity,StageName pick list), first stage first. */
    private final JsonArray stagePickList;
    private final ListingCalls listings;

    private TodoOppCalls(StandInServer server) {
        this.store = server.store();
        this.listings = new ListingCalls(server);
        this.pickLists = server.pickLists;
        this.stagePickList = server.data.getAsJsonObject("metaPickLists").getAsJsonArray("Opportunity,StageName");
    }

    public static void install(StandInServer server) {
        TodoOppCalls m = new TodoOppCalls(server);
        server.on("queryToDoDetail", m::toDoDetail)
                .on("saveViewing", m::saveViewing)
                .on("saveEU19Viewing", m::saveViewing)
                .on("queryToDoAggregateData", m::aggregate)
                .on("saveOpportunity", m::saveOpportunity)
                .on("saveNewDevOpp", m::saveNewDevOpp)
                .on("queryOpportunities", c -> m.opportunities(c, "userId", "stages", null))
                .on("queryNewDevOpps", c -> m.opportunities(c, "userIdNewDev", "stagesNewDev", NEW_DEVELOPMENT))
                .on("queryOpportunityDetail", m::opportunityDetail)
                .on("queryOppViewSheetHistory", m::viewSheetHistory)
                .on("saveOppViewSheetHistory", m::saveViewSheet)
                .on("queryShortlist", m::shortlist)
                .on("queryListingOffer", c -> m.offers(c, "Listing__c", "Listing__r"))
                .on("queryCommercialListingOffer", c -> m.offers(c, "Commercial_Listing__c", "Commercial_Listing__r"))
                .on("addListingOffer", m::addOffer)
                .on("addCommercialListingOffer", m::addOffer)
                .on("updateListingOffer", m::updateOffer)
                .on("updateCommercialListingOffer", m::updateOffer)
                .on("closeOpportunity", m::close)
                .on("closeCommercialOpportunity", m::close)
                .on("closeNewDevOpp", m::closeNewDev)
                .on("queryNewDevOppDetail", m::newDevDetail)
                .on("saveNewDevOppStageFieldValue", m::saveStageFields)
                .on("getBelowUsers", m::belowUsers)
                .on("queryListingByListingIds", c -> m.byIds(c, "Listing__c"))
                .on("queryCommercialListingByListingIds", c -> m.byIds(c, "Commercial_Listing__c"))
                .on("saveOppViewingActivity", m::saveOppViewing)
                .on("leadContactMatchListingsAI", m::advancedMatch)
                .onPath("hornet/pdf/viewsheet_lead", c -> m.viewSheetEmail(c, "Lead"))
                .onPath("hornet/pdf/viewsheet_agent", c -> m.viewSheetEmail(c, "Agent"))
                .onPath("hornet/pdf/viewsheet_client", c -> m.viewSheetEmail(c, "Client"))
                .onPath("hornet/portal/postOffer2BlockChain", m::registerOffer)
                .onPath("hornet/src", m::viewSheetDocument);
    }

    // ---- to-dos

    /** Body: {recordId, type}. The to-do (task or event) in an array, as the detail screens read it. */
    private Reply toDoDetail(Call c) {
        String id = c.string("recordId", "Id", "id");
        String object = store.objectOf(id);
        if (!"Task".equals(object) && !"Event".equals(object)) {
            return Reply.fail(400, "No to-do with the id " + id + ".");
        }
        JsonObject todo = store.get(id);
        todo.addProperty("Is_Overdue__c", CrmMethods.overdue(todo, null)); // worked out now, as the lists do
        // The backend names the records WhatId and WhoId point at (What, Who), as the detail and the edit form read them.
        JsonObject what = named(str(todo, "WhatId"), "WhatType__c", "attributes", "Id", "Name", "Name__c", "Fullname__c", "Listing_Name__c", "Estate_Type__c", "RecordTypeId", "CurrencyIsoCode");
        if (what != null) todo.add("What", what); else todo.remove("What");
        JsonObject who = named(str(todo, "WhoId"), "WhoType__c", "Id", "Name", "FirstName", "LastName", "Email", "Phone");
        if (who != null) todo.add("Who", who); else todo.remove("Who");
        JsonArray list = new JsonArray();
        list.add(withViewingItems(store, todo));
        return Reply.ok(list, 1);
    }

    /** The stored record id names, with those of its fields it holds and its object under typeField; null for no record. */
    private JsonObject named(String id, String typeField, String... fields) {
        JsonObject record = store.get(id);
        if (record == null) return null;
        JsonObject out = new JsonObject();
        for (String f : fields) if (record.has(f)) out.add(f, record.get(f));
        out.addProperty(typeField, store.objectOf(id));
        return out;
    }

    /** The to-do with its viewing's listings (Viewing_Items__r), each item's listing as its What, as the detail and the viewing rows read them. */
    static JsonObject withViewingItems(RecordStore store, JsonObject todo) {
        List<JsonObject> items = store.query(new RecordStore.Query().object("Viewing_Item__c")
                .equal("Viewing__c", str(todo, "Id")).sort("Id", true)).rows;
        for (JsonObject item : items) {
            item.addProperty("Parent__c", str(todo, "Id"));
            JsonObject what = store.get(str(item, "WhatId"));
            if (what != null) item.add("What", what);
        }
        if (!items.isEmpty()) todo.add("Viewing_Items__r", StandInServer.array(items));
        return todo;
    }

    /**
     * Body: {Viewing: the viewing's fields, ViewingItems: one per listing}. The viewing is kept as
     * an event of the user (ActivityType__c "Viewing" unless it says otherwise; a known Id changes
     * it), each item as a Viewing_Item__c pointing at it. Answers with the viewing's id.
     */
    private Reply saveViewing(Call c) {
        JsonObject body = c.body();
        JsonObject viewing = obj(body, "Viewing").deepCopy();
        String id = str(viewing, "Id");
        if (id != null && !"Event".equals(store.objectOf(id)) && !"Task".equals(store.objectOf(id))) {
            return Reply.fail(400, "No viewing with the id " + id + ".");
        }
        if (id == null && str(viewing, "Subject") == null) {
            return Reply.fail(400, "Required fields are missing: [Subject]");
        }
        if (id == null && str(viewing, "ActivityType__c") == null) viewing.addProperty("ActivityType__c", "Viewing");
        CrmMethods.datesAsDateTimes(viewing);
        viewing.addProperty("Is_Overdue__c", CrmMethods.overdue(viewing, store.get(id)));
        if (id == null && str(viewing, "Assigner__c") == null) {
            viewing.addProperty("Assigner__c", store.userId());
            viewing.add("Assigner__r", store.owner());
        }
        // The backend fills the client (Who) and the rows of the viewing's types (Type__r, Sub_Type__r) the detail reads.
        JsonObject who = store.get(str(viewing, "WhoId"));
        if (who != null) {
            JsonObject w = new JsonObject();
            w.add("Id", who.get("Id"));
            w.add("Name", who.get("Name"));
            w.addProperty("WhoType__c", store.objectOf(str(who, "Id")));
            viewing.add("Who", w);
        }
        for (String type : new String[]{"Type", "Sub_Type"}) {
            for (JsonElement e : pickLists) {
                if (!str(e.getAsJsonObject(), "Id").equals(str(viewing, type + "__c"))) continue;
                JsonObject t = new JsonObject();
                t.add("Id", e.getAsJsonObject().get("Id"));
                t.add("Name", e.getAsJsonObject().get("Value__c"));
                viewing.add(type + "__r", t);
            }
        }
        JsonObject saved = store.save(id == null ? "Event" : store.objectOf(id), viewing, id == null ? store.owner() : null);
        JsonElement items = body.get("ViewingItems");
        if (items != null && items.isJsonArray()) {
            for (JsonElement e : items.getAsJsonArray()) {
                if (!e.isJsonObject()) continue;
                JsonObject item = e.getAsJsonObject().deepCopy();
                item.remove("Id");
                item.addProperty("Viewing__c", saved.get("Id").getAsString());
                store.save("Viewing_Item__c", item, null);
            }
        }
        return Reply.ok(saved.get("Id").getAsString());
    }

    /**
     * The user's tasks, events and viewings counted by status (Open, Completed, all) and by
     * Is_Overdue__c, in the one statistics row the to-do summary reads.
     */
    private Reply aggregate(Call c) {
        String userId = store.userId();
        List<JsonObject> rows = store.query(new RecordStore.Query().object("Task", "Event").owner(userId)).rows;
        JsonObject out = new JsonObject();
        for (String kind : new String[]{"Task", "Event", "Viewing"}) {
            int[] open = new int[2], completed = new int[2], all = new int[2];
            for (JsonObject r : rows) {
                if (!kind.equals(kindOf(r))) continue;
                int overdue = CrmMethods.overdue(r, null) ? 0 : 1; // worked out now, as the lists do
                String status = str(r, "Event_Status__c");
                if ("Open".equalsIgnoreCase(status)) open[overdue]++;
                if ("Completed".equalsIgnoreCase(status)) completed[overdue]++;
                all[overdue]++;
            }
            // The reply names viewings' completed counts "completeViewing_".
            String done = kind.equals("Viewing") ? "complete" : "completed";
            count(out, done + kind, completed);
            count(out, "open" + kind, open);
            count(out, "all" + kind, all);
            out.addProperty("total" + kind, new BigDecimal(all[0] + all[1]));
        }
        JsonArray list = new JsonArray();
        list.add(out);
        return Reply.ok(list);
    }

    /** A viewing is an activity of type Viewing; other activities are tasks or events by object. */
    private static String kindOf(JsonObject r) {
        if ("Viewing".equalsIgnoreCase(str(r, "ActivityType__c"))) return "Viewing";
        return r.getAsJsonObject("attributes").get("type").getAsString();
    }

    private static void count(JsonObject out, String prefix, int[] byOverdue) {
        out.addProperty(prefix + "_Overdue", new BigDecimal(byOverdue[0]));
        out.addProperty(prefix + "_NoneOverdue", new BigDecimal(byOverdue[1]));
    }

    // ---- opportunities

    /**
     * Body: the opportunity's fields (Name, StageName, Client__c, Property_Type__c ...). A known Id
     * changes that opportunity; a new one needs a Name, belongs to the user, who is its agent
     * (Agent__c), and starts at the first stage of the stage pick list. The client's and the
     * agent's names come along as Client__r and Agent__r. A clone of a view sheet's opportunity
     * (Related_Realtor__c) takes its name and property type. Answers with the saved opportunity.
     */
    private Reply saveOpportunity(Call c) {
        JsonObject fields = c.body().deepCopy();
        String id = str(fields, "Id");
        JsonObject from = id == null ? store.get(str(fields, "Related_Realtor__c")) : null;
        if (from != null) for (String f : new String[]{"Name", "Property_Type__c"}) if (!fields.has(f) && from.has(f)) fields.add(f, from.get(f));
        if (id != null && !"Opportunity".equals(store.objectOf(id))) {
            return Reply.fail(400, "No Opportunity with the id " + id + ".");
        }
        if (id == null && (str(fields, "Name") == null || str(fields, "Name").isEmpty())) {
            return Reply.fail(400, "Required fields are missing: [Name]");
        }
        if (id == null && str(fields, "StageName") == null) fields.add("StageName", stagePickList.get(0).getAsJsonObject().get("value"));
        if (id == null && str(fields, "Agent__c") == null) fields.addProperty("Agent__c", store.userId());
        for (String lookup : new String[]{"Client__c", "Agent__c"}) {
            String ref = str(fields, lookup);
            if (ref != null && store.objectOf(ref) != null) {
                JsonObject r = new JsonObject();
                r.addProperty("Id", ref);
                r.add("Name", store.get(ref).get("Name"));
                fields.add(lookup.replace("__c", "__r"), r);
            }
        }
        JsonObject saved = store.save("Opportunity", fields, id == null ? store.owner() : null);
        return Reply.ok(saved);
    }

    /** The record type (RecordType.Name) that keeps new developments apart from resale opportunities. */
    private static final String NEW_DEVELOPMENT = "New Development";

    /** As {@link #saveOpportunity}, for a new development: a new one gets its record type and its first stage, Reserved. */
    private Reply saveNewDevOpp(Call c) {
        if (str(c.body(), "Id") == null) {
            JsonObject type = new JsonObject();
            type.addProperty("Name", NEW_DEVELOPMENT);
            c.body().add("RecordType", type);
            c.body().addProperty("StageName", "Reserved");
        }
        return saveOpportunity(c);
    }

    /**
     * Body: {pageNum or page, pageSize, recordType (the property type), sortInfo or sorts [{Field,
     * Value}], user and stage filters under the names given}. The opportunities of that user (all
     * when none is given) of the record type given (RecordType.Name; when none is given, the resale
     * ones: no new developments) in any of the stages, sorted and a page at a time, with the count.
     */
    private Reply opportunities(Call c, String userField, String stagesField, String recordType) {
        JsonObject body = c.body();
        RecordStore.Query all = new RecordStore.Query().object("Opportunity")
                .owner(str(body, userField))
                .equal("RecordType.Name", recordType)
                .equal("Property_Type__c", str(body, "recordType"));
        List<String> stages = strings(body.get(stagesField));
        List<String> ids = new ArrayList<>();
        for (JsonObject r : store.query(all).rows) {
            if (recordType == null && NEW_DEVELOPMENT.equals(str(r, "RecordType.Name"))) continue;
            if (stages.isEmpty() || stages.contains(str(r, "StageName"))) ids.add(r.get("Id").getAsString());
        }
        if (ids.isEmpty()) return Reply.ok(new JsonArray(), 0);
        RecordStore.Query q = new RecordStore.Query().ids(ids);
        JsonElement sorts = body.has("sortInfo") ? body.get("sortInfo") : body.get("sorts");
        if (sorts != null && sorts.isJsonArray() && sorts.getAsJsonArray().size() > 0
                && sorts.getAsJsonArray().get(0).isJsonObject()) {
            JsonObject s = sorts.getAsJsonArray().get(0).getAsJsonObject();
            // Opportunity.Name is the opportunity's own Name; Client__r.Name its client's, which it holds.
            String field = str(s, "Field");
            q.sort(field == null ? null : field.replaceFirst("^Opportunity\\.", ""), !"desc".equalsIgnoreCase(str(s, "Value")));
        }
        q.page(c.integer(0, "pageSize"), c.integer(1, "pageNum", "page"));
        RecordStore.Page page = store.query(q);
        return Reply.ok(StandInServer.array(page.rows), page.total);
    }

    /**
     * Body: {Id}. The opportunity in an array, with the records its look-ups name (related; the client and the agent
     * whole, not the Id and Name the save keeps) and its client's profiles (Contact_Profiles__r).
     */
    private Reply opportunityDetail(Call c) {
        String id = c.string("Id", "id", "recordId");
        if (!"Opportunity".equals(store.objectOf(id))) {
            return Reply.fail(400, "No Opportunity with the id " + id + ".");
        }
        JsonObject record = store.get(id);
        record.remove("Client__r");
        record.remove("Agent__r");
        String client = str(record, "Client__c");
        if (store.objectOf(client) != null) record.add("Contact_Profiles__r", StandInServer.array(
                store.query(new RecordStore.Query().object("Contact_Profile__c").equal("Contact__c", client)).rows));
        JsonArray list = new JsonArray();
        list.add(c.server.related(record));
        return Reply.ok(list, 1);
    }

    // ---- opportunity detail: view sheets, shortlist, offers, closing, new developments

    /** Body: {oppId} (pageNum, pageSize). The opportunity's view sheets, newest first, a page at a time, each with its opportunity (Opportunity__r). */
    private Reply viewSheetHistory(Call c) {
        RecordStore.Query q = new RecordStore.Query().object("View_Sheet_History__c")
                .equal("Opportunity__c", c.string("oppId")).sort("CreatedDate", false);
        q.page(c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        RecordStore.Page page = store.query(q);
        for (JsonObject r : page.rows) r.add("Opportunity__r", store.get(str(r, "Opportunity__c")));
        return Reply.ok(StandInServer.array(page.rows), page.total);
    }

    /** Body: a view sheet (Name__c, Opportunity__c, Client__c, Selected_Listings__c ...). Answers with it saved. */
    private Reply saveViewSheet(Call c) {
        JsonObject fields = c.body().deepCopy();
        if (!"Opportunity".equals(store.objectOf(str(fields, "Opportunity__c")))) {
            return Reply.fail(400, "No Opportunity with the id " + str(fields, "Opportunity__c") + ".");
        }
        return Reply.ok(store.save("View_Sheet_History__c", fields, store.owner()));
    }

    /**
     * Body: {pageNum, pageSize, orderParams}. The user's shortlisted listings, each with its listing as
     * Listing__r, ordered by its listing as the listing search orders by its Sortable rows.
     */
    private Reply shortlist(Call c) {
        List<JsonObject> rows = store.query(new RecordStore.Query().object("Shortlist__c").owner(store.userId())).rows;
        for (JsonObject r : rows) r.add("Listing__r", store.get(str(r, "Listing__c")));
        rows.sort(java.util.Comparator.comparing((JsonObject r) -> store.get(str(r, "Listing__c")), listings.order(c.body().get("orderParams"))));
        return Reply.ok(StandInServer.array(RecordStore.page(rows, c.integer(0, "pageSize"), c.integer(1, "pageNum"))), rows.size());
    }

    /** Body: {oppId} or {listingId}. The opportunity's or the listing's offers, each with its listing under the given name. */
    private Reply offers(Call c, String listingField, String listingRecord) {
        List<JsonObject> rows = store.query(new RecordStore.Query().object("Offer__c")
                .equal("OpportunityId", c.string("oppId")).equal(listingField, c.string("listingId"))).rows;
        for (JsonObject r : rows) {
            r.add("Opportunity", store.get(str(r, "OpportunityId")));
            JsonObject listing = store.get(str(r, listingField));
            if (listing != null) {
                r.add(listingRecord, listing);
                if (!r.has("Name__c")) r.add("Name__c", listing.get("Name"));
            }
        }
        return Reply.ok(StandInServer.array(rows), rows.size());
    }

    /** Body: an offer (OpportunityId, Listing__c or Commercial_Listing__c, Price__c ...). Saved as Open. */
    private Reply addOffer(Call c) {
        JsonObject fields = c.body().deepCopy();
        if (!"Opportunity".equals(store.objectOf(str(fields, "OpportunityId")))) {
            return Reply.fail(400, "No Opportunity with the id " + str(fields, "OpportunityId") + ".");
        }
        if (!fields.has("Price__c")) return Reply.fail(400, "Required fields are missing: [Price__c]");
        fields.addProperty("Status__c", "Open");
        dateTime(fields, "Offer_Date__c");
        JsonObject saved = store.save("Offer__c", fields, store.owner());
        JsonObject stage = new JsonObject();
        stage.addProperty("Id", str(fields, "OpportunityId"));
        stage.addProperty("StageName", "Offer");
        store.save("Opportunity", stage, null);
        return Reply.ok(saved);
    }

    /** Body: {Id, Offer_Reference__c, Deposit_Reference__c, Deed_Reference__c, Status__c ...}. The offer changed. */
    private Reply updateOffer(Call c) {
        JsonObject fields = c.body().deepCopy();
        if (!"Offer__c".equals(store.objectOf(str(fields, "Id")))) {
            return Reply.fail(400, "No offer with the id " + str(fields, "Id") + ".");
        }
        dateTime(fields, "Registration_Date__c");
        return Reply.ok(store.save("Offer__c", fields, null));
    }

    /** Body: {opportunityId, dealStage (Closed Won or Closed Lost), closeRemark}. The opportunity closed today. */
    private Reply close(Call c) {
        String id = c.string("opportunityId");
        String stage = c.string("dealStage");
        if (!"Opportunity".equals(store.objectOf(id))) return Reply.fail(400, "No Opportunity with the id " + id + ".");
        if (!"Closed Won".equals(stage) && !"Closed Lost".equals(stage)) {
            return Reply.fail(400, "The stage to close with must be Closed Won or Closed Lost.");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("Id", id);
        fields.addProperty("StageName", stage);
        fields.addProperty("Close_Remark__c", c.string("closeRemark"));
        fields.addProperty("CloseDate", java.time.LocalDate.now().toString());
        return Reply.ok(store.save("Opportunity", fields, null));
    }

    /** As {@link #close}, for a new development: answers with the message the app shows. */
    private Reply closeNewDev(Call c) {
        String id = c.string("opportunityId");
        String stage = c.string("dealStage");
        Reply closed = close(c);
        return stage != null && "Opportunity".equals(store.objectOf(id)) && stage.equals(str(store.get(id), "StageName"))
                ? Reply.ok("The new development is " + stage + ".") : closed;
    }

    /** Body: {Id}. The new-development opportunity in an array, with its stage fields as Stage_Fields__r. */
    private Reply newDevDetail(Call c) {
        String id = c.string("Id", "id");
        if (!"Opportunity".equals(store.objectOf(id))) return Reply.fail(400, "No Opportunity with the id " + id + ".");
        JsonObject opp = store.get(id);
        opp.add("Stage_Fields__r", StandInServer.array(store.query(new RecordStore.Query().object("Stage_Field__c")
                .equal("Opportunity__c", id)).rows));
        JsonArray list = new JsonArray();
        list.add(opp);
        return Reply.ok(list, 1);
    }

    /** Body: {Opportunity__c, StageFields [...]}. Each stage field saved (a known Id is changed); the saved ones. */
    private Reply saveStageFields(Call c) {
        String id = c.string("Opportunity__c");
        if (!"Opportunity".equals(store.objectOf(id))) return Reply.fail(400, "No Opportunity with the id " + id + ".");
        JsonArray saved = new JsonArray();
        JsonElement fields = c.body().get("StageFields");
        if (fields != null && fields.isJsonArray()) {
            for (JsonElement f : fields.getAsJsonArray()) {
                JsonObject field = f.getAsJsonObject().deepCopy();
                field.addProperty("Opportunity__c", id);
                if (!"Stage_Field__c".equals(store.objectOf(str(field, "Id")))) field.remove("Id");
                saved.add(store.save("Stage_Field__c", field, null));
            }
        }
        return Reply.ok(saved, saved.size());
    }

    /** Body: {pageNum, pageSize, searchWord}. The users whose manager is the signed-in user, by name. */
    private Reply belowUsers(Call c) {
        RecordStore.Query q = new RecordStore.Query().object("User").equal("ManagerId", store.userId());
        String word = c.string("searchWord");
        if (word != null) q.keyword(word, "Name");
        q.sort("Name", true).page(c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        RecordStore.Page page = store.query(q);
        return Reply.ok(StandInServer.array(page.rows), page.total);
    }

    /** Body: {recordIds [...]}. Those records of the object, in the order asked. */
    private Reply byIds(Call c, String object) {
        JsonArray out = new JsonArray();
        for (String id : strings(c.body().get("recordIds"))) {
            if (object.equals(store.objectOf(id))) out.add(store.get(id));
        }
        return Reply.ok(out, out.size());
    }

    /**
     * Body: {Activity {...} (WhatId the listing viewed), OppId}. The viewing saved as an event of the
     * user, tied to the opportunity (Opportunity__c).
     */
    private Reply saveOppViewing(Call c) {
        JsonObject activity = obj(c.body(), "Activity").deepCopy();
        String opp = c.string("OppId");
        if (!"Opportunity".equals(store.objectOf(opp))) return Reply.fail(400, "No Opportunity with the id " + opp + ".");
        activity.addProperty("Opportunity__c", opp);
        if (str(activity, "ActivityType__c") == null) activity.addProperty("ActivityType__c", "Viewing");
        return Reply.ok(store.save("Event", activity, store.owner()));
    }

    /**
     * Body: {pageNum, pageSize, opportunityId}. The active listings of the type the opportunity's
     * requirement (Requirements__c) asks for, each as {matchData: the listing, matchDes: how it
     * differs from the requirement}, closest first, a page at a time, with the time of the match.
     */
    private Reply advancedMatch(Call c) {
        String id = c.string("opportunityId");
        if (id == null) return ContactLeadCalls.advancedMatch(c); // a contact's or lead's: {recordId, ...}
        if (!"Opportunity".equals(store.objectOf(id))) return Reply.fail(400, "No Opportunity with the id " + id + ".");
        String saved = str(store.get(id), "Requirements__c");
        JsonObject wanted = saved == null ? new JsonObject() : obj(com.google.gson.JsonParser.parseString(saved).getAsJsonObject(), "Listing__c");
        String type = str(wanted, "Listing_Type__c");
        JsonElement price = wanted.get("Listed_Price__c");
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject r : store.query(new RecordStore.Query().object("Listing__c").equal("Listing_Type__c", type)).rows) {
            String status = str(r, "Listing_Status__c");
            if (!"Active".equals(status) && !"Active - Not Published".equals(status)) continue;
            List<String> differences = new ArrayList<>();
            String listed = str(r, "Listed_Price__c");
            if (price != null && price.isJsonArray() && listed != null) {
                BigDecimal p = new BigDecimal(listed);
                JsonArray range = price.getAsJsonArray();
                BigDecimal min = range.size() > 0 && !range.get(0).isJsonNull() ? range.get(0).getAsBigDecimal() : null;
                BigDecimal max = range.size() > 1 && !range.get(1).isJsonNull() ? range.get(1).getAsBigDecimal() : null;
                if (min != null && p.compareTo(min) < 0) differences.add("Price " + listed + " is below the budget of " + min);
                if (max != null && p.compareTo(max) > 0) differences.add("Price " + listed + " is above the budget of " + max);
            }
            JsonObject match = new JsonObject();
            match.add("matchData", r);
            match.addProperty("matchDes", differences.isEmpty() ? "Meets the requirement" : String.join("; ", differences));
            match.addProperty("differences", differences.size());
            matches.add(match);
        }
        matches.sort(java.util.Comparator.comparingInt(m -> m.get("differences").getAsInt()));
        JsonObject out = new JsonObject();
        out.addProperty("lastUpdateTime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        JsonArray data = new JsonArray();
        for (JsonObject m : RecordStore.page(matches, c.integer(10, "pageSize"), c.integer(1, "pageNum"))) {
            m.remove("differences");
            data.add(m);
        }
        out.add("data", data);
        return Reply.ok(out);
    }

    /**
     * Body: SendEmailReqData (opportunityId, listingIds, sendEmail, fromAddress, toAddress ...). The
     * view sheet of those listings for the lead, agent or client: kept as an EmailMessage of the
     * opportunity (sent when sendEmail is true and it has recipients), answered with the path of
     * its document.
     */
    private Reply viewSheetEmail(Call c, String type) {
        JsonObject body = c.body();
        String opp = str(body, "opportunityId");
        List<String> listings = strings(body.get("listingIds"));
        if (!"Opportunity".equals(store.objectOf(opp))) return middleware(400, "No Opportunity with the id " + opp + ".", null);
        if (listings.isEmpty()) return middleware(400, "A view sheet needs at least one listing.", null);
        List<String> to = strings(body.get("toAddress"));
        boolean send = "true".equals(str(body, "sendEmail")) && !to.isEmpty();
        JsonObject email = new JsonObject();
        email.addProperty("RelatedToId", opp);
        email.addProperty("Subject", str(body, "subject"));
        email.addProperty("FromAddress", str(body, "fromAddress"));
        email.addProperty("ToAddress", String.join(";", to));
        email.addProperty("Listings__c", String.join(";", listings));
        email.addProperty("View_Sheet_Type__c", type);
        email.addProperty("Status", send ? "Sent" : "Draft");
        JsonObject saved = store.save("EmailMessage", email, store.owner());
        return middleware(200, "success", new JsonPrimitive("hornet/pdf/files/viewsheet-" + saved.get("Id").getAsString() + ".pdf"));
    }

    /**
     * Query p=hornet/pdf/files/viewsheet-(EmailMessage id).pdf: the view sheet's document, a PDF
     * made with PDFBox that names the opportunity and lists each listing with its price.
     */
    private Reply viewSheetDocument(Call c) {
        String p = String.valueOf(c.query.get("p"));
        String id = p.replaceFirst("^hornet/pdf/files/viewsheet-(.*)\\.pdf$", "$1");
        if (id.equals(p)) return CrmMethods.keptFile(store, p);
        if (id.equals(p) || !"EmailMessage".equals(store.objectOf(id))) {
            return Reply.raw(404, "[{\"errorCode\":\"NOT_FOUND\",\"message\":\"No such file.\"}]");
        }
        JsonObject sheet = store.get(id);
        JsonObject opp = store.get(str(sheet, "RelatedToId"));
        List<String> lines = new ArrayList<>();
        lines.add("View sheet: " + (opp == null ? "" : str(opp, "Name")));
        for (String listingId : str(sheet, "Listings__c").split(";")) {
            JsonObject l = store.get(listingId);
            if (l == null) continue;
            String name = str(l, "Name") != null ? str(l, "Name") : str(l, "Name__c");
            lines.add(name + "  " + (str(l, "Listed_Price__c") == null ? "" : str(l, "Listed_Price__c") + " " + str(l, "CurrencyIsoCode")));
        }
        try (PDDocument doc = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            PDPage page = new PDPage(PDRectangle.A4);
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(new PDType1Font(Standard14Fonts.FontName.HELVETICA), 12);
                text.setLeading(18);
                text.newLineAtOffset(50, 780);
                for (String line : lines) {
                    text.showText(line);
                    text.newLine();
                }
                text.endText();
            }
            doc.save(out);
            return Reply.file(out.toByteArray(), "application/pdf");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The middleware (hornet paths) sends its envelope as a JSON object, not as Apex REST's string. */
    static Reply middleware(int code, String msg, JsonElement dataobj) {
        JsonObject data = new JsonObject();
        data.add("dataobj", dataobj);
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", dataobj == null ? null : data);
        return Reply.raw(200, env.toString());
    }

    /** Body: {id, offerState, object}. The offer marked registered with the state given. */
    private Reply registerOffer(Call c) {
        String id = c.string("id");
        if (!"Offer__c".equals(store.objectOf(id))) {
            return middleware(400, "No offer with the id " + id + ".", null);
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("Id", id);
        fields.addProperty("Registered__c", true);
        fields.addProperty("Register_Status__c", c.string("offerState"));
        fields.addProperty("Registration_Date__c", java.time.LocalDate.now().toString());
        store.save(store.objectOf(id), fields, null);
        return middleware(200, "success", new JsonPrimitive(id));
    }

    // ---- helpers

    /** A date-time the app sends as epoch milliseconds, kept and answered as the CRM writes it (UTC). */
    private static void dateTime(JsonObject fields, String field) {
        JsonElement v = fields.get(field);
        if (v == null || !v.isJsonPrimitive() || !v.getAsJsonPrimitive().isNumber()) return;
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'+0000'", java.util.Locale.ROOT);
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        fields.addProperty(field, f.format(new java.util.Date(v.getAsLong())));
    }

    private static List<String> strings(JsonElement e) {
        List<String> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) if (v.isJsonPrimitive()) out.add(v.getAsString());
        }
        return out;
    }

    private static JsonObject obj(JsonObject o, String field) {
        JsonElement v = o == null ? null : o.get(field);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String field) {
        return RecordStore.text(o, field);
    }
}
