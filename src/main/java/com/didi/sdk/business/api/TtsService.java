package com.didi.sdk.business.api;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.didi.sdk.tools.utils.Schedulers;

import java.util.PriorityQueue;

/**
 * Plays voice audio (16 kHz 16-bit mono PCM) one voice at a time on the device's speaker; of the
 * voices that wait, the highest priority plays next (the earliest of equals). Each play gets an id
 * that cancels it.
 */
public class TtsService {

    private static final TtsService INSTANCE = new TtsService();
    private static final int BYTES_PER_SECOND = 16000 * 2;

    private final PriorityQueue<Task> waiting = new PriorityQueue<>();
    private int lastId;
    private Task playing;

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** Queues a voice; its id. msgId and extInfo name it in the log. */
    public synchronized int playVoice(byte[] voiceData, @TtsPlayer.Priority int priority, TtsPlayer.PlayListener listener,
                                      String msgId, String extInfo) {
        Task task = new Task(++lastId, voiceData, priority, listener);
        waiting.add(task);
        android.util.Log.i("TtsService", "voice " + task.id + " queued: " + msgId + " " + extInfo);
        playNext();
        return task.id;
    }

    public synchronized void cancel(int taskId) {
        if (playing != null && playing.id == taskId) {
            end(playing, false);
            return;
        }
        for (Task task : waiting) {
            if (task.id == taskId) {
                waiting.remove(task);
                if (task.listener != null) {
                    task.listener.onPlayEnd(taskId, false);
                }
                return;
            }
        }
    }

    /** Stops the voice that plays and drops those that wait (the process ends). */
    public synchronized void release() {
        waiting.clear();
        if (playing != null) {
            end(playing, false);
        }
    }

    private void playNext() {
        if (playing != null || waiting.isEmpty()) {
            return;
        }
        Task task = waiting.poll();
        playing = task;
        try {
            task.track = new AudioTrack(AudioManager.STREAM_MUSIC, 16000, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(task.data.length, 2), AudioTrack.MODE_STATIC);
            task.track.write(task.data, 0, task.data.length);
            task.track.play();
        } catch (RuntimeException e) {
            end(task, false);
            return;
        }
        if (task.listener != null) {
            task.listener.onPlayStart(task.id);
        }
        Schedulers.postDelayed(task, task.data.length * 1000L / BYTES_PER_SECOND);
    }

    private synchronized void end(Task task, boolean completed) {
        if (playing != task) {
            return;
        }
        playing = null;
        Schedulers.removeCallbacks(task);
        if (task.track != null) {
            task.track.release();
        }
        if (task.listener != null) {
            task.listener.onPlayEnd(task.id, completed);
        }
        playNext();
    }

    /** One voice; run when its audio has played. */
    private final class Task implements Runnable, Comparable<Task> {
        final int id;
        final byte[] data;
        final int priority;
        final TtsPlayer.PlayListener listener;
        AudioTrack track;

        Task(int id, byte[] data, int priority, TtsPlayer.PlayListener listener) {
            this.id = id;
            this.data = data == null ? new byte[0] : data;
            this.priority = priority;
            this.listener = listener;
        }

        @Override
        public void run() {
            end(this, true);
        }

        @Override
        public int compareTo(Task other) {
            return priority != other.priority ? Integer.compare(other.priority, priority) : Integer.compare(id, other.id);
        }
    }
}
