/*
 * Robolectric tests that drive the reader's menu tools: settings, flip mode, font, caching and
 * listening. The phone field's click and find are given both visible labels and view id names.
 * Each test calls open() first. open() writes the preferences the assertions depend on, launches
 * the app and reaches the reader through the shelf. menu() opens the top menu only when it is not
 * already shown, and until() polls work that finishes later. logOut() runs after every test, so
 * preferences and history written by one test do not carry into the next.
 */
package com.zalratec.vmnovel.ui.activity.readsettings;

import static org.junit.Assert.*;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.db.HistoryDao;
import com.zalratec.vmnovel.data.entity.RegisterResp;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookAt;
import com.zalratec.vmnovel.ui.activity.read.view.callbacks.PageLoader;
import com.zalratec.vmnovel.ui.activity.read.view.readview.BaseReadView;
import com.zalratec.vmnovel.ui.activity.read.view.readview.VerticalPaperReadView;
import com.zalratec.vmnovel.utils.FileUtils;
import com.zalratec.vmnovel.utils.PrefsProvider;
import com.zalratec.vmnovel.entity.support.BookReadSchedule;
import com.zalratec.vmnovel.utils.manager.BookReadScheduleManager;
import com.zalratec.vmnovel.utils.manager.FontManager;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.SettingManager;
import com.zalratec.vmnovel.utils.manager.UserManager;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import novelserver.NovelServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The reader's tools, reached from its menu in the shelf's recommended book (星河旅人, id 1001: 6 chapters, 4-6 paid). */
@RunWith(RobolectricTestRunner.class)
public class ReadToolsTest {
    /**
     * JUnit creates a new instance for each test, so each test drives its own Phone.
     */
    private final Phone phone = new Phone();

    @After
    public void logOut() {
        // Clears the p1 preference store and hard-deletes reading history; without this, a login
        // or reading progress from one test would be seen by the next.
        PrefsProvider.p1.removeAll();
        HistoryDao.INSTANCE.hardDeleteAll();
    }

    /**
     * Preferences are written before phone.launch() so the app starts with them. That gives a
     * non-VIP user, flip style 1, screen-on off, the default font, no cache task and saved
     * progress for book 1001.
     */
    private void open() {
        // isVip is a static field that outlives a test, so it is reset here; cacheIsForVipOnly
        // relies on it being false.
        XsApp.isVip = false;
        PrefsManager.INSTANCE.setFlipStyle(1);
        PrefsManager.INSTANCE.setKeepScreenOn(false);
        PrefsManager.INSTANCE.setReadFont("");
        // cacheIsForVipOnly asserts this flag is still false afterwards, so it must start false.
        SPUtils.getInstance().put("cacheTask", false);
        BookReadScheduleManager.INSTANCE.saveReadProgress(new BookReadSchedule(1001, 1, 0, 0));
        phone.launch();
        // Allows 6000 ms for startup before the '同意' prompt is clicked.
        phone.settle(6000);
        phone.click("同意");
        phone.click("书架");
        phone.click("立即阅读");
        phone.settle(2000);
    }

    /**
     * A centre tap on fl_read toggles the top menu, as flipModeChoiceChangesHowTheReaderTurns
     * shows. Tapping only when ll_top_menu is missing keeps an already open menu from being closed
     * before the item is clicked.
     */
    private void menu(String item) {
        if (phone.find("ll_top_menu") == null) phone.tap("fl_read", 0.5f, 0.5f);
        phone.click(item);
    }

