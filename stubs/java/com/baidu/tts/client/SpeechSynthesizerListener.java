// Stand-in for Baidu TTS SpeechSynthesizerListener (not served): progress is the number of characters spoken.
package com.baidu.tts.client;

public interface SpeechSynthesizerListener {
    void onSpeechStart(String utteranceId);
    void onSpeechProgressChanged(String utteranceId, int progress);
    void onSpeechFinish(String utteranceId);
}
