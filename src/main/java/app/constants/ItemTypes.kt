/*
 * Holds integer item type codes as compile-time constants in a named companion object.
 */
package app.constants

class ItemTypes {
    companion object ItemTypesCompanion {
        const val TYPE_DEFAULT = 0
        const val TYPE_SINGLE = 1
        const val TYPE_MULTI = 3
    }
}