    /**
     * Polls up to 100 times with a 100 ms settle each, 10000 ms in all, then asserts once more, so
     * a condition that never holds fails the test instead of looping forever.
     */
    private void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) phone.settle(100);
        assertTrue(done.getAsBoolean());
    }

    /**
     * The read view is looked up anew on each call because switching flip mode replaces it with
     * another class, as the tests check with VerticalPaperReadView.
     */
    private BaseReadView reader() {
        return (BaseReadView) ((ViewGroup) phone.find("fl_read")).getChildAt(0);
    }

    /**
     * Must be called while ReadAt is the current activity; any other activity makes the cast fail.
     */
    private int bookId() {
        return ((ReadAt) phone.current()).getBook().book_id;
    }

    @Test
    public void settingsApplyInTheReaderAndFullScreenIsRefusedWhileScrolling() {
        open();
        menu("设置");
        phone.click("屏幕常亮");
        phone.click("翻页模式");
        phone.click("上下滚动");
        // Back from the flip-mode choice returns to the settings page, whose first tv_intro shows
        // the chosen mode.
        phone.back();
        assertEquals("上下滚动", ((TextView) phone.find("tv_intro")).getText().toString());
        phone.click("全屏");
        assertEquals("设置失败! 滚动翻书 不支持 全屏翻页", ShadowToast.getTextOfLatestToast());
        assertFalse(SettingManager.getInstance().isFullScreenEnable());
        phone.back();
        assertTrue(phone.current() instanceof ReadAt);
        // The flag is read from the reader's window after returning to ReadAt, so the setting was
        // applied, not only stored.
        assertTrue((phone.current().getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(reader() instanceof VerticalPaperReadView);
    }

    @Test
    public void flipModeChoiceChangesHowTheReaderTurns() {
        open();
        assertFalse(reader() instanceof VerticalPaperReadView);
        String page = java.util.Arrays.toString(reader().getReadPos());
        // With flip style 1 from open(), volume down turns the page. Positions are compared
        // through Arrays.toString because getReadPos returns an array.
        phone.current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        phone.settle(500);
        assertNotEquals("the volume key turns the page", page, java.util.Arrays.toString(reader().getReadPos()));
        menu("设置");
        phone.click("翻页模式");
        phone.click("上下翻页");
        // '上下翻页' is stored as flip style 4.
        assertEquals(4, PrefsManager.INSTANCE.getFlipStyle());
        phone.back();
        // Full screen is accepted in this mode, unlike scrolling in the first test, so taps away
        // from the centre turn pages below.
        phone.click("全屏");
        phone.back();
        assertTrue(reader() instanceof VerticalPaperReadView);
        phone.tap("fl_read", 0.5f, 0.5f);
        assertNull("the middle of the page closes the menu", phone.find("ll_top_menu"));
        phone.tap("fl_read", 0.5f, 0.5f);
        assertNotNull("and opens it again", phone.find("ll_top_menu"));
        page = java.util.Arrays.toString(reader().getReadPos());
        phone.tap("fl_read", 0.1f, 0.5f);
        assertNotEquals("full screen turns the page anywhere else", page, java.util.Arrays.toString(reader().getReadPos()));
    }

    @Test
    public void fontDownloadsThenIsUsedByTheReader() {
        open();
        // The font file is deleted so that the first click on '方正喵呜体' has to download it and the
        // second click selects it.
        FileUtils.getFontFile(FontManager.INSTANCE.getMIAOWU()).delete();
        menu("设置");
        phone.click("字体");
        phone.click("方正喵呜体");
        assertTrue(FileUtils.getFontFile(FontManager.INSTANCE.getMIAOWU()).length() > 0);
        phone.click("方正喵呜体");
        assertEquals(FontManager.INSTANCE.getMIAOWU(), PrefsManager.INSTANCE.getReadFont());
        assertNotNull(phone.find("使用中"));
        phone.back();
        // tv_intro is searched inside sv_font because other setting rows have their own tv_intro,
        // such as the flip-mode one read in the first test.
        assertEquals("方正喵呜体", ((TextView) phone.find("sv_font").findViewById(com.zalratec.vmnovel.R.id.tv_intro)).getText().toString());
    }

    @Test
    public void cacheIsForVipOnly() {
        open();
        menu("缓存");
        phone.click("缓存全本");
        // A non-VIP user gets the '开通VIP' prompt instead, and no cache task is recorded.
        assertNotNull(phone.find("开通VIP"));
        assertFalse(SPUtils.getInstance().getBoolean("cacheTask"));
    }

    @Test
    public void vipCachesChaptersThenReadsThemOffline() throws Exception {
        open();
        Map<String, String> m = new HashMap<>();
        m.put("account", "cachereader");
        m.put("password", "pw123456");
        RegisterResp[] r = new RegisterResp[1];
        // register() is asynchronous; the one-element array carries the result out of the lambda,
        // and until() waits for it.
        BookApi.getInstance().register(m).subscribe(x -> r[0] = x);
        until(() -> r[0] != null);
        UserManager.INSTANCE.userLogin(r[0].getResult().getLogin_info());
        boolean[] paid = new boolean[1];
        // Creates an order and marks the server's last order paid, making the account VIP without
        // the pay screen.
        BookApi.getInstance().postOrder(1, 1).subscribe(x -> paid[0] = NovelServer.markPaid(NovelServer.lastOrder()));
        until(() -> paid[0]);
        // Reloading user info and running init() is what sets XsApp.isVip, which the next line
        // waits for.
        BookApi.getInstance().getUserInfo().subscribe(x -> {
            UserManager.INSTANCE.saveUserInfo(x.getResult());
            UserManager.INSTANCE.init();
        });
        until(() -> XsApp.isVip);
        int id = bookId();

        menu("缓存");
        phone.click("缓存后续章节");
        // '缓存后续章节' caches later chapters only: the test waits for index 5 and then checks that
        // index 0 is absent.
        until(() -> FileUtils.checkChapterFileExist(id, 5));
        assertFalse(FileUtils.checkChapterFileExist(id, 0));
        // Deleting the book directory makes the full-book cache below start from nothing, so all
        // six files it checks are its own.
        FileUtils.deleteFileOrDirectory(FileUtils.getBookDir(id));

        menu("缓存");
        phone.click("缓存全本");
        until(() -> "缓存完成".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 6; i++) assertTrue(FileUtils.checkChapterFileExist(id, i));

        PageLoader loader = reader().pageLoader;
        int chapter = loader.getReadPos()[0];
        // With the server stopped, the two chapter turns can only be served from the cached files.
        // finally restarts the server on Phone.PORT and deletes the cache even when an assertion
        // fails, so other tests still have a server.
        NovelServer.stop();
        try {
            menu("下一章");
            menu("下一章");
            // Two '下一章' turns move two chapters on; the chapter must be unlocked and have text,
            // though read offline.
            assertEquals(chapter + 2, loader.getReadPos()[0]);
            assertFalse(loader.isLocked());
            assertFalse(loader.getPageText().isEmpty());
        } finally {
            NovelServer.start(Phone.PORT);
            FileUtils.deleteFileOrDirectory(FileUtils.getBookDir(id));
        }
    }

    @Test
    public void listenPausesResumesTurnsChapterAndKeepsSettings() {
        open();
        menu("听书");
        ListenBookAt at = (ListenBookAt) phone.current();
        int chapter = at.getCurrentChapter();
        assertTrue(SPUtils.getInstance().getBoolean("listenBook"));
        // iv_play toggles: the first click pauses the playback started on opening, and the second
        // resumes it.
        phone.click("iv_play");
        assertFalse(at.isPlaying());
        phone.click("iv_play");
        assertTrue(at.isPlaying());
        phone.click("iv_play_next");
        phone.settle(1000);
        assertEquals(chapter + 1, at.getCurrentChapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        int speed = PrefsManager.INSTANCE.getSpeakSpeed();
        phone.click("听书设置");
        phone.click("ll_speed_up");
        phone.click("voice_man");
        phone.click("tv_close");
        // ll_speed_up raises the stored speed by exactly one step, and voice_man stores the voice
        // name "3"; tv_close leaves the settings panel.
        assertEquals(speed + 1, PrefsManager.INSTANCE.getSpeakSpeed());
        assertEquals("3", PrefsManager.INSTANCE.getSpeakVoiceName());

        phone.click("定时关闭");
        phone.click("tv_15");
        phone.settle(2000);
        assertEquals(15, SPUtils.getInstance().getInt("speakTime", 0));
        // 15 minutes are stored, and after 2000 ms of settle the countdown shows 15:00 minus 2 s,
        // that is 14 : 58, hence the "14 : 5" prefix.
        assertTrue(((TextView) phone.find("tv_clock")).getText().toString().startsWith("14 : 5"));
    }
}
