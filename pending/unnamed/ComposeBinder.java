/*
 * Captures every argument of one ColorFactory.show call and replays it whenever it is invoked with
 * a Composer, so it can serve as a two-argument function object. The generic invoke unboxes its
 * arguments to a Composer and an int, delegates to the typed invoke and returns
 * UnitResult.INSTANCE. All fields are final and set once in the constructor, so each replay passes
 * the same captured values.
 */
package unnamed;

public final class ComposeBinder implements Function2 {
    public final String ref;
    public final Callback1 state;
    public final ModifierScope filterSupply;
    public final boolean publisher;
    public final TextAppearance flags;
    public final Function2 value;
    public final Function2 embedded;
    public final Function2 externalRefs;
    public final Function2 userId;
    public final Function2 person;
    public final VisualTransform authEntry;
    public final KeyboardConfig template;
    public final KeyboardHandlers entrant;
    public final boolean call;
    public final int context;
    public final int resId;
    public final FieldShape tc;
    public final FieldColors user;
    public final int user12;
    public final int id;
    public final int user1;

    public ComposeBinder(String ref, Callback1 state, ModifierScope filterSupply, boolean publisher, TextAppearance flags, Function2 value, Function2 embedded, Function2 externalRefs, Function2 userId, Function2 person, VisualTransform authEntry, KeyboardConfig template, KeyboardHandlers entrant, boolean call, int context, int resId, FieldShape tc, FieldColors user, int id, int user1, int user12) {
        this.ref = ref;
        this.state = state;
        this.filterSupply = filterSupply;
        this.publisher = publisher;
        this.flags = flags;
        this.value = value;
        this.embedded = embedded;
        this.externalRefs = externalRefs;
        this.userId = userId;
        this.person = person;
        this.authEntry = authEntry;
        this.template = template;
        this.entrant = entrant;
        this.call = call;
        this.context = context;
        this.resId = resId;
        this.tc = tc;
        this.user = user;
        this.id = id;
        this.user1 = user1;
        this.user12 = user12;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts throw ClassCastException unless the first argument is a Composer and the
        // second an Integer, and a null second argument throws NullPointerException on unboxing.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return UnitResult.INSTANCE;
    }

    public final void invoke(Composer composer, int $changed) {
        // The incoming $changed is ignored. The first mask is built from id with its lowest bit
        // forced on by id | 1, the second from user1 as stored, and user12 is passed through raw
        // as the last argument.
        ColorFactory.show(this.ref, this.state, this.filterSupply, this.publisher, this.flags, this.value, this.embedded, this.externalRefs, this.userId, this.person, this.authEntry, this.template, this.entrant, this.call, this.context, this.resId, this.tc, this.user, composer, ChangedFlags.update(this.id | 1), ChangedFlags.update(this.user1), this.user12);
    }
}
