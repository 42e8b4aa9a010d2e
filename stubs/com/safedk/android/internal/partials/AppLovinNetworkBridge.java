// Stand-in for SafeDK's network bridge around Retrofit calls: passes straight through.
package com.safedk.android.internal.partials;

import retrofit2.Call;
import retrofit2.Callback;

public final class AppLovinNetworkBridge {
    public static <T> void retrofitCall_enqueue(Call<T> call, Callback<T> callback) {
        call.enqueue(callback);
    }
}
