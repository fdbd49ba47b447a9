// Stand-in for the Aliyun OSS bucket the app uploads to (reached as its custom domain): objects and multipart uploads in
// memory, on a port of its own (the SDK reads headers such as "ETag" by their exact names, which the JDK server rewrites).
package com.norlabex.rabbit.backend;

import com.alibaba.fastjson.JSONObject;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves part of the OSS HTTP API from memory on a local port. handle parses one request per
 * connection, and answer checks the V1 signature and Content-MD5, then dispatches on method and
 * query over the shared objects and uploads maps. start must run before any request, because it
 * appends the port to the "oss" config's endpoint and cdndomain. Unlike OSS, nothing outlives the
 * process, and only GET, PUT and the two multipart POSTs are handled; HEAD, DELETE and other
 * methods get 405.
 */
final class Oss {

    private static final Logger LOG = Logger.getLogger("rabbit-oss");
    private static final Pattern PART = Pattern.compile("<PartNumber>(\\d+)</PartNumber>\\s*<ETag>\"?([^<\"]*)\"?</ETag>");

    /** A stored object: its bytes and the Content-Type it was put with. */
    private static final class Obj {
        final byte[] data;
        final String type;

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** A multipart upload under way: its key, content type and parts by number. */
    private static final class Upload {
        final String key;
        final String type;
        final Map<Integer, byte[]> parts = new ConcurrentHashMap<>();

        Upload(String key, String type) {
            this.key = key;
            this.type = type;
        }
    }

    /** An answer: status, headers as OSS names them, body. */
    private static final class Reply {
        final int status;
        final Map<String, String> headers = new LinkedHashMap<>();
        byte[] body = new byte[0];

        Reply(int status) {
            this.status = status;
            headers.put("x-oss-request-id", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
    }

    private final BackendServer b;
    private final Map<String, Obj> objects = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private ServerSocket socket;

    Oss(BackendServer b) {
        this.b = b;
    }

    /** Listens on a free port of this machine and names it in the endpoint and CDN domain that index/alists hands out. */
    void start() throws IOException {
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        JSONObject conf = b.objects.getJSONObject("oss");
        for (String k : new String[]{"endpoint", "cdndomain"}) {
            conf.put(k, conf.getString(k) + ":" + socket.getLocalPort());
        }
        Thread t = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket c = socket.accept();
                    Thread h = new Thread(() -> handle(c), "oss-request");
                    h.setDaemon(true);
                    h.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "oss-stand-in");
        t.setDaemon(true);
        t.start();
    }

    void stop() {
        try {
            socket.close();
        } catch (IOException e) {
            LOG.warning("closing: " + e);
        }
    }

    /** One HTTP/1.1 exchange (the SDK sends bodies with a Content-Length), then the connection closes. */
    private void handle(Socket c) {
        // One exchange per connection, closed afterwards, where OSS keeps connections alive.
        // Bodies are read by Content-Length only, so a chunked body reads as empty.
        try (Socket s = c) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String[] line = readLine(in).split(" ");
            Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String l = readLine(in); !l.isEmpty(); l = readLine(in)) {
                h.put(l.substring(0, l.indexOf(':')).trim(), l.substring(l.indexOf(':') + 1).trim());
            }
            byte[] body = new byte[Integer.parseInt(h.getOrDefault("Content-Length", "0"))];
            new DataInputStream(in).readFully(body);
            Reply r = answer(line[0], URI.create(line[1]), h, body);
            StringBuilder head = new StringBuilder("HTTP/1.1 " + r.status + (r.status == 200 ? " OK" : " Error") + "\r\n");
            r.headers.put("Content-Length", String.valueOf(r.body.length));
            r.headers.put("Connection", "close");
            for (Map.Entry<String, String> e : r.headers.entrySet()) {
                head.append(e.getKey()).append(": ").append(e.getValue()).append("\r\n");
            }
            OutputStream out = s.getOutputStream();
            out.write(head.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
            out.write(r.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            LOG.warning("oss request failed: " + e);
        }
    }

