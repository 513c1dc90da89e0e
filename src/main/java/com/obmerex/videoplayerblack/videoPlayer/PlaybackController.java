/*
 * Shows an overlay of playback controls for a video player activity and turns touches into
 * playback, volume and brightness changes. A builder collects the activity, a PlaybackListener and
 * options. The constructor then inflates the control layout into this frame, wires every button
 * and attaches the frame to an anchor view. Touches are sorted into a horizontal seek, a volume
 * swipe on the right half, a brightness swipe on the left half, or a two-finger pinch, and each
 * one is sent to the PlaybackListener, the AudioManager or the window's brightness attribute. A
 * MessageHandler drives the bars: message 1 slides them out, and message 2 refreshes the seek bar
 * and time labels about once a second while they show and media plays. The flags showing, seeking,
 * locked and pausedByUser are shared by listeners, gestures and the handler so these paths do not
 * undo each other.
 */
package com.obmerex.videoplayerblack.videoPlayer;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.app.ShareCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.Utils.AnimationEndListener;
import com.obmerex.videoplayerblack.Utils.AnimationListenerAdapter;
import com.obmerex.videoplayerblack.Utils.AnimationReadyListener;
import com.obmerex.videoplayerblack.Utils.AnimationStartListener;
import com.obmerex.videoplayerblack.Utils.DisplayUtils;
import com.obmerex.videoplayerblack.Utils.SizeFormatter;
import com.obmerex.videoplayerblack.Utils.ViewAnimator;
import com.obmerex.videoplayerblack.activities.VideoPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;

/**
 * Only the builder constructor exists, so this view cannot be inflated from XML; the annotation
 * silences the lint check that asks for the standard view constructors.
 */
@SuppressLint("ViewConstructor")
public class PlaybackController extends FrameLayout {

    /**
     * Millisecond offset computed by the latest seekBy call; stays -1 until the first horizontal
     * swipe.
     */
    private float seekDelta = -1;
    /**
     * Stream volume read when a right-half vertical swipe begins; adjustVolume adds to this fixed
     * base, and ACTION_UP resets it to -1.
     */
    private int startVolume;
    /**
     * Window brightness at the start of a left-half swipe, on a 0 to 100 scale; adjustBrightness
     * adds to this fixed base.
     */
    private float startBrightness;
    /**
     * Reference point for move deltas once a gesture mode is chosen; during a seek it is moved
     * after every step, so each step measures only new distance.
     */
    private float touchStartX = -1;
    private float touchStartY = -1;
    /**
     * Clamped target position in milliseconds from the last seek step; non-seek moves set it back
     * to -1.
     */
    private float seekTarget = -1;

    /**
     * ScaleListener reads both arrays at the same scaleIndex: the title goes to setScaleMode and
     * the info label, and the icon goes on the fullscreen button.
     */
    private String[] scaleTitles = {"Fit Screen", "Crop", "Stretch", "100%"};
    private int[] scaleIcons = {R.drawable.ic_crop, R.drawable.ic_stretch, R.drawable.ic_100, R.drawable.ic_fit_screen};

    private String title;
    /**
     * Handles message 1, which hides the bars, and message 2, the repeating progress refresh.
     */
    private Handler messageHandler;
    /**
     * Becomes true only when the show animation starts and false only when the hide animation
     * ends, not when the view is added or removed.
     */
    private boolean showing;
    /**
     * True while the seek bar thumb is dragged, so updateProgress and the progress loop leave the
     * bar alone.
     */
    private boolean seeking;
    /**
     * Copied from the builder; each one switches a swipe gesture on or off in onTouchEvent.
     */
    private boolean allowSeek, allowVolume, allowBrightness;
    private int backIcon;
    private int playIcon, pauseIcon;
    private int lockIcon, unlockIcon;
    private View.OnClickListener backListener;
    private View.OnClickListener lockListener;
    private View.OnClickListener pauseListener;
    private View.OnClickListener nextListener;
    private View.OnClickListener rotationListener;
    private View.OnClickListener previousListener;
    private VideoPlayerActivity activity;
    private PlaybackListener mediaControl;
    private ViewGroup anchor;
    private View controllerView;
    private TextView titleView;
    private ImageView pauseButton;
    private int cameraIcon;
    /**
     * Point of ACTION_DOWN; deltas are measured from here only while no gesture mode is chosen
     * yet.
     */
    private float downX = -1, downY = -1;
    private ImageView lockButton;
    /**
     * While true, onTouchEvent returns false at once and setControlsLocked hides most buttons.
     */
    private boolean locked = false;
    private ViewConfiguration viewConfiguration;
    /**
     * Read from ViewConfiguration in inflateController; used as the dead zone for seek steps and
     * pinch changes.
     */
    private int touchSlop;
    /**
     * Pinch span from the previous move event, so each move compares against the last one and not
     * the first.
     */
    private float lastPinchDistance;
    /**
     * Set only by togglePlayback; gesture ends and seek bar releases resume playback only when
     * this is false.
     */
    private boolean pausedByUser = false;
    private int gestureMode;
    private ImageView fullscreenButton;
    /**
     * Index used by the next fullscreen tap; it starts at 1, so the first tap applies the second
     * title.
     */
    private int scaleIndex = 1;
    private TextView totalTimeView;
    private TextView currentTimeView;
    /**
     * Buffer that formatter writes into; formatTime clears it before each use.
     */
    private StringBuilder timeBuilder;
    private Formatter formatter;
    /**
     * Marks that seekBy paused playback, so ACTION_UP knows it must resume.
     */
    private boolean seekGesture = false;
    private ImageView nextButton;
    private ImageView previousButton;
    private TextView infoView;
    private SeekBar seekBar;
    /**
     * Built in the field initializer, which runs before the constructor body, so it exists when
     * inflateController attaches it.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekListener(this);
    /**
     * Used only for the info label's fade task; keeping it apart from messageHandler means
     * removeCallbacksAndMessages(null) in showInfo cannot cancel the hide or progress messages.
     */
    private Handler hideHandler = new Handler();
    private ImageView rotationButton,screenshotButton ;
    private AudioManager audioManager;
    /**
     * Set only when allowVolume is true, the only case in which adjustVolume can be reached.
     */
    private int maxVolume;
    private TextView volumeBrightnessText;
    private ImageView volumeBrightnessIcon;
    private ProgressBar volumeBrightnessProgress;
    private View topLayout;
    private View bottomLayout;
    private View centerLayout;
    private ImageView backButton;
    /**
     * Set to 100 when a brightness swipe begins, so brightness gestures work on a 0 to 100 scale.
     */
    private int maxBrightness;
    private ImageView muteButton,unmuteButton;
    private ImageView equalizerButton;
    private ImageView forwardButton;
    private ImageView backwardButton;
    private ImageView shareButton;

