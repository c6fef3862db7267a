/*
 * Checks whether audio can really be recorded by trying it. findRecordConfig picks the first
 * format the device accepts, and canRecordAudio opens an AudioRecord with that format, starts it,
 * reads one buffer and writes the buffer to a temporary cache file. When the check fails before
 * any audio is read, the answer is whether the device lacks the microphone feature, so a device
 * without one yields true. The finally block closes the stream, deletes the file and releases the
 * recorder on every return path.
 */
package com.bytedance.bdtracker;

import android.content.Context;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MicrophoneChecker implements PermissionChecker2 {
    /**
     * Sample rates are tried from lowest to highest, so the lowest rate that works is chosen.
     */
    public static final int[] sampleRates = new int[]{8000, 11025, 22050, 44100};
    public Context context;

    public MicrophoneChecker(Context context) {
        this.context = context;
    }

    // Returns the first sample rate, channel and encoding combination the device accepts, with its buffer size.
    public static int[] findRecordConfig() {
        for (int sampleRate : sampleRates) {
            for (int channelConfig : new int[]{16, 12}) {
                for (int encoding : new int[]{3, 2}) {
                    int bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, encoding);
                    // Only a result of -2 rejects a combination; any other value, including other
                    // negative results, is returned as the buffer size.
                    if (bufferSize != -2) {
                        return new int[]{sampleRate, channelConfig, encoding, bufferSize};
                    }
                }
            }
        }

        // Null means no combination passed; canRecordAudio then answers from the microphone
        // feature alone.
        return null;
    }

    public boolean canRecordAudio() {
        AudioRecord audioRecord = null;
        FileOutputStream outputStream = null;
        File tofile = null;
        try {
            int[] config = findRecordConfig();
            if (config == null) {
                return !hasMicrophoneFeature(context);
            }

            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config[0], config[1], config[2], config[3]);
            // A recorder that failed to initialize is handled like a device with no usable format.
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                return !hasMicrophoneFeature(context);
            }

            // A newly built recorder that does not report stopped counts as usable, and no test
            // read is done.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                return true;
            }

            audioRecord.startRecording();
            // A recorder that did not enter the recording state also returns true, without
            // reading.
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return true;
            }

            // mkdirs turns this path into a directory, and the probe file inside it is named by
            // the current time in milliseconds.
            File file = new File(context.getCacheDir(), "_andpermission_audio_record_test_");
            file.mkdirs();
            tofile = new File(file, Long.toString(System.currentTimeMillis()));
            if (tofile.exists()) {
                tofile.createNewFile();
            }

            outputStream = new FileOutputStream(tofile);
            byte[] buffer = new byte[config[3]];
            // If read returns a negative code, write throws, and the catch block answers from the
            // microphone feature instead.
            int bufferReadResult = audioRecord.read(buffer, 0, config[3]);
            outputStream.write(buffer, 0, bufferReadResult);
            outputStream.flush();
            return true;
        } catch (Throwable e) {
            return !hasMicrophoneFeature(context);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }

            if (tofile != null && tofile.exists()) {
                tofile.delete();
            }

            if (audioRecord != null) {
                audioRecord.release();
            }

        }
    }

    /**
     * Asks the PackageManager whether the android.hardware.microphone system feature is present.
     */
    public static boolean hasMicrophoneFeature(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.microphone");
    }
}
