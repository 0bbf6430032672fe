// Stand-in for the sticker server (not to be had here). GET /stickers answers with the JSON that
// stickercatresponse reads, built from DIR at each request: each sub-folder is a category named
// after it, each file in it a sticker whose URL points back at this server, which serves it.
// Run: java stubs/server/StickerServer.java PORT DIR (sample data: stubs/server/stickers).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.StringJoiner;

public class StickerServer {
    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = new File(dir, path);
            if (path.equals("/stickers")) {
                String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
                StringJoiner json = new StringJoiner(",", "{\"categoryWiseStickerList\":[", "]}");
                for (File category : sorted(dir)) {
                    StringJoiner stickers = new StringJoiner(",",
                            "{\"name\":\"" + category.getName() + "\",\"stickerList\":[", "]}");
                    for (File sticker : sorted(category)) {
                        stickers.add("{\"sticker\":\"" + base + category.getName() + "/" + sticker.getName() + "\"}");
                    }
                    json.add(stickers.toString());
                }
                send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8));
            } else if (file.isFile()) {
                send(exchange, 200, Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, new byte[0]);
            }
        });
        server.start();
        return server;
    }

    private static File[] sorted(File dir) {
        File[] files = dir.listFiles();
        Arrays.sort(files);
        return files;
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }
}
