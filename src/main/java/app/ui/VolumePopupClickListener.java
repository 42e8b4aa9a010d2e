/*
 * Handles clicks by mode, casting the stored activity to the type that mode needs. Mode 0 builds a
 * volume popup whose vertical seek bar is bound to STREAM_MUSIC through VolumeSeekListener, tinted
 * from prefs "first" and "second". The popup's content is measured, then it is shown centred above
 * volumeButton and kept inside the visible frame. Mode 1 posts ExitRunnable mode 3 after 200 ms,
 * and any other mode finishes an ActivityRedirect.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.PopupWindowCompat;

import com.renratro.radiosoumirock.activities.ActivityRedirect;
import com.renratro.radiosoumirock.activities.MainActivity;
import com.renratro.radiosoumirocknettiradio.R;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import helpers.CustomPopupWindow;

public final class VolumePopupClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    public final int mode;

    public VolumePopupClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch(mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) activity;
                // Create and configure the PopupWindow
                PopupWindow popupWindow = new CustomPopupWindow(mainActivity);
                LayoutInflater inflater = (LayoutInflater) mainActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View popupView = inflater.inflate(R.layout.lyt_volume, null);

                // Initialize UI elements
                ImageView imageViewVolumeMax = popupView.findViewById(R.id.img_volume_max);
                ImageView imageViewVolumeMin = popupView.findViewById(R.id.img_volume_min);
                // MEASURED_STATE_MASK is 0xff000000, used here as an opaque black tint for both
                // icons.
                imageViewVolumeMax.setColorFilter(ViewCompat.MEASURED_STATE_MASK);
                imageViewVolumeMin.setColorFilter(ViewCompat.MEASURED_STATE_MASK);

                // Set up the vertical seek bar for volume control
                VerticalSeekBar seekBarVolume = popupView.findViewById(R.id.seek_bar_volume);
                // The thumb takes the colour stored under "first", else colorPrimaryDark; SRC_IN
                // replaces its colour but keeps its shape and alpha.
                seekBarVolume.getThumb().setColorFilter(mainActivity.sleepManager.prefs.getInt("first", ContextCompat.getColor(mainActivity.sleepManager.context, R.color.colorPrimaryDark)), PorterDuff.Mode.SRC_IN);
                // The progress track takes "second", else colorPrimary.
                seekBarVolume.getProgressDrawable().setColorFilter(mainActivity.sleepManager.prefs.getInt("second", ContextCompat.getColor((Context) mainActivity.sleepManager.context, R.color.colorPrimary)), PorterDuff.Mode.SRC_IN);

                // Get max and current volume from AudioManager
                AudioManager audioManager = (AudioManager) mainActivity.getSystemService(Context.AUDIO_SERVICE);
                int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                // The range 0..maxVolume is the stream's own step count, so each seek bar position
                // is one volume step.
                seekBarVolume.setMax(maxVolume);
                seekBarVolume.setProgress(currentVolume);
                seekBarVolume.setOnSeekBarChangeListener(new VolumeSeekListener(audioManager));

                // Configure the PopupWindow
                popupWindow.setFocusable(true);
                popupWindow.setWidth(RelativeLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popupWindow.setContentView(popupView);

                // Show the PopupWindow above the volume button
                View anchorView = mainActivity.volumeButton;
                int xOffset = 0;
                int yOffset = 0;
                // Clipping keeps the popup within the screen bounds.
                popupWindow.setClippingEnabled(true);

                // Get dimensions and set up popup display
                View contentView = popupWindow.getContentView();
                Rect displayFrame = new Rect();
                // The visible display frame is the window area not covered by system bars; its
                // height is the limit used in the clamping below.
                contentView.getWindowVisibleDisplayFrame(displayFrame);
                int screenWidth = displayFrame.width();
                int screenHeight = displayFrame.height();

                // Calculate dimensions based on configured width and height
                int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupWindow.getWidth() == RelativeLayout.LayoutParams.MATCH_PARENT
                        ? screenWidth
                        : View.MeasureSpec.getSize(popupWindow.getWidth()), popupWindow.getWidth() == RelativeLayout.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.UNSPECIFIED
                        : View.MeasureSpec.EXACTLY);

                // Both sizes were set to WRAP_CONTENT above, so both specs use UNSPECIFIED and the
                // view measures to its natural size; MATCH_PARENT would use the frame size, and
                // other values EXACTLY.
                int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(popupWindow.getHeight() == RelativeLayout.LayoutParams.MATCH_PARENT
                        ? screenHeight
                        : View.MeasureSpec.getSize(popupWindow.getHeight()), popupWindow.getHeight() == RelativeLayout.LayoutParams.WRAP_CONTENT
                        ? View.MeasureSpec.UNSPECIFIED
                        : View.MeasureSpec.EXACTLY);

                // Measure content view for accurate positioning
                contentView.measure(widthMeasureSpec, heightMeasureSpec);

                // Calculate the popup's measured dimensions
                int popupMeasuredWidth = contentView.getMeasuredWidth();
                // These measured sizes are needed before showing, to centre the popup and lift it
                // above the anchor.
                int popupMeasuredHeight = contentView.getMeasuredHeight();

                int[] location = new int[2];
                // location receives the anchor's top-left corner in window coordinates.
                anchorView.getLocationInWindow(location);

                // Position the popup above the anchor view
                int anchorBottom = location[1] + anchorView.getHeight();
                // showAsDropDown places the popup below the anchor's bottom, so subtracting both
                // heights puts the popup's bottom at the anchor's top. Example: anchor top 1500,
                // height 100, popup 400 gives anchorBottom 1600 and yOffset -500. The following
                // checks pin the top at 0 or pull the bottom up to screenHeight.
                yOffset -= anchorView.getHeight() + popupMeasuredHeight;
                // Centres horizontally: an anchor 100 wide and a popup 60 wide give 50 - 30 = 20.
                xOffset += anchorView.getWidth() / 2 - popupMeasuredWidth / 2;

                // Adjust position if popup is out of bounds
                if ((yOffset + anchorBottom) < 0)
                    yOffset = -anchorBottom;
                else if ((yOffset + anchorBottom + popupMeasuredHeight) > screenHeight)
                    yOffset = screenHeight - anchorBottom - popupMeasuredHeight;

                // Show the popup window
                PopupWindowCompat.showAsDropDown(popupWindow, anchorView, xOffset, yOffset, Gravity.NO_GRAVITY);
                break;
            case 1:
                MainActivity m = (MainActivity) activity;
                // ExitRunnable mode 3 runs on the UI thread 200 ms after the click.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.core.widget.ExitRunnable(m, 3), 200);
                break;
            default:
                // The local variable shadows the field, so the cast reads this.activity
                // explicitly.
                ActivityRedirect activity = (ActivityRedirect) this.activity;
                activity.finish();
                break;
        }
    }
}
