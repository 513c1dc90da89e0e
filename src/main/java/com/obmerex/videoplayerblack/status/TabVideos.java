/*
 * Lists the .mp4 files of the statuses folder under external storage as a two-column grid of
 * thumbnails, with pull-to-refresh. onCreateView fills a new statusEntries list through loadVideos
 * and hands that list to a new VideoAdapter. A refresh repeats the same three steps and swaps the
 * new adapter in. loadVideos reads the folder only while StoragePermissions reports the read
 * permission; otherwise the list stays empty and ErrorView shows the no-video title. Each
 * thumbnail is made inside the folder loop, before the grid gets its adapter.
 */
package com.obmerex.videoplayerblack.status;

import android.graphics.Color;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.status.utils.StoragePermissions;
import com.obmerex.videoplayerblack.status.widget.ErrorView;
import com.obmerex.videoplayerblack.status.widget.SpacingItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class TabVideos extends Fragment {

    Unbinder unbinder;
    /**
     * Each load gets a new list because loadVideos only appends; loading into the old list would
     * show every video twice.
     */
    public ArrayList<StatusEntry> statusEntries;
    VideoAdapter videoAdapter;
    RecyclerView mTVideoRvVideosList;
    SwipeRefreshLayout mTVideoSrlVideoView;
    ErrorView mErrorView;

    /**
     * Appends every .mp4 file of the statuses folder to statusEntries, each with a thumbnail made
     * from the video, and shows the empty state when there is none.
     */
    public void loadVideos() {
        // The spinner is stopped first, so it also stops when the permission is missing or the
        // folder cannot be listed.
        mTVideoSrlVideoView.setRefreshing(false);
        if (StoragePermissions.isGranted()) {
            // listFiles returns null when the folder does not exist or cannot be read, hence the
            // null check below.
            File[] listFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/WhatsApp/Media/.Statuses/").listFiles();
            if (listFile != null) {
                for (File file : listFile) {
                    // Only the end of the name is checked, and the check is case-sensitive:
                    // "clip.mp4" is listed, "clip.MP4" is not.
                    if (file.getName().endsWith(".mp4")) {
                        // createVideoThumbnail returns null when no frame can be read, and the
                        // entry then keeps that null thumbnail.
                        statusEntries.add(new StatusEntry(file.getName(), file.getAbsolutePath(),
                                ThumbnailUtils.createVideoThumbnail(file.getAbsolutePath(),
                                        MediaStore.Video.Thumbnails.MINI_KIND)));
                    }
                }
            }
        }
        // The list is empty after a missing permission, a missing folder or a folder with no .mp4
        // file. In each case only the title is shown, with the image and subtitle hidden.
        if (statusEntries.size() == 0) {
            mErrorView.setVisibility(View.VISIBLE);
            mErrorView.setImageVisibility(View.GONE);
            mErrorView.setTitle(getString(R.string.no_video_found));
            mErrorView.setSubtitleVisible(false);
        } else {
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_video, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The list must exist before loadVideos, which appends to it.
        statusEntries = new ArrayList<>();
        loadVideos();
        // VideoAdapter copies the entries into its items when it is made, so each load gets a
        // new adapter.
        videoAdapter = new VideoAdapter(getActivity(), statusEntries);
        // The decoration is added only here, once per view; the refresh below reuses the same
        // RecyclerView, so the spacing does not stack.
        mTVideoRvVideosList.addItemDecoration(new SpacingItemDecoration(
                getActivity(), R.dimen.photos_list_spacing));
        mTVideoRvVideosList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mTVideoRvVideosList.setAdapter(videoAdapter);

        mTVideoSrlVideoView.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE, Color.CYAN);
        mTVideoSrlVideoView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The new list keeps the earlier entries out of this load.
                statusEntries = new ArrayList<>();
                loadVideos();
                videoAdapter = new VideoAdapter(getActivity(), statusEntries);
                mTVideoRvVideosList.setAdapter(videoAdapter);
            }
        });
        return view;
    }
}
