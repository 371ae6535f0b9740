// Stand-in for Rong IM's RongIM: no chat service; opening a customer-service chat starts the
// implicit intent ACTION_CONVERSATION (extras targetId, title) that the app's manifest routes to
// its own conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class RongIM {

    public static final String ACTION_CONVERSATION = "io.rong.imkit.standin.CONVERSATION";

    private static final RongIM INSTANCE = new RongIM();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public void startCustomerServiceChat(Context context, String customerServiceId, String title) {
        if (context == null || customerServiceId == null) {
            throw new IllegalArgumentException("context and customerServiceId can not be null");
        }
        Intent intent = new Intent(ACTION_CONVERSATION)
                .putExtra("targetId", customerServiceId)
                .putExtra("title", title);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
