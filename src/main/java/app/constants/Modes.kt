/*
 * Declares integer mode codes as compile-time constants on an interface's companion object.
 */
package app.constants

interface Modes {
    companion object {
        const val MODE_OFF = 0
        const val MODE_ON = 2
        const val MODE_AUTO = 4
    }
}
