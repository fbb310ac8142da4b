package ze

import me.TrayModel

/** Told which person of the stories tray was tapped. */
interface TrayClickListener {
    fun onTrayClicked(position: Int, trayModel: TrayModel)
}
