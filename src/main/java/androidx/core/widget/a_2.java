package androidx.core.widget;

import com.renratro.radiosoumirock.activities.MainActivity;

import java.util.ArrayList;

import app.radio.database.RadioItem;
import app.ui.PlayerClickListener;
import models.StationItem;
import utils.PlaybackState;

/**
 * Runs the call chosen by c on the activity in d.
 */
public final class a_2 implements Runnable {
    public final int c;
    public final Object d;

    public a_2(Object obj, int i) {
        this.c = i;
        this.d = obj;
    }

    public final void run() {
        switch (this.c) {
            case 2:
                // Loads the stored stations into the player's lists, shows the first and binds
                // the play button.
                MainActivity activity = (MainActivity) this.d;
                activity.radioList = activity.radioDao.getAllRadios();
                activity.recentStations = new ArrayList<>();
                for (RadioItem radio : activity.radioList) {
                    StationItem station = new StationItem(radio.radioId, radio.name, radio.genre, radio.imageUrl, radio.backgroundImageUrl, radio.url);
                    PlaybackState.stations.add(station);
                    activity.recentStations.add(station);
                }
                PlaybackState.enabled = !PlaybackState.stations.isEmpty();
                if (PlaybackState.enabled) {
                    activity.showStation(PlaybackState.stations.get(0));
                }
                activity.playButton.setOnClickListener(new PlayerClickListener(activity, 2));
                return;
        }
    }
}
