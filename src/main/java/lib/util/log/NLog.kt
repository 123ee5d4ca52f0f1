/*
 * Exposes the app logger under the NLog name in this package.
 */
package lib.util.log

typealias NLog = app.util.log.Logger
