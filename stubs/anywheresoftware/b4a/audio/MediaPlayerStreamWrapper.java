// Stand-in for B4A's MediaPlayerStream type on android.media.MediaPlayer: Load prepares a stream without
// blocking; StreamReady, StreamBuffer(percent) and Complete are raised in the module.
package anywheresoftware.b4a.audio;

import android.media.MediaPlayer;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MediaPlayerStreamWrapper extends AbsObjectWrapper<MediaPlayer> {
	public void Initialize(final BA ba, String eventName) {
		final String e = eventName.toLowerCase(BA.cul);
		MediaPlayer mp = new MediaPlayer();
		// This stub raises no StreamError event, because no error listener is set; B4A's
		// MediaPlayerStream raises StreamError(ErrorCode, ExtraData) when the stream fails to load
		// or play.
		mp.setOnPreparedListener(m -> ba.raiseEvent(this, e + "_streamready"));
		mp.setOnBufferingUpdateListener((m, percent) -> ba.raiseEvent(this, e + "_streambuffer", percent));
		mp.setOnCompletionListener(m -> ba.raiseEvent(this, e + "_complete"));
		setObject(mp);
	}

	public void Load(BA ba, String url) throws java.io.IOException {
		getObject().reset();
		getObject().setDataSource(url);
		getObject().prepareAsync();
	}

	public void Play() {
		getObject().start();
	}

	public void Pause() {
		getObject().pause();
	}

	public void Stop() {
		getObject().stop();
	}

	public boolean IsPlaying() {
		return getObject().isPlaying();
	}

	public int getPosition() {
		return getObject().getCurrentPosition();
	}

	public void setPosition(int position) {
		getObject().seekTo(position);
	}

	public int getDuration() {
		return getObject().getDuration();
	}

	public void SetVolume(float left, float right) {
		getObject().setVolume(left, right);
	}
}
