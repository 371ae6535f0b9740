// Stand-in for the WeChat SDK's WXAPIFactory and the WeChat app behind it (billing): a payment
// request is answered unpaid. sendReq records the request and, as WeChat would, starts
// <package>.wxapi.WXPayEntryActivity with the answer's extras: type 5 and errCode nextErrCode,
// which is -2 (user cancelled) unless test code sets it (it applies to one answer, then goes back
// to -2). supportApi is the installed WeChat's API level, 0 meaning not installed.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.modelpay.PayResp;

public class WXAPIFactory {

    public static final int CANCELLED = -2;
    static final String EXTRA_TYPE = "wechat.standin.type";
    static final String EXTRA_ERR_CODE = "wechat.standin.errCode";
    static final String EXTRA_PREPAY_ID = "wechat.standin.prepayId";

    /** API level of the installed WeChat app; 0 = not installed. */
    public static volatile int supportApi = 0x22000001;
    /** errCode of the next payment answer; only tests change it. */
    public static volatile int nextErrCode = CANCELLED;
    /** The last payment request sent, for tests. */
    public static volatile PayReq lastPayReq;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context);
    }

    private static final class Api implements IWXAPI {

        private final Context context;

        Api(Context context) {
            this.context = context;
        }

        @Override
        public int getWXAppSupportAPI() {
            return supportApi;
        }

        @Override
        public boolean registerApp(String appId) {
            return supportApi != 0 && appId != null;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (supportApi == 0 || !(req instanceof PayReq)) {
                return false;
            }
            PayReq payReq = (PayReq) req;
            lastPayReq = payReq;
            int errCode = nextErrCode;
            nextErrCode = CANCELLED;
            String pkg = context.getPackageName();
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(pkg, pkg + ".wxapi.WXPayEntryActivity"));
            intent.putExtra(EXTRA_TYPE, payReq.getType());
            intent.putExtra(EXTRA_ERR_CODE, errCode);
            intent.putExtra(EXTRA_PREPAY_ID, payReq.prepayId);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || handler == null || intent.getIntExtra(EXTRA_TYPE, 0) != 5) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, CANCELLED);
            resp.prepayId = intent.getStringExtra(EXTRA_PREPAY_ID);
            handler.onResp(resp);
            return true;
        }
    }
}
