/*
 * Static helpers covering several jobs: a search of a layout node's modifier chain for the first
 * callbacks node with kind bit 8, slicing of selected text, mapping of single-bit type flags to
 * indices, remembered mutable state for a composer, and bounded parsing of numeric system
 * properties. Each selection helper reads the text and the packed selection of one EditState and
 * returns a sub-sequence of that text. rememberState creates state only when the composer has
 * nothing remembered and writes the value on every call. getIntSystemProperty delegates to
 * getLongSystemProperty, which returns the default for an absent or unreadable property and throws
 * IllegalStateException for malformed or out-of-range values.
 */
package unnamed;

// Library parts of CoreUtils (Compose focus/text-edit/node helpers, mutableStateOf, remember,
// kotlinx.coroutines systemProp), cut verbatim from CoreUtils.java; not compiled.

    public static final Item resolveFocusNode(UiLayoutNode layoutNode, boolean nonExitBackOnly) {
        ModifierNode head = layoutNode.nodes.head;
        int aggregate = head.aggregateChildKindSet & 8;
        ModifierNode sentinel = null;
        // The chain walk is skipped when the head's aggregateChildKindSet lacks bit 8.
        if (aggregate != 0) {
            // Depth-first search of the node chain (including delegates) for the first
            // NodeCallbacks whose kind mask contains bit 8.
            search:
            for (; head != null; head = head.child) {
                if ((head.kindSet & 8) != 0) {
                    ModifierNode child = head;
                    NodeVector stack = null;
                    while (child != null) {
                        if (child instanceof NodeCallbacks) {
                            sentinel = child;
                            break search;
                        }
                        // A container with bit 8 is expanded through its delegate chain. A single
                        // matching delegate becomes the next node directly, while two or more are
                        // all pushed onto the stack, together with the first match held in child.
                        if ((child.kindSet & 8) != 0 && child instanceof AbstractContainer) {
                            ModifierNode childNode = ((AbstractContainer) child).delegate;
                            int count = 0;
                            for (; childNode != null; childNode = childNode.child) {
                                if ((childNode.kindSet & 8) != 0) {
                                    if (++count == 1) {
                                        child = childNode;
                                    } else {
                                        if (stack == null) {
                                            // The stack is created lazily, with room for 16 nodes,
                                            // and only when a container has more than one matching
                                            // delegate.
                                            stack = new NodeVector(new ModifierNode[16]);
                                        }
                                        if (child != null) {
                                            stack.add(child);
                                            child = null;
                                        }
                                        stack.add(childNode);
                                    }
                                }
                            }
                            // With exactly one match, the inner walk continues on that delegate
                            // without touching the stack.
                            if (count == 1) {
                                continue;
                            }
                        }
                        // Otherwise the next candidate is taken from the stack of pending
                        // delegates, and the inner walk ends once this yields null.
                        child = FocusNodeUtils.removeLast(stack);
                    }
                }
                // The outer walk stops at the first node whose aggregateChildKindSet lacks bit 8,
                // without moving on to its child.
                if ((head.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // The Item is built from the parent of the found node, and a missing configuration is
        // replaced by a fresh NodeConfiguration.
        ModifierNode node = sentinel.parent;
        NodeConfiguration configuration = layoutNode.getConfiguration();
        NodeConfiguration resolved = configuration == null ? new NodeConfiguration() : configuration;
        return new Item(node, nonExitBackOnly, layoutNode, resolved);
    }

    public static final boolean equalLongs(long x, long y) {
        return x == y;
    }

    public static final TextBuffer extractSelectedText(EditState editState) {
        TextBuffer text = editState.text;
        long selection = editState.selection;
        // The slice runs from the lower to the higher end that SelectionRange reports for the
        // packed selection.
        return text.subSequence(SelectionRange.getMin(selection), SelectionRange.getMax(selection));
    }

    public static final TextBuffer extendSelectionEnd(EditState editState, int count) {
        TextBuffer text = editState.text;
        TextBuffer selectedText = editState.text;
        long selection = editState.selection;
        // Both bounds start at the selection's max end, so the result runs from there to count
        // characters further, capped at the text length. For example, max 5, count 3 and length 6
        // give subSequence(5, 6).
        int start = SelectionRange.getMax(selection);
        int end = SelectionRange.getMax(selection);
        int sum = end + count;
        // On int overflow the end falls back to the text length.
        return text.subSequence(start,
                Math.min(((count ^ sum) & (end ^ sum)) < 0 ? selectedText.chars.length() : sum,
                        selectedText.chars.length()));
    }

    public static final TextBuffer extendSelectionStart(EditState editState, int count) {
        TextBuffer text = editState.text;
        long selection = editState.selection;
        int start = SelectionRange.getMin(selection);
        // The result runs from count characters before the selection's min end up to that end,
        // floored at 0. For example, min 2 and count 5 give diff -3 and subSequence(0, 2).
        int diff = start - count;
        // On int overflow the start falls back to 0.
        return text.subSequence(Math.max(0, ((start ^ diff) & (count ^ start)) < 0 ? 0 : diff),
                SelectionRange.getMin(selection));
    }

    /**
     * Maps a single-bit type from 1 to 512 to its bit position 0 to 9, so 64 maps to 6. Any other
     * value, including combined bits such as 3, goes to Check.fail, and 0 is returned if that call
     * returns.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            case 512:
                return 9;
        }

        Check.fail(HashUtils.appendInt("type needs to be >= FIRST and <= LAST, type=", type));
        return 0;
    }

    public static final SettingsMap createDefaultInstance() {
        return new SettingsMap();
    }

    public static LazyHolder createSnapshotState(Object initialValue) {
        Initializer policy = Initializer.DEFAULT;
        return new LazyHolder(initialValue, policy);
    }

    public static final MutableState rememberState(Object value, UiComposer composer) {
        Object remembered = composer.rememberedValue();
        // ConstantsHolder.pool marks a slot with no remembered value. Only then is new state
        // created and stored, so later calls reuse the same object.
        if (remembered == ConstantsHolder.pool) {
            remembered = createSnapshotState(value);
            composer.updateRememberedValue(remembered);
        }
        MutableState state = (MutableState) remembered;
        // The value is written on every call, so the state holds the latest argument rather than
        // only the first one.
        state.setValue(value);
        return state;
    }


    public static final long getLongSystemProperty(String propertyName, long defaultValue, long minValue, long maxValue) {
        int propsValue = SystemProps.value;
        Long parsed = null;
        String source = null;
        try {
            // A SecurityException is treated like an absent property, and the default is then
            // returned without any range check.
            source = System.getProperty(propertyName);
        } catch (SecurityException e) {
        }
        if (source == null) {
            return defaultValue;
        }
        Support.checkRadix(10);
        int length = source.length();
        // Decimal parse accumulated as a negative number; leaves parsed null on bad input or overflow.
        parse:
        {
            if (length != 0) {
                int index = 0;
                char first = source.charAt(0);
                int firstCompare = ObjectUtils.compare(first, 48);
                long limit = -9223372036854775807L;
                boolean negative;
                // A first character below '0' can only be a sign. A lone sign, or any other such
                // character, is rejected, and '-' switches the limit to Long.MIN_VALUE so that
                // bound can be reached.
                if (firstCompare < 0) {
                    negative = true;
                    if (length == 1) {
                        break parse;
                    }
                    if (first != '+') {
                        if (first != '-') {
                            break parse;
                        }
                        limit = Long.MIN_VALUE;
                        index = 1;
                    } else {
                        negative = false;
                        index = 1;
                    }
                } else {
                    negative = false;
                }
                long result = 0L;
                // This first threshold is coarse. Once result drops below it, the threshold is
                // replaced by limit / 10, and falling below that too means another digit would
                // overflow.
                long limitBeforeMul = -256204778801521550L;
                while (true) {
                    if (index >= length) {
                        if (negative) {
                            parsed = result;
                            break;
                        }
                        parsed = -result;
                        break;
                    }
                    // Character.digit with radix 10 returns -1 for a non-digit, which stops the
                    // parse and leaves parsed null.
                    int digit = Character.digit((int) source.charAt(index), 10);
                    if (digit < 0) {
                        break;
                    }
                    if (result < limitBeforeMul) {
                        if (limitBeforeMul != -256204778801521550L) {
                            break;
                        }
                        limitBeforeMul = limit / 10L;
                        if (result < limitBeforeMul) {
                            break;
                        }
                    }
                    long scaled = result * 10L;
                    long digitValue = digit;
                    // Digits are subtracted from a negative accumulator. For "42", result goes 0,
                    // -4, -42 and is negated to 42 at the end, while "-7" keeps -7 as it is.
                    if (scaled < limit + digitValue) {
                        break;
                    }
                    result = scaled - digitValue;
                    index++;
                }
            }
        }
        if (parsed == null) {
            throw new IllegalStateException("System property '" + propertyName + "' has unrecognized value '" + source + "'");
        }
        long value = parsed;
        // A parsed value outside minValue..maxValue throws; it is never clamped.
        if (minValue > value || value > maxValue) {
            throw new IllegalStateException("System property '" + propertyName + "' should be in range " + minValue + ".."
                    + maxValue + ", but is '" + value + "'");
        }
        return value;
    }

    public static int getIntSystemProperty(int i, int i2, String str) {
        // The default i is returned when the property is missing. The minimum is 1, and the
        // maximum is Integer.MAX_VALUE when i2 has the 8 bit set, else 2097150, so the narrowing
        // cast cannot overflow.
        return (int) getLongSystemProperty(str, (long) i, 1L, (i2 & 8) != 0 ? Integer.MAX_VALUE : 2097150);
    }

