/*
 * Keeps its own back stack of Robolectric activity controllers and moves the main looper's fake
 * clock forward in 100 ms slices. settle drives everything: after each slice it runs the services
 * that were started, pops finishing activities (handing results to starters recorded in
 * requestCodes) and opens the next started activity. Every user action (click, tap, swipe,
 * longClick, type, back) ends with a settle. find searches the windows in the order windows()
 * returns them, top first, and dump prints the same trees for failure messages. The constructor
 * starts the server on PORT before any activity is built.
 */
package com.zalratec.vmnovel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import novelserver.NovelServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Does the phone's part for the start command and the tests: starts the activities and services the app asks
 * for, runs the main looper while the server stand-in answers, finds views by id name or text, clicks, types,
 * goes back and dumps or draws the screen.
 */
public class Phone {
    /**
     * Port given to NovelServer.start, both here and in Home.
     */
    public static final int PORT = 8866;
    /**
     * Back stack, with the front activity last. start pushes an activity or clears down to an
     * existing one, and follow pops the activities that are finishing.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Maps an activity that was started for a result to its starter's request code, so that follow
     * can call the starter's onActivityResult when that activity finishes.
     */
    private final java.util.Map<Activity, Integer> requestCodes = new java.util.HashMap<>();
    /**
     * Reused by every settle slice and sized from the first decor view that has been laid out;
     * later decor views are drawn into it at that size.
     */
    private Canvas screen;

    public Phone() {
        NovelServer.start(PORT);
    }

