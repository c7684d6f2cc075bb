// Stand-in for Google Mobile Ads (an ad service, not served): a load request.
package com.google.android.gms.ads;

public class AdRequest {
}
