package unnamed;

import android.content.Context;

import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Point;

/**
 * Handles a map click by checking member points first and saved places second. The first hit is
 * written to its result holder and true is returned.
 */
public final class MapPlaceResolver implements MapClickListener2 {
    public final Context context;
    public final org.maplibre.android.maps.f map;
    public final String familyId;
    public final String memberId;
    public final String placeName;
    public final n91 stateSource;
    public final n91 placeResult;
    public final n91 nearestResult;

    public MapPlaceResolver(Context context, org.maplibre.android.maps.f map, String familyId, String memberId, String placeName, n91 stateSource, n91 placeResult, n91 nearestResult) {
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
    public final boolean resolve(LatLng latLng) {
        latLng.getClass();
        TrackData state = (TrackData) stateSource.getValue();
        org.maplibre.android.maps.f map = this.map;
        List empty = w10.d;
        List groups;
        // A null state, or a null list inside it, is replaced by w10.d, so the finders never get a
        // null list from the state.
        if (state == null || (groups = state.groups) == null) {
            groups = empty;
        }
        List paths;
        if (state == null || (paths = state.paths) == null) {
            paths = empty;
        }
        Point point = ApiClient.findMemberPoint(this.context, map, latLng, groups, paths);
        String placeName = this.placeName;
        // A member point always wins. Places are searched only when no point lies near the click,
        // so a member on top of a place opens the member.
        if (point != null) {
            GroupInfo2 marker = new GroupInfo2(point.latitude(), point.longitude(), this.familyId, this.memberId, placeName);
            placeResult.setValue(marker);
            return true;
        }
        List visiblePlaces = empty;
        if (state != null) {
            List places = state.places;
            if (places != null) {
                visiblePlaces = places;
            }
        }
        KeyedRecord bookmark = ApiClient.findPlace(this.context, map, latLng, visiblePlaces);
        if (bookmark != null) {
            TextItem data = new TextItem(placeName, ApiClient.formatTitle(bookmark.title), ApiClient.formatSubtitle(bookmark.subtitle), ApiClient.formatDetails(bookmark));
            nearestResult.setValue(data);
            return true;
        }
        // False means neither a member point nor a place matched the click.
        return false;
    }
}
