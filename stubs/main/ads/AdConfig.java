// Stand-in for the ad SDK set-up the home screen makes once AppLovin has started (a library that
// is not served here): it takes the app's key and environment; AdsLoader does nothing with it.
package ads;

import android.content.Context;

public class AdConfig {
    public AdConfig(Context context, String appKey, String environment) {
    }
}
