/*
 * Checks that LayoutTrackerAdapter hands back the tracker's flow unchanged and delivers each
 * layout to a consumer only through the executor given with it. Delivery stops once that consumer
 * is removed.
 */
package app.window

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LayoutTrackerAdapterTest {

    @Test
    fun layoutInfoReachesConsumerThroughExecutorUntilRemoved() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Buffer room lets tryEmit succeed while the collector still waits for its next task to
        // run.
        val layouts = MutableSharedFlow<WindowLayoutInfo>(extraBufferCapacity = 4)
        val adapter = LayoutTrackerAdapter(object : WindowInfoTracker {
            override fun windowLayoutInfo(activity: Activity) = layouts
        })
        // The executor only queues tasks, and runTasks runs them on the test thread, so each
        // collection step happens when the test chooses.
        val tasks = ArrayDeque<Runnable>()
        fun runTasks() {
            while (tasks.isNotEmpty()) tasks.removeFirst().run()
        }
        val received = mutableListOf<WindowLayoutInfo>()
        val consumer = Consumer<WindowLayoutInfo> { received += it }

        assertSame(layouts, adapter.windowLayoutInfo(activity))
        adapter.addLayoutListener(activity, { tasks.addLast(it) }, consumer)
        // Starts the collection so the flow has a subscriber before the first emit; a value
        // emitted with none would be dropped.
        runTasks()
        val first = WindowLayoutInfo(emptyList())
        layouts.tryEmit(first)
        // Nothing arrives until the queued task runs, which proves delivery goes through the
        // executor.
        assertEquals(emptyList<WindowLayoutInfo>(), received)
        runTasks()
        assertEquals(listOf(first), received)

        adapter.removeLayoutListener(consumer)
        // Lets the cancelled collection finish on the executor before the next emit.
        runTasks()
        layouts.tryEmit(WindowLayoutInfo(emptyList()))
        runTasks()
        assertEquals(listOf(first), received)
    }
}
