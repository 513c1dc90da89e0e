/*
 * Binds each VideoItem into a row with a title, duration, resolution and a Glide-loaded thumbnail,
 * and paints the row's background from a set of selected positions. toggleSelection and
 * clearSelection change that set and notify the view so onBindViewHolder repaints. removeItem also
 * rewrites the set so its keys still point at the same videos after the list shrinks.
 * getSelectedItems returns those positions in ascending order.
 */
package com.obmerex.videoplayerblack.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.e.VideoItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Lists videos with their thumbnails and a multi-selection keyed by position.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private List<VideoItem> videos;
    private Context context;
    /**
     * The keys are positions. removeItem drops the removed one and moves those after it up by one.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public VideoAdapter(Context context, List<VideoItem> videos) {
        this.context = context;
        this.videos = videos;
    }

    public void removeItem(int position) {
        videos.remove(position);
        // Rebuilt rather than edited in place, because shifting keys inside the array being
        // iterated would disturb the iteration.
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < selectedItems.size(); i++) {
            int key = selectedItems.keyAt(i);
            if (key != position)
                shifted.put(key > position ? key - 1 : key, true);
        }
        selectedItems = shifted;
        notifyItemRemoved(position);
    }

    @Override
    public void onViewRecycled(VideoViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(final VideoViewHolder videoViewHolder, int i) {
        VideoItem video = videos.get(i);

        Random rnd = new Random();
        // nextInt(51) gives 0 to 50, so the value is 10 to 60 inclusive; a new Random on every
        // bind means a rebound row can show a different value.
        int random = rnd.nextInt((60 - 10) + 1) + 10;
        
        // A non-null duration text is taken to mean that real metadata is present.
        boolean hasVideoInfoObject = video.getDurationText() != null;

        if (hasVideoInfoObject) //read data from video object.
        {
            videoViewHolder.titleView.setText(video.getTitle());
            videoViewHolder.durationView.setText(video.getDurationText());
            videoViewHolder.resolutionView.setText(video.getResolution());
        } else { // no video info: show placeholder values

            if (video.getResolution() == null) {
                videoViewHolder.titleView.setText(video.getTitle());
                videoViewHolder.durationView.setText(random + "s");
            } else {
                videoViewHolder.titleView.setText(video.getTitle());
                videoViewHolder.durationView.setText(random + "s");
            }

            videoViewHolder.resolutionView.setText("1280x720");
        }


        DrawableTypeRequest<String> request = Glide.with(context).load(video.getPath());
        // The default_video drawable is shown in the thumbnail until Glide has loaded the image
        // from the video's file path.
        request.placeholder(R.drawable.default_video);
        request.into(videoViewHolder.thumbView);

        boolean isSelected = selectedItems.get(i, false);
        // Every bind sets the background, either selected or white, so a recycled holder never
        // keeps an earlier row's highlight.
        videoViewHolder.layout.setBackgroundResource(isSelected ? R.drawable.selected_item : R.color.colorWhite);
    }

    public void clearSelection() {
        selectedItems.clear();
        notifyDataSetChanged();
    }

    public void toggleSelection(int position) {
        // Deleting rather than storing false keeps selectedCount equal to the number of selected
        // rows.
        if (selectedItems.get(position, false))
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
        // The keys come out of SparseBooleanArray in ascending order, so callers get the positions
        // sorted.
        for (int i = 0; i < selectedItems.size(); ++i)
            items.add(selectedItems.keyAt(i));
        return items;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_item, viewGroup, false));
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {

        ImageView thumbView;
        TextView titleView, durationView, resolutionView;
        LinearLayout layout;

        public VideoViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.video_item_layout);
            titleView = itemView.findViewById(R.id.tv_title);
            durationView = itemView.findViewById(R.id.tv_duration);
            resolutionView = itemView.findViewById(R.id.tv_resolution);
            thumbView = itemView.findViewById(R.id.iv_video_thumb);
        }
    }
}
