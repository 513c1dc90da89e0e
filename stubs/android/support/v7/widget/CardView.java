// Stand-in for the Android support library's android.support.v7.widget.CardView: a FrameLayout
// holding the card's content.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Draws no rounded corners, shadow or card background, unlike the support CardView.
 */
public class CardView extends FrameLayout {

    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
