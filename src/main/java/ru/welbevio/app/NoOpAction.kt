/*
 * A single shared action that does nothing when invoked.
 */
package ru.welbevio.app

internal object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
