// Stand-in for the hosted CRM backend's calls that the main screens make right after sign-in: the
// middleware token (MobileApp getMiddlewareToken) and the push token save on the middleware
// (hornet/app/token/save). Part of the stand-in server (StandInServer).
package stub.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

import stub.server.StandInServer.Call;
import stub.server.StandInServer.Reply;

import static stub.server.ChatCalls.chat;

/** The start part's calls; {@link #install} sets them up on a server. */
public final class StartCalls {

    static final String MIDDLEWARE_TOKEN = "Middleware_Token__c";
    static final String DEVICE_TOKEN = "Device_Token__c";

    private final RecordStore store;

    private StartCalls(StandInServer server) {
        store = server.store();
    }

    static void install(StandInServer server) {
        StartCalls m = new StartCalls(server);
        server.on("getMiddlewareToken", m::middlewareToken)
                .onPath("hornet/app/token/save", m::saveDeviceToken);
    }

    /** A middleware token for the signed-in session, kept with the session it was given to. */
    private Reply middlewareToken(Call c) {
        if (c.token == null) {
            return Reply.fail(401, "Session expired or invalid");
        }
        JsonObject fields = new JsonObject();
        fields.addProperty("Session__c", c.token);
        fields.addProperty("Token__c", UUID.randomUUID().toString().replace("-", ""));
        return Reply.ok(store.save(MIDDLEWARE_TOKEN, fields, null).get("Token__c").getAsString());
    }

    /**
     * Keeps the device's push token for the user (one record per user and device, replaced when the
     * device sends a new token); refused without a middleware token that getMiddlewareToken gave.
     */
    private Reply saveDeviceToken(Call c) {
        String middlewareToken = c.exchange.getRequestHeaders().getFirst("token");
        if (middlewareToken == null || store.query(new RecordStore.Query().object(MIDDLEWARE_TOKEN)
                .equal("Token__c", middlewareToken)).rows.isEmpty()) {
            return chat("401", "Invalid middleware token", null);
        }
        String userId = c.string("userId");
        String device = c.string("device");
        String token = c.string("token");
        if (userId == null || token == null) {
            return chat("400", "userId and token are required", null);
        }
        JsonObject fields = new JsonObject();
        List<JsonObject> known = store.query(new RecordStore.Query().object(DEVICE_TOKEN)
                .equal("userId", userId).equal("device", device)).rows;
        if (!known.isEmpty()) {
            fields.addProperty("Id", known.get(0).get("Id").getAsString());
        }
        fields.addProperty("userId", userId);
        fields.addProperty("token", token);
        fields.addProperty("device", device);
        fields.addProperty("system", c.string("system"));
        return chat("200", "success", store.save(DEVICE_TOKEN, fields, null));
    }
}
