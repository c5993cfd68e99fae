// Stand-in for the WeChat OpenSDK (it only talks to the WeChat app, which is not here):
// WeChat's answer to a request.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {

    /** The SDK's published error codes. */
    public interface ErrCode {
        /**
         * The real SDK defines more error codes than these three.
         */
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_AUTH_DENIED = -4;
    }

    public int errCode;
}
