// Stand-in for the coroutine that mb/CoroutineIntrinsics.kt completes (kotlinx.coroutines' AbstractCoroutine
// holds neither makeCompletingOnce nor uCont publicly): it completes once, with a value or a failure, and a
// coroutine that suspended hands its result on to the caller's continuation uCont.
package lb

import jb.CompletedExceptionally
import jb.unboxState
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

abstract class AbstractCoroutine<T>(
    final override val context: CoroutineContext,
    @JvmField val uCont: Continuation<T>
) : Continuation<T> {

    private val state = AtomicReference<Any?>(ACTIVE)

    /** Sets the final state, a value or CompletedExceptionally, and returns it; a second call fails. */
    fun makeCompletingOnce(proposedUpdate: Any?): Any? {
        check(state.compareAndSet(ACTIVE, proposedUpdate)) { "$this is already complete" }
        return proposedUpdate
    }

    override fun resumeWith(result: Result<T>) {
        val finalState = makeCompletingOnce(result.exceptionOrNull()?.let(::CompletedExceptionally) ?: result.getOrNull())
        @Suppress("UNCHECKED_CAST")
        uCont.resumeWith(
            if (finalState is CompletedExceptionally) Result.failure(finalState.cause)
            else Result.success(finalState.unboxState() as T)
        )
    }

    private companion object {
        val ACTIVE = Any()
    }
}
