// Stand-in for DialogPlus's com.orhanobut.dialogplus.DialogPlus, built on android.app.Dialog:
// the holder's inflated layout is the dialog's content.
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class DialogPlus {
    private final Dialog dialog;
    private final View contentView;

    DialogPlus(DialogPlusBuilder builder) {
        // A plain centred Dialog; DialogPlus itself defaults to showing at the screen's bottom.
        dialog = new Dialog(builder.context);
        contentView = builder.holder.getView(LayoutInflater.from(builder.context), null);
        dialog.setContentView(contentView);
        dialog.setCancelable(builder.cancelable);
    }

    public static DialogPlusBuilder newDialog(Context context) {
        return new DialogPlusBuilder(context);
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public View findViewById(int resourceId) {
        return contentView.findViewById(resourceId);
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
