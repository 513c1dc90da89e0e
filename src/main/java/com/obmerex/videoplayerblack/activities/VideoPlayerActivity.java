/*
 * Plays one video on a resizable surface, opened either from a serialized video list with an index
 * in the intent bundle or from the intent's data URI, and steps through that list. onCreate
 * resolves the URI into the static currentUri and registers for surface callbacks. surfaceCreated
 * then calls startPlayback, which prepares a MediaPlayer and, on the first successful load only,
 * builds the PlaybackController. onPrepared then starts playback and picks an orientation from the
 * video's shape. The controller calls back through PlayerControl, whose playback methods check
 * mediaPlayer for null because releasePlayer clears it after a failed load, on exit and on
 * destroy.
 */
package com.obmerex.videoplayerblack.activities;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.media.MediaPlayer.OnVideoSizeChangedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.Toast;

import com.nulldreams.media.service.PlayService;
import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.Utils.DisplayUtils;
import com.obmerex.videoplayerblack.Utils.FileUriUtils;
import com.obmerex.videoplayerblack.Utils.MediaUtils;
import com.obmerex.videoplayerblack.Utils.PlayerControl;
import com.obmerex.videoplayerblack.e.VideoItem;
import com.obmerex.videoplayerblack.videoPlayer.PlaybackController;
import com.obmerex.videoplayerblack.videoPlayer.ResizeSurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import media.music.player.state.MusicManager;

