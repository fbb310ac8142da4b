/*
 * Builds the player's overlay controls in code, without a layout file, and keeps them in step with
 * a MediaPlayerControl. The Builder gathers options and icon ids, and attachTo constructs the
 * view, which starts hidden. While the controls are shown, one posted runnable refreshes position,
 * buffer and the play icon every second, and another hides the view after the timeout; hide
 * cancels both. A press records the playback position and volume, and each later move applies the
 * drag offset to those starting values, not to the previous move.
 */
package controller;

import android.content.Context;
import android.graphics.Color;
import android.media.AudioManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

/**
 * Player controls laid over the video: a top bar with back, title and (optionally) volume, and a
 * bottom bar with play/pause, position, seek bar, duration and (optionally) fullscreen. show()
 * brings them up for a few seconds; a tap on them hides them again, and a drag across the video
 * seeks (sideways) or changes the volume (up and down) when those are enabled.
 */
public class MediaController extends FrameLayout {

  /** What the controls drive: the activity that owns the player. */
  public interface MediaPlayerControl {
    void start();

    void pause();

    /**
     * Milliseconds. updateProgress uses it as the seek bar's max, and format divides it by 1000.
     */
    int getDuration();

    int getCurrentPosition();

    void seekTo(int position);

    boolean isPlaying();

    boolean isCompleted();

    /**
     * A percentage from 0 to 100, scaled onto the duration for the seek bar's secondary progress.
     */
    int getBufferPercentage();

    /**
     * Read right after toggleOrientation to pick the shrink or stretch icon.
     */
    boolean isLandscape();

    void toggleOrientation();

    void close();
  }

  /**
   * How long, in milliseconds, the controls stay up after show, a play/pause tap or the end of a
   * drag.
   */
  private static final int SHOW_TIME_MS = 3000;
  /**
   * Movement along either axis before a touch counts as a drag and not a tap. It is in raw pixels,
   * not scaled by density.
   */
  private static final int TOUCH_SLOP_PX = 20;

  private final MediaPlayerControl control;
  private final AudioManager audioManager;
  private final Builder builder;
  private final ImageButton playButton;
  private final ImageButton fullscreenButton;
  private final SeekBar seekBar;
  private final SeekBar volumeBar;
  private final TextView positionText;
  private final TextView durationText;

  /**
   * Set on ACTION_DOWN: the press point, plus the playback position and volume at that moment,
   * which each move offsets from.
   */
  private float downX;
  private float downY;
  private int downPosition;
  private int downVolume;
  private boolean dragging;

  /**
   * Held in a field so the same Runnable instance can be both posted and removed.
   */
  private final Runnable hideRunnable = this::hide;
  /**
   * Reposts itself every second until hide, or the next show, removes it.
   */
  private final Runnable progressRunnable = new Runnable() {
    @Override
    public void run() {
      updateProgress();
      postDelayed(this, 1000);
    }
  };

