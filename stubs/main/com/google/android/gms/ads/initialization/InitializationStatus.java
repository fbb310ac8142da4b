// Stand-in for Google Mobile Ads' start-up status (not served): holds nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
