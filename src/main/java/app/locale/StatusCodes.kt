/*
 * Holds two integer status codes, one named for success, one for failure.
 */
package app.locale

object StatusCodes {
    const val CODE_SUCCESS = 200

    const val CODE_FAILURE = -999
}
