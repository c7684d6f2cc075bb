// Stand-in for the AppLovin MAX SDK's error (an ad service, not served).
package com.applovin.mediation;

public interface MaxError {
}
