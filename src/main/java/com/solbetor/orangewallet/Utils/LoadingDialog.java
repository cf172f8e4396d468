/*
 * Creates, shows and returns a new dialog with the loader layout, sized to wrap its content;
 * whether back or outside touches close it follows cancelable, and the caller dismisses the
 * returned instance.
 */
package com.solbetor.orangewallet.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.solbetor.orangewallet.R;

public class LoadingDialog {

    public static Dialog ShowDialog(Context context, Boolean cancelable, Dialog d) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.loader_layout);
        dialog.setCancelable(cancelable);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }
}
