/*
 * Starts suspend blocks directly in the calling thread, without a dispatcher, and delivers their
 * outcome to a completion. The start and run variants differ only in that start installs the
 * completion's thread context around the first run and restores it afterward. Each variant wraps
 * the completion with probeCoroutineCreated. It then resumes that wrapper with the value when the
 * block finishes without suspending, or with the exception when starting throws.
 * undispatchedResult serves scope coroutines: it completes the coroutine itself and either returns
 * a value or COROUTINE_SUSPENDED, or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState

internal fun <T> (suspend () -> T).startCoroutineUndispatched(completion: Continuation<T>) {
    val safe = probeCoroutineCreated(completion)
    val result = try {
        // Runs the block in the thread context of the completion
        val context = completion.context
        // The old value is kept so the finally block can restore the thread's context even when
        // the block throws during its first run.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(safe)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        safe.resumeWithException(e)
        return
    }
    // On COROUTINE_SUSPENDED the block resumes safe by itself later, so resuming here too would
    // complete the continuation twice.
    if (result !== COROUTINE_SUSPENDED) safe.resume(result as T)
}

internal fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val safe = probeCoroutineCreated(completion)
    val result = try {
        val context = completion.context
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, safe)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        safe.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED) safe.resume(result as T)
}

/**
 * Same as startCoroutineUndispatched, but the caller's current thread context stays in place for
 * the first run.
 */
internal fun <T> (suspend () -> T).runCoroutineUndispatched(completion: Continuation<T>) {
    val safe = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(safe)
    } catch (e: Throwable) {
        safe.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED) safe.resume(result as T)
}

internal fun <R, T> (suspend R.() -> T).runCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    val safe = probeCoroutineCreated(completion)
    val result = try {
        startCoroutineUninterceptedOrReturn(receiver, safe)
    } catch (e: Throwable) {
        safe.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED) safe.resume(result as T)
}

/**
 * block receives the probed continuation and must return either its result or COROUTINE_SUSPENDED,
 * and the same resume rules apply.
 */
internal inline fun <T> startCoroutineDirect(completion: Continuation<T>, block: (Continuation<T>) -> Any?) {
    val safe = probeCoroutineCreated(completion)
    val result = try {
        block(safe)
    } catch (e: Throwable) {
        safe.resumeWithException(e)
        return
    }
    if (result !== COROUTINE_SUSPENDED) safe.resume(result as T)
}

/**
 * shouldThrow is always true, so any exceptional final state of this scope is thrown to the
 * caller.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? =
    undispatchedResult({ true }, { block.startCoroutineUninterceptedOrReturn(receiver, this) })

/**
 * A TimeoutCancellationException raised by this same scope is not thrown. If the block itself
 * failed, its own cause is thrown; otherwise the block's result is returned despite the timeout.
 */
internal fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturnIgnoreTimeout(receiver: R, block: suspend R.() -> T): Any? =
    undispatchedResult({ e -> !(e is TimeoutCancellationException && e.coroutine === this) }, {
        block.startCoroutineUninterceptedOrReturn(
                receiver,
                this
        )
    })

// Runs startBlock and completes this coroutine with its result; returns COROUTINE_SUSPENDED while it is not done yet
internal inline fun <T> ScopeCoroutine<T>.undispatchedResult(
    shouldThrow: (Throwable) -> Boolean,
    startBlock: () -> Any?
): Any? {
    val result = try {
        startBlock()
    } catch (e: Throwable) {
        // A throw is turned into a failure state so makeCompletingOnce records it instead of the
        // exception escaping here.
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children are still running, so the caller must suspend and the scope completes once they
    // finish.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    return if (state is CompletedExceptionally) {
        when {
            // Example: if the state holds a timeout of this scope and the block threw IOException,
            // IgnoreTimeout skips this branch and throws the IOException at the next one.
            shouldThrow(state.cause) -> throw state.cause
            result is CompletedExceptionally -> throw result.cause
            else -> result
        }
    } else {
        // unboxState unwraps the internal wrapper a successful state may carry, giving back the
        // plain value.
        state.unboxState()
    }
}
