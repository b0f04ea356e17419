/*
 * Draw callback for a slider track. From the slider state's fraction and step values it computes
 * the thumb centre along the track. It then draws a segment after the thumb gap, a segment before
 * it, an optional stop indicator near the far end, and a tick for each step that falls outside the
 * gap. Points are packed as two float bit patterns in one long, with x in the high 32 bits and y
 * in the low 32. Vertical tracks run along y, and horizontal tracks are mirrored in right-to-left
 * layouts.
 */
package unnamed;

public final class ThumbDrawer implements Function1 {
    public final SliderState config;
    public final TriFunction drawer;
    /**
     * leftOffset goes to the drawer for the segment after the thumb and rightOffset for the one
     * before it. rightPadding and leftPadding are the two tick colours.
     */
    public final long leftOffset;
    public final long leftPadding;
    /**
     * Optional; when present it replaces the tick on the last step.
     */
    public final Function2 indicator;
    public final float padding;
    public final float thumbSize;
    public final long rightOffset;
    public final long rightPadding;

    public ThumbDrawer(SliderState config, long leftOffset, long rightOffset, long leftPadding, long rightPadding, float padding, float thumbSize, Function2 indicator, TriFunction drawer) {
        this.config = config;
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.padding = padding;
        this.thumbSize = thumbSize;
        this.indicator = indicator;
        this.drawer = drawer;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a DensityScope; anything else fails the cast.
        DensityScope densityScope = (DensityScope) obj;
        boolean unspecified = Dp.dpEquals(Float.NaN, Float.NaN);
        SliderState sliderState = this.config;
        // Without an explicit size the corner is half of the track thickness.
        float cornerSize = unspecified
                ? (sliderState.orientation == Orientation.Vertical ? Float.intBitsToFloat((int) (densityScope.packedSize() >> 32))
                : Float.intBitsToFloat((int) (densityScope.packedSize() & 0xffffffffL))) / 2.0F : densityScope.toPx(Float.NaN);
        SliderDrawer sliderDrawer = SliderDrawer.INSTANCE;
        float[] stepValues = sliderState.stepValues;
        float fraction = sliderState.getFraction();
        float horizontalInset = densityScope.dimensionPx(0);
        float verticalInset = densityScope.dimensionPx(0);
        float thumbWidth = densityScope.dimensionPx(sliderState.horizontalThumbSize.getValue());
        float thumbHeight = densityScope.dimensionPx(sliderState.verticalThumbSize.getValue());
        float cornerDp = densityScope.toDp(cornerSize);
        Orientation orientation = sliderState.orientation;
        boolean vertical = orientation == Orientation.Vertical;
        boolean rtl = densityScope.getLayoutDirection() == LayoutDirection.Rtl;
        boolean mirrored = rtl && !vertical;
        float cornerPx = densityScope.toPx(cornerDp);
        // The track length is the width (high half of the packed size) for horizontal tracks and
        // the height (low half) for vertical ones.
        float trackLength = Float.intBitsToFloat(vertical ? (int) (densityScope.packedSize() & 0xffffffffL) : (int) (densityScope.packedSize() >> 32));
        int length = stepValues.length;
        Float noValue = null;
        if (!ObjectUtils.valuesEqual(0.0F, length == 0 ? null : Float.valueOf(stepValues[0])) && !ObjectUtils.valuesEqual(0.0F, ArrayUtils.lastElement(stepValues))) {
        }
        // The thumb is at a bound when the fraction equals the first or last step value; an empty
        // step array compares against null.
        boolean atBound = ObjectUtils.valuesEqual(fraction, stepValues.length != 0 ? Float.valueOf(stepValues[0]) : noValue) || ObjectUtils.valuesEqual(fraction, ArrayUtils.lastElement(stepValues));
        // Away from the bounds the centre is kept a corner radius in from each end. With length
        // 200, corner 10 and fraction 0.25 this gives 180 * 0.25 + 10 = 55; at a bound or with no
        // steps it gives 200 * 0.25 = 50.
        float thumbCenter = stepValues.length == 0 || atBound ? (trackLength - 0.0F) * fraction + 0.0F
                : (trackLength - 0.0F - cornerPx * 2.0F) * fraction + 0.0F + cornerPx;
        int stepCount = stepValues.length;
        // Converted from dp; this is the corner used on the thumb-facing end of each segment.
        float insideCornerPx = densityScope.toPx(this.thumbSize);
        float gap = this.padding;
        float thumbGap;
        // A positive padding reserves, on each side of the thumb centre, half the thumb's extent
        // along the track plus the padding. Thumb extent 20 px and padding 4 px give a gap of 14.
        if (Dp.compareDp(gap, 0.0F) > 0) {
            float halfThumb;
            float gapPx;
            if (vertical) {
                densityScope.toPx(verticalInset);
                densityScope.toPx(gap);
                halfThumb = densityScope.toPx(thumbHeight) / 2.0F;
                gapPx = densityScope.toPx(gap);
            } else {
                densityScope.toPx(horizontalInset);
                densityScope.toPx(gap);
                halfThumb = densityScope.toPx(thumbWidth) / 2.0F;
                gapPx = densityScope.toPx(gap);
            }
            thumbGap = gapPx + halfThumb;
        } else {
            thumbGap = 0.0F;
        }
        long packedOrigin = densityScope.packedOrigin();
        Float.intBitsToFloat((int) (vertical ? packedOrigin & 0xffffffffL : packedOrigin >> 32));
        Function2 stopIndicator = this.indicator;
        // The segment after the thumb is drawn only when the thumb's far gap edge stays more than
        // a corner radius short of the track end.
        if (thumbCenter < trackLength - thumbGap - cornerPx) {
            // Corners swap in mirrored layouts, so the track end always gets cornerPx and the
            // thumb side gets the thumb-size corner.
            float startCorner = mirrored ? cornerPx : insideCornerPx;
            float endCorner = mirrored ? insideCornerPx : cornerPx;
            float segmentStart = thumbCenter + thumbGap;
            float segmentLength = trackLength - segmentStart;
            long startX;
            int startY;
            // For the first point, vertical tracks start at y = segmentStart. Right-to-left
            // horizontal tracks start at the left edge, where the mirrored segment lies.
            // Left-to-right tracks start at x = segmentStart.
            if (vertical) {
                startX = Float.floatToRawIntBits(0.0F);
                startY = Float.floatToRawIntBits(segmentStart);
            } else if (rtl) {
                startX = Float.floatToRawIntBits(0.0F);
                startY = Float.floatToRawIntBits(0.0F);
            } else {
                startX = Float.floatToRawIntBits(segmentStart);
                startY = Float.floatToRawIntBits(0.0F);
            }
            // Masking y with 0xffffffff keeps its sign bit from spilling into the x half.
            long start = startX << 32 | startY & 0xffffffffL;
            long endX;
            long endY;
            // The second point holds the full cross-axis size and segmentLength along the track.
            // In right-to-left layouts, x is instead the width minus segmentStart.
            if (vertical) {
                endX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (densityScope.packedSize() >> 32)));
                endY = Float.floatToRawIntBits(segmentLength);
            } else {
                int endYBits;
                if (rtl) {
                    float right = Float.intBitsToFloat((int) (densityScope.packedSize() >> 32)) - segmentStart;
                    float height = Float.intBitsToFloat((int) (densityScope.packedSize() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(right);
                    endYBits = Float.floatToRawIntBits(height);
                } else {
                    float height = Float.intBitsToFloat((int) (densityScope.packedSize() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(segmentLength);
                    endYBits = Float.floatToRawIntBits(height);
                }
                endY = endYBits;
            }
            long end = endY & 0xffffffffL | endX << 32;
            SliderDrawer.drawSegment(densityScope, orientation, start, end, this.leftOffset, startCorner, endCorner);
            long indicatorX;
            int indicatorY;
            long indicatorPosition;
            // The stop indicator sits a corner radius in from the far end: y = length - corner on
            // vertical tracks, x = corner in right-to-left layouts, and x = length - corner
            // otherwise. Its cross-axis coordinate comes from the packed origin.
            if (vertical) {
                indicatorX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (densityScope.packedOrigin() >> 32)));
                indicatorY = Float.floatToRawIntBits(trackLength - cornerPx);
                indicatorPosition = indicatorY & 0xffffffffL | indicatorX << 32;
            } else if (rtl) {
                float originY = Float.intBitsToFloat((int) (densityScope.packedOrigin() & 0xffffffffL));
                indicatorPosition = (long) Float.floatToRawIntBits(cornerPx) << 32 | Float.floatToRawIntBits(originY) & 0xffffffffL;
            } else {
                float originY = Float.intBitsToFloat((int) (densityScope.packedOrigin() & 0xffffffffL));
                indicatorX = Float.floatToRawIntBits(trackLength - cornerPx);
                indicatorY = Float.floatToRawIntBits(originY);
                indicatorPosition = indicatorY & 0xffffffffL | indicatorX << 32;
            }
            if (stopIndicator != null) {
                stopIndicator.invoke(densityScope, new PackedOffset(indicatorPosition));
            }
        }
        // The segment before the thumb ends one gap short of the centre; a centre of 55 and a gap
        // of 14 end it at 41.
        float activeEnd = thumbCenter - thumbGap;
        float activeStartCorner;
        // Corner roles swap when mirrored, in the same way as for the segment after the thumb.
        if (!mirrored) {
            activeStartCorner = cornerPx;
        } else {
            activeStartCorner = insideCornerPx;
        }
        float activeEndCorner = mirrored ? cornerPx : insideCornerPx;
        float activeLength;
        if (mirrored) {
            activeLength = activeEnd;
        } else {
            activeLength = activeEnd - 0.0F;
        }
        // Drawn only when longer than its start corner, so a thumb close to the start leaves this
        // segment out.
        if (activeLength > activeStartCorner) {
            long startX;
            int startY;
            if (vertical) {
                startX = Float.floatToRawIntBits(0.0F);
                startY = Float.floatToRawIntBits(0.0F);
            } else if (rtl) {
                // In right-to-left layouts the segment is moved to the right edge, starting at
                // width minus activeEnd.
                startX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (densityScope.packedSize() >> 32)) - activeEnd);
                startY = Float.floatToRawIntBits(0.0F);
            } else {
                startX = Float.floatToRawIntBits(0.0F);
                startY = Float.floatToRawIntBits(0.0F);
            }
            long start = startX << 32 | startY & 0xffffffffL;
            long end;
            if (vertical) {
                long endX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (densityScope.packedSize() >> 32)));
                end = Float.floatToRawIntBits(activeLength) & 0xffffffffL | endX << 32;
            } else {
                long endX;
                int endY;
                if (rtl) {
                    float height = Float.intBitsToFloat((int) (densityScope.packedSize() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(activeEnd);
                    endY = Float.floatToRawIntBits(height);
                } else {
                    float height = Float.intBitsToFloat((int) (densityScope.packedSize() & 0xffffffffL));
                    endX = Float.floatToRawIntBits(activeLength);
                    endY = Float.floatToRawIntBits(height);
                }
                end = endX << 32 | endY & 0xffffffffL;
            }
            SliderDrawer.drawSegment(densityScope, orientation, start, end, this.rightOffset, activeStartCorner, activeEndCorner);
        }
        // Ticks are spread between the two corner-inset ends of the track, and lerp places each
        // step value in that range.
        float tickStart = 0.0F + cornerPx;
        float tickEnd = trackLength - cornerPx;
        float gapStart = thumbCenter - thumbGap;
        float gapEnd = thumbCenter + thumbGap;
        // Counts positions so the last step can be recognised.
        int index = 0;
        for (float step : stepValues) {
            int next = index + 1;
            // The last step is left to the stop indicator when there is one.
            if (stopIndicator == null || index != stepValues.length - 1) {
                float position = ResultChecks.lerp(tickStart, tickEnd, step);
                // Ticks from gapStart to gapEnd inclusive would sit under the thumb, so they are
                // skipped.
                if (!(position >= gapStart) || !(position <= gapEnd)) {
                    long tickX;
                    long tickY;
                    // Ticks sit at the origin's cross-axis coordinate. Along the track they go at
                    // the position, mirrored to width minus position in right-to-left layouts.
                    if (vertical) {
                        tickX = Float.floatToRawIntBits(Float.intBitsToFloat((int) (densityScope.packedOrigin() >> 32)));
                        tickY = Float.floatToRawIntBits(position);
                    } else {
                        int tickYBits;
                        if (rtl) {
                            float mirroredPosition = Float.intBitsToFloat((int) (densityScope.packedSize() >> 32)) - position;
                            float originY = Float.intBitsToFloat((int) (densityScope.packedOrigin() & 0xffffffffL));
                            tickX = Float.floatToRawIntBits(mirroredPosition);
                            tickYBits = Float.floatToRawIntBits(originY);
                        } else {
                            float originY = Float.intBitsToFloat((int) (densityScope.packedOrigin() & 0xffffffffL));
                            tickX = Float.floatToRawIntBits(position);
                            tickYBits = Float.floatToRawIntBits(originY);
                        }
                        tickY = tickYBits;
                    }
                    PackedOffset center = new PackedOffset(tickY & 0xffffffffL | tickX << 32);
                    // A tick at 0 through activeEnd gets rightPadding and any other tick gets
                    // leftPadding. The test uses the unmirrored position even in right-to-left
                    // layouts.
                    long tickColor = position >= 0.0F && position <= activeEnd ? this.rightPadding : this.leftPadding;
                    ColorValue color = new ColorValue(tickColor);
                    this.drawer.invoke(densityScope, center, color);
                }
            }
            index = next;
        }
        return Unit.INSTANCE;
    }
}
