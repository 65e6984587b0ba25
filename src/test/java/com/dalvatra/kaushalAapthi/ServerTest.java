package com.dalvatra.kaushalAapthi;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import server.KaushalAapthiServer;

/**
 * Starts the stand-in server on a free port for each test and points the app at it.
 */
public abstract class ServerTest {
    protected KaushalAapthiServer server;
    protected String baseApi;

    @Before
    public void startServer() throws Exception {
        server = new KaushalAapthiServer();
        baseApi = "http://127.0.0.1:" + server.start(0) + "/api/";
        System.setProperty("base_api", baseApi);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds, as answers arrive on it. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Sends a call to the stand-in directly, to set up or read what a test starts from. */
    protected JsonObject post(String call, JsonObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseApi + call).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Reader answer = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(answer).getAsJsonObject();
        }
    }
}
