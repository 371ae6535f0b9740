/*
 * Dismisses the given dialog when run, and does nothing if the dialog is null or already hidden.
 */
package com.lanranex.lansu.runnable;

import android.app.Dialog;

public class DialogDismissRunnable implements Runnable {
    private Dialog mDialog = null;
    public DialogDismissRunnable(Dialog dialog) {
        this.mDialog = dialog;
    }

    @Override
    public void run() {
        if(mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
