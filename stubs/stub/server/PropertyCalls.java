// Stand-in for the hosted CRM backend's property calls (residential properties with their towers
// and units, commercial properties with their towers and units). Part of the stand-in server
// (StandInServer): what the app saves is kept in the RecordStore, and the lists and details are
// read back from those records.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;


import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

/** The property calls; {@link #install} sets them up on a server. */
public final class PropertyCalls {

    static final String PROPERTY = "Property__c";
    static final String TOWER = "Tower__c";
    static final String UNIT = "Unit__c";
    static final String COMMERCIAL_PROPERTY = "Commercial_Property__c";
    static final String COMMERCIAL_TOWER = "Commercial_Tower__c";
    static final String COMMERCIAL_UNIT = "Commercial_Unit__c";
    static final String LEASE = "Unit_Lease__c";
    /** One row per field a save changed on a record: ParentId, Field, OldValue, NewValue. */

    private final RecordStore store;
    private final StandInServer server;

    private PropertyCalls(StandInServer server) {
        this.store = server.store();
        this.server = server;
    }

    public static void install(StandInServer server) {
        PropertyCalls p = new PropertyCalls(server);
        p.installStructure(server);
        server.on("queryProperty", c -> p.queryProperties(c, PROPERTY, "Property__c"))
                .on("queryCommercialProperty", c -> p.queryProperties(c, COMMERCIAL_PROPERTY, "Commercial_Property__c"))
                .on("savePropertyData", c -> p.save(PROPERTY, c.body(), null, null))
                .on("saveTowerData", c -> p.save(TOWER, c.body(), "Select_Property__c", PROPERTY))
                .on("saveUnitData", c -> "Single Dwelling".equals(text(c.body(), "Estate_Type__c")) && text(c.body(), "Select_Property__c") == null
                        ? p.saveSingleDwelling(c.body())
                        : text(c.body(), "Select_Property__c") != null && text(c.body(), "Building__c") == null
                        ? p.save(UNIT, named(c.body()), "Select_Property__c", PROPERTY) // a house, under its property
                        : p.save(UNIT, named(c.body()), "Building__c", TOWER))
                .on("saveCommercialProperty", c -> p.save(COMMERCIAL_PROPERTY, p.part(c, "commercialProperty"), null, null, true))
                .on("saveCommercialTower", p::saveCommercialTower)
                .on("saveCommercialUnit", p::saveCommercialUnit)
                .on("queryPropertyDetail", c -> p.propertyDetail(c))
                .on("queryTowerDetail", c -> p.detail(c, TOWER))
                .on("queryUnitDetail", c -> p.unitDetail(c))
                .on("queryCommercialPropertyDetail", c -> p.detail(c, COMMERCIAL_PROPERTY))
                .on("queryCommercialTowerDetail", c -> p.commercialTower(c))
                .on("queryCommercialUnitDetail", c -> p.commercialUnitDetail(c))
                .on("queryMyDraftCommercialUnit", c -> p.myDraft(c, COMMERCIAL_UNIT))
                .on("queryMyDraftCommercialProperty", c -> p.myDraft(c, COMMERCIAL_PROPERTY))
                .on("queryMyDraftCommercialTower", c -> p.myDraft(c, COMMERCIAL_TOWER))
                .on("pullMainRecord", p::pull)
                .on("queryPropertyRelatedTower", c -> p.related(c, TOWER, "Select_Property__c"))
                .on("queryTowerRelatedUnit", c -> p.related(c, UNIT, "Building__c"))
                .on("queryCommercialPropertyRelatedTower", c -> p.related(c, COMMERCIAL_TOWER, "Commercial_Property__c"))
                .on("queryCommercialTowerRelatedUnit", c -> p.related(c, COMMERCIAL_UNIT, "Commercial_Tower__c"));
        // The detail side: a property's houses, a unit's leases (the field history is CrmMethods').
        server.on("queryPropertyRelatedHouse", c -> p.related(c, UNIT, "Select_Property__c"))
                .on("queryUnitLeaseHistory", c -> p.leases(c))
                .on("queryUnitLeaseDetail", c -> p.record(c, LEASE, true));
        // A record's approval steps; a commercial unit's units (of its group, or its sub units).
        server.on("queryApprovalHistories", p::approvals)
                .on("queryCommercialUnitGroupRelatedUnits", c -> p.unitsOf(c, false))
                .on("queryCommercialUnitRelatedSubUnit", c -> p.unitsOf(c, true));
    }

