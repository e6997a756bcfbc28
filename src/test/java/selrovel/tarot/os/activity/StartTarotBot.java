package selrovel.tarot.os.activity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command: launches the app under Robolectric, which stands in for the Android device,
 * picks the spread named by -Dspread, prints each position's label with the card dealt there, taps
 * the positions listed in -Dtap and prints each dialog's text, and writes target/SPREAD.png.
 * mvn -q test -Dtest=StartTarotBot -Dspread="Chaos Star" -Dtap=0,3
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTarotBot {

	@Test
	public void start() throws Exception {
		TarotBotActivity activity = Screen.start();
		// Without -Dspread the Chaos Star is read.
		String name = System.getProperty("spread", "Chaos Star");
		Screen.pick(activity, name);

		System.out.println(name);
		for (int position = 0; position < activity.flipdex.size(); position++) {
			ShadowAlertDialog dialog = Screen.tap(activity, position);
			// text[0] is the card title. The last line reads Reversed only for a reversed card.
			String[] text = dialog.getMessage().toString().trim().split("\n");
			System.out.println(dialog.getTitle() + ": " + text[0]
					+ (text[text.length - 1].equals("Reversed") ? ", reversed" : ""));
		}
		String taps = System.getProperty("tap", "");
		// An empty property gives no taps. Splitting "" would give one empty entry, which parseInt
		// rejects.
		for (String position : taps.isEmpty() ? new String[0] : taps.split(",")) {
			ShadowAlertDialog dialog = Screen.tap(activity, Integer.parseInt(position.trim()));
			System.out.println("\n-- " + dialog.getTitle() + " --\n" + dialog.getMessage());
		}

		View root = activity.getWindow().getDecorView();
		// NATIVE graphics mode makes draw paint real pixels into this bitmap.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The file is named after the spread as given, spaces and all. The target directory must
		// already exist.
		try (OutputStream out = new FileOutputStream("target/" + name + ".png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
