// Stand-in for GDT (Tencent ads) AdError (not served): the stand-in ads never fail, so none is made.
package com.qq.e.comm.util;

public final class AdError {
    private String errorMsg;

    public String getErrorMsg() {
        return errorMsg;
    }
}
