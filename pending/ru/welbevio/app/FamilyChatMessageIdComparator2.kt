/*
 * Orders chat messages by ascending id, comparing ids through compareValues.
 */
package ru.welbevio.app

class FamilyChatMessageIdComparator2 : Comparator<FamilyChatMessage> {
    override fun compare(o1: FamilyChatMessage, o2: FamilyChatMessage): Int = compareValues(o1.id, o2.id)
}
