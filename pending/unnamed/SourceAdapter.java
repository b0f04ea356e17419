/*
 * When resolved, returns one field of the owner's state bag, chosen by the kind fixed at
 * construction.
 */
package unnamed;

public final class SourceAdapter implements Action {
    public final int kind;
    public final SessionHolder owner;

    public SourceAdapter(SessionHolder s, int i) {
        kind = i;
        owner = s;
    }

    @Override // unnamed.Action
    public final Object resolve() {
        int i = kind;
        SessionHolder s = owner;
        // Kind 1 yields the state's scale; kind 0 and every other kind yield its value cast to
        // NullableValue, so kind 7, for example, behaves exactly like kind 0.
        switch (i) {
            case 0: {
                StateBag v = s.state;
                NullableValue nullableValue = (NullableValue) v.value;
                return nullableValue;
            }
            case 1: {
                StateBag v = s.state;
                Scale scale = (Scale) v.scale;
                return scale;
            }
            default: {
                StateBag v = s.state;
                NullableValue nullableValue = (NullableValue) v.value;
                return nullableValue;
            }
        }
    }
}
