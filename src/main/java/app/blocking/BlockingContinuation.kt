/*
 * Lets a plain thread wait for a coroutine to finish. resumeWith stores the Result and wakes
 * waiters under this object's monitor. await waits on the same monitor until a result exists, then
 * returns or rethrows a stored failure.
 */
package app.blocking

import kotlin.Result
import kotlin.Unit
import kotlin.getOrThrow
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    // Blocks until resumeWith delivers a result, rethrowing it if it is a failure.
    @Throws(InterruptedException::class)
    fun await() {
        synchronized(this) {
            // The loop re-checks after every wakeup, so a spurious wakeup or one that comes before
            // resumeWith keeps waiting, while a result stored earlier returns at once.
            while (result == null) {
                (this as java.lang.Object).wait()
            }
            result!!.getOrThrow()
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Unit>) {
        synchronized(this) {
            this.result = result
            (this as java.lang.Object).notifyAll()
            Unit
        }
    }
}
