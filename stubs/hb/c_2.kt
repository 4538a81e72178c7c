// Stand-in for the interface that hb/b_2.kt implements, not a public name of the Kotlin standard library:
// a sequence that can skip further values by itself.
package hb

internal interface c_2<T> {
    /** A sequence without the first [n] values of this one. */
    fun a(n: Int): Sequence<T>
}
