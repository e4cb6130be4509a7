/*
 * Holds three integer mode constants, numbered one to three.
 */
package app.layout

object LayoutMode {
    const val MODE_FIRST = 1
    const val MODE_SECOND = 2
    const val MODE_THIRD = 3
}