    /**
     * A page of properties: the request's part (Property__c or Commercial_Property__c) filters by
     * estate type, title, locations, developers and the yes/no flags; Custom.SearchWords is a
     * keyword on the names and the street; Custom.BuildingAge is a [min, max] range of the building age.
     */
    private Reply queryProperties(Call c, String object, String part) {
        JsonObject body = c.body();
        JsonObject filter = object(body, part);
        JsonObject custom = object(body, "Custom");
        JsonObject pagination = object(body, "Pagination");
        RecordStore.Query q = new RecordStore.Query().object(object)
                .equal("Estate_Type__c", text(filter, "Estate_Type__c"))
                .equal("Title__c", text(filter, "Title__c"))
                .keyword(text(custom, "SearchWords"), "Name", "Local_Name__c", "Phase__c", "Street_Address__c");
        for (String flag : new String[]{"New_Development__c", "Is_New_Launch__c"}) {
            JsonElement v = filter.get(flag);
            if (v != null && v.isJsonPrimitive()) q.equal(flag, v.getAsString());
        }
        // The many-valued filters keep a record whose value is one of those asked for; the page is
        // cut after them.
        RecordStore.Page page = store.query(q);
        JsonArray out = new JsonArray();
        int total = 0;
        int size = number(pagination, "PageSize");
        int from = size <= 0 ? 0 : (Math.max(1, number(pagination, "PageNum")) - 1) * size;
        for (JsonObject r : page.rows) {
            if (!anyOf(filter, "Location__c", r) || !anyOf(filter, "Developer__c", r)) continue;
            if (!within(custom.get("BuildingAge"), r, "Building_Age__c") || r.has("Main__c")) continue;
            // A single dwelling's row carries its unit's id, which its tap opens.
            if ("Single Dwelling".equals(text(r, "Estate_Type__c"))) {
                for (JsonObject u : store.query(new RecordStore.Query().object(UNIT).equal("Select_Property__c", text(r, "Id"))).rows) r.add("UnitId", u.get("Id"));
            }
            if (total >= from && (size <= 0 || out.size() < size)) out.add(r);
            total++;
        }
        return Reply.ok(out, total);
    }

    /**
     * A single dwelling sent without its property: its property (named by its street, with the dwelling's estate type and
     * approval state), and the house saved under it, answered as {@link #save} answers for the house;
     * a house saved before (its Id) updates itself and its property.
     */
    private Reply saveSingleDwelling(JsonObject body) {
        String id = text(body, "Id");
        JsonObject known = id == null ? null : store.get(id);
        if (id != null && (known == null || !known.has("Select_Property__c"))) return save(UNIT, body, null, null);
        JsonObject property = new JsonObject();
        if (known != null) property.add("Id", known.get("Select_Property__c"));
        property.add("Name", body.get("Street_Address__c"));
        for (String f : new String[]{"Street_Address__c", "Estate_Type__c", "Location__c"}) {
            if (body.has(f)) property.add(f, body.get(f));
        }
        String action = text(body, "Action_Type");
        if (action != null) property.addProperty("Approval_Status__c", action.startsWith("Submit") ? "Submitted" : "Draft");
        JsonObject house = body.deepCopy();
        house.add("Select_Property__c", store.save(PROPERTY, fullNamed(property), store.owner()).get("Id"));
        return save(UNIT, named(house), "Select_Property__c", PROPERTY);
    }

