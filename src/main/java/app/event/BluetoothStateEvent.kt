/*
 * Immutable holder of one integer state, returned unchanged by readState.
 */
package app.event

data class BluetoothStateEvent(val state:Int) {
    fun readState():Int{
        return state
    }
}
