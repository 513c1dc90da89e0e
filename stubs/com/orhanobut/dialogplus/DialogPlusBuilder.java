// Stand-in for DialogPlus's com.orhanobut.dialogplus.DialogPlusBuilder: collects the content
// holder and cancelability, then creates the DialogPlus.
package com.orhanobut.dialogplus;

import android.content.Context;

public class DialogPlusBuilder {
    final Context context;
    Holder holder;
    boolean cancelable = true;

    DialogPlusBuilder(Context context) {
        this.context = context;
    }

    public DialogPlusBuilder setContentHolder(Holder holder) {
        this.holder = holder;
        return this;
    }

    public DialogPlusBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogPlus create() {
        return new DialogPlus(this);
    }
}
