/*
 * Stand-in for the winning-numbers server, which is not reachable here: a small HTTP server on
 * 127.0.0.1 that serves a data file's JSON (the format of model.PeriodSummary.parse) at
 * /winning-numbers.json, read anew at each request.
 *
 *     java stubs/server/WinningNumbersServer.java 8080 stubs/server/winning-numbers.json
 *
 * Tests start it in-process with start(0, dataFile) and read the port it got.
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class WinningNumbersServer {

    public static final String PATH = "/winning-numbers.json";

    private WinningNumbersServer() {}

    public static void main(final String[] args) throws IOException {
        final HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("serving " + args[1] + " at http://127.0.0.1:"
                + server.getAddress().getPort() + PATH);
    }

    /** Starts serving the file on the port (0: a free one); stop it with server.stop(0). */
    public static HttpServer start(final int port, final Path dataFile) throws IOException {
        final HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            try {
                if (!"GET".equals(exchange.getRequestMethod())
                        || !PATH.equals(exchange.getRequestURI().getPath())) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                final byte[] body = Files.readAllBytes(dataFile);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }
}
