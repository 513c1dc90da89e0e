/*
 * Lists videos in a scrolling list and lets the user play, share, delete, hide or inspect them.
 * onCreateView fills the shared videos list from the status folder on disk, from a folder named in
 * the arguments, or from MainActivity.videoList, and hands that list to the adapter; each later
 * action reads videos by adapter position. Touches on the list reach a gesture detector: a long
 * press opens an action mode with this fragment as its callback, and a confirmed single tap goes
 * to onClick, which plays a video or, while the mode is open, toggles its selection. Delete and
 * hide both end in DeleteVideosTask, which removes the records in the background and asks
 * MainActivity to reload media; HideVideosTask first copies each file into the hidden folder and
 * deletes the original only after that copy.
 */
package com.obmerex.videoplayerblack.videos;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ShareCompat;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nulldreams.media.service.PlayService;
import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.Utils.FileUriUtils;
import com.obmerex.videoplayerblack.Utils.FolderDeleter;
import com.obmerex.videoplayerblack.Utils.MediaUtils;
import com.obmerex.videoplayerblack.Utils.MyRecyclerView;
import com.obmerex.videoplayerblack.Utils.SizeFormatter;
import com.obmerex.videoplayerblack.activities.MainActivity;
import com.obmerex.videoplayerblack.activities.VideoPlayerActivity;
import com.obmerex.videoplayerblack.adapters.VideoAdapter;
import com.obmerex.videoplayerblack.e.VideoItem;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;
import media.music.player.state.MusicManager;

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

/**
 * The fragment is its own item touch listener, action mode callback and click handler, so the
 * list, the selection and the action mode all live on this one object.
 */
