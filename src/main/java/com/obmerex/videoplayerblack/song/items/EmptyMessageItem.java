package com.obmerex.videoplayerblack.song.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;

import lib.media.adapter.item.FlexItem;

/**
 * The single row of a list with nothing to show: a message saying so.
 */
public class EmptyMessageItem extends FlexItem {

    private String message;

    public EmptyMessageItem(Context context, int stringId) {
        // The text is resolved once here, so it keeps the locale in force when the item was made.
        message = context.getString(stringId);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_empty_message;
    }

    /**
     * The layout must contain tv_empty_msg.
     */
    @Override
    public void bindView(View view) {
        ((TextView) view.findViewById(R.id.tv_empty_msg)).setText(message);
    }
}
