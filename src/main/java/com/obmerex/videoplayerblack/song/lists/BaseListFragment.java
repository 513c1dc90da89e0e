/*
 * Base for fragments that show one RecyclerView. onCreateView() inflates the layout, and
 * onViewCreated() then finds the list, asks the subclass for a layout manager and attaches a fresh
 * FlexAdapter. Subclasses supply the title and the layout manager. They reach the list through
 * getRecyclerView() and getAdapter().
 */
package com.obmerex.videoplayerblack.song.lists;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obmerex.videoplayerblack.R;

import lib.media.adapter.FlexAdapter;

public abstract class BaseListFragment extends Fragment {

    private RecyclerView recyclerView;

    private FlexAdapter adapter;

    public abstract CharSequence getTitle(Context context, Object... args);

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rv);
        // createLayoutManager() runs here, before a subclass assigns anything after super.onViewCreated(), so
        // overrides must not read those fields directly.
        recyclerView.setLayoutManager(createLayoutManager());
        // A new adapter is made each time the view is created, so rows from an earlier view do not
        // carry over.
        adapter = new FlexAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout attributes on the layout's root are not resolved against
        // any container.
        View view = inflater.inflate(R.layout.fragment_rv, null);
        return view;
    }

    public FlexAdapter getAdapter() {
        return adapter;
    }

    /**
     * Null until onViewCreated() has run.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public abstract RecyclerView.LayoutManager createLayoutManager();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
