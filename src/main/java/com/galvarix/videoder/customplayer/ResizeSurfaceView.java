package com.galvarix.videoder.customplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.ViewGroup;

/**
 * SurfaceView that sizes itself to show a video whole, at its own aspect ratio, inside a given
 * area.
 */
public class ResizeSurfaceView extends SurfaceView {

  public ResizeSurfaceView(Context context) {
    super(context);
  }

  public ResizeSurfaceView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ResizeSurfaceView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Scales videoWidth x videoHeight by the larger factor that still fits areaWidth x areaHeight,
   * so one side fills the area and the other is letterboxed.
   */
  public void resize(int areaWidth, int areaHeight, int videoWidth, int videoHeight) {
    float scale = Math.min((float) areaWidth / videoWidth, (float) areaHeight / videoHeight);
    ViewGroup.LayoutParams params = getLayoutParams();
    params.width = Math.round(videoWidth * scale);
    params.height = Math.round(videoHeight * scale);
    setLayoutParams(params);
  }
}
