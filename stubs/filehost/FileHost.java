// Stand-in for the plain file host that the app names (http://files.example/gallery/): serves the files
// under stubs/files on this machine, at the port of the JVM's proxy setting (http.proxyPort).
package filehost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class FileHost {

    public static void start() throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
        server.createContext("/gallery/", exchange -> {
            Path file = Path.of("stubs/files", exchange.getRequestURI().getPath().substring(9));
            byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }
}
