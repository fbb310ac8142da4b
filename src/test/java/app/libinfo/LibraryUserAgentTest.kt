package app.libinfo

import android.content.Context
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.platforminfo.UserAgentPublisher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LibraryUserAgentTest {

    @Test
    fun theUserAgentNamesEachRegisteredLibraryWithItsVersion() {
        val context = RuntimeEnvironment.getApplication()
        val runtime = ComponentRuntime.builder { it.run() }
            .addComponent(Component.of(context, Context::class.java))
            .addComponent(LibraryVersionRegistrar.versionComponent("fire-core", "20.4.2"))
            .addComponent(LibraryVersionRegistrar.contextVersionComponent("android-target") { "" + it.applicationInfo.targetSdkVersion })
            .addComponent(LibraryUserAgent.userAgentComponent())
            .build()

        val parts = runtime.get(UserAgentPublisher::class.java).userAgent.split(" ").toSet()

        assertEquals(setOf("fire-core/20.4.2", "android-target/" + context.applicationInfo.targetSdkVersion), parts)
    }
}
