// Stand-in for the message server: on loopback, counts the data file's lines (appCode, userId, text,
// tab-separated) for the asked app and user. Run: java stubs/messageserver/MessageServer.java <file> <port>
package messageserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class MessageServer {
    public static HttpServer start(Path data, int port) throws IOException {
        List<String> messages = Files.readAllLines(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/message/count", exchange -> {
            String query = "&" + exchange.getRequestURI().getQuery() + "&";
            long count = messages.stream().map(line -> line.split("\t"))
                    .filter(m -> query.contains("&appCode=" + m[0] + "&") && query.contains("&userId=" + m[1] + "&")).count();
            byte[] body = ("{\"totalCount\":" + count + "}").getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Path.of(args[0]), Integer.parseInt(args[1]));
    }
}
