/*
 * Runs ADInterface under Robolectric as a scripted demo rather than a check, since nothing is
 * asserted. Each entry of the calls property, split at ';', becomes a reflective call to a public
 * ADInterface method that takes only Strings, and its result is printed. Logs, including the Unity
 * messages, go to standard output, and the splash container's contents are printed after every
 * simulated second.
 */
package com.xj.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: launches ADInterface as Android does, then makes the game's calls, given by the
 * property calls, e.g. -Dcalls='AddAdData:SSP:app1:ad1;showSpot:SSP;GetManifest'.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	private ADInterface game;

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		game = Robolectric.buildActivity(ADInterface.class).setup().get();
		printSplash();
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isEmpty()) {
				continue;
			}
			// Limit -1 keeps trailing empty fields, so 'AddAdData:SSP:app1:' passes an empty third
			// argument instead of dropping it; 'showSpot:SSP' gives method showSpot with args
			// ['SSP'].
			String[] parts = call.split(":", -1);
			Object[] args = Arrays.copyOfRange(parts, 1, parts.length);
			Class<?>[] types = new Class<?>[args.length];
			Arrays.fill(types, String.class);
			// getMethod finds only public methods with that many String parameters; a wrong name
			// or count throws NoSuchMethodException and ends the run.
			Object result = ADInterface.class.getMethod(parts[0], types).invoke(game, args);
			System.out.println("> " + call + " = " + result);
			pass(1);
		}
		// Ten more seconds let delayed events, such as the splash's self-dismissal, play out and
		// be printed.
		pass(10);
	}

	/**
	 * Steps one second at a time so the splash is printed after each second, which shows the
	 * countdown as it changes.
	 */
	private void pass(int seconds) {
		for (int i = 0; i < seconds; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			printSplash();
		}
	}

	private void printSplash() {
		StringBuilder shown = new StringBuilder();
		for (int i = 0; i < game.mLayout.getChildCount(); i++) {
			View view = game.mLayout.getChildAt(i);
			shown.append(" [").append(view instanceof TextView ? ((TextView) view).getText() : "view").append("]");
		}
		System.out.println("splash:" + (shown.length() == 0 ? " empty" : shown));
	}
}
