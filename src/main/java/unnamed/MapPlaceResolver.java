/*
 * Handles a tap on the map by resolving it against the current TrackData, trying member points
 * first and recorded places second. A point returned by ApiClient.findMemberPoint is written to
 * placeResult as a PendingSavedPlace built from its coordinates, the family and member ids and
 * placeName. Otherwise a record returned by ApiClient.findPlace is written to nearestResult as a
 * TextItem of placeName with its formatted time, speed and details. The click is reported as
 * handled only when one of these two states was set.
 */
package unnamed;

import android.content.Context;

import ru.welbevio.app.PendingSavedPlace;

import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.geojson.Point;

public final class MapPlaceResolver implements MapLibreMap.OnMapClickListener {
    public final Context context;
    public final MapLibreMap map;
    public final String familyId;
    public final String memberId;
    public final String placeName;
    public final MutableState stateSource;
    public final MutableState placeResult;
    public final MutableState nearestResult;

    public MapPlaceResolver(Context context, MapLibreMap map, String familyId, String memberId, String placeName, MutableState stateSource, MutableState placeResult, MutableState nearestResult) {
        this.context = context;
        this.map = map;
        this.familyId = familyId;
        this.memberId = memberId;
        this.placeName = placeName;
        this.stateSource = stateSource;
        this.placeResult = placeResult;
        this.nearestResult = nearestResult;
    }

    @Override
    public final boolean onMapClick(LatLng latLng) {
        latLng.getClass();
        // State is read on every click, so each lookup uses whatever track data the state holds at
        // that moment.
        TrackData state = (TrackData) stateSource.getValue();
        MapLibreMap map = this.map;
        List empty = CollectionsKt.emptyList();
        List groups;
        // A null state, or a null list inside it, is replaced by an empty list, so the finders never get a
        // null list from the state.
        if (state == null || (groups = state.points) == null) {
            groups = empty;
        }
        List paths;
        if (state == null || (paths = state.stops) == null) {
            paths = empty;
        }
        Point point = ApiClient.findMemberPoint(this.context, map, latLng, groups, paths);
        String placeName = this.placeName;
        if (point != null) {
            PendingSavedPlace marker = new PendingSavedPlace(point.latitude(), point.longitude(), this.familyId, this.memberId, placeName);
            placeResult.setValue(marker);
            return true;
        }
        // Records are searched only when no point matched; a missing state or record list again
        // becomes the empty list.
        List visiblePlaces = empty;
        if (state != null) {
            List places = state.records;
            if (places != null) {
                visiblePlaces = places;
            }
        }
        LocationHistoryItem bookmark = ApiClient.findPlace(this.context, map, latLng, visiblePlaces);
        if (bookmark != null) {
            TextItem data = new TextItem(placeName, ApiClient.formatTitle(bookmark.recordedAt), ApiClient.formatSubtitle(bookmark.speed), ApiClient.formatDetails(bookmark));
            nearestResult.setValue(data);
            return true;
        }
        // Neither lookup found anything, so the click is reported as not handled and neither
        // result state is touched.
        return false;
    }
}
