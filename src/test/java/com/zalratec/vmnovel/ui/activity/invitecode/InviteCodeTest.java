/*
 * Fetches a second device's invite code straight from the server, then on the invite page checks
 * the app's own code and its copy to the clipboard. It then enters the friend's code through the
 * dialog behind tv_right and waits for the success toast.
 */
package com.zalratec.vmnovel.ui.activity.invitecode;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InviteCodeTest extends Home {
    @Test
    public void showsOwnCodeAndTakesFriendsCode() throws Exception {
        // The Device-Id header names a second device, so the server returns a code that is not the
        // app's own.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Phone.PORT + "/api/invite/info").openConnection();
        c.setRequestProperty("Device-Id", "misc-friend");
        // The code is read from result.code in the JSON reply.
        String friend = JsonParser.parseReader(new java.io.InputStreamReader(c.getInputStream(), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("result").get("code").getAsString();
        Phone phone = open("我的", "邀请码");
        assertTrue(phone.current() instanceof InviteCodeAt);
        // The code arrives from the server, so the test polls until the field has text.
        until(phone, () -> ((TextView) phone.find("ivMineCode")).length() > 0);
        String own = ((TextView) phone.find("ivMineCode")).getText().toString();
        // The own code is a V followed by digits only.
        assertTrue(own.matches("V\\d+"));
        phone.click("tvCopy");
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // contains rather than equals, so the copied text may carry more than the bare code.
        assertTrue(cm.getPrimaryClip().getItemAt(0).getText().toString().contains(own));
        phone.click("tv_right");
        ((EditText) edit(phone.windows().get(0))).setText(friend);
        phone.click("确定");
        until(phone, () -> "填写成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("填写成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Depth-first search in child order; returns the first EditText, or null when the tree has
     * none.
     */
    static View edit(View v) {
        if (v instanceof EditText) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }
}
