// Stand-in for the debug probe that mb/CoroutineIntrinsics.kt calls (the Kotlin standard library keeps
// probeCoroutineCreated internal): with no debugger attached, a new coroutine's completion is used as it is.
package ta

import kotlin.coroutines.Continuation

fun <T> probeCoroutineCreated(completion: Continuation<T>): Continuation<T> = completion
