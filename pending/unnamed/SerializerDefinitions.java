/*
 * Holds a fixed set of shared serializer instances, built once at class initialization in textual
 * order, with static blocks and field initializers interleaved. Each one pairs an encoding object
 * with a decoding object; TaggedSerializer also takes the value 27, while ValueSerializer takes
 * none. getOrFalse is a separate helper that applies a mapper and falls back to false.
 */
package unnamed;

public abstract class SerializerDefinitions {
    static {
        new TaggedSerializer(new EncodeAction(26), 27, new DecodeAction(14));
    }

    /**
     * Each field's suffix equals the index passed to its EncodeStep or EncodeAction, but the
     * decoder index follows no such order. For example, taggedSerializer15 decodes with
     * DecodeStep(8), so match pairs by field name, not by position.
     */
    public static final TaggedSerializer taggedSerializer3 = new TaggedSerializer(new EncodeStep(3), 27, new DecodeAction(26));
    public static final TaggedSerializer taggedSerializer15 = new TaggedSerializer(new EncodeStep(15), 27, new DecodeStep(8));
    public static final TaggedSerializer taggedSerializer22 = new TaggedSerializer(new EncodeStep(22), 27, new DecodeStep(10));
    public static final TaggedSerializer taggedSerializer24 = new TaggedSerializer(new EncodeStep(24), 27, new DecodeStep(11));
    public static final TaggedSerializer taggedSerializer1 = new TaggedSerializer(new EncodeStep(1), 27, new DecodeAction(23));
    public static final TaggedSerializer taggedSerializer12 = new TaggedSerializer(new EncodeStep(12), 27, new DecodeStep(4));
    public static final TaggedSerializer taggedSerializer23 = new TaggedSerializer(new EncodeStep(23), 27, new DecodeStep(12));
    public static final TaggedSerializer taggedSerializer25 = new TaggedSerializer(new EncodeStep(25), 27, new DecodeStep(13));
    public static final TaggedSerializer taggedSerializer26 = new TaggedSerializer(new EncodeStep(26), 27, new DecodeAction(13));
    public static final TaggedSerializer actionSerializer27 = new TaggedSerializer(new EncodeAction(27), 27, new DecodeAction(15));
    public static final TaggedSerializer actionSerializer28 = new TaggedSerializer(new EncodeAction(28), 27, new DecodeAction(16));
    public static final TaggedSerializer actionSerializer29 = new TaggedSerializer(new EncodeAction(29), 27, new DecodeAction(17));
    public static final TaggedSerializer taggedSerializer0 = new TaggedSerializer(new EncodeStep(0), 27, new DecodeAction(18));
    public static final TaggedSerializer taggedSerializer2 = new TaggedSerializer(new EncodeStep(2), 27, new DecodeAction(19));

    static {
        new TaggedSerializer(new EncodeStep(4), 27, new DecodeAction(20));
    }

    public static final TaggedSerializer taggedSerializer5 = new TaggedSerializer(new EncodeStep(5), 27, new DecodeAction(21));
    /**
     * The default pair uses the INSTANCE singletons instead of an indexed step object.
     */
    public static final ValueSerializer defaultValueSerializer = new ValueSerializer(DefaultEncode.INSTANCE, DefaultDecode.INSTANCE);
    /**
     * These ValueSerializer fields are built without the 27 argument that each TaggedSerializer
     * here receives.
     */
    public static final ValueSerializer valueSerializer6 = new ValueSerializer(new EncodeStep(6), new DecodeAction(22));
    public static final ValueSerializer valueSerializer7 = new ValueSerializer(new EncodeStep(7), new DecodeAction(24));
    public static final ValueSerializer valueSerializer8 = new ValueSerializer(new EncodeStep(8), new DecodeAction(25));
    public static final TaggedSerializer taggedSerializer9 = new TaggedSerializer(new EncodeStep(9), 27, new DecodeAction(27));
    public static final TaggedSerializer taggedSerializer10 = new TaggedSerializer(new EncodeStep(10), 27, new DecodeAction(28));
    public static final ValueSerializer valueSerializer11 = new ValueSerializer(new EncodeStep(11), new DecodeAction(29));
    public static final ValueSerializer valueSerializer13 = new ValueSerializer(new EncodeStep(13), new DecodeStep(0));
    public static final ValueSerializer valueSerializer14 = new ValueSerializer(new EncodeStep(14), new DecodeStep(1));
    public static final TaggedSerializer taggedSerializer16 = new TaggedSerializer(new EncodeStep(16), 27, new DecodeStep(2));
    public static final TaggedSerializer taggedSerializer17 = new TaggedSerializer(new EncodeStep(17), 27, new DecodeStep(3));
    public static final TaggedSerializer taggedSerializer18 = new TaggedSerializer(new EncodeStep(18), 27, new DecodeStep(5));
    public static final ValueSerializer valueSerializer19 = new ValueSerializer(new EncodeStep(19), new DecodeStep(6));
    public static final ValueSerializer valueSerializer20 = new ValueSerializer(new EncodeStep(20), new DecodeStep(7));
    public static final ValueSerializer valueSerializer21 = new ValueSerializer(new EncodeStep(21), new DecodeStep(9));

    /**
     * Returns the mapper's result for a non-null value. A null value, which never reaches
     * dispatch, or a null result both yield a boxed Boolean false. For example, a mapper returning
     * "x" gives "x", while null input gives false. Callers must check the type, since the return
     * type is Object.
     */
    public static final Object getOrFalse(Object value, ValueMapper mapper, TaskContext context) {
        if (value != null) {
            Object result = mapper.dispatch(context, value);
            if (result != null) {
                return result;
            }
        }
        return false;
    }
}
