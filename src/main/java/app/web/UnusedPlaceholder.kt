/*
 * Declares an empty class in app.web with no members or behavior.
 */
package app.web

class UnusedPlaceholder
