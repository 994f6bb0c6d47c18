// BackendServer: a working replacement for the app's own servers (backend API, member web services,
// service API, cloud storage upload, YouTube Data API v3 and the Google OAuth token endpoint), for tests
// and the start command. Plain JDK 17 single-file program (com.sun.net.httpserver, no other library):
//
//   java stubs/server/BackendServer.java [--port N] [--data DIR] [--properties FILE] [--ready-after-ms MS]
//       [--app-token TOKEN]
//
// It listens on 127.0.0.1 only and prints "PORT <n>" as its first stdout line once ready (--port 0, the
// default, picks a free port). State is kept in memory; uploaded files go under --data (a temp dir by
// default). Property data comes from properties.json beside this file.
//
// Base URLs to give the app (P = the printed port):
//   https://backend.example/api/      (ApiLocateMyHouseClient)          -> http://127.0.0.1:P/api/
//   https://service.example/member/   (RestApiClient.BASE_URL)          -> http://127.0.0.1:P/member/
//   https://api.service.example/api/  (RestApiClient.BASE_URL_NEW)      -> http://127.0.0.1:P/api2/
//   https://storage.googleapis.com/   (RestApiClient.VIDEO_UPLOAD_URL)  -> http://127.0.0.1:P/storage/
//   YouTube Data API root URL         (YouTube.Builder.setRootUrl)      -> http://127.0.0.1:P/
//       (serves /youtube/v3/... and /upload/youtube/v3/...; a root of http://127.0.0.1:P/youtube/ works too)
//   Google OAuth base                 (youtubeauth IRestClient)         -> http://127.0.0.1:P/oauth/
//       (oauth2/v4/token, o/oauth2/revoke, and o/oauth2/v2/auth which redirects with a code)
//   https://graph.facebook.com/       (the GraphRequest stand-in)       -> http://127.0.0.1:P/graph/
//       (me, me/accounts, {page}/videos; a user token comes from facebook/dialog/oauth, which redirects with it)
// Files it stores are served at http://127.0.0.1:P/files/..., /storage/<bucket>/<name>, /youtube/watch?v=<id>.
// GET /debug/state shows what it has recorded (emails, texts, device tokens, promo lists, uploads).
//
// Accounts (backend login.php by email, member ws*.php by login = email; invented):
//   agent@example.com  / agent-pass-1   dealer 1001
//   broker@example.com / broker-pass-2  dealer 1002 (inventory dealer 2002)
//   trial@example.com  / trial-pass-3   dealer 1003 (no approval code): the account of the token named by
//                                       --app-token, the one the app sends when no one has signed in (the
//                                       harness reads it from the app's own code at start)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Google sign-in and the Facebook login dialog approve at once with no page, any non-blank OAuth
 * client secret is accepted, refresh tokens also work as bearer tokens, storage and YouTube each
 * take a single upload type, stored objects are served without credentials, and any non-blank
 * YouTube API key is accepted; the real services do none of these.
 */
@SuppressWarnings("unchecked")
public class BackendServer {

    record Account(String email, String password, String name, int dealerId, int inventoryDealerId,
                   String approvalCode, String analyticsId, String channelId) {}

    static final List<Account> ACCOUNTS = List.of(
            new Account("agent@example.com", "agent-pass-1", "Example Realty Group", 1001, 0,
                    "APPROVE-1001", "UA-000000-1", "UCexampleAgentChannel0001"),
            new Account("broker@example.com", "broker-pass-2", "Sample Homes Brokerage", 1002, 2002,
                    "APPROVE-1002", "", "UCexampleBrokerChannel002"),
            new Account("trial@example.com", "trial-pass-3", "Trial Account", 1003, 0,
                    "", "", "UCexampleTrialChannel0003"));

    /** A Facebook user of an account and the pages it manages (id, name pairs). */
    record FacebookUser(String email, String userId, String name, List<String[]> pages) {}

    static final List<FacebookUser> FACEBOOK_USERS = List.of(
            new FacebookUser("agent@example.com", "2001", "Ann Agent", List.<String[]>of(new String[]{"3001", "Example Realty Group"})),
            new FacebookUser("broker@example.com", "2002", "Bob Broker", List.of()));

    record Part(String filename, String type, byte[] data) {}
    record Stored(Path path, String type) {}

    /** Ends a request early with a status and a JSON body. */
    static final class Fail extends RuntimeException {
        final int code; final Object body;
        Fail(int code, Object body) { super(null, null, false, false); this.code = code; this.body = body; }
    }

    static final SecureRandom RND = new SecureRandom();
    static final byte[] JWT_SECRET = new byte[32];
    static Path data;
    static int port;
    static long readyAfterMs = 1000;
    static String appToken;  // --app-token
    static List<Map<String, Object>> properties = List.of();

    static final Map<String, Stored> files = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> videoJobs = new ConcurrentHashMap<>();   // slideshow + real-video keys
    static final List<Map<String, Object>> emails = Collections.synchronizedList(new ArrayList<>());
    static final List<Map<String, Object>> texts = Collections.synchronizedList(new ArrayList<>());
    static final Map<String, List<Map<String, Object>>> promo = new ConcurrentHashMap<>();  // "dealer:list" -> videos
    static final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();      // device token -> info
    static final Map<String, Long> gcsTokens = new ConcurrentHashMap<>();                   // token -> expiry ms
    static final Map<String, Map<String, Object>> gcsObjects = new ConcurrentHashMap<>();   // "bucket/name" -> meta
    static final Map<String, Map<String, Object>> ytVideos = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> ytSessions = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> oauthCodes = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> oauthTokens = new ConcurrentHashMap<>();
    static final Map<String, Map<String, Object>> fbTokens = new ConcurrentHashMap<>();      // user and page tokens
    static final Map<String, Map<String, Object>> fbVideos = new ConcurrentHashMap<>();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        String dataArg = null, propsArg = null;
        for (int i = 0; i < args.length; i++) {
            String v = i + 1 < args.length ? args[i + 1] : null;
            switch (args[i]) {
                case "--port" -> { port = Integer.parseInt(v); i++; }
                case "--data" -> { dataArg = v; i++; }
                case "--properties" -> { propsArg = v; i++; }
                case "--ready-after-ms" -> { readyAfterMs = Long.parseLong(v); i++; }
                case "--app-token" -> { appToken = v; i++; }
                default -> { System.err.println("unknown option " + args[i]); System.exit(2); }
            }
        }
        RND.nextBytes(JWT_SECRET);
        data = dataArg != null ? Files.createDirectories(Paths.get(dataArg)) : Files.createTempDirectory("backend-server");
        properties = loadProperties(propsArg);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.createContext("/", BackendServer::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        port = server.getAddress().getPort();
        System.out.println("PORT " + port);
        System.out.println("data " + data.toAbsolutePath() + ", " + properties.size() + " properties");
        System.out.flush();
    }

    static List<Map<String, Object>> loadProperties(String arg) throws Exception {
        // default: beside this source file (the source launcher's code source), else relative to the project root
        Path p = arg != null ? Paths.get(arg)
                : Paths.get(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).resolveSibling("properties.json");
        if (arg == null && !Files.exists(p)) p = Paths.get("stubs/server/properties.json");
        return (List<Map<String, Object>>) parseJson(Files.readString(p));
    }

    // ---------------------------------------------------------------- request plumbing

