// Stand-in for the Android support library's android.support.v4.view.ViewPager, built on the
// framework's internal copy (com.android.internal.widget.ViewPager), which takes its listener
// through setOnPageChangeListener: addOnPageChangeListener hands the listener on to it.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

public class ViewPager extends com.android.internal.widget.ViewPager {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each call replaces the earlier listener; the library keeps them all.
     */
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        setOnPageChangeListener(listener);
    }
}
