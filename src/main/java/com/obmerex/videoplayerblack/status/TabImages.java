/*
 * Lists image files from a status media folder on external storage into a two-column grid, or
 * shows an error view when none are found. onCreateView creates the list, fills it through
 * loadImages, then attaches the adapter and calls refreshList to choose the empty or loaded state.
 * A pull to refresh clears the list and repeats the load. When loading ends, the loading label
 * owned by StatusFragment is hidden.
 */
package com.obmerex.videoplayerblack.status;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import com.android.internal.widget.SimpleItemAnimator;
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

public class TabImages extends Fragment{

    Unbinder unbinder;
    /**
     * Appended to only by loadImages and emptied only on refresh; it must exist before loadImages
     * runs.
     */
    public ArrayList<StatusItem> statusItems;
    ImageAdapter imageAdapter;
    RecyclerView mTImageRvImagesList;
    SwipeRefreshLayout mTImageSrlImageView;
    ErrorView mErrorView;

    /**
     * Stops the refresh spinner first; without storage permission nothing else happens and the
     * list and views stay as they were.
     */
    public void loadImages(){
        mTImageSrlImageView.setRefreshing(false);

        if (StoragePermissions.isGranted()) {
            // External storage root plus a fixed relative folder; isDirectory is false when the
            // folder does not exist.
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath()+"/WhatsApp/Media/.Statuses/"
            );
            if (file.isDirectory()) {
                File[] listFile = file.listFiles();
                if (listFile != null) {
                    if (listFile.length != 0) {
                        // The empty-state check runs after every file, so the error view is shown
                        // until the first image matches and hidden from then on; for files [a.txt,
                        // b.jpg], after a.txt the empty state shows and after b.jpg the error view
                        // is hidden.
                        for (int i = 0; i < listFile.length; i++) {
                            // A suffix test, so a name like "a.png.tmp" does not match.
                            if (listFile[i].getName().endsWith(".jpg") || listFile[i].getName().endsWith(".jpeg")
                                    || listFile[i].getName().endsWith(".png")) {
                                // Reached only for lower-case .jpg, .jpeg or .png endings; an
                                // upper-case extension does not match.
                                StatusItem statusItem = new StatusItem();
                                statusItem.setName(listFile[i].getName());
                                statusItem.setPath(listFile[i].getAbsolutePath());
                                statusItems.add(statusItem);
                                StatusFragment.loadingText.setVisibility(View.GONE);
                            }
                            if (statusItems.size() == 0) {
                                showEmptyState();
                            } else {
                                mErrorView.setVisibility(View.GONE);
                            }
                        }

                        // Returns after any non-empty listing, so the fallback below runs only for
                        // a missing folder, a null listing or an empty one.
                        return;
                    }
                }
            }
            showEmptyState();
        }
    }
    /**
     * Shows the error view with the no-image title, a blank subtitle and no picture, and hides the
     * shared loading label.
     */
    private void showEmptyState() {
        mTImageSrlImageView.setRefreshing(false);
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.setImageVisibility(View.GONE);
        mErrorView.setTitle(getString(R.string.no_image_found));
        mErrorView.setSubtitle("");
        StatusFragment.loadingText.setVisibility(View.GONE);
    }

    /**
     * Picks the shown state from the list size, then asks the adapter to redraw; with an empty
     * list it also hides the subtitle after showEmptyState sets it.
     */
    private void refreshList() {
        if (statusItems.size() == 0) {
            showEmptyState();
            mErrorView.setSubtitleVisible(false);
        }
        else {
            mTImageSrlImageView.setRefreshing(false);
        }

        if (imageAdapter != null)
        {
            imageAdapter.notifyDataSetChanged();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clears the three fields set by TabImages_ViewBinding.
        unbinder.unbind();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tab_image, container,
                false);

        // The binding fills the same three fields that the lookups below assign again.
        unbinder = ButterKnife.bind(this, view);
        mTImageRvImagesList = (RecyclerView) view.findViewById(R.id.tImage_rvImagesList);
        mTImageSrlImageView = (SwipeRefreshLayout) view.findViewById(R.id.tImage_srlImageView);
        mErrorView = (ErrorView) view.findViewById(R.id.error_view);

        // Must be created before loadImages, which appends to it.
        statusItems=new ArrayList<>();
        loadImages();
        // The adapter receives the list after loading, so found images appear on the first layout.
        imageAdapter=new ImageAdapter( getActivity(),statusItems);
        GridLayoutManager layoutManager = new GridLayoutManager( getActivity(), 2);
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                getActivity(), R.dimen.photos_list_spacing);
        mTImageRvImagesList.addItemDecoration(itemDecoration);
        mTImageRvImagesList.setLayoutManager(layoutManager);
        mTImageRvImagesList.setNestedScrollingEnabled(true);
        ((SimpleItemAnimator) mTImageRvImagesList.getItemAnimator()).setSupportsChangeAnimations(false);
        mTImageRvImagesList.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        refreshList();

        mTImageSrlImageView.setColorSchemeColors(
                Color.RED,
                Color.GREEN,
                Color.BLUE,
                Color.CYAN
        );
        mTImageSrlImageView.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (mTImageRvImagesList != null && imageAdapter != null) {
                            // Dropping pooled holders makes the grid bind fresh row views after
                            // the reload.
                            mTImageRvImagesList.getRecycledViewPool().clear();
                            // Clearing first makes the reload start from an empty list; without it
                            // every file found again would be appended a second time.
                            statusItems.clear();
                            imageAdapter.notifyDataSetChanged();
                            loadImages();
                            refreshList();
                        }
                    }
                }
        );
        return view;
    }


}