    static final class Req {
        final HttpExchange ex; final String method, path; final Map<String, String> query;
        byte[] body; Map<String, List<String>> form; Map<String, Part> parts;
        Req(HttpExchange ex) {
            this.ex = ex; method = ex.getRequestMethod(); path = ex.getRequestURI().getPath();
            query = new LinkedHashMap<>();
            decodeForm(ex.getRequestURI().getRawQuery(), query, null);
        }
        String header(String k) { return ex.getRequestHeaders().getFirst(k); }
        String base() { String h = header("Host"); return "http://" + (h != null ? h : "127.0.0.1:" + port); }
        String q(String k) { return query.get(k); }
        byte[] body() throws IOException {
            if (body == null) body = ("gzip".equalsIgnoreCase(header("Content-Encoding"))  // the Google client gzips JSON
                    ? new GZIPInputStream(ex.getRequestBody()) : ex.getRequestBody()).readAllBytes();
            return body;
        }
        void need(String... methods) {
            for (String m : methods) if (m.equals(method)) return;
            throw new Fail(405, m("message", "Method " + method + " not allowed"));
        }
        Map<String, Object> json() throws IOException {
            String s = new String(body(), StandardCharsets.UTF_8).trim();
            try { if (parseJson(s.isEmpty() ? "{}" : s) instanceof Map<?, ?> o) return (Map<String, Object>) o; }
            catch (RuntimeException e) { /* not JSON */ }
            throw new Fail(400, m("message", "Request body must be a JSON object"));
        }
        /** Text fields of a multipart or url-encoded body; file parts go to parts. */
        String f(String k) throws IOException {
            if (form == null) {
                form = new LinkedHashMap<>(); parts = new LinkedHashMap<>();
                String ct = Objects.requireNonNullElse(header("Content-Type"), "");
                Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
                if (ct.startsWith("multipart/") && b.find()) parseMultipart(body(), b.group(1), form, parts);
                else if (ct.startsWith("application/x-www-form-urlencoded"))
                    decodeForm(new String(body(), StandardCharsets.UTF_8), null, form);
            }
            List<String> v = form.get(k);
            return v == null || v.isEmpty() ? null : v.get(0);
        }
        List<String> all(String k) throws IOException { f(k); return form.getOrDefault(k, List.of()); }
        Part file(String k) throws IOException { f(k); return parts.get(k); }
    }

    static void handle(HttpExchange ex) {
        try (ex) {
            try { route(new Req(ex)); }
            catch (Fail f) { json(ex, f.code, f.body); }
            catch (Exception e) { e.printStackTrace(); json(ex, 500, m("message", "Server error: " + e)); }
        } catch (IOException ignored) { /* client went away */ }
    }

    static void route(Req r) throws Exception {
        String p = r.path;
        if (p.startsWith("/youtube/youtube/v3/")) p = p.substring("/youtube".length());
        switch (p) {
            case "/api/login.php" -> login(r);
            case "/api/property/search_api_paging.php" -> search(r);
            case "/api/property/autocomplete.php" -> autocomplete(r);
            case "/api/property/read_one.php" -> readOne(r);
            case "/api/image_video/index.php" -> slideshowUpload(r);
            case "/api/image_video/upload_image.php", "/api2/image_video/upload_image.php" -> uploadImage(r);
            case "/api/image_video/check_video_status.php" -> videoStatus(r);
            case "/member/ws.php" -> ws(r);
            case "/member/ws_youtube.php" -> wsYoutube(r);
            case "/member/wsAPNS.php" -> wsApns(r);
            case "/api2/email/send.php" -> email(r);
            case "/api2/texting/textMessage.php" -> textMessage(r);
            case "/api2/image_video/get-gcs-token.php" -> gcsToken(r);
            case "/api2/image_video/index-real-video2.php" -> realVideo(r);
            case "/youtube/v3/videos" -> ytVideosList(r);
            case "/upload/youtube/v3/videos" -> ytUpload(r);
            case "/youtube/v3/channels" -> ytChannels(r);
            case "/youtube/watch" -> ytWatch(r);
            case "/oauth/o/oauth2/v2/auth" -> oauthAuthorize(r);
            case "/oauth/oauth2/v4/token" -> oauthToken(r);
            case "/oauth/o/oauth2/revoke" -> oauthRevoke(r);
            case "/debug/state" -> debugState(r);
            case "/facebook/dialog/oauth" -> fbAuthorize(r);
            default -> {
                if (p.startsWith("/graph/")) { graph(r, p.substring(7).replaceFirst("^v\\d+\\.\\d+/", "")); return; }
                if (p.startsWith("/files/")) serveStored(r, p.substring(7).split("/", 2)[0]);
                else if (p.startsWith("/storage/upload/storage/v1/b/")) gcsUpload(r, p);
                else if (p.startsWith("/storage/")) gcsDownload(r, p.substring(9));
                else if (p.startsWith("/api/property/photo/")) propertyPhoto(r, p.substring(20));
                else if (p.startsWith("/api/image_video/video/")) slideshowVideo(r, p.substring(23));
                else throw new Fail(404, m("message", "No such endpoint: " + r.method + " " + p));
            }
        }
    }

    // ---------------------------------------------------------------- backend.example/api/

    static void login(Req r) throws IOException {
        r.need("POST");
        Map<String, Object> b = r.json();
        String email = str(b.get("email")), pw = str(b.get("password"));
        if (email.isBlank() || pw.isEmpty()) throw new Fail(400, m("message", "Email and password are required."));
        Account a = byLogin(email);
        if (a == null || !a.password().equals(pw)) throw new Fail(401, m("message", "Invalid email or password."));
        json(r.ex, 200, m("message", "Successful login.", "jwt", issueJwt(a)));
    }

    /** The JSON body of a POST whose "jwt" must be a token login.php issued. */
    static Map<String, Object> jwtBody(Req r) throws IOException {
        r.need("POST");
        Map<String, Object> b = r.json();
        if (jwtAccount(str(b.get("jwt"))) == null) throw new Fail(401, m("message", "Access denied. Invalid or expired token."));
        return b;
    }

