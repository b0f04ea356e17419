package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in this composer. The decompiled Java hands its Composer to the app's composables
 * explicitly, and the Kotlin facades it calls them through (ButtonComposable, MapUtils, …) are plain
 * functions taking that Composer, so they go through here to call the real composables. A composable
 * lambda is a Function2<Composer, Int, Unit> at run time; it opens its own restart group.
 */
internal fun Composer.runComposable(content: @Composable () -> Unit) {
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit).invoke(this, 0)
}

/** True when bit [index] of a Compose `$default` mask is clear, i.e. the caller gave that argument. */
internal fun Int.given(index: Int): Boolean = this and (1 shl index) == 0
