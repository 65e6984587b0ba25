/*
 * Stand-in for the app's server (Constants.base_api), which can't be had here. It serves the four
 * calls that CommonOperations makes, on 127.0.0.1 only, with the answers that it expects.
 * The registered candidates come from candidates.json beside this file; the profiles and results
 * that it is sent are kept in memory while it runs.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=server.KaushalAapthiServer
 *        -Dexec.classpathScope=test [-Dexec.args=8080]
 */
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class KaushalAapthiServer {
    private static final String[] PROFILE_FIELDS = {"name", "fatherName", "dob", "mobile", "email"};

    private final Map<String, JsonObject> candidates = new HashMap<>();
    private final Map<String, JsonObject> profiles = new HashMap<>();
    private final Map<String, Map<Integer, JsonObject>> results = new HashMap<>();
    private HttpServer httpServer;

    public KaushalAapthiServer() throws IOException {
        try (Reader reader = new InputStreamReader(KaushalAapthiServer.class.getResourceAsStream("candidates.json"), StandardCharsets.UTF_8)) {
            for (JsonElement candidate : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("candidates")) {
                candidates.put(candidate.getAsJsonObject().get("kpid").getAsString(), candidate.getAsJsonObject());
            }
        }
    }

    /**
     * Listens on 127.0.0.1 at the given port (0 picks a free one) under /api/, and returns the port.
     */
    public int start(int port) throws IOException {
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/api/", this::handle);
        httpServer.start();
        return httpServer.getAddress().getPort();
    }

    public void stop() {
        httpServer.stop(0);
    }

    /**
     * The scores stored for a candidate as the result of step type 1, 2 or 3, or null.
     */
    public synchronized JsonObject result(String kpId, int type) {
        return results.getOrDefault(kpId, new HashMap<>()).get(type);
    }

    private void handle(HttpExchange exchange) throws IOException {
        JsonObject answer;
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            answer = answer(exchange.getRequestURI().getPath().substring("/api/".length()),
                    JsonParser.parseReader(reader).getAsJsonObject());
        } catch (RuntimeException e) {
            answer = refusal("The request could not be read");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
    }

    private synchronized JsonObject answer(String call, JsonObject request) {
        String kpId = request.has("kp_id") && !request.get("kp_id").isJsonNull() ? request.get("kp_id").getAsString() : "";
        JsonObject candidate = candidates.get(kpId);
        if (candidate == null) {
            return refusal("KP ID " + kpId + " is not registered");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        switch (call) {
            case "auth/login": {
                JsonObject data = candidate.deepCopy();
                JsonObject profile = profiles.get(kpId);
                if (profile != null) {
                    for (String field : PROFILE_FIELDS) {
                        data.add(field, profile.get(field));
                    }
                }
                answer.addProperty("new_user", profile == null);
                answer.add("data", data);
                return answer;
            }
            case "user/add": {
                JsonObject profile = new JsonObject();
                for (String field : PROFILE_FIELDS) {
                    profile.add(field, request.get(field.equals("fatherName") ? "fathername" : field));
                }
                profiles.put(kpId, profile);
                return answer;
            }
            case "interest/dashboard": {
                Map<Integer, JsonObject> stored = results.getOrDefault(kpId, new HashMap<>());
                JsonObject data = new JsonObject();
                data.addProperty("interest", stored.containsKey(1));
                data.addProperty("enp", stored.containsKey(3));
                data.addProperty("counsellor", stored.containsKey(2));
                answer.add("data", data);
                return answer;
            }
            case "interest/submit": {
                int type = request.has("type") ? request.get("type").getAsInt() : 0;
                if (type < 1 || type > 3) {
                    return refusal("Unknown result type " + type);
                }
                results.computeIfAbsent(kpId, k -> new HashMap<>()).put(type, request);
                return answer;
            }
            default:
                return refusal("Unknown call " + call);
        }
    }

    private static JsonObject refusal(String message) {
        JsonObject refusal = new JsonObject();
        refusal.addProperty("status", false);
        refusal.addProperty("message", message);
        return refusal;
    }

    public static void main(String[] args) throws IOException {
        int port = new KaushalAapthiServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server: run the app with -Dbase_api=http://127.0.0.1:" + port + "/api/");
    }
}
