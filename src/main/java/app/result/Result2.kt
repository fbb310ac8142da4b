/*
 * The states of a stories-tray load: not asked, empty, loaded or failed.
 */
package app.result

import me.TrayModel

sealed class Result2 {
    object Idle : Result2()
    object Empty : Result2()
    class Loaded(val items: List<TrayModel>?) : Result2()
    class Failure(val errorText: String) : Result2()
}
