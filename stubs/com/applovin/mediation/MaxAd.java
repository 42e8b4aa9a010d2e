// Stand-in for the AppLovin MAX ad handle (the stand-in never fills, so none is ever made).
package com.applovin.mediation;

public interface MaxAd {
}
