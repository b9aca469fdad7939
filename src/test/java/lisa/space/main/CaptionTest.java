/*
 * Drives the tutorial screen through Robolectric. openTutorial launches the app through Host,
 * clicks the info button and starts the tutorial from the intent the main screen sent. swipe
 * fake-drags the pager and checks that the dots, the share area and the page on screen agree with
 * the new position. The other tests check where close, back and share lead and what they log. part
 * depends on the child order of the tutorial's root layout.
 */
package lisa.space.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The tutorial from the main screen's info button, and sharing from it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionTest {

	private static captionActivity openTutorial() throws Exception {
		SRmainScreenActivity main = Host.launch();
		main.findViewById(R.id.imageinfobtn).performClick();
		return Host.next(main, captionActivity.class);
	}

	/** The tutorial's own layout holds the pages, the close button and the share area. */
	private static View part(captionActivity caption, int index) {
		// The tests treat index 1 of the root layout as the close button and index 2 as the share
		// area, so reordering that layout breaks them.
		ViewGroup content = caption.findViewById(android.R.id.content);
		return ((ViewGroup) content.getChildAt(0)).getChildAt(index);
	}

	/** Swipes one page on: the dot and the share area follow, and the page shows in the pager. */
	private static void swipe(captionActivity caption, ViewPager pager, int by) {
		// The target is computed before dragging, because getCurrentItem changes once the drag
		// settles.
		int position = pager.getCurrentItem() + by;
		pager.beginFakeDrag();
		// A negative offset drags forward: by = 1 gives -700 and by = -1 gives +700.
		pager.fakeDragBy(-by * 700);
		pager.endFakeDrag();
		// Sixty frames of 16 ms give the settle animation about a second of looper time, and
		// computeScroll is called by hand to advance the scroller each frame.
		for (int frame = 0; frame < 60; frame++) {
			Host.idle(16);
			pager.computeScroll();
		}
		assertEquals(position, pager.getCurrentItem());
		LinearLayout dots = caption.findViewById(R.id.viewGroup);
		// Four pages repeat, so position % 4 picks the selected dot: 40 selects dot 0 and 43
		// selects dot 3.
		for (int i = 0; i < 4; i++) {
			assertEquals("dot " + i + " at " + position, i == position % 4,
					dots.getChildAt(i).getBackground() == BitmapList.dotSelect);
		}
		assertEquals(position % 4 == 3 ? View.INVISIBLE : View.VISIBLE, part(caption, 2).getVisibility());
		// The page for this position must be attached to the pager and sit at its scroll offset,
		// that is, be the page on screen.
		View page = ((List<View>) getField(caption, "pageViews")).get(position % 4);
		assertSame(pager, page.getParent());
		assertEquals(pager.getScrollX(), page.getLeft());
	}

	@Test
	public void dotsFollowTheEndlessPagesBothWaysAcrossTheFold() throws Exception {
		captionActivity caption = openTutorial();
		ViewPager pager = caption.findViewById(R.id.guidePages);
		// Starting at 40 leaves room both ways. Four swipes forward reach 44, crossing from page 3
		// to page 0, and six swipes back reach 38, crossing from page 0 to page 3 at 39.
		assertEquals(40, pager.getCurrentItem());
		for (int by : new int[] { 1, 1, 1, 1, -1, -1, -1, -1, -1, -1 }) {
			swipe(caption, pager, by);
		}
		assertEquals(38, pager.getCurrentItem());
	}

	@Test
	public void closeReturnsToTheMainScreen() throws Exception {
		captionActivity caption = openTutorial();
		part(caption, 1).performClick();
		Host.next(caption, SRmainScreenActivity.class);
		assertTrue(caption.isFinishing());
	}

	@Test
	public void backAsksFirstCancelStaysOkReturns() throws Exception {
		captionActivity caption = openTutorial();
		Host.pressBack(caption);
		assertTrue(Host.dialog().isShowing());
		Host.dialogButton(false).performClick();
		assertFalse(Host.dialog().isShowing());
		assertFalse(caption.isFinishing());
		Host.pressBack(caption);
		Host.dialogButton(true).performClick();
		Host.next(caption, SRmainScreenActivity.class);
		assertTrue(caption.isFinishing());
	}

	private static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
	}

	/** Taps share and answers the sign-in that it started. */
	private static void share(captionActivity caption, int result) {
		((ViewGroup) part(caption, 2)).getChildAt(0).performClick();
		// Share starts a sign-in activity for a result rather than posting; the test answers it
		// with the given code and an empty intent.
		ShadowActivity.IntentForResult signIn = shadowOf(caption).getNextStartedActivityForResult();
		assertEquals("com.facebook.android.AUTHORIZE", signIn.intent.getAction());
		shadowOf(caption).receiveResult(signIn.intent, result, new Intent());
	}

	@Test
	public void signedInShareSignsInThenPostsTheFeed() throws Exception {
		captionActivity caption = openTutorial();
		share(caption, Activity.RESULT_OK);
		// After a successful sign-in, the completion is logged and the first message under the
		// posting tag is a feed post with the name and a link.
		assertTrue(logs("CaptionActivtiy").contains("doPostPB facebook onComplete"));
		String post = logs("Facebook").get(0);
		assertTrue(post, post.startsWith("feed ") && post.contains("name=SnakeRing") && post.contains("link="));
	}

	@Test
	public void cancelledSignInPostsNothing() throws Exception {
		captionActivity caption = openTutorial();
		share(caption, Activity.RESULT_CANCELED);
		assertTrue(logs("CaptionActivtiy").contains("facebook onCancel"));
		assertTrue(logs("Facebook").isEmpty());
	}
}
