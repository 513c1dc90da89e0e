// Stand-in for the music library's FlexItem (lib.media.adapter.item), which no registry serves:
// one row of a FlexAdapter, which names its layout and binds its data into that layout's view.
package lib.media.adapter.item;

import android.view.View;

public abstract class FlexItem {

    /**
     * The row layout; FlexAdapter uses it as the item's view type.
     */
    public abstract int getLayoutRes();

    public abstract void bindView(View view);
}
