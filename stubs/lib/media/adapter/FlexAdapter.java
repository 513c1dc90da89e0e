// Stand-in for the music library's FlexAdapter (lib.media.adapter), which no registry serves:
// a RecyclerView adapter of FlexItems, each row inflated from its item's layout and bound by it.
package lib.media.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import lib.media.adapter.item.FlexItem;

public class FlexAdapter extends RecyclerView.Adapter<FlexAdapter.ItemViewHolder> {

    private final LayoutInflater inflater;

    private final List<FlexItem> items = new ArrayList<>();

    public FlexAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void add(FlexItem item) {
        items.add(item);
    }

    public <T> void addAll(List<T> list, ItemFactory<T> factory) {
        for (T t : list) {
            items.add(factory.create(this, t));
        }
    }

    public void clear() {
        items.clear();
    }

    public FlexItem getItem(int position) {
        return items.get(position);
    }

    /**
     * The position of the first item the listener accepts, or -1 when it accepts none.
     */
    public int indexOf(ItemSelectListener listener) {
        for (int i = 0; i < items.size(); i++) {
            if (listener.accept(this, items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutRes();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        items.get(position).bindView(holder.itemView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
