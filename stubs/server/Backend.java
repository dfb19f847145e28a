/*
 * Stand-in for the app's backend, which can't be had here: JDK only, started from the project's root with
 *     java stubs/server/Backend.java [port] [pages folder]
 * on 127.0.0.1 and the port of AppConfig.BASE_URL (8765). It serves
 *     GET  /config?uid=&version=&channel=  {"config":{"vip":false}}: no uid is a VIP here
 *     POST /pay?uid=                       the user's config after the attempt: as a billing stand-in no payment
 *                                          completes, so it still says not VIP
 *     GET  /map.html, /search.html         the map page (a stand-in for the map renderer) and the place search
 *                                          page (a stand-in for the place search service), from the pages folder
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class Backend {

    static final String NOT_VIP = "{\"config\":{\"vip\":false}}";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path pages = Path.of(args.length > 1 ? args[1] : "stubs/server").toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/config", exchange -> send(exchange, 200, "application/json", NOT_VIP.getBytes()));
        server.createContext("/pay", exchange -> {
            if ("POST".equals(exchange.getRequestMethod())) {
                send(exchange, 200, "application/json", NOT_VIP.getBytes());
            } else {
                send(exchange, 405, "text/plain", "POST only".getBytes());
            }
        });
        server.createContext("/", exchange -> {
            Path file = pages.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            if (file.startsWith(pages) && file.toString().endsWith(".html") && Files.isRegularFile(file)) {
                send(exchange, 200, "text/html; charset=utf-8", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes());
            }
        });
        server.start();
        System.out.println("backend on http://" + server.getAddress().getHostString() + ":" + port + "/");
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
