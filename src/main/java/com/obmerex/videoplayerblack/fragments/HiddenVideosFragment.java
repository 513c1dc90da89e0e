/*
 * Lists the files in the app's hidden-files directory and lets the user play, unhide or delete
 * them. onCreateView fills videoList and hands that same list object to VideoListAdapter, so
 * removals made through the adapter also change the list the fragment uses for file paths and
 * playback. Every touch passes through onInterceptTouchEvent to a gesture detector: a long press
 * starts a contextual action mode with multi-selection, and a tap either toggles a selection or
 * opens VideoPlayerActivity. Unhide and Delete each ask for confirmation in a dialog, then run an
 * AsyncTask that works on files in the background and removes rows on the main thread, highest
 * position first.
 */
package com.obmerex.videoplayerblack.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.nulldreams.media.service.PlayService;
import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.Utils.MyRecyclerView;
import com.obmerex.videoplayerblack.activities.VideoPlayerActivity;
import com.obmerex.videoplayerblack.e.VideoItem;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class HiddenVideosFragment extends Fragment implements RecyclerView.OnItemTouchListener, View.OnClickListener {


    View rootView;

    private MyRecyclerView recyclerView;

    /**
     * Non-null only while the contextual action mode is showing; onLongPress and onClick test it
     * to choose between selecting and opening, and onDestroyActionMode resets it.
     */
    private ActionMode actionMode;

    public HiddenVideosFragment() {
        // Required empty public constructor
    }

    /**
     * Shared by both tasks: each assigns a new dialog in onPreExecute and dismisses the one held
     * here in onPostExecute.
     */
    ProgressDialog progressDialog;


    /**
     * Created in onCreateView and fed every touch event by onInterceptTouchEvent.
     */
    private android.support.v4.view.GestureDetectorCompat gestureDetector;


    private VideoListAdapter adapter;

    /**
     * Backing list for the adapter; the tasks read paths from it and the player receives it whole,
     * so positions in it match adapter positions.
     */
    private List<VideoItem> videoList;

    private Context context;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Stored first because the layout managers and onClick use this field.
        context = getActivity();
        rootView = inflater.inflate(R.layout.fragment_hidden, container, false);
        videoList = new ArrayList<VideoItem>();
        // Filled before the adapter is built, so the first layout shows the loaded files without
        // any change notification.
        loadVideos();
        recyclerView = rootView.findViewById(R.id.hide_videos);
        adapter = new VideoListAdapter(getActivity(), videoList);

        // set layout manager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Lets onInterceptTouchEvent see each touch on the list, which is how taps and long
        // presses reach the gesture detector.
        recyclerView.addOnItemTouchListener(this);

        gestureDetector = new android.support.v4.view.GestureDetectorCompat(context, new GestureListener());
        return rootView;
    }

    /**
     * Drives the contextual action bar started from onLongPress; its menu supplies the Unhide and
     * Delete items handled below.
     */
    ActionMode.Callback actionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.poupup_menu, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return true;
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {

            // Taken before the dialog opens; getSelectedPositions builds a new list, so clearing
            // the selection when the mode finishes does not empty the list handed to a task.
            final List<Integer> selectedPositions = adapter.getSelectedPositions();
            if (item.getItemId() == R.id.Unhide) {
                LayoutInflater li = LayoutInflater.from(getActivity());
                View dialogView = li.inflate(R.layout.dialog_box_delete, null);
                TextView message = dialogView.findViewById(R.id.message);
                ImageView deleteIcon = dialogView.findViewById(R.id.delete_icon);
                deleteIcon.setImageResource(R.drawable.ic_visibility_off_black_24dp_black);
                TextView title = dialogView.findViewById(R.id.title_text);
                title.setText(getResources().getString(R.string.unhide_item));
                message.setText(getResources().getString(R.string.this_will_unhide_video));
                final TextView yes = dialogView.findViewById(R.id.btn_ok);
                final TextView no = dialogView.findViewById(R.id.btn_cancel);

                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(dialogView);
                // Not cancelable, so only the two buttons close the dialog, and both of them end
                // the action mode.
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                // Captures the mode that is current now; the field itself becomes null in
                // onDestroyActionMode.
                final ActionMode mode1 = actionMode;

                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        // The task starts before the mode finishes; finishing runs
                        // onDestroyActionMode, which clears the adapter's selection but not the
                        // task's own positions.
                        new UnhideVideosTask(selectedPositions).execute();
                        dialog.dismiss();
                        mode1.finish();

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mode1.finish();
                    }
                });

            } else if (item.getItemId() == R.id.Delete) {
                LayoutInflater li = LayoutInflater.from(getActivity());
                View dialogView = li.inflate(R.layout.dialog_box_delete, null);
                TextView message = dialogView.findViewById(R.id.message);
                ImageView deleteIcon = dialogView.findViewById(R.id.delete_icon);
                TextView title = dialogView.findViewById(R.id.title_text);
                title.setText(getResources().getString(R.string.delete_item));
                message.setText(getResources().getString(R.string.this_will_delete_video));
                final TextView yes = dialogView.findViewById(R.id.btn_ok);
                final TextView no = dialogView.findViewById(R.id.btn_cancel);

                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                final ActionMode mode1 = actionMode;
                yes.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        new DeleteVideosTask(selectedPositions).execute();
                        dialog.dismiss();
                        mode1.finish();

                    }
                });
                no.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        mode1.finish();
                    }
                });

            }
            // Reports every item as handled, including ids that match neither branch.
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the field lets the next long press start a new mode, and clearSelection
            // removes the row highlights.
            actionMode = null;
            adapter.clearSelection();
        }
    };

    /**
     * Each item holds the file's absolute path, and its file name as both name and title.
     */
    private void loadVideos() {

        // Nothing is listed unless this path is a directory.
        File hiddenDir = new File(AdConfigLoader.hiddenFilePath);
        if (hiddenDir.isDirectory()) {
            // Files are read only when java.io.File reports the directory as hidden, which on
            // Android's Unix file system means its name starts with a dot.
            if (hiddenDir.isHidden()) {
                File list[] = hiddenDir.listFiles();
                for (int i = 0; i < list.length; i++) {
                    VideoItem item = new VideoItem();
                    item.setPath(list[i].getAbsolutePath());
                    item.setName(list[i].getName());
                    item.setTitle(list[i].getName());
                    videoList.add(item);//Add to the array list

                }
            }
            Collections.sort(videoList, new Comparator < VideoItem > () {
                    @Override
                    public int compare(VideoItem object1, VideoItem object2) {
                        // The arguments are swapped, so names sort in descending order ignoring
                        // case: b.mp4 comes before A.mp4.
                        return object2.name.compareToIgnoreCase(object1.name);
                    }
            });
        }
    }

    /**
     * Deletes the selected files in the background, then removes their rows on the main thread.
     */
    private class DeleteVideosTask extends AsyncTask < Void, Void, Void > {

        /**
         * Ascending positions from getSelectedPositions; each loop walks them from the end, so
         * removing a larger index never shifts a smaller one still waiting. With [1, 3], row 3
         * goes first; removing row 1 first would move that item to index 2.
         */
        List < Integer > positions;

        public DeleteVideosTask(List < Integer > positions) {
            this.positions = positions;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Created and shown on the main thread before doInBackground starts.
            progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait.....");
            progressDialog.show();
        }

        @Override
        protected Void doInBackground(Void...params) {

            for (int i = positions.size() - 1; i >= 0; i--) {
                int position = positions.get(i);
                // Only reads videoList; the list itself is not modified off the main thread.
                File file = new File(videoList.get(position).getPath());
                file.delete();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The list and adapter change only here, on the main thread, in the same order.
            for (int i = positions.size() - 1; i >= 0; i--)
                adapter.removeItem(positions.get(i));
            progressDialog.dismiss();
        }

    }

    /**
     * Moves the selected files into the status directory in the background, then removes the moved
     * rows on the main thread.
     */
    private class UnhideVideosTask extends AsyncTask < Void, Void, List < Long > > {

        List < Integer > positions;

        public UnhideVideosTask(List < Integer > positions) {
            this.positions = positions;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity(), R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait.....");
            progressDialog.show();
        }

        @Override
        protected List < Long > doInBackground(Void...params) {
            for (int i = positions.size() - 1; i >= 0; i--) {
                int position = positions.get(i);
                try {
                    // The file keeps its name and goes into the status directory. A file that fails to
                    // move is logged and dropped from positions, so it stays hidden and listed.
                    moveFile(new File(videoList.get(position).getPath()), new File(AdConfigLoader.statusFilePath));
                } catch (IOException exception) {
                    exception.printStackTrace();
                    // List.remove(int) removes by index, not by value. Because the loop runs
                    // backward, the entries still to visit sit at lower indices and keep them:
                    // with [1, 3, 5], a failure at index 1 removes position 3 and leaves [1, 5],
                    // and index 0 is visited next.
                    positions.remove(i);
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(List < Long > result) {
            super.onPostExecute(result);
            // Any exception from the loop is printed, and the progress dialog is dismissed
            // afterwards either way.
            try {
                // remove videos from list
                for (int i = positions.size() - 1; i >= 0; i--) {
                    int position = positions.get(i);
                    File file = new File(videoList.get(position).getPath());
                    // Deletes the original path again; after a successful move, moveFile has
                    // normally removed it already, so this only acts if that earlier delete left
                    // the file in place.
                    file.delete();
                    adapter.removeItem(position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            progressDialog.dismiss();
        }
    }

    /**
     * Turns the raw touches passed in by onInterceptTouchEvent into long presses and confirmed
     * single taps.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(MotionEvent event) {
            View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
            // A long press while a mode is already active, or on empty space below the rows, does
            // nothing.
            if (actionMode != null || view == null) {
                return;
            }

            // Start the CAB using the ActionMode.Callback defined above
            actionMode = getActivity().startActionMode(actionModeCallback);
            // Order matters: actionMode must be set before toggleSelection, which writes the
            // selected count into the mode's title.
            int idx = recyclerView.getChildAdapterPosition(view);
            toggleSelection(idx);
            super.onLongPress(event);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // The child may be null over empty space; onClick rejects a null view, though on API
            // 23 and later only after its write-settings check.
            onClick(recyclerView.findChildViewUnder(event.getX(), event.getY()));
            return super.onSingleTapConfirmed(event);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

        // Every event goes to the detector, and returning false leaves scrolling and child
        // handling to the RecyclerView itself.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onClick(View view) {

        // From API 23, a tap first requires permission to modify system settings; without it, the
        // settings screen for this package opens and the tap is otherwise ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite = android.provider.Settings.System.canWrite(context);
            if (!canWrite) {
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                startActivity(intent);
                return;
            }
            // Only taps on a row view with the video_item id are handled; anything else, including
            // a null view, is ignored.
            if (view == null || view.getId() != R.id.video_item) return;

            int position = recyclerView.getChildAdapterPosition(view);
            // check if user is in actionMode or not
            if (actionMode != null) {
                // toggle selection for clicked item
                toggleSelection(position);
                // Invalidating calls onPrepareActionMode again so the menu can reflect the new
                // selection.
                actionMode.invalidate();

                // Deselecting the last item ends the mode, and onDestroyActionMode then clears the
                // selection.
                if (adapter.getSelectedCount() == 0) {
                    actionMode.finish();
                    return;
                }
            } else {
                openVideoPlayer(position);
            }
        } else {


            // Same row handling as the branch above, without the permission check.
            if (view == null || view.getId() != R.id.video_item) return;

            int position = recyclerView.getChildAdapterPosition(view);
            // check if user is in actionMode or not
            if (actionMode != null) {
                // toggle selection for clicked item
                toggleSelection(position);
                actionMode.invalidate();

                if (adapter.getSelectedCount() == 0) {
                    actionMode.finish();
                    return;
                }
            } else {
                openVideoPlayer(position);
            }

        }

    }

    /**
     * Requires actionMode to be non-null, since the new count goes straight into its title.
     */
    private void toggleSelection(int idx) {

        adapter.toggleSelection(idx);
        actionMode.setTitle(getString(R.string.selected_count, adapter.getSelectedCount()));
    }


    /**
     * Copies the whole input into a file of the same name in outputDir, then deletes the input.
     * The input is deleted only once every byte has been transferred.
     */
    private void moveFile(File inputFile, File outputDir) throws IOException {
        // The output keeps the input's name; an existing file of that name in outputDir is
        // overwritten, because FileOutputStream truncates it.
        File outputFile = new File(outputDir, inputFile.getName());
        FileChannel in = null;
        FileChannel out = null;

        try {
            out = new FileOutputStream(outputFile).getChannel();
            in = new FileInputStream(inputFile).getChannel();
            // One transfer may move fewer bytes than asked, so it goes on from where the last stopped.
            long size = in.size(), done = 0, moved;
            // Stops when all bytes are moved or when a call moves nothing. For a 100-byte file, a
            // first call moving 60 gives done = 60, and the next asks for the remaining 40
            // starting at offset 60. An empty file skips the loop and counts as fully moved.
            while (done < size && (moved = in.transferTo(done, size - done, out)) > 0)
                done += moved;
            // A transfer that stops short leaves the input in place and surfaces as an
            // IOException, which the unhide task treats as a failed move.
            if (done < size)
                throw new IOException("Moved " + done + " of " + size + " bytes of " + inputFile);
            // The input channel is closed before the delete so the file is no longer held open;
            // closing it again in finally has no effect on an already closed channel.
            in.close();
            inputFile.delete();
        } finally {
            // Both channels are closed on every path, including when opening the input or the
            // transfer throws.
            if (in != null)
                in.close();
            if (out != null)
                out.close();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When the musicEnabled flag is set and PlayService.e reports that it is not playing,
        // start is called on it; any exception, including a NullPointerException, is printed and
        // ignored, so resuming never fails here.
        try {
            if (media.music.player.state.MusicManager.musicEnabled && !PlayService.e.isPlaying())
                PlayService.e.start();
        } catch (NullPointerException nullPointerException) {
            nullPointerException.printStackTrace();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Ending the mode on pause drops the selection, since onDestroyActionMode clears it.
        if (actionMode != null) {
            actionMode.finish();
        }
        super.onPause();
    }

    /**
     * Starts VideoPlayerActivity with the full list and the tapped index in a Bundle under
     * video_info. isAdded guards getActivity, and the negative check covers
     * getChildAdapterPosition returning NO_POSITION (-1) for a view without a current adapter
     * position.
     */
    private void openVideoPlayer(int position) {
        // open the player at the given list position
        if (!isAdded() || position < 0) return;
        Intent videoPlayer = new Intent(getActivity(), VideoPlayerActivity.class);
        if (videoList.get(position).getPath() == null) return;
        Bundle videoInfo = new Bundle();
        videoInfo.putInt("video_index", position);
        // The list travels as one Serializable extra, so the player receives every hidden file,
        // not just the tapped one, and uses video_index to pick the starting item.
        videoInfo.putSerializable("video_list", (Serializable) videoList);
        videoPlayer.putExtra("video_info", videoInfo);
        startActivity(videoPlayer);

    }

    /**
     * Checked for in onAttach; declares no methods.
     */
    public interface OnFragmentInteractionListener {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context without the interface causes a throw, but the exception is caught right away
        // and printed, so attaching goes on in both cases.
        try {
            if (context instanceof OnFragmentInteractionListener) {
                OnFragmentInteractionListener mListener = (OnFragmentInteractionListener) context;
            } else {
                throw new RuntimeException(context.toString()
                        + " must implement OnFragmentInteractionListener");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";


    /**
     * Binds VideoItem rows and tracks multi-selection by adapter position.
     */
    private class VideoListAdapter extends RecyclerView.Adapter < VideoListAdapter.VideoViewHolder > {

        Context context;
        /**
         * Same list object as the fragment's videoList, so removeItem changes both.
         */
        List < VideoItem > videoList;

        /**
         * Holds only selected positions as keys: toggleSelection deletes a key rather than storing
         * false, so size() is the selected count.
         */
        private SparseBooleanArray selectedItems;

        /**
         * Caches the row's views found by id, so binding does not search the layout each time.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {

            ImageView thumbnail;
            TextView durationText, resolutionText, titleText;
            LinearLayout itemLayout;

            public VideoViewHolder(View v) {
                super(v);
                thumbnail = v.findViewById(R.id.iv_video_thumb);
                titleText = v.findViewById(R.id.tv_title);
                resolutionText = v.findViewById(R.id.tv_resolution);
                durationText = v.findViewById(R.id.tv_duration);
                itemLayout = v.findViewById(R.id.video_item_layout);


            }

        }

        public VideoListAdapter(Activity context, List < VideoItem > videoList) {
            selectedItems = new SparseBooleanArray();
            this.context = context;
            this.videoList = videoList;

        }

        public void removeItem(int position) {
            // Later items shift down by one: in a list of 5, removing index 2 moves items 3 and 4
            // to 2 and 3.
            videoList.remove(position);
            // notify the item removed by position to perform recycler view delete animations
            notifyItemRemoved(position);
        }

        @Override
        public void onBindViewHolder(VideoViewHolder holder, int position) {

            final VideoItem item = videoList.get(position);
            holder.titleText.setText(item.getName());
            // placeholder duration between 10 and 60 seconds
            int count = (new Random()).nextInt(61 - 10) + 10;
            // The filler duration and fixed resolution are written only when the item has no
            // duration text.
            if (item.getDurationText() == null) {
                holder.durationText.setText(count + "s");
                holder.resolutionText.setText("1280x720");
            }

            // Glide loads the thumbnail from the file path, showing default_video until the image
            // is ready.
            com.bumptech.glide.DrawableTypeRequest < String > requestBuilder = Glide
                    .with(context)
                    .load(item.getPath());

            requestBuilder
                    .placeholder(R.drawable.default_video);
            requestBuilder.into(holder.thumbnail);
            // Defaults to false for positions never toggled.
            boolean isSelected = selectedItems.get(position, false);

            if (isSelected) {
                holder.itemLayout.setBackgroundResource(R.drawable.selected_item);

            } else {
                holder.itemLayout.setBackgroundResource(R.color.colorWhite);

            }

        }

        public void clearSelection() {
            selectedItems.clear();
            // Rebinds every row so all highlights disappear.
            notifyDataSetChanged();
        }


        public void toggleSelection(int position) {
            if (selectedItems.get(position, false)) {
                selectedItems.delete(position);
            } else {
                selectedItems.put(position, true);
            }
            // Rebinds just this row so its background matches the new state.
            notifyItemChanged(position);
        }

        public int getSelectedCount() {
            return selectedItems.size();
        }

        public List < Integer > getSelectedPositions() {
            // SparseBooleanArray keeps its keys sorted, so the returned positions are ascending;
            // the tasks rely on this when walking them from the end.
            List < Integer > positions = new ArrayList < Integer > (selectedItems.size());
            for (int i = 0; i < selectedItems.size(); i++) {
                positions.add(selectedItems.keyAt(i));
            }
            return positions;
        }

        @Override
        public int getItemCount() {
            return videoList.size();
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent,
                                                  int viewType) {

            // Each row comes from video_itemm, whose ids the holder looks up.
            return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.video_itemm, parent, false));
        }

    }
}
