/*
 * Tests DownloadHelper's ad pacing and link extraction against AppPreferences on a Robolectric
 * activity. showOpenAd compares the click count with the count at which the next ad is due. Below
 * that count nothing changes. Once the clicks reach it, the due count moves on by the step, and
 * where AdMob serves the interstitial flag flips.
 */
package app.download

import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadHelperTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).create().get()
    private val prefs = AppPreferences(activity)

    /**
     * Step 3, next ad due at 5 clicks, 5 clicks counted: a showOpenAd call is due unless the test
     * lowers the clicks.
     */
    private fun clickedAtThreshold(adsName: String) {
        prefs.setAdsName(adsName)
        prefs.setAdsCountOnline(3)
        prefs.setLocalAds(5)
        prefs.setButtonClick(5)
    }

    @Test
    fun anAdIsDueOnlyOnceTheClicksReachTheThresholdWhichThenMovesOn() {
        clickedAtThreshold("ADMOB")
        // One click short, so the due count stays 5 and the flag stays false.
        prefs.setButtonClick(4)
        DownloadHelper.instance.showOpenAd(activity)
        assertEquals(5, prefs.getLocalAds())
        assertFalse(prefs.isInterstitialEnabled())

        prefs.setButtonClick(5)
        DownloadHelper.instance.showOpenAd(activity)
        // Due now: the due count moves from 5 to 5 + 3 = 8, and the click count is not reset.
        assertEquals(8, prefs.getLocalAds())
        assertEquals(5, prefs.getButtonClick())
        assertTrue(prefs.isInterstitialEnabled())
    }

    @Test
    fun admobAlternatesAppOpenAndInterstitialWhileTheOtherNetworksLeaveTheFlag() {
        clickedAtThreshold("ADMOB")
        prefs.setInterstitialEnabled(true)
        DownloadHelper.instance.showOpenAd(activity)
        assertFalse(prefs.isInterstitialEnabled())

        // "NONE": the first network whose flag is set wins, Facebook before AdMob.
        clickedAtThreshold("NONE")
        prefs.setFacebookAds(true)
        prefs.setAdmobAds(true)
        DownloadHelper.instance.showOpenAd(activity)
        assertEquals(8, prefs.getLocalAds())
        assertFalse(prefs.isInterstitialEnabled())

        clickedAtThreshold("NONE")
        // With Facebook off, AdMob serves, so the flag flips from false back to true.
        prefs.setFacebookAds(false)
        DownloadHelper.instance.showOpenAd(activity)
        assertTrue(prefs.isInterstitialEnabled())

        clickedAtThreshold("APPLOVIN")
        prefs.setInterstitialEnabled(false)
        DownloadHelper.instance.showOpenAd(activity)
        // AppLovin moves the due count to 8 but leaves the flag false.
        assertEquals(8, prefs.getLocalAds())
        assertFalse(prefs.isInterstitialEnabled())
    }

    @Test
    fun extractUrlTakesTheLinkOutOfSharedText() {
        assertEquals(
            "https://www.instagram.com/reel/Cx12ab?igsh=MWQ1",
            DownloadHelper.instance.extractUrl("Watch this reel https://www.instagram.com/reel/Cx12ab?igsh=MWQ1 on Instagram")
        )
        assertEquals("", DownloadHelper.instance.extractUrl("nothing to download"))
    }
}
