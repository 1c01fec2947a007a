// Stand-in for the image API that BookController.uploadCover posts book covers to: the real one is
// the maker's server and can't be had here. It takes the multipart POST's "image" part and saves
// its bytes, under the file name they were sent with, in the folder it is given.
// Start: java stubs/ImageApi.java PORT FOLDER, then point API_UPLOAD at http://localhost:PORT/api/uploadimg

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageApi {

    private static final Pattern IMAGE_PART = Pattern.compile("name=\"image\"; filename=\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        Path folder = Files.createDirectories(Path.of(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/uploadimg", exchange -> {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            // ISO-8859-1 maps each byte to one char and back, so the file's bytes survive the split.
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
            String answer = "no image part";
            int status = 400;
            int boundaryStart = type.indexOf("boundary=");
            if (boundaryStart >= 0) {
                String boundary = "--" + type.substring(boundaryStart + 9).split(";")[0].replace("\"", "");
                for (String part : body.split(Pattern.quote(boundary))) {
                    int headersEnd = part.indexOf("\r\n\r\n");
                    Matcher image = IMAGE_PART.matcher(headersEnd < 0 ? "" : part.substring(0, headersEnd));
                    if (image.find()) {
                        // The part's bytes end with the CRLF that comes before the next boundary.
                        byte[] file = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                        Files.write(folder.resolve(Path.of(image.group(1)).getFileName()), file);
                        answer = "image saved";
                        status = 200;
                    }
                }
            }
            byte[] response = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, response.length);
            exchange.getResponseBody().write(response);
            exchange.close();
        });
        server.start();
        System.out.println("Image API stand-in on http://localhost:" + port + "/api/uploadimg, saving to " + folder.toAbsolutePath());
    }
}
