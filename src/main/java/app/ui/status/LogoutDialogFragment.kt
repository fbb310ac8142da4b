/*
 * Shows a Material alert asking whether to log out. The text and both callbacks come from
 * configure, which has to run before onCreateDialog builds the dialog.
 */
package app.ui.status

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galvarix.videoder.R

class LogoutDialogFragment : DialogFragment() {
    /**
     * All three fields stay null until configure runs, and a null listener makes its button do
     * nothing extra.
     */
    private var logOutListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null
    private var message: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialAlertDialogBuilder(
            requireActivity(),
            R.style.AlertDialogTheme
        )
            .setTitle("Want to Log Out?")
            .setMessage(message)
            .setPositiveButton("Log Out") { di, id -> onLogOutClicked(di, id) }
            .setNegativeButton("No") { di, id -> onCancelClicked(di, id) }
            .create()
    }

    /**
     * Only the listener runs here, and the positive button of an AlertDialog closes the dialog
     * itself.
     */
    private fun onLogOutClicked(dialogInterface: DialogInterface, i: Int) {
        logOutListener?.invoke()
    }

    private fun onCancelClicked(dialogInterface: DialogInterface, i: Int) {
        // The cancel callback runs first, then the dialog is cancelled.
        cancelListener?.invoke()
        dialogInterface.cancel()
    }

    /**
     * These values are plain fields rather than arguments, so a dialog the system creates again
     * has null ones.
     */
    fun configure(message: String, logOutListener: () -> Unit, cancelListener: () -> Unit) {
        this.logOutListener = logOutListener
        this.cancelListener = cancelListener
        this.message = message
    }

}
