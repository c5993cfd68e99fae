// Stand-in for the WeChat OpenSDK (it only talks to the WeChat app, which is not here): the
// returned API plays the WeChat app. A login request is answered as WeChat does once the user
// agrees: it opens <the app's package>.wxapi.WXEntryActivity with the answer in its intent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Any non-empty id succeeds, and no WeChat app is checked.
                return id != null && !id.isEmpty();
            }

            @Override
            public boolean sendReq(BaseReq req) {
                if (!(req instanceof SendAuth.Req)) {
                    return false;
                }
                String pkg = context.getPackageName();
                // Replies at once with success and a random code, with no consent step in WeChat.
                context.startActivity(new Intent()
                        .setClassName(pkg, pkg + ".wxapi.WXEntryActivity")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra("errCode", BaseResp.ErrCode.ERR_OK)
                        .putExtra("code", UUID.randomUUID().toString().replace("-", ""))
                        .putExtra("state", ((SendAuth.Req) req).state));
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra("errCode")) {
                    return false;
                }
                // Every intent that has errCode becomes a login answer.
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = intent.getIntExtra("errCode", 0);
                resp.code = intent.getStringExtra("code");
                resp.state = intent.getStringExtra("state");
                handler.onResp(resp);
                return true;
            }
        };
    }
}
