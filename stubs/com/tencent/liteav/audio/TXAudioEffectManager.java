// Stand-in for the LiteAV (TRTC) SDK's audio-effect manager (not served by the registry): there is
// no audio device, so it has nothing to apply; the engine stand-in hands it to the effect panel.
package com.tencent.liteav.audio;

/**
 * Has no methods, unlike the SDK's class with its music playback and voice-effect calls.
 */
public class TXAudioEffectManager {
}
