package app.download

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The connectivity check the screens and view models make before any download. The application
 * hands its context in with [init] when it starts.
 */
object AppInitializer {
    private lateinit var context: Context

    val instance: AppInitializer get() = this

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    private val connectivityManager: ConnectivityManager
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /** True while the active network is connected. */
    fun isNetworkAvailable(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    /**
     * Calls [onChange] on the main thread with the current state, then on every network change
     * until [owner] is destroyed.
     */
    fun observeConnectivity(owner: LifecycleOwner, onChange: (Boolean) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                main.post { onChange(isNetworkAvailable()) }
            }

            override fun onLost(network: Network) {
                main.post { onChange(isNetworkAvailable()) }
            }
        }
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), callback)
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                connectivityManager.unregisterNetworkCallback(callback)
            }
        })
        onChange(isNetworkAvailable())
    }
}
