/*
 * Fills the player from the station database when run with mode 2: each stored radio becomes a
 * StationItem that is added both to the shared PlaybackState.stations list and to the activity's
 * recentStations, then the first shared station is shown and the play button gets its listener.
 * Any other mode does nothing.
 */
package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;

import java.util.ArrayList;

import app.radio.database.RadioItem;
import app.ui.PlayerClickListener;
import models.StationItem;
import utils.PlaybackState;

/**
 * Runs the call chosen by mode on the activity in target.
 */
public final class LoadStationsRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public LoadStationsRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    public final void run() {
        switch (this.mode) {
            case 2:
                // Loads the stored stations into the player's lists, shows the first and binds
                // the play button.
                MainActivity activity = (MainActivity) this.target;
                activity.radioList = activity.radioDao.getAllRadios();
                // recentStations is rebuilt from nothing on each run, while PlaybackState.stations
                // is appended to and keeps whatever it already held.
                activity.recentStations = new ArrayList<>();
                for (RadioItem radio : activity.radioList) {
                    StationItem station = new StationItem(radio.radioId, radio.name, radio.genre, radio.imageUrl, radio.backgroundImageUrl, radio.url);
                    PlaybackState.stations.add(station);
                    activity.recentStations.add(station);
                }
                // enabled is judged on the shared list, not on radioList, so get(0) below is
                // reached only when that list has at least one station.
                PlaybackState.enabled = !PlaybackState.stations.isEmpty();
                if (PlaybackState.enabled) {
                    activity.showStation(PlaybackState.stations.get(0));
                }
                activity.playButton.setOnClickListener(new PlayerClickListener(activity, 2));
                return;
        }
    }
}
