/*
 * Checks how the position in secondSetIndex is marked in the laid-out views, and that nothing is
 * marked by default.
 */
package selrovel.tarot.os.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selrovel.tarot.android.noads.R;

/** The position in secondSetIndex is marked: a red back, or a tinted card in the erotic spreads. */
@RunWith(RobolectricTestRunner.class)
public class MarkedPositionTest {

	/**
	 * Listed in position order, so CHAOS_BACKS[i] is the back of position i.
	 */
	private static final int[] CHAOS_BACKS = { R.id.chaos_red_back, R.id.chaos_orange_back, R.id.chaos_purple_back,
			R.id.chaos_yellow_back, R.id.chaos_green_back, R.id.chaos_blue_back, R.id.chaos_black_back,
			R.id.chaos_octarine_back };

	private final TarotBotActivity activity = Screen.start();

	@Test
	public void theMarkedBackTurnsRed() {
		// Set before pick, because the views are built while the spread is picked.
		activity.secondSetIndex = 2;
		Screen.pick(activity, "Chaos Star");
		for (int position = 0; position < 8; position++) {
			ColorDrawable back = (ColorDrawable) activity.findViewById(CHAOS_BACKS[position]).getBackground();
			// Unmarked backs have no background at all, so the null passes the cast and only
			// position 2 holds a color.
			if (position == 2)
				assertEquals(Color.RED, back.getColor());
			else
				assertNull(back);
		}
	}

	@Test
	public void theMarkedEroticCardIsTinted() {
		activity.secondSetIndex = 2;
		Screen.pick(activity, "Sixty-Nine");
		for (int position = 0; position < 4; position++) {
			ImageView card = (ImageView) activity.findViewById(position);
			if (position == 2)
				assertNotNull(card.getColorFilter());
			else
				assertNull(card.getColorFilter());
		}
	}

	@Test
	public void noPositionIsMarkedUnlessOneIsSet() {
		// secondSetIndex starts at -1, which marks no position in either kind of spread.
		Screen.pick(activity, "Chaos Star");
		for (int back : CHAOS_BACKS)
			assertNull(activity.findViewById(back).getBackground());
		TarotBotActivity erotic = Screen.start();
		Screen.pick(erotic, "Triangle");
		for (int position = 0; position < 3; position++)
			assertNull(((ImageView) erotic.findViewById(position)).getColorFilter());
	}
}
