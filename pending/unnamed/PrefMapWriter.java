package unnamed;

public final class PrefMapWriter implements Function1 {
    public final SettingsMap intMap;
    public final String key;
    public final SettingsMap floatMap;

    public PrefMapWriter(SettingsMap settingsMap, String str, SettingsMap settingsMap2) {
        this.intMap = settingsMap;
        this.key = str;
        this.floatMap = settingsMap2;
    }

    @Override
    public final Object invoke(Object obj) {
        NullableValue nullableValue = (NullableValue) obj;
        // The low 32 bits become the int entry. The low 32 bits of positionOf(0) are reinterpreted
        // as float bits, and both entries use the same key.
        Integer height = (int) (nullableValue.longValue() & 0xffffffffL);
        this.intMap.put(this.key, height);
        Float position = Float.intBitsToFloat((int) (nullableValue.positionOf(0L) & 0xffffffffL));
        this.floatMap.put(this.key, position);
        return Unit.INSTANCE;
    }
}
