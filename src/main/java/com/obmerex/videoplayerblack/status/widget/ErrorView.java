/*
 * Builds a centred, vertical empty-state view in code: an error image, a size-18 title and a
 * subtitle, stacked in that order. Its setters change the two texts or hide single parts, while
 * the view's own setVisibility shows or hides the whole block.
 */
package com.obmerex.videoplayerblack.status.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;

/**
 * An empty/error state: an image over a title and a subtitle, centred.
 */
public class ErrorView extends LinearLayout {
    private ImageView image;
    private TextView title;
    private TextView subtitle;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        image = new ImageView(context);
        image.setImageResource(R.drawable.ic_status_error);
        title = new TextView(context);
        // setTextSize with a bare number uses scaled pixels, so the title follows the user's font
        // size.
        title.setTextSize(18);
        title.setGravity(Gravity.CENTER);
        subtitle = new TextView(context);
        subtitle.setGravity(Gravity.CENTER);
        addView(image);
        addView(title);
        addView(subtitle);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setSubtitle(String text) {
        subtitle.setText(text);
    }

    public void setImageVisibility(int visibility) {
        image.setVisibility(visibility);
    }

    public void setSubtitleVisible(boolean visible) {
        // Hiding uses GONE rather than INVISIBLE, so the title moves into the subtitle's space and
        // stays centred.
        subtitle.setVisibility(visible ? VISIBLE : GONE);
    }
}
