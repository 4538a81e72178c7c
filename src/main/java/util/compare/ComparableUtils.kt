/*
 * Comparison helpers: compareNullsFirst puts null before any value, and naturalOrder returns the
 * shared NaturalOrderComparator singleton cast to the caller's type.
 */
package util.compare

object ComparableUtils {
    @JvmStatic
    fun <T : Comparable<*>?> compareNullsFirst(a: T, b: T): Int {
        return when {
            a === b ->
                0
            a == null ->
                -1
            b == null ->
                1
            else ->
                (a as Comparable<Any>).compareTo(b)
        }
    }

    @JvmStatic
    fun <T : Comparable<T>> naturalOrder() : Comparator<T> {
        return NaturalOrderComparator.instance as Comparator<T>
    }
}
