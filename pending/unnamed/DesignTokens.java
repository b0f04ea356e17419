/*
 * Defines a fixed table of thirty text styles, numbered 01 to 30. Each style has a font of type
 * Colors, a TextAlignValue, and a size, line height and tracking packed into longs by StringUtils.
 * Fields that copy another style are blank finals set in the static block. That block runs after
 * every field initializer above it and reads style01Font, style01Color and its own earlier
 * assignments, so those must already hold values. Every font ends up as ColorDefaults.ACCENT, and
 * every TextAlignValue is TextAlignRef's DEFAULT, MEDIUM or STRONG.
 */
package unnamed;

/**
 * Holds only static constants, so it is used only through its fields.
 */
public abstract class DesignTokens {
    /**
     * The one font for all thirty styles; the static block copies this reference into style02Font
     * through style30Font, so changing it here changes every style.
     */
    public static final Colors style01Font = ColorDefaults.ACCENT;
    /**
     * Blank finals such as this one get their value in the static block, and Java requires each to
     * be assigned exactly once there, so a new style needs both a field and an assignment.
     */
    public static final Colors style02Font;
    public static final Colors style03Font;
    public static final Colors style04Font;
    public static final Colors style05Font;
    /**
     * Styles 01–09 and 13 all end up with this same DEFAULT value.
     */
    public static final TextAlignValue style01Color = TextAlignRef.DEFAULT;
    public static final Colors style06Font;
    public static final Colors style07Font;
    public static final Colors style08Font;
    public static final Colors style09Font;
    public static final Colors style10Font;
    public static final Colors style11Font;
    public static final Colors style12Font;
    public static final Colors style13Font;
    public static final Colors style14Font;
    /**
     * Sizes and trackings are packed with packDouble and line heights with packInt; style 01 is 24
     * / 16 / 0.5.
     */
    public static final long style01Size = StringUtils.packDouble(24.0d);
    public static final Colors style15Font;
    public static final Colors style16Font;
    public static final Colors style17Font;
    public static final Colors style18Font;
    public static final Colors style19Font;
    public static final Colors style20Font;
    public static final long style01LineHeight = StringUtils.packInt(16);
    public static final Colors style21Font;
    public static final Colors style22Font;
    public static final Colors style23Font;
    public static final Colors style24Font;
    public static final Colors style25Font;
    public static final Colors style26Font;
    public static final Colors style27Font;
    public static final Colors style28Font;
    public static final Colors style29Font;
    public static final Colors style30Font;
    public static final long style01Tracking = StringUtils.packDouble(0.5d);
    /**
     * Set by its initializer rather than in the static block, which works because style01Color's
     * initializer has already run.
     */
    public static final TextAlignValue style02Color = style01Color;
    /**
     * Set in the static block, as is every later TextAlignValue field.
     */
    public static final TextAlignValue style03Color;
    public static final TextAlignValue style04Color;
    public static final TextAlignValue style05Color;
    /**
     * Style 02 is 20 / 14 / 0.2, the same size and line height as styles 10, 15, 17, 25 and 30.
     */
    public static final long style02Size = StringUtils.packDouble(20.0d);
    public static final TextAlignValue style06Color;
    public static final TextAlignValue style07Color;
    public static final TextAlignValue style08Color;
    public static final TextAlignValue style09Color;
    public static final TextAlignValue style10Color;
    public static final TextAlignValue style11Color;
    public static final TextAlignValue style12Color;
    public static final TextAlignValue style13Color;
    public static final TextAlignValue style14Color;
    public static final TextAlignValue style15Color;
    public static final long style02LineHeight = StringUtils.packInt(14);
    public static final TextAlignValue style16Color;
    public static final TextAlignValue style17Color;
    public static final TextAlignValue style18Color;
    public static final TextAlignValue style19Color;
    public static final TextAlignValue style20Color;
    public static final TextAlignValue style21Color;
    public static final TextAlignValue style22Color;
    public static final TextAlignValue style23Color;
    public static final TextAlignValue style24Color;
    public static final TextAlignValue style25Color;
    public static final TextAlignValue style26Color;
    public static final TextAlignValue style27Color;
    public static final TextAlignValue style28Color;
    public static final TextAlignValue style29Color;
    public static final TextAlignValue style30Color;
    public static final long style02Tracking = StringUtils.packDouble(0.2d);
    /**
     * Style 03 is 16 / 12 / 0.4, the same as style 18, and it shares its size and line height with
     * styles 11 and 26.
     */
    public static final long style03Size = StringUtils.packDouble(16.0d);
    public static final long style03LineHeight = StringUtils.packInt(12);
    public static final long style03Tracking = StringUtils.packDouble(0.4d);
    /**
     * Styles 04 to 09 step down from 64 to 32 in size, with line heights from 57 down to 24; of
     * these, only 04 has a tracking that is not zero.
     */
    public static final long style04Size = StringUtils.packDouble(64.0d);
    public static final long style04LineHeight = StringUtils.packInt(57);
    /**
     * Blank here because its value is computed in the static block from another packed value.
     */
    public static final long style04Tracking;
    public static final long style05Size = StringUtils.packDouble(52.0d);
    public static final long style05LineHeight = StringUtils.packInt(45);
    /**
     * Zero tracking is packed with packDouble(0.0) for styles 05–09 and 13, but with packInt(0)
     * for styles 19–24 and 28.
     */
    public static final long style05Tracking = StringUtils.packDouble(0.0d);
    public static final long style06Size = StringUtils.packDouble(44.0d);
    public static final long style06LineHeight = StringUtils.packInt(36);
    public static final long style06Tracking = StringUtils.packDouble(0.0d);
    public static final long style07Size = StringUtils.packDouble(40.0d);
    public static final long style07LineHeight = StringUtils.packInt(32);
    public static final long style07Tracking = StringUtils.packDouble(0.0d);
    public static final long style08Size = StringUtils.packDouble(36.0d);
    public static final long style08LineHeight = StringUtils.packInt(28);
    public static final long style08Tracking = StringUtils.packDouble(0.0d);
    public static final long style09Size = StringUtils.packDouble(32.0d);
    public static final long style09LineHeight = StringUtils.packInt(24);
    public static final long style09Tracking = StringUtils.packDouble(0.0d);
    /**
     * Styles 10–12, 14–24 and 28 take the MEDIUM value assigned in the static block.
     */
    public static final long style10Size = StringUtils.packDouble(20.0d);
    public static final long style10LineHeight = StringUtils.packInt(14);
    public static final long style10Tracking = StringUtils.packDouble(0.1d);
    public static final long style11Size = StringUtils.packDouble(16.0d);
    public static final long style11LineHeight = StringUtils.packInt(12);
    public static final long style11Tracking = StringUtils.packDouble(0.5d);
    public static final long style12Size = StringUtils.packDouble(16.0d);
    /**
     * Style 12 differs from style 11 only in its line height, 11 instead of 12.
     */
    public static final long style12LineHeight = StringUtils.packInt(11);
    public static final long style12Tracking = StringUtils.packDouble(0.5d);
    public static final long style13Size = StringUtils.packDouble(28.0d);
    public static final long style13LineHeight = StringUtils.packInt(22);
    public static final long style13Tracking = StringUtils.packDouble(0.0d);
    /**
     * Style 14 repeats style 01's size and line height with tracking 0.2.
     */
    public static final long style14Size = StringUtils.packDouble(24.0d);
    public static final long style14LineHeight = StringUtils.packInt(16);
    public static final long style14Tracking = StringUtils.packDouble(0.2d);
    public static final long style15Size = StringUtils.packDouble(20.0d);
    public static final long style15LineHeight = StringUtils.packInt(14);
    public static final long style15Tracking = StringUtils.packDouble(0.1d);
    /**
     * Styles 16–18 reuse the sizes and line heights of styles 01–03, with trackings 0.15, 0.25 and
     * 0.4.
     */
    public static final long style16Size = StringUtils.packDouble(24.0d);
    public static final long style16LineHeight = StringUtils.packInt(16);
    public static final long style16Tracking = StringUtils.packDouble(0.15d);
    public static final long style17Size = StringUtils.packDouble(20.0d);
    public static final long style17LineHeight = StringUtils.packInt(14);
    public static final long style17Tracking = StringUtils.packDouble(0.25d);
    public static final long style18Size = StringUtils.packDouble(16.0d);
    public static final long style18LineHeight = StringUtils.packInt(12);
    public static final long style18Tracking = StringUtils.packDouble(0.4d);
    /**
     * Styles 19–30 repeat the sizes and line heights of styles 04–15 in the same order. Their
     * trackings match as well, except that style 19 is zero where style 04's is computed, and
     * style 29 uses 0.15 where style 14 uses 0.2.
     */
    public static final long style19Size = StringUtils.packDouble(64.0d);
    public static final long style19LineHeight = StringUtils.packInt(57);
    public static final long style19Tracking = StringUtils.packInt(0);
    public static final long style20Size = StringUtils.packDouble(52.0d);
    public static final long style20LineHeight = StringUtils.packInt(45);
    public static final long style20Tracking = StringUtils.packInt(0);
    public static final long style21Size = StringUtils.packDouble(44.0d);
    public static final long style21LineHeight = StringUtils.packInt(36);
    public static final long style21Tracking = StringUtils.packInt(0);
    public static final long style22Size = StringUtils.packDouble(40.0d);
    public static final long style22LineHeight = StringUtils.packInt(32);
    public static final long style22Tracking = StringUtils.packInt(0);
    public static final long style23Size = StringUtils.packDouble(36.0d);
    public static final long style23LineHeight = StringUtils.packInt(28);
    public static final long style23Tracking = StringUtils.packInt(0);
    public static final long style24Size = StringUtils.packDouble(32.0d);
    public static final long style24LineHeight = StringUtils.packInt(24);
    public static final long style24Tracking = StringUtils.packInt(0);
    /**
     * Styles 25–27, 29 and 30 take STRONG rather than MEDIUM.
     */
    public static final long style25Size = StringUtils.packDouble(20.0d);
    public static final long style25LineHeight = StringUtils.packInt(14);
    public static final long style25Tracking = StringUtils.packDouble(0.1d);
    public static final long style26Size = StringUtils.packDouble(16.0d);
    public static final long style26LineHeight = StringUtils.packInt(12);
    public static final long style26Tracking = StringUtils.packDouble(0.5d);
    public static final long style27Size = StringUtils.packDouble(16.0d);
    public static final long style27LineHeight = StringUtils.packInt(11);
    public static final long style27Tracking = StringUtils.packDouble(0.5d);
    public static final long style28Size = StringUtils.packDouble(28.0d);
    public static final long style28LineHeight = StringUtils.packInt(22);
    public static final long style28Tracking = StringUtils.packInt(0);
    public static final long style29Size = StringUtils.packDouble(24.0d);
    public static final long style29LineHeight = StringUtils.packInt(16);
    public static final long style29Tracking = StringUtils.packDouble(0.15d);
    public static final long style30Size = StringUtils.packDouble(20.0d);
    public static final long style30LineHeight = StringUtils.packInt(14);
    public static final long style30Tracking = StringUtils.packDouble(0.1d);