    /** A property's Fullname__c, as the backend fills it: its name, then a phase's phase. */
    private JsonObject fullNamed(JsonObject property) {
        JsonObject all = store.get(text(property, "Id"));
        if (all == null) all = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : property.entrySet()) if (!e.getValue().isJsonNull()) all.add(e.getKey(), e.getValue());
        String name = text(all, "Name"), phase = text(all, "Phase__c");
        if (name != null) property.addProperty("Fullname__c", phase == null ? name : name + " " + phase);
        return property;
    }

    /** A house or a unit is named by its unit number, as the CRM names it. */
    private static JsonObject named(JsonObject house) {
        if (!house.has("Name") && house.has("Unit_Number__c")) house.add("Name", house.get("Unit_Number__c"));
        return house;
    }

    /** Saves the record; a parent field must name a record of the parent object. Answers with the id. */
    private Reply save(String object, JsonObject fields, String parentField, String parentObject) {
        return save(object, fields, parentField, parentObject, false);
    }

    /** As above; idOnly answers with the Id alone, the String the commercial forms read. */
    private Reply save(String object, JsonObject fields, String parentField, String parentObject, boolean idOnly) {
        JsonObject body = fields.deepCopy();
        // The record a look-up names (X__r) is answered from its id, not kept from what a form sends back.
        body.keySet().removeIf(f -> f.endsWith("__r") && body.has(f.substring(0, f.length() - 3) + "__c"));
        String id = text(body, "Id");
        if (id != null && !object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + object + " with the id " + id + ".");
        }
        if (parentField != null && id == null) {
            String parent = text(body, parentField);
            if (parent == null || !parentObject.equals(store.objectOf(parent))) {
                return Reply.fail(400, "Required fields are missing: [" + parentField + "]");
            }
        }
        String action = text(body, "Action_Type");
        body.remove("Action_Type");
        // The files the form uploaded and sends with the record (a property's, a tower's) are its Files__r.
        for (String files : new String[]{"propertyFile", "towerFile"}) if (body.has(files)) body.add("Files__r", body.remove(files));
        if (action != null) {
            body.addProperty("Approval_Status__c", action.startsWith("Submit") ? "Submitted" : "Draft");
        }
        versioned(object, body, action);
        JsonObject saved = store.save(object, PROPERTY.equals(object) ? fullNamed(body) : body, store.owner());
        if (action != null && action.startsWith("Submit")) stepped(text(saved, "Id"));
        if (idOnly) return Reply.ok(saved.get("Id").getAsString());
        JsonObject reply = new JsonObject();
        reply.add("Id", saved.get("Id"));
        reply.add("Approval_Status__c", saved.get("Approval_Status__c"));
        return Reply.ok(reply);
    }

    /**
     * A submit raises the version (Version_No__c) of the record it goes onto: a draft's submit goes onto its
     * main record (Main__c) and takes the draft off. A draft saved on a record submitted before is kept
     * apart from it, as the user's draft of that record with the version it was saved from.
     */
    private void versioned(String object, JsonObject body, String action) {
        JsonObject known = store.get(text(body, "Id"));
        String main = known == null ? null : text(known, "Main__c");
        if (action != null && action.startsWith("Submit")) {
            if (main != null) {
                store.delete(text(known, "Id"));
                known = store.get(main);
                body.addProperty("Id", main);
            }
            body.addProperty("Version_No__c", (known == null ? 0 : number(known, "Version_No__c")) + 1);
        } else if (action != null && known != null && main == null && known.has("Version_No__c")) {
            JsonObject draft = draftOf(store, known);
            body.remove("Id");
            if (draft != known) body.add("Id", draft.get("Id"));
            body.add("Main__c", known.get("Id"));
            body.add("Version_No__c", known.get("Version_No__c"));
        }
    }

    /** The signed-in user's draft of the record (Main__c), with the record's version as Main_Version_No__c; else the record itself. */
    static JsonObject draftOf(RecordStore store, JsonObject record) {
        if (record == null) return null;
        for (JsonObject draft : store.query(new RecordStore.Query().object(store.objectOf(text(record, "Id")))
                .owner(store.userId()).equal("Main__c", text(record, "Id"))).rows) {
            draft.add("Main_Version_No__c", record.get("Version_No__c"));
            return draft;
        }
        return record;
    }

    /** The draft recordId takes its main record's fields and version: answers with the draft's id. */
    private Reply pull(Call c) {
        JsonObject draft = store.get(c.string("recordId"));
        JsonObject main = draft == null ? null : store.get(text(draft, "Main__c"));
        if (main == null) return Reply.fail(400, "No draft of a record with the id " + c.string("recordId") + ".");
        for (String f : new String[]{"attributes", "OwnerId", "Owner", "CreatedById", "CreatedBy", "CreatedDate", "Approval_Status__c"}) main.remove(f);
        main.add("Id", draft.get("Id"));
        return Reply.ok(text(store.save(store.objectOf(text(draft, "Id")), main, null), "Id"));
    }

    /**
     * A commercial tower, saved as {@link #save} saves a record under its property (which the form
     * names Select_Property__c), answered with the tower's Id: the String the tower form reads.
     */
    private Reply saveCommercialTower(Call c) {
        JsonObject body = part(c, "commercialTower").deepCopy();
        body.keySet().removeIf(f -> f.endsWith("__r") && body.has(f.substring(0, f.length() - 3) + "__c"));
        JsonElement property = body.remove("Select_Property__c");
        if (property != null && !body.has("Commercial_Property__c")) body.add("Commercial_Property__c", property);
        String id = text(body, "Id");
        if (id != null && !COMMERCIAL_TOWER.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + COMMERCIAL_TOWER + " with the id " + id + ".");
        }
        String parent = text(body, "Commercial_Property__c");
        if (id == null && (parent == null || !COMMERCIAL_PROPERTY.equals(store.objectOf(parent)))) {
            return Reply.fail(400, "Required fields are missing: [Commercial_Property__c]");
        }
        JsonElement action = body.remove("Action_Type");
        if (action != null) {
            body.addProperty("Approval_Status__c", action.getAsString().startsWith("Submit") ? "Submitted" : "Draft");
        }
        versioned(COMMERCIAL_TOWER, body, action == null ? null : action.getAsString());
        String saved = store.save(COMMERCIAL_TOWER, body, store.owner()).get("Id").getAsString();
        if (action != null && action.getAsString().startsWith("Submit")) stepped(saved);
        return Reply.ok(saved);
    }

    /** The record with recordId and the records its look-ups name (a tower its property, Select_Property__r), as a one-row list. */
    private Reply detail(Call c, String object) {
        String id = c.string("recordId", "id", "Id");
        if (!object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + object + " with the id " + id + ".");
        }
        JsonObject record = server.related(store.get(id));
        // A commercial property's places and transportation by their names, and the year of its building date, as the backend shows them.
        if (COMMERCIAL_PROPERTY.equals(object)) {
            record.addProperty("Show_Location__c", names(text(record, "Location__c"), server.locations, "Label"));
            record.addProperty("Show_Transportation__c", names(text(record, "Transportation__c"), server.pickLists, "Value__c"));
            String built = text(record, "Building_Date__c");
            if (built != null) record.addProperty("Building_Year__c", built.substring(0, 4));
        }
        JsonArray out = new JsonArray();
        out.add(record);
        return Reply.ok(out, 1);
    }

    /** The names of the ";"-joined ids among the rows (and their Children), joined by ","; null for none. */
    static String names(String ids, JsonArray rows, String name) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (String id : StandInServer.split(ids, ";")) {
            String n = nameOf(id, rows, name);
            if (n != null) out.add(n);
        }
        return out.isEmpty() ? null : String.join(",", out);
    }

    private static String nameOf(String id, JsonArray rows, String name) {
        for (JsonElement e : rows) {
            JsonObject r = e.getAsJsonObject();
            String n = id.equals(text(r, "Id")) ? text(r, name) : r.has("Children") ? nameOf(id, r.getAsJsonArray("Children"), name) : null;
            if (n != null) return n;
        }
        return null;
    }

    /**
     * The record recordId (or the user's draft of it) as its edit form starts from, with the records its
     * look-ups name: a commercial unit as its detail answers it, a commercial property under commercialProperty.
     */
    private Reply myDraft(Call c, String object) {
        String id = c.string("recordId");
        if (!object.equals(store.objectOf(id))) return Reply.fail(400, "No " + object + " with the id " + id + ".");
        JsonObject record = server.related(draftOf(store, store.get(id)));
        if (COMMERCIAL_PROPERTY.equals(object)) {
            record = new JsonObject();
            record.add("commercialProperty", server.related(draftOf(store, store.get(id))));
        }
        JsonObject out = new JsonObject();
        out.add("myDraftRecord", COMMERCIAL_UNIT.equals(object) ? commercialUnit(record) : record);
        return Reply.ok(out);
    }

    /** A property with its phases (the properties whose Parent_Property__c is it); a phase's id answers its whole property, a unit's id the property it stands on. */
    private Reply propertyDetail(Call c) {
        String id = c.string("recordId", "id", "Id");
        if (UNIT.equals(store.objectOf(id))) {
            JsonObject unit = store.get(id), tower = store.get(text(unit, "Building__c"));
            id = unit.has("Select_Property__c") || tower == null ? text(unit, "Select_Property__c") : text(tower, "Select_Property__c");
        }
        if (!PROPERTY.equals(store.objectOf(id))) return Reply.fail(400, "No " + PROPERTY + " with the id " + id + ".");
        String parent = text(store.get(id), "Parent_Property__c");
        if (PROPERTY.equals(store.objectOf(parent))) id = parent;
        JsonArray out = new JsonArray();
        out.add(store.get(id));
        for (JsonObject phase : store.query(new RecordStore.Query().object(PROPERTY).equal("Parent_Property__c", id)).rows) out.add(phase);
        // Each with its places by their names, as the backend shows them.
        for (JsonElement e : out) e.getAsJsonObject().addProperty("Show_Location__c", names(text(e.getAsJsonObject(), "Location__c"), server.locations, "Label"));
        return Reply.ok(out, out.size());
    }

    /** A page of the records that point at recordId through the field. */
    private Reply related(Call c, String object, String field) {
        RecordStore.Query q = new RecordStore.Query().object(object)
                .equal(field, c.string("recordId", "id"));
        if (c.string("recordId", "id") == null) return Reply.fail(400, "Required fields are missing: [recordId]");
        java.util.List<JsonObject> rows = store.query(q).rows;
        rows.removeIf(r -> r.has("Main__c")); // a user's draft of a record is not one of the records
        java.util.List<JsonObject> page = RecordStore.page(rows, c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        page.forEach(COMMERCIAL_UNIT.equals(object) ? this::commercialUnit : server::related);
        return Reply.ok(StandInServer.array(page), rows.size());
    }

    // ---- the create side: tower structures (floors, floor units, unit groups) and unit leases

    static final String FLOOR = "Floor__c";
    static final String FLOOR_UNIT = "Floor_Unit__c";
    static final String UNIT_GROUP = "Floor_Unit_Group__c";

    private void installStructure(StandInServer server) {
        server.on("initTowerStructure", c -> generate(text(c.body(), "TowerId"), c.body().get("FloorUnits"), "Units", false))
                .on("initCommercialTowerStructure", c -> generate(text(c.body(), "commercialTowerId"), c.body().get("commercialFloors"), "Units", true))
                .on("queryTowerStructure", c -> Reply.ok(structure(text(c.body(), "TowerId"), UNIT, "Building__c")))
                .on("queryCommercialTowerStructure", c -> Reply.ok(structure(c.string("commercialTowerId", "TowerId"), COMMERCIAL_UNIT, "Commercial_Tower__c")))
                .on("addFloor", c -> addFloor(c.body()))
                .on("addCommercialFloor", c -> addFloor(c.body()))
                .on("addFloorUnit", c -> saveUnder(FLOOR_UNIT, c.body(), "Floor__c", FLOOR))
                .on("updateFloor", c -> saveUnder(FLOOR, c.body(), null, null))
                .on("updateFloorUnit", c -> saveUnder(FLOOR_UNIT, c.body(), null, null))
                .on("updateCommercialFloor", c -> saveUnder(FLOOR, object(c.body(), "commercialFloor"), null, null))
                .on("addFloorUnitGroup", c -> addGroup(c.body()))
                .on("updateFloorUnitGroup", c -> saveUnder(UNIT_GROUP, c.body(), null, null))
                .on("deleteFloor", c -> deleteFloor(c.body()))
                .on("deleteCommercialFloor", c -> deleteFloor(c.body()))
                .on("deleteFloorUnit", c -> delete(FLOOR_UNIT, c.body()))
                .on("deleteFloorUnitGroup", c -> delete(UNIT_GROUP, c.body()))
                .on("saveLeaseData", c -> saveLease(c.body()));
    }

    /** Saves the floors a structure generation sends, each with its units; answers with the new structure. */
    private Reply generate(String towerId, JsonElement floors, String unitsKey, boolean commercial) {
        String towerObject = store.objectOf(towerId);
        if (!TOWER.equals(towerObject) && !COMMERCIAL_TOWER.equals(towerObject)) {
            return Reply.fail(400, "Required fields are missing: [TowerId]");
        }
        if (floors == null || !floors.isJsonArray() || floors.getAsJsonArray().isEmpty()) {
            return Reply.fail(400, "Required fields are missing: [FloorUnits]");
        }
        JsonArray saved = new JsonArray();
        for (JsonElement e : floors.getAsJsonArray()) {
            JsonObject floor = e.getAsJsonObject().deepCopy();
            floor.addProperty("Tower__c", towerId);
            saved.add(saveFloor(floor, unitsKey));
        }
        return commercial ? Reply.ok(saved) : Reply.ok(structure(towerId, UNIT, "Building__c"));
    }

    /** A floor with its units (under unitsKey); the floor answers with its id and alias. */
    private JsonObject saveFloor(JsonObject floor, String unitsKey) {
        JsonElement units = floor.remove(unitsKey);
        floor.remove("Floor_Units__r");
        JsonObject saved = store.save(FLOOR, floor, null);
        int no = 1;
        if (units != null && units.isJsonArray()) {
            for (JsonElement u : units.getAsJsonArray()) {
                JsonObject unit = u.getAsJsonObject().deepCopy();
                unit.remove("Id");
                unit.addProperty("Floor__c", text(saved, "Id"));
                if (text(unit, "No__c") == null) unit.addProperty("No__c", no);
                no++;
                store.save(FLOOR_UNIT, unit, null);
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("Id", saved.get("Id"));
        reply.add("Alias__c", saved.get("Alias__c"));
        return reply;
    }

    /** Adds a floor to a tower; a physical floor the tower already has is refused. */
    private Reply addFloor(JsonObject body) {
        String towerId = text(body, "Tower__c");
        String object = store.objectOf(towerId);
        if (!TOWER.equals(object) && !COMMERCIAL_TOWER.equals(object)) {
            return Reply.fail(400, "Required fields are missing: [Tower__c]");
        }
        String physical = text(body, "Physical_Floor__c");
        for (JsonObject f : store.query(new RecordStore.Query().object(FLOOR).equal("Tower__c", towerId)).rows) {
            if (physical != null && text(f, "Physical_Floor__c") != null
                    && Double.parseDouble(physical) == decimal(f, "Physical_Floor__c")) {
                return Reply.fail(400, "The floor " + text(f, "Alias__c") + " already exists.");
            }
        }
        return Reply.ok(saveFloor(body.deepCopy(), "Units"));
    }

    /** Takes the record Id of the object off the store; answers with its id. */
    private Reply delete(String object, JsonObject body) {
        String id = text(body, "Id");
        if (!object.equals(store.objectOf(id))) return Reply.fail(400, "No " + object + " with the id " + id + ".");
        store.delete(id);
        return Reply.ok(id);
    }

    /** Takes a floor off the store, with the floor units and the unit groups on it. */
    private Reply deleteFloor(JsonObject body) {
        if (FLOOR.equals(store.objectOf(text(body, "Id")))) {
            for (JsonObject r : store.query(new RecordStore.Query().object(FLOOR_UNIT, UNIT_GROUP).equal("Floor__c", text(body, "Id"))).rows) store.delete(text(r, "Id"));
        }
        return delete(FLOOR, body);
    }

    /** Saves a record; a new one must name its parent of the given object. Answers with its id and alias. */
    private Reply saveUnder(String object, JsonObject fields, String parentField, String parentObject) {
        String id = text(fields, "Id");
        if (id != null && !object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + object + " with the id " + id + ".");
        }
        if (id == null && parentField != null && !parentObject.equals(store.objectOf(text(fields, parentField)))) {
            return Reply.fail(400, "Required fields are missing: [" + parentField + "]");
        }
        JsonObject saved = store.save(object, fields, null);
        JsonObject reply = new JsonObject();
        reply.add("Id", saved.get("Id"));
        reply.add("Alias__c", saved.get("Alias__c"));
        return Reply.ok(reply);
    }

    /**
     * A commercial unit names its tower as Select_Tower__c (kept as Commercial_Tower__c too, which
     * the tower's unit list reads); a unit made from merged floor units (floorUnit.unitGroupMembers)
     * becomes the unit of a new unit group on its floor.
     */
    private Reply saveCommercialUnit(Call c) {
        JsonObject unit = part(c, "commercialUnit").deepCopy();
        if (text(unit, "Commercial_Tower__c") == null && text(unit, "Select_Tower__c") != null) {
            unit.addProperty("Commercial_Tower__c", text(unit, "Select_Tower__c"));
        }
        if (c.body().has("unitFile")) unit.add("Files__r", c.body().get("unitFile"));
        JsonObject floorUnit = object(c.body(), "floorUnit");
        JsonElement members = floorUnit.get("unitGroupMembers");
        boolean merged = members != null && members.isJsonArray() && text(unit, "Id") == null;
        if (merged && members.getAsJsonArray().size() < 2) return Reply.fail(400, "Please select at least two units");
        // The area the unit takes on its floor is that of its area type (gross, lettable or net): the app
        // counts a floor's room left from its floor units' Gross__c and checks a unit's area of its type against it.
        String area = "L".equals(text(unit, "AreaGLN__c")) ? "Lettable__c" : "N".equals(text(unit, "AreaGLN__c")) ? "Saleable__c" : "Gross__c";
        // A new unit made on a floor (not merged) stands on a floor unit of that floor, with its name and area (a sub unit's under the floor_unit__c it names).
        if (!merged && text(unit, "Id") == null
                && FLOOR.equals(store.objectOf(text(floorUnit, "Floor__c"))) && COMMERCIAL_TOWER.equals(store.objectOf(text(unit, "Commercial_Tower__c")))) {
            JsonObject cell = floorUnit.deepCopy();
            if (text(cell, "Alias__c") == null) cell.add("Alias__c", unit.get("Name"));
            if (unit.has(area)) cell.add("Gross__c", unit.get(area));
            unit.add("Floor_Unit__c", store.save(FLOOR_UNIT, cell, null).get("Id"));
        }
        // An edit gives the floor unit the unit stands on the unit's new name and area too.
        JsonObject known = COMMERCIAL_UNIT.equals(store.objectOf(text(unit, "Id"))) ? store.get(text(unit, "Id")) : null;
        if (known != null && FLOOR_UNIT.equals(store.objectOf(text(known, "Floor_Unit__c")))) {
            JsonObject cell = new JsonObject();
            cell.add("Id", known.get("Floor_Unit__c"));
            cell.add("Alias__c", floorUnit.has("Alias__c") ? floorUnit.get("Alias__c") : unit.get("Name"));
            cell.add("Gross__c", unit.get(area));
            store.save(FLOOR_UNIT, cell, null);
        }
        Reply reply = save(COMMERCIAL_UNIT, unit, "Commercial_Tower__c", COMMERCIAL_TOWER, true);
        if (merged && text(unit, "Commercial_Tower__c") != null) {
            java.util.List<JsonObject> units = store.query(new RecordStore.Query().object(COMMERCIAL_UNIT)
                    .equal("Commercial_Tower__c", text(unit, "Commercial_Tower__c")).equal("Name", text(unit, "Name"))).rows;
            if (!units.isEmpty()) {
                JsonObject groupBody = new JsonObject();
                groupBody.add("Alias__c", unit.get("Name"));
                groupBody.add("Floor__c", floorUnit.get("Floor__c"));
                groupBody.add("FloorUnits", members);
                JsonObject group = group(groupBody);
                JsonArray unitR = new JsonArray();
                unitR.add(units.get(units.size() - 1));
                group.add("Unit__r", unitR);
                group.addProperty("Is_Group__c", true);
                // The merged unit stands on its group, the floor unit its members make on the floor.
                JsonObject onGroup = new JsonObject();
                onGroup.add("Id", units.get(units.size() - 1).get("Id"));
                onGroup.add("Floor_Unit__c", store.save(UNIT_GROUP, group, null).get("Id"));
                store.save(COMMERCIAL_UNIT, onGroup, null);
            }
        }
        return reply;
    }

    /** Merges floor units into a group on a floor: at least two units are needed. */
    private Reply addGroup(JsonObject body) {
        JsonElement members = body.get("FloorUnits");
        if (members == null || !members.isJsonArray() || members.getAsJsonArray().size() < 2) {
            return Reply.fail(400, "Please select at least two units");
        }
        return Reply.ok(group(body));
    }

    private JsonObject group(JsonObject body) {
        JsonElement members = body.get("FloorUnits");
        JsonObject group = new JsonObject();
        group.add("Alias__c", body.get("Alias__c"));
        group.add("Floor__c", body.get("Floor__c"));
        group.add("Floor__r", store.get(text(body, "Floor__c")));
        JsonArray memberRows = new JsonArray();
        for (JsonElement m : members.getAsJsonArray()) {
            JsonObject member = new JsonObject();
            member.addProperty("Id", m.getAsString());
            memberRows.add(member);
        }
        group.add("Floor_Unit_Group_Members__r", memberRows);
        group.addProperty("Group_Status__c", "Active");
        return store.save(UNIT_GROUP, group, null);
    }

    /** A lease of a unit (residential or commercial) to a client; its dates must run forward. */
    private Reply saveLease(JsonObject body) {
        String unit = text(body, "Unit__c") != null ? text(body, "Unit__c") : text(body, "Commercial_Unit__c");
        String object = store.objectOf(unit);
        if (text(body, "Id") == null && !UNIT.equals(object) && !COMMERCIAL_UNIT.equals(object)) {
            return Reply.fail(400, "Required fields are missing: [Unit__c]");
        }
        String start = text(body, "Lease_Start_Date__c"), end = text(body, "Lease_End_Date__c");
        if (start != null && end != null && end.compareTo(start) < 0) {
            return Reply.fail(400, "Lease End Date must be after Lease Start Date.");
        }
        JsonObject fields = body.deepCopy();
        JsonObject client = store.get(text(body, "Client__c"));
        if (client != null) {
            JsonObject clientR = new JsonObject();
            clientR.add("Id", client.get("Id"));
            clientR.add("Name", client.get("Name"));
            fields.add("Client__r", clientR);
        }
        return Reply.ok(text(store.save(LEASE, fields, store.owner()), "Id"));
    }

    /** A tower's floors (highest first, each with its floor units, and each of those with its units), its unit groups and its units. */
    private JsonObject structure(String towerId, String unitObject, String unitTowerField) {
        JsonArray floors = new JsonArray();
        java.util.List<JsonObject> rows = store.query(new RecordStore.Query().object(FLOOR).equal("Tower__c", towerId)).rows;
        rows.sort(java.util.Comparator.comparingDouble((JsonObject r) -> -decimal(r, "Physical_Floor__c")));
        java.util.List<String> floorIds = new java.util.ArrayList<>();
        for (JsonObject f : rows) {
            java.util.List<JsonObject> units = store.query(new RecordStore.Query().object(FLOOR_UNIT).equal("Floor__c", text(f, "Id"))).rows;
            units.sort(java.util.Comparator.comparingDouble((JsonObject r) -> decimal(r, "No__c")));
            for (JsonObject u : units) u.add("Unit__r", StandInServer.array(store.query(new RecordStore.Query().object(unitObject).equal("Floor_Unit__c", text(u, "Id"))).rows));
            // A sub unit's floor unit is listed under the floor unit its floor_unit__c names, not beside it.
            for (JsonObject u : units) u.add("Sublet_Floor_Units__r", StandInServer.array(units.stream().filter(o -> text(u, "Id").equals(text(o, "floor_unit__c"))).collect(java.util.stream.Collectors.toList())));
            units.removeIf(u -> text(u, "floor_unit__c") != null);
            f.add("Floor_Units__r", StandInServer.array(units));
            floorIds.add(text(f, "Id"));
            floors.add(f);
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : store.query(new RecordStore.Query().object(UNIT_GROUP)).rows) {
            if (floorIds.contains(text(g, "Floor__c"))) groups.add(g);
        }
        JsonObject out = new JsonObject();
        out.add("Floors", floors);
        out.add("UnitGroups", groups);
        out.add("Units", StandInServer.array(store.query(new RecordStore.Query().object(unitObject).equal(unitTowerField, towerId)).rows));
        out.add("Tower", store.get(towerId));
        return out;
    }

    // ---- the detail side

    /** The record with recordId (or Id) itself, or as a one-row list. */
    private Reply record(Call c, String object, boolean asList) {
        String id = c.string("recordId", "id", "Id");
        if (!object.equals(store.objectOf(id))) {
            return Reply.fail(400, "No " + object + " with the id " + id + ".");
        }
        if (!asList) return Reply.ok(store.get(id));
        JsonArray out = new JsonArray();
        out.add(store.get(id));
        return Reply.ok(out, 1);
    }

    /** A commercial tower with the estate type, id (Select_Property__c, as the form saves it) and name of the property it is saved under. */
    private Reply commercialTower(Call c) {
        String id = c.string("recordId", "id", "Id");
        if (!COMMERCIAL_TOWER.equals(store.objectOf(id))) return Reply.fail(400, "No " + COMMERCIAL_TOWER + " with the id " + id + ".");
        JsonObject tower = server.related(store.get(id));
        JsonObject property = store.get(text(tower, "Commercial_Property__c"));
        if (property != null) {
            tower.add("Estate_Type__c", property.get("Estate_Type__c"));
            tower.add("Select_Property__c", property.get("Id"));
            JsonObject ref = new JsonObject();
            ref.add("Id", property.get("Id"));
            ref.add("Name", property.get("Name"));
            tower.add("Select_Property__r", ref);
        }
        return Reply.ok(tower);
    }

    private Reply record(Call c, String object) {
        return record(c, object, false);
    }

    /** A unit with the tower it stands in (Building__c) and the property of that tower or of the unit, each with the records its look-ups name; a property's own id (its TO-DOS tab's to-do form asks with it) answers that property. */
    private Reply unitDetail(Call c) {
        String id = c.string("recordId", "id");
        if (PROPERTY.equals(store.objectOf(id))) {
            JsonObject property = new JsonObject();
            property.add("propertyData", store.get(id));
            return Reply.ok(property);
        }
        if (!UNIT.equals(store.objectOf(id))) return Reply.fail(400, "No " + UNIT + " with the id " + id + ".");
        JsonObject unit = server.related(store.get(id));
        JsonObject tower = server.related(store.get(text(unit, "Building__c")));
        String propertyId = text(unit, "Select_Property__c");
        if (propertyId == null && tower != null) propertyId = text(tower, "Select_Property__c");
        JsonObject out = new JsonObject();
        out.add("unitData", unit);
        if (tower != null) out.add("towerData", tower);
        JsonObject property = server.related(store.get(propertyId));
        if (property != null) out.add("propertyData", property);
        return Reply.ok(out);
    }

    /** A commercial unit with its tower and the tower's property. */
    private Reply commercialUnitDetail(Call c) {
        String id = c.string("recordId", "id");
        if (!COMMERCIAL_UNIT.equals(store.objectOf(id))) return Reply.fail(400, "No " + COMMERCIAL_UNIT + " with the id " + id + ".");
        JsonObject unit = commercialUnit(store.get(id));
        JsonObject tower = store.get(text(unit, "Commercial_Tower__c"));
        JsonObject out = new JsonObject();
        out.add("unitData", unit);
        if (tower != null) {
            out.add("towerData", tower);
            JsonObject property = store.get(text(tower, "Commercial_Property__c"));
            if (property != null) out.add("propertyData", property);
        }
        return Reply.ok(out);
    }

    /** A commercial unit as the backend answers it: with its floor unit (and that one's floor), its tower, its property's estate type and the records its look-ups name. */
    private JsonObject commercialUnit(JsonObject unit) {
        JsonObject floorUnit = store.get(text(unit, "Floor_Unit__c"));
        if (floorUnit != null) {
            JsonObject floor = store.get(text(floorUnit, "Floor__c"));
            if (floor != null) floorUnit.add("Floor__r", floor);
            unit.add("Floor_Unit__r", floorUnit);
        }
        JsonObject tower = store.get(text(unit, "Commercial_Tower__c"));
        if (tower != null) {
            JsonObject ref = new JsonObject();
            ref.add("Id", tower.get("Id"));
            ref.add("Name", tower.get("Name"));
            unit.add("Select_Tower__r", ref);
            JsonObject property = store.get(text(tower, "Commercial_Property__c"));
            if (property != null && !unit.has("Estate_Type__c")) unit.add("Estate_Type__c", property.get("Estate_Type__c"));
        }
        return server.related(unit);
    }

    /** The leases of unitId (a unit or a commercial unit), a page at a time. */
    private Reply leases(Call c) {
        String unit = c.string("unitId");
        if (unit == null) return Reply.fail(400, "Required fields are missing: [unitId]");
        String field = COMMERCIAL_UNIT.equals(store.objectOf(unit)) ? "Commercial_Unit__c" : "Unit__c";
        RecordStore.Page page = store.query(new RecordStore.Query().object(LEASE).equal(field, unit)
                .page(c.integer(0, "pageSize"), c.integer(1, "pageNum")));
        return Reply.ok(StandInServer.array(page.rows), page.total);
    }

    // ---- approval steps and a commercial unit's units

    static final String STEP = "ProcessInstanceStep";

    /** A submit of the record: a Started step of its approval, by the signed-in user, now. */
    private void stepped(String id) {
        JsonObject step = new JsonObject();
        step.addProperty("TargetObjectId", id);
        step.addProperty("StepStatus", "Started");
        step.add("actorName", store.owner().get("Name"));
        store.save(STEP, step, store.owner());
    }

    /** PropertyDetailRequest {recordId, pageNum, pageSize}: the record's approval steps, newest first, as {actorName, createdDate, stepStatus}. */
    private Reply approvals(Call c) {
        RecordStore.Page page = store.query(new RecordStore.Query().object(STEP).equal("TargetObjectId", c.string("recordId"))
                .sort("CreatedDate", false).page(c.integer(0, "pageSize"), c.integer(1, "pageNum")));
        JsonArray out = new JsonArray();
        for (JsonObject r : page.rows) {
            JsonObject step = new JsonObject();
            step.add("actorName", r.get("actorName"));
            step.add("createdDate", r.get("CreatedDate"));
            step.add("stepStatus", r.get("StepStatus"));
            out.add(step);
        }
        return Reply.ok(out, page.total);
    }

    /**
     * {Id} (a group's) or {recordId} (sub units), pageNum, pageSize: the commercial units that stand on
     * the floor units of the unit's group (its Floor_Unit__c a unit group, by its members), or on the
     * floor units under the unit's floor unit (their floor_unit__c), a page of them as the tower's list answers.
     */
    private Reply unitsOf(Call c, boolean sub) {
        String id = c.string("Id", "recordId");
        if (!COMMERCIAL_UNIT.equals(store.objectOf(id))) return Reply.fail(400, "No " + COMMERCIAL_UNIT + " with the id " + id + ".");
        String cell = text(store.get(id), "Floor_Unit__c");
        java.util.List<String> cells = new java.util.ArrayList<>();
        if (sub) {
            for (JsonObject f : store.query(new RecordStore.Query().object(FLOOR_UNIT).equal("floor_unit__c", cell)).rows) cells.add(text(f, "Id"));
        } else if (UNIT_GROUP.equals(store.objectOf(cell))) {
            for (JsonElement m : store.get(cell).getAsJsonArray("Floor_Unit_Group_Members__r")) cells.add(text(m.getAsJsonObject(), "Id"));
        }
        java.util.List<JsonObject> units = new java.util.ArrayList<>();
        for (JsonObject u : store.query(new RecordStore.Query().object(COMMERCIAL_UNIT)).rows) {
            if (cells.contains(text(u, "Floor_Unit__c"))) units.add(commercialUnit(u));
        }
        return Reply.ok(StandInServer.array(RecordStore.page(units, c.integer(0, "pageSize"), c.integer(1, "pageNum"))), units.size());
    }

    // ---- helpers

    /** The body's part under the key (commercial saves wrap the record), else the body itself. */
    private JsonObject part(Call c, String key) {
        JsonObject body = c.body();
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : body;
    }

    /** True when the filter asks nothing of the field or the record's value is one it asks for. */
    static boolean anyOf(JsonObject filter, String field, JsonObject record) {
        JsonElement asked = filter.get(field);
        if (asked == null || !asked.isJsonArray() || asked.getAsJsonArray().isEmpty()) return true;
        String value = text(record, field);
        if (value == null) return false;
        for (JsonElement e : asked.getAsJsonArray()) {
            for (String v : value.split(";")) if (v.equals(e.getAsString())) return true;
        }
        return false;
    }

    /** True when the range [min, max] (either end may be null) asks nothing or holds the record's value. */
    static boolean within(JsonElement range, JsonObject record, String field) {
        if (range == null || !range.isJsonArray() || range.getAsJsonArray().isEmpty()) return true;
        String value = text(record, field);
        if (value == null) return false;
        double v = Double.parseDouble(value);
        JsonArray r = range.getAsJsonArray();
        JsonElement min = r.get(0), max = r.size() > 1 ? r.get(1) : null;
        return (min == null || min.isJsonNull() || v >= min.getAsDouble())
                && (max == null || max.isJsonNull() || v <= max.getAsDouble());
    }

    private static JsonObject object(JsonObject body, String key) {
        JsonElement e = body.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String text(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || !v.isJsonPrimitive() || v.getAsString().isEmpty() ? null : v.getAsString();
    }

    private static double decimal(JsonObject o, String field) {
        String s = text(o, field);
        return s == null ? 0 : Double.parseDouble(s);
    }

    private static int number(JsonObject o, String field) {
        String s = text(o, field);
        try {
            return s == null ? 0 : (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
