/*
 * Stand-in for the station's backend, which can't be had here: serves GET /api/social-links on a
 * free loopback port with the JSON it is given, and 404 for anything else.
 */
package stationbackend;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class StationBackend {
    private final HttpServer mServer;

    public StationBackend(String socialLinksJson) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] body = socialLinksJson.getBytes(StandardCharsets.UTF_8);
        mServer.createContext("/", exchange -> {
            boolean found = exchange.getRequestMethod().equals("GET")
                    && exchange.getRequestURI().getPath().equals("/api/social-links");
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                if (found) {
                    out.write(body);
                }
            }
        });
        mServer.start();
    }

    /** The base URL to give the app as the system property api.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + "/api/";
    }

    public void stop() {
        mServer.stop(0);
    }
}
