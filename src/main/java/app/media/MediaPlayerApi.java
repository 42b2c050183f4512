/*
 * Defines a player contract mirroring the platform MediaPlayer so callers can be written against
 * any implementation. Every nested listener receives the MediaPlayerApi that raised the event
 * rather than a platform object.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;

public interface MediaPlayerApi {

  interface ErrorListener {

    /**
     * AndroidMediaPlayer hands this result to the platform, where returning false also triggers
     * completion.
     */
    boolean onError(MediaPlayerApi mp, int what, int extra);
  }

  void setErrorListener(ErrorListener listener);

  interface CompletionListener {

    void onCompletion(MediaPlayerApi mp);
  }

  void setCompletionListener(CompletionListener listener);

  interface VideoSizeListener {

    void onVideoSizeChanged(MediaPlayerApi mp, int width, int height);
  }

  void setVideoSizeListener(VideoSizeListener listener);

  interface PreparedListener {

    void onPrepared(MediaPlayerApi mp);
  }

  void setPreparedListener(PreparedListener listener);

  boolean isPlaying();

  int getCurrentPosition();

  int getVideoWidth();

  void seekTo(int msec);

  void setSurface(Surface surface);

  interface InfoListener {

    void onInfo(MediaPlayerApi mp, int what, int extra);
  }

  void setInfoListener(InfoListener listener);

  /**
   * It declares no method, so an implementation can only check that one was registered, never
   * notify it.
   */
  interface SeekCompleteListener {}

  void setSeekCompleteListener(SeekCompleteListener listener);

  void prepareAsync();

  int getDuration();

  /**
   * The declared exceptions match the platform setDataSource, so AndroidMediaPlayer passes them
   * through unchanged.
   */
  void setDataSource(Context context, Uri url)
          throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

  int getVideoHeight();

  void pause();

  void release();

  void start();

  void stop();


}
