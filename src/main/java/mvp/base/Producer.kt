/*
 * Declares a titled action that takes any arguments and returns an R.
 */
package mvp.base

interface Producer<R> {
    val title: String
    fun execute(vararg args: Any?): R
}
