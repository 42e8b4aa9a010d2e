/*
 * A static initializer fills two maps keyed by the same error codes through put. One map holds a
 * readable sentence and the other the constant's name, so a code can be shown either way.
 */
package model;

import java.util.HashMap;
import java.util.Map;

/** Asset pack error codes: what each means, and the name of its constant in the reference. */
public final class ErrorCodes {
    /**
     * Maps a code to its readable sentence, e.g. -6 gives the network error text. A code with no
     * entry here, such as -8, gives null from get.
     */
    public static final Map<Integer, String> names = new HashMap<>();
    /**
     * Maps a code to its constant name, e.g. -100 gives INTERNAL_ERROR.
     */
    public static final Map<Integer, String> symbolicNames = new HashMap<>();

    static {
        put(0, "NO_ERROR", "No error.");
        put(-1, "APP_UNAVAILABLE", "The requesting app is unavailable (e.g. unpublished, nonexistent version code).");
        put(-2, "PACK_UNAVAILABLE", "The requested asset pack isn't available for this app version.");
        put(-3, "INVALID_REQUEST", "The request is invalid.");
        put(-4, "DOWNLOAD_NOT_FOUND", "The requested download isn't found.");
        put(-5, "API_NOT_AVAILABLE", "The Asset Delivery API isn't available.");
        put(-6, "NETWORK_ERROR", "Network error. Unable to obtain asset pack details.");
        put(-7, "ACCESS_DENIED", "Download not permitted under current device circumstances (e.g. in background).");
        put(-10, "INSUFFICIENT_STORAGE", "Asset pack download failed due to insufficient storage.");
        put(-11, "PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        put(-12, "NETWORK_UNRESTRICTED", "No asset packs are waiting for Wi-Fi.");
        put(-13, "APP_NOT_OWNED", "The app isn't owned by any user on this device.");
        put(-14, "CONFIRMATION_NOT_REQUIRED", "No asset packs need the user's confirmation.");
        put(-15, "UNRECOGNIZED_INSTALLATION", "The app was not installed by the Play Store.");
        put(-100, "INTERNAL_ERROR", "Unknown error downloading an asset pack.");
    }

    /**
     * Writing both maps in one call keeps their key sets equal; a repeated code overwrites its
     * earlier pair.
     */
    private static void put(int code, String symbolicName, String name) {
        names.put(code, name);
        symbolicNames.put(code, symbolicName);
    }
}
