/*
 * Streams 16 kHz mono 16-bit PCM chunks through an AudioTrack from a background thread. Producers
 * call enqueue; the thread started in the constructor polls the queue, writes each chunk to the
 * track, and sleeps 40 ms after an empty poll. The shared volatile state decides whether the loop
 * polls at all, and pause, resume and stop change it from the calling thread. Once playback runs
 * dry, the loop sets stopped and calls the finish listener on the playback thread.
 */
package audio.player;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

public class AudioPlayer {

    public OnFinishListener finishListener;

    public interface OnFinishListener {
        void onFinish();
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public static String LOG_TAG = "AudioPlayerGk:::";

    public final int SAMPLE_RATE = 16000; // Hertz
    /**
     * Starts idle; queued chunks are still written while idle, but empty polls count toward
     * finishing only in the playing state.
     */
    public volatile int state = AudioState.STATE_IDLE;

    public volatile boolean prefetching = false;

    public boolean isPrefetching() {
        return prefetching;
    }

    public void setPrefetching(boolean pre) {
        this.prefetching = pre;
    }

    public AudioTrack track;
    public int minBufferSize;
    public volatile LinkedBlockingQueue<byte[]> chunkQueue = new LinkedBlockingQueue<byte[]>();
    public volatile byte[] pendingChunk;
    public Thread playThread;

    public volatile int idleCount = 0;
    public int idleLimit = 30;
    public int prefetchIdleLimit = 10;
    public volatile boolean running;

    public AudioPlayer() {
        minBufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize * 10, AudioTrack.MODE_STREAM);

        running = true;
        playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (running) {

                    if (getState() == AudioState.STATE_PAUSED || getState() == AudioState.STATE_STOPPED) {
                        continue;
                    }

                    pendingChunk = pollChunk();
                    if (pendingChunk == null) {
                        // After too many empty polls while playing, playback counts as finished
                        if (state == AudioState.STATE_PLAYING) {
                            idleCount++;
                            // With the limit of 30, the 31st counted empty poll, about 1.24 s at
                            // 40 ms each, ends playback; while prefetching, the limit of 10 ends
                            // it after 11 polls, about 440 ms.
                            if (idleCount > (prefetching ? prefetchIdleLimit : idleLimit)) {
                                setState(AudioState.STATE_STOPPED);
                                idleCount = 0;
                                if (finishListener != null) {
                                    finishListener.onFinish();
                                }
                            }
                        }
                        try {
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A chunk arriving in the resume state switches it to playing, so later
                        // empty polls count toward finishing.
                        if (getState() == AudioState.STATE_RESUME){
                            setState(AudioState.STATE_PLAYING);
                        }
                        if (track.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                            track.play();
                        }
                        // In stream mode this write blocks until the track has taken the whole
                        // chunk, which paces the loop.
                        track.write(pendingChunk, 0, pendingChunk.length);
                    }
                }
                // Released here, once the loop has stopped using the track.
                track.release();

            }
        });
        playThread.start();
    }

    public byte[] pollChunk() {
        return chunkQueue.poll();
    }

    public int getState() {
        return state;
    }

    public synchronized void setState(int state) {
        this.state = state;
    }

    public synchronized void enqueue(byte[] data) {
        chunkQueue.offer(data);
    }


    public void pause() {
        setState(AudioState.STATE_PAUSED);
        track.pause();
    }

    /**
     * Only a paused player is resumed; in any other state this does nothing.
     */
    public void resume() {
        if (state == AudioState.STATE_PAUSED) {
            setState(AudioState.STATE_PLAYING);
            track.play();
        }
    }

    /**
     * Drops queued data and flushes the track; the loop then skips polling until the state is set
     * to something other than paused or stopped.
     */
    public void stop() {
        setState(AudioState.STATE_STOPPED);
        chunkQueue.clear();
        track.flush();
        track.pause();
        track.stop();
    }

    /**
     * Clearing running lets the loop exit after its current pass, and the track is released on the
     * playback thread rather than here.
     */
    public void release() {
        running = false;
        chunkQueue.clear();
        track.flush();
        track.pause();
        track.stop();
    }


}
