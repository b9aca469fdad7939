/*
 * Plays rounds of the game without a render thread. startGame builds the play activity and pulls
 * the surface view's info object and both snakes out by reflection. Each frame call draws once
 * onto an off-screen canvas, which is what advances the game. The helpers loop frames until a
 * state changes: the countdown ends, a snake's path grows or it stops, or a round is won. Each
 * loop has a cap, so a stuck game fails instead of hanging. Touches go straight to onTouchEvent at
 * the coordinates the info object reports.
 */
package lisa.space.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Rounds of the game. The host draws one frame per draw call and touches the
 * controls at SnakeRingInfo's own coordinates. Directions: 1 left, 2 up, 3 right, 4 down.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	private SnakeRingPlayActivity activity;
	private SnakeRingSurfaceView view;
	private SnakeRingInfo info;
	private SnakeRingMoveView red;
	private SnakeRingMoveView right;
	/**
	 * One bitmap is reused for every frame, since only the drawing calls matter here.
	 */
	private final Canvas canvas = new Canvas(Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888));

	private void startGame() {
		// Sets the device id and the media info provider before the activity exists.
		Host.prepare();
		activity = Robolectric.buildActivity(SnakeRingPlayActivity.class).setup().get();
		view = (SnakeRingSurfaceView) ((ViewGroup) activity.findViewById(R.id.srPlayLayout)).getChildAt(0);
		info = getField(view, "srIf");
		red = getField(view, "SnakeRingMVRed");
		right = getField(view, "SnakeRingMVRight");
	}

	private void frame() {
		view.draw(canvas);
	}

	private void countdown() {
		// Loops while issRIfReciBo is true, and fails after 200 frames.
		for (int i = 0; info.issRIfReciBo(); i++) {
			assertTrue("countdown too long", i < 200);
			frame();
		}
	}

	/** Draws frames until the snake has taken one step or stopped. */
	private void step(SnakeRingMoveView snake) {
		// Each step adds one point to the path, so a size change marks a step. A snake that stops
		// also ends the loop, which is how a crash is seen.
		int size = snake.getSrMMovePath().size();
		for (int i = 0; snake.isSrMRunBO() && snake.getSrMMovePath().size() == size; i++) {
			assertTrue("no step", i < 100);
			frame();
		}
	}

	private void touch(int x, int y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private void touchCentre(Point[] area) {
		touch((area[0].x + area[1].x) / 2, (area[0].y + area[1].y) / 2);
	}

	/** Touches a stick on the given side of its centre. */
	private void steer(boolean redStick, int side) {
		Point centre = redStick ? info.getRedBtnCenter() : info.getGreenBtnCenter();
		// These are 60-pixel offsets from the stick centre, indexed by direction minus one: left,
		// up, right, down.
		int[][] offsets = { { -60, 0 }, { 0, -60 }, { 60, 0 }, { 0, 60 } };
		touch(centre.x + offsets[side - 1][0], centre.y + offsets[side - 1][1]);
	}

	/** Three right turns, one step each: the next step runs into the snake's own trail. */
	private void turnIntoOwnTrail(SnakeRingMoveView snake, boolean redStick) {
		for (int i = 0; i < 3; i++) {
			// direction % 4 + 1 is the next direction clockwise: 1 (left) becomes 2 (up), and 4
			// (down) becomes 1. Three such turns bring the snake back beside the cells it has just
			// left.
			steer(redStick, snake.getSrMNowDirection() % 4 + 1);
			step(snake);
		}
	}

	private Point head(SnakeRingMoveView snake) {
		ArrayList<Point> path = snake.getSrMMovePath();
		return path.get(path.size() - 1);
	}

	private void playUntilRoundEnds() {
		// snakeVictoryBo is read by reflection each frame and marks the end of a round.
		for (int i = 0; !(boolean) getField(view, "snakeVictoryBo"); i++) {
			assertTrue("round too long", i < 100);
			frame();
		}
	}

	private int score(String side) {
		return getField(view, side);
	}

	@Test
	public void aSnakeThatRunsIntoATrailStopsAndTheOtherSideScores() {
		startGame();
		// The head is copied so that the check after 100 frames compares against the starting
		// value.
		Point start = new Point(head(red));
		for (int i = 0; i < 100; i++) {
			frame();
		}
		assertEquals("still during the countdown", start, head(red));
		assertTrue(((MediaPlayer) getField(view, "snakeRingbgMedia")).isPlaying());
		countdown();
		// The extra step after the three turns runs red into its own trail. Red stops, the right
		// snake keeps running, and the right side takes the round.
		turnIntoOwnTrail(red, true);
		step(red);
		assertFalse(red.isSrMRunBO());
		assertTrue(right.isSrMRunBO());
		playUntilRoundEnds();
		assertEquals(1, score("SnakeRingRightWin"));
		assertEquals(0, score("SnakeRingLeftWin"));
		assertFalse(((MediaPlayer) getField(view, "snakeRingbgMedia")).isPlaying());
		SoundPool sounds = getField(view, "snakeRingbtnSoundPool");
		assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.sr_lost));
	}

	@Test
	public void theNextRoundKeepsScoresUntilTheVictoryCountThenReplayClearsThem() {
		startGame();
		// Round 1 leaves snakeRingGameOver false and round 2 sets it. Touching the restart area
		// restarts the snakes and the countdown each time.
		for (int round = 1; round <= 2; round++) {
			countdown();
			turnIntoOwnTrail(red, true);
			step(red);
			playUntilRoundEnds();
			assertEquals(round, score("SnakeRingRightWin"));
			assertEquals(round == 2, (boolean) getField(view, "snakeRingGameOver"));
			touchCentre(info.getsRIfReSensePoint());
			assertTrue(red.isSrMRunBO());
			assertTrue(info.issRIfReciBo());
		}
		// After the game-over restart the right side's score is 0 again and the music plays.
		assertEquals(0, score("SnakeRingRightWin"));
		assertTrue(((MediaPlayer) getField(view, "snakeRingbgMedia")).isPlaying());
	}

	@Test
	public void aLuckyPointIsCollectedAndSpentPassingThroughATrail() {
		startGame();
		countdown();
		Point next = new Point(head(red));
		// One step moves 30 pixels, so the cell ahead is the head plus the row for the current
		// direction. For example, heading right from (300, 300) it is (330, 300). A lucky point
		// placed there is collected on the very next step.
		int[][] moves = { { -30, 0 }, { 0, -30 }, { 30, 0 }, { 0, 30 } };
		next.offset(moves[red.getSrMNowDirection() - 1][0], moves[red.getSrMNowDirection() - 1][1]);
		info.getsRIfLuckyPoint().add(next);
		step(red);
		assertEquals(1, red.getSrMluckyNum());
		assertFalse(info.getsRIfLuckyPoint().contains(next));
		// Touching red's lucky button arms the point. The crash into the trail then spends it: the
		// snake runs on, the count drops to 0, the flag clears, and the next step still runs.
		touchCentre(info.getsRIfRedLuckySensePoint());
		assertTrue(red.isSrMluckyBo());
		turnIntoOwnTrail(red, true);
		step(red);
		assertTrue("passed through its trail", red.isSrMRunBO());
		assertEquals(0, red.getSrMluckyNum());
		assertFalse(red.isSrMluckyBo());
		step(red);
		assertTrue(red.isSrMRunBO());
	}

	@Test
	public void aSpecialChangesTheSpeedOfItsTargetOnce() {
		startGame();
		countdown();
		// The type is read before the touch, which resets it to 0. Types 1 and 2 hit red and types
		// 3 and 4 hit the right snake. Odd types give a rate of -12 and even types +12, for the
		// configured special time; type 3, for example, sets the right snake to -12.
		int type = red.getSrMSpecialType();
		touchCentre(info.getsRIfRedSpeSensePoint());
		SnakeRingMoveView target = type <= 2 ? red : right;
		assertEquals(type % 2 == 1 ? -12 : 12, (int) getField(target, "srMSpecialRate"));
		assertEquals(info.getsRIfSpecialTime(), (int) getField(target, "srMSpecialRateTime"));
		assertEquals(0, red.getSrMSpecialType());
		// With the type already 0, a second touch leaves the time at 7.
		target.setSrMSpecialRateTime(7);
		touchCentre(info.getsRIfRedSpeSensePoint());
		assertEquals(7, (int) getField(target, "srMSpecialRateTime"));
	}

	@Test
	public void theCentreMarkPausesAndResumes() {
		startGame();
		countdown();
		step(red);
		// The mark toggles pause: after 200 frames the path is unchanged, and a second touch
		// allows exactly one more step.
		touchCentre(info.getsRIfMarkSensePoint());
		int size = red.getSrMMovePath().size();
		for (int i = 0; i < 200; i++) {
			frame();
		}
		assertEquals(size, red.getSrMMovePath().size());
		touchCentre(info.getsRIfMarkSensePoint());
		step(red);
		assertEquals(size + 1, red.getSrMMovePath().size());
	}

	@Test
	public void theSnowmanThrowsAtATrailCellAndTheCellLeavesTheTrail() {
		startGame();
		SquidAI snowman = getField(view, "squidAI");
		AngelAttack dart = snowman.getAngelAttack();
		// A finished round is restarted so play continues until the snowman throws.
		for (int i = 0; !dart.isShowBo(); i++) {
			assertTrue("no throw", i < 20000);
			frame();
			if ((boolean) getField(view, "snakeVictoryBo")) {
				touchCentre(info.getsRIfReSensePoint());
			}
		}
		int total = red.getSrMMovePath().size() + right.getSrMMovePath().size();
		// A throw is expected only when the combined path length is a multiple of 18 or 19.
		assertTrue(total % 18 == 0 || total % 19 == 0);
		Point target = getField(snowman, "outPoint");
		ArrayList<Point> trail = red.getSrMMovePath().contains(target) ? red.getSrMMovePath() : right.getSrMMovePath();
		int size = trail.size();
		for (int i = 0; !dart.isArriveBo(); i++) {
			assertTrue("dart never lands", i < 1000);
			// Only the attack is drawn, so the dart alone advances until it lands and removes the
			// targeted cell from that trail.
			view.drawAngelPoint(canvas);
		}
		assertEquals(size - 1, trail.size());
		assertFalse(trail.contains(target));
	}

	@Test
	public void backPausesAndAsksCancelResumesOkLeaves() {
		startGame();
		countdown();
		Host.pressBack(activity);
		assertTrue(Host.dialog().isShowing());
		// Back pauses the game behind the dialog. Cancel resumes it; OK stops the music, finishes
		// the activity and starts the main screen.
		assertTrue((boolean) getField(view, "snakeRingPauseBo"));
		assertFalse(activity.isFinishing());
		Host.dialogButton(false).performClick();
		assertFalse((boolean) getField(view, "snakeRingPauseBo"));
		assertFalse(activity.isFinishing());
		MediaPlayer music = getField(view, "snakeRingbgMedia");
		Host.pressBack(activity);
		Host.dialogButton(true).performClick();
		assertFalse(music.isPlaying());
		assertTrue(activity.isFinishing());
		assertEquals(SRmainScreenActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void musicAndSoundsFollowTheSettings() {
		// With music and sound stored as 0, neither the player nor the pool is created, and pause
		// still works.
		Host.setting("music", 0);
		Host.setting("sound", 0);
		startGame();
		assertNull(getField(view, "snakeRingbgMedia"));
		assertNull(getField(view, "snakeRingbtnSoundPool"));
		countdown();
		touchCentre(info.getsRIfMarkSensePoint());
		assertTrue((boolean) getField(view, "snakeRingPauseBo"));
	}

	@Test
	public void sticksTurnTheirSnakeAtRightAnglesOnly() {
		startGame();
		for (int side = 1; side <= 4; side++) {
			for (int direction = 1; direction <= 4; direction++) {
				for (SnakeRingMoveView snake : new SnakeRingMoveView[] { red, right }) {
					snake.setSrMNowDirection(direction);
					steer(snake == red, side);
					snake.checkSRMDirection();
					// Only a right-angle turn is taken, where side and direction differ by an odd
					// amount, as with 3 from 2. Side 3 pressed while heading 1 or 3 keeps the
					// direction, so a snake never reverses into itself.
					int expected = (side - direction) % 2 != 0 ? side : direction;
					assertEquals("side " + side + " from " + direction, expected, snake.getSrMNowDirection());
				}
			}
		}
	}

	/** Places the snake with its head at the given point and moves it one step. */
	private void moveFrom(SnakeRingMoveView snake, int direction, Point start) {
		// The order matters: set the direction and the start slot (0 for red, 1 for the right
		// snake), reset the path there with restartSnakeRing, then force one move and update the
		// state.
		snake.setSrMNowDirection(direction);
		snake.setStStartPoint(start, snake == red ? 0 : 1);
		snake.restartSnakeRing();
		snake.setSrMMoveLocaBo(true);
		snake.moveSnakeRing();
		snake.updateMoveStat();
	}

	@Test
	public void closedWallsAndTrailsStopASnakeAndOpenWallsWrapIt() {
		startGame();
		// lastX and lastY are the last column and the last row; with 20 columns of 30 pixels,
		// lastX is 570.
		int lastX = (info.getsRIfx() - 1) * info.getsRIfGreenBodySize();
		int lastY = (info.getsRIfy() - 1) * info.getsRIfGreenBodySize();
		// With walls open, leaving an edge wraps to the opposite edge: right from lastX lands on
		// 0, left from 0 lands on lastX, and up from 0 lands on lastY.
		red.setSrMWallSwitchbo(false);
		moveFrom(red, 3, new Point(lastX, 300));
		assertTrue(red.isSrMRunBO());
		assertEquals(new Point(0, 300), head(red));
		moveFrom(red, 1, new Point(0, 300));
		assertEquals(new Point(lastX, 300), head(red));
		moveFrom(red, 2, new Point(300, 0));
		assertEquals(new Point(300, lastY), head(red));

		// With walls closed, a step that stays on the board runs on, but a step off any edge stops
		// the snake.
		red.setSrMWallSwitchbo(true);
		moveFrom(red, 3, new Point(lastX - 30, 300));
		assertTrue(red.isSrMRunBO());
		moveFrom(red, 3, new Point(lastX, 300));
		assertFalse(red.isSrMRunBO());
		moveFrom(red, 4, new Point(300, lastY));
		assertFalse(red.isSrMRunBO());
		moveFrom(red, 2, new Point(300, 0));
		assertFalse(red.isSrMRunBO());

		// The right snake's step up from (330, 600) puts (330, 570) in its path, and red stepping
		// right from (300, 570) runs into that cell.
		moveFrom(right, 2, new Point(330, 600));
		moveFrom(red, 3, new Point(300, 570));
		assertFalse(red.isSrMRunBO());
	}

	@Test
	public void aSecondPressIsReadFromThePointerThatWentDown() {
		startGame();
		countdown();
		Point held = info.getGreenBtnCenter();
		Point[] mark = info.getsRIfMarkSensePoint();
		// The down action carries no pointer index, so pointer 0 on the mark is the one going down
		// while pointer 1 rests on the green stick. Pause shows which pointer was read.
		MotionEvent.PointerProperties[] ids = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		ids[1].id = 1;
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		at[0].x = (mark[0].x + mark[1].x) / 2;
		at[0].y = (mark[0].y + mark[1].y) / 2;
		at[1].x = held.x;
		at[1].y = held.y;
		view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 2, ids, at, 0, 0, 1, 1, 0, 0, 0, 0));
		assertTrue((boolean) getField(view, "snakeRingPauseBo"));
	}

	@Test
	public void theRenderThreadWaitsOutAMissingCanvasAndEndsWithItsSurface() throws InterruptedException {
		startGame();
		// No canvas is available on this surface, so the thread must keep waiting rather than
		// exit, and surfaceDestroyed must have ended it by the time it returns.
		view.surfaceCreated(view.getHolder());
		Thread thread = getField(view, "srThread");
		Thread.sleep(200);
		assertTrue(thread.isAlive());
		view.surfaceDestroyed(view.getHolder());
		assertFalse(thread.isAlive());
	}

	@Test
	@Config(qualifiers = "w320dp-h480dp-port-mdpi")
	public void aSmallScreenStillGetsStartPointsOnTheBoard() throws InterruptedException {
		Host.prepare();
		info = new SnakeRingInfo(RuntimeEnvironment.getApplication());
		info.analyInfo();
		assertEquals(10, info.getsRIfx());
		for (int i = 0; i < 10; i++) {
			// Start points are drawn again on each of ten passes. A daemon thread with a
			// ten-second join turns a search that never ends into a failure instead of a hang.
			Thread draw = new Thread(info::generateStartPoint);
			draw.setDaemon(true);
			draw.start();
			draw.join(10000);
			assertFalse("no start points found", draw.isAlive());
			// analyStartPoint draws both start points again, the red one with its offset of 8.
			info.analyStartPoint();
			for (Point start : new Point[] { info.getsRIfRightStartPoint(), info.getsRIfRedStartPoint() }) {
				assertTrue(start.toString(), start.x < 10 * 30 && start.y < info.getsRIfy() * 30);
			}
		}
	}
}
