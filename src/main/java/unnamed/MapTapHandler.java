/*
 * Resolves a map tap by trying four targets in order: a member hit found by MapUtils.findMemberAt,
 * the marker of the member whose deviceUid matches layerId, a track point, and a history record. A
 * member hit invokes the Function1 stored in selectedFeatureState. A point hit publishes a
 * PendingSavedPlace into resultState, and a record hit publishes a TextItem into detailState.
 * Returning true tells MapLibre the click was handled; false is returned only when nothing
 * matched.
 */
package unnamed;

import ru.welbevio.app.DemoFamilyMember;

import android.content.Context;

import ru.welbevio.app.PendingSavedPlace;
import android.graphics.PointF;

import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.MutableState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.maps.MapLibreMap;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.Projection;
import org.maplibre.geojson.Point;

public final class MapTapHandler implements MapLibreMap.OnMapClickListener {
    public final Context context;
    public final MapLibreMap map;
    public final String layerId;
    public final String sourceId;
    /**
     * The list of DemoFamilyMember values that both member checks search on each tap.
     */
    public final MutableState featuresState;
    /**
     * Despite its name, this holds the member-click callback as a Function1, or null.
     */
    public final MutableState selectedFeatureState;
    public final MutableState pendingState;
    public final MutableState titleState;
    public final MutableState snippetState;
    public final MutableState resultState;
    public final MutableState detailState;

    public MapTapHandler(Context context, MapLibreMap map, String layerId, MapView mapOptions, String sourceId, MutableState featuresState, MutableState selectedFeatureState, MutableState pendingState, MutableState titleState, MutableState snippetState, MutableState resultState, MutableState detailState) {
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
    public final boolean onMapClick(LatLng tapLatLng) {
        MapLibreMap map = this.map;
        Projection projection = map.getProjection();
        MutableState featuresState = this.featuresState;
        List features = (List) featuresState.getValue();
        Context context = this.context;
        String layerId = this.layerId;
        DemoFamilyMember tappedMember = MapUtils.findMemberAt(context, map, tapLatLng, features, layerId);
        MutableState selectedFeatureState = this.selectedFeatureState;
        // A member hit with no callback set also lands here, so it falls through to the marker and
        // track checks instead of being consumed.
        if (tappedMember == null || selectedFeatureState.getValue() == null) {
            PointF tapPoint = projection.toScreenLocation(tapLatLng);
            Iterator iterator = ((List) featuresState.getValue()).iterator();
            DemoFamilyMember selectedMember = null;
            while (iterator.hasNext()) {
                DemoFamilyMember member = (DemoFamilyMember) iterator.next();
                // Blank uids never match, so a blank layerId selects no member.
                if (!StringsKt.isBlank(member.deviceUid) && Intrinsics.areEqual(member.deviceUid, layerId)) {
                    selectedMember = member;
                    break;
                }
            }
            Double latitude = selectedMember != null ? selectedMember.latitude : null;
            Double longitude = selectedMember != null ? selectedMember.longitude : null;
            if (selectedMember != null && latitude != null && longitude != null) {
                PointF memberPoint = projection.toScreenLocation(new LatLng(latitude.doubleValue(), longitude.doubleValue()));
                float scale = MapUtils.markerScale(context) * 1.2f;
                float padding = context.getResources().getDisplayMetrics().density * 10.0f;
                float tapX = tapPoint.x;
                float memberX = memberPoint.x;
                // Worked bounds: with markerScale 1.0 the scale is 1.2, so halfWidth is 114 px and
                // the height is 246 px; at density 2 the padding is 20 px. For a member drawn at
                // (500, 800), a tap counts when x lies in 366..634 and y in 534..820.
                float halfWidth = 95.0f * scale;
                // The marker is centred horizontally on the member and extends upwards from it
                if (tapX >= memberX - halfWidth - padding && tapX <= memberX + halfWidth + padding) {
                    float tapY = tapPoint.y;
                    float memberY = memberPoint.y;
                    if (tapY >= memberY - scale * 205.0f - padding && tapY <= memberY + padding && selectedFeatureState.getValue() != null) {
                        Function1 onMemberClick = (Function1) selectedFeatureState.getValue();
                        if (onMemberClick != null) {
                            onMemberClick.invoke(selectedMember);
                        }
                        return true;
                    }
                }
            }
            TrackData history = (TrackData) pendingState.getValue();
            // A missing history or a null list falls back to an empty list, so the finders below never
            // receive null.
            List emptyList = CollectionsKt.emptyList();
            List points = (history == null || history.points == null) ? emptyList : history.points;
            List extraPoints = (history == null || history.stops == null) ? emptyList : history.stops;
            // Track points take precedence over records: a tap near both produces only the
            // saved-place result.
            Point point = MapUtils.findPointAt(context, map, tapLatLng, points, extraPoints);
            if (point != null) {
                // The place takes the title and snippet values current at the moment of the tap,
                // together with sourceId.
                PendingSavedPlace groupInfo2 = new PendingSavedPlace(point.latitude(), point.longitude(), (String) titleState.getValue(), sourceId, (String) snippetState.getValue());
                resultState.setValue(groupInfo2);
                return true;
            }
            List records = (history == null || history.records == null) ? emptyList : history.records;
            LocationHistoryItem record = MapUtils.findRecordAt(context, map, tapLatLng, records);
            if (record != null) {
                // The snippet value goes first, followed by the record's time, speed and details
                // as formatted by the MapUtils helpers.
                TextItem textItem = new TextItem((String) snippetState.getValue(), MapUtils.formatTime(record.recordedAt), MapUtils.formatSpeed(record.speed), MapUtils.formatDetails(record));
                detailState.setValue(textItem);
                return true;
            }
            return false;
        }
        // Direct hit from findMemberAt; reached only when both the member and the callback are
        // non-null.
        Function1 onMemberClick = (Function1) selectedFeatureState.getValue();
        if (onMemberClick != null) {
            onMemberClick.invoke(tappedMember);
        }
        return true;
    }
}
