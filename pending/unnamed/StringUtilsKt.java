/*
 * Case-aware string helpers. The prefix, suffix and region tests use the plain String methods when
 * ignoreCase is false and case-insensitive regionMatches otherwise. repeat builds n copies with
 * fast paths for small inputs, replace swaps every match through one StringBuilder, and
 * toIntOrNull parses a signed decimal int, returning null instead of throwing.
 */
package unnamed;

public abstract class StringUtilsKt extends StringsBase {
    public static boolean endsWith(String str, String str2, boolean z) {
        if (!z) {
            return str.endsWith(str2);
        }
        // The suffix is compared at offset length minus its length; a suffix longer than str gives
        // a negative offset, and regionMatches answers that with false.
        return str.regionMatches(true, str.length() - str2.length(), str2, 0, str2.length());
    }

    public static boolean equalsIgnoreCase(String str, String str2) {
        // Null-safe for str only: two nulls are equal, and a null str2 against a non-null str is
        // not.
        if (str == null) {
            return str2 == null;
        }
        return str.equalsIgnoreCase(str2);
    }

    public static final boolean regionMatches(String str, int i, String str2, int i2, int i3, boolean z) {
        if (!z) {
            return str.regionMatches(i, str2, i2, i3);
        }
        return str.regionMatches(z, i, str2, i2, i3);
    }

    public static String repeat(int i, String str) {
        if (i < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + i + '.');
        }
        // Fast paths: n of 0 or an empty str give an empty string, n of 1 returns str, and a
        // one-char str fills a char array; otherwise a builder sized length times n appends str n
        // times, so repeat(3, "ab") gives "ababab".
        if (i != 0) {
            if (i != 1) {
                int length = str.length();
                if (length != 0) {
                    if (length != 1) {
                        StringBuilder sb = new StringBuilder(str.length() * i);
                        int i2 = 1;
                        if (1 <= i) {
                            while (true) {
                                sb.append((CharSequence) str);
                                if (i2 == i) {
                                    break;
                                }
                                i2++;
                            }
                        }
                        return sb.toString();
                    }
                    char cCharAt = str.charAt(0);
                    char[] cArr = new char[i];
                    for (int i3 = 0; i3 < i; i3++) {
                        cArr[i3] = cCharAt;
                    }
                    return new String(cArr);
                }
                return "";
            }
            return str.toString();
        }
        return "";
    }

    public static String replace(String str, String str2, String str3) {
        int index = StringUtils2.indexOf(str, str2, 0, false);
        if (index < 0) {
            return str;
        }
        int length = str2.length();
        // an empty search string still has to advance by one char per match
        int step = 1;
        if (length >= 1) {
            step = length;
        }
        // Capacity assumes a single match, and the builder grows if more room is needed;
        // replace("a.b.c", ".", "-") sizes 5 and yields "a-b-c" after two matches. A negative sum
        // means the lengths overflowed int.
        int length2 = (str.length() - length) + str3.length();
        if (length2 < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(length2);
        int i = 0;
        do {
            sb.append(str, i, index);
            sb.append(str3);
            i = index + length;
            // A match found at the very end of str stops the search instead of looking past the
            // end.
            if (index >= str.length()) {
                break;
            }
            index = StringUtils2.indexOf(str, str2, index + step, false);
        } while (index > 0);
        sb.append(str, i, str.length());
        return sb.toString();
    }

    public static boolean startsWith(String str, String str2, boolean z) {
        if (!z) {
            return str.startsWith(str2);
        }
        return regionMatches(str, 0, str2, 0, str2.length(), z);
    }

    public static boolean startsWith(String str, String str2, int i, boolean z) {
        if (!z) {
            return str.startsWith(str2, i);
        }
        return regionMatches(str, i, str2, 0, str2.length(), z);
    }

    public static Integer toIntOrNull(String str) {
        CharChecks.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char cCharAt = str.charAt(0);
            // A first char that compares below 48 must be a '+' or '-' followed by at least one
            // digit; a lone sign or any other such char gives null.
            int firstVsZero = ObjectUtils.compare(cCharAt, 48);
            int limit = -2147483647;
            int start;
            boolean negative;
            if (firstVsZero < 0) {
                start = 1;
                if (length == 1) {
                    return null;
                }
                if (cCharAt != '+') {
                    if (cCharAt != '-') {
                        return null;
                    }
                    // A minus sign allows one more unit of magnitude, down to Integer.MIN_VALUE.
                    limit = Integer.MIN_VALUE;
                    negative = true;
                } else {
                    negative = false;
                }
            } else {
                negative = false;
                start = 0;
            }
            // the result is accumulated as a negative number to reach Integer.MIN_VALUE
            int limitBeforeMul = -59652323;
            for (int i3 = start; i3 < length; i3++) {
                int digit = Character.digit((int) str.charAt(i3), 10);
                if (digit < 0) {
                    return null;
                }
                // The first bound is loose. The first time result passes it, the bound is
                // tightened to limit / 10, and passing that tighter bound means the next multiply
                // would overflow.
                if (result < limitBeforeMul) {
                    if (limitBeforeMul != -59652323) {
                        return null;
                    }
                    limitBeforeMul = limit / 10;
                    if (result < limitBeforeMul) {
                        return null;
                    }
                }
                int shifted = result * 10;
                // Checks the subtraction before doing it. For "2147483648" the last step has
                // result -214748364, shifted -2147483640 and limit + digit -2147483639, so it
                // returns null.
                if (shifted < limit + digit) {
                    return null;
                }
                result = shifted - digit;
            }
            if (negative) {
                return result;
            }
            // A positive result is the negated accumulator: "+5" builds -5 and returns 5, while
            // "-123" builds -123 and returns it unchanged.
            return -result;
        }
        return null;
    }
}
