/*
 * Wraps the private SharedPreferences file VIDEODERHDDOWNLOADER with typed getters and setters for
 * ad-network flags, ad counters, a button-click count and Facebook login data. The constructor
 * opens the file and one editor that all setters share. Each setter commits synchronously, so the
 * value is written when it returns. Getters read straight from prefs with fixed defaults, and
 * getIntValue and getStringValue fall back to 0 and the empty string.
 */
package app.download;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    /**
     * Shared by every setter. If opening the preferences throws, the stack trace is printed and
     * both editor and prefs stay null.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    /**
     * Kept in memory only and starts at 0 for each instance, while the stored count lives under
     * ButtonClick.
     */
    public int clickCount;

    public AppPreferences(Context context) {
        this.clickCount = 0;
        try {
            this.prefs = context.getSharedPreferences("VIDEODERHDDOWNLOADER", Context.MODE_PRIVATE);
            this.editor = this.prefs.edit();
            // Commits an edit that holds no changes.
            this.editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The key strings are the stored names, so renaming one, such as Interstia, would make reads
     * fall back to the default instead of the saved value.
     */
    public void setInterstitialEnabled(Boolean value) {
        this.editor.putBoolean("Interstia", value);
        this.editor.commit();
    }

    public void setShowNativeAds(Boolean value) {
        this.editor.putBoolean("ShowNativeAds", value);
        this.editor.commit();
    }

    /**
     * Both ad counters default to 1 when never set, while the click count defaults to 0.
     */
    public int getLocalAds() {
        return this.prefs.getInt("LocalAds", 1);
    }

    public int getAdsCountOnline() {
        return this.prefs.getInt("AdsCountOnline", 1);
    }

    public int getButtonClick() {
        return this.prefs.getInt("ButtonClick", 0);
    }

    public String getFbCookie() {
        return this.prefs.getString("FBCookie1", "");
    }

    public String getFbKey() {
        return this.prefs.getString("FBKey1", "");
    }

    public Boolean isFbLogin() {
        return Boolean.valueOf(this.prefs.getBoolean("FBLogin", false));
    }

    public int getIntValue(String str) {
        return this.prefs.getInt(str, 0);
    }

    public Boolean isShowNativeAds() {
        return Boolean.valueOf(this.prefs.getBoolean("ShowNativeAds", false));
    }

    public String getStringValue(String str) {
        return this.prefs.getString(str, "");
    }

    public Boolean isAdmobAds() {
        return Boolean.valueOf(this.prefs.getBoolean("ADMOBAdS", false));
    }

    /**
     * Defaults to ADMOB when no network name has been stored.
     */
    public String getAdsName() {
        return this.prefs.getString("ADSNAME", "ADMOB");
    }

    public Boolean isApplovinAds() {
        return Boolean.valueOf(this.prefs.getBoolean("APPLOVINAds", false));
    }

    public Boolean isFacebookAds() {
        return Boolean.valueOf(this.prefs.getBoolean("FaceboookAds", false));
    }

    public Boolean isInterstitialEnabled() {
        return Boolean.valueOf(this.prefs.getBoolean("Interstia", false));
    }

    /**
     * The names the screens and DownloadHelper read the same flags under.
     */
    public Boolean getallfacebook() {
        return isFacebookAds();
    }

    public Boolean getalladmob() {
        return isAdmobAds();
    }

    public Boolean getallapplovin() {
        return isApplovinAds();
    }

    public Boolean getNativeAds() {
        return isShowNativeAds();
    }

    /**
     * The generic setters share keys with the named ones, so setIntValue("ButtonClick", n) has the
     * same effect as setButtonClick(n).
     */
    public void setIntValue(String str, int i) {
        this.editor.putInt(str, i);
        this.editor.commit();
    }

    public void setStringValue(String str, String str2) {
        this.editor.putString(str, str2);
        this.editor.commit();
    }

    public void setAdsCountOnline(int i) {
        this.editor.putInt("AdsCountOnline", i);
        this.editor.commit();
    }

    public void setLocalAds(int i) {
        this.editor.putInt("LocalAds", i);
        this.editor.commit();
    }

    public void setButtonClick(int i) {
        this.editor.putInt("ButtonClick", i);
        this.editor.commit();
    }

    public void setFbCookie(String str) {
        this.editor.putString("FBCookie1", str);
        this.editor.commit();
    }

    public void setFbKey(String str) {
        this.editor.putString("FBKey1", str);
        this.editor.commit();
    }

    public void setFbLogin(Boolean value) {
        this.editor.putBoolean("FBLogin", value);
        this.editor.commit();
    }

    public void setAdmobAds(Boolean value) {
        this.editor.putBoolean("ADMOBAdS", value);
        this.editor.commit();
    }

    public void setAdsName(String str) {
        this.editor.putString("ADSNAME", str);
        this.editor.commit();
    }

    public void setApplovinAds(Boolean value) {
        this.editor.putBoolean("APPLOVINAds", value);
        this.editor.commit();
    }

    public void setFacebookAds(Boolean value) {
        this.editor.putBoolean("FaceboookAds", value);
        this.editor.commit();
    }
}
