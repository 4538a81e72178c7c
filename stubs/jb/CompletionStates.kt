// Stand-in for the completion states that mb/CoroutineIntrinsics.kt reads (kotlinx.coroutines keeps these
// names, and TimeoutCancellationException's coroutine, internal): the final state of an lb.AbstractCoroutine
// is its value as it is, or CompletedExceptionally for a failure.
package jb

import kotlin.coroutines.cancellation.CancellationException

/** Returned by makeCompletingOnce when the coroutine cannot complete yet. */
@JvmField
val COMPLETING_RETRY: Any = Any()

open class CompletedExceptionally(@JvmField val cause: Throwable)

/** A timeout of [coroutine]. */
class TimeoutCancellationException(message: String, @JvmField val coroutine: Any?) : CancellationException(message)

/** Failures rethrown to the caller get the coroutine's frames when this system property is "true". */
val isStackTraceRecoveryEnabled: Boolean = System.getProperty("kotlinx.coroutines.stacktrace.recovery") == "true"

/** States are kept unboxed, so the state is the value. */
fun Any?.unboxState(): Any? = this
