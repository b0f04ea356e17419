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

/**
 * Every instance carries a kind, and toString is the only shown member that depends on it, naming
 * kind 25 "NeverEqualPolicy". Synchronized methods lock the instance they are called on, so the
 * fixed instances below do not share a lock.
 */
public final class TrafficTracker
    implements ct, rm0, lq1, d22, i52
{
    public static TrafficTracker sharedInstance;
    public static TrafficTracker defaultInstance;
    public static volatile TrafficTracker currentInstance;
    public static final yf ALIGN_TOP_START = new yf(-1.0F, -1.0F);
    public static final yf ALIGN_TOP_CENTER = new yf(0.0F, -1.0F);
    public static final yf ALIGN_TOP_END = new yf(1.0F, -1.0F);
    public static final yf ALIGN_CENTER_START = new yf(-1.0F, 0.0F);
    public static final yf ALIGN_CENTER = new yf(0.0F, 0.0F);
    public static final yf ALIGN_CENTER_END = new yf(1.0F, 0.0F);
    public static final yf ALIGN_BOTTOM_START = new yf(-1.0F, 1.0F);
    public static final yf ALIGN_BOTTOM_CENTER = new yf(0.0F, 1.0F);
    public static final yf ALIGN_BOTTOM_END = new yf(1.0F, 1.0F);
    public static final xf BIAS_HORIZONTAL_START = new xf(-1.0F);
    public static final xf BIAS_HORIZONTAL_CENTER = new xf(0.0F);
    public static final wf BIAS_VERTICAL_TOP = new wf(-1.0F);
    public static final wf BIAS_VERTICAL_CENTER = new wf(0.0F);
    public static final wf BIAS_VERTICAL_BOTTOM = new wf(1.0F);
    public static final TrafficTracker KIND_2 = new TrafficTracker(2);
    public static final TrafficTracker KIND_3 = new TrafficTracker(3);
    public static final TrafficTracker KIND_4 = new TrafficTracker(4);
    public static final Check KIND_5 = new Check(5);
    public static final Object LOCK = new Object();
    public static final d6 SPEC_1 = new d6(1);
    public static final d6 SPEC_2 = new d6(2);
    public static final TrafficTracker KIND_8 = new TrafficTracker(8);
    public static final TrafficTracker KIND_9 = new TrafficTracker(9);
    public static final TrafficTracker KIND_10 = new TrafficTracker(10);
    public static final TrafficTracker KIND_11 = new TrafficTracker(11);
    public static final TrafficTracker KIND_12 = new TrafficTracker(12);
    public static final TrafficTracker KIND_13 = new TrafficTracker(13);
    public static final TrafficTracker KIND_14 = new TrafficTracker(14);
    public static final TrafficTracker KIND_15 = new TrafficTracker(15);
    public static final ko1 EMPTY_METRICS = new ko1(Float.NaN, Float.NaN, Float.NaN, Float.NaN);
    public static final TrafficTracker KIND_17 = new TrafficTracker(17);
    public static final TrafficTracker KIND_18 = new TrafficTracker(18);
    public static final TrafficTracker KIND_19 = new TrafficTracker(19);
    public static final TrafficTracker KIND_20 = new TrafficTracker(20);
    public static final TrafficTracker KIND_22 = new TrafficTracker(22);
    public static final TrafficTracker KIND_23 = new TrafficTracker(23);
    public static final TrafficTracker KIND_24 = new TrafficTracker(24);
    public static final TrafficTracker KIND_25 = new TrafficTracker(25);
    public static final TrafficTracker KIND_26 = new TrafficTracker(26);
    public static final TrafficTracker KIND_27 = new TrafficTracker(27);
    public static final TrafficTracker KIND_28 = new TrafficTracker(28);
    public static final TrafficTracker KIND_29 = new TrafficTracker(29);
    public final int kind;

    public TrafficTracker() {
        kind = 6;
        new ConcurrentHashMap<>();
    }

    // Maps a request route or a diagnostic pseudo-route to the traffic category shown to the user.
    public static String categorize(String route) {
        // Locale.ROOT keeps lowercasing independent of the device locale. Under Turkish rules, "I"
        // would otherwise lower to a dotless i and miss the patterns. A null route throws here.
        String routeLower = route.toLowerCase(Locale.ROOT);
        return s42.q(routeLower, "diag://map-main", false) ? "Карта — главная" : s42.q(routeLower, "diag://map-history", false) ? "Карта — история" : s42.q(routeLower, "diag://map-mini", false) ? "Карта — карточка участника" : s42.q(routeLower, "diag://unclassified-background", false) ? "Фоновая работа" : s42.q(routeLower, "diag://unclassified-map", false) ? "Экран Карта" : s42.q(routeLower, "diag://unclassified-people", false) ? "Экран Люди" : s42.q(routeLower, "diag://unclassified-notifications", false) ? "Экран Уведомления" : s42.q(routeLower, "diag://unclassified-settings", false) ? "Экран Настройки" : s42.q(routeLower, "diag://unclassified-chat", false) ? "Экран Чат" : s42.q(routeLower, "diag://unclassified-audio", false) ? "Аудиозвонок — прочее" : s42.q(routeLower, "diag://unclassified-video", false) ? "Видеозвонок — прочее" : s42.q(routeLower, "diag://unclassified-foreground-other", false) ? "Прочие экраны" : l42.s(routeLower, "/offline-maps/", false) ? "Офлайн-карты" : l42.s(routeLower, "/audio-call/", false) ? "Аудиозвонки" : l42.s(routeLower, "/supercall/", false) ? "Суперзвонок" : (l42.s(routeLower, "/direct-chat/", false) || l42.s(routeLower, "/chat/", false)) ? "Чаты" : (l42.s(routeLower, "/notifications", false) || l42.s(routeLower, "/notification-settings", false)) ? "Уведомления" : l42.s(routeLower, "/device/heartbeat", false) ? "Состояние устройства" : (l42.s(routeLower, "/location/", false) || s42.k(routeLower, "/location", false)) ? "Геолокация и история" : l42.s(routeLower, "/profile/photo", false) ? "Фото профиля" : (l42.s(routeLower, "/privacy/", false) || l42.s(routeLower, "/permissions", false)) ? "Приватность и разрешения" : (l42.s(routeLower, "/groups", false) || l42.s(routeLower, "/group/", false) || s42.k(routeLower, "/family", false)) ? "Люди и группы" : l42.s(routeLower, "support", false) ? "Поддержка" : "Прочие запросы API";
    }

    // Returns the cached field colors of the current color scheme, building and caching them on first use.
    public static x82 defaultFieldColors(pp composer) {
        // The cache lives in the color scheme's d0 field, so every call with the same scheme
        // shares it.
        km colorScheme = (km) composer.k(nm.a);
        x82 cached = colorScheme.d0;
        if (cached == null) {
            // Every c0 here is matched by q(false) on the same branch, and each branch passes its
            // own key. Keep both when editing.
            composer.c0(390452338);
            composer.q(false);
            cached = null;
        } else {
            composer.c0(390452339);
            jb2 selectionColors = (jb2) composer.k(kb2.a);
            // When the current selection colors differ from the cached ones, a copy carrying the
            // new selection colors replaces the cache instead of a full rebuild.
            if (!nh0.g(cached.k, selectionColors)) {
                cached = x82.b(cached, selectionColors);
                colorScheme.d0 = cached;
            }
            composer.q(false);
        }
        if (cached == null) {
            composer.c0(-1788321191);
            x82 colors = new x82(nm.a(colorScheme, wf1.p), nm.a(colorScheme, wf1.v),
                    hm.b(0.38F, nm.a(colorScheme, wf1.c)), nm.a(colorScheme, wf1.j),
                    hm.f, hm.f, hm.f, hm.f, nm.a(colorScheme, wf1.a), nm.a(colorScheme, wf1.i),
                    (jb2) composer.k(kb2.a), nm.a(colorScheme, wf1.s),
                    nm.a(colorScheme, wf1.B), hm.b(0.12F, nm.a(colorScheme, wf1.f)), nm.a(colorScheme, wf1.m),
                    nm.a(colorScheme, wf1.r),
                    nm.a(colorScheme, wf1.A), hm.b(0.38F, nm.a(colorScheme, wf1.e)), nm.a(colorScheme, wf1.l),
                    nm.a(colorScheme, wf1.u),
                    nm.a(colorScheme, wf1.D), hm.b(0.38F, nm.a(colorScheme, wf1.h)), nm.a(colorScheme, wf1.o),
                    nm.a(colorScheme, wf1.q),
                    nm.a(colorScheme, wf1.z), hm.b(0.38F, nm.a(colorScheme, wf1.d)), nm.a(colorScheme, wf1.k),
                    nm.a(colorScheme, wf1.w),
                    nm.a(colorScheme, wf1.w), hm.b(0.38F, nm.a(colorScheme, wf1.c)), nm.a(colorScheme, wf1.w),
                    nm.a(colorScheme, wf1.t), nm.a(colorScheme, wf1.C),
                    hm.b(0.38F, nm.a(colorScheme, wf1.g)), nm.a(colorScheme, wf1.n), nm.a(colorScheme, wf1.x),
                    nm.a(colorScheme, wf1.x),
                    hm.b(0.38F, nm.a(colorScheme, wf1.x)), nm.a(colorScheme, wf1.x), nm.a(colorScheme, wf1.y),
                    nm.a(colorScheme, wf1.y),
                    hm.b(0.38F, nm.a(colorScheme, wf1.y)), nm.a(colorScheme, wf1.y));
            colorScheme.d0 = colors;
            composer.q(false);
            return colors;
        }
        composer.c0(-1788515437);
        composer.q(false);
        return cached;
    }

    /**
     * Entries come back newest first, as logError stores them. Missing fields fall back to
     * "APP-999", "Ошибка", "" and 0. Any failure, such as malformed JSON or a non-object element,
     * discards the whole list and returns w10.d instead of the entries read so far.
     */
    public static List readErrorJournal(Context context) {
        try {
            String stored = context.getApplicationContext().getSharedPreferences("kto_gde_error_journal_v1", 0)
                    .getString("entries_json", "[]");
            if (stored == null) {
                stored = "[]";
            }
            JSONArray arr = new JSONArray(stored);
            qp0 entries = fq0.B();
            int length = arr.length();
            for (int i = 0; i < length; i++) {
                JSONObject item = arr.getJSONObject(i);
                String code = item.optString("code", "APP-999");
                String title = item.optString("title", "Ошибка");
                String details = item.optString("details", "");
                long createdAt = item.optLong("created_at", 0L);
                ErrorEntry errorEntry = new ErrorEntry(createdAt, code, title, details);
                entries.add(errorEntry);
            }
            return fq0.r(entries);
        } catch (Exception ex) {
            return w10.d;
        }
    }

    // Sums all per-category byte counters; never returns a negative total.
    public static long totalTrafficBytes(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0);
        Map m = prefs.getAll();
        Map byteEntries = new LinkedHashMap();
        Set set = m.entrySet();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry<?,?>)it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Only Long values count. A value stored as Integer or any other type is skipped even
            // when its key passes the "bytes_" check.
            if (s42.q((String)key, "bytes_", false) && value instanceof Long) {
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

        // A negative sum, for example after long overflow, is reported as 0.
        if (acc < 0L) { return 0L; }
        else return acc;
    }

    // Reduces a URL to its path with numeric and long hex/UUID segments replaced by "/{id}".
    public static String normalizeRoute(String route) {
        try {
            // getPath drops the query and fragment, so query values never reach stored route
            // names.
            String path = new URL(route).getPath();
            if (path == null) {
                path = "";
            }
            // Digit-only segments become "/{id}". The lookahead leaves the following slash
            // unconsumed, so adjacent ids both match: "/users/12/3" becomes "/users/{id}/{id}".
            path = Pattern.compile("/\\d+(?=/|$)").matcher(path).replaceAll("/{id}");
            // This runs after the numeric pass and catches hex-and-dash segments of 24 or more
            // characters, such as a 36-character UUID. A shorter hex segment like "/abc123" is
            // left as is.
            path = Pattern.compile("/[0-9a-fA-F-]{24,}(?=/|$)").matcher(path).replaceAll("/{id}");
            if (l42.z(path)) {
                path = "/";
            }
            return path;
        } catch (Exception ex) {
            int queryStart = l42.x(route, '?', 0, 6);
            String s = l42.E(queryStart == -1 ? route : route.substring(0, queryStart), "://", route);
            int slash = l42.x(s, '/', 0, 6);
            String tail = "";
            if (slash != -1) {
                tail = s.substring(slash + 1);
            }
            if (l42.z(tail)) {
                return "/";
            } else return "/".concat(tail);
        }
    }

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
            if (s42.q(key, "route_bytes_", false) && value instanceof Long) {
                Number bytes = (Number)value;
                // Routes with no positive byte total are left out.
                if (bytes.longValue() <= 0L) { continue; }
                String routeId = l42.C(key, "route_bytes_");

                String routeCategory = prefs.getString("route_category_".concat(routeId), "");
                if (routeCategory == null) routeCategory = "";
                // Matching is by exact label, so callers must pass a string returned by
                // categorize.
                if (!routeCategory.equals(category)) { continue; }
                String routeName = prefs.getString("route_name_".concat(routeId), "");
                if (routeName == null) routeName = "";
                // Entries whose stored name is missing or empty are dropped even when bytes were
                // recorded.
                if (l42.z(routeName)) { continue; }
                priorityItem item = new priorityItem(routeName, bytes.longValue(), prefs.getLong("route_count_".concat(routeId), 0L));
                list.add(item);
            }
        }
        return bm.G0(list, new SortComparator(10));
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
            if (s42.q(key, "bytes_", false) && value instanceof Long) {
                Number bytes = (Number)value;
                if ( bytes.longValue() <= 0L ) {
                    continue;
                }
                // The name key is "name_" plus the full bytes key, matching what recordTraffic
                // writes.
                String name = prefs.getString("name_".concat(key), "");
                if (name == null) name = "";
                // Counters without a stored name are neither listed nor subtracted, so their bytes
                // end up in the remainder.
                if (!l42.z(name)) {
                    FeatureTrafficItem item = new FeatureTrafficItem(name, bytes.longValue(), prefs.getLong("count_" + name.hashCode(), 0L));
                    breakdown.add(item);
                    dataUsedBytes = dataUsedBytes + bytes.longValue();
                }
            }
        }
        // Example: a totalDataUsed of 10,000 with named categories summing to 7,500 adds a
        // remainder item of 2,500 bytes with count 0. If the categories sum to 12,000, the
        // remainder clamps to 0 and no item is added.
        long residual = totalDataUsed - dataUsedBytes;
        if (residual < 0L) {
            residual = 0L;
        }
        if (residual > 0L) {
            FeatureTrafficItem item2 = new FeatureTrafficItem("Не удалось определить остаток", residual, 0L);
            breakdown.add(item2);
        }
        return bm.G0(breakdown, new SortComparator(11));
    }

    // Returns the known signature matching the package's single signing certificate, or null.
    public static final ao2 matchSignature(PackageInfo packageInfo, ao2... knownSignatures) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr != null) {
            // A package with more than one signing certificate is rejected outright, even if one
            // of them would match. A null signature array also returns null.
            if (signatureArr.length != 1) {
                Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
                return null;
            }
            co2 ownSignature = new co2(packageInfo.signatures[0].toByteArray());
            // The first equal entry in knownSignatures wins, and an empty list returns null.
            for (ao2 knownSignature : knownSignatures) {
                if (knownSignature.equals(ownSignature)) {
                    return knownSignature;
                }
            }
        }
        return null;
    }

    public static final boolean isTrustedGooglePackage(PackageInfo packageInfo) {
        boolean matchAnyKnown;
        // For "com.android.vending" and "com.google.android.gms", every entry of eo2.a is accepted
        // only when one of these flags is set; otherwise only eo2.a[0] is accepted. Any other
        // package is checked against all entries.
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            // 0x81: FLAG_SYSTEM | FLAG_UPDATED_SYSTEM_APP
            ApplicationInfo aInfo = packageInfo.applicationInfo;
            matchAnyKnown = aInfo != null && (aInfo.flags & 129) != 0;
        } else {
            matchAnyKnown = true;
        }

        // Null info or a null signature array return false before any comparison.
        if (packageInfo == null || packageInfo.signatures == null) {
            return false;
        }
        if (matchAnyKnown) {
            return matchSignature(packageInfo, eo2.a) != null;
        }
        return matchSignature(packageInfo, eo2.a[0]) != null;
    }

    @Override
    public void a() {
    }

    @Override
    public void b(h52 store) {
        store.clear();
    }

    @Override
    public boolean c(Object a, Object b) {
        // Both c and h answer false for every pair of arguments.
        return false;
    }

    @Override
    public void cancel() {
    }

    public void FieldContainer(boolean enabled, o81 interactionSource, x61 modifier, x82 colors, zy1 shape, float focusedBorderThickness, float unfocusedBorderThickness, pp composer, int changed, int defaults) {
        composer.e0(1035477640);
        int dirty = (composer.h(enabled) ? 4 : 2) | changed | (composer.h(false) ? 32 : 16) | (composer.g(interactionSource) ? 256 : 128);
        int modifierDefault = defaults & 8;
        x61 currentModifier;
        // Bit 0x8 of defaults marks modifier as defaulted. It is replaced by u61.a below, but only
        // on the branch that computes defaults.
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            currentModifier = modifier;
        } else if ((changed & 0xc00) == 0) {
            currentModifier = modifier;
            dirty |= composer.g(modifier) ? 2048 : 1024;
        } else {
            currentModifier = modifier;
        }
        int dirty2 = dirty | (composer.g(colors) ? 16384 : 8192) | (composer.g(shape) ? 131072 : 65536);
        if ((0x180000 & changed) == 0) {
            if ((defaults & 0x40) == 0 && composer.d(focusedBorderThickness)) {
                dirty2 |= 1048576;
            } else {
                dirty2 |= 524288;
            }
        }
        if ((0xc00000 & changed) == 0) {
            if ((defaults & 0x80) == 0 && composer.d(unfocusedBorderThickness)) {
                dirty2 |= 8388608;
            } else {
                dirty2 |= 4194304;
            }
        }
        if (composer.U(dirty2 & 1, (0x2492493 & dirty2) != 38347922)) {
            composer.Z();
            if ((changed & 1) != 0 && !composer.D()) {
                composer.X();
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                }
                if ((defaults & 0x80) != 0) {
                    dirty2 &= 0xfe3fffff;
                }
            } else {
                if (modifierDefault != 0) {
                    currentModifier = u61.a;
                }
                // Bits 0x40 and 0x80 of defaults give a focused border of 2.0 and an unfocused
                // border of 1.0.
                if ((defaults & 0x40) != 0) {
                    dirty2 &= ~0x380000;
                    focusedBorderThickness = 2.0F;
                }
                if ((defaults & 0x80) != 0) {
                    dirty2 &= 0xfe3fffff;
                    unfocusedBorderThickness = 1.0F;
                }
            }
            composer.r();
            boolean focused = (Boolean) fl2.o(interactionSource, composer, dirty2 >> 6 & 0xe).getValue();
            long borderColor = colors.c(enabled, focused);
            l71 effects = l71.FastEffects;
            c32 colorSpec = fq0.k0(effects, composer);
            t32 colorState;
            if (enabled) {
                composer.c0(-1674507999);
                colorState = xz1.a(borderColor, colorSpec, composer);
                composer.q(false);
            } else {
                composer.c0(-1674427244);
                colorState = ix1.i(new hm(borderColor), composer);
                composer.q(false);
            }
            c32 thicknessSpec = fq0.k0(l71.FastSpatial, composer);
            t32 thicknessState;
            if (enabled) {
                composer.c0(-1674245832);
                // Enabled fields animate between the two thicknesses as focus changes. Disabled
                // fields use the unfocused thickness without animation, and their border color is
                // likewise set directly.
                thicknessState = ab.a(focused ? focusedBorderThickness : unfocusedBorderThickness, thicknessSpec, composer);
                composer.q(false);
            } else {
                composer.c0(-1674063769);
                thicknessState = ix1.i(new iy(unfocusedBorderThickness), composer);
                composer.q(false);
            }
            float thickness = ((iy) thicknessState.getValue()).d;
            long color = ((hm) colorState.getValue()).a;
            t32 borderState = ix1.i(new lg(thickness, new q22(color)), composer);
            // The container color is g when disabled, e when focused and f otherwise, and it is
            // animated in every state.
            t32 containerColorState = xz1.a(!enabled ? colors.g : focused ? colors.e : colors.f, fq0.k0(effects, composer), composer);
            lg border = (lg) borderState.getValue();
            float borderWidth = border.a;
            q22 borderBrush = border.b;
            x61 borderedModifier = currentModifier.c(new kg(borderWidth, borderBrush, shape));
            en0 colorGetter = new en0(0, 2, t32.class, containerColorState, "value", "getValue()Ljava/lang/Object;");
            z82 colorProducer = new z82(colorGetter);
            sg.a(nh0.v(borderedModifier, new ou1(shape, 6, colorProducer)), composer, 0);
        } else {
            composer.X();
        }
        zn1 scope = composer.v();
        if (scope != null) {
            // The restart lambda receives the resolved modifier and thicknesses, but the original
            // changed and defaults.
            scope.d = new jf1(this, enabled, interactionSource, currentModifier, colors, shape, focusedBorderThickness, unfocusedBorderThickness, changed, defaults);
        }
    }

    public void FieldDecorationBox(String value, l80 innerTextField, boolean enabled, boolean singleLine, pi2 visualTransformation, o81 interactionSource, l80 label, l80 placeholder, l80 leadingIcon, l80 trailingIcon, l80 supportingText, x82 colors, jg1 contentPadding, go container, pp composer, int changed) {
        composer.e0(-1732281618);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(innerTextField) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.h(singleLine) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.g(visualTransformation) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.g(interactionSource) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.h(false) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.i(label) ? 8388608 : 4194304;
        }
        if ((changed & 0x6000000) == 0) {
            dirty |= composer.i(placeholder) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.i(leadingIcon) ? 536870912 : 268435456;
        }
        int dirty1 = 0xd80000 | (composer.i(trailingIcon) ? 4 : 2) | (composer.i(null) ? 32 : 16) | (composer.i(null) ? 256 : 128)
                | (composer.i(supportingText) ? 2048 : 1024) | (composer.g(colors) ? 16384 : 8192) | 0x10000;
        jg1 padding;
        if (composer.U(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x492493) != 4793490)) {
            composer.Z();
            int dirty2;
            if ((changed & 1) != 0 && !composer.D()) {
                composer.X();
                dirty2 = dirty1 & ~0x70000;
                padding = contentPadding;
            } else {
                padding = new jg1(16.0F, 16.0F, 16.0F, 16.0F);
                dirty2 = dirty1 & ~0x70000;
            }
            composer.r();
            boolean invalid = (dirty & 0xe) == 4 | (dirty & 0xe000) == 16384;
            Object transformed = composer.R();
            // The transformed text is remembered and recomputed only when value or
            // visualTransformation changed, or when nothing is stored yet.
            if (invalid || transformed == jp.a) {
                transformed = visualTransformation.a(new qb(value));
                composer.m0(transformed);
            }
            String displayText = ((ld2) transformed).a.e;
            la2 type = la2.Outlined;
            p92 p = new p92();
            go labelContent;
            // A null label passes null to k12.a rather than an empty wrapper.
            if (label == null) {
                composer.c0(1927058812);
                composer.q(false);
                labelContent = null;
            } else {
                composer.c0(1927058813);
                labelContent = mg.U(-1459717586, new nv(1, label), composer);
                composer.q(false);
            }
            int shifted = dirty >> 9;
            int shifted2 = dirty2 << 21;
            k12.a(type, displayText, innerTextField, p, labelContent, placeholder, leadingIcon, trailingIcon, supportingText, singleLine, enabled, interactionSource, padding, colors, container, composer,
                    dirty << 3 & 0x380 | 6 | shifted & 0x70000 | shifted & 0x380000 | shifted2 & 0x1c00000 | shifted2 & 0xe000000
                    | shifted2 & 0x70000000,
                    shifted & 0x1c00 | (dirty & 0x380 | (dirty2 >> 9 & 0xe | dirty >> 6 & 0x70)) | dirty >> 3 & 0xe000
                    | dirty2 << 6 & 0x380000 | 0xc00000);
        } else {
            composer.X();
            padding = contentPadding;
        }
        zn1 scope = composer.v();
        if (scope != null) {
            scope.d = new kf1(this, value, innerTextField, enabled, singleLine, visualTransformation, interactionSource, label, placeholder, leadingIcon, trailingIcon, supportingText, colors, padding, container, changed);
        }
    }

    public x61 createModifier(l3 t) {
        return new qg((yf) t);
    }

    @Override
    public boolean h(Object a, Object b) {
        return false;
    }

    // Adds the request's bytes to its category counters and, for real routes, to the per-route counters.
    public synchronized void recordTraffic(Context context, String route, long bytesIn, long bytesOut) {
        // Each direction is clamped at zero before summing. For example, bytesIn -5 and bytesOut
        // 100 record 100. A request with no positive bytes changes nothing, not even the request
        // count.
        long totalBytes = (bytesIn < 0L ? 0L : bytesIn) + (bytesOut < 0L ? 0L : bytesOut);
        if (totalBytes <= 0L) {
            return;
        }
        // The lock is this instance, so the read-then-write of the counters is serialized only
        // among calls on the same TrafficTracker. apply() writes to disk later, but the in-memory
        // preferences already return the new value to the next read.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_feature_traffic_v1", 0);
        String category = categorize(route);

        String routeLower = route.toLowerCase(Locale.ROOT);
        // Diagnostic pseudo-routes feed only the category counters and never the per-route ones.
        if (!s42.q(routeLower, "diag://", false)) {
            String normalized = normalizeRoute(route);
            if (!l42.z(normalized)) {
                int hash = (category + "|" + normalized).hashCode();
                String routeBytesKey = "route_bytes_" + hash;
                String routeCountKey = "route_count_" + hash;
                prefs.edit().putString("route_name_" + hash, normalized).putString("route_category_" + hash, category).putLong(routeBytesKey, prefs.getLong(routeBytesKey, 0L) + totalBytes).putLong(routeCountKey, prefs.getLong(routeCountKey, 0L) + 1L).apply();
            }
        }
        // Category counters are keyed by the label's hashCode, so renaming a label in categorize
        // starts fresh counters and leaves the old ones under the old hash. routeBreakdown
        // rebuilds the count key from the stored name with the same hashCode, so the name and
        // count keys must stay in step.
        String bytesKey = "bytes_" + category.hashCode();
        long storedBytes = prefs.getLong(bytesKey, 0L);
        String countKey = "count_" + category.hashCode();
        long storedCount = prefs.getLong(countKey, 0L);
        // The name is stored under "name_bytes_<hash>", which is the key routeBreakdown derives
        // from the bytes key.
        prefs.edit().putLong(bytesKey, storedBytes + totalBytes).putLong(countKey, storedCount + 1L).putString("name_".concat(bytesKey), category).apply();
    }

    // Prepends an entry to the error journal, keeping at most 50 entries.
    public synchronized void logError(Context context, String code, String title, String details) {
        // Every failure, Errors included, is swallowed, so recording an error never throws into
        // the caller, including from reportCrash.
        try {
            SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("kto_gde_error_journal_v1", 0);
            JSONArray arr2;
            try {
                String stored = prefs.getString("entries_json", "[]");
                arr2 = new JSONArray(stored == null ? "[]" : stored);
            } catch (Exception e) {
                // Unreadable stored JSON is replaced by an empty array, so this write overwrites
                // the old journal with just the new entry.
                arr2 = new JSONArray();
            }
            JSONArray rows = new JSONArray();
            JSONObject entry = new JSONObject();
            entry.put("code", code);
            entry.put("title", title);
            entry.put("details", l42.G(4000, details));
            entry.put("created_at", System.currentTimeMillis());
            rows.put(entry);
            // The new entry goes first, then at most 49 older ones, capping the journal at 50
            // entries ordered newest first. With 50 stored, the oldest is dropped.
            int min = Math.min(arr2.length(), 49);
            for (int i = 0; i < min; i++) {
                // A non-object element throws here, and the outer catch then abandons the whole
                // write, so the new entry is lost too.
                rows.put(arr2.getJSONObject(i));
            }
            prefs.edit().putString("entries_json", rows.toString()).apply();
            // The log line is written only after the save has been queued.
            Log.e("KTO_GDE_ERROR", code + " " + title + " " + l42.G(500, details));
        }
        catch (Throwable ignored) {
        }
    }

    public String reportCrash(Context context, Throwable throwable) {
        String prefix = l42.H("CRASH").toString().toUpperCase(Locale.ROOT);
        if (l42.z(prefix)) prefix = "APP";
        qg1 codeAndTitle;
        // Network and resource types are checked first. Subclasses of IllegalStateException or
        // IllegalArgumentException get the prefixed "-002" or "-003" codes, and anything else gets
        // "-999".
        if (throwable instanceof SocketTimeoutException) {
            codeAndTitle = new qg1("NET-002", "Сервер не ответил вовремя");
        } else if (throwable instanceof UnknownHostException) {
            codeAndTitle = new qg1("NET-003", "Не удалось определить адрес сервера");
        } else if (throwable instanceof ConnectException) {
            codeAndTitle = new qg1("NET-001", "Не удалось подключиться к серверу");
        } else if (throwable instanceof NoRouteToHostException) {
            codeAndTitle = new qg1("NET-004", "Нет маршрута до сервера");
        } else if (throwable instanceof SecurityException) {
            codeAndTitle = new qg1("PERM-001", "Недостаточно системных разрешений");
        } else if (throwable instanceof OutOfMemoryError) {
            codeAndTitle = new qg1("APP-003", "Недостаточно памяти");
        } else if (throwable instanceof IllegalStateException) {
            codeAndTitle = new qg1(prefix.concat("-002"), "Некорректное состояние приложения");
        } else if (throwable instanceof IllegalArgumentException) {
            codeAndTitle = new qg1(prefix.concat("-003"), "Некорректные данные");
        } else {
            codeAndTitle = new qg1(prefix.concat("-999"), "Неизвестная ошибка");
        }
        String code = (String) codeAndTitle.d;
        String title = "Аварийное завершение приложения";
        if (l42.z("Аварийное завершение приложения")) {
            title = (String) codeAndTitle.e;
        }

        // The details hold the exception class, then ": message" only when the message is
        // non-empty, then one stack frame per line.
        StringBuilder builder = new StringBuilder(throwable.getClass().getName());
        String message = throwable.getMessage();
        if (message != null && !l42.z(message)) builder.append(": ").append(throwable.getMessage());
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
            aList = kd.x0(arrStackTraceElement);
        }
        String message2 = bm.z0(aList, "\n", null, null, null, 62);
        if (!l42.z(message2)) builder.append("\n").append(message2);
        this.logError(context, code, title, builder.toString());
        // The code is returned after logging, so the caller can show the same code that was
        // stored.
        return code;
    }

    /**
     * All 5xx statuses collapse to "SRV-500". Other unlisted statuses go through e3.l with the
     * "SRV-" prefix.
     */
    public void logHttpError(Context context, int code, String url, String responseBody) {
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
        else append = e3.l("SRV-", code);

        this.logError(context, append, "Ошибка ответа сервера", "HTTP " + code + "\n" + l42.F(url, "?") + "\n" + l42.G(1500, responseBody));
    }

    public void safeUnbind(Context context, io2 connection) {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so
        // unbinding twice, or before binding, has no effect here.
        try {
            context.unbindService(connection);
        }
        catch (IllegalArgumentException ignored) {
        }
        catch (IllegalStateException ignored) {
        }
        catch (NoSuchElementException ignored) {
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 25:
                return "NeverEqualPolicy";
            default:
                return super.toString();
        }
    }

    public boolean safeBindService(Context context, String action, Intent bindIntent, io2 connection, Executor executor) {
        ComponentName componentName = bindIntent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            // A package that cannot be found is not treated as stopped. NameNotFoundException is
            // ignored and binding still proceeds.
            try {
                // 0x200000: ApplicationInfo.FLAG_STOPPED
                if ((bl2.a(context).a.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    // A stopped package is refused without calling bindService.
                    return false;
                }
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        if (executor == null) executor = null;
        // The executor path is taken only from API 29 on and only with a non-null executor.
        // Otherwise the plain bindService call is used.
        boolean useExecutor = Build.VERSION.SDK_INT >= 29 && executor != null;
        if (useExecutor) {
            return e4.t(context, bindIntent, executor, connection);
        } else {
            return context.bindService(bindIntent, connection, 4225);
        }
    }

    public TrafficTracker(int kind) {
        this.kind = kind;
    }
}
