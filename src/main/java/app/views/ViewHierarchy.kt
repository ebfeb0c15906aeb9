package app.views

import android.view.View
import android.view.ViewGroup

/**
 * Calls visitor with the view, then with each of its descendants, depth first.
 */
fun View.visitHierarchy(visitor: (View) -> Unit) {
    visitor(this)
    if (this is ViewGroup) {
        for (i in 0 until childCount) getChildAt(i).visitHierarchy(visitor)
    }
}
