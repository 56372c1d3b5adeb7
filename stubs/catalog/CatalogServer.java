// Stand-in for the course catalog service, which can't be had here. It serves, on localhost, the
// three requests that ExploreCoursesConnection makes, by selecting from the catalog file given
// (stubs/catalog/catalog.xml by default). Run from the project's root:
//     java stubs/catalog/CatalogServer.java [port] [catalog file]
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CatalogServer {
    static Document catalog;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File file = new File(args.length > 1 ? args[1] : "stubs/catalog/catalog.xml");
        catalog = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", CatalogServer::answer);
        server.start();
        System.out.println("Stand-in catalog on http://localhost:" + port + "/");
    }

    static void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        // The year asked for, or the catalog's current year, its last one, when none is given.
        Element year = null;
        NodeList years = catalog.getElementsByTagName("year");
        for (int i = 0; i < years.getLength(); i++) {
            Element each = (Element) years.item(i);
            if (params.getOrDefault("academicYear", "").isEmpty() || each.getAttribute("id").equals(params.get("academicYear"))) {
                year = each;
            }
        }
        String path = exchange.getRequestURI().getPath();
        Element result;
        if (path.equals("/schools")) {
            result = catalog.createElement("schools");
            for (Element school : children(year, "school")) {
                result.appendChild(school.cloneNode(true));
            }
        } else if (path.equals("/search")) {
            result = catalog.createElement("courses");
            String q = params.getOrDefault("q", "").toUpperCase();
            for (Element course : children(year, "course")) {
                boolean match = (text(course, "subject") + text(course, "code")).toUpperCase().startsWith(q.replace(" ", ""))
                        || text(course, "title").toUpperCase().contains(q);
                for (String name : params.keySet()) {
                    if (name.startsWith("filter-")) {
                        match &= texts(course, "ger").contains(name.substring("filter-".length()));
                    }
                }
                if (match) {
                    result.appendChild(course.cloneNode(true));
                }
            }
        } else if (path.equals("/tags")) {
            result = (Element) catalog.getElementsByTagName("tags").item(0);
        } else {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try {
            TransformerFactory.newInstance().newTransformer().transform(new DOMSource(result), new StreamResult(body));
        } catch (Exception e) {
            throw new IOException(e);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/xml");
        exchange.sendResponseHeaders(200, body.size());
        exchange.getResponseBody().write(body.toByteArray());
        exchange.close();
    }

    /** The elements of that name below parent; none when there is no parent. */
    static List<Element> children(Element parent, String name) {
        List<Element> found = new ArrayList<>();
        NodeList nodes = parent == null ? null : parent.getElementsByTagName(name);
        for (int i = 0; nodes != null && i < nodes.getLength(); i++) {
            found.add((Element) nodes.item(i));
        }
        return found;
    }

    static List<String> texts(Element parent, String name) {
        List<String> found = new ArrayList<>();
        for (Element each : children(parent, name)) {
            found.add(each.getTextContent());
        }
        return found;
    }

    static String text(Element parent, String name) {
        return texts(parent, name).get(0);
    }
}
