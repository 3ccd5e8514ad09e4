// Stand-in for the app-promotion feed that Magical_HomeActivity's serverUrl names, an ad service
// that can't be had here. It answers a POST at the feed's path with the apps in the data file
// beside it; anything else gets 404. The hosts file beside it points the feed's host at this
// machine. Run from the repository root: java stubs/appserver/AppServer.java [port] [data file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AppServer {

    static final String FEED_PATH = "/truecaller/truecaller1.php";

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
        boolean feed = "POST".equals(exchange.getRequestMethod())
                && FEED_PATH.equals(exchange.getRequestURI().getPath());
        byte[] body = feed ? Files.readAllBytes(Paths.get(dataFile)) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(feed ? 200 : 404, feed ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
