package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A small dialog with a progress indicator, shown while a page image is saved. */
class LoadingDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The bare ProgressBar is the whole dialog content, and no layout is inflated.
        return ProgressBar(inflater.context)
    }
}
