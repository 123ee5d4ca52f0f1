/*
 * Gives the app logger two more names in this package, Logger and LogUtil.
 */
package app.log.util

typealias Logger = app.util.log.Logger

typealias LogUtil = app.util.log.Logger
