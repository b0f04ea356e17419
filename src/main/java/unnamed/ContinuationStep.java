/*
 * A one-argument callback whose label picks an action on the two captured objects and the invoked
 * value. The actions are: centring a map on a location, forwarding a click, starting a map view,
 * toggling entries in set-valued state, resetting input state, or saving fetched app-version info
 * and notifying about a newer version. Any label not listed falls into the version branch. Each
 * branch casts receiver and completion, so the constructor arguments must match the types its
 * label expects.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.util.Log;
import android.view.View;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Point;

public final class ContinuationStep implements Function1 {
    public final int label;
    public final Object receiver;
    public final Object completion;

    @Override
    public final Object invoke(Object value) {
        switch (label) {
            case 14: {
                MapLibreMap map = (MapLibreMap) receiver;
                String mainText = (String) completion;
                Location location = (Location) value;
                // A null location leaves the map untouched. Otherwise the point is built in
                // longitude-then-latitude order for the style callback, and the camera jumps to
                // the location at zoom 15.5.
                if (location != null) {
                    Point positionPoint = Point.fromLngLat(location.getLongitude(), location.getLatitude());
                    map.getStyle(new StyleLoadedCallback(positionPoint, 2, mainText));
                    double latitude = location.getLatitude();
                    double longitude = location.getLongitude();
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.5));
                    Log.d("KTO_GDE", "HISTORY FAST POSITION: Fused lastLocation");
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Function2 onEventClick = (Function2) receiver;
                ServerFamilyGroup room = (ServerFamilyGroup) completion;
                SavedPlaceSummary zone = (SavedPlaceSummary) value;
                // Passes the captured group and the invoked place to the click handler.
                onEventClick.invoke(room, zone);
                return Unit.INSTANCE;
            }
            case 18: {
                MapView mapView = (MapView) receiver;
                MutableState indoorState = (MutableState) completion;
                // The view is started and then resumed, and the result is a Disposable built from
                // the state and the view.
                mapView.onStart();
                mapView.onResume();
                return new Disposable(indoorState, 8, mapView);
            }
            case 19: {
                String address = (String) receiver;
                MutableState selectedState = (MutableState) completion;
                // True adds the address and false removes it. A new set is stored instead of
                // mutating the old one; for example, {a} with true for b becomes {a, b}.
                selectedState.setValue(((Boolean) value).booleanValue()
                        ? SetsKt.plus((Set) selectedState.getValue(), address)
                        : SetsKt.minus((Set) selectedState.getValue(), address));
                return Unit.INSTANCE;
            }
            case 20: {
                Set localAddresses = (Set) receiver;
                ((MutableState) completion).setValue(!((Boolean) value).booleanValue() ? SetsKt.emptySet() : localAddresses);
                return Unit.INSTANCE;
            }
            case 21: {
                String deviceUid = ((DemoFamilyMember) receiver).deviceUid;
                MutableState withChildrenState = (MutableState) completion;
                // Toggles the device uid in or out of the set, in the same way as the address
                // case.
                withChildrenState.setValue(((Boolean) value).booleanValue()
                        ? SetsKt.plus((Set) withChildrenState.getValue(), deviceUid)
                        : SetsKt.minus((Set) withChildrenState.getValue(), deviceUid));
                return Unit.INSTANCE;
            }
            case 22: {
                Ref.BooleanRef lastQueriedRef = (Ref.BooleanRef) receiver;
                MutableState inputState = (MutableState) completion;
                ConcurrentHashMap cache = MapUtils.cache;
                // The invoked value is ignored; the input goes back to 0 and the ref is flagged.
                inputState.setValue(0);
                lastQueriedRef.element = true;
                return Unit.INSTANCE;
            }
            default: {
                Context context = (Context) receiver;
                SharedPreferences prefs = (SharedPreferences) completion;
                LatestVersionInfo info = (LatestVersionInfo) value;
                // The installed name stays empty if the package lookup throws or gives null, which
                // later hides the installed-version part of the message.
                long installedCode = MapUtils.getVersionCode(context);
                String currentName = "";
                try {
                    String packageVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (packageVersionName != null) {
                        currentName = packageVersionName;
                    }
                } catch (Exception e) {
                    // the installed version name stays empty
                }
                SharedPreferences.Editor editor = prefs.edit();
                long latestCode = info.versionCode;
                String latestName = info.versionName;
                // Every fetched field is saved before the notification check, so the latest info
                // is stored even when no notice is shown.
                editor.putLong("latest_available_app_version_code_v1", latestCode)
                        .putString("latest_available_app_version_name_v1", latestName)
                        .putString("latest_available_app_download_url_v1", info.downloadUrl)
                        .putBoolean("latest_available_app_apk_available_v1", info.apkAvailable)
                        .putString("latest_available_app_notes_v1", info.notes).apply();
                // A notice is shown only when the latest code is above both the installed code and
                // the last notified code, which defaults to 0. For example, installed 10, notified
                // 11 and latest 12 notifies and records 12; a repeat call with 12 does nothing.
                if (latestCode > installedCode && latestCode > prefs.getLong("last_notified_app_version_code_v1", 0L)) {
                    StringBuilder builder = new StringBuilder("\u0414\u043e\u0441\u0442\u0443\u043f\u043d\u0430 \u0432\u0435\u0440\u0441\u0438\u044f ");
                    // A blank version name falls back to the numeric code.
                    builder.append(StringsKt.isBlank(latestName) ? String.valueOf(latestCode) : latestName);
                    if (!StringsKt.isBlank(currentName)) {
                        builder.append(". \u0423\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u0430 \u0432\u0435\u0440\u0441\u0438\u044f ");
                        builder.append(currentName);
                    }
                    MapUtils.showNotification(context, "app_update",
                            "\u0412\u044b\u0448\u043b\u0430 \u043d\u043e\u0432\u0430\u044f \u0432\u0435\u0440\u0441\u0438\u044f \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                            builder.append(".").toString(), "", "");
                    // Recording the notified code stops repeat notices for the same version.
                    prefs.edit().putLong("last_notified_app_version_code_v1", latestCode).apply();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public ContinuationStep(Object receiver, int label, Object completion) {
        this.label = label;
        this.receiver = receiver;
        this.completion = completion;
    }
}
