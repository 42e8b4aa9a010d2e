// Stand-in for the AppLovin MAX error reported when an ad fails to load.
package com.applovin.mediation;

public final class MaxError {
    /** MAX's "no fill" code. */
    public static final int NO_FILL = 204;
    public final int code;
    public final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}
