/*
 * Adapts the platform MediaPlayer to MediaPlayerApi. Each call goes straight to one player created
 * in the constructor. Each listener setter registers a platform listener that forwards the event
 * with this adapter as the source, so callers never see the raw MediaPlayer. The platform's call
 * order still applies: setDataSource, then prepareAsync, then start after the prepared callback,
 * with release last.
 */
package app.media;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.io.IOException;
import java.util.Objects;

public class AndroidMediaPlayer implements MediaPlayerApi {

  /**
   * This is public, so outside code can reach the platform player directly and bypass the adapter.
   */
  public MediaPlayer player;

  public AndroidMediaPlayer() {
    player = new MediaPlayer();
  }

  @Override
  public void setErrorListener(ErrorListener listener) {
    player.setOnErrorListener(new MediaPlayer.OnErrorListener() {

      @Override
      public boolean onError(MediaPlayer mp, int what, int extra) {
        // The listener's result goes back to the platform, where false makes the player also
        // invoke the completion listener.
        return listener.onError(AndroidMediaPlayer.this, what, extra);
      }
    });
  }

  @Override
  public void setCompletionListener(CompletionListener listener) {
    player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

      @Override
      public void onCompletion(MediaPlayer mp) {
        listener.onCompletion(AndroidMediaPlayer.this);
      }
    });
  }

  @Override
  public void setVideoSizeListener(VideoSizeListener listener) {
    player.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {

      @Override
      public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        listener.onVideoSizeChanged(AndroidMediaPlayer.this, width, height);
      }
    });
  }

  @Override
  public void setPreparedListener(PreparedListener listener) {
    player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

      @Override
      public void onPrepared(MediaPlayer mp) {
        listener.onPrepared(AndroidMediaPlayer.this);
      }
    });
  }

  @Override
  public boolean isPlaying() {
    return player.isPlaying();
  }

  @Override
  public int getCurrentPosition() {
    return player.getCurrentPosition();
  }

  @Override
  public int getVideoWidth() {
    return player.getVideoWidth();
  }

  @Override
  public void seekTo(int msec) {
    player.seekTo(msec);
  }

  @Override
  public void setSurface(Surface surface) {
    player.setSurface(surface);
  }

  @Override
  public void setInfoListener(InfoListener listener) {
    player.setOnInfoListener(new MediaPlayer.OnInfoListener() {

      @Override
      public boolean onInfo(MediaPlayer mp, int what, int extra) {
        listener.onInfo(AndroidMediaPlayer.this, what, extra);
        // InfoListener returns nothing, so the platform always gets false whatever the listener
        // does.
        return false;
      }
    });
  }

  @Override
  public void setSeekCompleteListener(SeekCompleteListener listener) {
    // A null listener is accepted here and only fails with NullPointerException once a seek
    // actually completes.
    player.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {

      @Override
      public void onSeekComplete(MediaPlayer mp) {
        // The listener has no callback; only its presence is checked.
        Objects.requireNonNull(listener);
      }
    });
  }

  @Override
  public void prepareAsync() {
    // This returns at once. The prepared listener fires when the player is ready, and start,
    // duration and video size should wait for it.
    player.prepareAsync();
  }

  @Override
  public int getDuration() {
    return player.getDuration();
  }

  @Override
  public void setDataSource(Context context, Uri url) throws IOException, IllegalArgumentException,
          SecurityException, IllegalStateException {
    player.setDataSource(context, url);
  }

  @Override
  public int getVideoHeight() {
    return player.getVideoHeight();
  }

  @Override
  public void pause() {
    player.pause();
  }

  @Override
  public void release() {
    // This frees the only wrapped player, and nothing recreates it, so the adapter cannot be used
    // afterwards.
    player.release();
  }

  @Override
  public void start() {
    player.start();
  }

  @Override
  public void stop() {
    player.stop();
  }
}
