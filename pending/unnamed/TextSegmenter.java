/*
 * Finds text ranges around an offset with a BreakIterator, in two modes fixed by kind.
 * breakIterator must be assigned and setText called before either search; otherwise each access
 * raises the uninitialized error named impl. findRangeAfter walks backward for a range ending at
 * or before the offset, and findRangeBefore walks forward for one starting at or after it. Kind 0
 * accepts any pair of adjacent boundaries, while other kinds accept only letter-or-digit words.
 * Ranges are built by setRange from TextSpanTracker.
 */
package unnamed;

import java.text.BreakIterator;

public final class TextSegmenter extends TextSpanTracker {
    public static TextSegmenter primaryInstance;
    public static TextSegmenter secondaryInstance;
    public BreakIterator breakIterator;
    // 0: plain break iterator boundaries, otherwise word boundaries
    public final int kind;

    /**
     * Both kinds do the same thing: keep the string in text and reset the iterator onto it.
     */
    public final void setText(String str) {
        int i = this.kind;
        if (i == 0) {
            this.text = str;
            BreakIterator breakIterator2 = this.breakIterator;
            if (breakIterator2 != null) {
                breakIterator2.setText(str);
            } else {
                ObjectUtils.throwUninitialized("impl");
                throw null;
            }
        } else {
            this.text = str;
            BreakIterator breakIterator3 = this.breakIterator;
            if (breakIterator3 != null) {
                breakIterator3.setText(str);
            } else {
                ObjectUtils.throwUninitialized("impl");
                throw null;
            }
        }
    }

    public TextSegmenter(int i) {
        this.kind = i;
    }

    @Override
    public final int[] findRangeAfter(int i) {
        int i2 = this.kind;
        int[] range = null;
        if (i2 == 0) {
            int length = getText().length();
            if (length > 0 && i > 0) {
                // An offset past the end is clamped to the length, which is always a boundary.
                if (i > length) {
                    i = length;
                }
                // Steps back until it reaches a boundary, then pairs that boundary with the one
                // before it. Example: with boundaries at 0, 2, 3 and 5, i=4 moves to 3, and
                // preceding(3)=2, so the range is 2..3.
                do {
                    BreakIterator breakIterator2 = this.breakIterator;
                    if (breakIterator2 != null) {
                        if (!breakIterator2.isBoundary(i)) {
                            BreakIterator breakIterator3 = this.breakIterator;
                            if (breakIterator3 != null) {
                                i = breakIterator3.preceding(i);
                            } else {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                        } else {
                            BreakIterator breakIterator4 = this.breakIterator;
                            if (breakIterator4 != null) {
                                int preceding = breakIterator4.preceding(i);
                                // A boundary at offset 0 has nothing before it, so no range
                                // exists.
                                if (preceding == -1) {
                                    return null;
                                }
                                return setRange(preceding, i);
                            } else {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                        }
                    } else {
                        ObjectUtils.throwUninitialized("impl");
                        throw null;
                    }
                } while (i != -1);
            }
            return null;
        }
        // Word mode stops at the first offset that is 0 or follows a letter or digit; otherwise it
        // steps back one boundary.
        int length2 = getText().length();
        if (length2 > 0 && i > 0) {
            if (i > length2) {
                i = length2;
            }
            do {
                if (i <= 0 || isWordChar(i - 1) || isWordEnd(i)) {
                    BreakIterator breakIterator5 = this.breakIterator;
                    if (breakIterator5 != null) {
                        int preceding2 = breakIterator5.preceding(i);
                        // The range is kept only if the earlier boundary starts a word: a letter
                        // or digit there, with none just before it. Otherwise null is returned
                        // without searching further. Example: in "hi, yo" with boundaries 0, 2, 3,
                        // 4, 6, i=3 follows ',' and steps back to 2. 'i' precedes 2 and 0 holds
                        // 'h', giving 0..2.
                        if (preceding2 != -1 && isWordChar(preceding2) && (preceding2 == 0 || !isWordChar(preceding2 - 1))) {
                            range = setRange(preceding2, i);
                        }
                        return range;
                    }
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
                BreakIterator breakIterator6 = this.breakIterator;
                if (breakIterator6 != null) {
                    i = breakIterator6.preceding(i);
                } else {
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
            } while (i != -1);
        }
        return null;
    }

    @Override
    public final int[] findRangeBefore(int i) {
        int i2 = this.kind;
        int[] range = null;
        if (i2 == 0) {
            int length = getText().length();
            if (length > 0 && i < length) {
                if (i < 0) {
                    i = 0;
                }
                // Steps forward to the next boundary if i is not one, then pairs it with the
                // following boundary.
                do {
                    BreakIterator breakIterator2 = this.breakIterator;
                    if (breakIterator2 != null) {
                        if (!breakIterator2.isBoundary(i)) {
                            BreakIterator breakIterator3 = this.breakIterator;
                            if (breakIterator3 != null) {
                                i = breakIterator3.following(i);
                            } else {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                        } else {
                            BreakIterator breakIterator4 = this.breakIterator;
                            if (breakIterator4 != null) {
                                int following = breakIterator4.following(i);
                                // After the walk reaches the text end, following returns -1, so no
                                // range exists.
                                if (following == -1) {
                                    return null;
                                }
                                return setRange(i, following);
                            } else {
                                ObjectUtils.throwUninitialized("impl");
                                throw null;
                            }
                        }
                    } else {
                        ObjectUtils.throwUninitialized("impl");
                        throw null;
                    }
                } while (i != -1);
            }
            return null;
        }
        // Word mode walks forward until the offset holds a letter or digit. It then accepts the
        // range to the next boundary only if that boundary ends a word. Example: in "hi, yo" with
        // boundaries 0, 2, 3, 4, 6, i=2 holds ',' and moves to 3, then to 4. 'y' qualifies, and
        // following(4)=6 ends "yo", giving 4..6.
        if (getText().length() > 0 && i < getText().length()) {
            if (i < 0) {
                i = 0;
            }
            do {
                if (isWordChar(i) || (isWordChar(i) && (i == 0 || !isWordChar(i - 1)))) {
                    BreakIterator breakIterator5 = this.breakIterator;
                    if (breakIterator5 != null) {
                        int following2 = breakIterator5.following(i);
                        if (following2 != -1 && isWordEnd(following2)) {
                            range = setRange(i, following2);
                        }
                        return range;
                    }
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
                BreakIterator breakIterator6 = this.breakIterator;
                if (breakIterator6 != null) {
                    i = breakIterator6.following(i);
                } else {
                    ObjectUtils.throwUninitialized("impl");
                    throw null;
                }
            } while (i != -1);
        }
        return null;
    }

    // true when a word ends right before this offset
    public boolean isWordEnd(int i) {
        // An offset equal to the text length counts as a word end, so a word at the very end is
        // accepted.
        return i > 0 && isWordChar(i - 1) && (i == getText().length() || !isWordChar(i));
    }

    /**
     * Offsets outside 0..length-1 count as non-word. When i points at a high surrogate,
     * codePointAt reads the whole pair; a lone low surrogate is tested on its own.
     */
    public boolean isWordChar(int i) {
        if (i >= 0 && i < getText().length()) {
            return Character.isLetterOrDigit(getText().codePointAt(i));
        }
        return false;
    }
}
