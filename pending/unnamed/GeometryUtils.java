/*
 * Static helpers for map geometry, menu lists, text layout and span styling. toBbox flattens each
 * GeoJSON geometry into one point list and passes it to boundsOf, recursing into collections.
 * toPath walks a node tree into a MenuBuilder, then cleans up the collected entries. The text
 * helpers read a size or position stored as two 32-bit halves of a long and write results the same
 * way, with x or width in the high half. The span setters attach Android spans to a range of a
 * Spannable.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.autofill.AutofillId;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.maplibre.geojson.Geometry;
import org.maplibre.geojson.GeometryCollection;
import org.maplibre.geojson.LineString;
import org.maplibre.geojson.MultiLineString;
import org.maplibre.geojson.MultiPoint;
import org.maplibre.geojson.MultiPolygon;
import org.maplibre.geojson.Point;
import org.maplibre.geojson.Polygon;

public abstract class GeometryUtils {
    /**
     * Scans the points once, widening each side of the box, and returns {minLongitude,
     * minLatitude, maxLongitude, maxLatitude}. For example, points (1, 2) and (3, -1) give {1, -1,
     * 3, 2}.
     */
    public static double[] boundsOf(ArrayList<Point> points) {
        // Infinite starting values make the first point set every side. An empty list therefore
        // returns {+inf, +inf, -inf, -inf}.
        double[] bounds = new double[]{Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY};
        Iterator<Point> iterator = points.iterator();

        while (iterator.hasNext()) {
            Point point = iterator.next();
            if (bounds[0] > point.longitude()) {
                bounds[0] = point.longitude();
            }

            if (bounds[1] > point.latitude()) {
                bounds[1] = point.latitude();
            }

            if (bounds[2] < point.longitude()) {
                bounds[2] = point.longitude();
            }

            if (bounds[3] < point.latitude()) {
                bounds[3] = point.latitude();
            }
        }

        return bounds;
    }

    /**
     * Collects every coordinate of the geometry into one flat list so that a single boundsOf call
     * gives the box. Each branch only differs in how deep its coordinate lists are nested.
     */
    public static double[] toBbox(Geometry geometry) {
        double[] bounds;
        if (geometry instanceof Point) {
            ArrayList<Point> points = new ArrayList<>();
            points.add((Point)geometry);
            bounds = boundsOf(points);
        } else if (geometry instanceof MultiPoint) {
            MultiPoint multiPoint = (MultiPoint)geometry;
            ArrayList<Point> points = new ArrayList<>();
            points.addAll(multiPoint.coordinates());
            bounds = boundsOf(points);
        } else if (geometry instanceof LineString) {
            LineString lineString = (LineString)geometry;
            ArrayList<Point> points = new ArrayList<>();
            points.addAll(lineString.coordinates());
            bounds = boundsOf(points);
        } else if (geometry instanceof MultiLineString) {
            MultiLineString multiLineString = (MultiLineString)geometry;
            ArrayList<Point> points = new ArrayList<>();
            for (int i = 0; i < multiLineString.coordinates().size(); ++i) {
                points.addAll(multiLineString.coordinates().get(i));
            }
            bounds = boundsOf(points);
        } else if (geometry instanceof Polygon) {
            Polygon polygon = (Polygon)geometry;
            ArrayList<Point> points = new ArrayList<>();
            // Takes the points of every ring of the polygon, holes included, although holes lie
            // inside the outer ring and cannot widen the box.
            for (int i = 0; i < polygon.coordinates().size(); ++i) {
                for (int j = 0; j < polygon.coordinates().get(i).size(); ++j) {
                    points.add(polygon.coordinates().get(i).get(j));
                }
            }
            bounds = boundsOf(points);
        } else if (geometry instanceof MultiPolygon) {
            MultiPolygon multiPolygon = (MultiPolygon)geometry;
            ArrayList<Point> points = new ArrayList<>();
            for (int i = 0; i < multiPolygon.coordinates().size(); ++i) {
                for (int j = 0; j < multiPolygon.coordinates().get(i).size(); ++j) {
                    for (int k = 0; k < multiPolygon.coordinates().get(i).get(j).size(); ++k) {
                        points.add(multiPolygon.coordinates().get(i).get(j).get(k));
                    }
                }
            }
            bounds = boundsOf(points);
        } else {
            // Any other class throws an exception that names it. A null geometry fails every
            // instanceof test, so geometry.getClass() throws a NullPointerException here.
            if (!(geometry instanceof GeometryCollection)) {
                StringBuilder message = new StringBuilder("Unknown geometry class: ");
                message.append(geometry.getClass());
                throw new RuntimeException(message.toString());
            }

            GeometryCollection collection = (GeometryCollection)geometry;
            ArrayList<Point> corners = new ArrayList<>();
            Iterator<Geometry> iterator = collection.geometries().iterator();

            // Each child contributes the four corners of its own bounding box
            while (iterator.hasNext()) {
                Geometry child = iterator.next();
                // Child boxes are computed recursively, so nested collections work. The four
                // corners of each child box stand in for the child's points in the final boundsOf
                // call.
                double[] childBounds = toBbox(child);
                corners.add(Point.fromLngLat(childBounds[0], childBounds[1]));
                corners.add(Point.fromLngLat(childBounds[2], childBounds[1]));
                corners.add(Point.fromLngLat(childBounds[2], childBounds[3]));
                corners.add(Point.fromLngLat(childBounds[0], childBounds[3]));
            }

            // If the collection has no children, the corner list is empty.
            MultiPoint multiPoint = MultiPoint.fromLngLats(corners);
            ArrayList<Point> points = new ArrayList<>();
            points.addAll(multiPoint.coordinates());
            bounds = boundsOf(points);
        }

        return bounds;
    }

    /**
     * Visits the node tree with a lambda that adds entries and filters to the builder. It then
     * copies the entries into a new list, keeping each one only if every filter accepts it, and
     * returns that list wrapped in MenuContents. For example, [sep, A, sep, sep, B, sep] becomes
     * [A, sep, B] when all filters accept A and B.
     */
    public static MenuContents toPath(LifecycleCallbacks node) {
        MenuBuilder builder = new MenuBuilder();
        MethodRef addFilter = new MethodRef(1, builder, MenuBuilder.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, 3);
        NodeWalker.visit(node, UnitInstance.INSTANCE, new BuilderLambda(new BuilderLambda(2, builder), addFilter));
        ObserverList result = new ObserverList();
        ObserverList entries = builder.items;
        Object[] content = entries.content;
        int size = entries.size;
        // Set to false by the first entry that is not a separator, whether or not a filter later
        // rejects it. Until then, separators are dropped.
        boolean atStart = true;
        MenuEntry previous = null;

        // Drops leading and repeated separators and entries rejected by a filter
        for (int index = 0; index < size; ++index) {
            MenuSeparator separator = MenuSeparator.INSTANCE;
            MenuEntry entry = (MenuEntry)content[index];
            // A separator right after another kept separator is skipped, so runs of separators
            // collapse to one. Filters are only applied to entries that are not separators.
            if (!atStart || entry != separator) {
                if (entry != separator || previous != separator) {
                    boolean accepted = true;
                    if (entry != separator) {
                        ObserverList filters = builder.filters;
                        Object[] filterContent = filters.content;
                        int filterCount = filters.size;

                        for (int i = 0; i < filterCount; ++i) {
                            if (!(Boolean)((Function1)filterContent[i]).invoke(entry)) {
                                accepted = false;
                                break;
                            }
                        }
                    }

                    if (accepted) {
                        result.add(entry);
                        previous = entry;
                    }
                }

                atStart = false;
            }
        }

        // The loop can still keep a separator as the last entry, so it is removed here.
        MenuEntry last = (MenuEntry)(!result.isEmpty() ? result.content[result.size - 1] : null);
        if (last == MenuSeparator.INSTANCE) {
            result.removeAt(result.size - 1);
        }

        VectorList list = result.list;
        // Creates the list view over the result on first use and stores it on the result, so later
        // reads reuse the same object.
        if (list == null) {
            list = new VectorList(0, result);
            result.list = list;
        }

        return new MenuContents(list);
    }

    /**
     * AutofillId exists only from API 26. Older devices get null, so callers must handle a missing
     * id.
     */
    public static AutofillIdWrapper autofillIdOf(View view) {
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId id = AutofillApi.getAutofillId(view);
            return new AutofillIdWrapper(id);
        }
        return null;
    }

    /**
     * Finds the paragraph that holds index and reads that paragraph's horizontal position for it.
     * It returns x, clamped to the container width, and the line bottom, clamped to the container
     * height, as raw float bits packed into a long.
     */
    public static final long getOffsetForPosition(Scale scale, int index, boolean eitherSide, boolean isSelectedStart) {
        final MultiParagraphLayout paragraphIntrinsics = scale.multiParagraph;
        final long containerSize = scale.size;
        final int line = paragraphIntrinsics.getLineForOffset(index);
        // An index on a line past the last one returns this constant instead of a position.
        if (line >= paragraphIntrinsics.lineCount) {
            return 9205357640488583168L;
        }
        int selectionStartInContainer;
        // When exactly one of eitherSide and isSelectedStart is true, the direction check uses
        // index itself. Otherwise it uses the character before index, clamped to 0, so index 0
        // still reads a valid run.
        if (eitherSide && !isSelectedStart || !eitherSide && isSelectedStart) {
            selectionStartInContainer = index;
        } else {
            selectionStartInContainer = Math.max(index - 1, 0);
        }
        // The two directions are compared, and the result decides below whether the primary or the
        // secondary horizontal position is read.
        final boolean isCursorRtl = scale.getParagraphDirection(index) == scale.getBidiRunDirection(selectionStartInContainer);
        paragraphIntrinsics.requireOffsetInRange(index);
        final int length = ((AnnotatedText) paragraphIntrinsics.intrinsics.annotatedString).text.length();
        final ArrayList infos = paragraphIntrinsics.paragraphInfos;
        // An index equal to the text length lies past every paragraph, so the last paragraph is
        // used. Any other index is looked up with findParagraphByIndex.
        final ParagraphInfo run = (ParagraphInfo) infos.get(index == length ? infos.size() - 1 : NumberParser.findParagraphByIndex(infos, index));
        final ParagraphLayout paragraph = run.paragraph;
        // The layout of a single paragraph works with offsets local to that paragraph, so the
        // global index is converted first.
        final int runRelativeIndex = run.toLocalIndex(index);
        final LayoutHelper bidiRun = paragraph.layout;
        final float position = isCursorRtl ? bidiRun.getPrimaryHorizontal(runRelativeIndex, false) : bidiRun.getSecondaryHorizontal(runRelativeIndex, false);
        // The container size holds integer width and height in its two 32-bit halves. They are
        // cast to int here and used as the upper bounds of the clamp.
        final float x = AppContextHolder.clamp(position, 0.0f, (int) (containerSize >> 32));
        final float y = AppContextHolder.clamp(paragraphIntrinsics.getLineBottom(line), 0.0f, (int) (containerSize & 0xffffffffL));
        // Packs the raw float bits of x into the high 32 bits and those of y into the low 32 bits.
        final long n = (long) Float.floatToRawIntBits(x) << 32;
        return n | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /**
     * Intersects targetPath with a 0.01-wide square centred on (x, y). A non-empty intersection
     * counts as a hit, which gives the point a small tolerance around thin path edges.
     */
    public static final boolean hitTestPath(float x, float y, GraphicsPath targetPath) {
        final GraphicsPath rectanglePath = PathFactory.create();
        GraphicsPath.addRect(rectanglePath, new BoundingBox(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f));
        final GraphicsPath intersectedPath = PathFactory.create();
        intersectedPath.op(targetPath, rectanglePath, 1);
        final boolean empty = intersectedPath.path.isEmpty();
        // Both temporary paths are reset once emptiness has been read.
        intersectedPath.reset();
        rectanglePath.reset();
        return !empty;
    }

    // Punctuation categories of Character.getType
    public static boolean isBreakCategory(int c) {
        // Character.getType is given an int code point, so characters outside the Basic
        // Multilingual Plane are classified correctly.
        int type = Character.getType(c);
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    /**
     * Tests whether (x, y) lies inside the ellipse centred at the check point. The radii are the
     * two float halves of ellipseSize, with x in the high half. For example, radii 10 and 5 with
     * dx 6 and dy 3 give 0.36 + 0.36 = 0.72, which is at most 1, so the point is inside.
     */
    public static final boolean isInsideEllipse(float x, float y, float checkPointX, float checkPointY, long ellipseSize) {
        final float dx = x - checkPointX;
        final float dy = y - checkPointY;
        final float radiusX = Float.intBitsToFloat((int) (ellipseSize >> 32));
        final float radiusY = Float.intBitsToFloat((int) (ellipseSize & 0xffffffffL));
        return dy * dy / (radiusY * radiusY) + dx * dx / (radiusX * radiusX) <= 1.0f;
    }

    /**
     * Converts fontSize into a float according to its unit type tag, and returns NaN for any tag
     * other than the two handled here.
     */
    public static final float toPixels(long fontSize, float textScale, Density2 fontScale) {
        final long type = TextUnitUtils.rawType(fontSize);
        if (UnitTypeChecker.isSame(type, 4294967296L)) {
            // When fontScale() is above 1.05, textScale is multiplied by the ratio of the fontSize
            // value to the value of pxToSp(textScale). Otherwise spToDp does the conversion
            // directly.
            if (fontScale.fontScale() > 1.05) {
                textScale *= TextUnitUtils.value(fontSize) / TextUnitUtils.value(fontScale.pxToSp(textScale));
                return textScale;
            }
            return fontScale.spToDp(fontSize);
        }
        else {
            if (!UnitTypeChecker.isSame(type, 8589934592L)) {
                return Float.NaN;
            }
            // For the second tag, the fontSize value acts as a multiplier on textScale.
            textScale *= TextUnitUtils.value(fontSize);
            return textScale;
        }
    }

    /**
     * Converts the packed color with ColorFactory.toArgb and covers start to end with it. When
     * color equals 16L, the spannable is left unchanged.
     */
    public static final void setForegroundColor(final Spannable spannable, final long color, final int start, final int end) {
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(ColorFactory.toArgb(color)), start, end, 33);
        }
    }

    /**
     * For the first unit tag, the size goes through spToDp and is rounded to an integer
     * AbsoluteSizeSpan. For the second tag, the raw value becomes a RelativeSizeSpan multiplier.
     * Any other tag adds no span.
     */
    public static final void setFontSize(final Spannable spannable, final long fontSize, final Density2 fontScale, final int start, final int end) {
        final long type = TextUnitUtils.rawType(fontSize);
        if (UnitTypeChecker.isSame(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(NumberParser.roundToInt(fontScale.spToDp(fontSize)), false), start, end, 33);
        }
        else if (UnitTypeChecker.isSame(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnitUtils.value(fontSize)), start, end, 33);
        }
    }

    /**
     * A null locale adds nothing. Otherwise each item's Locale is copied, in order, into a
     * LocaleList for a single LocaleSpan.
     */
    public static final void setLocale(final Spannable spannable, final TextTransformRef locale, final int start, final int end) {
        if (locale != null) {
            final ArrayList<Locale> list = new ArrayList<Locale>(CollectionUtils.sizeOrDefault(locale));
            final Iterator<LocaleItem> iterator = ((List<LocaleItem>) locale.items).iterator();
            while (iterator.hasNext()) {
                list.add(iterator.next().locale);
            }
            final Locale[] array = list.toArray(new Locale[0]);
            spannable.setSpan(new LocaleSpan(new LocaleList(Arrays.copyOf(array, array.length))), start, end, 33);
        }
    }
}
