/*
 * Holds one shared current category, visible across threads through volatile.
 */
package ru.welbevio.app

object ActiveMapTrafficAttribution {
    @Volatile
    var categoryAddress: String? = null

    fun enter(category: String) {
        categoryAddress = category
    }

    /**
     * A stale leave cannot clear a category a newer enter set.
     */
    fun leave(category: String) {
        if (categoryAddress == category) categoryAddress = null
    }
}
