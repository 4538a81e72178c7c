/*
 * Singleton comparator that swaps its arguments, so compare(1, 2) is positive and sorting is
 * descending; reversed returns the natural-order singleton.
 */
package util.compare

class ReverseOrderComparator private constructor() : Comparator<Comparable<Any?>> {

    companion object {
        @JvmField
        val instance = ReverseOrderComparator()
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return b.compareTo(a)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return NaturalOrderComparator.instance
    }
}
