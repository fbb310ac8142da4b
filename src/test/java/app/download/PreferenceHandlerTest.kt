/*
 * Checks that clearSession resets the Instagram login flag, cookies and user id but keeps other
 * keys such as the language, reading the values back through a second PreferenceHandler on the
 * same context.
 */
package app.download

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferenceHandlerTest {

    @Test
    fun logoutClearsTheInstagramSessionAndKeepsOtherKeys() {
        val context = RuntimeEnvironment.getApplication()
        val handler = PreferenceHandler(context)
        handler.putBoolean("is_insta_logged_in", true)
        handler.putString("cookies", "sessionid=1; csrftoken=2")
        handler.putString("user_id", "42")
        handler.putString("select_language", "fr")

        handler.clearSession()

        val reread = PreferenceHandler(context)
        assertFalse(reread.getBoolean("is_insta_logged_in"))
        assertEquals("", reread.getString("cookies"))
        assertEquals("", reread.getString("user_id"))
        // A key that was never set reads as empty, the same as a cleared one.
        assertEquals("", reread.getString("never_set"))
        assertEquals("fr", reread.getString("select_language"))
        // clearSession writes a session_id entry, since the test never set one.
        assertTrue(reread.preferences.contains("session_id"))
    }
}
