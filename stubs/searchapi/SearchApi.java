// Stand-in for the Dailymotion search API: a small HTTP server on this machine that answers
// GET /videos?search=… from catalog.txt beside it (an id and a title a line). A title matches when
// it contains any word of the query, ignoring case; no search parameter gives 400.
package searchapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class SearchApi {
    /** Starts the server on a free port of this machine; its address gives the port. */
    public static HttpServer start() throws IOException {
        final List<String> catalog = Files.readAllLines(Paths.get("stubs/searchapi/catalog.txt"), StandardCharsets.UTF_8);
        final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        final String base = "http://localhost:" + server.getAddress().getPort();
        server.createContext("/videos", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String search = null;
                String query = exchange.getRequestURI().getRawQuery();
                for (String param : query == null ? new String[0] : query.split("&")) {
                    if (param.startsWith("search=")) {
                        search = URLDecoder.decode(param.substring(7), "UTF-8").toLowerCase();
                    }
                }
                byte[] body;
                if (search == null) {
                    body = "{\"error\":\"search is required\"}".getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(400, body.length);
                } else {
                    StringBuilder list = new StringBuilder();
                    for (String line : catalog) {
                        String[] video = line.split(" ", 2);
                        for (String word : search.split("\\s+")) {
                            if (!word.isEmpty() && video[1].toLowerCase().contains(word)) {
                                list.append(list.length() == 0 ? "" : ",").append("{\"id\":").append(JSONObject.quote(video[0]))
                                        .append(",\"title\":").append(JSONObject.quote(video[1]))
                                        .append(",\"stream_h264_url\":").append(JSONObject.quote(base + "/video/" + video[0] + ".mp4")).append("}");
                                break;
                            }
                        }
                    }
                    body = ("{\"list\":[" + list + "]}").getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(200, body.length);
                }
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
