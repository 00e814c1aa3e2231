// Stand-in for the hosted CRM backend's WhatsApp chat methods (chat rooms, contacts' conversations,
// message history, stars, mute) and for the chat middleware's hornet/whatsapp/... paths (send, read,
// delete, resend, templates). Part of the stand-in server (StandInServer); the rooms, chat contacts,
// messages and templates are records of the server's in-memory store.
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

/**
 * The chat calls; {@link #install} sets them up on a server. A chat contact (Chat_Contact__c) is
 * reached by its WhatsApp number (Account__c); a room (Chatroom__c) joins an agent and a contact and
 * points at its latest message (Chat_Message__c).
 */
public final class ChatCalls {

    /**
     * Object names of the store's records; a record's kind is checked by comparing one of them
     * with store.objectOf(id), and queries select records by them.
     */
    static final String ROOM = "Chatroom__c";
    static final String CONTACT = "Chat_Contact__c";
    static final String MESSAGE = "Chat_Message__c";
    static final String TEMPLATE = "WhatsApp_Template__c";
    /**
     * Class-path resource read once by loadTemplates; it must hold a JSON array of template
     * objects.
     */
    static final String TEMPLATES = "/stub/server/chat-templates.json";
    /** A conversation that a contact opened may be answered for this long. */
    static final long WINDOW_MS = 24L * 60 * 60 * 1000;

    /** A sent message is reported delivered this long after the send. */
    static final long DELIVERY_MS = 300;

    /**
     * Both are fixed when the calls are installed, so every call method reads and writes the store
     * taken from the server then, and what one call saves the next one sees.
     */
    private final StandInServer server;
    private final RecordStore store;

    private ChatCalls(StandInServer server) {
        this.server = server;
        this.store = server.store();
    }

    /**
     * Templates are loaded before any call is registered, so a template file that is missing or
     * not a JSON array makes install throw before any chat call is set up.
     */
    public static void install(StandInServer server) {
        ChatCalls m = new ChatCalls(server);
        m.loadTemplates();
        server.on("initChatroom", m::rooms)
                .on("startContactConversation", m::startConversation)
                .on("terminateContactConversation", m::endConversation)
                .on("getChatMessageHistory", m::history)
                .on("getChatMessageHistoryByType", m::historyByType)
                .on("getStarredMessage", m::starred)
                .on("changeMessageStar", m::star)
                .on("changeChatroomContactNotify", m::mute)
                .on("getLatestUnreadChatMessage", m::unread)
                .on("getClientInqueryListing", m::inquiries)
                .on("getWhatsappNumberRelatedClient", m::relatedClients)
                .onPath("hornet/whatsapp/message/send", m::send)
                .onPath("hornet/whatsapp/message/read", m::read)
                .onPath("hornet/whatsapp/message/delete", m::delete)
                .onPath("hornet/whatsapp/message/resend", m::resend)
                .onPath("hornet/whatsapp/template", m::templates);
    }

