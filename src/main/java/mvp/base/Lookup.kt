/*
 * Declares a lookup that gives a V for a receiver of type T, through a nested accessor that is
 * also a titled producer.
 */
package mvp.base

import core.Tracked
import functional.UnaryFunction

interface Lookup<T : Any, V> : Holder<V>, UnaryFunction<T, V> {
    val accessor: Accessor<T, V>

    fun get(receiver: T): V

    interface Accessor<T : Any, V> : Producer<V>, Tracked, UnaryFunction<T, V>
}
