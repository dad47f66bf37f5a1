// Stand-in for Baidu TTS TtsMode (not served).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
