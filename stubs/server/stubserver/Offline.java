/*
 * Part of the stand-in for the app's servers (see StubServer): offline map regions (catalog on
 * the API, region files) and offline place directories (catalog and gzip files on
 * https://catalog-host.example). Map files and directory files can only come from a test, which
 * stores them with the methods below; catalog entries are derived from what is stored (size,
 * SHA-256, download URL). Downloads honour `Range: bytes=N-`; a test can cut the next directory
 * download short (cutNextDirectoryDownload) and read the Range headers the app sent.
 */
package stubserver;

import org.json.JSONArray;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Offline {
    static final String API = "http://203.0.113.10:8000";
    static final String CATALOG_HOST = "https://catalog-host.example";

    /** One offline map region of the catalog. */
    public static final class Region {
        public final String id;
        public final String name;
        public final String version;
        public final String fileName;
        public final double minLat, minLon, maxLat, maxLon;

        Region(String id, String name, String version, String fileName, double minLat, double minLon, double maxLat, double maxLon) {
            this.id = id;
            this.name = name;
            this.version = version;
            this.fileName = fileName;
            this.minLat = minLat;
            this.minLon = minLon;
            this.maxLat = maxLat;
            this.maxLon = maxLon;
        }
    }

    /** One place directory: its catalog fields and its gzip file. */
    public static final class Directory {
        public final String id;
        public final String title;
        public final String group;
        public final byte[] data;

        Directory(String id, String title, String group, byte[] data) {
            this.id = id;
            this.title = title;
            this.group = group;
            this.data = data;
        }
    }

    public final Map<String, Region> regions = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    public final Map<String, byte[]> mapFiles = new java.util.concurrent.ConcurrentHashMap<>();
    public final Map<String, Directory> directories = java.util.Collections.synchronizedMap(new LinkedHashMap<>());
    /** The Range header of each directory file request, oldest first ("" when the app sent none). */
    public final java.util.List<String> directoryRanges = java.util.Collections.synchronizedList(new java.util.ArrayList<>());
    private final Map<String, Integer> directoryCuts = new java.util.concurrent.ConcurrentHashMap<>();

    Offline(StubServer s) {
    }

    /** Adds (or replaces) a region of the map catalog; its file is stored with putMapFile. */
    public Offline putMapRegion(String id, String name, String version, String fileName, double minLat, double minLon, double maxLat, double maxLon) {
        regions.put(id, new Region(id, name, version, fileName, minLat, minLon, maxLat, maxLon));
        return this;
    }

    /** Stores a region's map file (served at /offline-maps/files/{fileName}). */
    public Offline putMapFile(String fileName, byte[] data) {
        mapFiles.put(fileName, data.clone());
        return this;
    }

    /** Publishes a place directory (gzip JSON) in the catalog, with its size and SHA-256. */
    public Offline putDirectory(String id, String title, String group, byte[] gzipJson) {
        directories.put(id, new Directory(id, title, group, gzipJson.clone()));
        return this;
    }

    /** The next download of this directory breaks off after the given number of bytes (a cut connection). */
    public Offline cutNextDirectoryDownload(String id, int bytes) {
        directoryCuts.put(id, bytes);
        return this;
    }

    static String sha256(byte[] data) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    void register(StubServer srv) {
        srv.route("GET", "/offline-maps/catalog", r -> {
            JSONArray out = new JSONArray();
            synchronized (regions) {
                for (Region g : regions.values()) {
                    byte[] file = mapFiles.get(g.fileName);
                    out.put(new JSONObject().put("id", g.id).put("name", g.name).put("version", g.version).put("file_name", g.fileName)
                            .put("size_bytes", file == null ? 0 : file.length)
                            .put("min_lat", g.minLat).put("min_lon", g.minLon).put("max_lat", g.maxLat).put("max_lon", g.maxLon)
                            .put("download_url", API + "/offline-maps/files/" + java.net.URLEncoder.encode(g.fileName, "UTF-8"))
                            .put("available", file != null));
                }
            }
            return Http.ok(new JSONObject().put("regions", out));
        });
        srv.route("GET", "/offline-maps/files/([^/]+)", r -> {
            byte[] file = mapFiles.get(r.params.get(0));
            return file == null ? Http.error(404, "map file not found") : Http.file(r, file, "application/octet-stream");
        });
        srv.route("GET", "/api/offline_place_directories/catalog", r -> {
            JSONArray out = new JSONArray();
            synchronized (directories) {
                for (Directory d : directories.values()) {
                    out.put(new JSONObject().put("id", d.id).put("title", d.title).put("group", d.group)
                            .put("size_bytes", d.data.length).put("sha256", sha256(d.data))
                            .put("url", CATALOG_HOST + "/api/offline_place_directories/files/" + d.id + ".json.gz"));
                }
            }
            // Nothing published yet: the app says "catalog not published yet (HTTP 404)".
            if (out.length() == 0) return Http.error(404, "catalog not published");
            return Http.ok(new JSONObject().put("directories", out));
        });
        srv.route("GET", "/api/offline_place_directories/files/([^/]+)\\.json\\.gz", r -> {
            Directory d = directories.get(r.params.get(0));
            if (d == null) return Http.error(404, "directory not found");
            String range = r.header("Range");
            directoryRanges.add(range == null ? "" : range);
            Integer cut = directoryCuts.remove(d.id);
            return Http.file(r, cut == null ? d.data : java.util.Arrays.copyOf(d.data, cut), "application/gzip");
        });
    }
}
