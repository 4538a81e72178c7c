package hb

/**
 * Returns the sequence from the given [Iterator]. The sequence is constrained to be iterated only once.
 */
fun <T> Iterator<T>.a(): Sequence<T> = Sequence { this }.b()

/**
 * Returns a sequence which can be iterated only once: obtaining more than one iterator
 * by calling [iterator] causes an exception to be thrown.
 *
 * See also: [a_2]
 */
fun <T> Sequence<T>.b(): Sequence<T> {
    // A sequence that is already single-use is returned as is, not wrapped again.
    return if (this is a_2<T>) this else a_2(this)
}
