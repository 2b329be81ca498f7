/*
 * Stand-in for Google VR's VrVideoView, a renderer that no registry serves. It draws nothing; it
 * keeps the state of a playing video (position, duration, paused, volume) and reports to its
 * VrVideoEventListener on the main thread as the real widget does: a load, each frame while
 * playing, the end of the video and a tap.
 */
package com.google.vr.sdk.widgets.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;

public class VrVideoView extends FrameLayout {
    private static final long FRAME_MS = 40;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private VrVideoEventListener listener = new VrVideoEventListener();
    private long position;
    private long duration;
    private long lastFrameTime;
    private boolean paused = true;
    private boolean rendering = true;
    private float volume = 1.0f;

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public static final int FORMAT_DEFAULT = 1;
        public static final int FORMAT_HLS = 2;
        public int inputType = TYPE_MONO;
        public int inputFormat = FORMAT_DEFAULT;
    }

    public VrVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick();
            }
        });
    }

    public void setEventListener(VrVideoEventListener listener) {
        this.listener = listener;
    }

    /**
     * May be called off the main thread. A file: URI or a plain path that names no file fails;
     * anything else loads, with the duration its metadata gives (0 when it gives none), and starts playing.
     */
    public void loadVideo(final Uri uri, Options options) throws IOException {
        // The options argument is ignored in this stub. The real VrVideoView uses its inputType to
        // lay out mono or stereo video.
        if ((uri.getScheme() == null || "file".equals(uri.getScheme())) && !new File(uri.getPath()).exists()) {
            final String message = "File not found: " + uri.getPath();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onLoadError(message);
                }
            });
            return;
        }
        final long loadedDuration = readDuration(uri);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                duration = loadedDuration;
                position = 0;
                playVideo();
                listener.onLoadSuccess();
            }
        });
    }

    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(getContext(), uri);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (paused || !rendering) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            // In this stub the position advances with uptime between frames and never with decoded
            // video.
            position = Math.min(duration, position + now - lastFrameTime);
            lastFrameTime = now;
            listener.onNewFrame();
            if (duration > 0 && position >= duration) {
                listener.onCompletion();
            }
            mainHandler.postDelayed(this, FRAME_MS);
        }
    };

    private void scheduleFrames() {
        mainHandler.removeCallbacks(frame);
        if (!paused && rendering) {
            lastFrameTime = SystemClock.uptimeMillis();
            mainHandler.postDelayed(frame, FRAME_MS);
        }
    }

    public void playVideo() {
        paused = false;
        scheduleFrames();
    }

    public void pauseVideo() {
        paused = true;
        scheduleFrames();
    }

    public void seekTo(long positionMs) {
        position = Math.max(0, Math.min(duration, positionMs));
    }

    public long getCurrentPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }

    public void setVolume(float volume) {
        // This stub only stores the volume, and nothing reads it. The real widget sets the playing
        // video's audio volume.
        this.volume = volume;
    }

    public void pauseRendering() {
        rendering = false;
        scheduleFrames();
    }

    public void resumeRendering() {
        rendering = true;
        scheduleFrames();
    }

    public void shutdown() {
        paused = true;
        mainHandler.removeCallbacks(frame);
    }
}
