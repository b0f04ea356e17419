package unnamed;

// Library part cut from ContentSwitchLambda (case 0): the alignment lambda that foundation's
// `Arrangement.spacedBy(space, Alignment.Start)` builds, with Alignment.Start's align() inlined.
// GeoZoneContentLambda's `new SpacedArrangement(6.0F, new ContentSwitchLambda(0))` is that spacedBy.
// Not compiled.
final class ContentSwitchLambdaLib {
    public final Object f(Object p1, Object p2) {
        switch (0) {
            case 0:
                // A `null` `p1` makes the unboxing throw `NullPointerException`, and so does a
                // `null` `p2` in the later `(int)` casts.
                int width = (Integer) p1;
                kk0 layoutDirection = (kk0) p2;
                // `direction` is -1 only for `Ltr`, so the result is either 0 or the full width.
                // For example, width 200 gives 0 for `Ltr` and round(100 * 2) = 200 otherwise.
                float direction = layoutDirection == kk0.Ltr ? -1F : 1F;
                return Math.round(width / 2F * (1F + direction));

        }
    }
}
