/*
 * Gives a ViewPager2 exactly two pages: position 0 builds WhatsAppImagesFragment, and any other
 * position builds WhatsAppVideosFragment.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.status.WhatsAppImagesFragment
import app.ui.status.WhatsAppVideosFragment

class MainPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            WhatsAppImagesFragment()
        } else {
            WhatsAppVideosFragment()
        }
    }

    override fun getItemCount(): Int = 2
}