    /** Opens the app from its launcher icon, in a new process: the book city's channel cache starts empty. */
    public Activity launch() {
        // The map belongs to a companion object, so it outlives earlier Phone instances in the
        // same JVM; clearing it gives the cold-start state.
        com.zalratec.vmnovel.ui.activity.main.bookcity.BookCityBaseFg.Companion.getSMap().clear();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        return start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg));
    }

    public Activity start(Intent intent) {
        try {
            // Needs an explicit component. follow only passes on intents that have one, and the
            // launcher intent has one.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            for (int i = 0; i < stack.size(); i++) {
                // An existing instance is reused when it is singleTask or the intent carries
                // CLEAR_TOP. Everything above it is destroyed, top first, and then it gets
                // onNewIntent and resumes. For example, a CLEAR_TOP intent for Main on the stack
                // [Main, Search, Detail] closes Detail, then Search.
                if (stack.get(i).get().getClass() == cls && (singleTask(cls) || (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0)) {
                    while (stack.size() > i + 1) close(stack.remove(stack.size() - 1));
                    stack.get(i).newIntent(intent).resume();
                    // This path returns without the 300 ms settle that the new-activity path runs.
                    return current();
                }
            }
            // The old front activity is paused and stopped but not destroyed, so follow can
            // restart it when the new one finishes.
            if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
            stack.add(Robolectric.buildActivity(cls, intent).setup());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The nested settle can call follow and therefore start, so a chain of screens opened on
        // start-up is followed here.
        settle(300);
        return current();
    }

    /**
     * Reads launchMode from the manifest. An activity that is not declared there counts as not
     * singleTask.
     */
    private boolean singleTask(Class<?> cls) {
        try {
            ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(new android.content.ComponentName(RuntimeEnvironment.getApplication(), cls), 0);
            return info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Lets the app run for fakeMillis of its clock while the server answers; follows the screens it opens. */
    public void settle(long fakeMillis) {
        // The loop bound is inclusive: settle(300) runs 4 slices, which is 400 ms of clock, and
        // settle(0) still runs one slice.
        for (long t = 0; t <= fakeMillis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A real 15 ms pause lets work on other threads post back to the main looper, so
                // that the idle below runs what they posted.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
            View decor = current() == null ? null : current().getWindow().getDecorView();
            // Width stays 0 until the decor has been laid out, so nothing is drawn before that.
            // After layout, each slice runs the views' draw code.
            if (decor != null && decor.getWidth() > 0) {
                if (screen == null) screen = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
                decor.draw(screen);
            }
            // Runs after every slice, so screens and services started during one settle are all
            // handled within it.
            follow();
        }
    }

    private void follow() {
        Intent service;
        // Drains every queued service start before it looks at activities.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            runService(service);
        }
        // Pops finishing activities from the top. Each one is destroyed, its result code and
        // intent go to the starter if a request code was recorded, and the activity now on top is
        // restarted. The loop repeats in case that one is finishing too.
        while (!stack.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            close(done);
            Integer code = requestCodes.remove(done.get());
            if (code != null && !stack.isEmpty()) shadowOf(current()).callOnActivityResult(code, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            if (!stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
        }
        // Takes only one started activity per call; any others are picked up in later slices.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // an activity started for a result gets its result delivered to its starter when it finishes
        org.robolectric.shadows.ShadowActivity.IntentForResult forResult = current() == null ? null : shadowOf(current()).getNextStartedActivityForResult();
        // forResult was read from the starter before start changes current(). After start,
        // current() is the new activity, and it becomes the key. A request code below 0 means a
        // plain start, which gets no result.
        if (next != null && next.getComponent() != null) {
            start(next);
            if (forResult != null && forResult.requestCode >= 0 && forResult.intent.filterEquals(next)) requestCodes.put(current(), forResult.requestCode);
        }
    }

    private void runService(Intent intent) {
        try {
            // An IntentService subclass has its intent handled on this thread. Any other service
            // gets onCreate and then onStartCommand with flags 0 and start id 1.
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            if (IntentService.class.isAssignableFrom(cls)) {
                Robolectric.buildIntentService(cls.asSubclass(IntentService.class), intent).create().handleIntent();
            } else {
                ServiceController<? extends Service> c = Robolectric.buildService(cls, intent).create().startCommand(0, 1);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private void close(ActivityController<? extends Activity> c) {
        // The same full teardown is used for activities cleared by start and for finishing
        // activities popped by follow.
        c.pause().stop().destroy();
    }

    /** The windows on screen, top first: popup, dialog, activity. */
    public List<View> windows() {
        // The top-first order matters: find returns a match in a higher window before one below
        // it.
        List<View> roots = new ArrayList<>();
        // Only the latest popup is checked, so an older popup that is still showing is not listed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Shown dialogs are walked newest first, and dismissed ones are skipped.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) roots.add(dialogs.get(i).getWindow().getDecorView());
        }
        if (current() != null) roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** A shown view whose id name is key, else whose text is key, else whose text contains key. */
    public View find(String key) {
        // The pass loop is the outer loop, so the kind of match beats the window order. An id-name
        // match in the activity wins over a text match in a dialog above it.
        for (int pass = 0; pass < 3; pass++) {
            for (View root : windows()) {
                View v = find(root, key, pass);
                if (v != null) return v;
            }
        }
        return null;
    }

    private View find(View v, String key, int pass) {
        // isShown also checks the ancestors, so a hidden view hides its whole subtree.
        if (!v.isShown()) return null;
        if (pass == 0 && key.equals(idName(v))) return v;
        if (v instanceof TextView) {
            String text = ((TextView) v).getText().toString().trim();
            // Pass 0 looks only at id names. Pass 1 needs the trimmed text to equal key, and pass
            // 2 only needs it to contain key. For example, key "Save" matches " Save " in pass 1
            // but matches "Save all" only in pass 2.
            if (pass == 1 ? text.equals(key) : pass == 2 && text.contains(key)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key, pass);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static String idName(View v) {
        // Only ids in the app's own resource package (the 0x7f prefix) get a name. Framework ids
        // and generated ids give null.
        if (v.getId() == View.NO_ID || v.getId() < 0x7f000000) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private View shown(String key) {
        View v = find(key);
        // The message includes the full screen dump, which shows what was actually there.
        if (v == null) throw new AssertionError("nothing on screen is " + key + "\n" + dump());
        return v;
    }

    /** Clicks the view or its nearest clickable parent, then lets the app answer. */
    public View click(String key) {
        View v = shown(key);
        // Walks up to the nearest clickable ancestor. If none is found, the found view is clicked
        // anyway. The return value is the found view, not the clicked one.
        View target = v;
        while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        (target.isClickable() ? target : v).performClick();
        // A second of fake clock lets the requests, posted work and screens that the click starts
        // run to completion.
        settle(1000);
        return v;
    }

    /** A finger's tap on the view at fractions fx, fy of its width and height. */
    public void tap(String key, float fx, float fy) {
        View v = shown(key);
        long t = SystemClock.uptimeMillis();
        // The coordinates are local to the view and the events go straight to it, not through the
        // window. For example, fx 0.5 and fy 0.5 on a 200×100 view tap (100, 50).
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event is 80 ms after the down in event time only; no clock runs between the two.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        settle(1000);
    }

    /** A finger down at fractions (fx1, fy1) of the view, moved in a few steps to (fx2, fy2), then up. */
    public void swipe(String key, float fx1, float fy1, float fx2, float fy2) {
        // Unlike tap, the points are turned into window coordinates and sent to the root, so
        // parents such as lists or pagers can intercept the drag.
        View v = shown(key), root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = SystemClock.uptimeMillis();
        // For a 1000×200 view at (0, 400), a swipe from fx 0.9 to 0.1 at fy 0.5 goes from (900,
        // 500) to (100, 500).
        float x1 = at[0] + v.getWidth() * fx1, y1 = at[1] + v.getHeight() * fy1, x2 = at[0] + v.getWidth() * fx2, y2 = at[1] + v.getHeight() * fy2;
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // Eight moves 20 ms apart, each covering 1/8 of the distance. The up event at +180 ms
        // follows the last move at +160 ms.
        for (int i = 1; i <= 8; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 8, y1 + (y2 - y1) * i / 8, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 180, MotionEvent.ACTION_UP, x2, y2, 0));
        settle(1000);
    }

    /** A long press on the view or its nearest long-clickable parent. */
    public void longClick(String key) {
        // If no ancestor is long-clickable, the walk stops at the root view, and the root gets the
        // long press.
        View target = shown(key);
        while (!target.isLongClickable() && target.getParent() instanceof View) target = (View) target.getParent();
        target.performLongClick();
        settle(1000);
    }

    public void type(String key, String text) {
        // Uses find instead of shown so that it can fail with its own message when the match is
        // not a field, for example when the key names a label.
        View v = find(key);
        if (!(v instanceof EditText)) throw new AssertionError("no field " + key + "\n" + dump());
        ((EditText) v).setText(text);
        // setText fires the field's text watchers, and 300 ms lets what they start run.
        settle(300);
    }

    /** The user copies text in another app and comes back: the app goes to the background, then to the front. */
    public void copyAndReturn(String text) {
        ((android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText("text", text));
        // The clip is set first, so code that runs on resume can read it. Only the front activity
        // goes through pause, stop, restart and resume.
        stack.get(stack.size() - 1).pause().stop().restart().resume();
        settle(1000);
    }

    public void back() {
        // Keeps the last-listed showing dialog whose activity is the front one.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        Dialog top = null;
        for (Dialog d : dialogs) if (d.isShowing() && owner(d) == current()) top = d;
        // A matching dialog takes the back press itself. Only when there is none does the activity
        // get the key down and key up pair.
        if (top != null) top.onBackPressed();
        else if (current() != null) {
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            current().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }
        settle(500);
    }

    // The activity a dialog shows over: a back key reaches only the front activity's dialogs.
    private static Context owner(Dialog d) {
        // Unwraps ContextWrapper layers until it reaches an Activity or a context that is not a
        // wrapper.
        Context c = d.getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /** The screen as text: the activity, then each shown view that has an id name or a text. */
    public String dump() {
        StringBuilder sb = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getSimpleName()) + "\n");
        for (View root : windows()) {
            // Every window except the activity's own decor is preceded by a "-- window" marker
            // line.
            if (root != current().getWindow().getDecorView()) sb.append("-- window\n");
            dump(root, sb, 0);
        }
        return sb.toString();
    }

    private void dump(View v, StringBuilder sb, int depth) {
        if (!v.isShown()) return;
        String id = idName(v);
        // Newlines in the text are flattened, so each view takes one line.
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ').trim() : "";
        if (id != null || !text.isEmpty()) {
            // The indent is two spaces per level, capped at 12 levels, so a view 15 deep gets 24
            // spaces. Views without an id name or text print nothing, but their children still
            // count the depth.
            sb.append("  ".repeat(Math.min(depth, 12))).append(v.getClass().getSimpleName());
            if (id != null) sb.append(" #").append(id);
            if (!text.isEmpty()) sb.append(" \"").append(text).append('"');
            sb.append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb, depth + 1);
        }
    }

    /** Draws the top window into a PNG (needs native graphics). */
    public void shot(File png) throws java.io.IOException {
        // Draws the first window, so a showing popup or dialog is drawn instead of the activity.
        View root = windows().get(0);
        // Each side is at least 1 pixel because a bitmap cannot have a zero size, so a view that
        // has not been laid out gives a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
