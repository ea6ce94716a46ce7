// ContentServer: a stand-in for the app's content server, the one the remote config names as
// SERVERWEB_URL and utilvs/ApiVsInterface calls (BhojpuriData/..., AdsData/...). It also serves the
// remote config itself (GET /remote-config) and the media its data names (/media/<name>).
// JDK 17 only. Run:  java stubs/server/contentserver/ContentServer.java [port]   (127.0.0.1, default 8765)
// In-process (tests): ContentServer s = ContentServer.start(0); s.url(); ... s.stop();
// Data: plain file data.txt beside this one (system property contentserver.data overrides the path).
// Every answer is computed from that data and the request; counters change in memory only.

package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ContentServer {
    static final int PAGE = 10;
    static final List<String> COUNTERS = List.of("view", "like", "share", "wshare", "download");

    static final class Video {
        int id; String title, cat, thumb, file; List<String> tags; int[] count = new int[5];
    }

    private final Map<String, String> config = new LinkedHashMap<>();
    private final List<String[]> categories = new ArrayList<>(), tags = new ArrayList<>(),
            filters = new ArrayList<>(), promoTypes = new ArrayList<>(), promos = new ArrayList<>();
    private final List<Video> videos = new ArrayList<>();
    private final Set<String> media = new HashSet<>();
    private final Map<String, byte[]> mediaBytes = new ConcurrentHashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    /** Starts on 127.0.0.1:port (0 = any free port) with the data file, and returns at once. */
    public static ContentServer start(int port) throws IOException {
        ContentServer s = new ContentServer();
        s.load(dataFile());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "contentserver"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws Exception {
        ContentServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("content server stand-in on " + s.url() + " (remote config: " + s.url() + "remote-config, KEY " + s.config.get("KEY") + ")");
        Thread.currentThread().join();
    }

    public int port() { return http.getAddress().getPort(); }
    /** The base address with a trailing slash, as Retrofit needs: http://127.0.0.1:PORT/ */
    public String url() { return "http://127.0.0.1:" + port() + "/"; }
    public void stop() { http.stop(0); pool.shutdownNow(); }
    public String key() { return config.get("KEY"); }
    public synchronized void setAppVersion(String v) { config.put("APP_VERSION", v); }
    public synchronized void setAppUpdate(String v) { config.put("APP_UPDATE", v); }
    /** Current value of a counter (view, like, share, wshare, download) of a video; -1 if unknown. */
    public synchronized int counter(int videoId, String name) {
        Video v = video(String.valueOf(videoId));
        return v == null ? -1 : v.count[COUNTERS.indexOf(counterName(name))];
    }

    // ---- data ----

    static Path dataFile() {
        String p = System.getProperty("contentserver.data");
        if (p != null) return Path.of(p);
        Path d = Path.of("stubs/server/contentserver/data.txt");
        return Files.exists(d) ? d : Path.of("data.txt");
    }

    void load(Path file) throws IOException {
        config.put("APP_UPDATE", "no");
        config.put("APP_VERSION", "1.0");
        for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "config" -> config.put(f[1], f[2]);
                case "category" -> { categories.add(f); media.add(f[3]); }
                case "tag" -> { tags.add(f); media.add(f[3]); }
                case "filter" -> filters.add(f);
                case "promotype" -> promoTypes.add(f);
                case "promo" -> { promos.add(f); media.addAll(List.of(f[8], f[9], f[10])); }
                case "video" -> {
                    Video v = new Video();
                    v.id = Integer.parseInt(f[1]); v.title = f[2]; v.cat = f[3];
                    v.tags = List.of(f[4].trim().split("\\s+"));
                    for (int i = 0; i < 5; i++) v.count[i] = Integer.parseInt(f[5 + i]);
                    v.thumb = f[10]; v.file = f[11];
                    media.add(v.thumb); media.add(v.file);
                    videos.add(v);
                }
                default -> throw new IOException("unknown record in " + file + ": " + line);
            }
        }
        config.put("APP_VERSION", System.getProperty("contentserver.appVersion", config.get("APP_VERSION")));
        config.put("APP_UPDATE", System.getProperty("contentserver.appUpdate", config.get("APP_UPDATE")));
    }

    // ---- HTTP ----

    void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/media/")) { media(ex, path.substring(7)); return; }
            Map<String, String> form = form(ex);
            String body;
            synchronized (this) {
                body = path.equals("/remote-config") ? remoteConfig() : api(path, form);
            }
            if (body == null) send(ex, 404, "application/json", json(fail("unknown path " + path)).getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json", json(fail("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = ex.getRequestMethod().equals("HEAD");
        ex.sendResponseHeaders(status, head ? -1 : body.length == 0 ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }

    /** Form fields from the x-www-form-urlencoded body, and from the query string. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> m = new HashMap<>();
        String q = ex.getRequestURI().getRawQuery();
        String b = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String s : ((q == null ? "" : q) + "&" + b).split("&")) {
            if (s.isEmpty()) continue;
            int i = s.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? s : s.substring(0, i), StandardCharsets.UTF_8);
            m.put(k, i < 0 ? "" : URLDecoder.decode(s.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    String remoteConfig() {
        return json(map("APP_UPDATE", config.get("APP_UPDATE"), "KEY", config.get("KEY"),
                "SERVERWEB_URL", url(), "APP_VERSION", config.get("APP_VERSION")));
    }

    static final Set<String> PATHS = Set.of("/BhojpuriData/getCategories", "/BhojpuriData/getHomeTags",
            "/BhojpuriData/getTags", "/BhojpuriData/getRelatedTags", "/BhojpuriData/getHomeFilter",
            "/BhojpuriData/getTrending", "/BhojpuriData/getVideos", "/BhojpuriData/videoAction",
            "/AdsData/Adtype", "/AdsData/getAds");

    /** The JSON answer of an API path, or null when the path is unknown. */
    String api(String path, Map<String, String> f) {
        if (!PATHS.contains(path)) return null;
        if (!Objects.equals(config.get("KEY"), f.get("key"))) return json(fail("invalid key"));
        Object r = switch (path) {
            case "/BhojpuriData/getCategories" -> ok("categoryData", categories.stream().map(this::categoryJson).toList());
            case "/BhojpuriData/getTags" -> ok("tagData", tagList(t -> true));
            case "/BhojpuriData/getHomeTags" -> ok("tagData", tagList(t -> t[4].equals("y")));
            case "/BhojpuriData/getTrending" -> ok("tagData", tagList(t -> t[5].equals("y")));
            case "/BhojpuriData/getRelatedTags" -> {
                Video v = video(f.get("wpPostId"));
                yield v == null ? fail("no video " + f.get("wpPostId")) : ok("tagData", tagList(t -> v.tags.contains(t[1])));
            }
            case "/BhojpuriData/getHomeFilter" -> ok("filterData", filters.stream().map(x -> map("filter_name", x[1])).toList());
            case "/BhojpuriData/getVideos" -> videos(f);
            case "/BhojpuriData/videoAction" -> videoAction(f);
            case "/AdsData/Adtype" -> {
                List<Object> l = promoTypes.stream().sorted(Comparator.comparingInt(t -> Integer.parseInt(t[3])))
                        .map(t -> (Object) map("TypeID", t[1], "TypeName", t[2], "TypeOrder", t[3])).toList();
                yield map("success", 1, "count", l.size(), "adstypedata", l);
            }
            default -> ads(f); // /AdsData/getAds
        };
        return json(r);
    }

    Object videos(Map<String, String> f) {
        String type = f.getOrDefault("type", "");
        int page = num(f.get("page"), 0);
        List<Video> l;
        Optional<String[]> filter = filters.stream().filter(x -> x[1].equalsIgnoreCase(type)).findFirst();
        if (filter.isPresent()) {
            String by = filter.get()[2];
            int i = COUNTERS.indexOf(by);
            l = new ArrayList<>(videos);
            l.sort(Comparator.comparingInt((Video v) -> i < 0 ? v.id : v.count[i]).reversed().thenComparingInt(v -> v.id));
        } else {
            Predicate<Video> p;
            switch (type.toUpperCase(Locale.ROOT)) {
                case "ALL" -> p = v -> true;
                case "CAT" -> p = v -> v.cat.equals(f.get("catid"));
                case "TAG" -> p = v -> v.tags.contains(f.get("tagid"));
                case "SEARCH" -> {
                    String s = f.getOrDefault("searchText", "").trim().toLowerCase(Locale.ROOT);
                    p = v -> v.title.toLowerCase(Locale.ROOT).contains(s) || tagNames(v).toLowerCase(Locale.ROOT).contains(s);
                }
                case "RELATED" -> {
                    Video w = video(f.get("wpPostId"));
                    if (w == null) return fail("no video " + f.get("wpPostId"));
                    p = v -> v.cat.equals(w.cat) || v.tags.stream().anyMatch(w.tags::contains);
                }
                default -> { return fail("unknown type " + type); }
            }
            l = videos.stream().filter(p).toList();
        }
        int from = page * PAGE;
        if (page < 0 || from >= l.size()) return fail("no videos on page " + page);
        return ok("thumbData", l.subList(from, Math.min(l.size(), from + PAGE)).stream().map(this::videoJson).toList());
    }

    Object videoAction(Map<String, String> f) {
        Video v = video(f.get("VideoID"));
        if (v == null) return fail("no video " + f.get("VideoID"));
        int i = COUNTERS.indexOf(counterName(f.getOrDefault("Type", "")));
        if (i < 0) return fail("unknown Type " + f.get("Type"));
        String action = f.getOrDefault("action", "plus");
        if (action.equalsIgnoreCase("plus")) v.count[i]++;
        else if (action.equalsIgnoreCase("minus")) v.count[i] = Math.max(0, v.count[i] - 1);
        else return fail("unknown action " + action);
        return ok("thumbData", List.of(videoJson(v)));
    }

    /** "VideoView"/"View" -> view, "WVideoShare"/"WShare" -> wshare, "VideoDownload" -> download ... */
    static String counterName(String type) { return type.toLowerCase(Locale.ROOT).replace("video", ""); }

    Object ads(Map<String, String> f) {
        int limit = num(f.get("limit"), Integer.MAX_VALUE);
        List<Object> l = promos.stream().filter(p -> p[2].equals(f.get("adType"))).limit(Math.max(0, limit))
                .map(p -> (Object) map("ID", p[1], "AdTypeID", p[2], "AdTitle", p[3], "AdDesc", p[4], "AdStar", p[5],
                        "AdDownload", p[6], "AdLink", p[7], "AdIcon", mediaUrl(p[8]), "AdBanner", mediaUrl(p[9]),
                        "AdBigBanner", mediaUrl(p[10]), "AdOrder", p[1], "AdClick", "0", "Enable", "1",
                        "ViewFlag", "1", "IconType", "0", "Background", 0, "RIcon", 0)).toList();
        return l.isEmpty() ? fail("no promos of type " + f.get("adType")) : map("success", 1, "count", l.size(), "adsdata", l);
    }

    Video video(String id) {
        return videos.stream().filter(v -> String.valueOf(v.id).equals(id)).findFirst().orElse(null);
    }

    List<Object> tagList(Predicate<String[]> p) {
        return tags.stream().filter(p).map(t -> (Object) map("wp_tag_Id", Integer.parseInt(t[1]), "tag_name", t[2],
                "IconPath", mediaUrl(t[3]), "TagCounter", videos.stream().filter(v -> v.tags.contains(t[1])).count(),
                "DateTime", t[6])).toList();
    }

    Object categoryJson(String[] c) {
        return map("wp_cat_Id", Integer.parseInt(c[1]), "name", c[2], "IconPath", mediaUrl(c[3]),
                "CategoryCounter", videos.stream().filter(v -> v.cat.equals(c[1])).count(), "DateTime", c[4]);
    }

    String tagNames(Video v) {
        return tags.stream().filter(t -> v.tags.contains(t[1])).map(t -> t[2]).collect(Collectors.joining(", "));
    }

    Object videoJson(Video v) {
        return map("wp_post_Id", v.id, "video_title", v.title, "cat_Id", v.cat, "language_Id", v.tags.get(0),
                "artist_id", "0", "videotag", tagNames(v), "video_image_path", mediaUrl(v.thumb),
                "video_path", mediaUrl(v.file), "video_view", v.count[0], "video_like", v.count[1],
                "videoshare", v.count[2], "wvideoshare", v.count[3], "video_download", v.count[4]);
    }

    String mediaUrl(String name) { return url() + "media/" + name; }

    static int num(String s, int dflt) {
        try { return s == null || s.isBlank() ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    static Map<String, Object> ok(String key, Object list) { return map("success", 1, key, list); }
    static Map<String, Object> fail(String message) { return map("success", 0, "message", message); }

    // ---- media: PNGs of one colour per name, and "video" files of deterministic bytes ----

    void media(HttpExchange ex, String name) throws IOException {
        if (!media.contains(name)) { send(ex, 404, "text/plain", ("no media " + name).getBytes(StandardCharsets.UTF_8)); return; }
        boolean png = name.endsWith(".png");
        byte[] b = mediaBytes.computeIfAbsent(name, n -> png ? png(n) : clip(n));
        send(ex, 200, png ? "image/png" : "video/mp4", b);
    }

    static byte[] png(String name) {
        int w = 160, h = 90, rgb = (name.hashCode() * 0x9E3779B1 & 0xbfbfbf) | 0x303030;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + 3 * w];
            for (int x = 0; x < w; x++) { row[1 + 3 * x] = (byte) (rgb >> 16); row[2 + 3 * x] = (byte) (rgb >> 8); row[3 + 3 * x] = (byte) rgb; }
            for (int y = 0; y < h; y++) z.write(row);
        } catch (IOException e) { throw new RuntimeException(e); }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32(); crc.update(t); crc.update(data);
        out.writeBytes(be(data.length)); out.writeBytes(t); out.writeBytes(data); out.writeBytes(be((int) crc.getValue()));
    }

    static byte[] be(int i) { return new byte[]{(byte) (i >> 24), (byte) (i >> 16), (byte) (i >> 8), (byte) i}; }

    /** 8 KiB: an MP4 "ftyp" box, then a "free" box of bytes seeded by the name (not playable). */
    static byte[] clip(String name) {
        byte[] b = new byte[8192];
        byte[] head = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '2'};
        System.arraycopy(head, 0, b, 0, 24);
        System.arraycopy(be(b.length - 24), 0, b, 24, 4);
        System.arraycopy("free".getBytes(StandardCharsets.US_ASCII), 0, b, 28, 4);
        long seed = name.hashCode();
        for (int i = 32; i < b.length; i++) { seed = seed * 6364136223846793005L + 1442695040888963407L; b[i] = (byte) (seed >>> 56); }
        return b;
    }

    // ---- JSON, by hand ----

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        if (o instanceof Map<?, ?> m) return m.entrySet().stream().map(e -> json(e.getKey()) + ":" + json(e.getValue())).collect(Collectors.joining(",", "{", "}"));
        if (o instanceof Collection<?> c) return c.stream().map(ContentServer::json).collect(Collectors.joining(",", "[", "]"));
        StringBuilder sb = new StringBuilder("\"");
        for (char ch : o.toString().toCharArray()) {
            switch (ch) {
                case '"' -> sb.append("\\\"");
                case '\\' -> sb.append("\\\\");
                case '\n' -> sb.append("\\n");
                case '\r' -> sb.append("\\r");
                case '\t' -> sb.append("\\t");
                default -> sb.append(ch < 0x20 ? String.format("\\u%04x", (int) ch) : String.valueOf(ch));
            }
        }
        return sb.append('"').toString();
    }
}
