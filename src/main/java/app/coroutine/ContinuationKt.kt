/*
 * Starts suspend blocks and resumes continuations through the completion's interceptor, so they
 * run on its dispatcher. Any exception thrown while starting is routed to the completion. Every
 * failure path goes through resumeWithError, so the completion is failed first and the same
 * exception still reaches the caller afterward.
 */
package app.coroutine

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Adds no handling of its own; it delegates to resumeWithFailure, so the exception is rethrown
 * after the completion fails.
 */
fun resumeWithError(completion: Continuation<*>, e: Throwable) {
    resumeWithFailure(completion, e)
}

// Fails the completion and then rethrows the error to the caller
fun resumeWithFailure(completion: Continuation<*>, e: Throwable) {
    completion.resumeWithException(e)
    throw e
}

/**
 * If block throws, the completion is resumed with that exception and the exception is then
 * rethrown out of this function, so it does not stop there.
 */
fun invokeSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithError(completion, e)
    }
}

@InternalCoroutinesApi
fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) {
    try {
        // The coroutine is created without an interceptor, then wrapped by the one in completion's
        // context. It is resumed with Unit, which starts the block on that dispatcher and checks
        // cancellation first.
        createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithError(completion, e)
    }
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        // onCancellation is handed to resumeCancellableWith, which calls it with the cause if the
        // start is cancelled instead of run.
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithError(completion, e)
    }
}

/**
 * The receiver is an existing continuation expecting Unit. It is dispatched through its
 * interceptor, and a throw during that step fails completion instead.
 */
@OptIn(InternalCoroutinesApi::class)
fun Continuation<Unit>.resumeCancellable(completion: Continuation<*>) {
    try {
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        resumeWithError(completion, e)
    }
}
