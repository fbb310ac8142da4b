// Stand-in for the ad SDK start of the home screen (a library that is not served here): it starts
// nothing and loads no ad.
package ads;

public class AdsLoader {
    public static void loadAd(AdConfig adConfig) {
    }
}
