// Stand-in for DialogPlus's com.orhanobut.dialogplus.Holder: what gives a DialogPlus its content
// view.
package com.orhanobut.dialogplus;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface Holder {
    View getView(LayoutInflater inflater, ViewGroup parent);
}
