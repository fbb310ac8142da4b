/*
 * Wraps a private SharedPreferences file named "PREFERENCE", storing strings and booleans. A
 * missing string reads as "" and a missing boolean as false.
 */
package app.download

import android.content.Context
import android.content.SharedPreferences

class PreferenceHandler(val context: Context) {

    val preferences: SharedPreferences =
        context.getSharedPreferences(
            "PREFERENCE", Context.MODE_PRIVATE
        )

    fun putString(key: String, value: String) {
        preferences.edit().apply {
            putString(key, value)
            apply()
        }.apply()
    }

    fun getString(key: String): String? = preferences.getString(
        key,
        ""
    )

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().apply {
            putBoolean(key, value)
            apply()
        }.apply()

    }

    fun getBoolean(key: String) = preferences.getBoolean(key, false)

    /**
     * Writes the login flag as false and blanks four session strings, which then read the same as
     * missing keys.
     */
    fun clearSession() {
        putBoolean("is_insta_logged_in" , false)
        putString("cookies", "")
        putString("user_id", "")
        putString("csrf", "")
        putString("session_id", "")
    }
}
