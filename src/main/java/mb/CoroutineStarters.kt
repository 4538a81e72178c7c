@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package mb

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 方法：以异常结果恢复协程，随后抛出该异常
 */
public fun Continuation<*>.resumeWithException(e: Throwable) {
  // This also throws after resuming, despite its Unit return type.
  resumeWithExceptionAndThrow(e)
}

/**
 * 方法：以异常结果恢复协程，并抛出异常
 *
 * @param e 异常信息
 * @see kotlin.Result.failure
 */
public fun Continuation<*>.resumeWithExceptionAndThrow(e: Throwable): Nothing {
  // Completion is resumed before the throw, so both it and the caller see the same failure.
  resumeWith(Result.failure(e))
  // The Nothing return type lets callers use this call as an expression.
  throw e
}

/**
 * 方法：以可取消的方式启动协程
 *
 * @param completion 启动失败时接收异常的回调
 */
public fun Continuation<Unit>.startCoroutineCancellable(completion: Continuation<*>) {
  try {
    // 拦截后以可取消的方式恢复
    intercepted().resumeCancellableWith(Result.success(Unit))
  } catch (e: Throwable) {
    // 继续执行异常处理函数
    completion.resumeWithException(e)
  }
}

/**
 * 方法：创建可取消并启动携程
 *
 * @param R                当前泛型
 * @param T                当前泛型
 * @param receiver         接收类型
 * @param completion       完成回调
 * @param onCancellation   异常回调
 */
public fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
  receiver: R,
  completion: Continuation<T>,
  onCancellation: ((cause: Throwable) -> Unit)? = null
) =
  try {
    // 利用当前创建可取消的 协程
    createCoroutineUnintercepted(receiver, completion)
      .intercepted()
      .resumeCancellableWith(Result.success(Unit), onCancellation)
  } catch (e: Throwable) {
    // A failure while creating or starting goes to completion and is then rethrown to the caller.
    completion.resumeWithException(e)
  }
