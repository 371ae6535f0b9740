/*
 * Static helper that hides the soft keyboard for a given EditText's window.
 */
package com.lanranex.lansu.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    private KeyBoardUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 关闭软键盘
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token picks the window whose keyboard to hide, so editText must be attached to
            // that window.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
