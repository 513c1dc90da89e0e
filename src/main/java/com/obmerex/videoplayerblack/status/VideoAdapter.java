/*
 * Shows video status entries as grid rows, each with a thumbnail and icons to save, share, send or
 * open the file. The constructor copies each entry's name and path into a parallel StatusItem
 * list, which is used only when opening DisplayActivity, since StatusItem is Serializable and can
 * travel in an Intent. Row actions call methods on StatusActivity, so the activity passed in must
 * be of that type. Item count and the other row actions read the entry list.
 */
package com.obmerex.videoplayerblack.status;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.obmerex.videoplayerblack.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;
    /**
     * Source of the row count, thumbnails and paths for the row actions.
     */
    public ArrayList<StatusEntry> entries;
    private LayoutInflater inflater;
    /**
     * Built once in the constructor, so it matches entries only as they stood then; entries added
     * later have no counterpart here.
     */
    public ArrayList<StatusItem> items;
    public VideoAdapter(Activity activity, ArrayList<StatusEntry> entries) {
        this.activity = activity;
        this.entries = entries;
        inflater = LayoutInflater.from(activity);
        items=new ArrayList<>();
        for(int i=0;i<this.entries.size();i++){
            StatusItem item=new StatusItem();
            item.setName(this.entries.get(i).getName());
            item.setPath(this.entries.get(i).getPath());
            items.add(item);
        }
    }

    /**
     * Returns true when the package manager knows the package; the NameNotFoundException raised
     * for an unknown name becomes false.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException ex) {
            return false;
        }
    }
    @Override
    public int getItemCount() {
        return entries.size();
    }



    /**
     * Holders are reused, so the play icon is made visible again on every bind before the row
     * content is set.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ViewHolder) holder).mIStatusIvPlay.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).bind(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_status, parent, false);
        return new ViewHolder(view);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        ImageView mIStatusIvLogo;

        ImageView mIStatusIvShare;

        ImageView mIStatusIvWhatsapp;

        ImageView mIStatusIvSave;

        ImageView mIStatusIvPlay;

        ViewHolder(View view) {
            super(view);
            // ButterKnife fills the fields through VideoAdapter$ViewHolder_ViewBinding; the
            // lookups below assign them again.
            ButterKnife.bind(this, view);
            mIStatusIvLogo = (ImageView) view.findViewById(R.id.iStatus_ivLogo);
            mIStatusIvShare=(ImageView) view.findViewById(R.id.iStatus_ivShare);
            mIStatusIvWhatsapp=(ImageView) view.findViewById(R.id.iStatus_ivWhatsapp);
            mIStatusIvSave=(ImageView) view.findViewById(R.id.iStatus_ivSave);
            mIStatusIvPlay=(ImageView) view.findViewById(R.id.iStatus_ivPlay);

        }

        /**
         * position is captured as final, so each listener acts on the row index it was bound with.
         */
        void bind(final int position) {
            final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // With no thumbnail the stream stays empty and Glide receives a zero-length array.
            if(entries.get(position).getThumbnail()!=null){
                // Encodes the bitmap to PNG bytes so Glide can load it from memory rather than
                // from a file.
                entries.get(position).getThumbnail().compress(Bitmap.CompressFormat.PNG, 80, bytes);
            }

            Glide.with(activity)
                    .load(bytes.toByteArray())
                    .into(mIStatusIvLogo);

            mIStatusIvWhatsapp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Checks a fixed package name first; when it is not installed, a short toast
                    // with the install message is shown instead.
                    if (isAppInstalled(activity, "com.whatsapp")) {
                        ((StatusActivity) activity).shareToWhatsapp(entries.get(position).getPath());
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.install_app_first), Toast.LENGTH_SHORT).show();
                    }
                }
            });

            mIStatusIvSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((StatusActivity)activity).saveStatus(entries.get(position).getPath());
                }
            });

            mIStatusIvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry's path is wrapped in a File because shareFile takes a File.
                    final File file = new File(entries.get(position).getPath());
                    ((StatusActivity) activity).shareFile(file);
                }
            });


            mIStatusIvLogo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(activity,DisplayActivity.class);

                    // Passes the StatusItem at the same index under the "videos" key; it is
                    // Serializable, so it can be an Intent extra.
                    intent.putExtra("videos",items.get(position));

                    activity.startActivity(intent);
                }
            });
        }
    }
}