    /**
     * 由 PlaybackControllerBuilder#create() 调用。
     *
     * @param builder PlaybackControllerBuilder built by PlaybackControllerBuilder#create().
     */
    public PlaybackController(PlaybackControllerBuilder builder) {
        super(builder.activity);
        // The handler and all click listeners must exist before setAnchorView, because
        // inflateController attaches them to buttons; assigning them later would leave those
        // buttons with null listeners.
        this.messageHandler = new MessageHandler(this);
        this.backListener = new BackListener(this);
        this.lockListener = new LockListener(this);
        this.pauseListener = new PauseListener(this);
        this.nextListener = new NextListener(this);
        this.previousListener = new PreviousListener(this);
        this.rotationListener = new RestartListener(this);
        // The builder's activity must be a VideoPlayerActivity, or this cast throws
        // ClassCastException; next and previous taps call its nextVideo and previousVideo.
        this.activity = (VideoPlayerActivity) builder.activity;
        this.mediaControl = builder.mediaControl;
        this.title = builder.title;
        this.allowSeek = builder.allowSeek;
        this.allowVolume = builder.allowVolume;
        this.allowBrightness = builder.allowBrightness;
        this.backIcon = builder.backIcon;
        this.pauseIcon = builder.pauseIcon;
        this.playIcon = builder.playIcon;
        this.unlockIcon = builder.unlockIcon;
        this.lockIcon = builder.lockIcon;
        this.cameraIcon = builder.cameraIcon;
        this.nextIcon = builder.nextIcon;
        this.previousIcon = builder.previousIcon;
        this.surfaceView = builder.surfaceView;

        try {
            // Switches the system to manual brightness, then seeds the window brightness from the
            // system value of 0 to 255 divided by 255. For example, 128 gives about 0.502, so a
            // later brightness swipe starts near 50.
            Settings.System.putInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE,
                    Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.screenBrightness = (Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS)) / 255.0f;
            activity.getWindow().setAttributes(lp);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Inflates the bars and reads the audio limits; this must come before showControls, which
        // needs anchor, topLayout and the seek bar.
        this.setAnchorView(builder.anchor);
        showControls();
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size; a view with zero width or
     * height makes createBitmap throw IllegalArgumentException.
     */
    private Bitmap captureView(View v) {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        v.draw(c);
        return screenshot;
    }

    /**
     * Uses integer math; for example, 3725000 ms becomes 3725 s and formats as 1:02:05, and 65000
     * ms becomes 01:05. Hours appear only when they are above zero.
     */
    private String formatTime(int milliseconds) {
        int seconds = milliseconds / 1000;
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        // Formatter appends to timeBuilder, so it must be cleared first; without this each label
        // would hold every earlier time as well.
        timeBuilder.setLength(0);
        return hour > 0 ? formatter.format("%d:%02d:%02d", hour, minute, second).toString()
                : formatter.format("%02d:%02d", minute, second).toString();
    }

    /**
     * Passes both millisecond values as strings to SizeFormatter and joins the results with a
     * slash for the info label.
     */
    private String formatProgress(int current, int total) {
        return SizeFormatter.format(current + "") + " / " + SizeFormatter.format(total + "");
    }

    /**
     * Seeks by a horizontal swipe distance in pixels. direction 2 seeks backward, and any other value
     * seeks forward. Playback is paused here, and ACTION_UP resumes it unless the user paused it.
     */
    private void seekBy(float delta, int direction) {
        this.seekGesture = true;
        this.mediaControl.pause();
        // A swipe across the full screen width covers the whole clip for clips up to 60 s, and 80
        // s for longer clips. For example, on a 1080 px screen a 270 px swipe in a 10-minute clip
        // moves 80000*270/1080 = 20000 ms.
        if (this.mediaControl.getDuration() <= 60000) {
            this.seekDelta = this.mediaControl.getDuration() * delta / DisplayUtils.getScreenWidth(this.activity, "pixel");
        } else {
            this.seekDelta = 80000 * delta / DisplayUtils.getScreenWidth(this.activity, "pixel");
        }
        if (direction == 2) {
            this.seekDelta = -1.0f * this.seekDelta;
        }
        // The target is the current position plus the delta, clamped to the range 0 to duration,
        // so swipes past either end stop at that end.
        this.seekTarget = this.seekDelta + mediaControl.getCurrentPosition();
        if (seekTarget < 0) {
            seekTarget = 0;
        } else if (seekTarget > this.mediaControl.getDuration()) {
            this.seekTarget = this.mediaControl.getDuration();
        }
        this.mediaControl.seekTo((int) this.seekTarget);
        // Moves the seek bar and time labels at once, without waiting for the next progress tick.
        updateProgress();
        this.showInfo(formatProgress((int) seekTarget, this.mediaControl.getDuration()));
    }

    private int nextIcon;
    private int previousIcon;

    /**
     * Each call resets alpha to 1, because a fade in progress may have left it near 0.
     */
    public void showInfo(String text) {
        infoView.setVisibility(VISIBLE);
        infoView.setAlpha(1f);
        this.infoView.setText(text);
        // Cancels the pending fade, so rapid calls keep the label up until 500 ms after the last
        // one.
        hideHandler.removeCallbacksAndMessages(null);
        hideHandler.postDelayed(new HideInfoTask(), 500);
    }

    /**
     * Fades the info label to alpha 0 over 200 ms; the end listener then sets it to GONE so it
     * stops taking layout space.
     */
    class HideInfoTask implements Runnable {
        @Override
        public void run() {
            ViewAnimator.ViewAnimatorBuilder builder = ViewAnimator.on(infoView).animate();
            builder.alpha(0.0f);
            builder.duration(200);
            builder.onEnd(new HideInfoListener());
        }

        class HideInfoListener implements AnimationEndListener {
            @Override
            public void onHideEnd() {
                infoView.setVisibility(GONE);
            }
        }
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * Puts the bar at 0, shows the play icon and seeks the player to the start; it does not pause
     * playback itself.
     */
    public void resetProgress() {
        seekBar.setProgress(0);
        pauseButton.setImageResource(this.playIcon);
        this.mediaControl.seekTo(0);
    }

    /**
     * 控制栏显示时延迟发送隐藏消息，否则显示控制栏。
     */
    public void refreshControls() {
        // With a 100 ms delay, a tap while the bars show hides them almost at once; removing
        // message 1 first drops the pending 6-second hide so only one remains.
        if (isShowing()) {
            final Message msg = messageHandler.obtainMessage(1);
            messageHandler.removeMessages(1);
            messageHandler.sendMessageDelayed(msg, 100);
        } else {
            this.showControls();
        }
    }

    public void updatePlayPauseIcon() {
        // Guards calls made before inflation or before a listener is set.
        if (controllerView == null || this.pauseButton == null || mediaControl == null) return;
        pauseButton.setImageResource(this.mediaControl.isPlaying() ? this.pauseIcon : this.playIcon);
    }

    /**
     * 绑定控制器上的控件并实现其功能。
     *
     * @return 调用的控制器视图。
     */
    private View inflateController() {
        final LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root, so the layout's own root params are ignored; setAnchorView
        // adds it with MATCH_PARENT width and WRAP_CONTENT height.
        this.controllerView = inflater.inflate(R.layout.media_controller, null);
        this.topLayout = controllerView.findViewById(R.id.layout_top);
        this.backButton = controllerView.findViewById(R.id.top_back);
        this.backButton.setImageResource(backIcon);
        if (this.backButton != null) {
            backButton.requestFocus();
            backButton.setOnClickListener(backListener);
        }
        RelativeLayout relativeLayout = controllerView.findViewById(R.id.all);
        this.titleView = controllerView.findViewById(R.id.top_title);
        this.rotationButton = controllerView.findViewById(R.id.ib_rotation);
        this.screenshotButton = controllerView.findViewById(R.id.ib_ss);
        this.muteButton = controllerView.findViewById(R.id.ib_mute);
        this.unmuteButton = controllerView.findViewById(R.id.ib_unmute);
        this.equalizerButton = controllerView.findViewById(R.id.ib_equalizer);
        this.forwardButton = controllerView.findViewById(R.id.ib_forword_skip);
        this.backwardButton = controllerView.findViewById(R.id.ib_backword_skip);
        this.shareButton = controllerView.findViewById(R.id.video_share);
        this.centerLayout = controllerView.findViewById(R.id.layout_center);
        // The center panel shows only during a volume or brightness swipe; ACTION_UP hides it
        // again.
        this.centerLayout.setVisibility(GONE);
        this.volumeBrightnessText = controllerView.findViewById(R.id.tv_volume_brightness);
        this.volumeBrightnessProgress = controllerView.findViewById(R.id.prg_volume_brightness);
        this.volumeBrightnessIcon = controllerView.findViewById(R.id.iv_volume_brightness);
        this.infoView = controllerView.findViewById(R.id.tv_info);
        this.bottomLayout = controllerView.findViewById(R.id.layout_bottom);
        this.pauseButton = controllerView.findViewById(R.id.bottom_pause);
        this.lockButton = controllerView.findViewById(R.id.bottom_lock);
        this.nextButton = controllerView.findViewById(R.id.bottom_next);
        this.previousButton = controllerView.findViewById(R.id.bottom_previous);
        this.fullscreenButton = controllerView.findViewById(R.id.bottom_fullscreen);
        this.seekBar = controllerView.findViewById(R.id.bottom_seekbar);
        viewConfiguration = ViewConfiguration.get(this.activity);
        touchSlop = viewConfiguration.getScaledTouchSlop();
        if (rotationButton != null) {
            rotationButton.setOnClickListener(rotationListener);
        }
        // Captures the root view this controller sits in and writes it as a PNG through
        // saveScreenshot.
        screenshotButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bitmap bitmap = captureView(getRootView());
                saveScreenshot(bitmap);
            }
        });
        muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioManager amanager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                // From API 23 muting goes through adjustStreamVolume with ADJUST_MUTE; older
                // versions use setStreamMute.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
                } else {
                    amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                }
                Toast.makeText(activity,"Mute",Toast.LENGTH_SHORT).show();
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the static currentUri of VideoPlayerActivity as a video/mp4 stream
                // through the system chooser.
                ShareCompat.IntentBuilder.from(activity).setStream(VideoPlayerActivity.currentUri).setType("video/mp4").setChooserTitle("Share video...").startChooser();
            }
        });
        unmuteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AudioManager amanager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
                } else {
                    amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                }
            }
        });
        equalizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Asks the system for its audio effects panel; request code 1 comes back to the
                // activity's onActivityResult.
                intent.setAction("android.media.action.DISPLAY_AUDIO_EFFECT_CONTROL_PANEL");
                activity.startActivityForResult(intent, 1);
            }
        });
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds 10000 ms to the current position and passes the sum to seekTo as it is;
                // seekBy clamps its target, this step does not.
                int currentPos = mediaControl.getCurrentPosition();
                mediaControl.seekTo(currentPos+10000);
            }
        });

        backwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Subtracts 10000 ms from the current position and passes the result to seekTo
                // without clamping, so it can be negative near the start.
                int currentPos = mediaControl.getCurrentPosition();
                mediaControl.seekTo(currentPos-10000);
            }
        });
        if (this.pauseButton != null) {
            this.pauseButton.setOnClickListener(pauseListener);
        }

        if (this.nextButton != null) {
            this.nextButton.setOnClickListener(nextListener);
        }

        if (this.previousButton != null) {
            this.previousButton.setOnClickListener(previousListener);
        }

        if (this.lockButton != null) {
            this.lockButton.setOnClickListener(lockListener);
        }

        if (this.fullscreenButton != null) {
            this.fullscreenButton.setOnClickListener(new ScaleListener());
        }

        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(seekBarListener);
            // A maximum of 1000 gives per-mille steps. updateProgress and onProgressChanged both
            // convert with 1000L, and the buffer value is scaled by 10 to fit, so all three must
            // change together.
            this.seekBar.setMax(1000);
        }
        this.totalTimeView = controllerView.findViewById(R.id.bottom_time);
        this.currentTimeView = controllerView.findViewById(R.id.bottom_time_current);
        this.timeBuilder = new StringBuilder();
        // Formats into timeBuilder with the default locale; formatTime returns the builder's text
        // after each format call.
        this.formatter = new Formatter(timeBuilder, Locale.getDefault());
        return this.controllerView;
    }

    /**
     * The AudioManager and the maximum stream volume are fetched only when volume swipes are
     * allowed; onTouchEvent checks allowVolume before using either.
     */
    private void initAudio() {
        if (this.allowVolume) {
            this.audioManager = (AudioManager) this.activity.getSystemService(Context.AUDIO_SERVICE);
            maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        }
    }

    SurfaceView surfaceView;

    /**
     * 更新播放进度。
     */
    private int updateProgress() {
        // While the thumb is dragged it returns 0 and touches no view, so the bar does not jump
        // under the finger; the MessageHandler does not repost in that case.
        if (mediaControl == null || seeking) {
            return 0;
        }
        int position = mediaControl.getCurrentPosition();
        int duration = mediaControl.getDuration();
        if (this.seekBar != null) {
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * position / duration;
                this.seekBar.setProgress((int) pos);
            }
            final int percent = this.mediaControl.getBufferPercentage();
            // The buffer percentage of 0 to 100 is multiplied by 10 to fit the bar's 1000 maximum;
            // 40 percent becomes 400.
            this.seekBar.setSecondaryProgress(percent * 10);
        }

        if (this.totalTimeView != null)
            this.totalTimeView.setText(formatTime(duration));
        if (this.currentTimeView != null) {
            this.currentTimeView.setText(formatTime(position));

            // Once playback has completed, the current label shows the full duration instead of
            // the last reported position.
            if (mediaControl.isCompleted()) {
                this.currentTimeView.setText(formatTime(duration));
            }
        }
        titleView.setText(title);
        return position;
    }

    private void showControls() {
        // Attaches itself to the anchor only when the anchor holds exactly two children; with any
        // other count it is not added, but the show animation is still scheduled.
        if (!showing && anchor != null) {
            final FrameLayout.LayoutParams tlp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (anchor.getChildCount() == 2) {
                anchor.addView(this, tlp);
            }

            // show at first, and notify animation ready later
            ViewAnimator.on(topLayout).whenReady(new ShowListener(this));
        }
        updateProgress();
        if (pauseButton != null) {
            pauseButton.requestFocus();
        }

        // send hide message
        final Message msg = messageHandler.obtainMessage(1);
        messageHandler.removeMessages(1);
        messageHandler.sendMessageDelayed(msg, 6000);

        // update play/pause icon
        updatePlayPauseIcon();

        // send progress message
        messageHandler.sendEmptyMessage(2);
    }

    /**
     * Slides the top bar up by its height and the bottom bar down by its height over 300 ms;
     * showing stays true until HideListener runs at the end.
     */
    private void hideControls() {
        if (anchor != null) {
            ViewAnimator.ViewAnimatorBuilder topBuilder = ViewAnimator.on(topLayout).animate();
            topBuilder.translationY(-(float) topLayout.getHeight());
            topBuilder.duration(300);

            ViewAnimator.ViewAnimatorBuilder bottomBuilder = topBuilder.andAnimate(bottomLayout);
            bottomBuilder.translationY(bottomLayout.getHeight());
            bottomBuilder.duration(300);

            bottomBuilder.onEnd(new HideListener(this));
        }
    }

    /**
     * When ViewAnimator reports topLayout ready, slides both bars from their off-screen offsets to
     * 0. Setting showing in onStart and then sending message 2 restarts the progress loop, which
     * may have stopped if its first tick ran before the flag was set.
     */
    class ShowListener extends AnimationListenerAdapter implements AnimationReadyListener {
        final PlaybackController controller;

        ShowListener(PlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public void onAnimationReady(ViewAnimator animator) {
            ViewAnimator.ViewAnimatorBuilder topBuilder = animator.animate();
            topBuilder.translationYFromTo(-(float) controller.topLayout.getHeight(), 0);
            topBuilder.duration(300);

            ViewAnimator.ViewAnimatorBuilder bottomBuilder = topBuilder.andAnimate(controller.bottomLayout);
            bottomBuilder.translationYFromTo(controller.bottomLayout.getHeight(), 0);
            bottomBuilder.duration(300);

            bottomBuilder.onStart(new AnimationStartListener() {
                @Override
                public void onStart() {
                    controller.showing = true;
                    controller.messageHandler.sendEmptyMessage(2);
                }
            });
        }
    }

    /**
     * Stops the progress loop and clears showing, so the next tap or refreshControls brings the
     * bars back through showControls.
     */
    class HideListener implements AnimationEndListener {
        final PlaybackController controller;

        HideListener(PlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public void onHideEnd() {
            controller.messageHandler.removeMessages(2);
            controller.showing = false;
        }
    }

    /**
     * 更新播放进度，隐藏控制栏。
     */
    private static class MessageHandler extends Handler {

        /**
         * A weak reference, so delayed messages still in the queue do not keep the controller and
         * its activity reachable; messages that arrive after collection do nothing.
         */
        private final WeakReference<PlaybackController> ownerRef;

        MessageHandler(PlaybackController view) {
            ownerRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            PlaybackController view = ownerRef.get();
            if (view == null || view.mediaControl == null) return;

            int pos;
            switch (msg.what) {
                case 1:
                    view.hideControls();
                    break;
                case 2:
                    pos = view.updateProgress();
                    if (!view.seeking && view.showing && view.mediaControl.isPlaying()) {
                        msg = obtainMessage(2);
                        // The delay of 1000 - pos % 1000 lines ticks up with whole seconds; at
                        // position 3400 the next tick comes 600 ms later, just as the label's
                        // second changes.
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    }

    /**
     * Only stores the title; it appears on the title view at the next updateProgress.
     */
    public void setVideoTitle(String title) {
        this.title = title;
    }

    /**
     * Each tap applies the title and icon at scaleIndex, then moves the index through 1, 2, 3, 0
     * and back to 1, and restarts the hide timer.
     */
    class ScaleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (scaleIndex < 4) {
                mediaControl.setScaleMode(scaleTitles[scaleIndex]);
                fullscreenButton.setImageResource(scaleIcons[scaleIndex]);
                showInfo(scaleTitles[scaleIndex]);
            }
            scaleIndex = scaleIndex == 3 ? 0 : scaleIndex + 1;
            showControls();
        }
    }

    /**
     * Drives playback from the seek bar: dragging seeks live, and releasing resumes playback and
     * restarts the progress loop.
     */
    class SeekListener implements SeekBar.OnSeekBarChangeListener {
        final PlaybackController controller;

        SeekListener(PlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // showControls runs before seeking is set, so its updateProgress still refreshes once;
            // after that the flag and the removed message 2 stop updates during the drag.
            controller.showControls();
            controller.seeking = true;
            controller.messageHandler.removeMessages(2);
        }

        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            controller.seeking = false;
            // Calls start on release unless the user paused, whether or not the drag itself paused
            // playback.
            if (!controller.pausedByUser) {
                controller.mediaControl.start();
            }
            controller.showControls();
            controller.messageHandler.sendEmptyMessage(2);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            // Changes made from code, such as updateProgress, come with fromUser false and are
            // ignored, so only real drags seek.
            if (controller.mediaControl == null || !fromUser) {
                return;
            }
            long duration = controller.mediaControl.getDuration();
            // Uses long math; for example, progress 250 in a 600000 ms clip seeks to 150000 ms.
            long newPosition = (duration * progress) / 1000L;
            controller.mediaControl.seekTo((int) newPosition);
            if (controller.currentTimeView != null)
                controller.currentTimeView.setText(formatTime((int) newPosition));
        }
    }

    class BackListener implements View.OnClickListener {
        final PlaybackController controller;

        BackListener(PlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            // Leaves the decision to exit to the PlaybackListener.
            controller.mediaControl.exit();
        }
    }

    class RestartListener implements View.OnClickListener {

        final PlaybackController controller;

        RestartListener(PlaybackController controller) {
            this.controller = controller;
        }

        @Override
        public void onClick(View v) {
            // Asks the PlaybackListener to toggle orientation, then restarts the auto-hide timer.
            toggleOrientation();
            showControls();
        }
    }

    /**
     * Does nothing when no PlaybackListener is set.
     */
    private void toggleOrientation() {
        if (mediaControl != null) {
            this.mediaControl.toggleOrientation();
        }
    }

    class NextListener implements View.OnClickListener {
        final PlaybackController controller;
        NextListener(PlaybackController controller) {
            this.controller = controller;
        }
        @Override
        public void onClick(View v) {
            // Asks the activity to move to the next video and keeps the bars visible with a fresh
            // hide timer.
            activity.nextVideo();
            showControls();
        }
    }

    /**
     * Records pausedByUser, so a later seek swipe or seek bar release does not resume a pause the
     * user chose.
     */
    private void togglePlayback() {
        if (this.mediaControl == null) return;
        if (this.mediaControl.isPlaying()) {
            this.mediaControl.pause();
            pausedByUser = true;
        } else {
            this.mediaControl.start();
            pausedByUser = false;
        }
        updatePlayPauseIcon();
    }

    class PauseListener implements View.OnClickListener {
        final PlaybackController controller;
        PauseListener(PlaybackController controller) {
            this.controller = controller;
        }
        @Override
        public void onClick(View v) {
            // Toggles playback and its icon, then restarts the auto-hide timer.
            togglePlayback();
            showControls();
        }
    }

    class LockListener implements View.OnClickListener {
        final PlaybackController controller;
        LockListener(PlaybackController controller) {
            this.controller = controller;
        }
        @Override
        public void onClick(View v) {
            // Flips the lock and restarts the auto-hide timer; the lock button itself stays
            // visible, so the same button can unlock.
            controller.toggleLock();
            showControls();
        }
    }

    private void toggleLock() {
        // Does nothing before inflation or before a listener is set, so locked cannot change until
        // then.
        if (controllerView == null || fullscreenButton == null || mediaControl == null) return;
        if (locked) { // unlocked
            locked = false;
            setControlsLocked(false);
        } else { // locked
            locked = true;
            setControlsLocked(true);
        }
    }

    /**
     * In the locked state the bottom row controls become INVISIBLE and keep their space, while the
     * top and side buttons become GONE and collapse. The lock and back buttons are not touched, so
     * they stay usable.
     */
    private void setControlsLocked(boolean locked) {
        if (locked) {
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.colorCyprus1));
            lockButton.setImageResource(this.lockIcon);
            pauseButton.setVisibility(INVISIBLE);
            fullscreenButton.setVisibility(INVISIBLE);
            nextButton.setVisibility(INVISIBLE);
            previousButton.setVisibility(INVISIBLE);
            seekBar.setVisibility(INVISIBLE);
            currentTimeView.setVisibility(INVISIBLE);
            totalTimeView.setVisibility(INVISIBLE);
            rotationButton.setVisibility(GONE);
            screenshotButton.setVisibility(GONE);
            muteButton.setVisibility(GONE);
            unmuteButton.setVisibility(GONE);
            equalizerButton.setVisibility(GONE);
            forwardButton.setVisibility(GONE);
            backwardButton.setVisibility(GONE);
        } else {
            bottomLayout.setBackgroundColor(getResources().getColor(R.color.colorCyprus1));
            lockButton.setImageResource(this.unlockIcon);
            pauseButton.setVisibility(VISIBLE);
            fullscreenButton.setVisibility(VISIBLE);
            nextButton.setVisibility(VISIBLE);
            previousButton.setVisibility(VISIBLE);
            seekBar.setVisibility(VISIBLE);
            currentTimeView.setVisibility(VISIBLE);
            totalTimeView.setVisibility(VISIBLE);
            rotationButton.setVisibility(VISIBLE);
            screenshotButton.setVisibility(VISIBLE);
            muteButton.setVisibility(VISIBLE);
            unmuteButton.setVisibility(VISIBLE);
            equalizerButton.setVisibility(VISIBLE);
            forwardButton.setVisibility(VISIBLE);
            backwardButton.setVisibility(VISIBLE);
        }
    }

    class PreviousListener implements View.OnClickListener {
        final PlaybackController controller;
        PreviousListener(PlaybackController controller) {
            this.controller = controller;
        }
        @Override
        public void onClick(View v) {
            // Asks the activity to move to the previous video and keeps the bars visible with a
            // fresh hide timer.
            activity.previousVideo();
            showControls();
        }
    }

    private void setAnchorView(ViewGroup view) {
        this.anchor = view;
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Clears earlier children, so another call replaces the inflated layout instead of
        // stacking a second copy.
        removeAllViews();
        View v = inflateController();
        addView(v, frameParams);
        initAudio();
    }

    /**
     * Returns the straight-line distance between two pointer indexes, or 0 with fewer than two
     * pointers; for example, offsets of 300 and 400 px give 500.
     */
    public float pointerDistance(MotionEvent event, int p1, int p2) {
        if (event.getPointerCount() < 2) {
            return 0;
        }
        float x = event.getX(p1) - event.getX(p2);
        float y = event.getY(p1) - event.getY(p2);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while locked means this view does not take the touch stream, so no
        // gesture or tap toggle runs.
        if (locked) return false;
        // gestureMode: -1 means undecided, 0 means horizontal seek, 1 means volume, 2 means
        // brightness, and 3 means two-finger pinch. A gesture that is turned off is still chosen, so
        // the rest of that touch does nothing.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                // Each new touch starts with no gesture mode, so one touch cannot carry a mode
                // over from the last.
                this.gestureMode = -1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger turns the touch into a pinch only before a swipe mode is chosen;
                // once a swipe has started, extra fingers are ignored.
                if (this.gestureMode == -1) {
                    this.gestureMode = 3;
                    this.lastPinchDistance = pointerDistance(event, 0, 1);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX, deltaY;
                // Before a mode is chosen, deltas are measured from the down point; afterwards
                // they are measured from touchStart, which moves as seek steps are taken.
                if (this.gestureMode == -1) {
                    deltaX = event.getX() - this.downX;
                    deltaY = event.getY() - this.downY;
                } else {
                    deltaX = event.getX() - this.touchStartX;
                    deltaY = event.getY() - this.touchStartY;
                }
                // A swipe needs more than 100 px to pick a mode. Horizontal is tested first, so a
                // diagonal move past both limits becomes a seek.
                if (this.gestureMode == -1 && Math.abs(deltaX) > 100) {
                    this.gestureMode = 0;
                    if (!this.allowSeek) {
                        return false;
                    }
                    this.touchStartX = event.getX();
                    this.touchStartY = event.getY();
                } else if (this.gestureMode == -1 && Math.abs(deltaY) > 100) {
                    this.touchStartX = event.getX();
                    this.touchStartY = event.getY();
                    // The raw x position decides the side: the right half or the exact middle
                    // picks volume, and the left half picks brightness. The two tests are
                    // complementary, so exactly one branch runs.
                    if (event.getRawX() >= DisplayUtils.getScreenWidth(this.activity, "pixel") / 2.0f) {
                        this.gestureMode = 1;
                        if (!this.allowVolume) {
                            return false;
                        }
                        volumeBrightnessProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress_bar_volume));
                        volumeBrightnessIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_volume));
                        // Reads the current volume as the fixed base for the whole swipe.
                        this.startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    }
                    if (event.getRawX() < DisplayUtils.getScreenWidth(this.activity, "pixel") / 2.0f) {
                        this.gestureMode = 2;
                        if (!this.allowBrightness) {
                            return false;
                        }
                        volumeBrightnessProgress.setProgressDrawable(activity.getResources().getDrawable(R.drawable.progress_bar_brightness));
                        volumeBrightnessIcon.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_brightness));
                        maxBrightness = 100;
                        // Converts the window brightness of 0 to 1 into 0 to 100. A window with no
                        // brightness override reports -1, which gives -100; adjustBrightness
                        // clamps the result at 0.
                        this.startBrightness = 100 * this.activity.getWindow().getAttributes().screenBrightness;
                    }
                }

                if (this.gestureMode == 0 && this.allowSeek) {
                    // anything that is not a backward swipe beyond the slop seeks forward
                    if (deltaX < -touchSlop) {
                        seekBy(-deltaX, 2);
                        // Moves the reference to the current x, shifted by half the slop toward
                        // the swipe; with a slop of 16 the shift is 8 px, so the next step
                        // measures only new movement.
                        this.touchStartX = event.getX() + touchSlop / 2;
                    } else {
                        seekBy(deltaX, 1);
                        this.touchStartX = event.getX() - touchSlop / 2;
                    }
                    return true;
                } else if (event.getPointerCount() == 2 && this.gestureMode == 3) {
                    if (isLocked()) {
                        return false;
                    }
                    float currentPinchDistance = pointerDistance(event, 0, 1);
                    // A span that shrinks by more than the slop sends z_out; any other move,
                    // including small jitter, sends z_in, once per move event.
                    if (currentPinchDistance - this.lastPinchDistance < -touchSlop) {
                        mediaControl.changeScaleMode("z_out");
                    } else {
                        mediaControl.changeScaleMode("z_in");
                    }
                    this.lastPinchDistance = currentPinchDistance;
                    break;
                }
                // Clears the seek target for every non-seek move.
                seekTarget = -1.0F;
                if (this.gestureMode == 1 && this.allowVolume) {
                    // Screen y grows downward, so a downward drag passes direction 4 and lowers
                    // the value, and an upward drag raises it.
                    if (deltaY > 0) {
                        adjustVolume(deltaY, 4);
                    } else {
                        adjustVolume(-deltaY, 3);
                    }
                } else if (this.gestureMode == 2 && this.allowBrightness) {
                    if (deltaY > 0) {
                        adjustBrightness(deltaY, 4);
                    } else {
                        adjustBrightness(-deltaY, 3);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                // A touch that never passed 100 px counts as a tap and toggles the bars.
                if (this.gestureMode == -1) {
                    refreshControls();
                }
                this.gestureMode = -1;
                this.startVolume = -1;
                this.startBrightness = -1;
                this.centerLayout.setVisibility(GONE);
                // Resumes only when a seek swipe paused playback and the user had not paused it.
                if (this.seekGesture) {
                    this.seekGesture = false;
                    if (!this.pausedByUser) {
                        this.mediaControl.start();
                    }
                }
                break;
        }
        // Returns true so the rest of the touch stream keeps coming to this view.
        return true;
    }
    private void adjustBrightness(float deltaBrightness, int deltaDirection) {
        centerLayout.setVisibility(VISIBLE);
        // Brightness will be in the range of [0, 100]
        float brightnessChange = maxBrightness * deltaBrightness / (DisplayUtils.getScreenHeight(this.activity, "pixel") / 2.0f);
        if (deltaDirection == 4) {
            brightnessChange = -1.0f * brightnessChange;
        }
        int nextBrightness = (int) (this.startBrightness + brightnessChange);
        if (nextBrightness < 0) {
            nextBrightness = 0;
        } else if (nextBrightness > maxBrightness) {
            nextBrightness = maxBrightness;
        }
        WindowManager.LayoutParams params = this.activity.getWindow().getAttributes();
        // The value is clamped to 0 to maxBrightness before it is applied; if setAttributes fails,
        // the label below still shows the computed value.
        params.screenBrightness = nextBrightness / 100.0f;
        try {
            this.activity.getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The panel shows brightness on a 0 to 15 scale; for example, 0.9 displays as 13.
        volumeBrightnessProgress.setProgress((int) (params.screenBrightness * 15));
        volumeBrightnessText.setText((int) (params.screenBrightness * 15) + "");
    }

    /**
     * Maps the drag onto the music stream and shows the new level in the center panel.
     */
    private void adjustVolume(float deltaVolume, int deltaDirection) {
        centerLayout.setVisibility(VISIBLE);
        // Uses the same half-height scaling as brightness. For example, with a maximum of 15, a
        // 240 px downward drag on a 1920 px screen gives -3.75, which truncates to -3, so a start
        // of 10 becomes 7.
        float volumeChange = maxVolume * deltaVolume / (DisplayUtils.getScreenHeight(activity, "pixel") / 2.0f);
        if (deltaDirection == 4) {
            volumeChange = -1.0f * volumeChange;
        }
        int nextVolume = (int) volumeChange + this.startVolume;
        if (nextVolume < 0) {
            nextVolume = 0;
        } else if (nextVolume > maxVolume) {
            nextVolume = maxVolume;
        }
        try {
            // A flags value of 0 changes the volume without showing the system volume UI.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, nextVolume, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Converts the volume to a 0 to 15 scale for the panel; with a stream maximum of 15 the
        // level shows unchanged, and with a maximum of 30 a level of 20 shows as 10.
        int index = nextVolume * 15;
        volumeBrightnessProgress.setProgress(index/maxVolume);
        volumeBrightnessText.setText(index/maxVolume+"");
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (this.pauseButton != null) {
            this.pauseButton.setEnabled(enabled);
        }
        if (this.seekBar != null) {
            this.seekBar.setEnabled(enabled);
        }
        super.setEnabled(enabled);
    }

    /**
     * Replaces the PlaybackListener that every control and gesture calls, and updates the
     * play/pause icon to match its state.
     */
    public void setMediaPlayerControlListener(PlaybackListener listener) {
        this.mediaControl = listener;
        updatePlayPauseIcon();
    }

    @SuppressLint("WrongThread")
    public void saveScreenshot(Bitmap bitmap) {
        // Saves into a folder named after the app under the external storage root; mkdirs creates
        // any missing folders.
        File rootDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + this.getResources().getString(R.string.app_name) + "/");
        rootDir.mkdirs();
        // The timestamp runs from year down to milliseconds, so saves in different milliseconds
        // get different names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSS");
        Date now = new Date();
        String fileName = simpleDateFormat.format(now);
        File myPath = new File(rootDir, "background" + fileName + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(myPath);
            // Writes lossless PNG; the quality value of 100 has no effect for PNG. Any exception
            // is only printed and no toast is shown.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            Toast.makeText(activity, "saved successfully", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects the activity, the PlaybackListener and options; by default all three gestures are
     * allowed and the default icons are used.
     */
    public static class PlaybackControllerBuilder {

        /*必选*/
        private Activity activity;
        private PlaybackListener mediaControl;

        /*可选*/
        private SurfaceView surfaceView;

        /*可设置*/
        private boolean allowBrightness = true;
        private boolean allowVolume = true;
        private boolean allowSeek = true;
        private int backIcon = R.drawable.ic_back;
        private int unlockIcon = R.drawable.ic_lock_open;
        private int cameraIcon = R.drawable.ic_camera_black_24dp;
        private int nextIcon = R.drawable.ic_next;
        private int pauseIcon = R.drawable.ic_pause;
        private int playIcon = R.drawable.ic_play;
        private int previousIcon = R.drawable.ic_previous;
        private int lockIcon = R.drawable.ic_lock;
        private String title = "";

        /*内部使用*/
        private ViewGroup anchor;

        /* 构建方法*/
        public PlaybackControllerBuilder(Activity activity, PlaybackListener mediaControl) {
            this.activity = activity;
            this.mediaControl = mediaControl;
        }

        /*********************************************** 可选 ************************************************/
        /**
         * 设置 SurfaceView 对象（可选）。
         *
         * @param surfaceView 当前播放器的 SurfaceView 对象。
         * @return PlaybackControllerBuilder
         */
        public PlaybackControllerBuilder setSurfaceView(SurfaceView surfaceView) {
            this.surfaceView = surfaceView;
            return this;
        }

        /*********************************************** 可设置 ************************************************/

        /**
         * 设置视频播放标题。
         *
         * @param title 视频标题。
         * @return PlaybackControllerBuilder
         */
        public PlaybackControllerBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * 设置是否允许通过在屏幕左半边上下滑动调节（手机）亮度。
         *
         * @param b true: 允许调节手机亮度，false: 不允许
         * @return PlaybackControllerBuilder
         */
        public PlaybackControllerBuilder setAllowBrightness(boolean b) {
            this.allowBrightness = b;
            return this;
        }

        /**
         * 设置是否允许通过在屏幕右半边上下滑动调节（手机）音量大小。
         *
         * @param b True: 允许上下滑动屏幕调节手机音量，false: 不允许上下滑动屏幕调节手机音量。
         * @return PlaybackControllerBuilder
         */
        public PlaybackControllerBuilder setAllowVolume(boolean b) {
            this.allowVolume = b;
            return this;
        }

        /**
         * 设置是否允许左右滑动屏幕进行快进或快退。
         *
         * @param b True: 允许滑动屏幕快进或快退，false: 不允许。
         * @return PlaybackControllerBuilder
         */
        public PlaybackControllerBuilder setAllowSeek(boolean b) {
            this.allowSeek = b;
            return this;
        }


        /*********************************************** 完成构建 ************************************************/
        public PlaybackController create(ViewGroup anchor) {
            // The anchor is supplied only here, and every call builds a new controller that
            // attaches to that anchor.
            this.anchor = anchor;
            return new PlaybackController(this);
        }

    }

    /**
     * The playback contract the controller calls into. Positions and durations are in
     * milliseconds, as formatTime reads them.
     */
    public interface PlaybackListener {

        void seekTo(int pos);

        boolean isPlaying();

        int getDuration();

        /**
         * Read as a value from 0 to 100 and scaled by 10 for the seek bar.
         */
        int getBufferPercentage();

        void start();

        void pause();

        int getCurrentPosition();

        void toggleOrientation();

        boolean isCompleted();

        /**
         * Receives one of the scaleTitles entries chosen by the fullscreen button.
         */
        void setScaleMode(String mode);

        void exit();

        /**
         * Receives z_in or z_out on every two-finger move event.
         */
        void changeScaleMode(String val);
    }


}
