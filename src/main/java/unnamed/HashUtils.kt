package unnamed

import android.util.Log

/**
 * App facade for the helpers R8 outlined from the app's data classes and logging (hash folding,
 * toString builders, prefixed log lines), called from the decompiled Java.
 */
object HashUtils {
    /** One data-class hash step for a String field: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun mixString(hash: Int, multiplier: Int, value: String?): Int = (hash + (value?.hashCode() ?: 0)) * multiplier

    /** One data-class hash step for a Double field. */
    @JvmStatic
    fun mixDouble(value: Double, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** One data-class hash step for an Int field. */
    @JvmStatic
    fun mixInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** One data-class hash step for a Float field. */
    @JvmStatic
    fun combineFloat(value: Float, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** Starts a data-class toString: the five pieces appended in order. */
    @JvmStatic
    fun newBuilder(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** Logs a warning made of a fixed prefix and a message (which may be null). */
    @JvmStatic
    fun logWarning(prefix: String, message: String?, tag: String) {
        Log.w(tag, prefix + message)
    }

    /** Starts a data-class toString: the five pieces appended in order. */
    @JvmStatic
    fun startRecord(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)

    /** Stores a setting's new (already bounded) value in its UI state and returns it. */
    @JvmStatic
    fun clampSetting(value: Int, state: androidx.compose.runtime.MutableState<Any?>): Any {
        state.value = value
        return value
    }

    /** Writes an int setting under [key] and applies the edit. */
    @JvmStatic
    fun saveSetting(value: Number, editor: android.content.SharedPreferences.Editor, key: String) {
        editor.putInt(key, value.toInt()).apply()
    }

    /** Adds [step] to a counter held in [state]. */
    @JvmStatic
    fun adjustCounter(value: Number, step: Int, state: androidx.compose.runtime.MutableState<Any?>) {
        state.value = value.toInt() + step
    }

    // R8-outlined string templates of the button labels
    /** `"$prefix$value$suffix"` (ActionButtonContent: "📎 Добавить ещё (n/3)"). */
    @JvmStatic
    fun format(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** `"$prefix$value$suffix"` (TimeLabelComposable: "✓ n м"). */
    @JvmStatic
    fun surround(value: Int, prefix: String, suffix: String): String = prefix + value + suffix

    /** `a + b` (ComposableLambda2: "Геозона: " + zone name). */
    @JvmStatic
    fun concat(a: String?, b: String?): String = a + b

    /** Three pieces joined (a group-and-member key such as "<group uid>|<member>"). */
    @JvmStatic
    fun concat(a: String?, b: String?, c: String?): String = a + b + c

    /** `state.value = value + step` for a counter state. */
    @JvmStatic
    fun increment(value: Number, step: Int, state: androidx.compose.runtime.MutableState<Any?>) {
        state.value = value.toInt() + step
    }

    // GeoZoneContentLambda: outlined "spacer, then …" steps of composable bodies.

    /** A [height] dp spacer, then the state's text. */
    @JvmStatic
    fun readText(modifier: androidx.compose.ui.Modifier, height: Float, composer: androidx.compose.runtime.Composer, state: androidx.compose.runtime.MutableState<*>): Any? {
        composer.runComposable { androidx.compose.foundation.layout.Spacer(DpModifiers.height(modifier, height)) }
        return state.value
    }

    /** A [height] dp spacer, then [sp] as a packed TextUnit (type Sp in the high bits, the float value in the low). */
    @JvmStatic
    fun textUnitSize(modifier: androidx.compose.ui.Modifier, height: Float, composer: androidx.compose.runtime.Composer, sp: Int): Long {
        composer.runComposable { androidx.compose.foundation.layout.Spacer(DpModifiers.height(modifier, height)) }
        return 0x100000000L or (sp.toFloat().toRawBits().toLong() and 0xffffffffL)
    }

    /** Opens the replace group [key] and puts a [height] dp spacer into it (the caller closes it). */
    @JvmStatic
    fun spacerGroup(composer: androidx.compose.runtime.Composer, key: Int, modifier: androidx.compose.ui.Modifier, height: Float, sameComposer: androidx.compose.runtime.Composer) {
        composer.startReplaceGroup(key)
        sameComposer.runComposable { androidx.compose.foundation.layout.Spacer(DpModifiers.height(modifier, height)) }
    }

    /** A Spacer [height] dp tall (R8 outlined it with the read that follows); returns [state]'s value. */
    @JvmStatic
    fun i(modifier: androidx.compose.ui.Modifier, height: Float, composer: androidx.compose.runtime.Composer, state: androidx.compose.runtime.MutableState<*>): Any? {
        composer.runComposable { androidx.compose.foundation.layout.Spacer(DpModifiers.height(modifier, height)) }
        return state.value
    }

    // ServerNotificationSetting
    /** One data-class hash step for an Int field: (hash + value) * multiplier. */
    @JvmStatic
    fun combineInt(value: Int, hash: Int, multiplier: Int): Int = (hash + value) * multiplier

    /** Starts a data-class toString: the five pieces appended in order. */
    @JvmStatic
    fun builderOf(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder =
        StringBuilder().append(a).append(b).append(c).append(d).append(e)
}
