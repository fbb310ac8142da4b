/*
 * General screen states; only Error carries data, a message.
 */
package app.state

sealed class ViewState {
    object Empty : ViewState()
    object Loading : ViewState()
    class Error(val message: String) : ViewState()
    object Success : ViewState()
    object Idle : ViewState()
}
