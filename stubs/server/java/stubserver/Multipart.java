package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reads a multipart/form-data body: text parts into the fields, file parts into files. */
final class Multipart {

    private Multipart() {
    }

    static Map<String, String> parse(byte[] body, String contentType, Map<String, byte[]> files) {
        Map<String, String> fields = new LinkedHashMap<>();
        // The boundary parameter may be followed by others ("; charset=UTF-8").
        String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        boundary = "--" + (boundary.contains(";") ? boundary.substring(0, boundary.indexOf(';')) : boundary).replace("\"", "").trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf(boundary);
        while (start >= 0) {
            int headersStart = start + boundary.length() + 2;
            int headersEnd = text.indexOf("\r\n\r\n", headersStart);
            int next = text.indexOf("\r\n" + boundary, headersEnd);
            if (headersEnd < 0 || next < 0) {
                break;
            }
            String headers = text.substring(headersStart, headersEnd);
            String name = attribute(headers, "name");
            byte[] content = java.util.Arrays.copyOfRange(body, headersEnd + 4, next);
            if (attribute(headers, "filename") != null) {
                files.put(name, content);
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next + 2;
        }
        return fields;
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            at = headers.indexOf(";" + key + "=\"");
        }
        if (at < 0) {
            return null;
        }
        int from = at + key.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }
}
