/*
 * The same NLog alias to the app logger, for code in org.common.util.
 */
package org.common.util

typealias NLog = app.util.log.Logger
