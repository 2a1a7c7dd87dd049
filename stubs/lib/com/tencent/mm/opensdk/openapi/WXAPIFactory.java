/*
 * Stand-in for the WeChat OpenSDK (not served). There is no WeChat app: a request is answered at
 * once, as WeChat does, by starting the app's wxapi.WXEntryActivity (sign-in) or
 * wxapi.WXPayEntryActivity (pay) with the answer. Sign-in authorises the local test account (a
 * fresh code); pay answers unpaid (the user did not pay).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.util.UUID;

public class WXAPIFactory {

    /**
     * Ignores appId and checkSignature, unlike the OpenSDK, which uses them to register with
     * WeChat and to check the WeChat app's signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context.getApplicationContext());
    }

    private static class LocalWXAPI implements IWXAPI {
        private final Context context;

        LocalWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Reports WeChat as installed on every device, unlike the OpenSDK, which returns false
            // where WeChat is missing.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("_wxapi_command_type", req.getType());
            if (req instanceof SendAuth.Req) {
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXEntryActivity");
                intent.putExtra("_wxapi_errcode", BaseResp.ErrCode.ERR_OK);
                intent.putExtra("_wxapi_sendauth_resp_code", "local-" + UUID.randomUUID());
                intent.putExtra("_wxapi_sendauth_resp_state", ((SendAuth.Req) req).state);
            } else if (req instanceof PayReq) {
                intent.setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity");
                intent.putExtra("_wxapi_errcode", BaseResp.ErrCode.ERR_USER_CANCEL);
                intent.putExtra("_wxapi_errstr", "支付未完成");
                intent.putExtra("_wxapi_payresp_prepayid", ((PayReq) req).prepayId);
            } else {
                return false;
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra("_wxapi_command_type")) {
                return false;
            }
            BaseResp resp;
            if (intent.getIntExtra("_wxapi_command_type", 0) == SendAuth.TYPE) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.code = intent.getStringExtra("_wxapi_sendauth_resp_code");
                auth.state = intent.getStringExtra("_wxapi_sendauth_resp_state");
                resp = auth;
            } else {
                PayResp pay = new PayResp();
                pay.prepayId = intent.getStringExtra("_wxapi_payresp_prepayid");
                resp = pay;
            }
            resp.errCode = intent.getIntExtra("_wxapi_errcode", 0);
            resp.errStr = intent.getStringExtra("_wxapi_errstr");
            handler.onResp(resp);
            return true;
        }
    }
}
