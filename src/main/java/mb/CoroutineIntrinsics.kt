/*
 * Runs suspend blocks directly on the calling thread, with no dispatch, until their first
 * suspension. startCoroutineUndispatched delivers the outcome to a separate completion
 * continuation. The two invokeAndComplete variants instead use the receiving coroutine itself as
 * the continuation and finish it through makeCompletingOnce. They return either
 * COROUTINE_SUSPENDED or the final value, and they rethrow failures with stack recovery against
 * uCont.
 */
package mb

import jb.COMPLETING_RETRY
import jb.CompletedExceptionally
import jb.TimeoutCancellationException
import jb.isStackTraceRecoveryEnabled
import jb.unboxState
import lb.AbstractCoroutine
import lb.recoverStackTrace
import lb.restoreThreadContext
import lb.updateThreadContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import ta.probeCoroutineCreated
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * 方法：启动携程，在当前调用栈中执行，直到第一个挂起（假如有的话），结果交给方法参数[completion]
 *
 * @param R 泛指（携程方法）
 * @param T 泛指（携程方法）
 * @param receiver 接收者
 * @param completion 完成监听者
 */
public fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
  val probeCompletion = probeCoroutineCreated(completion)
  val result = try {
    val context = completion.context
    // 执行期间切换到协程上下文中的线程状态
    val oldValue = updateThreadContext(context, null)
    try {
      startCoroutineUninterceptedOrReturn(receiver, probeCompletion)
    } finally {
      restoreThreadContext(context, oldValue)
    }
  } catch (e: Throwable) {
    // A throw before the first suspension is handed to the completion as a failure instead of
    // propagating to the caller.
    probeCompletion.resumeWith(Result.failure(e))
    return
  }
  // A suspended block resumes the completion itself later, so only an immediate value is delivered
  // here.
  if (result !== COROUTINE_SUSPENDED) {
    @Suppress("UNCHECKED_CAST")
    probeCompletion.resumeWith(Result.success(result as T))
  }
}

/**
 * 方法：执行并且完成
 *
 * @param receiver 接收者
 * @param block 代码块
 * @return 任何类
 */
public fun <T, R> AbstractCoroutine<T>.invokeAndCompleteScope(
  receiver: R,
  block: suspend R.() -> T
): Any? =
  try {
    // 在当前线程直接执行代码块，直到第一次挂起
    block.startCoroutineUninterceptedOrReturn(receiver, this)
  } catch (e: Throwable) {
    // 执行失败时以异常状态完成
    CompletedExceptionally(e)
  }.let {
    // When makeCompletingOnce returns COMPLETING_RETRY, this reports a suspension, so the caller
    // does not take a value yet.
    if (it === COROUTINE_SUSPENDED) {
      // 代码块已挂起，直接返回
      COROUTINE_SUSPENDED
    } else
      when (val state = makeCompletingOnce(it)) {
        // 仍需等待，视为挂起
        COMPLETING_RETRY -> COROUTINE_SUSPENDED
        // 异常情况处理
        is CompletedExceptionally -> {
          val cause = state.cause
          val frame = uCont
          throw if (isStackTraceRecoveryEnabled && frame is CoroutineStackFrame) {
            cause.recoverStackTrace(frame)
          } else cause
        }

        else -> state.unboxState()
      }
  }

/**
 * 方法：执行并完成，本协程自身的超时异常不会被抛出
 *
 * @param R 任意类型（接收者）
 * @param T 任意类型（返回）
 * @param receiver 接收者
 * @param block 代码块
 * @return 任意类型
 */
public fun <T, R> AbstractCoroutine<T>.invokeAndCompleteScopeIfNeeded(
  receiver: R,
  block: suspend R.() -> T
): Any? {
  val res = try {
    // 在当前线程直接执行代码块，直到第一次挂起
    block.startCoroutineUninterceptedOrReturn(receiver, this)
  } catch (e: Throwable) {
    // 执行失败时以异常状态完成
    CompletedExceptionally(e)
  }
  val outcome: Any?
  if (res === COROUTINE_SUSPENDED) {
    // 代码块已挂起，直接返回
    outcome = COROUTINE_SUSPENDED
  } else {
    val state = makeCompletingOnce(res)
    if (state === COMPLETING_RETRY) {
      // 仍需等待，视为挂起
      outcome = COROUTINE_SUSPENDED
    } else if (state is CompletedExceptionally) {
      // A timeout raised by this very coroutine is not rethrown. If the block itself threw, that
      // exception is thrown instead; otherwise the raw block result is returned. Example: the
      // block returns 5 but the state holds this coroutine's TimeoutCancellationException, so 5 is
      // returned; had the block thrown X, X would be thrown.
      val cause = state.cause
      // 不是本协程自身的超时：直接抛出
      if (!(cause is TimeoutCancellationException && cause.coroutine === this)) {
        val frame = uCont
        throw if (isStackTraceRecoveryEnabled && frame is CoroutineStackFrame) {
          cause.recoverStackTrace(frame)
        } else cause
      }
      // 代码块本身失败时抛出它的异常
      if (res is CompletedExceptionally) {
        val blockCause = res.cause
        val frame = uCont
        throw if (isStackTraceRecoveryEnabled && frame is CoroutineStackFrame) {
          blockCause.recoverStackTrace(frame)
        } else blockCause
      }
      outcome = res
    } else {
      outcome = state.unboxState()
    }
  }
  return outcome
}
