// Stand-in for the Huawei HMS agent GetTokenHandler (not served).
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
