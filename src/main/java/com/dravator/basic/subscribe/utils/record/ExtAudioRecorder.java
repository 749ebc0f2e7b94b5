package com.dravator.basic.subscribe.utils.record;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

import click.guard.AppContext;

/**
 * Records the microphone into a file for a spoken question: getInstance, setOutputFile (a path
 * from buildFilePath), prepare, start, then stop and release. compressed records AAC; otherwise
 * AMR narrow-band.
 */
public class ExtAudioRecorder {

    private final boolean compressed;
    private MediaRecorder recorder;
    private String outputFile;

    private ExtAudioRecorder(boolean compressed) {
        this.compressed = compressed;
    }

    public static ExtAudioRecorder getInstance(boolean compressed) {
        return new ExtAudioRecorder(compressed);
    }

    /** A file in the app's cache folder of records, named by the given name and extension. */
    public String buildFilePath(String name, String extension) {
        File dir = new File(AppContext.getContext().getCacheDir(), "record");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, name + extension).getAbsolutePath();
    }

    public void setOutputFile(String path) {
        outputFile = path;
    }

    /** Sets the recorder up; a device that can't record leaves it unset, and start does nothing. */
    public void prepare() {
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            if (compressed) {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            } else {
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            }
            recorder.setOutputFile(outputFile);
            recorder.prepare();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            recorder = null;
        }
    }

    public void start() {
        if (recorder != null) {
            try {
                recorder.start();
            } catch (RuntimeException e) {
                recorder.release();
                recorder = null;
            }
        }
    }

    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // Stopped before any sound was taken: the file is left empty.
            }
        }
    }

    public void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }
}
