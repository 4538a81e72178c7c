package functional

/**
 * one argument function
 */
interface UnaryFunction<P1 : Any, out R> : Function<R> {

    /**
     * P1 is bounded by Any, so value can never be null.
     */
    operator fun invoke(value: P1): R
}
