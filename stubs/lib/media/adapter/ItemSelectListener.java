// Stand-in for the music library's ItemSelectListener (lib.media.adapter), which no registry
// serves: the match test FlexAdapter.indexOf runs over the items.
package lib.media.adapter;

import lib.media.adapter.item.FlexItem;

public interface ItemSelectListener {

    boolean accept(FlexAdapter adapter, FlexItem item);
}
