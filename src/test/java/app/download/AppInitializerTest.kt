package app.download

import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class AppInitializerTest {

    @Test
    fun networkIsAvailableOnlyWhileTheActiveNetworkIsConnected() {
        val app = RuntimeEnvironment.getApplication()
        AppInitializer.init(app)
        val shadow = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        assertTrue(AppInitializer.instance.isNetworkAvailable())

        shadow.setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
        )
        assertFalse(AppInitializer.instance.isNetworkAvailable())

        shadow.setActiveNetworkInfo(null)
        assertFalse(AppInitializer.instance.isNetworkAvailable())
    }
}
