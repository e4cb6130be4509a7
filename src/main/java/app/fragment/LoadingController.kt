/*
 * Callbacks that BaseFragment uses to show or hide a loading indicator.
 */
package app.fragment

interface LoadingController {
    fun showLoading()
    fun hideLoading()
}
