/*
 * Holds an init function whose body is empty, so calling it has no effect.
 */
package app.dao

object EmptyHolder {
    fun init(){
    }
}
