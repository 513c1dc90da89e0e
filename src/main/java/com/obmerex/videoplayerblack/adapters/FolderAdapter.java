/*
 * Binds each UsageRecord's name and video count into a folder row and paints the row's background
 * from a set of selected positions. toggleSelection and clearSelection change that set and notify
 * the view so onBindViewHolder repaints the affected rows, and getSelectedItems hands the
 * positions back in ascending order.
 */
package com.obmerex.videoplayerblack.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.e.UsageRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists folders with their names and video counts, and tracks a multi-selection keyed by
 * adapter position.
 */
public class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.FolderViewHolder> {

    private List<UsageRecord> folders;
    private Context context;
    /**
     * Only true values are stored, so its size equals the number of selected rows.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public FolderAdapter(Context context, List<UsageRecord> folders){
        this.context = context;
        this.folders = folders;
    }

    public void removeItem(int position){
        // Removes from the caller's own list, since the constructor keeps that reference rather
        // than a copy.
        folders.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(final FolderViewHolder folderViewHolder, int i) {
        UsageRecord usage = folders.get(i);
        folderViewHolder.nameView.setText(usage.getName());
        // A folder holding 12 videos shows "12", two spaces, then the "total" string resource.
        folderViewHolder.countView.setText(usage.getVideoCount() + "  " + context.getString(R.string.total));

        boolean isSelected = selectedItems.get(i, false);
        folderViewHolder.layout.setBackgroundResource(isSelected ? R.drawable.selected_item : R.color.colorWhite);
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // Deleting rather than storing false keeps the size equal to the selected count.
        if(selectedItems.get(position, false))
            selectedItems.delete(position);
        else
            selectedItems.put(position, true);
        notifyItemChanged(position);
    }

    public int selectedCount() {
        return selectedItems.size();
    }

    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        // SparseBooleanArray keeps its keys sorted, so the positions come back in ascending order.
        for(int i = 0; i < selectedItems.size(); ++i)
            items.add(selectedItems.keyAt(i));
        return items;
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    @Override
    public FolderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new FolderViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.folder_item, viewGroup, false));
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView nameView, countView;

        FolderViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.folder_item_layout);
            nameView = itemView.findViewById(R.id.tv_folder_name);
            countView = itemView.findViewById(R.id.tv_total_videos);
        }


    }
}
