/*
 * Plays one video, given by a path in the launching intent, on a SurfaceView. It prepares a
 * MediaPlayer asynchronously once the surface exists and starts playback in onPrepared. It also
 * serves as the MediaController's player, so the controller's play, pause, seek, orientation and
 * close actions arrive as calls on this activity. The surface is resized when the video size or
 * the configuration changes.
 */
package com.galvarix.videoder.framework.presentation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.galvarix.videoder.R;
import com.galvarix.videoder.customplayer.ResizeSurfaceView;

import java.io.IOException;

import controller.MediaController;

/**
 * VideoPlayer
 */
public class PlayerActivity extends AppCompatActivity implements SurfaceHolder.Callback,
    MediaPlayer.OnPreparedListener, MediaController.MediaPlayerControl,
    MediaPlayer.OnVideoSizeChangedListener, MediaPlayer.OnCompletionListener {

  // media player
  public MediaPlayer mediaPlayer;

  public ResizeSurfaceView videoSurface;
  public MediaController mediaController;

  /**
   * Last size reported by the player. Both stay zero until onVideoSizeChanged runs, which keeps
   * onConfigurationChanged from resizing before any size is known.
   */
  public int videoWidth;
  public int videoHeight;

  public View videoContainer;
  public View loadingView;

  /**
   * completed is set by onCompletion and cleared by start and onPrepared. prepared lets
   * surfaceCreated resume playback instead of preparing a second time.
   */
  public boolean completed = false;
  public boolean prepared = false;

  /**
   * Reads the default display's pixel height from WindowManager. onConfigurationChanged uses it,
   * together with getScreenWidth, to fit the video after rotation.
   */
  public static int getScreenHeight(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    return outMetrics.heightPixels;
  }

  public static int getScreenWidth(Context context) {
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    Display display = wm.getDefaultDisplay();
    DisplayMetrics outMetrics = new DisplayMetrics();
    display.getMetrics(outMetrics);
    return outMetrics.widthPixels;
  }

  /**
   * Resets, releases and nulls the player. Nulling makes repeated calls from close, back and
   * onDestroy harmless, and makes the null-guarded controls return their defaults.
   */
  public final void releasePlayer() {
    if (mediaPlayer != null) {
      mediaPlayer.reset();
      mediaPlayer.release();
      mediaPlayer = null;
    }
  }

  @Override
  public void close() {
    releasePlayer();
    finish();
  }

  @Override
  public int getBufferPercentage() {
    return 0;
  }

  @Override
  public int getCurrentPosition() {
    if (mediaPlayer != null) {
      return mediaPlayer.getCurrentPosition();
    } else {
      return 0;
    }
  }

  @Override
  public int getDuration() {
    if (mediaPlayer != null) {
      return mediaPlayer.getDuration();
    } else {
      return 0;
    }
  }

  @Override
  public boolean isPlaying() {
    if (mediaPlayer != null) {
      return mediaPlayer.isPlaying();
    } else {
      return false;
    }
  }

  @Override
  public boolean isCompleted() {
    return completed;
  }

  /**
   * Decides from the requested orientation, not the current one, so when neither orientation was
   * requested the first toggle switches to landscape.
   */
  @Override
  public void toggleOrientation() {
    if (isLandscape()) {
      // Switch to portrait
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      // Switch to landscape
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
  }

  @Override
  public boolean isLandscape() {
    return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
  }

  @Override
  public void onBackPressed() {
    releasePlayer();
    finish();
  }

  @Override
  public void onCompletion(MediaPlayer mp) {
    completed = true;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // No resize happens until a positive video size is known; after a rotation the video is
    // fitted to the full screen dimensions.
    if ((videoWidth > 0) && (videoHeight > 0)) {
      videoSurface.resize(getScreenWidth(this), getScreenHeight(this), videoWidth, videoHeight);
    }
  }

  /**
   * Called when the activity is first created.
   */
  @Override
  public void onCreate(Bundle icicle) {
    super.onCreate(icicle);
    setContentView(R.layout.activity_player);

    Intent intent = getIntent();
    // The VideoPath extra must be present. The title is the text after the last slash, so
    // dir/clip.mp4 gives clip.mp4. A path with no slash is used whole, because lastIndexOf returns
    // -1 and the substring starts at 0.
    String videoPath = intent.getStringExtra("VideoPath");
    String videoTitle = videoPath.substring(videoPath.lastIndexOf("/") + 1);

    videoSurface = findViewById(R.id.videoSurface);
    videoContainer = findViewById(R.id.video_container);
    loadingView = findViewById(R.id.loading);
    // Preparation waits for surfaceCreated, which this callback triggers, rather than starting
    // here in onCreate.
    videoSurface.getHolder().addCallback(this);

    mediaPlayer = new MediaPlayer();
    mediaPlayer.setOnVideoSizeChangedListener(this);

    MediaController.Builder builder = new MediaController.Builder(this, this);
    mediaController = builder
        .title(videoTitle)
        .surface(videoSurface)
        .enableSeek(true)
        .enableVolume(true)
        .enableFullscreen(true)
        .backButtonIcon(R.drawable.video_top_back)
        .pauseIcon(R.drawable.ic_media_pause)
        .playIcon(R.drawable.ic_media_play)
        .fullscreenShrinkIcon(R.drawable.ic_media_fullscreen_shrink)
        .fullscreenStretchIcon(R.drawable.ic_media_fullscreen_stretch)
        .attachTo(findViewById(R.id.videoSurfaceContainer));

    // The loading view stays visible until onPrepared hides it.
    loadingView.setVisibility(View.VISIBLE);
    // Any failure while setting the source logs the error and calls close, which releases the
    // player and finishes the activity. onCreate still runs on to the touch listener below.
    try {
      mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
      mediaPlayer.setDataSource(this, Uri.parse(videoPath));

      mediaPlayer.setOnPreparedListener(this);
      mediaPlayer.setOnCompletionListener(this);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
      close();
    } catch (SecurityException e) {
      e.printStackTrace();
      close();
    } catch (IllegalStateException e) {
      e.printStackTrace();
      close();
    } catch (IOException e) {
      e.printStackTrace();
      close();
    }

    // Each touch shows the controller. Returning false leaves the event unconsumed.
    videoSurface.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View view, MotionEvent event) {
        mediaController.show();
        return false;
      }
    });
  }

  @Override
  public void onPrepared(MediaPlayer mp) {
    // Setting prepared makes a later surfaceCreated resume with start instead of calling
    // prepareAsync again.
    prepared = true;
    loadingView.setVisibility(View.GONE);
    videoSurface.setVisibility(View.VISIBLE);
    mediaPlayer.start();
    completed = false;
  }

  @Override
  public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
    // Unlike onConfigurationChanged, this fits the video to the container's current size rather
    // than the whole screen. A zero width or height is ignored.
    videoHeight = mp.getVideoHeight();
    videoWidth = mp.getVideoWidth();
    if ((videoHeight > 0) && (videoWidth > 0)) {
      videoSurface.resize(videoContainer.getWidth(), videoContainer.getHeight(),
          mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
    }
  }

  /**
   * The controls are null-guarded because releasePlayer clears mediaPlayer while the controller
   * may still call in.
   */
  @Override
  public void pause() {
    if (mediaPlayer != null) {
      mediaPlayer.pause();
    }
  }

  @Override
  public void seekTo(int position) {
    if (mediaPlayer != null) {
      mediaPlayer.seekTo(position);
    }
  }

  @Override
  public void start() {
    if (mediaPlayer != null) {
      mediaPlayer.start();
      completed = false;
    }
  }

  /**
   * Touches on the activity itself are not consumed. The surface's own touch listener is what
   * shows the controller.
   */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    return false;
  }

  @Override
  public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
  }

  @Override
  public void surfaceCreated(SurfaceHolder surfaceHolder) {
    // The surface is attached before preparing or starting, so frames have somewhere to draw.
    mediaPlayer.setDisplay(surfaceHolder);
    // Async preparation starts only once the surface exists; onPrepared then hides the loading
    // view and starts playback. A surface made again when the screen comes back resumes it.
    if (prepared) {
      start();
    } else {
      mediaPlayer.prepareAsync();
    }
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    // The player pauses while there is no surface and is released when the screen is destroyed.
    pause();
  }

  /**
   * Covers exits other than back and close. A player those paths already released is null here and
   * is skipped.
   */
  @Override
  protected void onDestroy() {
    releasePlayer();
    super.onDestroy();
  }
}
