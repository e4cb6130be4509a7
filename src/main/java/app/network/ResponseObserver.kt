package app.network

/**
 * The name some view models use for LoadingResponseObserver.
 */
typealias ResponseObserver<T> = LoadingResponseObserver<T>
