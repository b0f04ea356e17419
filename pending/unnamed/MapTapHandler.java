package unnamed;

import android.content.Context;
import android.graphics.PointF;

import java.util.Iterator;
import java.util.List;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.geojson.Point;

/**
 * Resolves a map tap in a fixed order: a member found at the tap, then the marker box of the
 * member whose deviceUid matches layerId, then a history point, then a history record. It returns
 * true once one of them consumes the tap.
 */
public final class MapTapHandler implements MapClickListener2 {
    public final Context context;
    public final org.maplibre.android.maps.f map;
    public final String layerId;
    public final String sourceId;
    public final n91 featuresState;
    public final n91 selectedFeatureState;
    public final n91 pendingState;
    public final n91 titleState;
    public final n91 snippetState;
    public final n91 resultState;
    public final n91 detailState;

    public MapTapHandler(Context context, org.maplibre.android.maps.f map, String layerId, org.maplibre.android.maps.j mapOptions, String sourceId, n91 featuresState, n91 selectedFeatureState, n91 pendingState, n91 titleState, n91 snippetState, n91 resultState, n91 detailState) {
        this.context = context;
        this.map = map;
        this.layerId = layerId;
        this.sourceId = sourceId;
        this.featuresState = featuresState;
        this.selectedFeatureState = selectedFeatureState;
        this.pendingState = pendingState;
        this.titleState = titleState;
        this.snippetState = snippetState;
        this.resultState = resultState;
        this.detailState = detailState;
    }

    @Override
    public final boolean handleTap(LatLng tapLatLng) {
        org.maplibre.android.maps.f map = this.map;
        org.maplibre.android.maps.k projection = map.c;
        n91 featuresState = this.featuresState;
        List features = (List) featuresState.getValue();
        Context context = this.context;
        String layerId = this.layerId;
        DemoFamilyMember tappedMember = MapUtils.findMemberAt(context, map, tapLatLng, features, layerId);
        n91 selectedFeatureState = this.selectedFeatureState;
        // The hit-testing below runs when no member was found at the tap, or when no click
        // callback is set. Without a callback, a tapped member can never consume the tap here.
        if (tappedMember == null || selectedFeatureState.getValue() == null) {
            PointF tapPoint = projection.d(tapLatLng);
            Iterator iterator = ((List) featuresState.getValue()).iterator();
            DemoFamilyMember selectedMember = null;
            while (iterator.hasNext()) {
                DemoFamilyMember member = (DemoFamilyMember) iterator.next();
                // Only the first member with a non-blank deviceUid matching layerId is tested.
                // Later duplicates are ignored.
                if (!TextUtils2.isBlank(member.deviceUid) && nh0.g(member.deviceUid, layerId)) {
                    selectedMember = member;
                    break;
                }
            }
            Double latitude = selectedMember != null ? selectedMember.latitude : null;
            Double longitude = selectedMember != null ? selectedMember.longitude : null;
            // A member missing either coordinate gets no marker hit test.
            if (selectedMember != null && latitude != null && longitude != null) {
                PointF memberPoint = projection.d(new LatLng(latitude.doubleValue(), longitude.doubleValue()));
                // Worked example with markerScale 1.0 and density 2: scale 1.2, padding 20 px and
                // halfWidth 114 px. A tap counts within 134 px either side of the member, and from
                // 266 px above it to 20 px below it.
                float scale = MapUtils.markerScale(context) * 1.2f;
                float padding = context.getResources().getDisplayMetrics().density * 10.0f;
                float tapX = tapPoint.x;
                float memberX = memberPoint.x;
                float halfWidth = 95.0f * scale;
                // The marker is centred horizontally on the member and extends upwards from it
                if (tapX >= memberX - halfWidth - padding && tapX <= memberX + halfWidth + padding) {
                    float tapY = tapPoint.y;
                    float memberY = memberPoint.y;
                    if (tapY >= memberY - scale * 205.0f - padding && tapY <= memberY + padding && selectedFeatureState.getValue() != null) {
                        h80 onMemberClick = (h80) selectedFeatureState.getValue();
                        if (onMemberClick != null) {
                            onMemberClick.g(selectedMember);
                        }
                        return true;
                    }
                }
            }
            HistoryCache history = (HistoryCache) pendingState.getValue();
            // A missing history or a null list falls back to w10.d, so the finders below never
            // receive null.
            List emptyList = w10.d;
            List points = (history == null || history.points == null) ? emptyList : history.points;
            List extraPoints = (history == null || history.extraPoints == null) ? emptyList : history.extraPoints;
            // Points are tested before records, so a tap that hits both opens the group info and
            // never the record detail.
            Point point = MapUtils.findPointAt(context, map, tapLatLng, points, extraPoints);
            if (point != null) {
                GroupInfo2 groupInfo2 = new GroupInfo2(point.latitude(), point.longitude(), (String) titleState.getValue(), sourceId, (String) snippetState.getValue());
                resultState.setValue(groupInfo2);
                return true;
            }
            List records = (history == null || history.records == null) ? emptyList : history.records;
            KeyedRecord record = MapUtils.findRecordAt(context, map, tapLatLng, records);
            if (record != null) {
                TextItem textItem = new TextItem((String) snippetState.getValue(), MapUtils.formatTime(record.recordedAt), MapUtils.formatSpeed(record.speed), MapUtils.formatDetails(record));
                detailState.setValue(textItem);
                return true;
            }
            // None of the targets matched, so the tap is left unconsumed.
            return false;
        }
        // A member was found at the tap and a callback is set.
        h80 onMemberClick = (h80) selectedFeatureState.getValue();
        if (onMemberClick != null) {
            onMemberClick.g(tappedMember);
        }
        return true;
    }
}
