package com.galvarix.videoder.framework.presentation.ui.activity;

import android.os.Bundle;

/**
 * Plays the video an item hands over as "videoUri" (a file path, content URI or link) with the
 * player's own screen and controls, which read it as "VideoPath".
 */
public class VideoPlayActivity extends PlayerActivity {

  @Override
  public void onCreate(Bundle icicle) {
    getIntent().putExtra("VideoPath", getIntent().getStringExtra("videoUri"));
    super.onCreate(icicle);
  }
}
