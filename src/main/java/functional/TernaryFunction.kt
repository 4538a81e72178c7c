/*
 * Declares a callable that takes three non-null arguments and returns R.
 */
package functional

/**
 * three argument function
 */
interface TernaryFunction<P1 : Any, P2 : Any, P3 : Any, out R> : Function<R> {

    operator fun invoke(first: P1, second: P2, third: P3): R
}
