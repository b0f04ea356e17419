/*
 * Supplies a single fixed adapter only for two exact classes. The factory returns it when the
 * requested raw type is one of them and returns null for any other type.
 */
package unnamed;

public final class TypeMatchFactory implements AdapterFactory {
    public final Class matchType;
    public final Class matchSuperType;
    public final ValueAdapter adapter;

    public TypeMatchFactory(Class type, Class superType, ValueAdapter adapter) {
        this.matchType = type;
        this.matchSuperType = superType;
        this.adapter = adapter;
    }

    @Override
    public final ValueAdapter create(JsonKit jsonKit, TypeRef typeRef) {
        Class rawType = typeRef.rawType;
        // The check uses reference equality on Class objects, so subclasses or implementations of
        // either type get null.
        return rawType == this.matchType || rawType == this.matchSuperType ? this.adapter : null;
    }

    @Override
    public final String toString() {
        // For example, superType Object and type String give
        // "Factory[type=java.lang.Object+java.lang.String,adapter=" followed by the adapter's own
        // toString and "]".
        return "Factory[type=" + this.matchSuperType.getName() + "+" + this.matchType.getName() + ",adapter=" + this.adapter + "]";
    }
}