    /** Keeps the templates of the stand-in's template file as records. */
    private void loadTemplates() {
        try (InputStream in = ChatCalls.class.getResourceAsStream(TEMPLATES)) {
            // A missing resource is turned into an IOException so that it ends, like a read error,
            // in the IllegalStateException below.
            if (in == null) throw new IOException("stand-in file not on the class path: " + TEMPLATES);
            // Every element must be an object, or getAsJsonObject throws part way and only the
            // templates before it are kept.
            for (JsonElement t : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonArray()) {
                store.save(TEMPLATE, t.getAsJsonObject(), null);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }


    // ---- rooms and conversations

    /** ChatRoomReq: the agent's rooms (or a contact's), latest message first, one page of them. */
    private Reply rooms(Call c) {
        // Rooms sort on Latest_Message_Time__c, newest first; send and room() set that field to a
        // time in milliseconds, so the room with the latest message leads.
        RecordStore.Query q = new RecordStore.Query().object(ROOM)
                .equal("Agent__c", c.string("agentId"))
                .equal("Contact__c", c.string("contactId"))
                .sort("Latest_Message_Time__c", false)
                .page(c.integer(0, "pageSize"), c.integer(1, "pageNum"));
        RecordStore.Page page = store.query(q);
        JsonArray rows = new JsonArray();
        // Each room row gets its contact, latest message and agent attached as Contact__r,
        // Latest_Message__r and Agent__r; a look-up the store can't resolve is left off rather
        // than added as null.
        for (JsonObject room : page.rows) {
            JsonObject contact = store.get(RecordStore.text(room, "Contact__c"));
            if (contact != null) room.add("Contact__r", contact);
            JsonObject latest = store.get(RecordStore.text(room, "Latest_Message__c"));
            if (latest != null) room.add("Latest_Message__r", latest);
            JsonObject agent = store.get(RecordStore.text(room, "Agent__c"));
            if (agent != null) room.add("Agent__r", agent);
            rows.add(room);
        }
        // The reply carries the total of all matching rooms along with the one page of rows.
        return Reply.ok(rows, page.total);
    }

    /** The signed-in agent takes the contact's conversation: the room is opened if none is. */
    private Reply startConversation(Call c) {
        // Only an id whose record is a chat contact passes; any other id, or none, gives the 400.
        JsonObject contact = contact(c.string("contactId"));
        if (contact == null) return Reply.fail(400, "No chat contact with the id " + c.string("contactId") + ".");
        String agentId = agentId();
        // One timestamp serves the start, the end and the reply, so endTime equals the saved
        // Chat_End_Time__c, WINDOW_MS (86,400,000 ms, 24 hours) after the start.
        long now = System.currentTimeMillis();
        JsonObject change = new JsonObject();
        change.addProperty("Id", RecordStore.text(contact, "Id"));
        change.addProperty("Chat_Status__c", "Chatting");
        change.addProperty("Current_Chat_Agent__c", agentId);
        change.addProperty("Last_Contacted_Agent__c", agentId);
        change.addProperty("Chat_Start_Time__c", time(now));
        change.addProperty("Chat_End_Time__c", time(now + WINDOW_MS));
        // The change holds only the contact's Id and the fields to set; what save returns is
        // pushed to the agent before the room is looked up or opened.
        push(agentId, "Client Chat Status Change", store.save(CONTACT, change, null));
        // room() opens a room only when this agent has none with the contact, so starting the same
        // conversation twice still leaves one room.
        room(agentId, RecordStore.text(contact, "Id"));
        JsonObject out = new JsonObject();
        out.addProperty("endTime", time(now + WINDOW_MS));
        return Reply.ok(out);
    }

    /**
     * The contact turns Idle with its end time set to now; Current_Chat_Agent__c is not changed,
     * and the push goes to the agent it names, read from the contact as it was before the save.
     */
    private Reply endConversation(Call c) {
        JsonObject contact = contact(c.string("contactId"));
        if (contact == null) return Reply.fail(400, "No chat contact with the id " + c.string("contactId") + ".");
        JsonObject change = new JsonObject();
        change.addProperty("Id", RecordStore.text(contact, "Id"));
        change.addProperty("Chat_Status__c", "Idle");
        change.addProperty("Chat_End_Time__c", time(System.currentTimeMillis()));
        push(RecordStore.text(contact, "Current_Chat_Agent__c"), "Client Chat Status Change", store.save(CONTACT, change, null));
        return Reply.ok("The conversation with " + RecordStore.text(contact, "Name__c") + " was ended.");
    }

    /** ChangeChatRoomNotifyReq: the room's mute setting. */
    private Reply mute(Call c) {
        // A missing record and an id of another kind both give the 400; the body's Mute__c element
        // is then stored as sent, with no check that it is a boolean.
        JsonObject room = store.get(c.string("Id"));
        if (room == null || !ROOM.equals(store.objectOf(c.string("Id")))) {
            return Reply.fail(400, "No chat room with the id " + c.string("Id") + ".");
        }
        JsonObject change = new JsonObject();
        change.addProperty("Id", c.string("Id"));
        change.add("Mute__c", c.body().get("Mute__c"));
        store.save(ROOM, change, null);
        return Reply.ok(c.string("Id"));
    }

    // ---- messages

    /** ChatHistoryReq: the contact's messages before time (all when none), newest pageSize of them, newest first. */
    private Reply history(Call c) {
        // before is a millisecond time parsed as a double and cast, so a value such as
        // 1700000000500.0 is accepted and gives 1700000000500.
        String before = c.string("time");
        RecordStore.Query q = new RecordStore.Query().object(MESSAGE)
                .equal("Contact__c", c.string("contactId"))
                .sort("Create_Time_Ms__c", false);
        List<JsonObject> rows = store.query(q).rows;
        // Deleted messages go, and with a before time only strictly earlier ones stay: at
        // 1700000000500 a message made at 1700000000500 is dropped and one made at 1700000000499
        // kept. Each message compared needs a numeric Create_Time_Ms__c, or parseLong throws.
        rows.removeIf(r -> Boolean.TRUE.equals(bool(r, "IsDeleted__c"))
                || (before != null && Long.parseLong(RecordStore.text(r, "Create_Time_Ms__c")) >= (long) Double.parseDouble(before)));
        // The rows are newest first, so the first size of them are the newest; a size of 0 or less
        // keeps them all. With 80 messages left and pageSize 50, the newest 50 are sent.
        int size = c.integer(50, "pageSize");
        if (size > 0 && rows.size() > size) rows = rows.subList(0, size);
        JsonArray out = new JsonArray();
        for (JsonObject r : rows) out.add(withRelated(r));
        return Reply.ok(out);
    }

    /**
     * GetHistoryReq: the contact's messages of one kind, as the room detail's tabs name it: "media"
     * (images and videos), "file" (documents), or a message type itself (link ...).
     */
    private Reply historyByType(Call c) {
        String type = c.string("type");
        // media stands for image and video, file for document, and any other value is taken as the
        // type itself; a missing type becomes the string "null", which matches only a Type__c of
        // "null".
        List<String> types = "media".equals(type) ? List.of("image", "video") : "file".equals(type) ? List.of("document") : List.of(String.valueOf(type));
        RecordStore.Query q = new RecordStore.Query().object(MESSAGE)
                .equal("Contact__c", c.string("contactId"))
                .sort("Create_Time_Ms__c", false);
        JsonArray out = new JsonArray();
        for (JsonObject r : store.query(q).rows) {
            // The type and deleted filters run here, after the query, over all of the contact's
            // messages.
            if (types.contains(RecordStore.text(r, "Type__c")) && !Boolean.TRUE.equals(bool(r, "IsDeleted__c"))) out.add(withRelated(r));
        }
        return Reply.ok(out);
    }

    private Reply starred(Call c) {
        RecordStore.Query q = new RecordStore.Query().object(MESSAGE)
                .equal("Contact__c", c.string("contactId"))
                .equal("Starred__c", "true")
                .sort("Create_Time_Ms__c", false);
        return messages(q);
    }

    /** The contact's messages that carry a listing (the listings the client asked about). */
    private Reply inquiries(Call c) {
        RecordStore.Query q = new RecordStore.Query().object(MESSAGE)
                .equal("Contact__c", c.string("contactId"))
                .equal("Type__c", "link")
                .sort("Create_Time_Ms__c", false);
        return messages(q);
    }

    /** ChatUnReadReq: the unread messages that contacts sent to the signed-in agent. */
    private Reply unread(Call c) {
        RecordStore.Query q = new RecordStore.Query().object(MESSAGE)
                .equal("Agent__c", agentId())
                .equal("Message_Status__c", "Unread")
                .sort("Create_Time_Ms__c", false);
        RecordStore.Page page = store.query(q);
        // Unread messages whose From__c is the agent are dropped, leaving those the contacts sent;
        // the page total is not used, and the reply holds every remaining row.
        page.rows.removeIf(r -> agentId().equals(RecordStore.text(r, "From__c")));
        JsonArray out = new JsonArray();
        page.rows.forEach(r -> out.add(withRelated(r)));
        return Reply.ok(out);
    }

    /**
     * Shared by starred and inquiries: runs the query and returns its rows, minus deleted ones,
     * each with its related records.
     */
    private Reply messages(RecordStore.Query q) {
        JsonArray out = new JsonArray();
        for (JsonObject r : store.query(q).rows) {
            if (!Boolean.TRUE.equals(bool(r, "IsDeleted__c"))) out.add(withRelated(r));
        }
        return Reply.ok(out);
    }

    /** ChatStarReq: stars or unstars a message. */
    private Reply star(Call c) {
        String id = c.string("Id");
        // Only the id's kind is checked; Starred__c is copied from the body as sent.
        if (!MESSAGE.equals(store.objectOf(id))) return Reply.fail(400, "No chat message with the id " + id + ".");
        JsonObject change = new JsonObject();
        change.addProperty("Id", id);
        change.add("Starred__c", c.body().get("Starred__c"));
        store.save(MESSAGE, change, null);
        return Reply.ok(id);
    }

    /** ChatProfileReq: the contacts and leads whose WhatsApp number is the chat's number. */
    private Reply relatedClients(Call c) {
        // The number comes from the call's whatsappNumber, whatsappNum or phone field; contacts
        // and leads are matched on WhatsApp__c.
        String number = c.string("whatsappNumber", "whatsappNum", "phone");
        JsonObject out = new JsonObject();
        out.add("contact", StandInServer.array(store.query(new RecordStore.Query().object("Contact").equal("WhatsApp__c", number)).rows));
        out.add("lead", StandInServer.array(store.query(new RecordStore.Query().object("Lead").equal("WhatsApp__c", number)).rows));
        return Reply.ok(out);
    }

    // ---- the middleware (hornet) calls: ChatBaseResp, code as a string, data as it stands

    /** The multipart form the chat screen sends: from, to, type, config, replyTo, companyId, file. */
    private Reply send(Call c) {
        // Every failure in send is reported through chat(), so the HTTP status stays 200 and the
        // body's code says 401 or 400. Only the token header's presence is checked, not its value.
        if (c.exchange.getRequestHeaders().getFirst("token") == null) return chat("401", "No middleware token.", null);
        Map<String, String> form = form(c);
        String to = form.get("to");
        // A message that names no client is stored for none (the room's number has not come yet).
        if (to == null || to.isEmpty()) return chat("400", "The message names no client to send it to.", null);
        // The contact is found by an Account__c equal to the to number; if several match, the
        // first row the store gives is used.
        JsonObject contact = store.query(new RecordStore.Query().object(CONTACT).equal("Account__c", to)).rows
                .stream().findFirst().orElse(null);
        if (contact == null) return chat("400", "No chat contact with the WhatsApp number " + to + ".", null);
        String contactId = RecordStore.text(contact, "Id");
        // A template message's config is replaced by the filled-in template before anything is
        // saved, so an unknown template keeps no file and stores no message.
        if ("template".equals(form.get("type"))) {
            String config = templateConfig(form.get("config"));
            if (config == null) return chat("400", "No such template: " + form.get("config"), null);
            form.put("config", config);
        }
        // The middleware can't deliver a media message without its media: nothing is kept or pushed.
        if (List.of("image", "video", "audio", "document").contains(form.get("type")) && form.get("file") == null) {
            return chat("400", "The " + form.get("type") + " came with no file; it was not sent.", null);
        }
        if (form.get("file") != null) {
            // The middleware keeps the file, served back at hornet/src?p=(File__c), and gives the config its name and size.
            String name = URLDecoder.decode(form.get("file"), StandardCharsets.UTF_8);
            // form() read the body as ISO-8859-1, one char per byte, so encoding the part's text
            // back the same way restores the file's exact bytes; size is their count.
            byte[] bytes = form.get("file bytes").getBytes(StandardCharsets.ISO_8859_1);
            form.put("file", CrmMethods.keep(store, name, form.get("file type"), bytes));
            // When a file comes, the config must already be a JSON object or parsing fails; the
            // filename added is the decoded name, so a%20b.pdf is stored as a b.pdf.
            JsonObject config = JsonParser.parseString(form.get("config")).getAsJsonObject();
            config.addProperty("filename", name);
            config.addProperty("size", bytes.length);
            form.put("config", config.toString());
        }
        // from defaults to the signed-in agent, and the message's Agent__c takes the same value,
        // so the room looked up below is the sender's.
        String from = form.get("from") != null ? form.get("from") : agentId();
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("From__c", from);
        m.addProperty("To__c", to);
        m.addProperty("Agent__c", from);
        m.addProperty("Contact__c", contactId);
        m.addProperty("Contact_Name__c", RecordStore.text(contact, "Name__c"));
        m.addProperty("Contact_Number__c", to);
        m.addProperty("Company_ID__c", form.get("companyId"));
        m.addProperty("Type__c", form.get("type"));
        m.addProperty("Config__c", form.get("config"));
        m.addProperty("App_Name__c", "WhatsApp");
        m.addProperty("Sender_Mark__c", "Agent");
        m.addProperty("Original_Send_Type__c", form.get("type"));
        // A fresh WhatsApp-style id: wamid. followed by the 32 hex digits of a random UUID with
        // its dashes removed; message(String) can later find the record by it.
        m.addProperty("Message_ID__c", "wamid." + UUID.randomUUID().toString().replace("-", ""));
        m.addProperty("Message_Status__c", "Sent");
        m.addProperty("Create_Time__c", time(now));
        m.addProperty("Message_Sent_Time__c", time(now));
        // The same now as a string of milliseconds; history and historyByType sort on it and
        // history parses it, so it must stay numeric.
        m.addProperty("Create_Time_Ms__c", String.valueOf(now));
        m.addProperty("IsDeleted__c", false);
        m.addProperty("Starred__c", false);
        if (form.get("file") != null) m.addProperty("File__c", form.get("file"));
        // The app names the message replied to by its WhatsApp id; the reply keeps its record's id.
        if (form.get("replyTo") != null) m.addProperty("Reply_To_Message__c", RecordStore.text(message(form.get("replyTo")), "Id"));
        JsonObject saved = store.save(MESSAGE, m, null);
        // room() opens a room for this sender and contact if none exists; the room's latest
        // message and time then move to this message, putting it ahead of rooms with older
        // messages.
        JsonObject room = room(from, contactId);
        JsonObject change = new JsonObject();
        change.addProperty("Id", RecordStore.text(room, "Id"));
        change.addProperty("Latest_Message__c", RecordStore.text(saved, "Id"));
        change.addProperty("Latest_Message_Time__c", String.valueOf(now));
        store.save(ROOM, change, null);
        // Without a started chat socket nothing is scheduled and the message stays Sent; with one,
        // the status is saved as Delivered DELIVERY_MS (300 ms) later and that record is pushed to
        // the sender.
        ChatSocket socket = ChatSocket.started(server);
        if (socket != null) {
            String messageId = RecordStore.text(saved, "Id");
            socket.after(DELIVERY_MS, () -> {
                JsonObject delivered = new JsonObject();
                delivered.addProperty("Id", messageId);
                delivered.addProperty("Message_Status__c", "Delivered");
                push(from, "Chat Message Status Update", withRelated(store.save(MESSAGE, delivered, null)));
            });
        }

        // The reply mirrors the saved message in the middleware's field names; file is the value
        // the store kept in File__c, not the uploaded file name.
        JsonObject out = new JsonObject();
        out.addProperty("id", RecordStore.text(saved, "Id"));
        out.addProperty("companyId", form.get("companyId"));
        out.addProperty("messageId", RecordStore.text(saved, "Message_ID__c"));
        out.addProperty("messageStatus", "Sent");
        out.addProperty("createTime", time(now));
        out.addProperty("from", from);
        out.addProperty("to", to);
        out.addProperty("type", form.get("type"));
        out.addProperty("originalSendType", form.get("type"));
        out.addProperty("config", form.get("config"));
        out.addProperty("appName", "WhatsApp");
        out.addProperty("agent", from);
        out.addProperty("senderMark", "Agent");
        out.addProperty("contactName", RecordStore.text(contact, "Name__c"));
        out.addProperty("contactNumber", to);
        out.addProperty("file", RecordStore.text(saved, "File__c"));
        out.addProperty("replyTo", form.get("replyTo"));
        return chat("200", "success", out);
    }

    /** ReadMessageReq: marks the contact's unread messages read; data is how many were. */
    private Reply read(Call c) {
        // Every Unread message of the contact becomes Read, whoever sent it; data is the count, so
        // three unread give 3 and none give 0.
        String contactId = c.string("contactId", "contact", "id");
        int n = 0;
        for (JsonObject r : store.query(new RecordStore.Query().object(MESSAGE).equal("Contact__c", contactId)
                .equal("Message_Status__c", "Unread")).rows) {
            JsonObject change = new JsonObject();
            change.addProperty("Id", RecordStore.text(r, "Id"));
            change.addProperty("Message_Status__c", "Read");
            store.save(MESSAGE, change, null);
            n++;
        }
        return chat("200", "success", new com.google.gson.JsonPrimitive(n));
    }

    /** DeleteMessageReq: marks the message deleted; it leaves the history. */
    private Reply delete(Call c) {
        // Deletion only sets IsDeleted__c, so the record stays in the store and can still be found
        // by id; history, historyByType, starred and inquiries skip it.
        JsonObject m = message(c);
        if (m == null) return chat("400", "No chat message with the id " + c.string("messageId", "id") + ".", null);
        JsonObject change = new JsonObject();
        change.addProperty("Id", RecordStore.text(m, "Id"));
        change.addProperty("IsDeleted__c", true);
        store.save(MESSAGE, change, null);
        return chat("200", "success", new com.google.gson.JsonPrimitive(true));
    }

    /** DeleteMessageReq: a failed message is sent again. */
    private Reply resend(Call c) {
        // Only the status and sent time change; Create_Time_Ms__c is kept, so the message keeps
        // its place in history, and unlike send no Delivered update is scheduled. data is the
        // saved record.
        JsonObject m = message(c);
        if (m == null) return chat("400", "No chat message with the id " + c.string("messageId", "id") + ".", null);
        long now = System.currentTimeMillis();
        JsonObject change = new JsonObject();
        change.addProperty("Id", RecordStore.text(m, "Id"));
        change.addProperty("Message_Status__c", "Sent");
        change.addProperty("Message_Sent_Time__c", time(now));
        return chat("200", "success", store.save(MESSAGE, change, null));
    }

    /**
     * The templates of a company's type, status, category and language, with the keyword in the
     * name, page pageIndex (from 1) of pageSize.
     */
    private Reply templates(Call c) {
        // The records are the template file's objects as loaded, so the fields filtered on are
        // named as in that file; data.content holds the page's rows and no total is given.
        RecordStore.Query q = new RecordStore.Query().object(TEMPLATE)
                .equal("templateType", c.string("templateType"))
                .equal("status", c.string("status"))
                .equal("category", c.string("category"))
                .equal("language", c.string("language"))
                .contain("name", c.string("keyword"))
                .sort("name", true)
                .page(c.integer(0, "pageSize"), c.integer(1, "pageIndex"));
        JsonObject data = new JsonObject();
        data.add("content", StandInServer.array(store.query(q).rows));
        return chat("200", "success", data);
    }

    /**
     * A template message's config: the input the app sent (TemplateInputReq) and the output the
     * contact gets, the template's header, body and footer with the input's parameters of each
     * part put in for {{1}}, {{2}} ...; null when the template is not known.
     */
    private String templateConfig(String config) {
        // config must be a JSON object with an input object; the template is matched on the
        // input's name and its language.code value, and the first match is used.
        JsonObject c = JsonParser.parseString(config).getAsJsonObject();
        JsonObject input = c.getAsJsonObject("input");
        JsonObject template = store.query(new RecordStore.Query().object(TEMPLATE).equal("name", RecordStore.text(input, "name"))
                .equal("language", RecordStore.text(input, "language.code"))).rows.stream().findFirst().orElse(null);
        if (template == null) return null;
        JsonObject output = new JsonObject();
        // Each template part takes its parameters from the input component of the same type,
        // compared case-insensitively; when several match, the last one with parameters wins, and
        // a part with no match gets none.
        for (JsonElement e : template.getAsJsonArray("components")) {
            JsonObject part = e.getAsJsonObject();
            String type = RecordStore.text(part, "type");
            JsonArray parameters = new JsonArray();
            if (input.get("components") != null) {
                for (JsonElement ic : input.getAsJsonArray("components")) {
                    if (type.equalsIgnoreCase(RecordStore.text(ic.getAsJsonObject(), "type")) && ic.getAsJsonObject().has("parameters")) {
                        parameters = ic.getAsJsonObject().getAsJsonArray("parameters");
                    }
                }
            }
            String text = RecordStore.text(part, "text");
            // Parameter i fills {{i+1}} wherever it occurs: a body of "Hi {{1}}, see {{2}}" with
            // parameter texts X and Y becomes "Hi X, see Y". A parameter without text leaves its
            // placeholder, and a part without text is left as null.
            for (int i = 0; text != null && i < parameters.size(); i++) {
                String value = RecordStore.text(parameters.get(i).getAsJsonObject(), "text");
                if (value != null) text = text.replace("{{" + (i + 1) + "}}", value);
            }
            // A header keeps its format and text, and a media parameter adds url and filename: a
            // parameter {type: image, image: {link: L}} gives url L. Body and footer become plain
            // strings; parts of any other type, such as buttons, are left out of the output.
            if ("HEADER".equals(type)) {
                JsonObject header = new JsonObject();
                header.addProperty("format", RecordStore.text(part, "format"));
                header.addProperty("text", text);
                for (JsonElement p : parameters) {
                    JsonElement media = p.getAsJsonObject().get(RecordStore.text(p.getAsJsonObject(), "type"));
                    if (media != null && media.isJsonObject()) {
                        header.addProperty("url", RecordStore.text(media.getAsJsonObject(), "link"));
                        header.addProperty("filename", RecordStore.text(media.getAsJsonObject(), "filename"));
                    }
                }
                output.add("header", header);
            } else if ("BODY".equals(type) || "FOOTER".equals(type)) {
                output.addProperty(type.toLowerCase(Locale.ROOT), text);
            }
        }
        // The input stays as the app sent it and output is added beside it; this whole object is
        // what send stores as Config__c.
        c.add("output", output);
        return c.toString();
    }

    // ---- helpers

    /** Tells the agent's open chat sockets what changed. */
    private void push(String agentId, String pushType, JsonObject record) {
        // Does nothing when no chat socket has been started, so the calls work without one.
        ChatSocket socket = ChatSocket.started(server);
        if (socket != null) socket.push(agentId, pushType, record);
    }

    /**
     * Every middleware reply is HTTP 200; the outcome is the string code in the body beside msg
     * and data, such as code "400" with its message.
     */
    static Reply chat(String code, String msg, JsonElement data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("msg", msg);
        env.add("data", data);
        return Reply.raw(200, StandInServer.GSON.toJson(env));
    }

    private JsonObject message(Call c) {
        return message(c.string("messageId", "id", "Id"));
    }

    private JsonObject message(String id) {
        // An id of a chat message record is used directly; anything else is tried as a WhatsApp
        // message id (Message_ID__c), so both the record id and the wamid reach the same message.
        if (MESSAGE.equals(store.objectOf(id))) return store.get(id);
        return store.query(new RecordStore.Query().object(MESSAGE).equal("Message_ID__c", id)).rows
                .stream().findFirst().orElse(null);
    }

    private JsonObject contact(String id) {
        // Gives null for any id that is not a chat contact's, which the callers turn into a 400.
        return CONTACT.equals(store.objectOf(id)) ? store.get(id) : null;
    }

    /** The agent's room with the contact; opened when there is none. */
    private JsonObject room(String agentId, String contactId) {
        JsonObject room = store.query(new RecordStore.Query().object(ROOM).equal("Agent__c", agentId)
                .equal("Contact__c", contactId)).rows.stream().findFirst().orElse(null);
        if (room != null) return room;
        // A new room starts unmuted with its latest time set to now, so it ranks among the newest
        // rooms before any message is sent.
        JsonObject r = new JsonObject();
        r.addProperty("Agent__c", agentId);
        r.addProperty("Contact__c", contactId);
        r.addProperty("Mute__c", false);
        r.addProperty("Latest_Message_Time__c", String.valueOf(System.currentTimeMillis()));
        return store.save(ROOM, r, null);
    }

    /** The message with the records its look-ups name (related): its contact, the message it replies to, the listing a client asked about with its agent. */
    private JsonObject withRelated(JsonObject m) {
        // Resolves the message's look-ups through the server, then does the same inside any
        // listing record that step attached, so a listing comes with its own related records. The
        // message object is changed in place and returned.
        server.related(m);
        for (String listing : new String[] {"Listing__r", "Commercial_Listing__r"}) if (m.has(listing)) server.related(m.getAsJsonObject(listing));
        return m;
    }

    private String agentId() {
        // The store's signed-in user is the agent for every call; it is read afresh on each use.
        return store.userId();
    }

    private static Boolean bool(JsonObject r, String field) {
        JsonElement v = r.get(field);
        // Null when the field is absent or not a primitive; a string "true" also reads as true,
        // since Gson parses the text of a primitive that is not a boolean, while a number 1 reads
        // as false.
        return v == null || !v.isJsonPrimitive() ? null : v.getAsBoolean();
    }

    private static String time(long ms) {
        // A new formatter on each call, since SimpleDateFormat must not be shared between threads;
        // the result is UTC with milliseconds and a literal Z, so a time 1500 ms into a day ends
        // in 00:00:01.500Z.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(ms));
    }

    /** The fields of a multipart/form-data body; a file part gives its file name, and its bytes and type under "(name) bytes" and "(name) type". */
    private static Map<String, String> form(Call c) {
        // A request whose Content-Type names no boundary gives an empty map, and send then fails
        // on its missing to field.
        Map<String, String> out = new LinkedHashMap<>();
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return out;
        // The boundary follows "boundary=" (9 characters); quotes are dropped and "--" put in
        // front, so boundary="abc" yields the delimiter --abc.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
        // ISO-8859-1 maps each byte to one char, so binary file content survives the string
        // handling and can be turned back into bytes exactly.
        String body = new String(c.rawBody, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            // The preamble and the closing "--" after the last delimiter hold no blank line, so
            // they are skipped.
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            // The CRLF before the next delimiter belongs to the delimiter, not the value, and is
            // removed.
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            boolean isFile = file.find();
            // A text field is re-decoded as UTF-8 from its bytes; a file field's value is its file
            // name, with its content and Content-Type (application/octet-stream when none) under
            // "file bytes" and "file type" for a part named file. A later part with the same name
            // replaces an earlier one.
            out.put(name.group(1), isFile ? file.group(1)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            java.util.regex.Matcher partType = java.util.regex.Pattern.compile("(?i)Content-Type: *([^\r\n]+)").matcher(head);
            if (isFile) out.put(name.group(1) + " bytes", value);
            if (isFile) out.put(name.group(1) + " type", partType.find() ? partType.group(1).trim() : "application/octet-stream");
        }
        return out;
    }
}
