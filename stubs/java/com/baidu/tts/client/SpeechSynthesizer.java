// Stand-in for Baidu TTS SpeechSynthesizer (not served): speaks nothing. The queued texts are "spoken" in
// turn, MS_PER_CHAR a character, reporting start, progress and finish to the listener on the main looper.
// pause() holds the queue (resume() says the held text again from its start), stop() empties it.
package com.baidu.tts.client;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "spk";
    public static final String PARAM_SPEED = "spd";
    public static final long MS_PER_CHAR = 100;
    private static SpeechSynthesizer instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayDeque<SpeechSynthesizeBag> queue = new ArrayDeque<>();
    private SpeechSynthesizerListener listener;
    private SpeechSynthesizeBag current;
    private boolean paused;

    public static synchronized SpeechSynthesizer getInstance() {
        if (instance == null) instance = new SpeechSynthesizer();
        return instance;
    }

    public void setContext(Context context) {}
    public void setSpeechSynthesizerListener(SpeechSynthesizerListener listener) { this.listener = listener; }
    /**
     * Every key is ignored and 0 comes back, whereas Baidu's SDK applies the speaker and speed to
     * the synthesized voice. In this stub, the timing depends only on the text length.
     */
    public int setParam(String key, String value) { return 0; }
    public int initTts(TtsMode mode) { return 0; }

    public int speak(String text, String utteranceId) {
        SpeechSynthesizeBag bag = new SpeechSynthesizeBag();
        bag.setText(text);
        bag.setUtteranceId(utteranceId);
        return batchSpeak(Collections.singletonList(bag));
    }

    public int batchSpeak(List<SpeechSynthesizeBag> bags) {
        queue.addAll(bags);
        if (current == null && !paused) next();
        return 0;
    }

    public int pause() {
        paused = true;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int resume() {
        paused = false;
        if (current != null) say(current);
        else next();
        return 0;
    }

    public int stop() {
        paused = false;
        queue.clear();
        current = null;
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    public int release() {
        stop();
        listener = null;
        instance = null;
        return 0;
    }

    private void next() {
        current = queue.poll();
        if (current != null) say(current);
    }

    private void say(SpeechSynthesizeBag bag) {
        String id = bag.getUtteranceId();
        int length = bag.getText().length();
        handler.post(() -> listener.onSpeechStart(id));
        handler.postDelayed(() -> {
            current = null;
            listener.onSpeechProgressChanged(id, length);
            listener.onSpeechFinish(id);
            if (current == null && !paused) next();
        }, length * MS_PER_CHAR);
    }
}
