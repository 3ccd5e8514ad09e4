// Stand-in for the app-promotion feed that Magical_HomeActivity's serverUrl names, an ad service
// that can't be had here. It answers a POST at the feed's path with the apps in the data file
// beside it, and a GET at /icons/NAME with the PNG stubs/appserver/icons/NAME; anything else gets
// 404. The hosts file beside it points the feed's host at this machine. Run from the repository
// root: java stubs/appserver/AppServer.java [port] [data file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {

    static final String FEED_PATH = "/truecaller/truecaller1.php";
    static final String ICONS_PATH = "/icons/";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        String dataFile = args.length > 1 ? args[1] : "stubs/appserver/apps.json";
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> answer(exchange, dataFile));
        server.start();
        System.out.println("App feed serving " + dataFile + " on port " + port);
    }

    static void answer(HttpExchange exchange, String dataFile) throws IOException {
        exchange.getRequestBody().readAllBytes();
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.startsWith(ICONS_PATH)) {
            Path icon = Paths.get("stubs/appserver/icons", path.substring(ICONS_PATH.length()));
            send(exchange, "image/png", Files.isRegularFile(icon) ? Files.readAllBytes(icon) : null);
            return;
        }
        boolean feed = "POST".equals(exchange.getRequestMethod()) && FEED_PATH.equals(path);
        send(exchange, "application/json", feed ? Files.readAllBytes(Paths.get(dataFile)) : null);
    }

    /** Answers 200 with the body, or 404 when there is none. */
    static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (body != null) {
                out.write(body);
            }
        }
    }
}
