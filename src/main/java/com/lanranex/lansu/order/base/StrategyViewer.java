/*
 * Contract for showing a Message in a given Android View.
 */
package com.lanranex.lansu.order.base;

import android.view.View;

import com.lanranex.lansu.model.other.Message;

public interface StrategyViewer {
    void showView(View v,Message mMessage);
}