public class VideoPlayerActivity extends Activity implements
		OnCompletionListener, OnPreparedListener, OnVideoSizeChangedListener,
		SurfaceHolder.Callback, PlaybackController.PlaybackListener, PlayerControl {

	ResizeSurfaceView surfaceView;
	MediaPlayer mediaPlayer;
	PlaybackController controller;
	private View loadingView, videoContainer;
	/**
	 * Handed to every surface resize; setScaleMode reads the old value before replacing it.
	 */
	private String scaleMode = "Fit Screen";
	/**
	 * Set by onCompletion and cleared by onPrepared and start, so isCompleted reports whether the
	 * current video has reached its end.
	 */
	private boolean completed;
	private String videoPath;
	private String videoTitle;
	private List<VideoItem> videoList = new ArrayList<>();
	/**
	 * Index into videoList; nextVideo and previousVideo only change it while it stays inside the
	 * list.
	 */
	private int currentIndex;
	/**
	 * Both stay zero until onPrepared records them, and onVideoSizeChanged and
	 * onConfigurationChanged skip resizing while either is zero.
	 */
	private int videoHeight;
	private int videoWidth;

	/**
	 * Static, so it is shared by every instance; startPlayback reads it on each load, and onCreate
	 * and loadCurrentVideo write it.
	 */
	public static Uri currentUri;
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player);
		
		Bundle bundle = getIntent().getBundleExtra("video_info");
		Uri uri = null;
		
		try {
			// pause background music while a video is played
			if (PlayService.e.isPlaying()){
				// The flag is set only when music was actually playing; any exception here is
				// printed and ignored so the video still opens.
				MusicManager.musicEnabled = true;
				PlayService.e.pause();
			}
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		
		if (bundle != null){
			// The bundle carries the whole list under "video_list" and the position to play under
			// "video_index".
			videoList = (List<VideoItem>) bundle.getSerializable("video_list");
			currentIndex = bundle.getInt("video_index");
			videoPath = videoList.get(currentIndex).getPath();
			videoTitle = videoList.get(currentIndex).getTitle();
			if(videoPath == null || videoPath.isEmpty()){
				finish();
			}
			else{
			   uri = FileUriUtils.getUri(this, new File(videoPath));
			   currentUri = uri;
			}
		}
		else{
			// Without a bundle, the intent's data URI is played and videoTitle stays null.
			uri = getIntent().getData();
			currentUri = uri;
		}
	
		surfaceView = findViewById(R.id.videoSurface);
		videoContainer = findViewById(R.id.video_container);
		loadingView = findViewById(R.id.loading);
		// Playback starts only once the surface exists, from surfaceCreated, not here.
		surfaceView.getHolder().addCallback(VideoPlayerActivity.this);

		videoContainer.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The controller is null until the first load succeeds, so a tap before then
					// lands in the catch.
					controller.refreshControls();
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
				catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

	}

	@Override
	public void onBackPressed() {
		// Back is ignored while the controller is locked. It still leaves when a load failed, which
		// has released the player already, with or without a controller.
		if (controller == null || !controller.isLocked()) {
			if (mediaPlayer != null) {
				mediaPlayer.stop();
				mediaPlayer.release();
				mediaPlayer = null;
			}
			controller = null;
			super.onBackPressed();
			MediaUtils.reset();
		}

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return false;
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// Tests the fields that onPrepared fills, not the width and height passed in, so no resize
		// happens before the video is prepared.
		if (videoHeight > 0 && videoWidth > 0) {
			surfaceView.adjustSize(videoContainer.getWidth(),
					videoContainer.getHeight(), mediaPlayer.getVideoWidth(),
					mediaPlayer.getVideoHeight(), scaleMode);
			surfaceView.setVideoSize(mediaPlayer.getVideoWidth(),
					mediaPlayer.getVideoHeight());
		}

	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		loadingView.setVisibility(View.GONE);
		surfaceView.setVisibility(View.VISIBLE);

		completed = false;
		videoHeight = mp.getVideoHeight();
		videoWidth = mp.getVideoWidth();
		// A 1920x1080 video asks for landscape; a square or taller one, such as 720x720, asks for
		// portrait.
		if (videoWidth > videoHeight) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		mediaPlayer.start();
		// The prepared event comes after startPlayback has returned, so the controller is built.
		controller.updatePlayPauseIcon();
	}

	public void saveScreenshot(Bitmap bitmap) {
	    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	    // Encoded as JPEG at quality 40 into memory before anything is written to disk.
	    bitmap.compress(Bitmap.CompressFormat.JPEG, 40, bytes);
	    // The file name is fixed in the external storage root, so each capture overwrites the
	    // previous one.
	    File f = new File(Environment.getExternalStorageDirectory()
	            + "/capturedscreenandroid.jpg");
	    try {
	        f.createNewFile();
	        try (FileOutputStream fo = new FileOutputStream(f)) {
	            fo.write(bytes.toByteArray());
	        }
	        Toast.makeText(this, "ok", Toast.LENGTH_SHORT).show();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	public Bitmap captureView(View view){
		// Takes the root view, so the capture covers the whole window rather than the view passed
		// in.
		view = view.getRootView();
	    view.setDrawingCacheEnabled(true);
	    Bitmap bitmap = view.getDrawingCache();
	    return bitmap;
		
	}

	private void releasePlayer() {
		if (mediaPlayer != null) {
			// The field is nulled so that every null check in this class sees that no player is
			// left.
			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	public void start() {
		if (mediaPlayer != null) {
			mediaPlayer.start();
			completed = false;
		}
	}

	@Override
	public void pause() {
		if (mediaPlayer != null && mediaPlayer.isPlaying())
			mediaPlayer.pause();
	}

	@Override
	public int getDuration() {
		return mediaPlayer != null ? mediaPlayer.getDuration() : 0;
	}

	@Override
	public int getCurrentPosition() {
		return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
	}

	@Override
	public void seekTo(int pos) {
		if (mediaPlayer != null)
			mediaPlayer.seekTo(pos);

	}

	@Override
	public boolean isPlaying() {
		return mediaPlayer != null && mediaPlayer.isPlaying();
	}

	@Override
	public int getBufferPercentage() {
		// No buffering progress is reported; the result is always 0.
		return 0;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The first surface starts loading; a recreated surface after surfaceDestroyed paused the
		// player only reattaches the display and resumes.
		if (mediaPlayer == null) {
			startPlayback();
		}
		else {
			mediaPlayer.setDisplay(surfaceView.getHolder());
			mediaPlayer.start();
		}
	}

	private void startPlayback() {
		// Any earlier player is freed first, so loading the next or previous video never keeps two
		// players alive.
		releasePlayer();
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setOnVideoSizeChangedListener(VideoPlayerActivity.this);
		// An existing controller means this is a later load from the list; the controller is kept,
		// and loadCurrentVideo has already updated its title.
		if (controller != null) {
			loadingView.setVisibility(View.VISIBLE);
			try {
				mediaPlayer.setDataSource(VideoPlayerActivity.this, currentUri);
				// prepare() is synchronous and posts the prepared event, which onPrepared receives
				// once this method has returned. The listener is set before prepare().
				mediaPlayer.setOnPreparedListener(VideoPlayerActivity.this);
				mediaPlayer.prepare();
				mediaPlayer.setOnCompletionListener(this);
				mediaPlayer.setDisplay(surfaceView.getHolder());
			} catch (IllegalArgumentException e) {
				playbackFailed(e);
			} catch (IllegalStateException e) {
				playbackFailed(e);
			} catch (NullPointerException e) {
				playbackFailed(e);
			} catch (IOException e) {
				playbackFailed(e);
			} catch (SecurityException e) {
				playbackFailed(e);
			}
			return;
		}
		loadingView.setVisibility(View.VISIBLE);
		try {
			mediaPlayer.setDataSource(VideoPlayerActivity.this, currentUri);
			mediaPlayer.setOnPreparedListener(VideoPlayerActivity.this);
			mediaPlayer.prepare();
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setDisplay(surfaceView.getHolder());
			// The controller is built only after prepare succeeds; if any step throws, it stays
			// null and the next surfaceCreated takes this path again.
			PlaybackController.PlaybackControllerBuilder builder = new PlaybackController.PlaybackControllerBuilder(
					VideoPlayerActivity.this, VideoPlayerActivity.this);
			builder.setTitle(videoTitle);
			builder.setSurfaceView(surfaceView);
			builder.setAllowVolume(true);
			builder.setAllowBrightness(true);
			builder.setAllowSeek(true);

			controller = builder
					.create(findViewById(R.id.videoSurfaceContainer));

		} catch (IllegalArgumentException | IllegalStateException e) {
			playbackFailed(e);
		} catch (NullPointerException e) {
			playbackFailed(e);
		} catch (IOException e) {
			playbackFailed(e);
		} catch (SecurityException e) {
			playbackFailed(e);
		}
	}

	/**
	 * A video that can't be loaded is released, so the controls read no times from it, and the
	 * loading view comes down with a message.
	 */
	private void playbackFailed(Exception e) {
		e.printStackTrace();
		releasePlayer();
		loadingView.setVisibility(View.GONE);
		Toast.makeText(this, R.string.cannot_play_video, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Without a controller nothing has loaded successfully, so the player is freed; otherwise
		// it is only paused so surfaceCreated can resume it.
		if (controller == null)
			releasePlayer();
		else if (mediaPlayer != null)
			mediaPlayer.pause();
	}

	@Override
	public void changeScaleMode(String resizeMode) {
		this.scaleMode = resizeMode;
		// Fits to the full screen size in pixels, whereas onVideoSizeChanged fits to the
		// container's size.
		int deviceWidth = DisplayUtils.getScreenWidth(this, "pixel");
		int deviceHeight = DisplayUtils.getScreenHeight(this, "pixel");
		surfaceView.adjustSize(deviceWidth, deviceHeight, videoWidth, videoHeight,
				scaleMode);
	}

	
	@Override
	public void exit() {
		releasePlayer();
		finish();

	}

	@Override
	public boolean isCompleted() {
		return completed;
	}

	@Override
	public void toggleOrientation() {
		// Decided from the requested orientation, so before onPrepared has set one, the first
		// toggle asks for landscape.
		setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				: ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

	}

	public boolean isLandscape() {
		return getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
	}

	public void nextVideo() {
		// With a list of 3 at index 2, nothing happens; at index 1, the video at index 2 is
		// loaded.
		if (currentIndex + 1 < videoList.size()){
			currentIndex = currentIndex + 1;
			loadCurrentVideo();
		}
	}

	private void loadCurrentVideo() {
		
 		videoPath = videoList.get(currentIndex).getPath();
        videoTitle = videoList.get(currentIndex).getTitle();
	    currentUri = FileUriUtils.getUri(this, new File(videoPath));
	    // Needs a controller, so it relies on the first video having loaded successfully.
	    controller.setVideoTitle(videoTitle);
	    startPlayback();
	}

	public void previousVideo() {
		if (currentIndex - 1 >= 0 ){
			currentIndex = currentIndex - 1;
			loadCurrentVideo();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releasePlayer();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		completed = true;
		// The flag lets the controller learn through isCompleted that playback ended after it
		// resets the progress display.
		controller.resetProgress();
	}

	@Override
	public void setScaleMode(String scaleMode) {
		if (mediaPlayer != null) {
			// The old mode is passed before the field is overwritten, and the video's own size
			// serves as both size pairs; the resulting zoom is shown as a percentage.
			surfaceView.adjustZoom(mediaPlayer.getVideoWidth(),
					mediaPlayer.getVideoHeight(), mediaPlayer.getVideoWidth(),
					mediaPlayer.getVideoHeight(), this.scaleMode, scaleMode);
			this.scaleMode = scaleMode;
			controller.showInfo(surfaceView.getZoomPercentage() + "%");
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfiguration) {
		super.onConfigurationChanged(newConfiguration);
		// Re-fits the surface to the new screen size only once a video size is known.
		if (this.videoWidth > 0 && this.videoHeight > 0) {
			int deviceWidth = DisplayUtils.getScreenWidth(this, "pixel");
			int deviceHeight = DisplayUtils.getScreenHeight(this, "pixel");
			surfaceView.adjustSize(deviceWidth, deviceHeight,
					this.videoWidth, this.videoHeight,
					this.scaleMode);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Hides the status and navigation bars with sticky immersive mode, reapplied each time the
		// window regains focus.
		if (hasFocus)
			getWindow().getDecorView().setSystemUiVisibility(
					android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
							| android.view.View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
							| android.view.View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
							| android.view.View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
							| android.view.View.SYSTEM_UI_FLAG_FULLSCREEN
							| android.view.View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public void onCamaraClick(View view){
		// capture the screen and save it as an image
		Bitmap bmp = captureView(surfaceView);
		saveScreenshot(bmp);
	
	}

}
