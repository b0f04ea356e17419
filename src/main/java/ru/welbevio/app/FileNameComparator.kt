/*
 * Orders files by bare name only, ignoring parent directories, with case-sensitive string
 * comparison.
 */
package ru.welbevio.app

import java.io.File

private object FileNameComparator : Comparator<File> {
        override fun compare(a: File, b: File): Int = a.name.compareTo(b.name)
    }