    private Reply answer(String method, URI uri, Map<String, String> h, byte[] body) throws IOException {
        String key = uri.getPath().replaceFirst("^/+", "");
        Map<String, String> q = query(uri.getRawQuery());
        JSONObject conf = b.objects.getJSONObject("oss");
        String bucket = conf.getString("bucket");
        String auth = h.get("Authorization");
        if (auth == null && !method.equals("GET")) {
            return error(403, "AccessDenied", "You have no right to access this object.");
        } else if (auth != null) {
            if (!auth.startsWith("OSS " + conf.getString("accessKeyId") + ":")) {
                return error(403, "InvalidAccessKeyId", "The OSS Access Key Id you provided does not exist in our records.");
            }
            if (!conf.getString("securityToken").equals(h.getOrDefault("x-oss-security-token", ""))) {
                return error(403, "InvalidSecurityToken", "The security token you provided is invalid.");
            }
            // Unlike OSS, the Date header is never compared with the clock, so a signed request
            // passes however old it is.
            if (!auth.equals(sign(method, h, conf, "/" + bucket + "/" + key, q))) {
                return error(403, "SignatureDoesNotMatch", "The request signature we calculated does not match the signature you provided.");
            }
        }
        String md5 = h.get("Content-MD5");
        if (md5 != null && !md5.equals(Base64.getEncoder().encodeToString(digest(body)))) {
            return error(400, "InvalidDigest", "The Content-MD5 you specified was invalid.");
        }
        if (method.equals("PUT") && q.containsKey("uploadId")) {
            Upload u = uploads.get(q.get("uploadId"));
            if (u == null || !u.key.equals(key)) {
                return error(404, "NoSuchUpload", "The specified upload does not exist.");
            }
            u.parts.put(Integer.parseInt(q.get("partNumber")), body);
            return stored(body, null);
        } else if (method.equals("PUT")) {
            objects.put(key, new Obj(body, h.get("Content-Type")));
            return stored(body, null);
        } else if (method.equals("POST") && q.containsKey("uploads")) {
            String id = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            uploads.put(id, new Upload(key, h.get("Content-Type")));
            return stored(null, "<InitiateMultipartUploadResult><Bucket>" + bucket + "</Bucket><Key>" + key
                    + "</Key><UploadId>" + id + "</UploadId></InitiateMultipartUploadResult>");
        } else if (method.equals("POST") && q.containsKey("uploadId")) {
            Upload u = uploads.get(q.get("uploadId"));
            if (u == null || !u.key.equals(key)) {
                return error(404, "NoSuchUpload", "The specified upload does not exist.");
            }
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            Matcher m = PART.matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) {
                byte[] part = u.parts.get(Integer.parseInt(m.group(1)));
                if (part == null || !etag(part).equals(m.group(2))) {
                    return error(400, "InvalidPart", "One or more of the specified parts could not be found.");
                }
                all.write(part);
            }
            uploads.remove(q.get("uploadId"));
            objects.put(key, new Obj(all.toByteArray(), u.type));
            return stored(all.toByteArray(), "<CompleteMultipartUploadResult><Location>http://" + h.get("Host") + uri.getRawPath()
                    + "</Location><Bucket>" + bucket + "</Bucket><Key>" + key + "</Key><ETag>\"" + etag(all.toByteArray())
                    + "\"</ETag></CompleteMultipartUploadResult>");
        } else if (method.equals("GET")) {
            // Unlike OSS, a Range header is ignored and the whole object is returned with 200.
            Obj o = objects.get(key);
            if (o == null) {
                return error(404, "NoSuchKey", "The specified key does not exist.");
            }
            Reply r = stored(o.data, null);
            r.headers.put("Content-Type", o.type == null ? "application/octet-stream" : o.type);
            r.body = o.data;
            return r;
        }
        return error(405, "MethodNotAllowed", "The specified method is not allowed against this resource.");
    }

    /** The Authorization the SDK computes: HMAC-SHA1 over verb, MD5, type, date, x-oss-* headers and the resource. */
    private static String sign(String method, Map<String, String> h, JSONObject conf, String resource, Map<String, String> q) {
        TreeMap<String, String> signed = new TreeMap<>();
        signed.put("content-md5", "");
        signed.put("content-type", "");
        for (Map.Entry<String, String> e : h.entrySet()) {
            String k = e.getKey().toLowerCase();
            if (k.equals("content-md5") || k.equals("content-type") || k.equals("date") || k.startsWith("x-oss-")) {
                signed.put(k, e.getValue());
            }
        }
        StringBuilder s = new StringBuilder(method).append('\n');
        for (Map.Entry<String, String> e : signed.entrySet()) {
            s.append(e.getKey().startsWith("x-oss-") ? e.getKey() + ":" + e.getValue() : e.getValue()).append('\n');
        }
        s.append(resource);
        char sep = '?';
        // Every query parameter enters the signed resource here, whereas OSS signs only its listed
        // subresources such as uploadId and partNumber. A request carrying other parameters is
        // therefore refused here as SignatureDoesNotMatch.
        for (Map.Entry<String, String> e : q.entrySet()) {
            s.append(sep).append(e.getKey()).append(e.getValue().isEmpty() ? "" : "=" + e.getValue());
            sep = '&';
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(conf.getString("accessKeySecret").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            byte[] sig = mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8));
            return "OSS " + conf.getString("accessKeyId") + ":" + Base64.getEncoder().encodeToString(sig);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 200 with the ETag and CRC64 of the data, and an XML body when given. */
    private static Reply stored(byte[] data, String xml) {
        Reply r = new Reply(200);
        if (data != null) {
            r.headers.put("ETag", "\"" + etag(data) + "\"");
            r.headers.put("x-oss-hash-crc64ecma", Long.toUnsignedString(crc64(data)));
        }
        if (xml != null) {
            r.headers.put("Content-Type", "application/xml");
            r.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + xml).getBytes(StandardCharsets.UTF_8);
        }
        return r;
    }

    private static Reply error(int status, String code, String message) {
        Reply r = new Reply(status);
        r.headers.put("Content-Type", "application/xml");
        r.body = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message
                + "</Message><RequestId>" + r.headers.get("x-oss-request-id") + "</RequestId><HostId>localhost</HostId></Error>")
                .getBytes(StandardCharsets.UTF_8);
        return r;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new TreeMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String kv : raw.split("&")) {
                String[] p = kv.split("=", 2);
                q.put(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        return q;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                throw new IOException("connection closed");
            }
            line.write(c);
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8).replaceAll("\r$", "");
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String etag(byte[] data) {
        StringBuilder s = new StringBuilder();
        for (byte x : digest(data)) {
            s.append(String.format("%02X", x));
        }
        return s.toString();
    }

    /** CRC-64/ECMA-182 as OSS reports it (reflected, all bits preset and inverted). */
    private static long crc64(byte[] data) {
        long crc = -1;
        for (byte x : data) {
            crc ^= x & 0xff;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xC96C5795D7870F42L : crc >>> 1;
            }
        }
        return ~crc;
    }
}
