package app.future

import androidx.work.impl.utils.futures.SettableFuture as SettableResult
import com.google.common.util.concurrent.ListenableFuture as ObservableFuture
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job as BackgroundJob

class JobFuture<R : Any>(
    val job: BackgroundJob,
    val underlying: SettableResult<R> = SettableResult.create()
) : ObservableFuture<R> {
    /**
     * When the job ends, its outcome is mapped onto the result. A job that finishes without error
     * must already have delivered a value through complete(), or require throws.
     */
    init {
        job.invokeOnCompletion { throwable ->
            when {
                throwable == null -> require(underlying.isDone)
                throwable is CancellationException -> underlying.cancel(true)
                else -> underlying.setException(throwable.cause ?: throwable)
            }
        }
    }

    fun complete(value: R) {
        underlying.set(value)
    }

    override fun addListener(runnable: Runnable, executor: Executor) {
        underlying.addListener(runnable, executor)
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean =
        underlying.cancel(mayInterruptIfRunning)

    override fun get(): R = underlying.get()

    override fun get(timeout: Long, unit: TimeUnit): R = underlying.get(timeout, unit)

    override fun isCancelled(): Boolean = underlying.isCancelled

    override fun isDone(): Boolean = underlying.isDone
}
