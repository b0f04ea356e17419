package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

/**
 * Compose's `Updater` for the decompiled Java (a value class, so Java can't name its `set-impl`).
 * The inlined node emission of Box/Column/Layout calls it to push the measure policy, the
 * composition locals, the compound key hash and the modifier into the node being emitted.
 */
object NodeUpdater {
    /** `Updater.set(value, block)`: applies [block] to the node when [value] is new or changed. */
    @JvmStatic fun <T, V> set(composer: Composer, block: T.(V) -> Unit, value: V) = Updater<T>(composer).set(value, block)

    /** `Updater.set(value, block)` for an Int (the compound key hash). */
    @JvmStatic fun <T> setInt(composer: Composer, value: Int, block: T.(Int) -> Unit) = Updater<T>(composer).set(value, block)
}
