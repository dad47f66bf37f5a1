package com.zalratec.vmnovel.utils.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.LoginInfo;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.utils.PrefsProvider;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserManagerTest {
    private final Gson gson = new Gson();

    /**
     * Parses the JSON with Gson and hands the results to userLogin, then saveUserInfo, in that
     * order.
     */
    private void login(String loginJson, String userJson) {
        UserManager.INSTANCE.userLogin(gson.fromJson(loginJson, LoginInfo.class));
        UserManager.INSTANCE.saveUserInfo(gson.fromJson(userJson, UserInfoResp.Result.class));
    }

    /** The app's state is lost on restart; only what PrefsManager stored comes back through UserManager.init(). */
    private void restart() {
        // isVip and coin are zeroed, so a true or a 30 afterwards can only have been restored by
        // init().
        XsApp.isVip = false;
        XsApp.getInstance().setCoin(0);
        UserManager.INSTANCE.init();
    }

    @After
    public void logOut() {
        // Clears the p1 preferences, so one test's saved login state is gone before the next.
        PrefsProvider.p1.removeAll();
    }

    @Test
    public void loggedInUserSurvivesRestart() {
        // A password login, login_type 2, followed by user info with coin 30 and is_vip 1.
        login("{\"token\":\"tk-7\",\"user_id\":7,\"login_type\":2}", "{\"user_id\":7,\"account\":\"reader7\",\"coin\":30,\"is_vip\":1}");

        restart();

        assertTrue(UserManager.INSTANCE.isLogin());
        assertTrue(UserManager.INSTANCE.isPsdLogin());
        assertEquals("7", UserManager.INSTANCE.getUid());
        assertEquals("reader7", UserManager.INSTANCE.getUserInfo().getAccount());
        // The restored token also reaches BookApi's header map under "Token".
        assertEquals("tk-7", BookApi.getHeaderMap().get("Token"));
        assertTrue(XsApp.isVip);
        assertEquals(30, XsApp.getInstance().getCoin());
    }

    @Test
    public void guestLoginDropsThePreviousUser() {
        login("{\"token\":\"tk-7\",\"user_id\":7,\"login_type\":2}", "{\"user_id\":7,\"coin\":30,\"is_vip\":1}");
        // The guest login, login_type 1, comes after the user with is_vip 1 and coin 30 was saved.
        // After restart, neither the VIP flag nor the coins come back.
        UserManager.INSTANCE.userLogin(gson.fromJson("{\"token\":\"guest-8\",\"user_id\":8,\"login_type\":1}", LoginInfo.class));

        restart();

        assertTrue(UserManager.INSTANCE.isLogin());
        assertFalse(UserManager.INSTANCE.isPsdLogin());
        // The stored token is now the guest's, replacing tk-7.
        assertEquals("guest-8", PrefsManager.getUserToken());
        assertFalse(XsApp.isVip);
        assertEquals(0, XsApp.getInstance().getCoin());
    }
}
