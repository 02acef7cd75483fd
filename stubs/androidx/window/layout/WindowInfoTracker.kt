// Stand-in for androidx.window's WindowInfoTracker and WindowLayoutInfo, served here only as
// AARs. A tracker is handed in by the caller.
package androidx.window.layout

import android.app.Activity
import kotlinx.coroutines.flow.Flow

interface WindowInfoTracker {
    fun windowLayoutInfo(activity: Activity): Flow<WindowLayoutInfo>
}

class WindowLayoutInfo(val displayFeatures: List<Any>)