public class VideosFragment extends Fragment implements RecyclerView.OnItemTouchListener,
        ActionMode.Callback, View.OnClickListener {

    private MyRecyclerView recyclerView;
    /**
     * Shared with the adapter and with every action: positions from the adapter and from
     * getSelectedItems are used as indices into this list.
     */
    private List<VideoItem> videos = new ArrayList<>();
    private VideoAdapter adapter;
    private GestureDetectorCompat gestureDetector;
    private Context context;
    /**
     * Non-null only while the selection action mode is open; onClick and the long-press handler
     * use it to choose between selecting and playing, and onDestroyActionMode resets it.
     */
    private ActionMode actionMode;
    /**
     * The fragment arguments, kept so onResume can read folder_name; null when the fragment shows
     * all videos.
     */
    private Bundle bundle;
    private View rootView;
    LinearLayout linearLayoutAdd;
    /**
     * Created and shown by HideVideosTask before it starts copying, and dismissed once it has
     * deleted the originals.
     */
    ProgressDialog progressDialog;


    /**
     * Flips one position in the adapter and shows the new count in the action mode title, so
     * actionMode must already be set; the long-press handler assigns it before calling here.
     */
    private void toggleSelection(int index) {
        adapter.toggleSelection(index);
        int count = adapter.selectedCount();
        actionMode.setTitle(getString(R.string.selected_count, count));
    }

    // function to provide copy functionality....
    private void copy(File src, File dst) throws IOException {
        // The copy keeps the source file name inside the target directory, so copying clip.mp4
        // into the hidden folder writes hidden folder/clip.mp4, replacing any file of that name
        // there.
        dst = new File(dst, src.getName());
        FileChannel inChannel = null, outChannel = null;
        try {
            // If either stream fails to open, the exception leaves through the finally block,
            // which closes whichever channel was already opened.
            outChannel = new FileOutputStream(dst).getChannel();
            inChannel = new FileInputStream(src).getChannel();
            // One transfer may move fewer bytes than asked, so it goes on from where the last stopped.
            long size = inChannel.size(), done = 0, copied;
            while (done < size && (copied = inChannel.transferTo(done, size - done, outChannel)) > 0)
                done += copied;
            // transferTo returning 0 before the end stops the loop early, and this turns that
            // short copy into an IOException, so the hide task keeps the original.
            if (done < size)
                throw new IOException("Copied " + done + " of " + size + " bytes of " + src);
            inChannel.close();
        } finally {
            if (inChannel != null) inChannel.close();
            if (outChannel != null) outChannel.close();
        }
    }

    // function to play selected video .....
    private void playVideo(final int position) {
        // getChildAdapterPosition gives -1 for a view without a position, and a late tap can
        // arrive after the fragment is detached; in both cases nothing is played.
        if (!isAdded() || position < 0)
            return;
        Intent intent = new Intent(getActivity(), VideoPlayerActivity.class);
        // Only an item with a path is played; the whole list and the index are sent so the player
        // can move between videos.
        if (videos.get(position).getPath() != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("video_index", position);
            // The cast needs the list object to be Serializable at run time, or it throws
            // ClassCastException.
            bundle.putSerializable("video_list", (Serializable) this.videos);
            intent.putExtra("video_info", bundle);
            startActivity(intent);
        }
    }

    // inflates the layout, loads the videos and sets up the list ....
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The activity context is kept for the adapter, layout managers, dialogs, the permission
        // check and the progress dialog used later.
        context = getActivity();
        this.rootView = layoutInflater.inflate(R.layout.fragment_videos_list, viewGroup, false);
        this.bundle = getArguments();
        // With arguments the list comes from a folder, and the arguments must hold folder_path
        // since it is compared without a null check; without arguments the fragment shows the
        // app-wide list.
        if (this.bundle != null) {
            // the hidden videos folder is listed straight from the file system
            if (this.bundle.getString("folder_path").equals(AdConfigLoader.statusFilePath)) {
                File file = new File(AdConfigLoader.statusFilePath);
                // A reload builds the view again on this fragment, so the list starts empty.
                videos.clear();
                if (file.isDirectory()) {
                    File[] children = file.listFiles();
                    // listFiles returns null when the directory cannot be read, which lists
                    // nothing.
                    for (int j = 0; children != null && j < children.length; j++) {
                        VideoItem video = new VideoItem();
                        video.setPath(children[j].getAbsolutePath());
                        video.setName(children[j].getName());
                        video.setTitle(children[j].getName());
                        videos.add(video);
                    }
                    Collections.sort(videos, new Comparator<VideoItem>() {
                        @Override
                        public int compare(VideoItem first, VideoItem second) {
                            // second is compared with first, not the other way round, so the files
                            // come out in descending, case-insensitive order of file name.
                            return second.name.compareToIgnoreCase(first.name);
                        }
                    });
                }
            } else {
                // Any other folder is read through FolderDeleter, which replaces the list object
                // rather than filling it.
                videos = new FolderDeleter(getActivity())
                        .getVideosInFolder(this.bundle.getString("folder_path"));
            }
        } else {
            // Takes MainActivity.videoList itself, not a copy, so the fragment and MainActivity
            // hold the same list object.
            videos = MainActivity.videoList;
        }


        // Both folders are created on each view creation, so the hide copy finds its target
        // directory and the status listing has a folder to read.
        File hiddenDir = new File(AdConfigLoader.hiddenFilePath);
        if (!hiddenDir.exists())
            hiddenDir.mkdirs();
        File statusDir = new File(AdConfigLoader.statusFilePath);
        if (!statusDir.exists())
            statusDir.mkdirs();

        // The adapter gets the same list object that the actions later index into.
        adapter = new VideoAdapter(context, videos);
        recyclerView = rootView.findViewById(R.id.rv_videos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Registering the fragment as touch listener is what feeds each touch to the gesture
        // detector created just below.
        recyclerView.addOnItemTouchListener(this);

        gestureDetector = new GestureDetectorCompat(context, new VideoGestureListener(this));

        linearLayoutAdd = rootView.findViewById(R.id.v_add);
        // The ad is loaded into the v_add container before it is shown.
        MediaUtils.loadAd(linearLayoutAdd, context);
        MediaUtils.showAd();
        return this.rootView;
    }


    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // The gesture detector only watches the events; returning false leaves scrolling and other
        // touch handling to the RecyclerView.
        gestureDetector.onTouchEvent(motionEvent);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }


    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }


    @Override
    public void onResume() {
        super.onResume();

        // The toolbar shows the folder name from the arguments, or the all videos title; the cast
        // requires the host activity to be MainActivity.
        if (bundle != null)
            ((MainActivity) getActivity()).setToolbarTitle(bundle.get("folder_name").toString());
        else
            ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.all_videos));

        try {
            // When MusicManager.musicEnabled is set, start is called on PlayService.e unless it
            // reports playing; any exception from this is printed and the resume goes on.
            if (MusicManager.musicEnabled) {
                if (!PlayService.e.isPlaying())
                    PlayService.e.start();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Finishing the mode runs onDestroyActionMode, which clears the selection, so a selection
        // does not outlive the pause.
        if (actionMode != null)
            actionMode.finish();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        int index;

        // From Android M on, any confirmed tap, even one between items, only opens the system
        // write-settings screen for this app until Settings.System.canWrite is true; after that
        // the handling matches the older-version branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean canWrite;
            canWrite = Settings.System.canWrite(context);
            if (!canWrite) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + context.getPackageName()));
                startActivity(intent);
            } else {
                if (view != null && view.getId() == R.id.video_item) {
                    // While the mode is open a tap changes the selection instead of playing, and
                    // deselecting the last item ends the mode; invalidate re-runs
                    // onPrepareActionMode so the menu matches the new count.
                    index = this.recyclerView.getChildAdapterPosition(view);
                    if (actionMode != null) {
                        this.toggleSelection(index);
                        this.actionMode.invalidate();
                        if (adapter.selectedCount() == 0)
                            actionMode.finish();
                        return;
                    }
                    playVideo(index);
                }
            }
        } else {
            // Below Android M no permission is checked before the item is handled.
            if (view != null && view.getId() == R.id.video_item) {
                index = this.recyclerView.getChildAdapterPosition(view);
                if (actionMode != null) {
                    this.toggleSelection(index);
                    this.actionMode.invalidate();
                    if (adapter.selectedCount() == 0)
                        actionMode.finish();
                    return;
                }
                playVideo(index);
            }
        }

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        actionMode.getMenuInflater().inflate(R.menu.menu_cab_videos, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // The first menu item is hidden while more than one video is selected. This only works
        // because the menu is re-prepared through invalidate after each toggle.
        menu.getItem(0).setVisible(adapter.selectedCount() <= 1);
        return true;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode actionMode, MenuItem menuItem) {
        // Taken once when the menu item is clicked; the dialog button handlers below use this same
        // list later.
        final List<Integer> selected = adapter.getSelectedItems();

        switch (menuItem.getItemId()) {
            case R.id.menu_delete:
                // The dialog cannot be cancelled by the back key or an outside touch, so the
                // action mode ends only through one of its two buttons.
                View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_delete, null);
                final TextView message = dialogView.findViewById(R.id.message);
                TextView deleteTitle = dialogView.findViewById(R.id.title_text);
                deleteTitle.setText(getResources().getString(R.string.delete_item));
                message.setText(getResources().getString(R.string.this_will_delete_video));
                final TextView yesButton = dialogView.findViewById(R.id.btn_ok);
                final TextView noButton = dialogView.findViewById(R.id.btn_cancel);
                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(dialogView);
                dialog.setCancelable(false);
                dialog.show();
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                yesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        List<Long> ids = new ArrayList<>();
                        // Each file is deleted and its id collected while walking the selection
                        // backward; when the positions are ascending, each adapter removal only
                        // shifts entries already handled, so the next index still names the right
                        // video.
                        for (int j = selected.size() - 1; j >= 0; j--) {
                            int i = selected.get(j);
                            File file = new File(videos.get(i).getPath());
                            file.delete();
                            ids.add(videos.get(i).getId());
                            adapter.removeItem(i);
                        }
                        // The collected ids go to DeleteVideosTask, which removes the records off
                        // the main thread and then reloads media through MainActivity.
                        DeleteVideosTask deleteVideosTask = new DeleteVideosTask();
                        deleteVideosTask.execute(ids);
                        dialog.dismiss();
                        actionMode.finish();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        actionMode.finish();
                    }
                });
                return true;
            case R.id.menu_details:
                View detailDialogView;
                TextView detailsOkButton;
                // One selected video shows all its fields; more than one shows the count and the
                // summed size.
                if (adapter.selectedCount() == 1) {
                    detailDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_video, null);
                    TextView title = detailDialogView.findViewById(R.id.video_title);
                    TextView name = detailDialogView.findViewById(R.id.video_name);
                    TextView path = detailDialogView.findViewById(R.id.video_path);
                    TextView dateAdded = detailDialogView.findViewById(R.id.video_date_added);
                    TextView mime = detailDialogView.findViewById(R.id.video_mime);
                    TextView resolution = detailDialogView.findViewById(R.id.video_resolution);
                    TextView length = detailDialogView.findViewById(R.id.video_duration);
                    TextView size = detailDialogView.findViewById(R.id.video_size);

                    detailsOkButton = detailDialogView.findViewById(R.id.btn_ok);
                    // Only one item is selected in this branch, so the loop runs once.
                    for (int j = selected.size() - 1; j >= 0; j--) {
                        int i = selected.get(j);
                        title.setText(videos.get(i).getTitle());
                        name.setText(videos.get(i).getName());
                        path.setText(videos.get(i).getPath());
                        dateAdded.setText(videos.get(i).getDateAdded());
                        mime.setText(videos.get(i).getMimeType());
                        resolution.setText(videos.get(i).getResolution());
                        length.setText(videos.get(i).getDurationText());
                        size.setText(videos.get(i).getSizeText());
                    }
                } else {
                    detailDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_multiple_video, null);
                    TextView size = detailDialogView.findViewById(R.id.video_size);
                    detailsOkButton = detailDialogView.findViewById(R.id.btn_ok);
                    TextView totalSelected = detailDialogView.findViewById(R.id.total_selected);
                    totalSelected.setText("" + adapter.selectedCount());
                    long storageSize = 0l;
                    // Sizes are added as longs, so videos of 700 and 1500 give 2200, which
                    // SizeFormatter then formats for the dialog.
                    for (int j = selected.size() - 1; j >= 0; j--)
                        storageSize += videos.get(selected.get(j)).getSize();
                    size.setText(SizeFormatter.format(storageSize, false));
                }
                final Dialog detailsDialog = new Dialog(getActivity());
                detailsDialog.setContentView(detailDialogView);
                detailsDialog.setCancelable(false);
                detailsDialog.show();
                detailsDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                detailsOkButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        detailsDialog.dismiss();
                        actionMode.finish();
                    }
                });
                // This case breaks out of the switch and so reaches the final return false, while
                // the other handled cases return true.
                break;
            case R.id.menu_hide:
                // The hide dialog reuses the delete layout, with an eye icon and the hide title
                // and message.
                View hideDialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_delete, null);
                final TextView hideMessage = hideDialogView.findViewById(R.id.message);
                ImageView icon = hideDialogView.findViewById(R.id.delete_icon);
                icon.setImageResource(R.drawable.ic_remove_red_eye_black_24dp);
                TextView hideTitle = hideDialogView.findViewById(R.id.title_text);
                hideTitle.setText(getResources().getString(R.string.hide_item));
                hideMessage.setText(getResources().getString(R.string.this_will_hide_video));
                final TextView hideYesButton = hideDialogView.findViewById(R.id.btn_ok);
                final TextView hideNoButton = hideDialogView.findViewById(R.id.btn_cancel);
                final Dialog hideDialog = new Dialog(getActivity());
                hideDialog.setContentView(hideDialogView);
                hideDialog.setCancelable(false);
                hideDialog.show();
                hideDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                hideYesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The copying and deleting run in HideVideosTask; the mode is finished
                        // right after the task starts, not when it completes.
                        HideVideosTask hideVideosTask = new HideVideosTask(selected);
                        hideVideosTask.execute();
                        hideDialog.dismiss();
                        actionMode.finish();
                    }
                });
                hideNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideDialog.dismiss();
                        actionMode.finish();
                    }
                });
                return true;

            case R.id.menu_share:
                ShareCompat.IntentBuilder shareBuilder = ShareCompat.IntentBuilder.from(getActivity());
                // Streams every selected video, with the uri the player builds for it.
                for (int i : selected)
                    shareBuilder.addStream(FileUriUtils.getUri(context, new File(videos.get(i).getPath())));
                // Every stream is shared with the video/mp4 type, whatever the file's own format.
                shareBuilder.setType("video/mp4");
                shareBuilder.setChooserTitle("Share video...");
                shareBuilder.startChooser();
                return true;

            case R.id.menu_play:
                // Plays the first position in the selection.
                playVideo(selected.get(0));
                return true;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        // Clearing the field returns taps to playing videos and lets a new long press open a mode
        // again.
        this.actionMode = null;
        adapter.clearSelection();
    }

    /**
     * Holds the fragment it was given and turns gestures on the list into selection and click
     * actions.
     */
    private class VideoGestureListener extends GestureDetector.SimpleOnGestureListener {

        final VideosFragment fragment;

        private VideoGestureListener(VideosFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            View view = fragment.recyclerView
                    .findChildViewUnder(e.getX(), e.getY());
            // A long press is ignored while a mode is already open or when it falls between items.
            if (fragment.actionMode != null || view == null)
                return;
            // The field is set before toggleSelection runs because that method writes the title on
            // this mode.
            fragment.actionMode = fragment.getActivity()
                    .startActionMode(fragment);
            fragment.toggleSelection(fragment.recyclerView.getChildAdapterPosition(view));
            super.onLongPress(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The child under the tap may be null, which onClick ignores apart from the permission
            // check.
            fragment.onClick(fragment.recyclerView.findChildViewUnder(e.getX(), e.getY()));
            return super.onSingleTapConfirmed(e);
        }
    }


    /**
     * Removes media records by id in the background, then reloads the app's media list on the main
     * thread.
     */
    public class DeleteVideosTask extends AsyncTask<List<Long>, Void, Void> {

        DeleteVideosTask() {
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @SafeVarargs
        @Override
        protected final Void doInBackground(List<Long>... params) {
            try {
                // params[0] is the single list passed to execute; any exception is printed and the
                // task still reaches onPostExecute.
                new FolderDeleter(getActivity()).deleteVideos(params[0]);
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // getActivity is null once the fragment is detached, and then no reload is asked for.
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.loadMedia(true);
            }

        }
    }


    // moves the selected videos into the hidden folder: copies them, then deletes the originals
    private class HideVideosTask extends AsyncTask<Void, Void, List<Long>>{
        /**
         * Adapter positions to hide; entries whose copy fails are removed, so only copied videos
         * are deleted later.
         */
        List<Integer> pos;

        public HideVideosTask(List<Integer> selected){
            pos = selected;
        }

        @Override
        protected List<Long> doInBackground(Void... voids) {


                // Walking backward lets pos.remove(j) drop the current entry without shifting any
                // entry still to be visited; on a List of Integer, remove with an int argument
                // removes by index, not by value.
                for (int j = pos.size() - 1; j >= 0; j--) {
                    // The values are adapter positions taken when the hide action was confirmed.
                    int i = pos.get(j);
                    try {
                        // Each file goes into the hidden folder under its own name.
                        copy(new File(videos.get(i).getPath()), new File(AdConfigLoader.hiddenFilePath));
                    } catch(IOException ioe){
                        ioe.printStackTrace();
                        // a video whose copy failed keeps its original and stays in the list
                        pos.remove(j);
                    }

                }


            // The result is always null; onPostExecute works from pos instead.
            return null;
        }

        @Override
        protected void onPostExecute(List<Long> list) {
            super.onPostExecute(list);

            // Ids of the hidden videos go to DeleteVideosTask, the same path the delete action
            // uses.
            final List<Long> ids = new ArrayList<>();
            for (int j = pos.size() - 1; j >= 0; j--) {
                int i = pos.get(j);
                // This runs only after doInBackground has finished every copy, so the originals
                // are deleted after the copies into the hidden folder have been made. A copy that
                // failed was dropped from pos, so its original is kept.
                File file = new File(videos.get(i).getPath());
                file.delete();
                ids.add(videos.get(i).getId());
                adapter.removeItem(i);
            }

            DeleteVideosTask deleteVideosTask = new DeleteVideosTask();
            deleteVideosTask.execute(ids);

            // Closes the dialog that onPreExecute opened.
            progressDialog.dismiss();




        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Shown on the main thread before doInBackground starts and stored in the fragment
            // field that onPostExecute dismisses.
            progressDialog = new ProgressDialog(context, R.style.MyAlertDialogStyle);
            progressDialog.setMessage("Please Wait.....");
            progressDialog.show();

        }
    }
}
