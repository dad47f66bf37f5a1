// Stand-in for the Huawei HMS agent ConnectHandler (not served).
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
