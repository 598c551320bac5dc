/*
 * Robolectric tests that drive ADInterface the way the game does, through AddAdData, showSpot and
 * the manifest getters, and check the sequence of messages it sends to Unity. The UnityPlayer stub
 * logs each message under the tag Unity, so unity() reads them back from ShadowLog after running
 * pending main-looper tasks. pass() advances the looper clock so the stub ads' delayed dismissals
 * fire.
 */
package com.xj.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ADInterfaceTest {
	private ADInterface game;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, so mLayout already holds
		// the splash views when each test begins.
		game = Robolectric.buildActivity(ADInterface.class).setup().get();
	}

	private void pass(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	/** What reached Unity's ClientRoot.DoJMessage, in order. */
	private List<String> unity() {
		// pass(0) runs tasks that are already due without moving the clock, so messages posted to
		// the main looper are logged before the logs are read.
		pass(0);
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
			// Strips the logged prefix and keeps only the message, e.g. 'ClientRoot.DoJMessage: on
			// show' becomes 'on show'.
			messages.add(item.msg.replace("ClientRoot.DoJMessage: ", ""));
		}
		return messages;
	}

	@Test
	public void appxLoadSendsLoadSuccess() {
		game.AddAdData("APPX", "app1", "ad1");
		assertEquals(Arrays.asList("load success"), unity());
	}

	@Test
	public void sspShowsAndLoadsTheNextAdWhenHidden() {
		game.AddAdData("SSP", "app1", "ad1");
		game.showSpot("SSP");
		assertEquals(Arrays.asList("load success", "showSpot=true", "on show"), unity());
		// The stub dialog dismisses itself 3000 ms after showing, so 3 seconds yield 'on hide',
		// and the listener's reload adds a second 'load success'.
		pass(3);
		assertEquals(Arrays.asList("load success", "showSpot=true", "on show", "on hide", "load success"), unity());
		assertTrue(game.sspInterstitialAdView.isAdReady());
	}

	@Test
	public void appxShowFallsThroughToSsp() {
		game.AddAdData("SSP", "app1", "ad1");
		// Only SSP data was added, so the APPX request is expected to be answered by the SSP ad.
		game.showSpot("APPX");
		assertEquals(Arrays.asList("load success", "showSpot=true", "on show"), unity());
	}

	@Test
	public void readsItsManifest() {
		assertEquals("com.example.ad_appxssp;1.0;1", game.GetManifest());
		assertEquals("splash_place", game.GetMetaData("BaiduMobAd_AD_ID"));
		assertNull(game.GetMetaData("missing"));
	}

	@Test
	public void emptyIdsGiveLoadFailure() {
		game.AddAdData("APPX", "", "ad1");
		game.AddAdData("SSP", "app1", "");
		assertEquals(Arrays.asList("load failure", "load failure"), unity());
	}

	@Test
	public void showWhileNotReadyReportsFalseAndLoadsAgain() {
		game.AddAdData("SSP", "app1", "ad1");
		game.showSpot("SSP");
		// The first show clears the stub's ready flag while the dialog is still up, so this call
		// finds no ready ad and the test expects 'showSpot=false' followed by a fresh load.
		game.showSpot("SSP");
		assertEquals(Arrays.asList("load success", "showSpot=true", "on show", "showSpot=false", "load success"), unity());
	}

	@Test
	public void showWithoutSspDataShowsNothing() {
		game.AddAdData("APPX", "app1", "ad1");
		game.showSpot("SSP");
		game.showSpot("APPX");
		assertEquals(Arrays.asList("load success"), unity());
	}

	@Test
	public void unknownTypeIsIgnored() {
		// Types are matched case-sensitively: lowercase 'ssp' sends nothing and creates no SSP ad.
		game.AddAdData("ssp", "app1", "ad1");
		game.showSpot("ssp");
		assertEquals(Arrays.asList(), unity());
		assertNull(game.sspInterstitialAdView);
	}

	@Test
	public void splashCountsDownAndClosesItself() {
		TextView countdown = game.mLayout.findViewById(1);
		assertEquals("5秒", countdown.getText().toString());
		pass(1);
		assertEquals("4秒", countdown.getText().toString());
		// Six seconds in all pass the stub splash's 5000 ms self-dismissal, after which mLayout
		// has no children.
		pass(5);
		assertEquals(0, game.mLayout.getChildCount());
	}

	@Test
	public void splashClickEmptiesTheContainer() {
		// A click with no time passed must be enough to clear mLayout.
		game.mLayout.getChildAt(0).performClick();
		assertEquals(0, game.mLayout.getChildCount());
	}
}
