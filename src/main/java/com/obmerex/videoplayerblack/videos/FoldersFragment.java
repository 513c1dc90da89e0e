/*
 * Shows the shared folder list in a vertical RecyclerView and lets the user open, select, inspect
 * and delete folders. Every touch on the list goes through a gesture detector. A single tap either
 * opens the folder in a VideosFragment or, while a contextual action mode is active, toggles that
 * row's selection, and a long press starts the action mode. The action menu offers a delete dialog
 * and a details dialog. Delete removes the selected rows from the shared list, then deletes their
 * paths on a background task that asks MainActivity to reload media. onCreateView must run before
 * any other callback, since it sets up the list reference, adapter and detector they all use.
 */
package com.obmerex.videoplayerblack.videos;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ActionMode;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.Utils.FolderDeleter;
import com.obmerex.videoplayerblack.Utils.MediaUtils;
import com.obmerex.videoplayerblack.Utils.MyRecyclerView;
import com.obmerex.videoplayerblack.Utils.SizeFormatter;
import com.obmerex.videoplayerblack.activities.MainActivity;
import com.obmerex.videoplayerblack.adapters.FolderAdapter;
import com.obmerex.videoplayerblack.e.UsageRecord;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FoldersFragment extends Fragment implements
        RecyclerView.OnItemTouchListener, ActionMode.Callback, View.OnClickListener {

    private MyRecyclerView recyclerView;
    private FolderAdapter adapter;
    private Context context;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced in onCreateView by MainActivity.folderList, so this list and the adapter's list are
     * the same object; adapter.removeItem also shrinks it.
     */
    private List<UsageRecord> folders = new ArrayList<>();
    /**
     * Non-null only while contextual selection is active: it is set in onLongPress and cleared in
     * onDestroyActionMode, and it decides whether a tap opens a folder or toggles selection.
     */
    private ActionMode actionMode;
    private GestureDetectorCompat gestureDetector;
    private View rootView;
    LinearLayout addLayout;

    public static FoldersFragment newInstance() {
        return new FoldersFragment();
    }

    /**
     * Flips the row at pos and writes the new selected count into the action mode title, so
     * actionMode must already be non-null here.
     */
    private void toggleSelection(int pos) {
        adapter.toggleSelection(pos);
        actionMode.setTitle(getString(R.string.selected_count, adapter.selectedCount()));
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    /**
     * Hands each touch to the gesture detector but returns false, so the RecyclerView still
     * receives the event and keeps scrolling normally.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        // Adapter positions of the selected rows; the delete handler keeps using them after the
        // dialog opens, so they index the list as it was when the menu item was tapped.
        final List<Integer> selected = adapter.getSelectedItems();

        Window window;

        switch (item.getItemId()) {
            case R.id.menu_delete:
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                View deleteView = inflater.inflate(R.layout.dialog_box_delete, null);

                TextView message = deleteView.findViewById(R.id.message);
                TextView title = deleteView.findViewById(R.id.title_text);
                title.setText(getResources().getString(R.string.delete_item));
                message.setText(getResources().getString(R.string.this_will_delete_folder));
                final TextView ok = deleteView.findViewById(R.id.btn_ok);
                TextView cancel = deleteView.findViewById(R.id.btn_cancel);


                final Dialog deleteDialog = new Dialog(getActivity());
                deleteDialog.setContentView(deleteView);

                // Not cancelable, so the dialog closes only through its ok or cancel button.
                deleteDialog.setCancelable(false);

                deleteDialog.show();

                window = deleteDialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        List<String> paths = new ArrayList<>();
                        // Walks the selected entries from the last to the first. When the
                        // positions are ascending, each removal only shifts rows that have already
                        // been handled.
                        for (int i = selected.size() - 1; i >= 0; i--) {
                            int selectedPos = selected.get(i);
                            // The path is read before removeItem because the adapter shares this
                            // list, and the removal shrinks it.
                            paths.add(folders.get(selectedPos).getPath());
                            adapter.removeItem(selectedPos);
                        }
                        // Rows leave the screen at once, while the folders themselves are deleted
                        // off the UI thread afterwards.
                        new FolderDeleteTask().execute(paths);
                        deleteDialog.dismiss();
                        // Finishing the mode triggers onDestroyActionMode, which clears the
                        // selection.
                        mode.finish();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel closes only the dialog, so the action mode and its selection stay
                        // active.
                        deleteDialog.dismiss();
                    }
                });
                return true;

            case R.id.menu_details:
                View detailsView;
                final TextView detailsOk;
                // A single selected folder gets its name, path, video count and size, while
                // several selected folders get only a count and a combined size.
                if(adapter.selectedCount() == 1) {

                    detailsView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_folder, null);

                    TextView name = detailsView.findViewById(R.id.folder_name);
                    TextView path = detailsView.findViewById(R.id.folder_path);
                    TextView videos = detailsView.findViewById(R.id.total_videos);
                    TextView size = detailsView.findViewById(R.id.size);
                    detailsOk = detailsView.findViewById(R.id.btn_ok);


                    // With exactly one entry selected this loop runs once and only reads that
                    // position.
                    for (int i = selected.size() - 1; i >= 0; i--) {
                        int selectedPos = selected.get(i);
                        name.setText(folders.get(selectedPos).getName());
                        path.setText(folders.get(selectedPos).getPath());

                        // Locale.US keeps the count in ASCII digits whatever the device locale is.
                        videos.setText(String.format(Locale.US, "%d", folders.get(selectedPos).getVideoCount()));
                        size.setText(SizeFormatter.format(folders.get(selectedPos).getTotalSize(), false));
                    }
                }else {
                    detailsView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_box_details_multiple_folder, null);
                    TextView totalSize = detailsView.findViewById(R.id.video_size);
                    detailsOk = detailsView.findViewById(R.id.btn_ok);
                    TextView totalSelected = detailsView.findViewById(R.id.total_selected);
                    totalSelected.setText("" + adapter.selectedCount());

                    // Sums the sizes of all selected folders; for example, folders of 1000 and
                    // 2500 bytes give 3500, which is then formatted once.
                    long total = 0;
                    for (int i = selected.size() - 1; i >= 0; i--) {
                        int selectedPos = selected.get(i);
                        total += folders.get(selectedPos).getTotalSize();
                    }
                    totalSize.setText(SizeFormatter.format(total, false));

                }


                final Dialog dialog = new Dialog(getActivity());
                dialog.setContentView(detailsView);

                dialog.setCancelable(false);

                dialog.show();

                window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                detailsOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Ok closes both the dialog and the action mode; this case then breaks out
                        // and returns false.
                        mode.finish();
                    }
                });
                break;

        }
        return false;
    }

    /**
     * Reached from onSingleTapConfirmed with the view under the tap. That view is null when the
     * tap lands on empty space, and null or non-folder views are ignored.
     */
    @Override
    public void onClick(View v) {
        int idx;
        if (v != null && v.getId() == R.id.folder_item) {
            idx = recyclerView.getChildAdapterPosition(v);

            if (actionMode != null) {
                toggleSelection(idx);
                // Deselecting the last selected row ends the action mode.
                if (adapter.selectedCount() == 0)
                    actionMode.finish();
                return;
            }
            // VideosFragment receives the folder through the keys folder_path and folder_name.
            Bundle bundle = new Bundle();
            bundle.putString("folder_path", folders.get(idx).getPath());
            bundle.putString("folder_name", folders.get(idx).getName());
            Fragment fragment = new VideosFragment();
            fragment.setArguments(bundle);

            try {
                FragmentTransaction ft = getFragmentManager().beginTransaction()
                        .setCustomAnimations(0, 0).
                        replace(R.id.flyt_show_frag, fragment, "open_folder");
                // Adds the transaction to the back stack only when the stack is empty, so opening
                // a folder while entries already exist replaces the fragment without pushing a new
                // entry.
                if (getFragmentManager().getBackStackEntryCount() <= 0) {
                    ft.addToBackStack(null);
                }
                // Commits even after the activity has saved its state. An IllegalStateException
                // from the transaction is printed, and the tap then has no effect.
                ft.commitAllowingStateLoss();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }


            Log.d("llll", ">>>>" + folders.get(idx).getPath());
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // This menu supplies the delete and details items that onActionItemClicked handles.
        mode.getMenuInflater().inflate(R.menu.menu_cab_folders, menu);
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        context = getActivity();

        rootView = inflater.inflate(R.layout.fragment_folders, container, false);

        // Takes the same list object that MainActivity holds, so changes made there show up here
        // and the adapter's removals show up there.
        folders = MainActivity.folderList;

        // Creates the two AdConfigLoader directories if they are missing; the result of mkdirs is
        // not checked.
        File hiddenDir = new  File(AdConfigLoader.hiddenFilePath);
        if (!hiddenDir.exists()) {
            hiddenDir.mkdirs();
        }
        File statusDir = new  File(AdConfigLoader.statusFilePath);
        if (!statusDir.exists()) {
            statusDir.mkdirs();
        }

        adapter = new FolderAdapter(context, folders);

        recyclerView = rootView.findViewById(R.id.rv_folders);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Registers this fragment as the touch interceptor. The detector it forwards to is created
        // on the next line, before any touch can arrive.
        recyclerView.addOnItemTouchListener(this);
        gestureDetector = new GestureDetectorCompat(context, new FolderGestureListener(this));


        addLayout = rootView.findViewById(R.id.f_add);

        MediaUtils.loadAd(addLayout, context);
        return rootView;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs after finish() or when the user leaves the mode. Nulling the field makes taps open
        // folders again.
        actionMode = null;
        adapter.clearSelection();
    }

    @Override
    public void onPause() {
        // Ends selection when the fragment pauses, so a stale action mode is not left over on
        // return.
        if (actionMode != null)
            actionMode.finish();
        super.onPause();
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework that the menu was not changed.
        return false;
    }


    @Override
    public void onResume() {
        // Casts the host to MainActivity, so the fragment only works inside that activity.
        super.onResume();
        ((MainActivity) getActivity()).setToolbarTitle(getResources().getString(R.string.folders));
        ((MainActivity) getActivity()).highlightNavItem("folders");
    }


    /**
     * Turns detector callbacks into selection and click handling on the given fragment.
     */
    private class FolderGestureListener extends GestureDetector.SimpleOnGestureListener {
        final FoldersFragment fragment;
        private FolderGestureListener(FoldersFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLongPress(MotionEvent e) {

            View v = fragment.recyclerView.findChildViewUnder(e.getX(), e.getY());

            // Ignores a long press when a mode is already active or when the press is not on a
            // row; during the mode, taps change the selection instead.
            if (fragment.actionMode == null && v != null) {

                // startActionMode calls onCreateActionMode with this fragment as callback. Its
                // result is stored before toggleSelection reads actionMode for the title.
                fragment.actionMode = fragment.getActivity().startActionMode(fragment);
                fragment.toggleSelection(fragment.recyclerView.getChildAdapterPosition(v));
                super.onLongPress(e);
            }
        }
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // The view may be null here; onClick treats that case as a no-op.
            View v = fragment.recyclerView.findChildViewUnder(e.getX(), e.getY());
            fragment.onClick(v);
            return super.onSingleTapConfirmed(e);
        }
    }

    /**
     * Takes the paths as the first varargs element, deletes them on a background thread, then
     * triggers a media reload on the UI thread.
     */
    public class FolderDeleteTask extends AsyncTask<List<String>, Void, Void> {
        @SafeVarargs
        @Override
        protected final Void doInBackground(List<String>... folderPaths) {
            new FolderDeleter(getActivity())
                    .deleteFolders(folderPaths[0]);
            return null;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            MainActivity activity = (MainActivity) getActivity();
            // The activity is null once the fragment is detached, and in that case the reload is
            // skipped.
            if (activity != null) {
                activity.loadMedia(true);
            }
        }
    }

}
