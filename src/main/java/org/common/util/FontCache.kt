package org.common.util

import android.graphics.Typeface

/** Holds the tips typeface once it has been loaded from assets. */
object FontCache {
    /**
     * Null until the first load sets it; after that every tip view shares the one Typeface.
     */
    var typeface: Typeface? = null
}
