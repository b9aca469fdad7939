package lisa.space.main;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the launcher's splash hands over to the main screen, whose status line is printed
 * and whose screen is saved to target/screen-main.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SnakeRingStartTest {

	@Test
	public void startShowsTheMainScreen() throws Exception {
		SRmainScreenActivity main = Host.launch();
		TextView line = main.findViewById(R.id.srlinetv);
		System.out.println("main screen: " + line.getText());
		View root = main.getWindow().getDecorView();
		Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		assertEquals("3 day deadline!!", line.getText().toString());
	}
}
