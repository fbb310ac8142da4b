/*
 * States of a load: pending, cancelled, loaded (items may be null), or failed with text.
 */
package app.result

import media.MediaEntry

sealed class Outcome {
    object Pending : Outcome()
    object Cancelled : Outcome()
    class Loaded(val items: List<MediaEntry>?) : Outcome()
    class Failed(val errorText: String) : Outcome()
}
