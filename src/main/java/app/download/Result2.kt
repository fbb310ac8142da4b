/*
 * Carries either a success value or a failure message, never both.
 */
package app.download

sealed class Result2<out T>(val value: T?, val message: String?) {
    class Success<T>(value: T) : Result2<T>(value, null)
    class Failure<T>(message: String) : Result2<T>(null, message)
}
