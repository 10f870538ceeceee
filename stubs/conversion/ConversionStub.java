/*
 * A stand-in for the conversion web service that the app's ApiService calls, written for this
 * project from the app's own calls: it is not the real service. It accepts any API key, offers zip
 * and gz for any input format (both made with the JDK), and keeps its processes in memory.
 * Run it as: java stubs/conversion/ConversionStub.java [port]   (the port defaults to 8765)
 */
package conversion;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ConversionStub {
    static class Conversion {
        String outputformat, step = "input", message = "Waiting for the upload";
        int percent;
        byte[] output;
    }

    private final List<Conversion> processes = new ArrayList<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        ConversionStub stub = new ConversionStub();
        server.createContext("/", exchange -> {
            try {
                stub.handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 400, e.toString().getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("conversion stand-in listening on localhost:" + port);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getQuery() == null ? "" : exchange.getRequestURI().getQuery();
        byte[] body = exchange.getRequestBody().readAllBytes();
        boolean post = exchange.getRequestMethod().equals("POST");
        Matcher id = Pattern.compile("/(process|upload|output)/(\\d+)").matcher(path);
        if (path.equals("/conversiontypes")) {
            String input = field(query, "inputformat");
            json(exchange, input.isEmpty() ? "[]" : "[{\"outputformat\":\"zip\"},{\"outputformat\":\"gz\"}]");
        } else if (path.equals("/process") && post) {
            Conversion conversion = new Conversion();
            conversion.outputformat = field(new String(body, StandardCharsets.UTF_8), "outputformat");
            processes.add(conversion);
            json(exchange, "{\"url\":\"" + base + "/process/" + processes.size() + "\"}");
        } else if (!id.matches() || Integer.parseInt(id.group(2)) > processes.size() || id.group(2).equals("0")) {
            send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
        } else {
            Conversion conversion = processes.get(Integer.parseInt(id.group(2)) - 1);
            String kind = id.group(1);
            if (kind.equals("process") && post) {
                json(exchange, "{\"upload\":\"" + base + "/upload/" + id.group(2) + "\"}");
            } else if (kind.equals("process")) {
                json(exchange, "{\"url\":\"" + base + path + "\",\"step\":\"" + conversion.step + "\",\"percent\":" + conversion.percent
                        + ",\"message\":\"" + conversion.message + "\",\"output\":\"" + base + "/output/" + id.group(2) + "\"}");
            } else if (kind.equals("upload") && post) {
                upload(conversion, exchange.getRequestHeaders().getFirst("Content-Type"), body);
                json(exchange, "{}");
            } else if (kind.equals("output") && conversion.output != null) {
                send(exchange, 200, conversion.output);
            } else {
                send(exchange, 404, "Not found".getBytes(StandardCharsets.UTF_8));
            }
        }
    }

    /** Takes the multipart part "file" and converts its bytes to the process's output format. */
    private static void upload(Conversion conversion, String contentType, byte[] body) throws IOException {
        String boundary = "\r\n--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Matcher part = Pattern.compile("name=\"file\"; filename=\"([^\"]*)\"[^\\n]*\\n(?:[^\\r\\n]+\\r?\\n)*\\r?\\n").matcher(text);
        if (!part.find()) throw new IllegalArgumentException("no file part");
        int start = part.end();
        int end = text.indexOf(boundary, start);
        byte[] input = java.util.Arrays.copyOfRange(body, start, end);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        if (conversion.outputformat.equals("zip")) {
            ZipOutputStream zip = new ZipOutputStream(output);
            zip.putNextEntry(new ZipEntry(part.group(1)));
            zip.write(input);
            zip.close();
        } else if (conversion.outputformat.equals("gz")) {
            GZIPOutputStream gzip = new GZIPOutputStream(output);
            gzip.write(input);
            gzip.close();
        } else {
            conversion.step = "error";
            conversion.message = "Cannot convert to " + conversion.outputformat;
            return;
        }
        conversion.output = output.toByteArray();
        conversion.step = "finished";
        conversion.percent = 100;
        conversion.message = "Conversion finished";
    }

    /** The value of a name in a query or form body, "" when absent. */
    private static String field(String form, String name) {
        for (String pair : form.split("&")) {
            if (pair.startsWith(name + "=")) {
                return java.net.URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private static void json(HttpExchange exchange, String json) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        send(exchange, 200, json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
