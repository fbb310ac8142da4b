package app.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.galvarix.videoder.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppThem)
    )

    @Test
    fun homeScreenInflatesIntoShareBindingWithTheViewsTheScreenReads() {
        val binding: BaseShareBinding =
            DataBindingUtil.inflate(inflater, R.layout.activity_home_screen, null, false)

        assertTrue(binding is ShareBinding)
        val root = binding.root
        assertSame(root.findViewById<View>(R.id.inputLink), binding.linkInput)
        assertSame(root.findViewById<View>(R.id.btnPaste), binding.pasteButton)
        assertSame(root.findViewById<View>(R.id.imgClose), binding.closeIcon)
        assertSame(root.findViewById<View>(R.id.btnDownload), binding.btnDownload)
        assertSame(root.findViewById<View>(R.id.imgTiktok), binding.tiktokIcon)
        assertSame(root.findViewById<View>(R.id.instagramLinear), binding.instagramLayout)
        assertSame(root.findViewById<View>(R.id.mitronLinear), binding.mitronLayout)
        assertSame(binding, DataBindingUtil.getBinding<BaseShareBinding>(root))
        assertTrue(binding.hasPendingBindings())
        binding.executePendingBindings()
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun usersListItemInflatesIntoItsBindingInsideAList() {
        val binding: UsersListLayoutBinding = DataBindingUtil.inflate(
            inflater, R.layout.item_users_list, FrameLayout(inflater.context), false
        )

        assertTrue(binding is ItemUsersListBinding)
        assertSame(binding.root, binding.rootLayout)
        assertSame(binding.root.findViewById<View>(R.id.profileImage), binding.profileImage)
        assertSame(binding.root.findViewById<View>(R.id.titleText), binding.titleText)
    }
}