    static void search(Req r) throws IOException {
        Map<String, Object> b = jwtBody(r);
        String addr = norm(str(b.get("address"))), city = str(b.get("city")), state = str(b.get("state"));
        int limit = (int) num(b.get("num_records"), 0);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : properties) {
            if (!addr.isEmpty() && !norm(fullAddress(p)).contains(addr)) continue;
            if (!city.isBlank() && !city.trim().equalsIgnoreCase(str(p.get("city")))) continue;
            if (!state.isBlank() && !state.trim().equalsIgnoreCase(str(p.get("state")))) continue;
            if (limit > 0 && out.size() >= limit) break;
            out.add(propertyJson(r, p));
        }
        json(r.ex, 200, m("properties", out));
    }

    static void autocomplete(Req r) throws IOException {
        Map<String, Object> b = jwtBody(r);
        String qs = norm(str(b.get("address")));
        if (qs.replace(" ", "").length() < 3) throw new Fail(400, m("message", "Type at least 3 characters of the address."));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> p : properties)
            if (norm(fullAddress(p)).contains(qs))
                out.add(m("text", str(p.get("address")) + ", " + str(p.get("city")) + ", " + str(p.get("state")),
                        "street_line", p.get("address"), "city", p.get("city"), "state", p.get("state")));
        json(r.ex, 200, m("suggestions", out));
    }

    static void readOne(Req r) throws IOException {
        Map<String, Object> b = jwtBody(r);
        String addr = norm(str(b.get("address"))), city = str(b.get("city")), state = str(b.get("state"));
        if (addr.isEmpty()) throw new Fail(400, m("message", "Address is required."));
        for (Map<String, Object> p : properties) {
            String street = norm(str(p.get("address")));
            boolean hit = addr.equals(street) || addr.startsWith(street + " ") || addr.equals(norm(fullAddress(p)));
            if (hit && (city.isBlank() || city.trim().equalsIgnoreCase(str(p.get("city"))))
                    && (state.isBlank() || state.trim().equalsIgnoreCase(str(p.get("state"))))) {
                json(r.ex, 200, propertyJson(r, p));
                return;
            }
        }
        throw new Fail(404, m("message", "Property not found."));
    }

    static String fullAddress(Map<String, Object> p) {
        return str(p.get("address")) + ", " + str(p.get("city")) + ", " + str(p.get("state")) + " " + str(p.get("zip"));
    }

    static Map<String, Object> propertyJson(Req r, Map<String, Object> p) {
        Map<String, Object> o = new LinkedHashMap<>(p);
        List<Object> urls = new ArrayList<>();
        for (Object ph : (List<?>) p.getOrDefault("photos", List.of()))
            urls.add(r.base() + "/api/property/photo/" + enc(str(ph)));
        o.put("photos", urls);
        o.put("thumbnail", urls.isEmpty() ? null : urls.get(0));
        return o;
    }

    /**
     * A placeholder picture (a house outline on a colour taken from the name) for property photo URLs. The URLs are
     * given without an extension, as the app's mapper expects (it appends ".jpg"); ".jpg" serves a JPEG, else a PNG.
     */
    static void propertyPhoto(Req r, String name) throws IOException {
        r.need("GET", "HEAD");
        String format = name.endsWith(".jpg") ? "jpg" : "png";
        String id = name.endsWith("." + format) ? name.substring(0, name.length() - 4) : name;
        boolean known = properties.stream().anyMatch(p -> ((List<?>) p.getOrDefault("photos", List.of())).contains(id));
        if (!known) throw new Fail(404, m("message", "No such photo"));
        BufferedImage img = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((id.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f));
        g.fillRect(0, 0, 320, 240);
        g.setColor(Color.DARK_GRAY);
        g.fillPolygon(new int[]{80, 160, 240}, new int[]{120, 50, 120}, 3);
        g.fillRect(100, 120, 120, 80);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        send(r.ex, 200, format.equals("jpg") ? "image/jpeg" : "image/png", out.toByteArray());
    }

    static void slideshowUpload(Req r) throws IOException {
        r.need("POST");
        if (jwtAccount(r.f("jwt")) == null) throw new Fail(401, m("status", "401", "key", "", "message", "Invalid or expired token."));
        List<String> photos = r.all("slideshow[photos][]");
        for (String k : List.of("customer[first_name]", "property[address]", "sales_rep[email]"))
            if (blank(r.f(k))) throw new Fail(400, m("status", "400", "key", "", "message", "Missing field " + k));
        if (photos.isEmpty()) throw new Fail(400, m("status", "400", "key", "", "message", "No photos in slideshow[photos][]"));
        String key = randomId(12);
        Map<String, Object> fields = new LinkedHashMap<>(), job = new ConcurrentHashMap<>(m("kind", "slideshow", "created", System.currentTimeMillis(), "fields", fields));
        r.form.forEach((k, v) -> { if (!k.equals("jwt")) fields.put(k, v.size() == 1 && !k.endsWith("[]") ? v.get(0) : v); });
        for (String k : List.of("slideshow[pip_filename]", "slideshow[voiceover_filename]")) {
            Part f = r.file(k);
            if (f != null) job.put(k.equals("slideshow[pip_filename]") ? "pip" : "voiceover", store("slideshows/" + key, f));
        }
        videoJobs.put(key, job);
        json(r.ex, 200, m("status", "200", "key", key, "message", "Slideshow received with " + photos.size() + " photos; rendering started."));
    }

    static void videoStatus(Req r) throws IOException {
        r.need("GET");
        String key = str(r.q("key"));
        Map<String, Object> job = videoJobs.get(key);
        if (job == null) throw new Fail(404, m("status", "404", "message", "Unknown video key.", "video", null));
        String url = readyVideoUrl(r, key, job);
        if (url == null) json(r.ex, 200, m("status", "202", "message", "slideshow".equals(job.get("kind"))
                ? "Video is processing." : "Waiting for the video file upload.", "video", null));
        else json(r.ex, 200, m("status", "200", "message", "Video is ready.", "video", url));
    }

    /** The URL of a job's finished video, or null while it is not ready. */
    static String readyVideoUrl(Req r, String key, Map<String, Object> job) {
        if ("slideshow".equals(job.get("kind")))
            return System.currentTimeMillis() - (long) job.get("created") >= readyAfterMs ? r.base() + "/api/image_video/video/" + key : null;
        String want = lastSegment(str(((Map<String, Object>) job.get("fields")).get("video")));  // ready once that file is in storage
        return gcsObjects.keySet().stream().filter(o -> lastSegment(o).equals(want)).findFirst().map(o -> r.base() + "/storage/" + o).orElse(null);
    }

    /** The rendered slideshow: the uploaded picture-in-picture video when there is one, else the render manifest. */
    static void slideshowVideo(Req r, String key) throws IOException {
        r.need("GET", "HEAD");
        Map<String, Object> job = videoJobs.get(key);
        if (job == null || !"slideshow".equals(job.get("kind")) || readyVideoUrl(r, key, job) == null)
            throw new Fail(404, m("message", "No finished video for this key."));
        if (job.get("pip") != null) serveStored(r, (String) job.get("pip"));
        else json(r.ex, 200, m("key", key, "note", "no video encoder here: render manifest of the slideshow", "slideshow", job.get("fields")));
    }

    static void uploadImage(Req r) throws IOException {
        r.need("POST");
        if (jwtAccount(r.f("jwt")) == null) throw new Fail(401, m("status", "401", "file_link", null, "message", "Invalid or expired token."));
        String type = str(r.f("type"));
        if (!type.equals("profile") && !type.equals("property"))
            throw new Fail(400, m("status", "400", "file_link", null, "message", "type must be profile or property"));
        Part photo = r.file("photo");
        if (photo == null || photo.data().length == 0) throw new Fail(400, m("status", "400", "file_link", null, "message", "No photo part"));
        String id = store("images/" + type, photo);
        json(r.ex, 200, m("status", "200", "file_link", fileUrl(r, id), "message", "Uploaded " + photo.data().length + " bytes"));
    }

    // ---------------------------------------------------------------- service.example/member/

    static void ws(Req r) throws IOException {
        r.need("GET", "POST");
        String fn = str(r.q("function")), login = str(r.q("login")), pass = str(r.q("pass"));
        Account a = byLogin(login);
        String tlb;
        if (!fn.equals("getDealerInfo")) tlb = "<dealer_id>-1</dealer_id><error>unknown function</error>";
        else if (a == null || !a.password().equals(pass)) tlb = "<dealer_id>-1</dealer_id><error>invalid credentials</error>";
        else tlb = "<dealer_id>" + a.dealerId() + "</dealer_id><inventory_dealer_id>" + a.inventoryDealerId()
                + "</inventory_dealer_id><dealer_name>" + esc(a.name()) + "</dealer_name><mgr_approval_code>"
                + esc(a.approvalCode()) + "</mgr_approval_code><google_analytics_id>" + esc(a.analyticsId()) + "</google_analytics_id>";
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><result><tlb>" + tlb + "</tlb></result>";
        send(r.ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** Checks login/pass and that the dealer id sent (if any) belongs to that login. */
    static Account dealer(Map<String, ?> b) {
        Account a = byLogin(str(b.get("login")));
        if (a == null || !a.password().equals(str(b.get("pass"))))
            throw new Fail(401, m("status", "error", "message", "invalid credentials"));
        Object d = b.containsKey("dealer_id") ? b.get("dealer_id") : b.get("dealerId");
        long id = num(d, 0);
        if (id != 0 && id != a.dealerId() && id != a.inventoryDealerId())
            throw new Fail(403, m("status", "error", "message", "dealer " + id + " does not belong to this login"));
        return a;
    }

    static void wsYoutube(Req r) throws IOException {
        r.need("GET", "POST");
        if (r.method.equals("GET")) {
            if (!"getFilteredYoutubeVideoList".equals(r.q("function")))
                throw new Fail(400, m("status", "error", "message", "unknown function " + r.q("function")));
            Account a = dealer(r.query);
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> v : promoList(a, r.q("list_id"))) {
                if (expired(str(v.get("auto_expire")))) continue;
                boolean ok = true;
                for (String k : List.of("filter_condition", "filter_vin", "filter_make", "filter_model", "filter_year"))
                    if (!blank(r.q(k)) && !blank(str(v.get(k))) && !r.q(k).trim().equalsIgnoreCase(str(v.get(k)).trim())) ok = false;
                if (ok) out.add(v);
            }
            json(r.ex, 200, m("status", "success", "video_list_items", out));
            return;
        }
        Map<String, Object> b = r.json();
        String fn = str(b.get("function"));
        Account a = dealer(b);
        List<Map<String, Object>> list = promoList(a, str(b.containsKey("list_id") ? b.get("list_id") : b.get("listId")));
        synchronized (list) {
            switch (fn) {
                case "insertYouTubeVideoList" -> {
                    String link = str(b.get("youtube_link"));
                    if (link.isBlank()) throw new Fail(400, m("status", "error", "message", "youtube_link is required"));
                    list.removeIf(v -> link.equals(v.get("youtube_link")));
                    Map<String, Object> v = m("youtube_link", link);
                    for (String k : List.of("auto_expire", "filter_condition", "filter_vin", "filter_make", "filter_model", "filter_year"))
                        v.put(k, b.get(k));
                    list.add(v);
                    json(r.ex, 200, m("status", "success", "message", "video added", "count", list.size()));
                }
                case "removeYoutubeVideo" -> {
                    String link = str(b.get("youtube_link"));
                    if (!list.removeIf(v -> link.equals(v.get("youtube_link"))))
                        throw new Fail(404, m("status", "error", "message", "video not in the list"));
                    json(r.ex, 200, m("status", "success", "message", "video removed", "count", list.size()));
                }
                case "rearrangeYoutubeVideos" -> {
                    List<Map<String, Object>> sorted = new ArrayList<>();
                    Object links = b.get("youtube_links");
                    if (!(links instanceof List)) throw new Fail(400, m("status", "error", "message", "youtube_links must be an array"));
                    for (Object l : (List<?>) links)
                        for (Map<String, Object> v : list) if (v.get("youtube_link").equals(l) && !sorted.contains(v)) sorted.add(v);
                    for (Map<String, Object> v : list) if (!sorted.contains(v)) sorted.add(v);
                    list.clear();
                    list.addAll(sorted);
                    json(r.ex, 200, m("status", "success", "message", "list reordered", "count", list.size()));
                }
                default -> throw new Fail(400, m("status", "error", "message", "unknown function " + fn));
            }
        }
    }

    static List<Map<String, Object>> promoList(Account a, String listId) {
        return promo.computeIfAbsent(a.dealerId() + ":" + (blank(listId) ? "1" : listId), k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** auto_expire as the app formats it ("yyyy-MM-dd HH:mm:ss ZZZZ"); empty or unreadable never expires. */
    static boolean expired(String autoExpire) {
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss ZZZZ", Locale.US).parse(autoExpire).getTime() < System.currentTimeMillis(); }
        catch (java.text.ParseException e) { return false; }
    }

    static void wsApns(Req r) throws IOException {
        r.need("POST");
        Map<String, Object> b = r.json();
        Account a = dealer(b);
        String fn = str(b.get("function")), token = str(b.get("deviceToken"));
        if (token.isBlank()) throw new Fail(400, m("status", "error", "message", "deviceToken is required"));
        Map<String, Object> dev = devices.computeIfAbsent(token, k -> new ConcurrentHashMap<>(Map.of("videos", List.of())));
        switch (fn) {
            case "updatePushToken" -> {
                dev.putAll(m("dealer_id", a.dealerId(), "platform", str(b.get("platform")), "updated", Instant.now().toString()));
                json(r.ex, 200, m("status", "success", "message", "device token saved"));
            }
            case "updatePushVideoList" -> {
                dev.put("dealer_id", a.dealerId());
                List<Object> videos = new ArrayList<>();
                if (b.get("videos") instanceof List<?> l)
                    for (Object o : l) if (o instanceof Map<?, ?> v && !blank(str(v.get("youtube_id"))))
                        videos.add(m("youtube_id", v.get("youtube_id"), "customer_full_name", v.get("customer_full_name")));
                dev.put("videos", videos);
                json(r.ex, 200, m("status", "success", "message", videos.size() + " videos saved for push"));
            }
            default -> throw new Fail(400, m("status", "error", "message", "unknown function " + fn));
        }
    }

    // ---------------------------------------------------------------- api.service.example/api/

    static void email(Req r) throws IOException {
        r.need("POST");
        if (jwtAccount(r.f("jwt")) == null) throw new Fail(401, m("status", false, "message", "Invalid or expired token."));
        String to = str(r.f("email_to"));
        List<String> bad = new ArrayList<>();
        for (String t : to.split("[,;]")) if (!t.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) bad.add(t.trim());
        if (to.isBlank() || !bad.isEmpty()) throw new Fail(400, m("status", false, "message", "Invalid email_to: " + to));
        if (blank(r.f("email_from"))) throw new Fail(400, m("status", false, "message", "email_from is required"));
        Map<String, Object> mail = new LinkedHashMap<>();
        mail.put("id", emails.size() + 1);
        for (String k : List.of("email_from", "email_to", "email_reply_to", "email_subject", "email_body")) mail.put(k, r.f(k));
        Part att = r.file("email_attachment");
        if (att != null) {
            String id = store("email", att);
            mail.put("attachment", m("filename", att.filename(), "size", att.data().length, "url", fileUrl(r, id)));
        }
        mail.put("received", Instant.now().toString());
        emails.add(mail);
        json(r.ex, 200, m("status", "sent", "id", mail.get("id"), "message", "Email accepted for delivery"));
    }

    static void textMessage(Req r) throws IOException {
        r.need("POST");
        Map<String, Object> b = r.json();
        if (jwtAccount(str(b.get("jwt"))) == null) throw new Fail(401, m("status", "error", "reason", "Invalid or expired token."));
        String to = str(b.get("to_number")), from = str(b.get("from_number")), text = str(b.get("body"));
        for (String n : List.of(to, from))
            if (!n.matches("\\+?\\d{7,15}")) throw new Fail(400, m("status", "error", "reason", "Invalid phone number: " + n));
        if (text.isBlank()) throw new Fail(400, m("status", "error", "reason", "Message body is empty"));
        String sid = "SM" + randomId(16);
        texts.add(m("sid", sid, "to_number", to, "from_number", from, "body", text, "received", Instant.now().toString()));
        json(r.ex, 200, m("status", "queued", "reason", "Message " + sid + " queued to " + to));
    }

    static void gcsToken(Req r) throws IOException {
        r.need("POST", "GET");
        String jwt = r.q("jwt") != null ? r.q("jwt") : r.f("jwt");
        if (jwtAccount(jwt) == null) throw new Fail(401, m("status", 401, "token", "", "message", "Invalid or expired token."));
        String token = "gcs-" + randomId(24);
        gcsTokens.put(token, System.currentTimeMillis() + 3600_000);
        json(r.ex, 200, m("status", 200, "token", token, "message", "OK", "expires_in", 3600));
    }

    static void realVideo(Req r) throws IOException {
        r.need("POST");
        if (jwtAccount(r.f("jwt")) == null) throw new Fail(401, m("status", 401, "message", "Invalid or expired token.", "key", null));
        for (String k : List.of("customer[first_name]", "property[address]", "sales_rep[email]", "video"))
            if (blank(r.f(k))) throw new Fail(400, m("status", 400, "message", "Missing field " + k, "key", null));
        String key = randomId(12);
        Map<String, Object> fields = new LinkedHashMap<>(), job = new ConcurrentHashMap<>(m("kind", "real-video", "created", System.currentTimeMillis(), "fields", fields));
        r.form.forEach((k, v) -> { if (!k.equals("jwt")) fields.put(k, v.get(0)); });
        Part thumb = r.file("thumbnail");
        if (thumb != null) job.put("thumbnail", fileUrl(r, store("thumbnails", thumb)));
        videoJobs.put(key, job);
        json(r.ex, 200, m("status", 200, "message", "Video info saved; waiting for the file.", "key", key));
    }

    // ---------------------------------------------------------------- storage.googleapis.com

    static void gcsUpload(Req r, String p) throws IOException {
        r.need("POST");
        Matcher mt = Pattern.compile("/storage/upload/storage/v1/b/([a-z0-9][a-z0-9._-]*)/o").matcher(p);
        if (!mt.matches()) throw new Fail(404, googleError(404, "notFound", "No such upload path"));
        String auth = str(r.header("Authorization")), token = auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : "";
        // Only tokens from gcsToken pass here, not the Google access tokens the real storage API
        // takes.
        Long exp = gcsTokens.get(token);
        if (exp == null || exp < System.currentTimeMillis()) throw new Fail(401, googleError(401, "authError", "Invalid Credentials"));
        // Only the simple media upload is taken here; the real storage JSON API also accepts
        // multipart and resumable uploads, which get 400 from this server.
        if (!"media".equals(r.q("uploadType"))) throw new Fail(400, googleError(400, "invalid", "uploadType=media is required"));
        String bucket = mt.group(1), name = str(r.q("name"));
        if (name.isBlank() || name.startsWith("/") || Arrays.asList(name.split("/")).contains(".."))
            throw new Fail(400, googleError(400, "invalid", "Bad object name"));
        Path f = data.resolve("gcs").resolve(bucket).resolve(name);
        Files.createDirectories(f.getParent());
        try (InputStream in = r.ex.getRequestBody()) { Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING); }
        String object = bucket + "/" + name;
        String type = str(r.header("Content-Type"));
        if (type.isBlank() || type.startsWith("application/x-www-form-urlencoded") || type.startsWith("application/octet-stream")) type = typeOf(name);
        files.put("gcs:" + object, new Stored(f, type));
        Map<String, Object> meta = m("kind", "storage#object", "id", object, "bucket", bucket, "name", name,
                "size", String.valueOf(Files.size(f)), "contentType", type, "timeCreated", Instant.now().toString(),
                "mediaLink", r.base() + "/storage/" + object);
        gcsObjects.put(object, meta);
        json(r.ex, 200, meta);
    }

    static void gcsDownload(Req r, String object) throws IOException {
        // Any stored object is served with no credentials here, while Cloud Storage serves only
        // public objects without authorization.
        r.need("GET", "HEAD");
        if (!files.containsKey("gcs:" + object)) throw new Fail(404, googleError(404, "notFound", "No such object: " + object));
        serveStored(r, "gcs:" + object);
    }

    // ---------------------------------------------------------------- YouTube Data API v3

    static Map<String, Object> googleError(int code, String reason, String message) {
        return m("error", m("code", code, "message", message, "errors", List.of(m("domain", "global", "reason", reason, "message", message))));
    }

    /** The OAuth user behind the Authorization header ("Bearer x" or the bare token). */
    static String ytUser(Req r) {
        String auth = str(r.header("Authorization")).trim();
        if (auth.regionMatches(true, 0, "Bearer ", 0, 7)) auth = auth.substring(7).trim();
        Map<String, Object> t = oauthTokens.get(auth);
        // Refresh tokens pass here as bearer credentials and never expire, whereas Google APIs
        // accept only access tokens.
        if (t == null || (!"refresh".equals(t.get("kind")) && (long) t.get("expires") < System.currentTimeMillis()))
            throw new Fail(401, googleError(401, "authError", "Invalid Credentials"));
        return (String) t.get("user");
    }

    static void ytUpload(Req r) throws IOException {
        String sid = r.q("upload_id");
        if (sid != null) { ytUploadChunk(r, sid); return; }
        r.need("POST");
        String user = ytUser(r);
        Account a = byLogin(user);
        if (a == null) throw new Fail(401, googleError(401, "youtubeSignupRequired", "The account has no YouTube channel."));
        // Only resumable uploads are taken; the YouTube API also accepts uploadType=multipart,
        // which this server answers with 400.
        if (!"resumable".equals(r.q("uploadType"))) throw new Fail(400, googleError(400, "invalid", "Only uploadType=resumable is supported"));
        if (blank(r.q("part"))) throw new Fail(400, googleError(400, "required", "Required parameter: part"));
        Map<String, Object> meta = r.json();
        String id = randomId(16);
        Map<String, Object> s = new ConcurrentHashMap<>(m("user", user, "meta", meta, "part", r.q("part"), "received", 0L,
                "total", num(r.header("X-Upload-Content-Length"), -1), "file", data.resolve("youtube").resolve(id + ".bin")));
        Files.createDirectories(data.resolve("youtube"));
        Files.write((Path) s.get("file"), new byte[0]);
        ytSessions.put(id, s);
        r.ex.getResponseHeaders().set("Location", r.base() + "/upload/youtube/v3/videos?uploadType=resumable&upload_id=" + id);
        send(r.ex, 200, "application/json", new byte[0]);
    }

    static void ytUploadChunk(Req r, String sid) throws IOException {
        r.need("PUT", "POST");
        Map<String, Object> s = ytSessions.get(sid);
        if (s == null) throw new Fail(404, googleError(404, "notFound", "No such upload session"));
        synchronized (s) {
            long received = (long) s.get("received"), total = (long) s.get("total");
            Matcher cr = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+|\\*)|bytes \\*/(\\d+|\\*)").matcher(str(r.header("Content-Range")));
            byte[] chunk = r.body();
            if (cr.matches() && cr.group(1) != null) {
                long start = Long.parseLong(cr.group(1));
                if (start > received) throw new Fail(400, googleError(400, "badContent", "Chunk starts after received bytes"));
                try (RandomAccessFile f = new RandomAccessFile(((Path) s.get("file")).toFile(), "rw")) { f.seek(start); f.write(chunk); }
                received = Math.max(received, start + chunk.length);
                if (!cr.group(3).equals("*")) total = Long.parseLong(cr.group(3));
            } else if (cr.matches()) {
                if (!cr.group(4).equals("*")) total = Long.parseLong(cr.group(4));
            }
            s.put("received", received);
            s.put("total", total);
            if (total < 0 || received < total) {
                if (received > 0) r.ex.getResponseHeaders().set("Range", "bytes=0-" + (received - 1));
                send(r.ex, 308, "text/plain", new byte[0]);
                return;
            }
            Map<String, Object> v = (Map<String, Object>) s.get("video");
            if (v == null) v = ytFinish(s);
            json(r.ex, 200, videoJson(v, str(s.get("part"))));
        }
    }

    static Map<String, Object> ytFinish(Map<String, Object> s) throws IOException {
        Map<String, Object> meta = (Map<String, Object>) s.get("meta");
        Map<String, Object> sn = meta.get("snippet") instanceof Map ? (Map<String, Object>) meta.get("snippet") : Map.of();
        Map<String, Object> st = meta.get("status") instanceof Map ? (Map<String, Object>) meta.get("status") : Map.of();
        String id = randomId(11);
        Path file = data.resolve("youtube").resolve(id + ".mp4");
        Files.move((Path) s.get("file"), file);
        files.put("yt:" + id, new Stored(file, "video/mp4"));
        Account a = byLogin((String) s.get("user"));
        Map<String, Object> v = new ConcurrentHashMap<>(m("id", id, "owner", a.email(), "channelId", a.channelId(),
                "channelTitle", a.name(), "title", str(sn.getOrDefault("title", "Untitled")), "description", str(sn.get("description")),
                "tags", sn.get("tags") instanceof List ? sn.get("tags") : List.of(),
                "privacyStatus", blank(str(st.get("privacyStatus"))) ? "public" : str(st.get("privacyStatus")),
                "publishedAt", Instant.now().toString(), "processedAt", System.currentTimeMillis() + readyAfterMs, "views", 0L));
        ytVideos.put(id, v);
        s.put("video", v);
        return v;
    }

    static Map<String, Object> videoJson(Map<String, Object> v, String part) {
        Set<String> parts = new HashSet<>(Arrays.asList(part.replace(" ", "").split(",")));
        Map<String, Object> o = m("kind", "youtube#video", "etag", "\"" + v.get("id") + "-" + v.get("views") + "\"", "id", v.get("id"));
        if (parts.contains("snippet"))
            o.put("snippet", m("publishedAt", v.get("publishedAt"), "channelId", v.get("channelId"), "title", v.get("title"),
                    "description", v.get("description"), "tags", v.get("tags"), "channelTitle", v.get("channelTitle"), "categoryId", "22"));
        if (parts.contains("status"))
            o.put("status", m("uploadStatus", System.currentTimeMillis() >= (long) v.get("processedAt") ? "processed" : "uploaded",
                    "privacyStatus", v.get("privacyStatus"), "license", "youtube", "embeddable", true, "publicStatsViewable", true));
        if (parts.contains("statistics"))
            o.put("statistics", m("viewCount", String.valueOf(v.get("views")), "likeCount", "0", "favoriteCount", "0", "commentCount", "0"));
        return o;
    }

    static void ytVideosList(Req r) throws IOException {
        r.need("GET");
        // Public videos may be read with an API key alone (no Authorization), as the status and viewer jobs do.
        String user = blank(r.header("Authorization")) && !blank(r.q("key")) ? "" : ytUser(r);
        if (blank(r.q("part"))) throw new Fail(400, googleError(400, "required", "Required parameter: part"));
        List<Object> items = new ArrayList<>();
        for (String id : str(r.q("id")).split(",")) {
            Map<String, Object> v = ytVideos.get(id.trim());
            if (v != null && (!"private".equals(v.get("privacyStatus")) || user.equalsIgnoreCase((String) v.get("owner"))))
                items.add(videoJson(v, r.q("part")));
        }
        json(r.ex, 200, m("kind", "youtube#videoListResponse", "etag", "\"list-" + items.size() + "\"", "items", items,
                "pageInfo", m("totalResults", items.size(), "resultsPerPage", items.size())));
    }

    static void ytChannels(Req r) throws IOException {
        r.need("GET");
        String user = ytUser(r);
        if (blank(r.q("part"))) throw new Fail(400, googleError(400, "required", "Required parameter: part"));
        if (!"true".equals(r.q("mine")) && blank(r.q("id"))) throw new Fail(400, googleError(400, "missingRequiredParameter", "No filter selected"));
        Set<String> parts = new HashSet<>(Arrays.asList(r.q("part").replace(" ", "").split(",")));
        List<Object> items = new ArrayList<>();
        for (Account a : ACCOUNTS) {
            if ("true".equals(r.q("mine")) ? !a.email().equalsIgnoreCase(user) : !Arrays.asList(r.q("id").split(",")).contains(a.channelId())) continue;
            Map<String, Object> c = m("kind", "youtube#channel", "etag", "\"" + a.channelId() + "\"", "id", a.channelId());
            if (parts.contains("snippet")) c.put("snippet", m("title", a.name(), "description", "Listings of " + a.name(), "publishedAt", "2020-01-01T00:00:00Z"));
            if (parts.contains("status")) c.put("status", m("privacyStatus", "public", "isLinked", true, "longUploadsStatus", "allowed"));
            items.add(c);
        }
        json(r.ex, 200, m("kind", "youtube#channelListResponse", "etag", "\"channels\"", "items", items,
                "pageInfo", m("totalResults", items.size(), "resultsPerPage", 5)));
    }

    /** Plays an uploaded video; each playback from the first byte counts as a view. */
    static void ytWatch(Req r) throws IOException {
        r.need("GET", "HEAD");
        Map<String, Object> v = ytVideos.get(str(r.q("v")));
        if (v == null) throw new Fail(404, m("message", "No such video"));
        String range = r.header("Range");
        // Views go up by one for each GET that starts at byte 0, which is not how YouTube counts
        // them.
        if (r.method.equals("GET") && (range == null || range.startsWith("bytes=0-"))) v.merge("views", 1L, (x, y) -> (long) x + (long) y);
        serveStored(r, "yt:" + v.get("id"));
    }

    // ---------------------------------------------------------------- Google OAuth stand-in

    static Map<String, Object> oauthError(String error, String description) {
        return m("error", error, "error_description", description);
    }

    static void oauthAuthorize(Req r) throws IOException {
        r.need("GET");
        String client = str(r.q("client_id")), redirect = str(r.q("redirect_uri"));
        // An empty scope is accepted here, which Google's authorization endpoint refuses as a
        // missing parameter.
        if (client.isBlank() || redirect.isBlank() || !"code".equals(r.q("response_type")))
            throw new Fail(400, oauthError("invalid_request", "client_id, redirect_uri and response_type=code are required"));
        // No sign-in or consent page is shown, unlike Google's endpoint; the hint is taken as the
        // user even when no account has that email, so that user later gets youtubeSignupRequired
        // on upload and no channel for mine=true.
        String user = blank(r.q("login_hint")) ? ACCOUNTS.get(0).email() : r.q("login_hint");
        String code = "4/" + randomId(24);
        oauthCodes.put(code, m("client", client, "redirect", redirect, "user", user, "scope", str(r.q("scope"))));
        r.ex.getResponseHeaders().set("Location", redirect + (redirect.contains("?") ? "&" : "?") + "code=" + enc(code) + "&scope=" + enc(str(r.q("scope"))));
        send(r.ex, 302, "text/plain", new byte[0]);
    }

    static void oauthToken(Req r) throws IOException {
        r.need("POST");
        String client = str(r.f("client_id")), grant = str(r.f("grant_type"));
        // Any non-blank client secret passes here, where Google checks the secret against the
        // client.
        if (client.isBlank() || blank(r.f("client_secret"))) throw new Fail(401, oauthError("invalid_client", "client_id and client_secret are required"));
        String user, scope, refresh;
        if (grant.equals("authorization_code")) {
            Map<String, Object> c = oauthCodes.remove(str(r.f("code")));
            if (c == null || !client.equals(c.get("client"))) throw new Fail(400, oauthError("invalid_grant", "Malformed auth code."));
            if (!str(r.f("redirect_uri")).equals(c.get("redirect"))) throw new Fail(400, oauthError("redirect_uri_mismatch", "Bad Request"));
            user = (String) c.get("user");
            scope = (String) c.get("scope");
            refresh = "1//" + randomId(32);
            oauthTokens.put(refresh, m("kind", "refresh", "user", user, "client", client, "scope", scope));
        } else if (grant.equals("refresh_token")) {
            refresh = str(r.f("refresh_token"));
            Map<String, Object> t = oauthTokens.get(refresh);
            if (t == null || !"refresh".equals(t.get("kind")) || !client.equals(t.get("client")))
                throw new Fail(400, oauthError("invalid_grant", "Token has been expired or revoked."));
            user = (String) t.get("user");
            scope = (String) t.get("scope");
        } else {
            throw new Fail(400, oauthError("unsupported_grant_type", "Invalid grant_type: " + grant));
        }
        String access = "ya29." + randomId(40);
        oauthTokens.put(access, m("kind", "access", "user", user, "client", client, "refresh", refresh,
                "expires", System.currentTimeMillis() + 3600_000L));
        Map<String, Object> out = m("access_token", access, "expires_in", 3599, "token_type", "Bearer", "scope", scope);
        if (grant.equals("authorization_code")) out.put("refresh_token", refresh);
        json(r.ex, 200, out);
    }

    static void oauthRevoke(Req r) throws IOException {
        r.need("GET", "POST");
        String token = r.q("token") != null ? r.q("token") : str(r.f("token"));
        Map<String, Object> t = oauthTokens.remove(token);
        if (t == null) throw new Fail(400, oauthError("invalid_token", "Token expired or revoked"));
        // Revoking an access token leaves its refresh token valid here, whereas Google revokes the
        // matching refresh token as well.
        if ("refresh".equals(t.get("kind"))) oauthTokens.values().removeIf(x -> token.equals(x.get("refresh")));
        json(r.ex, 200, m());
    }

    // ---------------------------------------------------------------- Facebook login dialog and Graph API

    static Map<String, Object> graphError(int code, String type, String message) {
        return m("error", m("message", message, "type", type, "code", code));
    }

    /** The login dialog: signs in the hinted user (the first by default) and redirects with a user token. */
    static void fbAuthorize(Req r) throws IOException {
        r.need("GET");
        String redirect = str(r.q("redirect_uri"));
        if (blank(r.q("client_id")) || redirect.isBlank())
            throw new Fail(400, graphError(191, "OAuthException", "client_id and redirect_uri are required"));
        // No login or approval page is shown; the hinted user, or the first one, is signed in at
        // once, unlike Facebook's dialog.
        String email = blank(r.q("login_hint")) ? FACEBOOK_USERS.get(0).email() : r.q("login_hint");
        FacebookUser u = FACEBOOK_USERS.stream().filter(x -> x.email().equalsIgnoreCase(email)).findFirst()
                .orElseThrow(() -> new Fail(400, graphError(190, "OAuthException", "Unknown user")));
        String token = "EAA" + randomId(32);
        fbTokens.put(token, m("user", u.email(), "scope", Arrays.asList(str(r.q("scope")).split(","))));
        r.ex.getResponseHeaders().set("Location", redirect + "#access_token=" + enc(token) + "&user_id=" + u.userId());
        send(r.ex, 302, "text/plain", new byte[0]);
    }

    /** me (the user, or the page of a page token), me/accounts (a user's pages with their tokens), {page}/videos. */
    static void graph(Req r, String path) throws IOException {
        String token = r.q("access_token") != null ? r.q("access_token") : str(r.f("access_token"));
        Map<String, Object> t = fbTokens.get(token);
        if (t == null) throw new Fail(400, graphError(190, "OAuthException", "Invalid OAuth access token."));
        FacebookUser u = FACEBOOK_USERS.stream().filter(x -> x.email().equals(t.get("user"))).findFirst().orElseThrow();
        String page = (String) t.get("page");
        String[] p = path.split("/");
        if (p.length == 1 && p[0].equals("me")) {
            r.need("GET");
            String name = page == null ? u.name()
                    : u.pages().stream().filter(x -> x[0].equals(page)).findFirst().orElseThrow()[1];
            json(r.ex, 200, m("id", page == null ? u.userId() : page, "name", name));
        } else if (p.length == 2 && p[0].equals("me") && p[1].equals("accounts") && page == null) {
            r.need("GET");
            List<String> scope = (List<String>) t.get("scope");
            if (!scope.contains("manage_pages") && !scope.contains("pages_show_list"))
                throw new Fail(403, graphError(200, "OAuthException", "(#200) Requires pages_show_list permission to manage the object"));
            List<Object> data = new ArrayList<>();
            for (String[] pg : u.pages()) {
                String pageToken = "EAAP" + randomId(32);
                fbTokens.put(pageToken, m("user", u.email(), "page", pg[0]));
                data.add(m("id", pg[0], "name", pg[1], "category", "Real Estate", "access_token", pageToken));
            }
            json(r.ex, 200, m("data", data));
        } else if (p.length == 2 && p[1].equals("videos") && page != null && (p[0].equals("me") || p[0].equals(page))) {
            r.need("POST");
            Part source = r.file("source");
            if (source == null || source.data().length == 0)
                throw new Fail(400, graphError(100, "OAuthException", "(#100) A video file (source) is required"));
            String id = String.valueOf(4000000 + fbVideos.size() + 1);
            Path file = data.resolve("facebook").resolve(id + ".mp4");
            Files.createDirectories(file.getParent());
            Files.write(file, source.data());
            files.put("fb:" + id, new Stored(file, "video/mp4"));
            fbVideos.put(id, m("id", id, "page", page, "title", str(r.f("title")), "description", str(r.f("description")),
                    "bytes", source.data().length));
            json(r.ex, 200, m("id", id));
        } else {
            throw new Fail(400, graphError(100, "GraphMethodException", "Unsupported request: " + r.method + " " + path));
        }
    }

    // ---------------------------------------------------------------- files and state

    static void debugState(Req r) throws IOException {
        r.need("GET");
        json(r.ex, 200, m("emails", emails, "texts", texts, "devices", devices, "promoVideos", promo,
                "videoJobs", videoJobs, "gcsObjects", gcsObjects, "youtubeVideos", ytVideos,
                "facebookVideos", fbVideos));
    }

    static String store(String dir, Part p) throws IOException {
        String id = randomId(16);
        String name = p.filename() == null || p.filename().isBlank() ? "file" : p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        Path f = data.resolve(dir).resolve(id).resolve(name);
        Files.createDirectories(f.getParent());
        Files.write(f, p.data());
        String type = p.type() == null || p.type().startsWith("multipart/") || p.type().equals("application/octet-stream") || p.type().contains("*")
                ? typeOf(name) : p.type();
        files.put(id, new Stored(f, type));
        return id;
    }

    static String fileUrl(Req r, String id) { return r.base() + "/files/" + id + "/" + enc(files.get(id).path().getFileName().toString()); }

    static final Map<String, String> TYPES = Map.of("jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
            "mp4", "video/mp4", "m4a", "audio/mp4", "mp3", "audio/mpeg", "pdf", "application/pdf", "txt", "text/plain");

    static String typeOf(String name) {
        return TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT), "application/octet-stream");
    }

    /** Serves a stored file, honouring a single "Range: bytes=a-b" request. */
    static void serveStored(Req r, String id) throws IOException {
        r.need("GET", "HEAD");
        Stored s = files.get(id);
        if (s == null || !Files.exists(s.path())) throw new Fail(404, m("message", "No such file"));
        long len = Files.size(s.path()), a = 0, b = len - 1;
        int code = 200;
        Matcher rg = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(str(r.header("Range")));
        if (rg.matches() && !(rg.group(1).isEmpty() && rg.group(2).isEmpty())) {
            if (rg.group(1).isEmpty()) a = Math.max(0, len - Long.parseLong(rg.group(2)));
            else { a = Long.parseLong(rg.group(1)); if (!rg.group(2).isEmpty()) b = Math.min(b, Long.parseLong(rg.group(2))); }
            if (a >= len || a > b) {
                r.ex.getResponseHeaders().set("Content-Range", "bytes */" + len);
                send(r.ex, 416, "text/plain", new byte[0]);
                return;
            }
            code = 206;
            r.ex.getResponseHeaders().set("Content-Range", "bytes " + a + "-" + b + "/" + len);
        }
        r.ex.getResponseHeaders().set("Content-Type", s.type());
        r.ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long n = len == 0 ? 0 : b - a + 1;
        if (r.method.equals("HEAD")) r.ex.getResponseHeaders().set("Content-Length", String.valueOf(n));
        r.ex.sendResponseHeaders(code, r.method.equals("HEAD") || n == 0 ? -1 : n);
        if (r.method.equals("HEAD") || n == 0) return;
        try (RandomAccessFile f = new RandomAccessFile(s.path().toFile(), "r"); OutputStream out = r.ex.getResponseBody()) {
            f.seek(a);
            byte[] buf = new byte[65536];
            for (int k; n > 0 && (k = f.read(buf, 0, (int) Math.min(buf.length, n))) > 0; n -= k) out.write(buf, 0, k);
        }
    }

    // ---------------------------------------------------------------- tokens

    static String issueJwt(Account a) {
        long now = Instant.now().getEpochSecond();
        String h = b64(toJson(m("alg", "HS256", "typ", "JWT")).getBytes(StandardCharsets.UTF_8));
        String p = b64(toJson(m("iss", "backend-server", "sub", a.email(), "iat", now, "exp", now + 86400)).getBytes(StandardCharsets.UTF_8));
        return h + "." + p + "." + b64(hmac(h + "." + p));
    }

    /** The account a token was issued to (the trial account for --app-token), or null when the token is missing, forged or expired. */
    static Account jwtAccount(String jwt) {
        if (jwt == null) return null;
        if (appToken != null && appToken.equals(jwt.trim())) return byLogin("trial@example.com");
        String[] s = jwt.trim().split("\\.");
        if (s.length != 3) return null;
        try {
            if (!MessageDigest.isEqual(hmac(s[0] + "." + s[1]), Base64.getUrlDecoder().decode(s[2]))) return null;
            Map<String, Object> p = (Map<String, Object>) parseJson(new String(Base64.getUrlDecoder().decode(s[1]), StandardCharsets.UTF_8));
            if (num(p.get("exp"), 0) < Instant.now().getEpochSecond()) return null;
            return byLogin(str(p.get("sub")));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static byte[] hmac(String s) {
        try { Mac mac = Mac.getInstance("HmacSHA256"); mac.init(new SecretKeySpec(JWT_SECRET, "HmacSHA256")); return mac.doFinal(s.getBytes(StandardCharsets.UTF_8)); }
        catch (GeneralSecurityException e) { throw new IllegalStateException(e); }
    }

    static String b64(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    static String randomId(int n) { byte[] b = new byte[n]; RND.nextBytes(b); return b64(b).replace("-", "x").replace("_", "y").substring(0, n); }

    static Account byLogin(String login) {
        for (Account a : ACCOUNTS) if (a.email().equalsIgnoreCase(str(login).trim())) return a;
        return null;
    }

    // ---------------------------------------------------------------- small helpers

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> o = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static String str(Object o) { return o == null ? "" : o instanceof Double d && d == Math.rint(d) ? String.valueOf(d.longValue()) : o.toString(); }
    static boolean blank(String s) { return s == null || s.isBlank(); }
    static String norm(String s) { return s.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", " ").trim(); }
    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20"); }
    static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    static String lastSegment(String s) { String t = str(s); return t.substring(t.lastIndexOf('/') + 1); }

    static long num(Object o, long dflt) {
        if (o instanceof Number n) return n.longValue();
        try { return o == null || o.toString().isBlank() ? dflt : (long) Double.parseDouble(o.toString().trim()); }
        catch (NumberFormatException e) { return dflt; }
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    static void json(HttpExchange ex, int code, Object o) throws IOException {
        send(ex, code, "application/json; charset=utf-8", toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    static void decodeForm(String s, Map<String, String> single, Map<String, List<String>> multi) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
            if (single != null) single.merge(k, v, (x, y) -> x + "," + y); // repeated (YouTube part=a&part=b) -> "a,b"
            if (multi != null) multi.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static void parseMultipart(byte[] body, String boundary, Map<String, List<String>> form, Map<String, Part> parts) {
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, Arrays.copyOfRange(delim, 2, delim.length), 0);
        while (pos >= 0) {
            int start = pos + delim.length - 2;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int hdrEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hdrEnd < 0) break;
            int next = indexOf(body, delim, hdrEnd + 4);
            if (next < 0) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, hdrEnd + 4, next);
            String name = headerParam(headers, "name"), filename = headerParam(headers, "filename");
            Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
            if (name != null) {
                if (filename != null) parts.put(name, new Part(filename, ct.find() ? ct.group(1).trim() : null, content));
                else form.computeIfAbsent(name, x -> new ArrayList<>()).add(new String(content, StandardCharsets.UTF_8));
            }
            pos = next + 2;
        }
    }

    static String headerParam(String headers, String key) {
        Matcher mt = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return mt.find() ? mt.group(1).replace("%22", "\"").replace("%0A", "\n").replace("%0D", "\r") : null;
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON

    static String toJson(Object o) { StringBuilder b = new StringBuilder(); toJson(o, b); return b.toString(); }

    static void toJson(Object o, StringBuilder b) {
        if (o == null || o instanceof Boolean) b.append(o);
        else if (o instanceof Double || o instanceof Float) {
            double d = ((Number) o).doubleValue();
            b.append(d == Math.rint(d) && Math.abs(d) < 1e15 ? String.valueOf((long) d) : String.valueOf(d));
        } else if (o instanceof Number) b.append(o);
        else if (o instanceof Map<?, ?> mp) {
            StringJoiner j = new StringJoiner(",", "{", "}");
            for (Map.Entry<?, ?> e : new ArrayList<>(mp.entrySet())) j.add(toJson(String.valueOf(e.getKey())) + ":" + toJson(e.getValue()));
            b.append(j);
        } else if (o instanceof Collection<?> c) {
            StringJoiner j = new StringJoiner(",", "[", "]");
            for (Object x : new ArrayList<>(c)) j.add(toJson(x));
            b.append(j);
        } else if (o instanceof Path p) toJson(p.getFileName().toString(), b);
        else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }

    /** A small JSON reader: objects become LinkedHashMaps, arrays ArrayLists, integers Longs, other numbers Doubles. */
    static Object parseJson(String s) {
        JsonReader r = new JsonReader(s);
        Object v = r.value();
        r.ws();
        if (r.i != s.length()) throw new IllegalArgumentException("trailing data at " + r.i);
        return v;
    }

    static final class JsonReader {
        final String s; int i;
        JsonReader(String s) { this.s = s; }
        void ws() { while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++; }
        boolean eat(char c) { ws(); if (i < s.length() && s.charAt(i) == c) { i++; return true; } return false; }
        void expect(char c) { if (!eat(c)) throw new IllegalArgumentException("expected " + c + " at " + i); }

        Object value() {
            ws();
            if (eat('{')) {
                Map<String, Object> mp = new LinkedHashMap<>();
                if (eat('}')) return mp;
                do { ws(); String k = (String) value(); expect(':'); mp.put(k, value()); } while (eat(','));
                expect('}');
                return mp;
            }
            if (eat('[')) {
                List<Object> l = new ArrayList<>();
                if (eat(']')) return l;
                do l.add(value()); while (eat(','));
                expect(']');
                return l;
            }
            if (eat('"')) {
                StringBuilder b = new StringBuilder();
                for (char c; (c = s.charAt(i++)) != '"'; ) {
                    if (c != '\\') { b.append(c); continue; }
                    char e = s.charAt(i++);
                    if (e == 'u') { b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                    else b.append(switch (e) { case 'n' -> '\n'; case 't' -> '\t'; case 'r' -> '\r'; case 'b' -> '\b'; case 'f' -> '\f'; default -> e; });
                }
                return b.toString();
            }
            for (String lit : new String[]{"true", "false", "null"})
                if (s.startsWith(lit, i)) { i += lit.length(); return lit.equals("null") ? null : Boolean.valueOf(lit); }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String t = s.substring(st, i);
            if (t.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
            return t.matches("-?\\d{1,18}") ? (Object) Long.parseLong(t) : (Object) Double.parseDouble(t);
        }
    }
}
