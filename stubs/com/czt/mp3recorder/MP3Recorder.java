// Stand-in for the MP3 recorder library com.czt.mp3recorder (not served by the registry; some of
// its names are obfuscated in the app): MP3Recorder. It records the microphone with AudioRecord
// into the file named by bIq and keeps the current volume in bIp. There is no LAME encoder here,
// so the file holds raw 16-bit mono PCM at 44.1 kHz rather than MP3 frames.
package com.czt.mp3recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
    private static final int RATE = 44100;
    /** Output file path. */
    public String bIq;
    /** Volume of the last read buffer (RMS of the samples). */
    public volatile int bIp;
    private volatile boolean recording;
    private Thread thread;

    /** Called by the app before start(); its real name is not known. Nothing to prepare here. */
    public void Ca() {
    }

    /** Starts recording; a file that cannot be opened fails with an unchecked exception. */
    public void start() {
        if (recording) return;
        final int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), 2048);
        final FileOutputStream out;
        try {
            out = new FileOutputStream(bIq);
        } catch (IOException ex) {
            throw new IllegalStateException(ex);
        }
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        recording = true;
        record.startRecording();
        thread = new Thread(() -> {
            short[] buf = new short[size / 2];
            byte[] bytes = new byte[buf.length * 2];
            try {
                while (recording) {
                    int n = record.read(buf, 0, buf.length);
                    if (n <= 0) {
                        Thread.sleep(20);
                        continue;
                    }
                    long sum = 0;
                    for (int i = 0; i < n; i++) {
                        sum += buf[i] * buf[i];
                        bytes[2 * i] = (byte) buf[i];
                        bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                    }
                    bIp = (int) Math.sqrt(sum / (double) n);
                    out.write(bytes, 0, 2 * n);
                }
            } catch (IOException | InterruptedException ignored) {
            } finally {
                record.stop();
                record.release();
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }, "mp3recorder");
        thread.start();
    }

    /** Stops recording and closes the file. */
    public void stop() {
        recording = false;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException ignored) {
            }
            thread = null;
        }
    }
}
