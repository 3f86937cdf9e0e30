/*
 * Stands in for the app's messages server, which cannot be had: POST /Messages (the sync service
 * and the update worker) and the instant API (POST InstantArticle, GET itemsinstant/m/{id} and
 * GET itemsinstant/p/{text}). It keeps messages, categories, sub-categories, removals, search
 * trends and their versions in a JSON data file (messages-data.json beside it is a sample), reads
 * the file again for each request and answers from the request's fields; it writes back only the
 * use counts of the message ids the app uploads. The app reaches it through the setting
 * ApiFactory.SERVER_PROPERTY ("mersal.server").
 * Run: java -cp <compiled classes>:<gson jar> stubserver.MessagesServer <port> <data file>
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class MessagesServer {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().serializeNulls().disableHtmlEscaping().create();

    private final File dataFile;

    private MessagesServer(File dataFile) {
        this.dataFile = dataFile;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Messages server on http://localhost:" + server.getAddress().getPort() + "/ with " + args[1]);
    }

    /** Starts the server on this machine's loopback (port 0: a free port); stop it with stop(0). */
    public static HttpServer start(int port, File dataFile) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        MessagesServer messagesServer = new MessagesServer(dataFile);
        server.createContext("/", messagesServer::handle);
        server.start();
        return server;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        boolean post = exchange.getRequestMethod().equals("POST");
        JsonElement answer;
        int code = 200;
        try {
            JsonObject data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
            if (post && path.equals("/Messages")) {
                answer = messages(data, request(exchange));
            } else if (post && path.equals("/InstantArticle")) {
                answer = articles(data, request(exchange));
            } else if (!post && path.startsWith("/itemsinstant/m/")) {
                answer = item(data, path.substring("/itemsinstant/m/".length()), false);
            } else if (!post && path.startsWith("/itemsinstant/p/")) {
                answer = item(data, path.substring("/itemsinstant/p/".length()), true);
            } else {
                code = 404;
                answer = status(new JsonObject(), 404, "Not found: " + path);
            }
        } catch (RuntimeException e) {
            code = 400;
            answer = status(new JsonObject(), 400, String.valueOf(e));
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject request(HttpExchange exchange) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    /**
     * GetMessagesDataModel (a: last id, b..f: the client's category, sub-category, update, remove
     * and trends versions, g: used message ids, h: batch limit) to MessagesDataResponse: the
     * messages newer than a, at most h of them, and each other list only when the client's
     * version is older than the server's; status 204 when there is no newer message.
     */
    private JsonObject messages(JsonObject data, JsonObject request) throws IOException {
        recordUses(data, request.getAsJsonArray("g"));
        int lastId = number(request, "a");
        int limit = number(request, "h");
        JsonArray newer = new JsonArray();
        for (JsonObject message : sortedMessages(data)) {
            if (message.get("i").getAsInt() > lastId && (limit <= 0 || newer.size() < limit)) {
                newer.add(message);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("m", newer);
        answer.add("u", newerList(data, "updated", "updateVersion", number(request, "d")));
        answer.add("c", newerList(data, "categories", "catVersion", number(request, "b")));
        answer.add("d", newerList(data, "subCategories", "subCatVersion", number(request, "c")));
        answer.add("t", newerList(data, "trends", "trendsVersion", number(request, "f")));
        answer.add("r", newerList(data, "removed", "removeVersion", number(request, "e")));
        answer.addProperty("b", number(data, "catVersion"));
        answer.addProperty("e", number(data, "subCatVersion"));
        answer.addProperty("f", number(data, "updateVersion"));
        answer.addProperty("h", number(data, "removeVersion"));
        answer.addProperty("g", number(data, "trendsVersion"));
        return newer.size() == 0 ? status(answer, 204, "No new messages") : status(answer, 200, "");
    }

    /** The list under key when the client's version is older than the server's, else empty. */
    private static JsonArray newerList(JsonObject data, String key, String versionKey, int clientVersion) {
        JsonArray list = data.getAsJsonArray(key);
        return list != null && clientVersion < number(data, versionKey) ? list : new JsonArray();
    }

    /** Adds one use to each uploaded id under "uses" and writes the data file back. */
    private void recordUses(JsonObject data, JsonArray ids) throws IOException {
        if (ids == null || ids.size() == 0) {
            return;
        }
        JsonObject uses = data.getAsJsonObject("uses");
        if (uses == null) {
            uses = new JsonObject();
            data.add("uses", uses);
        }
        for (JsonElement id : ids) {
            uses.addProperty(id.getAsString(), number(uses, id.getAsString()) + 1);
        }
        Files.writeString(dataFile.toPath(), GSON.toJson(data));
    }

    /**
     * GetArticleDataModel (a: message id, b: category id, 0 for none) to ArticlesDataResponseModel:
     * the message a, then the other messages of category b; status 204 when there is none.
     */
    private static JsonObject articles(JsonObject data, JsonObject request) {
        int id = number(request, "a");
        String category = String.valueOf(number(request, "b"));
        JsonArray items = new JsonArray();
        for (JsonObject message : sortedMessages(data)) {
            if (message.get("i").getAsInt() == id) {
                items.add(categorized(data, message));
            }
        }
        for (JsonObject message : sortedMessages(data)) {
            if (message.get("i").getAsInt() != id && message.get("c").getAsString().equals(category)) {
                items.add(categorized(data, message));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("items", items);
        return items.size() == 0 ? status(answer, 204, "No such message") : status(answer, 200, "");
    }

    /**
     * One message as CategorizedText, by id (itemsinstant/m/{id}) or, for itemsinstant/p/{text},
     * by id written as text or else the first message whose text holds it; id 0 when none.
     */
    private static JsonObject item(JsonObject data, String key, boolean byText) {
        for (JsonObject message : sortedMessages(data)) {
            if (message.get("i").getAsString().equals(key)) {
                return categorized(data, message);
            }
        }
        if (byText) {
            for (JsonObject message : sortedMessages(data)) {
                if (!key.isEmpty() && message.get("m").getAsString().contains(key)) {
                    return categorized(data, message);
                }
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("id", 0);
        none.addProperty("text", "");
        none.addProperty("categoryCode", "");
        none.addProperty("categoryTitle", "");
        return none;
    }

    /** A stored message ({i, m, c, d}) as {id, text, categoryCode, categoryTitle}. */
    private static JsonObject categorized(JsonObject data, JsonObject message) {
        String category = message.get("c").getAsString();
        String title = "";
        JsonArray categories = data.getAsJsonArray("categories");
        for (int i = 0; categories != null && i < categories.size(); i++) {
            JsonObject item = categories.get(i).getAsJsonObject();
            if (item.get("a").getAsString().equals(category)) {
                title = item.get("b").getAsString();
            }
        }
        JsonObject text = new JsonObject();
        text.addProperty("id", message.get("i").getAsInt());
        text.addProperty("text", message.get("m").getAsString());
        text.addProperty("categoryCode", category);
        text.addProperty("categoryTitle", title);
        return text;
    }

    private static List<JsonObject> sortedMessages(JsonObject data) {
        List<JsonObject> messages = new ArrayList<>();
        JsonArray stored = data.getAsJsonArray("messages");
        for (int i = 0; stored != null && i < stored.size(); i++) {
            messages.add(stored.get(i).getAsJsonObject());
        }
        messages.sort(Comparator.comparingInt(message -> message.get("i").getAsInt()));
        return messages;
    }

    private static int number(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? 0 : value.getAsInt();
    }

    private static JsonObject status(JsonObject answer, int status, String message) {
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        return answer;
    }
}
