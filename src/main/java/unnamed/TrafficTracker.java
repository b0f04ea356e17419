/*
 * Keeps two SharedPreferences stores: traffic counters per category and per route, and a JSON
 * error journal. recordTraffic classifies each request through categorize and normalizeRoute, then
 * increments counters whose keys carry string hash codes. totalTrafficBytes, routeBreakdown and
 * routesByCategory read those keys back. logError prepends entries to a capped JSON array that
 * readErrorJournal parses, and reportCrash and logHttpError turn a throwable or an HTTP status
 * into a code before passing it to logError. The writers are synchronized instance methods, so
 * concurrent updates are serialized only when they go through the same instance, such as KIND_2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.util.Log;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ru.welbevio.app.AppErrorEntry;

public final class TrafficTracker
{
    /**
     * Shared instance; calls made through it lock on this one object.
     */
    public static final TrafficTracker KIND_2 = new TrafficTracker(2);
    public final int kind;

    // Maps a request route or a diagnostic pseudo-route to the traffic category shown to the user.
    public static String categorize(String route) {
        // Lowercasing with Locale.ROOT makes every test below case-insensitive and independent of
        // the device locale.
        String routeLower = route.toLowerCase(Locale.ROOT);
        return StringsKt.startsWith(routeLower, "diag://map-main", false) ? "Карта — главная" : StringsKt.startsWith(routeLower, "diag://map-history", false) ? "Карта — история" : StringsKt.startsWith(routeLower, "diag://map-mini", false) ? "Карта — карточка участника" : StringsKt.startsWith(routeLower, "diag://unclassified-background", false) ? "Фоновая работа" : StringsKt.startsWith(routeLower, "diag://unclassified-map", false) ? "Экран Карта" : StringsKt.startsWith(routeLower, "diag://unclassified-people", false) ? "Экран Люди" : StringsKt.startsWith(routeLower, "diag://unclassified-notifications", false) ? "Экран Уведомления" : StringsKt.startsWith(routeLower, "diag://unclassified-settings", false) ? "Экран Настройки" : StringsKt.startsWith(routeLower, "diag://unclassified-chat", false) ? "Экран Чат" : StringsKt.startsWith(routeLower, "diag://unclassified-audio", false) ? "Аудиозвонок — прочее" : StringsKt.startsWith(routeLower, "diag://unclassified-video", false) ? "Видеозвонок — прочее" : StringsKt.startsWith(routeLower, "diag://unclassified-foreground-other", false) ? "Прочие экраны" : StringsKt.contains(routeLower, "/offline-maps/", false) ? "Офлайн-карты" : StringsKt.contains(routeLower, "/audio-call/", false) ? "Аудиозвонки" : StringsKt.contains(routeLower, "/supercall/", false) ? "Суперзвонок" : (StringsKt.contains(routeLower, "/direct-chat/", false) || StringsKt.contains(routeLower, "/chat/", false)) ? "Чаты" : (StringsKt.contains(routeLower, "/notifications", false) || StringsKt.contains(routeLower, "/notification-settings", false)) ? "Уведомления" : StringsKt.contains(routeLower, "/device/heartbeat", false) ? "Состояние устройства" : (StringsKt.contains(routeLower, "/location/", false) || StringsKt.endsWith(routeLower, "/location", false)) ? "Геолокация и история" : StringsKt.contains(routeLower, "/profile/photo", false) ? "Фото профиля" : (StringsKt.contains(routeLower, "/privacy/", false) || StringsKt.contains(routeLower, "/permissions", false)) ? "Приватность и разрешения" : (StringsKt.contains(routeLower, "/groups", false) || StringsKt.contains(routeLower, "/group/", false) || StringsKt.endsWith(routeLower, "/family", false)) ? "Люди и группы" : StringsKt.contains(routeLower, "support", false) ? "Поддержка" : "Прочие запросы API";
    }

    /**
     * Entries come back newest first, as logError stores them. Missing fields fall back to
     * "APP-999", "Ошибка", "" and 0. Any failure, such as malformed JSON or a non-object element,
     * discards the whole list and returns an empty list instead of the entries read so far.
     */
    public static List readErrorJournal(Context context) {
        try {
            // Mode 0 is MODE_PRIVATE; the whole journal is one JSON array string under
            // "entries_json".
            String stored = context.getApplicationContext().getSharedPreferences("kto_gde_error_journal_v1", 0)
                    .getString("entries_json", "[]");
            if (stored == null) {
                stored = "[]";
            }
            JSONArray arr = new JSONArray(stored);
            List entries = CollectionsKt.createListBuilder();
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                // getJSONObject throws on an element that is not an object, which the catch below
                // turns into an empty result.
                JSONObject item = arr.getJSONObject(i);
                String code = item.optString("code", "APP-999");
                String title = item.optString("title", "Ошибка");
                String details = item.optString("details", "");
                long createdAt = item.optLong("created_at", 0L);
                AppErrorEntry errorEntry = new AppErrorEntry(code, title, details, createdAt);
                entries.add(errorEntry);
            }
            return CollectionsKt.build(entries);
        } catch (Exception ex) {
            return CollectionsKt.emptyList();
        }
    }

    // Sums all per-category byte counters; never returns a negative total.
    public static long totalTrafficBytes(Context context) {
        // Reads the store that recordTraffic writes.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0);
        Map m = prefs.getAll();
        Map byteEntries = new LinkedHashMap();
        Set set = m.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry<?,?>)it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Per-route keys begin with "route_bytes_", not "bytes_", so they fail this test and
            // route bytes are not counted a second time on top of their category.
            if (StringsKt.startsWith((String)key, "bytes_", false) && value instanceof Long) {
                byteEntries.put(entry.getKey(), entry.getValue());
            }
        }
        Collection values = byteEntries.values();
        long acc = 0L;
        Iterator iterator2 = values.iterator();
        while (iterator2.hasNext()) {
            Object next = iterator2.next();
            if (next instanceof Long) {
                acc = acc + ((Number)next).longValue();
            }
        }

        // A negative sum, such as one caused by a stored negative value, is reported as 0.
        if (acc < 0L) { return 0L; }
        else return acc;
    }

    // Reduces a URL to its path with numeric and long hex/UUID segments replaced by "/{id}".
    public static String normalizeRoute(String route) {
        try {
            String path = new URL(route).getPath();
            if (path == null) {
                path = "";
            }
            // Digits are replaced only when they fill a whole segment: "/users/123/photo" becomes
            // "/users/{id}/photo", while "/v2" and "/123abc" stay as they are.
            path = Pattern.compile("/\\d+(?=/|$)").matcher(path).replaceAll("/{id}");
            // Catches long identifier segments such as a 36-character UUID; short hex-looking
            // words such as "/cafe" are kept.
            path = Pattern.compile("/[0-9a-fA-F-]{24,}(?=/|$)").matcher(path).replaceAll("/{id}");
            if (StringsKt.isBlank(path)) {
                path = "/";
            }
            return path;
        } catch (Exception ex) {
            // Fallback for strings that URL rejects, for example ones without a protocol; here ids
            // are not replaced.
            int queryStart = route.indexOf('?');
            // Example: "api/v1/groups?x=1" loses its query to become "api/v1/groups"; having no
            // "://", it is kept whole.
            String s = StringsKt.substringAfter(queryStart == -1 ? route : route.substring(0, queryStart), "://", route);
            int slash = s.indexOf('/');
            String tail = "";
            // The first segment is treated as a host and dropped, so "api/v1/groups" yields
            // "v1/groups", which is returned as "/v1/groups".
            if (slash != -1) {
                tail = s.substring(slash + 1);
            }
            if (StringsKt.isBlank(tail)) {
                return "/";
            } else return "/".concat(tail);
        }
    }

    /**
     * Lists the routes recorded under one category, with their bytes and request counts, in
     * SortComparator(10) order; each counter is joined to its name and category through the hash
     * suffix of its key.
     */
    public static List routesByCategory(Context context, String category) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0);
        List list = new ArrayList();
        Map m = prefs.getAll();
        Set set = m.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry<?,?>) it.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            if (StringsKt.startsWith(key, "route_bytes_", false) && value instanceof Long) {
                Number bytes = (Number)value;
                // Routes with zero or negative bytes are left out.
                if (bytes.longValue() <= 0L) { continue; }
                // routeId is the hash that recordTraffic built, so the name, category and count
                // lookups below use the same suffix.
                String routeId = StringsKt.removePrefix(key, "route_bytes_");

                String routeCategory = prefs.getString("route_category_".concat(routeId), "");
                if (routeCategory == null) routeCategory = "";
                // Requires an exact match with the label that categorize produced when the route
                // was recorded.
                if (!routeCategory.equals(category)) { continue; }
                String routeName = prefs.getString("route_name_".concat(routeId), "");
                if (routeName == null) routeName = "";
                // A counter whose name entry is missing or blank is skipped.
                if (StringsKt.isBlank(routeName)) { continue; }
                FeatureTrafficItem item = new FeatureTrafficItem(routeName, bytes.longValue(), prefs.getLong("route_count_".concat(routeId), 0L));
                list.add(item);
            }
        }
        return CollectionsKt.sortedWith(list, new SortComparator(10));
    }

    // Per-category traffic; whatever part of the total is not covered by categories is reported as a remainder.
    public static List routeBreakdown(Context context, long totalDataUsed) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0);
        List breakdown = new ArrayList();
        Map m = prefs.getAll();
        long dataUsedBytes = 0L;
        Set set = m.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry<?,?>) it.next();
            String key = (String)entry.getKey();
            Object value = entry.getValue();
            if (StringsKt.startsWith(key, "bytes_", false) && value instanceof Long) {
                Number bytes = (Number)value;
                if ( bytes.longValue() <= 0L ) {
                    continue;
                }
                // key is "bytes_<hash>", so this reads "name_bytes_<hash>", the label that
                // recordTraffic stores next to the counter.
                String name = prefs.getString("name_".concat(key), "");
                if (name == null) name = "";
                if (!StringsKt.isBlank(name)) {
                    // The count key is rebuilt from the label's hashCode, which matches the
                    // "count_" + category.hashCode() key written by recordTraffic.
                    FeatureTrafficItem item = new FeatureTrafficItem(name, bytes.longValue(), prefs.getLong("count_" + name.hashCode(), 0L));
                    breakdown.add(item);
                    // Only labelled counters add to the covered sum, so unlabelled bytes end up in
                    // the remainder.
                    dataUsedBytes = dataUsedBytes + bytes.longValue();
                }
            }
        }
        // Example: a total of 10,000 with 7,500 covered by categories adds a 2,500-byte remainder
        // item with count 0; if the categories exceed the total, no remainder item is added.
        long residual = totalDataUsed - dataUsedBytes;
        if (residual < 0L) {
            residual = 0L;
        }
        if (residual > 0L) {
            FeatureTrafficItem item2 = new FeatureTrafficItem("Не удалось определить остаток", residual, 0L);
            breakdown.add(item2);
        }
        return CollectionsKt.sortedWith(breakdown, new SortComparator(11));
    }

    // Adds the request's bytes to its category counters and, for real routes, to the per-route counters.
    public synchronized void recordTraffic(Context context, String route, long bytesIn, long bytesOut) {
        // A negative direction counts as zero: bytesIn 300 and bytesOut -5 give 300, and if both
        // are zero or negative nothing is written.
        long totalBytes = (bytesIn < 0L ? 0L : bytesIn) + (bytesOut < 0L ? 0L : bytesOut);
        if (totalBytes <= 0L) {
            return;
        }
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0);
        String category = categorize(route);

        String routeLower = route.toLowerCase(Locale.ROOT);
        if (!StringsKt.startsWith(routeLower, "diag://", false)) {
            String normalized = normalizeRoute(route);
            if (!StringsKt.isBlank(normalized)) {
                // The hash covers both category and path, so one path under two categories gets
                // separate counters; two pairs with the same hashCode would share one.
                int hash = (category + "|" + normalized).hashCode();
                String routeBytesKey = "route_bytes_" + hash;
                String routeCountKey = "route_count_" + hash;
                // Read-modify-write followed by apply(); synchronized stops two calls through the
                // same instance from both reading the same old value.
                prefs.edit().putString("route_name_" + hash, normalized).putString("route_category_" + hash, category).putLong(routeBytesKey, prefs.getLong(routeBytesKey, 0L) + totalBytes).putLong(routeCountKey, prefs.getLong(routeCountKey, 0L) + 1L).apply();
            }
        }
        String bytesKey = "bytes_" + category.hashCode();
        long storedBytes = prefs.getLong(bytesKey, 0L);
        String countKey = "count_" + category.hashCode();
        long storedCount = prefs.getLong(countKey, 0L);
        // Stores the label under "name_bytes_<hash>" so routeBreakdown can show it next to the
        // counter.
        prefs.edit().putLong(bytesKey, storedBytes + totalBytes).putLong(countKey, storedCount + 1L).putString("name_".concat(bytesKey), category).apply();
    }

    // Prepends an entry to the error journal, keeping at most 50 entries.
    public synchronized void logError(Context context, String code, String title, String details) {
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_error_journal_v1", 0);
            JSONArray arr2;
            try {
                String stored = prefs.getString("entries_json", "[]");
                // An unreadable stored journal is replaced by an empty array, which drops the old
                // entries instead of aborting the write.
                arr2 = new JSONArray(stored == null ? "[]" : stored);
            } catch (Exception e) {
                arr2 = new JSONArray();
            }
            JSONArray rows = new JSONArray();
            JSONObject entry = new JSONObject();
            entry.put("code", code);
            entry.put("title", title);
            entry.put("details", StringsKt.take(details, 4000));
            entry.put("created_at", System.currentTimeMillis());
            rows.put(entry);
            // The new entry plus at most 49 older ones makes 50; anything older is dropped.
            int min = Math.min(arr2.length(), 49);
            for (int i = 0; i < min; i++) {
                // An element that is not an object throws here and is caught by the outer handler,
                // so nothing is written for that call.
                rows.put(arr2.getJSONObject(i));
            }
            prefs.edit().putString("entries_json", rows.toString()).apply();
            // The logcat line carries at most 500 characters of details, while the journal keeps
            // up to 4000.
            Log.e("KTO_GDE_ERROR", code + " " + title + " " + StringsKt.take(details, 500));
        }
        catch (Throwable ignored) {
        }
    }

    /**
     * The code is chosen by the throwable's type in the order below, with the prefix always
     * "CRASH": an unlisted type gives "CRASH-999", an IllegalStateException gives "CRASH-002", and
     * a NumberFormatException, a subclass of IllegalArgumentException, gives "CRASH-003".
     */
    public String reportCrash(Context context, Throwable throwable) {
        String prefix = StringsKt.trim((CharSequence) "CRASH").toString().toUpperCase(Locale.ROOT);
        if (StringsKt.isBlank(prefix)) prefix = "APP";
        Pair codeAndTitle;
        if (throwable instanceof SocketTimeoutException) {
            codeAndTitle = new Pair("NET-002", "Сервер не ответил вовремя");
        } else if (throwable instanceof UnknownHostException) {
            codeAndTitle = new Pair("NET-003", "Не удалось определить адрес сервера");
        } else if (throwable instanceof ConnectException) {
            codeAndTitle = new Pair("NET-001", "Не удалось подключиться к серверу");
        } else if (throwable instanceof NoRouteToHostException) {
            codeAndTitle = new Pair("NET-004", "Нет маршрута до сервера");
        } else if (throwable instanceof SecurityException) {
            codeAndTitle = new Pair("PERM-001", "Недостаточно системных разрешений");
        } else if (throwable instanceof OutOfMemoryError) {
            codeAndTitle = new Pair("APP-003", "Недостаточно памяти");
        } else if (throwable instanceof IllegalStateException) {
            codeAndTitle = new Pair(prefix.concat("-002"), "Некорректное состояние приложения");
        } else if (throwable instanceof IllegalArgumentException) {
            codeAndTitle = new Pair(prefix.concat("-003"), "Некорректные данные");
        } else {
            codeAndTitle = new Pair(prefix.concat("-999"), "Неизвестная ошибка");
        }
        String code = (String) codeAndTitle.getFirst();
        // This literal is not blank, so it is the title stored for every crash, whatever the type.
        String title = "Аварийное завершение приложения";
        if (StringsKt.isBlank("Аварийное завершение приложения")) {
            title = (String) codeAndTitle.getSecond();
        }

        // Details hold the class name, ": message" when the message is not blank, and then one
        // stack frame per line.
        StringBuilder builder = new StringBuilder(throwable.getClass().getName());
        String message = throwable.getMessage();
        if (message != null && !StringsKt.isBlank(message)) builder.append(": ").append(throwable.getMessage());
        StackTraceElement[] arrStackTraceElement = throwable.getStackTrace();
        // Only the first 12 stack frames are kept.
        List aList;
        if (12 < arrStackTraceElement.length) {
            ArrayList firstFrames = new ArrayList(12);
            int count = 0;
            for (StackTraceElement element : arrStackTraceElement) {
                firstFrames.add(element);
                if (++count == 12) {
                    break;
                }
            }
            aList = firstFrames;
        } else {
            aList = ArraysKt.toList(arrStackTraceElement);
        }
        // A limit of -1 means joinToString does not truncate; the frames were already cut to 12
        // above.
        String message2 = CollectionsKt.joinToString(aList, "\n", "", "", -1, "...", null);
        if (!StringsKt.isBlank(message2)) builder.append("\n").append(message2);
        // logError swallows its own failures, so the code is returned even if the journal write
        // fails.
        this.logError(context, code, title, builder.toString());
        return code;
    }

    /**
     * All 5xx statuses collapse to "SRV-500". Other unlisted statuses get the code after the
     * "SRV-" prefix.
     */
    public void logHttpError(Context context, int code, String url, String responseBody) {
        // Example: 401 gives "AUTH-401", 503 gives "SRV-500", 418 gives "SRV-418" and 302 gives
        // "SRV-302".
        String append;
        if (code == 400) append = "SRV-400";
        else if (code == 401) append = "AUTH-401";
        else if (code == 403) append = "AUTH-403";
        else if (code == 404) append = "SRV-404";
        else if (code == 409) append = "SRV-409";
        else if (code == 410) append = "SRV-410";
        else if (code == 429) append = "SRV-429";
        else if (code >= 500 && code < 600)
            append = "SRV-500";
        else append = "SRV-" + code;

        // The query is stripped from the URL before storing, the body is cut to 1500 characters,
        // and logError caps the whole details text at 4000.
        this.logError(context, append, "Ошибка ответа сервера", "HTTP " + code + "\n" + StringsKt.substringBefore(url, "?", url) + "\n" + StringsKt.take(responseBody, 1500));
    }

    public TrafficTracker(int kind) {
        this.kind = kind;
    }
}
