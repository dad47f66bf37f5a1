/*
 * Drives the app by hand from a terminal. main runs this class through JUnitCore so that
 * Robolectric's runner builds the Android environment, prints the trace of each failure and exits
 * with 0 or 1. Before the test, server() starts NovelServer on Phone.PORT once for the class, so
 * the app's requests get answers. session() launches the Phone, lets it settle and prints the
 * screen, then maps each stdin line to one Phone call and prints a new dump after each action that
 * can change the screen.
 */
package com.zalratec.vmnovel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * README's start command: the server stand-in, then under Robolectric the manifest's application and the launcher
 * activity; then one command a line on stdin (help lists them) until EOF.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Printed once after the first dump, and again for any unknown command.
     */
    private static final String HELP = "commands: dump | click ID-OR-TEXT | type ID TEXT | tap ID FX FY | swipe ID FX1 FY1 FX2 FY2 | longclick ID-OR-TEXT | clip TEXT | back | wait [MS] | shot FILE.png | help";

    /**
     * JUnitCore is needed because the Robolectric environment exists only inside a test run, not
     * in a plain main.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Start.class);
        for (Failure f : result.getFailures()) System.out.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Runs once before the class's tests, so the server is listening before the app's first
     * request.
     */
    @org.junit.BeforeClass
    public static void server() {
        novelserver.NovelServer.start(Phone.PORT);
    }

    @Test
    public void session() throws Exception {
        Phone phone = new Phone();
        phone.launch();
        // Six seconds of virtual time lets the launch screen pass and the first requests complete
        // before the first dump.
        phone.settle(6000);
        System.out.println(phone.dump());
        System.out.println(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            // The split stops at three pieces so that in "type ID TEXT" the text keeps its spaces
            // in w[2]; tap and swipe split the whole line again because they need more fields.
            String[] w = line.trim().split(" ", 3);
            try {
                switch (w[0]) {
                    case "dump": break;
                    // substring(6) drops "click " so the target can contain spaces; a bare "click"
                    // throws, and the catch below reports it.
                    case "click": phone.click(line.trim().substring(6)); break;
                    case "type": phone.type(w[1], w.length > 2 ? w[2] : ""); break;
                    case "tap": String[] t = line.trim().split(" "); phone.tap(t[1], Float.parseFloat(t[2]), Float.parseFloat(t[3])); break;
                    case "swipe": String[] f = line.trim().split(" "); phone.swipe(f[1], Float.parseFloat(f[2]), Float.parseFloat(f[3]), Float.parseFloat(f[4]), Float.parseFloat(f[5])); break;
                    case "longclick": phone.longClick(line.trim().substring(10)); break;
                    case "clip": phone.copyAndReturn(line.trim().substring(5)); break;
                    case "back": phone.back(); break;
                    // With no argument, wait settles for 2000 ms.
                    case "wait": phone.settle(w.length > 1 ? Long.parseLong(w[1]) : 2000); break;
                    // continue skips the dump, because a screenshot or a blank line changes
                    // nothing on screen.
                    case "shot": phone.shot(new File(w[1])); System.out.println("saved " + w[1]); continue;
                    case "": continue;
                    default: System.out.println(HELP); continue;
                }
                System.out.println(phone.dump());
            } catch (AssertionError | RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
        }
    }
}
