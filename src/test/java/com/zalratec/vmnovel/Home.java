package com.zalratec.vmnovel;

import novelserver.NovelServer;

/** The app opened from its launcher up to HomeAt (privacy notice agreed), then the given taps. */
public class Home {
    public static Phone open(String... taps) {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(6000);
        if (phone.find("同意") != null) phone.click("同意");
        for (String t : taps) phone.click(t);
        return phone;
    }

    /** Starts the server before the app's own start-up asks it for sys/init. */
    public static void server() {
        NovelServer.start(Phone.PORT);
    }
}
