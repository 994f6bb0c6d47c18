package app.blocking

import Va.Result
import Va.Unit
import Va.throwOnFailure
import eb.Continuation
import eb.CoroutineContext
import eb.EmptyCoroutineContext

class BlockingContinuation : Continuation<Unit> {
    var result: Result<Unit>? = null

    // Blocks until resumeWith delivers a result, rethrowing it if it is a failure.
    @Throws(InterruptedException::class)
    fun await() {
        // Shares this object's monitor with resumeWith, so a result delivered before await starts
        // is still seen.
        synchronized(this) {
            // Only a non-null result ends the loop, so spurious wakeups are ignored.
            while (result == null) {
                (this as java.lang.Object).wait()
            }
            result!!.throwOnFailure()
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
