/*
 * Shows one status item full screen: an image loaded with Glide, or a video played in a VideoView.
 */
package com.obmerex.videoplayerblack.status;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obmerex.videoplayerblack.R;

/**
 * Shows the status passed as the "images" extra as an image, or plays the one passed as "videos".
 */
public class DisplayActivity extends Activity {

    VideoView mAGalleryVvThumbnailVideo;
    ImageView mAGalleryIvImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);
        ButterKnife.bind(this, getWindow().getDecorView());
        mAGalleryIvImage = findViewById(R.id.aGallery_ivImage);

        // The image extra is checked first; when it is present the video view is hidden, otherwise
        // the image view is hidden and the video extra is played.
        StatusItem image = (StatusItem) getIntent().getSerializableExtra("images");
        if (image != null) {
            mAGalleryVvThumbnailVideo.setVisibility(View.GONE);
            Glide.with(this).load(image.getPath()).into(mAGalleryIvImage);
        } else {
            StatusItem video = (StatusItem) getIntent().getSerializableExtra("videos");
            mAGalleryIvImage.setVisibility(View.GONE);
            mAGalleryVvThumbnailVideo.setVideoPath(video.getPath());
            // Playback starts right away, as soon as the path is set.
            mAGalleryVvThumbnailVideo.start();
        }
    }
}
