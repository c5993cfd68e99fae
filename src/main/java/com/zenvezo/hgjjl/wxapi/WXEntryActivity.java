/*
 * Receives the result the WeChat SDK sends to this activity, passes a successful login code to
 * AppActivity and then closes itself. onCreate hands the launching intent to AppActivity.wxApi,
 * which calls back onReq or onResp; onResp reads AppActivity.ReqState and then resets it.
 */
package com.zenvezo.hgjjl.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.cocos2dx.javascript.AppActivity;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The SDK reads the result from this intent and calls onReq or onResp on this object.
            AppActivity.wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
            // If the intent cannot be handled, no SDK callback runs, so the activity is finished
            // here.
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        Log.d("AD_TAG", "onPayFinish, errCode = ");
    }

    //微信的响应将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        Log.d("AD_TAG", "微信回调" + resp.errCode);
        switch (resp.errCode){
            case BaseResp.ErrCode.ERR_OK:// 正确的返回
                // A successful response is read as a login result, and its code passed on, only
                // while ReqState is 0; in any other state it is dropped.
                if(AppActivity.ReqState == 0){
                    SendAuth.Resp authResp = (SendAuth.Resp) resp;
                    AppActivity.listener_weiXin(authResp.code);
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:// 验证没通过或被拒绝了
                Log.e("AD_TAG","请求被拒绝");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:// 用户取消
                Log.e("AD_TAG","发送取消");
                Log.e("AD_TAG","请求被拒绝");
                break;
            default:
                Log.e("AD_TAG","发送返回");
                break;
        }
        // Reset on every outcome, so later successful responses are not forwarded until ReqState
        // is set back to 0.
        AppActivity.ReqState = -1;
        finish();
    }


}
