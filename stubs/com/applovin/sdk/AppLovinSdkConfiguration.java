// Stand-in for the AppLovin SDK's configuration, handed to the init listener (no members are read).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
