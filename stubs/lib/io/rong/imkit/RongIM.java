// Stand-in for Rong IM's RongIM: no chat service; opening a customer-service chat starts the
// implicit VIEW intent rong://<package>/conversation/customer_service?targetId=..&title=.. that
// the app's manifest routes to its own conversation screen.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class RongIM {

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
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath("customer_service")
                .appendQueryParameter("targetId", customerServiceId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