    static {
        TextAlignValue strong = TextAlignRef.STRONG;
        style03Color = style01Color;
        // Packs 0.2 again, the same input as style02Tracking and style14Tracking, as the source
        // for style04Tracking.
        long trackingBits = StringUtils.packDouble(0.2d);
        UnitTypeChecker[] units = TextUnitUtils.UNITS;
        // If the masked bits of the packed value are all zero, PreconditionCheck.check is called
        // with this message before the next assignment uses them.
        if ((trackingBits & 1095216660480L) == 0) {
            PreconditionCheck.check("Cannot perform operation for Unspecified type.");
        }
        // negated tracking, keeping the unit type bits
        style04Tracking = StringUtils.pack(-TextUnitUtils.unitOf(trackingBits), trackingBits & 1095216660480L);
        // Styles 04–09 and 13 copy the DEFAULT value that style01Color's initializer has already
        // set.
        style04Color = style01Color;
        style05Color = style01Color;
        style06Color = style01Color;
        style07Color = style01Color;
        style08Color = style01Color;
        style09Color = style01Color;
        // MEDIUM is assigned once to style10Color and then copied, so every later copy depends on
        // this line coming first.
        style10Color = TextAlignRef.MEDIUM;
        style11Color = style10Color;
        style12Color = style10Color;
        style13Color = style01Color;
        style14Color = style10Color;
        style15Color = style10Color;
        style16Color = style10Color;
        style17Color = style10Color;
        style18Color = style10Color;
        style19Color = style10Color;
        style20Color = style10Color;
        style21Color = style10Color;
        style22Color = style10Color;
        style23Color = style10Color;
        style24Color = style10Color;
        // STRONG is read from TextAlignRef here, and styles 26, 27, 29 and 30 copy it from
        // style25Color.
        style25Color = TextAlignRef.STRONG;
        style26Color = style25Color;
        style27Color = style25Color;
        // Style 28 keeps MEDIUM even though the styles on either side of it take STRONG.
        style28Color = style10Color;
        style29Color = style25Color;
        style30Color = style25Color;
        // All remaining fonts are the same ColorDefaults.ACCENT reference, copied from
        // style01Font, so no style has a font of its own.
        style02Font = style01Font;
        style03Font = style01Font;
        style04Font = style01Font;
        style05Font = style01Font;
        style06Font = style01Font;
        style07Font = style01Font;
        style08Font = style01Font;
        style09Font = style01Font;
        style10Font = style01Font;
        style11Font = style01Font;
        style12Font = style01Font;
        style13Font = style01Font;
        style14Font = style01Font;
        style15Font = style01Font;
        style16Font = style01Font;
        style17Font = style01Font;
        style18Font = style01Font;
        style19Font = style01Font;
        style20Font = style01Font;
        style21Font = style01Font;
        style22Font = style01Font;
        style23Font = style01Font;
        style24Font = style01Font;
        style25Font = style01Font;
        style26Font = style01Font;
        style27Font = style01Font;
        style28Font = style01Font;
        style29Font = style01Font;
        // Last assignment in the block; a new blank final field also needs a line here, or the
        // class will not compile.
        style30Font = style01Font;
    }
}
