// Stand-in for the music library's ItemFactory (lib.media.adapter), which no registry serves:
// turns one data object into the FlexItem that shows it.
package lib.media.adapter;

import lib.media.adapter.item.FlexItem;

public interface ItemFactory<T> {

    FlexItem create(FlexAdapter adapter, T t);
}
