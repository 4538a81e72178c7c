package hb

/**
 * Returns the sequence from the given [Iterator]. The sequence is constrained to be iterated only once.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()

/**
 * Returns a sequence which can be iterated only once: obtaining more than one iterator
 * by calling [iterator] causes an exception to be thrown.
 *
 * See also: [ConstrainedOnceSequence]
 */
fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // A sequence that is already single-use is returned as is, not wrapped again.
    return if (this is ConstrainedOnceSequence<T>) this else ConstrainedOnceSequence(this)
}
