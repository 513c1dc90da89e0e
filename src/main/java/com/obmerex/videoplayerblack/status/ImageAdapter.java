/*
 * Shows one row per StatusItem and loads each image from its file path with Glide. Each row has a
 * button to share to another installed app, a save button, a share-as-file button and an image tap
 * that opens DisplayActivity. The three buttons call back into the hosting activity, which must be
 * a StatusActivity. Click listeners are set again on every bind so that they use the row's current
 * position.
 */
package com.obmerex.videoplayerblack.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.obmerex.videoplayerblack.R;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Held as given, not copied; getItemCount() and the click handlers read it at the moment they
     * run.
     */
    public ArrayList<StatusItem> items;
    private LayoutInflater inflater;

    /**
     * getApplicationInfo() throws NameNotFoundException for a package that is not installed, and
     * that becomes false; flags 0 asks for no extra data.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public ImageAdapter(Activity activity, ArrayList<StatusItem> items) {
        this.activity = activity;
        this.items = items;
        this.inflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder() only ever creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        // The play icon stays hidden on every image row.
        viewHolder.mIStatusIvPlay.setVisibility(View.GONE);
        viewHolder.bind(position);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout parameters while
        // leaving RecyclerView to add the view itself.
        View view = this.inflater.inflate(R.layout.item_status, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mIStatusIvLogo;
        ImageView mIStatusIvPlay;
        ImageView mIStatusIvSave;
        ImageView mIStatusIvShare;
        ImageView mIStatusIvWhatsapp;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mIStatusIvLogo = (ImageView) itemView.findViewById(R.id.iStatus_ivLogo);
            this.mIStatusIvShare = (ImageView) itemView.findViewById(R.id.iStatus_ivShare);
            this.mIStatusIvWhatsapp = (ImageView) itemView.findViewById(R.id.iStatus_ivWhatsapp);
            this.mIStatusIvSave = (ImageView) itemView.findViewById(R.id.iStatus_ivSave);
            this.mIStatusIvPlay = (ImageView) itemView.findViewById(R.id.iStatus_ivPlay);
        }

        /**
         * The listeners capture position at bind time; a recycled holder is bound again with its
         * new position, which replaces them.
         */
        void bind(final int position) {
            Glide.with(ImageAdapter.this.activity).load(items.get(position).getPath()).into(this.mIStatusIvLogo);
            this.mIStatusIvWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sharing runs only when the named package is installed; otherwise the
                    // activity shows the install-first message.
                    if (ImageAdapter.isAppInstalled(ImageAdapter.this.activity, "com.whatsapp")) {
                        ((StatusActivity) ImageAdapter.this.activity).shareToWhatsapp(items.get(position).getPath());
                    } else {
                        Activity activity = ImageAdapter.this.activity;
                        ((StatusActivity) ImageAdapter.this.activity).showMessage(activity.getResources().getString(R.string.install_app_first));
                    }
                }
            });
            // This handler, the share handler and both branches above cast the activity to
            // StatusActivity, so any other host activity throws ClassCastException on click.
            this.mIStatusIvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActivity) ImageAdapter.this.activity).saveStatus(items.get(position).getPath());
                }
            });
            this.mIStatusIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActivity) ImageAdapter.this.activity).shareFile(new File(items.get(position).getPath()));
                }
            });
            this.mIStatusIvLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ImageAdapter.this.activity, DisplayActivity.class);
                    // putExtra() accepts this object only because StatusItem is Parcelable or
                    // Serializable; it is passed under the key "images".
                    intent.putExtra("images", items.get(position));
                    ImageAdapter.this.activity.startActivity(intent);
                }
            });
        }
    }
}
