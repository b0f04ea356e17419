/*
 * Lookup table indexed by InitializationState ordinal, in which NotInitialized maps to 1 and every
 * other constant stays 0.
 */
package unnamed;

public abstract class InitializationStateSwitchMap {

	public static final int[] $SwitchMap$unnamed$InitializationState;

	static {
		int[] iArr = new int[InitializationState.values().length];
		try {
			iArr[InitializationState.NotInitialized.ordinal()] = 1;
		} catch (NoSuchFieldError e) {
		}
		$SwitchMap$unnamed$InitializationState = iArr;
	}
}
