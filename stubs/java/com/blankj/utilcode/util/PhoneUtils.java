package com.blankj.utilcode.util;

import android.content.Context;
import android.telephony.TelephonyManager;

// Stand-in for utilcode 1.x PhoneUtils (not served in this package).
public final class PhoneUtils {
    // The SIM's operator named from its MCC+MNC code (the code itself when unknown).
    public static String getSimOperatorByMnc() {
        String operator = ((TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (operator == null) return null;
        switch (operator) {
            case "46000": case "46002": case "46007": case "46020":
                return "中国移动";
            case "46001": case "46006": case "46009":
                return "中国联通";
            case "46003": case "46005": case "46011":
                return "中国电信";
            default:
                return operator;
        }
    }
}
