/*
 * Singleton comparator that uses each element's own compareTo; reversed returns the
 * ReverseOrderComparator singleton instead of building a wrapper.
 */
package util.compare

class NaturalOrderComparator private constructor() : Comparator<Comparable<Any?>> {

    companion object {
        @JvmField
        val instance = NaturalOrderComparator()
    }

    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        return a.compareTo(b)
    }

    override fun reversed(): Comparator<Comparable<Any?>> {
        return ReverseOrderComparator.instance
    }
}
