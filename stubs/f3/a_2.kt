// Stand-in for a minified library class that no registry serves under this name: it collects a
// flow on an executor for each consumer, until that consumer is removed.
package f3

import androidx.core.util.Consumer
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class a_2 {
    private val lock = ReentrantLock()
    private val jobs = HashMap<Consumer<*>, Job>()

    fun <T : Any> a(executor: Executor, consumer: Consumer<T>, flow: Flow<T>) {
        lock.withLock {
            if (jobs[consumer] == null) {
                jobs[consumer] = CoroutineScope(executor.asCoroutineDispatcher()).launch {
                    flow.collect { consumer.accept(it) }
                }
            }
        }
    }

    fun b(consumer: Consumer<*>) {
        lock.withLock { jobs.remove(consumer)?.cancel() }
    }
}
