// Stand-in for the ad library's server: a small HTTP server on loopback that answers the init
// request with the ad ids of ad-ids.properties for the request's channel, and records event reports.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class AdServer {
    private final HttpServer server;
    private final Properties adIds = new Properties();
    /** Every request received, its form fields plus "path". */
    public final List<Map<String, String>> requests = Collections.synchronizedList(new ArrayList<>());

    /** Starts on a free loopback port. */
    public AdServer() throws IOException {
        try (InputStream in = AdServer.class.getResourceAsStream("ad-ids.properties")) {
            adIds.load(in);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/common/init2", exchange -> reply(exchange, initReply(record(exchange))));
        server.createContext("/v1/common/event", exchange -> {
            record(exchange);
            reply(exchange, "{\"code\":0}");
        });
        server.start();
    }

    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The requests received on a path, in order. */
    public List<Map<String, String>> requests(String path) {
        List<Map<String, String>> found = new ArrayList<>();
        synchronized (requests) {
            for (Map<String, String> request : requests) {
                if (path.equals(request.get("path"))) {
                    found.add(request);
                }
            }
        }
        return found;
    }

    private String initReply(Map<String, String> request) {
        String prefix = request.get("sources") + ".";
        StringBuilder params = new StringBuilder();
        for (String name : adIds.stringPropertyNames()) {
            if (name.startsWith(prefix)) {
                params.append(params.length() == 0 ? "" : ",").append('"').append(name.substring(prefix.length()))
                        .append("\":\"").append(adIds.getProperty(name)).append('"');
            }
        }
        return "{\"params\":{" + params + "}}";
    }

    private Map<String, String> record(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(body);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("path", exchange.getRequestURI().getPath());
        for (String pair : body.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        requests.add(fields);
        return fields;
    }

    private static void reply(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
