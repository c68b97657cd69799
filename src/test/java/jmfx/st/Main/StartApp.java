package jmfx.st.Main;

import android.graphics.Bitmap;

import java.io.FileOutputStream;

import org.junit.Test;

/**
 * Launcher, run by the README's start command: starts MainActivity in its host, runs the game for
 * a few seconds and writes what the screen shows to target/screen.png.
 */
public class StartApp extends GameHost {
	@Test
	public void run() throws Exception {
		start();
		frames(Integer.getInteger("frames", 100));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
