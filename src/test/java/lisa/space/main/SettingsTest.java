/*
 * Checks that the settings screen feeds the game. The tests open the screen from the main screen's
 * button and click one choice in each group. They then either submit and read the play activity's
 * info object, or submit and reopen the screen to see what it shows.
 */
package lisa.space.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The settings screen saves what the next game reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	private static SnakeRingStyle openSettings(SRmainScreenActivity main) {
		main.findViewById(R.id.imagesetbtn).performClick();
		return Host.next(main, SnakeRingStyle.class);
	}

	private static boolean checked(SnakeRingStyle style, int id) {
		return ((RadioButton) style.findViewById(id)).isChecked();
	}

	/**
	 * One radio button from each of six groups, none of them checked at start.
	 */
	private static final int[] CHOICES = { R.id.initspeedq, R.id.specialtimel, R.id.victorythree, R.id.borderclose,
			R.id.angelt, R.id.srstylem };

	@Test
	public void submittedChoicesReachTheNextGame() throws Exception {
		SnakeRingStyle style = openSettings(Host.launch());
		for (int id : new int[] { R.id.initspeedn, R.id.specialtimen, R.id.victorytwo, R.id.borderopen, R.id.angeln }) {
			assertTrue(checked(style, id));
		}
		for (int id : CHOICES) {
			style.findViewById(id).performClick();
		}
		ImageView preview = style.findViewById(R.id.srstyleimage);
		// The preview's centre pixel is opaque blue once the style choice is made.
		assertEquals(0xff0000ff, ((BitmapDrawable) preview.getBackground()).getBitmap().getPixel(50, 50));
		SRmainScreenActivity main = Host.submit(style);
		assertTrue(style.isFinishing());

		main.findViewById(R.id.imageplaybtn).performClick();
		SnakeRingPlayActivity play = Host.next(main, SnakeRingPlayActivity.class);
		SnakeRingInfo info = getField(((ViewGroup) play.findViewById(R.id.srPlayLayout)).getChildAt(0), "srIf");
		// The game reads the submitted values: rate 20, special time three times the row count,
		// victory count 3, walls closed, 10 lucky points, style 1 for both snakes, and the music,
		// sound and shock switches still on.
		assertEquals(20, info.getsRIfRunRate());
		assertEquals(3 * info.getsRIfy(), info.getsRIfSpecialTime());
		assertEquals(3, info.getsRIfVictoryNum());
		assertTrue(info.issRIfWallSwitchBo());
		assertEquals(10, (int) getField(info, "sRIfLuckyPointNum"));
		assertEquals(1, info.getsRIfRedStyle());
		assertEquals(1, info.getsRIfRightStyle());
		assertTrue(info.issRIfMusicSwitchBo() && info.issRIfSoundSwitchBo() && info.issRIfShockSwitchBo());
	}

	@Test
	public void reopeningShowsTheSavedChoices() throws Exception {
		SnakeRingStyle style = openSettings(Host.launch());
		for (int id : CHOICES) {
			style.findViewById(id).performClick();
		}
		style = openSettings(Host.submit(style));
		for (int id : CHOICES) {
			assertTrue(checked(style, id));
		}
		// Reopening shows the saved choices, and the default victory choice is unchecked.
		assertFalse(checked(style, R.id.victorytwo));
	}
}
