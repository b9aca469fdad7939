/*
 * Tests the launch path and the trial limit: the splash, the main screen's status line, the expire
 * and back dialogs, and extending the trial through settings. trial writes the stored state
 * directly, with the end date encoded in prefs and in a file and the last use in prefs. Other
 * tests move the device clock and let the app write its own state. Expiry is judged by the status
 * line, the dialog, and whether play starts.
 */
package lisa.space.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Process;
import android.widget.ImageView;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

/** The splash, the main screen, the trial, and its two dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TrialTest {
	/**
	 * Values are encoded with Host.DEVICE_ID, the id that Host.prepare gives the device, so the
	 * app can decode them.
	 */
	private final SnakeRingCodePar codePar = new SnakeRingCodePar();

	/** Writes the trial as the app stores it: the end date in prefs and file, and the last use. */
	private void trial(String end, String fileEnd, String lastUse) throws Exception {
		// The end date goes both to prefs and to the file, so a test can make the two disagree.
		Host.prefs().edit().putString("totalNum", codePar.getEncodeValue(Host.DEVICE_ID, 0))
				.putString("totalScreen", codePar.getEncodeValue(Host.DEVICE_ID, end))
				.putString("processNum", codePar.getEncodeValue(Host.DEVICE_ID, lastUse)).commit();
		try (FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("SnakeRingIn", 0)) {
			out.write(codePar.getEncodeValue(Host.DEVICE_ID, fileEnd).getBytes());
		}
	}

	private SRmainScreenActivity startMain() {
		Host.prepare();
		return Robolectric.buildActivity(SRmainScreenActivity.class).setup().get();
	}

	private static String line(SRmainScreenActivity main) {
		return ((TextView) main.findViewById(R.id.srlinetv)).getText().toString();
	}

	private static String nextStarted(SRmainScreenActivity main) {
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Yields a short name such as ".SnakeRingPlayActivity", or null when nothing has started.
		return intent == null ? null : intent.getComponent().getShortClassName();
	}

	private static void installCompanion(String pkg) throws Exception {
		// Registers a launcher activity so the package counts as installed.
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		pm.addActivityIfNotPresent(main);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(main, launcher);
	}

	@Test
	public void splashFadesItsImageThenOpensTheMainScreenOnce() throws Exception {
		Host.prepare();
		WelcomeImage splash = Robolectric.buildActivity(WelcomeImage.class).setup().get();
		ImageView image = splash.findViewById(R.id.srMainImage);
		splash.srThread.join();
		// Once the splash thread has ended, 1850 ms leaves the image at alpha 110 with nothing
		// started. 100 ms more starts the main screen exactly once and finishes the splash.
		Host.idle(1850);
		assertEquals(110, image.getImageAlpha());
		assertNull(shadowOf(splash).getNextStartedActivity());
		Host.idle(100);
		assertEquals(SRmainScreenActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aLaterStartShowsTheDaysLeftFromTheLastUse() throws Exception {
		// The last use is two days before the end, so the line shows 2 days left.
		trial("2026-12-20", "2026-12-20", "2026-12-18");
		assertEquals("2 day deadline!!", line(startMain()));
	}

	@Test
	public void anExpiredTrialOpensTheExtendDialogAndRefusesPlay() throws Exception {
		// A last use one day past the end counts as expired. The dialog shows at start, and a play
		// click after dismissing it shows the dialog again instead of the game.
		trial("2026-12-20", "2026-12-20", "2026-12-21");
		SRmainScreenActivity main = startMain();
		assertEquals("Game deadline over!! ", line(main));
		assertTrue(Host.dialog().isShowing());
		Host.dialog().dismiss();
		main.findViewById(R.id.imageplaybtn).performClick();
		assertTrue(Host.dialog().isShowing());
		assertNull(nextStarted(main));
	}

	@Test
	public void endDatesThatDifferBetweenPrefsAndFileCountAsExpired() throws Exception {
		// End dates two days apart in prefs and file count as expired, even with a last use before
		// both.
		trial("2026-12-20", "2026-12-22", "2026-12-18");
		assertEquals("Game deadline over!! ", line(startMain()));
	}

	@Test
	public void dataFromAnotherDeviceCountsAsExpired() throws Exception {
		trial("2026-12-20", "2026-12-20", "2026-12-18");
		Context app = RuntimeEnvironment.getApplication();
		// The same stored data reads as valid under the device id and as expired under another id.
		assertFalse(new SnakeRingFreeDeadline(app, Host.DEVICE_ID).isDeadlinebo());
		assertTrue(new SnakeRingFreeDeadline(app, "490154203237518").isDeadlinebo());
	}

	@Test
	public void companionAppsAllowPlayPastTheTrial() throws Exception {
		// With both companion packages installed, an expired trial shows the angel line and no
		// dialog, and play starts.
		installCompanion("com.lisaspace.record.widget");
		installCompanion("com.lisaspace.ooxx");
		trial("2026-12-20", "2026-12-20", "2026-12-21");
		SRmainScreenActivity main = startMain();
		assertEquals("Guardian angel ", line(main));
		assertNull(Host.dialog());
		main.findViewById(R.id.imageplaybtn).performClick();
		assertEquals(".SnakeRingPlayActivity", nextStarted(main));
		assertTrue(main.isFinishing());
	}

	@Test
	@Config(qualifiers = "w480dp-h320dp-land")
	public void aNarrowScreenRefusesPlay() throws Exception {
		SRmainScreenActivity main = Host.launch();
		main.findViewById(R.id.imageplaybtn).performClick();
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Sorry"));
		assertNull(nextStarted(main));
	}

	@Test
	public void theButtonsOpenTheGameAndTheAnimatedSettings() throws Exception {
		SRmainScreenActivity main = Host.launch();
		ImageView set = main.findViewById(R.id.imagesetbtn);
		AnimationDrawable animation = (AnimationDrawable) set.getBackground();
		assertEquals(4, animation.getNumberOfFrames());
		assertTrue(animation.isRunning());
		set.performClick();
		assertEquals(".SnakeRingStyle", nextStarted(main));
		main = startMain();
		main.findViewById(R.id.imageplaybtn).performClick();
		assertEquals(".SnakeRingPlayActivity", nextStarted(main));
		assertTrue(main.isFinishing());
	}

	/** Ends of the trial on real dates: each quit moves the extension on by one step. */
	@Test
	public void extendingAnExpiredTrialGrantsADayAfterEachQuit() throws Exception {
		// The first launch, three days before the end, shows 3 days left. Two starts on the end
		// day show expired, and OK plus submit grants one day.
		Host.setDate("2026-12-17");
		assertEquals("3 day deadline!!", line(Host.launch()));
		Host.setDate("2026-12-20");
		startMain();
		SRmainScreenActivity main = startMain();
		assertEquals("Game deadline over!! ", line(main));
		main = extend(main);
		assertEquals("1 day deadline!!", line(main));
		main.findViewById(R.id.imageplaybtn).performClick();
		assertEquals(".SnakeRingPlayActivity", nextStarted(main));

		main = startMain();
		// Quitting with back and OK kills the process, and after that quit a later extension
		// grants a day again.
		Host.pressBack(main);
		Host.dialogButton(true).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));

		Host.setDate("2026-12-22");
		startMain();
		main = startMain();
		assertEquals("Game deadline over!! ", line(main));
		main = extend(main);
		assertEquals("1 day deadline!!", line(main));
	}

	/** OK in the extend dialog, then submit on the settings screen. */
	private SRmainScreenActivity extend(SRmainScreenActivity main) {
		Host.dialogButton(true).performClick();
		return Host.submit(Host.next(main, SnakeRingStyle.class));
	}

	@Test
	public void withoutAQuitSinceTheLastExtensionOkGrantsNothing() throws Exception {
		// Starting on the end day, OK grants one day. With no quit since then, the next extension
		// grants nothing.
		trial("2026-12-20", "2026-12-20", "2026-12-20");
		SRmainScreenActivity main = extend(startMain());
		assertEquals("1 day deadline!!", line(main));
		main = startMain();
		assertEquals("Game deadline over!! ", line(main));
		main = extend(main);
		assertEquals("Game deadline over!! ", line(main));
	}

	@Test
	public void cancelInTheExtendDialogEndsTheProcess() throws Exception {
		trial("2026-12-20", "2026-12-20", "2026-12-21");
		startMain();
		// Cancel in the extend dialog kills the process.
		Host.dialogButton(false).performClick();
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void backAsksBeforeQuittingTheMainScreen() throws Exception {
		SRmainScreenActivity main = Host.launch();
		// Back asks first; cancel keeps both the screen and the process.
		Host.pressBack(main);
		assertTrue(Host.dialog().isShowing());
		Host.dialogButton(false).performClick();
		assertFalse(Host.dialog().isShowing());
		assertFalse(main.isFinishing());
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
	}
}
