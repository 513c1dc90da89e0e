// Stand-in for the Android support library's android.support.v7.widget.LinearLayoutManager:
// the framework's internal copy (com.android.internal.widget.LinearLayoutManager) does the work.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends com.android.internal.widget.LinearLayoutManager {

    public LinearLayoutManager(Context context) {
        super(context);
    }
}
