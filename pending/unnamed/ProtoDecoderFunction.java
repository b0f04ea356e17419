/*
 * Decodes loosely typed serialized values (lists, boxed numbers, strings and Boolean.FALSE) back
 * into text styling, annotation and offset objects, with the conversion chosen by the kind value
 * fixed at construction. Composite cases read list slots by position. They hand nested values to
 * mappers held in SerializerDefinitions or PermissionCompat scopes and dispatchers, so decoding
 * one object can recurse into others. In many slots Boolean.FALSE or null yields null, and the
 * getClass() call after it turns a required value that came out null into a NullPointerException.
 * Cases 21 and 22 convert between PackedOffset and Offset, and the default case turns an editing
 * state into a backward delete command.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ProtoDecoderFunction implements Mapper {
    /**
     * Selects the conversion that map performs. Any value not matched by cases 0 to 28 falls
     * through to the default selection-deletion branch, so an unexpected kind does not fail at
     * construction.
     */
    public final int kind;

    public ProtoDecoderFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object map(Object arg) {
        // Most cases call arg.getClass() first, so a null input fails there with a
        // NullPointerException before any cast. Cases 10, 11, 19 to 22, 24 onward and the default
        // skip that call and treat null in their own way.
        switch (kind) {
            // Maps the integer codes 0 and 1 to fixed UnitTypeChecker values (8589934592L and
            // 4294967296L) and any other input to 0L, so unrecognised codes fall back to 0L
            // instead of failing.
            case 0:
                if (ObjectUtils.areEqual(arg, 0)) {
                    return new UnitTypeChecker(8589934592L);
                } else if (ObjectUtils.areEqual(arg, 1)) {
                    return new UnitTypeChecker(4294967296L);
                } else {
                    return new UnitTypeChecker(0L);
                }
            case 1: {
                // Boolean.FALSE encodes an absent offset. It becomes the same packed constant that
                // case 21 tests for and turns into OffsetConstants.UNSPECIFIED.
                if (ObjectUtils.areEqual(arg, Boolean.FALSE)) {
                    return new PackedOffset(9205357640488583168L);
                }
                // Otherwise the input must be a two-element list [x, y] of Float values. A null
                // element fails at its getClass() call and a non-Float element fails at the cast.
                arg.getClass();
                List list = (List) arg;
                Object objX = list.get(0);
                Number xx = objX != null ? (Float) objX : null;
                xx.getClass();
                float fFloatValue = xx.floatValue();
                Object objY = list.get(1);
                Number yy = objY != null ? (Float) objY : null;
                yy.getClass();
                // The y bits are masked to 32 bits before the OR. A negative float has a negative
                // int bit pattern, and sign extension would otherwise overwrite x. For example, x
                // = 1.0f (0x3F800000) and y = 2.0f (0x40000000) pack to 0x3F80000040000000.
                float fFloatValue2 = yy.floatValue();
                // x goes into the high 32 bits, y into the low 32 bits
                return new PackedOffset((((long) Float.floatToRawIntBits(fFloatValue2)) & 4294967295L) | (((long) Float.floatToRawIntBits(fFloatValue)) << 32));
            }
            // Decodes a list of encoded locales into a TextTransformRef, converting each element
            // with the mapper in SerializerDefinitions.localeScope and keeping input order. An
            // empty list gives a TextTransformRef with an empty list.
            case 2: {
                arg.getClass();
                List list2 = (List) arg;
                ArrayList arrayList = new ArrayList(list2.size());
                for (Object item : list2) {
                    Scope scope = SerializerDefinitions.localeScope;
                    // A Boolean.FALSE or null element decodes to null here and is then rejected by
                    // the getClass() call, so every element must be a real encoded locale.
                    LocaleWrapper localeWrapper = ObjectUtils.areEqual(item, Boolean.FALSE) ? null :
                            (item != null ? (LocaleWrapper) ((Mapper) scope.function).map(item) :
                                    null);
                    localeWrapper.getClass();
                    arrayList.add(localeWrapper);
                }
                return new TextTransformRef((List<LocaleWrapper>) arrayList);
            }
            // Parses a BCP 47 language tag with Locale.forLanguageTag, which yields the
            // undetermined locale "und" instead of throwing when the tag is not well-formed.
            case 3: {
                arg.getClass();
                String str = (String) arg;
                LocaleSupport.INSTANCE.getClass();
                Locale locale = Locale.forLanguageTag(str);
                // An undetermined result is only logged. The locale is still wrapped and returned,
                // so callers receive a LocaleWrapper for bad tags as well.
                if (ObjectUtils.areEqual(locale.toLanguageTag(), "und")) {
                    Log.e("Locale", "The language tag " + str + " is not well-formed. Locale is resolved to Undetermined. Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.");
                    return new LocaleWrapper(locale);
                }
                return new LocaleWrapper(locale);
            }
            // Decodes [text, tag] into a ClickableAnnotation. The text string is required and the
            // tag is optional.
            case 4: {
                arg.getClass();
                List list3 = (List) arg;
                Object text = list3.get(0);
                String raw = text != null ? (String) text : null;
                raw.getClass();
                Object item2 = list3.get(1);
                Scope scope2 = SerializerDefinitions.clickableTagScope;
                // Boolean.FALSE or null in the tag slot passes null as the tag. Any other value is
                // decoded by the mapper in SerializerDefinitions.clickableTagScope.
                return new ClickableAnnotation(raw, ObjectUtils.areEqual(item2, Boolean.FALSE) ? null :
                        (item2 != null ? (ClickableTag) ((Mapper) scope2.function).map(item2) :
                                null));
            }
            // Builds a SpacingStyle from a three-slot list [float, int, index]. Each slot is
            // decoded by the second mapper of its dispatcher and then unwrapped to its primitive,
            // and a null result fails at the getClass() after it.
            case 5: {
                arg.getClass();
                List list4 = (List) arg;
                SpacingStyle defaultStyle = SpacingStyle.DEFAULT;
                Object item3 = list4.get(0);
                float defaultValue = FloatValue.DEFAULT;
                LambdaDispatcher dispatcher = SerializerDefinitions.floatValueDispatcher;
                ObjectUtils.areEqual(item3, Boolean.FALSE);
                FloatValue n0 = item3 != null ? (FloatValue) dispatcher.second.map(item3) : null;
                n0.getClass();
                float fFloatValue3 = n0.value;
                Object item4 = list4.get(1);
                LambdaDispatcher intDispatcher = SerializerDefinitions.intValueDispatcher;
                ObjectUtils.areEqual(item4, Boolean.FALSE);
                IntMetric n1 = item4 != null ? (IntMetric) intDispatcher.second.map(item4) : null;
                n1.getClass();
                int i = n1.value;
                Object item5 = list4.get(2);
                LambdaDispatcher spacingDispatcher = SerializerDefinitions.spacingDispatcher;
                ObjectUtils.areEqual(item5, Boolean.FALSE);
                IntIndex n2 = item5 != null ? (IntIndex) spacingDispatcher.second.map(item5) : null;
                n2.getClass();
                return new SpacingStyle(fFloatValue3, i, n2.value);
            }
            // Validates the float through FloatValue.check before wrapping it, so whatever that
            // check rejects never reaches the FloatValue constructor.
            case 6: {
                arg.getClass();
                float genericValue = ((Float) arg).floatValue();
                FloatValue.check(genericValue);
                return new FloatValue(genericValue);
            }
            // Cases 7, 9, 15, 16 and 18 each unbox an Integer into a single-value wrapper. A value
            // of another boxed type fails at the cast.
            case 7: {
                arg.getClass();
                int value = ((Integer) arg).intValue();
                return new IntMetric(value);
            }
            // Decodes a five-slot annotated range [type, payload, start, end, tag] into a
            // SortKeyItem. The type, start, end and tag slots are read and null-checked before the
            // payload, and the SpanType decides how slot 1 is decoded.
            case 8: {
                arg.getClass();
                List list5 = (List) arg;
                Object num = list5.get(0);
                SpanType spanType = num != null ? (SpanType) num : null;
                spanType.getClass();
                Object num2 = list5.get(2);
                Number start = num2 != null ? (Integer) num2 : null;
                start.getClass();
                int startInt = start.intValue();
                Object num3 = list5.get(3);
                Number end = num3 != null ? (Integer) num3 : null;
                end.getClass();
                int endInt = end.intValue();
                Object tagObject = list5.get(4);
                String str2 = tagObject != null ? (String) tagObject : null;
                str2.getClass();
                // The String type keeps the payload as plain text. Every other type routes it
                // through the scope mapper for that type, and a FALSE or null payload fails at the
                // getClass() that follows.
                switch (spanType) {
                    case String: {
                        Object str3 = list5.get(1);
                        String plainText = str3 != null ? (String) str3 : null;
                        plainText.getClass();
                        return new SortKeyItem(startInt, endInt, new StringAnnotation(plainText), str2);
                    }
                    case Paragraph: {
                        Object str4 = list5.get(1);
                        Scope scope2 = SerializerDefinitions.paragraphStyleScope;
                        ParagraphStyle paragraphStyle = ObjectUtils.areEqual(str4, Boolean.FALSE) ? null :
                                (str4 != null ? (ParagraphStyle) ((Mapper) scope2.function).map(str4) :
                                        null);
                        paragraphStyle.getClass();
                        return new SortKeyItem(startInt, endInt, paragraphStyle, str2);
                    }
                    case Span: {
                        Object str5 = list5.get(1);
                        Scope scope3 = SerializerDefinitions.spanStyleScope;
                        SpanStyle spanStyle = ObjectUtils.areEqual(str5, Boolean.FALSE) ? null :
                                (str5 != null ? (SpanStyle) ((Mapper) scope3.function).map(str5) :
                                        null);
                        spanStyle.getClass();
                        return new SortKeyItem(startInt, endInt, spanStyle, str2);
                    }
                    case Link: {
                        Object str6 = list5.get(1);
                        Scope scope4 = SerializerDefinitions.linkScope;
                        LinkAnnotation linkAnnotation = ObjectUtils.areEqual(str6, Boolean.FALSE) ? null :
                                (str6 != null ? (LinkAnnotation) ((Mapper) scope4.function).map(str6) :
                                        null);
                        linkAnnotation.getClass();
                        return new SortKeyItem(startInt, endInt, linkAnnotation, str2);
                    }
                    case Url: {
                        Object str7 = list5.get(1);
                        Scope scope5 = SerializerDefinitions.urlScope;
                        UrlAnnotation urlAnnotation = ObjectUtils.areEqual(str7, Boolean.FALSE) ? null :
                                (str7 != null ? (UrlAnnotation) ((Mapper) scope5.function).map(str7) :
                                        null);
                        urlAnnotation.getClass();
                        return new SortKeyItem(startInt, endInt, urlAnnotation, str2);
                    }
                    case VerbatimTts: {
                        Object str8 = list5.get(1);
                        Scope scope6 = SerializerDefinitions.verbatimTtsScope;
                        VerbatimTtsAnnotation ttsAnnotation = ObjectUtils.areEqual(str8, Boolean.FALSE) ? null :
                                (str8 != null ? (VerbatimTtsAnnotation) ((Mapper) scope6.function).map(str8) :
                                        null);
                        ttsAnnotation.getClass();
                        return new SortKeyItem(startInt, endInt, ttsAnnotation, str2);
                    }
                    case Clickable: {
                        Object str9 = list5.get(1);
                        Scope scope7 = SerializerDefinitions.clickableScope;
                        ClickableAnnotation clickableAnnotation = ObjectUtils.areEqual(str9, Boolean.FALSE) ? null :
                                (str9 != null ? (ClickableAnnotation) ((Mapper) scope7.function).map(str9) :
                                        null);
                        clickableAnnotation.getClass();
                        return new SortKeyItem(startInt, endInt, clickableAnnotation, str2);
                    }
                }
                // Reached only for a SpanType constant that no case above handles.
                // Check.unreachable is called, and null is returned if it does not throw.
                Check.unreachable();
                return null;
            }
            case 9: {
                arg.getClass();
                int index = ((Integer) arg).intValue();
                return new IntIndex(index);
            }
            // Cases 10 and 11 wrap a string in a text-to-speech or URL annotation.
            // Objects.requireNonNull rejects a null input with a NullPointerException.
            case 10: {
                String str10 = arg != null ? (String) arg : null;
                return new VerbatimTtsAnnotation(Objects.requireNonNull(str10));
            }
            case 11: {
                String str = arg != null ? (String) arg : null;
                return new UrlAnnotation(Objects.requireNonNull(str));
            }
            // Decodes a nine-slot list into a ParagraphStyle. Slots 0, 1, 2 and 7 go through
            // dispatchers and slot 6 goes through the paragraph level scope, and all five are
            // required. Slots 3, 4, 5 and 8 are optional and become null when they hold
            // Boolean.FALSE or null.
            case 12: {
                arg.getClass();
                List list6 = (List) arg;
                Object num4 = list6.get(0);
                LambdaDispatcher clickDispatcher = SerializerDefinitions.clickHandlerDispatcher;
                Boolean falseValue = Boolean.FALSE;
                ObjectUtils.areEqual(num4, falseValue);
                ClickHandler n3 = num4 != null ? (ClickHandler) clickDispatcher.second.map(num4) : null;
                n3.getClass();
                int i2 = n3.id;
                Object num5 = list6.get(1);
                LambdaDispatcher alignDispatcher = SerializerDefinitions.alignDispatcher;
                ObjectUtils.areEqual(num5, falseValue);
                AlignValue n4 = num5 != null ? (AlignValue) alignDispatcher.second.map(num5) : null;
                n4.getClass();
                int i32 = n4.value;
                Object num6 = list6.get(2);
                UnitTypeChecker[] unitTypes = TextUnitUtils.units;
                LambdaDispatcher unitDispatcher = SerializerDefinitions.textUnitDispatcher;
                ObjectUtils.areEqual(num6, falseValue);
                TextUnitUtils n5 = num6 != null ? (TextUnitUtils) unitDispatcher.second.map(num6) : null;
                n5.getClass();
                long j = n5.packed;
                Object num7 = list6.get(3);
                ColorRef defaultColorRef = ColorRef.DEFAULT;
                ColorRef colorRef = ObjectUtils.areEqual(num7, falseValue) ? null :
                        (num7 != null ? (ColorRef) ((Mapper) SerializerDefinitions.colorRefScope.function).map(num7) :
                                null);
                Object num8 = list6.get(4);
                AlphaValue alphaValue = ObjectUtils.areEqual(num8, falseValue) ? null : (
                        num8 != null ? (AlphaValue) ((Mapper) PermissionCompat.alphaScope.function).map(num8) :
                                null);
                Object num9 = list6.get(5);
                SpacingStyle defaultStyle = SpacingStyle.DEFAULT;
                SpacingStyle spacingStyle = ObjectUtils.areEqual(num9, falseValue) ? null :
                        (num9 != null ? (SpacingStyle) ((Mapper) SerializerDefinitions.spacingScope.function).map(num9) :
                                null);
                Object num10 = list6.get(6);
                ParagraphLevel paragraphLevel = ObjectUtils.areEqual(num10, falseValue) ? null :
                        (num10 != null ? (ParagraphLevel) ((Mapper) PermissionCompat.paragraphLevelScope.function).map(num10) :
                                null);
                paragraphLevel.getClass();
                int i4 = paragraphLevel.value;
                Object num11 = list6.get(7);
                LambdaDispatcher directionDispatcher = SerializerDefinitions.directionDispatcher;
                ObjectUtils.areEqual(num11, falseValue);
                TextDirectionValue n6 = num11 != null ? (TextDirectionValue) directionDispatcher.second.map(num11) : null;
                n6.getClass();
                int i5 = n6.value;
                Object decorationItem = list6.get(8);
                DecorationStyle decorationStyle = ObjectUtils.areEqual(decorationItem, falseValue) ? null :
                        (decorationItem != null ? (DecorationStyle) ((Mapper) PermissionCompat.decorationScope.function).map(decorationItem) :
                                null);
                // Arguments follow the list order exactly, slot 0 first and slot 8 last, with the
                // required slots unwrapped to their primitive values.
                return new ParagraphStyle(i2, i32, j, colorRef, alphaValue, spacingStyle, i4, i5, decorationStyle);
            }
            // Decodes a fourteen-slot list into a SpanStyle, so a shorter list fails at the first
            // get past its end. Slot 5 is never read and null is passed in its place, and the
            // trailing 49184 is passed to the constructor as given.
            case 13: {
                arg.getClass();
                List list7 = (List) arg;
                Object num12 = list7.get(0);
                int defaultColorInt = ColorValue.DEFAULT_INT;
                Boolean falseValue = Boolean.FALSE;
                ObjectUtils.areEqual(num12, falseValue);
                ColorValue color;
                // Colour slots 0 and 11 are decoded inline. Boolean.FALSE gives
                // ColorValue.DEFAULT, an Integer is converted by ColorFactory.fromInt, and null
                // fails at the getClass() below.
                if (num12 != null) {
                    if (ObjectUtils.areEqual(num12, Boolean.FALSE)) {
                        long defaultColor = ColorValue.DEFAULT;
                        color = new ColorValue(defaultColor);
                    } else {
                        long colorBits = ColorFactory.fromInt(((Integer) num12).intValue());
                        color = new ColorValue(colorBits);
                    }
                } else {
                    color = null;
                }
                color.getClass();
                long j2 = color.value;
                Object num13 = list7.get(1);
                UnitTypeChecker[] unitTypes = TextUnitUtils.units;
                Mapper unitMapper = SerializerDefinitions.textUnitDispatcher.second;
                ObjectUtils.areEqual(num13, falseValue);
                TextUnitUtils n7 = num13 != null ? (TextUnitUtils) unitMapper.map(num13) : null;
                n7.getClass();
                long j3 = n7.packed;
                Object num14 = list7.get(2);
                Colors defaultColors = Colors.DEFAULT;
                Colors colors = ObjectUtils.areEqual(num14, falseValue) ? null :
                        (num14 != null ? (Colors) ((Mapper) SerializerDefinitions.colorsScope.function).map(num14) :
                                null);
                Object num15 = list7.get(3);
                FontStyleRef fontStyleRef = ObjectUtils.areEqual(num15, falseValue) ? null :
                        (num15 != null ? (FontStyleRef) ((Mapper) SerializerDefinitions.fontStyleScope.function).map(num15) :
                                null);
                Object num16 = list7.get(4);
                FontWeightRef fontWeightRef = ObjectUtils.areEqual(num16, falseValue) ? null :
                        (num16 != null ? (FontWeightRef) ((Mapper) SerializerDefinitions.fontWeightScope.function).map(num16) :
                                null);
                // Slot 6 is an optional string that stays null when absent. Slots 1 and 7 share
                // the same text unit mapper and are both required.
                Object num17 = list7.get(6);
                String str11 = num17 != null ? (String) num17 : null;
                Object num18 = list7.get(7);
                ObjectUtils.areEqual(num18, falseValue);
                TextUnitUtils n8 = num18 != null ? (TextUnitUtils) unitMapper.map(num18) : null;
                n8.getClass();
                long j4 = n8.packed;
                Object num19 = list7.get(8);
                TextStyleExtra textStyleExtra = ObjectUtils.areEqual(num19, falseValue) ? null :
                        (num19 != null ? (TextStyleExtra) ((Mapper) SerializerDefinitions.textStyleExtraScope.function).map(num19) :
                                null);
                Object num20 = list7.get(9);
                SpanTransform spanTransform = ObjectUtils.areEqual(num20, falseValue) ? null :
                        (num20 != null ? (SpanTransform) ((Mapper) SerializerDefinitions.spanTransformScope.function).map(num20) :
                                null);
                Object num21 = list7.get(10);
                TextTransformRef defaultTransform = TextTransformRef.DEFAULT;
                TextTransformRef textTransformRef = ObjectUtils.areEqual(num21, falseValue) ? null :
                        (num21 != null ? (TextTransformRef) ((Mapper) SerializerDefinitions.textTransformScope.function).map(num21) :
                                null);
                Object num22 = list7.get(11);
                ObjectUtils.areEqual(num22, falseValue);
                ColorValue background;
                if (num22 != null) {
                    if (ObjectUtils.areEqual(num22, Boolean.FALSE)) {
                        long defaultBackground = ColorValue.DEFAULT;
                        background = new ColorValue(defaultBackground);
                    } else {
                        long backgroundBits = ColorFactory.fromInt(((Integer) num22).intValue());
                        background = new ColorValue(backgroundBits);
                    }
                } else {
                    background = null;
                }
                background.getClass();
                long j5 = background.value;
                Object num23 = list7.get(12);
                BaselineShiftRef baselineShiftRef = ObjectUtils.areEqual(num23, falseValue) ? null :
                        (num23 != null ? (BaselineShiftRef) ((Mapper) SerializerDefinitions.baselineShiftScope.function).map(num23) :
                                null);
                Object num24 = list7.get(13);
                ShadowRef defaultShadow = ShadowRef.DEFAULT;
                ShadowRef shadowRef = ObjectUtils.areEqual(num24, falseValue) ? null :
                        (num24 != null ? (ShadowRef) ((Mapper) SerializerDefinitions.shadowScope.function).map(num24) :
                                null);
                return new SpanStyle(j2, j3, colors, fontStyleRef, fontWeightRef, null, str11, j4, textStyleExtra, spanTransform, textTransformRef, j5, baselineShiftRef, shadowRef, 49184);
            }
            // Decodes [flag, lineIndex] into an AlphaValue, and both slots are required.
            case 14: {
                arg.getClass();
                List list8 = (List) arg;
                Object num25 = list8.get(0);
                Boolean bool = num25 != null ? (Boolean) num25 : null;
                bool.getClass();
                boolean zBooleanValue = bool.booleanValue();
                Object num26 = list8.get(1);
                LineIndex lineIndex = ObjectUtils.areEqual(num26, Boolean.FALSE) ? null :
                        (num26 != null ? (LineIndex) ((Mapper) PermissionCompat.lineIndexScope.function).map(num26) :
                                null);
                lineIndex.getClass();
                int i5 = lineIndex.value;
                // The constructor takes the line index first and the flag second, the reverse of
                // the list order.
                return new AlphaValue(i5, zBooleanValue);
            }
            case 15:
                arg.getClass();
                return new LineIndex(((Integer) arg).intValue());
            case 16:
                arg.getClass();
                return new ParagraphLevel(((Integer) arg).intValue());
            // Decodes [decoration, flag] into a DecorationStyle. The decoration slot is decoded
            // through PermissionCompat.decorationValueScope, and both slots are required.
            case 17: {
                arg.getClass();
                List list9 = (List) arg;
                Object num27 = list9.get(0);
                DecorationValue decorationValue = ObjectUtils.areEqual(num27, Boolean.FALSE) ? null :
                        (num27 != null ? (DecorationValue) ((Mapper) PermissionCompat.decorationValueScope.function).map(num27) :
                                null);
                decorationValue.getClass();
                int i6 = decorationValue.value;
                Object num28 = list9.get(1);
                Boolean bool2 = num28 != null ? (Boolean) num28 : null;
                bool2.getClass();
                boolean bV = bool2.booleanValue();
                return new DecorationStyle(i6, bV);
            }
            case 18:
                arg.getClass();
                return new DecorationValue(((Integer) arg).intValue());
            // Unlike the other integer cases, this one has no getClass() guard, so a null input
            // fails when intValue is called on it.
            case 19:
                return new DragState(((Integer) arg).intValue());
            // Returns a boxed Boolean that is true when arg is null or when its PlatformInfo type
            // is anything other than 2.
            case 20:
                return (arg == null || ((PlatformInfo) arg).type != 2);
            // Inverse of cases 1 and 22: splits the packed long back into an Offset. The
            // unspecified marker is the exception and maps to the shared
            // OffsetConstants.UNSPECIFIED instance. For example, 0x3F80000040000000 unpacks to x =
            // 1.0f and y = 2.0f.
            case 21: {
                long j6 = ((PackedOffset) arg).packedValue;
                // both halves masked without sign bits: equal only for the unspecified marker
                if ((j6 & 9223372034707292159L) != 9205357640488583168L) {
                    // Shifting right and then narrowing to int keeps exactly the high 32 bits,
                    // which hold x. The low half is masked and narrowed for y.
                    float f = Float.intBitsToFloat((int) (j6 >> 32));
                    float f2 = Float.intBitsToFloat((int) (((PackedOffset) arg).packedValue & 4294967295L));
                    return new Offset(f, f2);
                }
                return OffsetConstants.UNSPECIFIED;
            }
            // Packs an Offset with the same layout as case 1, x in the high half and y masked into
            // the low half, so case 21 reverses it.
            case 22: {
                float x = ((Offset) arg).x;
                float y2 = ((Offset) arg).y;
                long p2 = ((long) Float.floatToRawIntBits(x)) << 32;
                long p3 = p2 | (((long) Float.floatToRawIntBits(y2)) & 4294967295L);
                return new PackedOffset(p3);
            }
            // Wraps a boxed Long in a PlaybackQueue. A null or non-Long input fails before
            // construction.
            case 23: {
                arg.getClass();
                long v = ((Long) arg).longValue();
                return new PlaybackQueue(v);
            }
            // Returns true only for a null input and false for any other value.
            case 24:
                if (arg == null) {
                    return true;
                }
                return false;
            // Cases 25, 26 and 28 only check the argument's type through the cast and return
            // UnitValue.INSTANCE. Null passes the cast.
            case 25: {
                MarkerRef markerStringId = (MarkerRef) arg;
                return UnitValue.INSTANCE;
            }
            case 26: {
                GestureRef response = (GestureRef) arg;
                return UnitValue.INSTANCE;
            }
            // Reports the accessibility property under AccessibilityKeys.key as Boolean.TRUE
            // through the given callback. A null callback fails at accept.
            case 27: {
                ResultCallback it = (ResultCallback) arg;
                Marker[] markers = MarkerSet.markers;
                PropertyKey key = AccessibilityKeys.key;
                Marker marker = MarkerSet.markers[5];
                it.accept(key, Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            case 28: {
                AnimationRunnable animationRunnable = (AnimationRunnable) arg;
                return UnitValue.INSTANCE;
            }
            // Computes a backward delete ending at the cursor. The end is the low 32 bits of the
            // selection. The start is the nearest segment boundary before it, or the previous code
            // point when no segmenter is available or the segmenter finds none.
            default: {
                SelectionState state = (SelectionState) arg;
                String text2 = state.textHolder.text;
                long selection = state.offset;
                int flags = SelectionConfig.flags;
                int end = (int) (selection & 4294967295L);
                int offset;
                // An end at or before the start of the text leaves nothing to delete, so no
                // command is produced and null is returned.
                if (end <= 0) {
                    offset = -1;
                } else {
                    // The segmenter is asked for a boundary from end - 1, the index of the last
                    // character before the cursor.
                    Segmenter segmenter = SegmenterProvider.get();
                    if (segmenter == null) {
                        offset = end <= 0 ? -1 : Character.offsetByCodePoints(text2, end, -1);
                    } else {
                        offset = segmenter.nearestBoundary(text2, end - 1);
                        // fall back to the previous code point when no boundary is found
                        if (offset < 0) {
                            offset = end <= 0 ? -1 : Character.offsetByCodePoints(text2, end, -1);
                        }
                    }
                }
                // The command deletes length characters before the cursor and none after. For
                // example, in "a" followed by an emoji stored as a surrogate pair, end = 3, and
                // with no segmenter offsetByCodePoints steps back to 1. That gives
                // DeleteSurroundingTextCommand(2, 0), so the pair is removed whole.
                DeleteSurroundingTextCommand command = null;
                if (offset != -1) {
                    int length = (int) (state.offset & 4294967295L) - offset;
                    command = new DeleteSurroundingTextCommand(length, 0);
                }
                return command;
            }
        }
    }
}
