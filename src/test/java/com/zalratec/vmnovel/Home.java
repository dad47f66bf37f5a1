package com.zalratec.vmnovel;

import novelserver.NovelServer;
import org.junit.BeforeClass;

/** Tests that open the app: the server runs before the app's start-up asks it for sys/init. */
public abstract class Home {
    /**
     * Runs once per test class, before any test opens the app.
     */
    @BeforeClass
    public static void server() {
        NovelServer.start(Phone.PORT);
    }

    /** The app opened from its launcher up to HomeAt (privacy notice agreed), then the given taps. */
    public static Phone open(String... taps) {
        Phone phone = new Phone();
        phone.launch();
        // Gives start-up its server calls and screen changes before checking for the notice.
        phone.settle(6000);
        // The notice is clicked only if it shows, so this works whether or not it was agreed to
        // earlier.
        if (phone.find("同意") != null) phone.click("同意");
        for (String t : taps) phone.click(t);
        return phone;
    }

    /** Lets the app run until the server's answer shows (at most ~6 s of its clock). */
    public static void until(Phone phone, java.util.function.BooleanSupplier shown) {
        for (int i = 0; i < 30 && !shown.getAsBoolean(); i++) phone.settle(200);
    }
}
