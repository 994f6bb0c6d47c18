package disposable;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.schedulers.SchedulerRunnableIntrospection;
import io.reactivex.disposables.Disposable;

/**
 * Disposable wrapping the future of a scheduled runnable; the markers FINISHED and
 * DISPOSED take the place of the future once the task has ended or been disposed.
 */
public abstract class FutureDisposable extends AtomicReference<Future<?>> implements Disposable, SchedulerRunnableIntrospection {
   public static final FutureTask<Void> FINISHED;
   public static final FutureTask<Void> DISPOSED;
   public static final long SERIAL_VERSION = 1811839108042568751L;
   public final Runnable runnable;
   public Thread runner;

   static {
      Runnable emptyRunnable = io.reactivex.internal.functions.Functions.EMPTY_RUNNABLE;
      FINISHED = new FutureTask(emptyRunnable, (Object)null);
      DISPOSED = new FutureTask(emptyRunnable, (Object)null);
   }

   public FutureDisposable(Runnable runnable) {
      super();
      this.runnable = runnable;
   }

   /**
    * Stores the future, unless the task has finished; cancels it if already disposed.
    */
   public final void setFuture(Future<?> future) {
      // Retries when another thread changes the state between get and compareAndSet. Once
      // FINISHED, the new future is dropped without being cancelled.
      while(true) {
         Future f = (Future)this.get();
         if (f != FINISHED) {
            if (f != DISPOSED) {
               if (this.compareAndSet(f, future)) {
                  return;
               }
               continue;
            }

            // Already disposed, so the future is cancelled at once. It is interrupted only when
            // the caller is not the runner thread, so a task never interrupts itself.
            future.cancel(this.runner != Thread.currentThread());
         }

         return;
      }
   }

   @Override
   public final void dispose() {
      Future f = (Future)this.get();
      if (f != FINISHED) {
         FutureTask ds = DISPOSED;
         // A null future means none was set yet; setFuture cancels it when it arrives.
         if (f != ds && this.compareAndSet(f, ds) && f != null) {
            f.cancel(this.runner != Thread.currentThread());
         }
      }

   }

   @Override
   public final boolean isDisposed() {
      Future f = (Future)this.get();
      return f == FINISHED || f == DISPOSED;
   }

   @Override
   public Runnable getWrappedRunnable() {
      return this.runnable;
   }
}
