// Stand-in for Google Mobile Ads (an ad service, not served): signals for a query.
package com.google.android.gms.ads.query;

public class QueryInfo {
}
