// Stand-in for SmsVerifyCatcher: while started, hands the text of each incoming SMS to the listener (asks for the SMS permissions first).
package com.stfalcon.smsverifycatcher;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Telephony;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.telephony.SmsMessage;

/**
 * This stub has no setPhoneNumberFilter() or setFilter(), unlike the library, so every received
 * SMS reaches the listener whatever its sender or text.
 */
public class SmsVerifyCatcher {
    /** A plain text extra read when the broadcast carries no PDUs. */
    public static final String EXTRA_MESSAGE = "message";
    private static final int PERMISSION_REQUEST_CODE = 12;
    private static final String[] PERMISSIONS = {Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_SMS};
    private final Activity mActivity;
    private final Fragment mFragment;
    private final OnSmsCatchListener<String> mListener;
    private BroadcastReceiver mReceiver;

    public SmsVerifyCatcher(Activity activity, Fragment fragment, OnSmsCatchListener<String> listener) {
        mActivity = activity;
        mFragment = fragment;
        mListener = listener;
    }

    /** Listens for SMS when the permissions are granted, else asks for them. */
    public void onStart() {
        if (granted()) {
            register();
        } else if (mFragment != null) {
            mFragment.requestPermissions(PERMISSIONS, PERMISSION_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(mActivity, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    public void onStop() {
        if (mReceiver != null) {
            mActivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != PERMISSION_REQUEST_CODE || grantResults.length == 0) return;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) return;
        }
        register();
    }

    private boolean granted() {
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void register() {
        if (mReceiver != null) return;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String message = messageOf(intent);
                if (message != null && mListener != null) mListener.onSmsCatch(message);
            }
        };
        IntentFilter filter = new IntentFilter(Telephony.Sms.Intents.SMS_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= 33) {
            mActivity.registerReceiver(mReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            mActivity.registerReceiver(mReceiver, filter);
        }
    }

    /** The bodies of the message parts, joined. */
    private static String messageOf(Intent intent) {
        SmsMessage[] parts = null;
        try {
            parts = Telephony.Sms.Intents.getMessagesFromIntent(intent);
        } catch (RuntimeException ignored) {
            // Not a well-formed PDU broadcast.
        }
        if (parts == null || parts.length == 0) return intent.getStringExtra(EXTRA_MESSAGE);
        StringBuilder body = new StringBuilder();
        for (SmsMessage part : parts) {
            if (part != null && part.getMessageBody() != null) body.append(part.getMessageBody());
        }
        return body.toString();
    }
}
