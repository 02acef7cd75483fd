/*
 * Wraps a WindowInfoTracker so layout changes can be read as a Flow or through listener callbacks.
 * windowLayoutInfo forwards to the wrapped tracker; addLayoutListener passes that same flow, the
 * executor and the consumer to layoutAdapter.a.
 */
package app.window

import android.app.Activity
import androidx.core.util.Consumer
import androidx.window.layout.WindowInfoTracker
import androidx.window.layout.WindowLayoutInfo
import java.util.concurrent.Executor
import kotlinx.coroutines.flow.Flow

internal class LayoutTrackerAdapter internal constructor(
    private val tracker: WindowInfoTracker,
    private val layoutAdapter: f3.a_2
) : WindowInfoTracker {

    constructor(tracker: WindowInfoTracker) : this(tracker, f3.a_2())

    override fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo> {
        return tracker.windowLayoutInfo(activity)
    }

    fun addLayoutListener(
        activity: Activity,
        executor: Executor,
        consumer: Consumer<WindowLayoutInfo>
    ) {
        layoutAdapter.a(
            executor,
            consumer,
            tracker.windowLayoutInfo(activity)
        )
    }

    /**
     * Removal goes to layoutAdapter.b with only the consumer, so it must be the same instance
     * given when adding.
     */
    fun removeLayoutListener(consumer: Consumer<WindowLayoutInfo>) {
        layoutAdapter.b(consumer)
    }
}
