package utils;

import java.util.ArrayList;

import models.StationItem;

/**
 * The player's shared state: the stations, the one at stationIndex, whether it plays and the
 * stream's current title. enabled turns true once the stations are loaded.
 */
public final class PlaybackState {
    public static ArrayList<StationItem> stations = new ArrayList<>();
    /**
     * stationIndex points into stations and is only meaningful once they are loaded.
     */
    public static int stationIndex = 0;
    public static boolean isPlaying = false;
    public static String metadata;
    public static boolean enabled = false;
}
