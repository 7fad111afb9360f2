// Stand-in for the app's API server: serves RemoteService's endpoints on 127.0.0.1 from stubs/server/data.json.
package com.example.radarpro.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyPair;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ApiServer {

    public static final String DEFAULT_DATA = "stubs/server/data.json";
    private static final String BASE = "/api/";

    /** A key issued to a client: who holds it and its tunnel address. */
    public static class Peer {
        public final int wgId;
        public final String uid;
        public final String locationId;
        public final String address;
        public final String publicKey;
        public int keepAlives;
        public long lastKeepAlive;

        Peer(int wgId, String uid, String locationId, String address, String publicKey) {
            this.wgId = wgId;
            this.uid = uid;
            this.locationId = locationId;
            this.address = address;
            this.publicKey = publicKey;
        }

        @Override
        public String toString() {
            return "peer " + wgId + " " + address + " at " + locationId + ", keep-alives " + keepAlives;
        }
    }

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final int port;
    private final JsonObject data;
    /** The server side key pair of each location, made at start. */
    private final Map<String, KeyPair> locationKeys = new HashMap<>();
    private final Map<Integer, Peer> issued = new LinkedHashMap<>();
    private final Map<Integer, Peer> live = new LinkedHashMap<>();
    private final List<String> events = new ArrayList<>();
    private int lastWgId;
    private boolean printEvents;
    private HttpServer server;

    public ApiServer(int port) throws IOException {
        this(port, DEFAULT_DATA);
    }

    public ApiServer(int port, String dataPath) throws IOException {
        this.port = port;
        try (Reader reader = Files.newBufferedReader(Paths.get(dataPath), StandardCharsets.UTF_8)) {
            data = new JsonParser().parse(reader).getAsJsonObject();
        }
        for (JsonElement location : data.getAsJsonArray("locations")) {
            locationKeys.put(location.getAsJsonObject().get("id").getAsString(), new KeyPair());
        }
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The base URL the app's Retrofit uses, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public synchronized List<String> events() {
        return new ArrayList<>(events);
    }

    /** Peers that sent a keep-alive and have not disconnected, by wgId. */
    public synchronized Map<Integer, Peer> livePeers() {
        return new LinkedHashMap<>(live);
    }

    /** Peers whose key was issued and not disconnected, by wgId. */
    public synchronized Map<Integer, Peer> issuedPeers() {
        return new LinkedHashMap<>(issued);
    }

    public synchronized void setKillSwitchType(String type) {
        data.getAsJsonObject("killswitch").addProperty("type", type);
    }

    public synchronized void setMinVersion(int version) {
        android().addProperty("minversion", version);
    }

    public synchronized void setCurrentVersion(int version) {
        android().addProperty("currentversion", version);
    }

    public synchronized void setUpdateLink(String link) {
        android().addProperty("link", link);
    }

    private JsonObject android() {
        return data.getAsJsonObject("update").getAsJsonObject("android");
    }

    private void record(String event) {
        events.add(event);
        if (printEvents) {
            System.out.println("api: " + event);
        }
    }

    private static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        JsonObject envelope = new JsonObject();
        try {
            JsonElement result;
            synchronized (this) {
                result = answer(exchange);
            }
            envelope.addProperty("isSuccess", true);
            envelope.addProperty("message", "ok");
            envelope.add("result", result == null ? JsonNull.INSTANCE : result);
        } catch (Failure f) {
            code = f.code;
            envelope = error(f.getMessage());
        } catch (Exception e) {
            code = 500;
            envelope = error(e.toString());
        }
        byte[] body = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject error(String message) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("isSuccess", false);
        envelope.addProperty("message", message);
        envelope.add("result", JsonNull.INSTANCE);
        return envelope;
    }

    private JsonElement answer(HttpExchange exchange) throws Exception {
        URI uri = exchange.getRequestURI();
        String path = uri.getPath();
        String method = exchange.getRequestMethod();
        if (!path.startsWith(BASE)) {
            throw new Failure(404, "Not found: " + path);
        }
        String[] parts = path.substring(BASE.length()).split("/");
        String route = String.join("/", parts);
        if (method.equals("POST") && route.equals("v1/authentications/refresh-token")) {
            return refreshToken(exchange);
        }
        if (!method.equals("GET")) {
            throw new Failure(404, "Not found: " + method + " " + path);
        }
        switch (route) {
            case "list":
                return locations();
            case "killswitch":
                return data.get("killswitch");
            case "getSettings":
                return data.get("settings");
            case "update":
                return data.get("update");
            case "notifications/a":
                return notifications(uri.getRawQuery());
            case "socials":
                return data.get("socials");
            default:
                break;
        }
        if (parts.length >= 3 && parts[0].equals("wg")) {
            JsonObject location = location(parts[1]);
            if (parts.length == 3 && parts[2].equals("getWGKey")) {
                return issueKey(location);
            }
            if (parts.length == 5 && parts[2].equals("keepalive")) {
                Peer peer = peer(parts[3], parts[4]);
                peer.keepAlives++;
                peer.lastKeepAlive = System.currentTimeMillis();
                live.put(peer.wgId, peer);
                record("keepalive " + peer.wgId + " " + peer.uid + " #" + peer.keepAlives);
                return null;
            }
            if (parts.length == 5 && parts[2].equals("disconnect")) {
                Peer peer = peer(parts[3], parts[4]);
                issued.remove(peer.wgId);
                live.remove(peer.wgId);
                record("disconnect " + peer.wgId + " " + peer.uid);
                return null;
            }
        }
        throw new Failure(404, "Not found: " + path);
    }

    private JsonArray locations() {
        JsonArray list = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("locations")) {
            JsonObject location = element.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.add("loc", location.get("loc"));
            item.add("domain", location.get("domain"));
            item.addProperty("domainData", url() + "wg/" + location.get("id").getAsString() + "/getWGKey");
            item.add("dns", location.get("dns"));
            item.add("ping_ip", location.get("ping_ip"));
            list.add(item);
        }
        return list;
    }

    private JsonObject location(String id) throws Failure {
        for (JsonElement element : data.getAsJsonArray("locations")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        throw new Failure(404, "Unknown location: " + id);
    }

    /** A new client key pair, preshared key, wgId and tunnel address for this location's peer. */
    private JsonObject issueKey(JsonObject location) throws Exception {
        String locationId = location.get("id").getAsString();
        KeyPair client = new KeyPair();
        byte[] psk = new byte[32];
        random.nextBytes(psk);
        int wgId = ++lastWgId;
        int host = wgId - 1;
        String address = "10.8." + (host / 253 % 256) + "." + (host % 253 + 2) + "/32";
        Peer peer = new Peer(wgId, UUID.randomUUID().toString(), locationId, address,
                client.getPublicKey().toBase64());
        issued.put(wgId, peer);
        record("key " + wgId + " " + peer.uid + " " + address + " at " + locationId);

        JsonObject settings = new JsonObject();
        settings.add("endpoint", location.get("endpoint"));
        settings.addProperty("public_key", locationKeys.get(locationId).getPublicKey().toBase64());
        JsonObject key = new JsonObject();
        key.addProperty("wgid", wgId);
        key.addProperty("uid", peer.uid);
        key.addProperty("ip", address);
        key.addProperty("private_key", client.getPrivateKey().toBase64());
        key.addProperty("psk", Key.fromBytes(psk).toBase64());
        key.add("settings", settings);
        return key;
    }

    private Peer peer(String uid, String wgId) throws Failure {
        Peer peer;
        try {
            peer = issued.get(Integer.parseInt(wgId));
        } catch (NumberFormatException e) {
            throw new Failure(400, "Bad wgId: " + wgId);
        }
        if (peer == null || !peer.uid.equals(uid)) {
            throw new Failure(404, "Unknown peer: " + uid + "/" + wgId);
        }
        return peer;
    }

    /** The messages newer than the given state, and the newest id as the new state. */
    private JsonObject notifications(String query) throws Failure {
        int state;
        try {
            state = Integer.parseInt(query(query, "state"));
        } catch (NumberFormatException e) {
            throw new Failure(400, "Bad state: " + query(query, "state"));
        }
        int newState = 0;
        JsonArray messages = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("notifications")) {
            int id = element.getAsJsonObject().get("id").getAsInt();
            newState = Math.max(newState, id);
            if (id > state) {
                messages.add(element);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("newState", newState);
        result.add("messages", messages);
        return result;
    }

    private static String query(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return null;
    }

    private JsonObject refreshToken(HttpExchange exchange) throws Exception {
        JsonElement body;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            body = new JsonParser().parse(reader);
        } catch (com.google.gson.JsonParseException e) {
            throw new Failure(400, "Bad body: " + e.getMessage());
        }
        JsonElement refresh = body.isJsonObject() ? body.getAsJsonObject().get("refreshToken") : null;
        if (refresh == null || refresh.isJsonNull() || refresh.getAsString().isEmpty()) {
            throw new Failure(400, "Refresh token is missing");
        }
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", newToken());
        token.addProperty("refreshToken", newToken());
        record("refresh-token");
        return token;
    }

    private String newToken() {
        byte[] bytes = new byte[32];
        random.nextBytes(bytes);
        return java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Starts on the port given (0 = any free one), data from the second argument or the default path. */
    public static void main(String[] args) throws Exception {
        ApiServer api = new ApiServer(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_DATA);
        api.printEvents = true;
        api.start();
        System.out.println("API stand-in at " + api.url());
        Thread.currentThread().join();
    }
}
