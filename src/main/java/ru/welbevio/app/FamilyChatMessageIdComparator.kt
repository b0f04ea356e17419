/*
 * Orders chat messages by ascending id, comparing each pair through compareValues.
 */
package ru.welbevio.app

import unnamed.FamilyChatMessage

class FamilyChatMessageIdComparator : Comparator<FamilyChatMessage> {
    override fun compare(o1: FamilyChatMessage, o2: FamilyChatMessage): Int = compareValues(o1.id, o2.id)
}
