package hb

/**
 * A sequence that skips the first [count] values of the underlying [sequence].
 */
internal class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T>, DropTakeSequence<T> {

    init {
        // Zero is allowed and skips nothing.
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    // A negative sum means the count overflowed, so skip on top of this sequence instead.
    override fun drop(n: Int): Sequence<T> =
        (count + n).let { if (it < 0) DropSequence(this, n) else DropSequence(sequence, it) }

    /**
     * Skipping is lazy. It runs on the first hasNext or next, and left then stays at zero.
     */
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var left = count
        val iterator = sequence.iterator()

        // Stops early if the source ends, so a count past the end gives an empty result.
        private fun skip() {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
        }

        override fun hasNext(): Boolean {
            skip()
            return iterator.hasNext()
        }

        override fun next(): T {
            skip()
            return iterator.next()
        }
    }
}
