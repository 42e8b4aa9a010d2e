/*
 * Used as a notification builder extender: extend resolves the primary colour from the held
 * context on each call and returns the same builder, so it chains with the other builder calls.
 */
package extender;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.renratro.radiosoumirocknettiradio.R;

/**
 * Gives a pushed notification the app's small icon and primary colour.
 */
public final class NotificationExtender implements NotificationCompat.Extender {
    public final Context context;

    public NotificationExtender(Context context) {
        this.context = context;
    }

    @Override
    public NotificationCompat.Builder extend(NotificationCompat.Builder builder) {
        return builder.setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }
}
