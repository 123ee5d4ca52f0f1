/*
 * A WebPageActivity that only sets its own log tag.
 */
package com.verygood.activity

import app.web.WebPageActivity

class CommonWebActivity : WebPageActivity() {
    override val logTag = "CommonWebActivity"
}
