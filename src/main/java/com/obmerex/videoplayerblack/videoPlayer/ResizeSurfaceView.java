package com.obmerex.videoplayerblack.videoPlayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.obmerex.videoplayerblack.Utils.DisplayUtils;

/**
 * Surface that sizes itself to show a video in one of the scale modes PlaybackController cycles
 * ("Fit Screen", "Crop", "Stretch", "100%"), or zooms a step in or out ("z_in", "z_out").
 */
public class ResizeSurfaceView extends SurfaceView {

    /**
     * One pinch step changes the size by 5%.
     */
    private static final float ZOOM_STEP = 1.05f;

    private int videoWidth;
    private int videoHeight;

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }

    /**
     * Sizes the surface for a video of videoWidth x videoHeight inside a container of
     * containerWidth x containerHeight. "Fit Screen" shows the whole video as large as fits, "Crop"
     * fills the container and cuts off what overflows, "Stretch" takes the container's size,
     * "100%" the video's own size; "z_in" and "z_out" grow or shrink the current size by a step.
     */
    public void adjustSize(int containerWidth, int containerHeight, int videoWidth, int videoHeight, String mode) {
        // A zero or negative video size would divide by zero below. Until the size is known, the
        // surface keeps its current size.
        if (videoWidth <= 0 || videoHeight <= 0) {
            return;
        }
        // Example: a 1080x1920 container and a 1280x720 video give ratios 0.84375 and 2.667. "Fit
        // Screen" gives 1080x608 and "Crop" gives 3413x1920.
        float widthRatio = (float) containerWidth / videoWidth;
        float heightRatio = (float) containerHeight / videoHeight;
        int width;
        int height;
        switch (mode) {
            case "Crop":
                width = Math.round(videoWidth * Math.max(widthRatio, heightRatio));
                height = Math.round(videoHeight * Math.max(widthRatio, heightRatio));
                break;
            case "Stretch":
                width = containerWidth;
                height = containerHeight;
                break;
            case "100%":
                width = videoWidth;
                height = videoHeight;
                break;
            case "z_in":
                // The steps apply to the current laid-out size, not the video's size, so repeated
                // steps compound: 1000, 1050, 1103.
                width = Math.round(getCurrentWidth() * ZOOM_STEP);
                height = Math.round(getCurrentHeight() * ZOOM_STEP);
                break;
            case "z_out":
                width = Math.round(getCurrentWidth() / ZOOM_STEP);
                height = Math.round(getCurrentHeight() / ZOOM_STEP);
                break;
            // Any mode string not matched above falls back to this one.
            default: // "Fit Screen"
                width = Math.round(videoWidth * Math.min(widthRatio, heightRatio));
                height = Math.round(videoHeight * Math.min(widthRatio, heightRatio));
                break;
        }
        // This needs layout params to be present already, meaning the view has been attached.
        // Setting them requests a new layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = width;
        params.height = height;
        setLayoutParams(params);
    }

    /**
     * Resizes the surface from oldMode to newMode within its parent (the screen while the parent
     * is not laid out yet).
     */
    public void adjustZoom(int currentWidth, int currentHeight, int videoWidth, int videoHeight, String oldMode, String newMode) {
        setVideoSize(videoWidth, videoHeight);
        View parent = (View) getParent();
        // The parent reports 0 until its first layout, so the screen size in pixels stands in for
        // it until then.
        int containerWidth = parent.getWidth() > 0 ? parent.getWidth() : DisplayUtils.getScreenWidth(getContext(), "pixel");
        int containerHeight = parent.getHeight() > 0 ? parent.getHeight() : DisplayUtils.getScreenHeight(getContext(), "pixel");
        adjustSize(containerWidth, containerHeight, videoWidth, videoHeight, newMode);
    }

    /**
     * The surface's size relative to the video's own size, in percent.
     */
    public int getZoomPercentage() {
        // Integer percent, truncated: a surface 1344 px wide for a 1280 video gives 105. The
        // result is 0 until a video size is set.
        return videoWidth > 0 ? getCurrentWidth() * 100 / videoWidth : 0;
    }

    private int getCurrentWidth() {
        // MATCH_PARENT and WRAP_CONTENT are negative, so for those the measured width is used
        // instead.
        return getLayoutParams().width > 0 ? getLayoutParams().width : getWidth();
    }

    private int getCurrentHeight() {
        return getLayoutParams().height > 0 ? getLayoutParams().height : getHeight();
    }
}
