// Stand-in for Xiaomi push (MiPush) MiPushCommandMessage (not served): the result of a command such as "register"
// (no command is sent here, so none is made).
package com.xiaomi.mipush.sdk;

import android.os.Bundle;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {
    private String command;
    private ArrayList<String> arguments;
    private long resultCode;

    public String getCommand() {
        return command;
    }

    public List<String> getCommandArguments() {
        return arguments;
    }

    public long getResultCode() {
        return resultCode;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString("command", command);
        b.putStringArrayList("commandArguments", arguments);
        b.putLong("resultCode", resultCode);
        return b;
    }
}
