// Stand-in for the interface that hb/DropSequence.kt implements, not a public name of the Kotlin standard library:
// a sequence that can skip further values by itself.
package hb

internal interface DropTakeSequence<T> {
    /** A sequence without the first [n] values of this one. */
    fun drop(n: Int): Sequence<T>
}
