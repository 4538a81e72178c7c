// Stand-in for the stack-trace recovery that mb/CoroutineIntrinsics.kt applies to a rethrown failure
// (kotlinx.coroutines keeps recoverStackTrace internal): the coroutine's frames are added to the trace.
package lb

import kotlin.coroutines.jvm.internal.CoroutineStackFrame

fun <E : Throwable> E.recoverStackTrace(frame: CoroutineStackFrame): E {
    val frames = generateSequence(frame) { it.callerFrame }.mapNotNull { it.getStackTraceElement() }.toList()
    stackTrace = stackTrace + frames
    return this
}