  /**
   * Private, so controls are made only through Builder.attachTo.
   */
  private MediaController(Builder builder) {
    super(builder.context);
    this.builder = builder;
    this.control = builder.control;
    Context context = builder.context;
    audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

    LinearLayout topBar = bar(context);
    ImageButton backButton = button(context, builder.backButtonIcon);
    backButton.setOnClickListener(v -> control.close());
    topBar.addView(backButton);
    TextView title = text(context, builder.title);
    topBar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    volumeBar = new SeekBar(context);
    // The bar's range equals the music stream's volume steps, so progress can go straight to
    // setStreamVolume.
    volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    volumeBar.setOnSeekBarChangeListener(new Listener() {
      @Override
      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // setProgress from show or a touch drag also calls this listener, with fromUser false, so
        // only a user's drag on the bar writes the volume.
        if (fromUser) {
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
        }
      }
    });
    volumeBar.setVisibility(builder.volume ? VISIBLE : GONE);
    topBar.addView(volumeBar, new LinearLayout.LayoutParams(dp(120), ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(topBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

    LinearLayout bottomBar = bar(context);
    // Starts with the pause icon; updateProgress sets the right one on the first show.
    playButton = button(context, builder.pauseIcon);
    playButton.setOnClickListener(v -> togglePlay());
    bottomBar.addView(playButton);
    positionText = text(context, "00:00");
    bottomBar.addView(positionText);
    seekBar = new SeekBar(context);
    // When seeking is off, the bar still shows progress but ignores touches.
    seekBar.setEnabled(builder.seek);
    seekBar.setOnSeekBarChangeListener(new Listener() {
      @Override
      public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Seeks on every change during a user drag. The setProgress calls in updateProgress report
        // fromUser false and so never seek.
        if (fromUser) {
          control.seekTo(progress);
          positionText.setText(format(progress));
        }
      }
    });
    bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    durationText = text(context, "00:00");
    bottomBar.addView(durationText);
    fullscreenButton = button(context, builder.fullscreenStretchIcon);
    fullscreenButton.setOnClickListener(v -> {
      control.toggleOrientation();
      updateFullscreenIcon();
    });
    fullscreenButton.setVisibility(builder.fullscreen ? VISIBLE : GONE);
    bottomBar.addView(fullscreenButton);
    addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

    // Stays hidden until show().
    setVisibility(GONE);
  }

  /** Shows the controls with the current state and hides them again after a few seconds. */
  public void show() {
    setVisibility(VISIBLE);
    updateProgress();
    updateFullscreenIcon();
    volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    // Removing first keeps repeated show calls from stacking several once-a-second refresh loops.
    removeCallbacks(progressRunnable);
    post(progressRunnable);
    restartHideTimer();
  }

  public void hide() {
    removeCallbacks(progressRunnable);
    removeCallbacks(hideRunnable);
    setVisibility(GONE);
  }

  private void restartHideTimer() {
    // Removing the pending hide first makes the timeout count from now and not from an earlier
    // post.
    removeCallbacks(hideRunnable);
    postDelayed(hideRunnable, SHOW_TIME_MS);
  }

  private void togglePlay() {
    if (control.isPlaying()) {
      control.pause();
    } else {
      control.start();
    }
    // Refreshes the play icon at once instead of waiting for the next one-second tick.
    updateProgress();
    restartHideTimer();
  }

  private void updateProgress() {
    int duration = control.getDuration();
    int position = control.getCurrentPosition();
    seekBar.setMax(duration);
    seekBar.setProgress(position);
    // Buffered part of the bar. Example: duration 200000 ms at 45 percent gives 200000 * 45 / 100
    // = 90000.
    seekBar.setSecondaryProgress(duration * control.getBufferPercentage() / 100);
    positionText.setText(format(position));
    durationText.setText(format(duration));
    // Shows the pause icon while playing and the play icon otherwise.
    playButton.setImageResource(control.isPlaying() ? builder.pauseIcon : builder.playIcon);
  }

  private void updateFullscreenIcon() {
    fullscreenButton.setImageResource(
        control.isLandscape() ? builder.fullscreenShrinkIcon : builder.fullscreenStretchIcon);
  }

  /**
   * A touch on the shown controls: a tap hides them; a sideways drag over the video's width seeks
   * through the whole duration, an upward drag over its height raises the volume from mute to
   * full.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        downPosition = control.getCurrentPosition();
        downVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        dragging = false;
        // Cancelling the hide timer keeps the controls up for the whole touch; ACTION_UP then
        // restarts it or hides at once.
        removeCallbacks(hideRunnable);
        // Returning true claims the gesture, so MOVE and UP events arrive here.
        return true;
      case MotionEvent.ACTION_MOVE:
        float dx = event.getX() - downX;
        // Positive for an upward move, since screen y grows downward.
        float dy = downY - event.getY();
        if (Math.abs(dx) > TOUCH_SLOP_PX || Math.abs(dy) > TOUCH_SLOP_PX) {
          // Once set, dragging stays true until the next ACTION_DOWN, even if the finger returns
          // near the start.
          dragging = true;
        }
        // Mostly horizontal moves seek. The width check avoids dividing by zero before the surface
        // is laid out.
        if (dragging && Math.abs(dx) >= Math.abs(dy) && builder.seek && builder.surface.getWidth() > 0) {
          // Example: width 1080 px, duration 600000 ms, dx 540 from a start at 100000 gives 100000
          // + 0.5 * 600000 = 400000 ms, then clamped to 0..duration.
          int target = downPosition + (int) (dx / builder.surface.getWidth() * control.getDuration());
          control.seekTo(Math.max(0, Math.min(target, control.getDuration())));
          updateProgress();
        } else if (dragging && builder.volume && builder.surface.getHeight() > 0) {
          int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
          // Example: height 1920, max 15, dy 640 from volume 5 gives 5 + round(640 / 1920 * 15) =
          // 5 + 5 = 10, then clamped to 0..max.
          int volume = downVolume + Math.round(dy / builder.surface.getHeight() * max);
          volume = Math.max(0, Math.min(volume, max));
          audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
          volumeBar.setProgress(volume);
        }
        return true;
      case MotionEvent.ACTION_UP:
        // A tap hides the controls at once; a drag keeps them up for another full timeout.
        if (dragging) {
          restartHideTimer();
        } else {
          hide();
        }
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }

  /**
   * Truncates to whole seconds. For example, 3725000 ms gives 1:02:05 and 65000 gives 01:05.
   * Locale.US keeps ASCII digits whatever the device locale.
   */
  private static String format(int millis) {
    int seconds = millis / 1000;
    if (seconds >= 3600) {
      return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
    return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
  }

  private int dp(int value) {
    // Converts dp to pixels. For example, dp(120) at density 2.75 gives 330.
    return Math.round(value * getResources().getDisplayMetrics().density);
  }

  private LinearLayout bar(Context context) {
    LinearLayout bar = new LinearLayout(context);
    bar.setOrientation(LinearLayout.HORIZONTAL);
    bar.setGravity(Gravity.CENTER_VERTICAL);
    // An ARGB colour with partial alpha, so the video shows through the bar.
    bar.setBackgroundColor(0x99000000);
    bar.setPadding(dp(8), dp(4), dp(8), dp(4));
    return bar;
  }

  private ImageButton button(Context context, int icon) {
    ImageButton button = new ImageButton(context);
    button.setImageResource(icon);
    button.setBackgroundColor(Color.TRANSPARENT);
    return button;
  }

  private TextView text(Context context, String value) {
    TextView text = new TextView(context);
    text.setText(value);
    text.setTextColor(Color.WHITE);
    text.setSingleLine(true);
    text.setPadding(dp(8), 0, dp(8), 0);
    return text;
  }

  /**
   * Empty start and stop callbacks, so each seek bar listener overrides only onProgressChanged.
   */
  private abstract static class Listener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
  }

  /** Collects the options, then attachTo builds the controls into the video's container. */
  public static class Builder {
    private final Context context;
    private final MediaPlayerControl control;
    private String title = "";
    /**
     * Used only by touch drags, which scale moves by its width and height.
     */
    private SurfaceView surface;
    /**
     * All three options default to false: no seeking, no volume control, no fullscreen button.
     */
    private boolean seek;
    private boolean volume;
    private boolean fullscreen;
    /**
     * Drawable resource ids; any left unset stays 0.
     */
    private int backButtonIcon;
    private int pauseIcon;
    private int playIcon;
    private int fullscreenShrinkIcon;
    private int fullscreenStretchIcon;

    public Builder(Context context, MediaPlayerControl control) {
      this.context = context;
      this.control = control;
    }

    public Builder title(String title) {
      this.title = title;
      return this;
    }

    public Builder surface(SurfaceView surface) {
      this.surface = surface;
      return this;
    }

    public Builder enableSeek(boolean enable) {
      this.seek = enable;
      return this;
    }

    public Builder enableVolume(boolean enable) {
      this.volume = enable;
      return this;
    }

    public Builder enableFullscreen(boolean enable) {
      this.fullscreen = enable;
      return this;
    }

    public Builder backButtonIcon(int icon) {
      this.backButtonIcon = icon;
      return this;
    }

    public Builder pauseIcon(int icon) {
      this.pauseIcon = icon;
      return this;
    }

    public Builder playIcon(int icon) {
      this.playIcon = icon;
      return this;
    }

    public Builder fullscreenShrinkIcon(int icon) {
      this.fullscreenShrinkIcon = icon;
      return this;
    }

    public Builder fullscreenStretchIcon(int icon) {
      this.fullscreenStretchIcon = icon;
      return this;
    }

    /** Adds the controls over the whole container, hidden until show(). */
    public MediaController attachTo(ViewGroup container) {
      // The constructor reads every option now, so setters called after attachTo have no effect on
      // this controller.
      MediaController controller = new MediaController(this);
      container.addView(controller, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT));
      return controller;
    }
  }
}
