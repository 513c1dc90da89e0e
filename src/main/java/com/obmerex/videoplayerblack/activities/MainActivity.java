/*
 * Builds the shared video and folder lists from MediaStore and swaps the screens of flyt_show_frag
 * on menu choices. Statuses and the password change open as separate activities. loadMedia runs in
 * onCreate before the first screen is added. It can be called again to refresh the static lists
 * and rebuild the screen on show. The checked menu item is kept in navItem, because a screen may
 * ask for it before the options menu exists.
 */
package com.obmerex.videoplayerblack.activities;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.obmerex.videoplayerblack.R;
import com.obmerex.videoplayerblack.Utils.FolderDeleter;
import com.obmerex.videoplayerblack.e.UsageRecord;
import com.obmerex.videoplayerblack.e.VideoItem;
import com.obmerex.videoplayerblack.fragments.HiddenVideosFragment;
import com.obmerex.videoplayerblack.lock.AdConfigLoader;
import com.obmerex.videoplayerblack.lock.ChangePassword;
import com.obmerex.videoplayerblack.song.lists.AlbumsFragment;
import com.obmerex.videoplayerblack.song.lists.BaseListFragment;
import com.obmerex.videoplayerblack.song.lists.SongsFragment;
import com.obmerex.videoplayerblack.status.StatusActivity;
import com.obmerex.videoplayerblack.videos.FoldersFragment;
import com.obmerex.videoplayerblack.videos.VideosFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Launcher: keeps the device's videos and their folders, and shows one screen at a time in
 * flyt_show_frag, chosen from the options menu.
 */
public class MainActivity extends Activity implements HiddenVideosFragment.OnFragmentInteractionListener {

    /** One record for each folder holding videos; the folders screen shows this same list. */
    public static List<UsageRecord> folderList = new ArrayList<>();
    /** Every video on the device. */
    public static List<VideoItem> videoList = new ArrayList<>();

    /**
     * Null until onCreateOptionsMenu runs.
     */
    private Menu menu;
    /**
     * The last name passed to highlightNavItem, applied to the menu once it is created.
     */
    private String navItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AdConfigLoader.load();
        loadMedia(false);
        // On restore, the fragment manager brings back the previous screen, so a new one is added
        // only on a fresh start.
        if (savedInstanceState == null) {
            showFragment(FoldersFragment.newInstance());
        }
    }

    /**
     * Reads the videos again and refills both lists in place; with reload, the screen on show is
     * built again from them.
     */
    public void loadMedia(boolean reload) {
        List<VideoItem> videos = new FolderDeleter(this).getVideos();
        videoList.clear();
        videoList.addAll(videos);
        // LinkedHashMap keeps folders in the order of their first video; since videos come sorted
        // by display name, a folder holding a.mp4 is listed before one whose first video is b.mp4.
        Map<String, UsageRecord> folders = new LinkedHashMap<>();
        for (VideoItem video : videos) {
            File folder = new File(video.getPath()).getParentFile();
            UsageRecord record = folders.get(folder.getAbsolutePath());
            if (record == null) {
                record = new UsageRecord();
                record.setName(folder.getName());
                record.setPath(folder.getAbsolutePath());
                folders.put(record.getPath(), record);
            }
            // Each video is counted in its folder's record and its byte size added to that record.
            record.addVideo();
            record.addSize(video.getSize());
        }
        // The lists are refilled in place rather than replaced, so code holding these list objects
        // sees the new contents.
        folderList.clear();
        folderList.addAll(folders.values());
        Fragment current = getFragmentManager().findFragmentById(R.id.flyt_show_frag);
        if (reload && current != null) {
            // Detaching and reattaching destroys and recreates the fragment's view; commitNow
            // makes both steps finish before loadMedia returns.
            getFragmentManager().beginTransaction().detach(current).commitNowAllowingStateLoss();
            getFragmentManager().beginTransaction().attach(current).commitNowAllowingStateLoss();
        }
    }

    @Override
    public void onBackPressed() {
        // back from a folder's videos returns to the folders
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    /** Checks the menu item named nav_ + name. */
    public void highlightNavItem(String name) {
        navItem = name;
        if (menu != null) {
            // The id is looked up by name, so the menu resource must hold an item nav_<name>, for
            // example nav_songs for songs.
            menu.findItem(getResources().getIdentifier("nav_" + name, "id", getPackageName()))
                    .setChecked(true);
        }
    }

    private void showFragment(Fragment fragment) {
        // The replace is not added to the back stack, and commitAllowingStateLoss keeps a commit
        // made after onSaveInstanceState from throwing.
        getFragmentManager().beginTransaction().replace(R.id.flyt_show_frag, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        this.menu = menu;
        // Applies a highlight that was requested before the menu existed.
        if (navItem != null) {
            highlightNavItem(navItem);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays null for every case that returns inside the switch; only songs and albums break
        // out to the shared code below.
        BaseListFragment list = null;
        switch (item.getItemId()) {
            case R.id.nav_folders:
                showFragment(FoldersFragment.newInstance());
                return true;
            case R.id.nav_all_videos:
                showFragment(new VideosFragment());
                return true;
            case R.id.nav_hidden:
                // Of the screens shown here, only this one takes its title straight from the menu
                // item.
                setToolbarTitle(item.getTitle().toString());
                showFragment(new HiddenVideosFragment());
                return true;
            case R.id.nav_songs:
                list = new SongsFragment();
                break;
            case R.id.nav_albums:
                list = new AlbumsFragment();
                break;
            case R.id.nav_status:
                startActivity(new Intent(this, StatusActivity.class));
                return true;
            case R.id.nav_password:
                startActivity(new Intent(this, ChangePassword.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
        // The list screens supply their own title, which is set before the screen is shown.
        setToolbarTitle(list.getTitle(this).toString());
        showFragment(list);
        return true;
    }
}
