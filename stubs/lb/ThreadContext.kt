// Stand-in for the thread-context switch that mb/CoroutineIntrinsics.kt makes around a coroutine's first run
// (kotlinx.coroutines keeps these functions internal), over the public kotlinx.coroutines.ThreadContextElement.
package lb

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Updates every ThreadContextElement of [context] for the current thread and returns what restoreThreadContext
 * needs to put the old states back. [countOrElement] is not used: all the elements are updated.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? =
    context.fold(emptyList<Pair<ThreadContextElement<Any?>, Any?>>()) { states, element ->
        if (element is ThreadContextElement<*>) {
            val contextElement = element as ThreadContextElement<Any?>
            states + (contextElement to contextElement.updateThreadContext(context))
        } else {
            states
        }
    }

/** Puts back, in reverse order, the states that updateThreadContext returned. */
@Suppress("UNCHECKED_CAST")
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    (oldState as List<Pair<ThreadContextElement<Any?>, Any?>>).asReversed().forEach { (element, state) ->
        element.restoreThreadContext(context, state)
    }
}
