/*
 * Checks the text a tapped card shows. Each test picks a spread, may swap in known cards with
 * Screen.deal, and reads the dialog message. Dignity cases hinge on the elements of a card's
 * neighbours in dealing order.
 */
package selrovel.tarot.os.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import selrovel.tarot.android.noads.R;
import selrovel.tarot.interpretation.BotaInt;

/** The text a tapped card shows, built by the spreads from the interpretations and the deck. */
@RunWith(RobolectricTestRunner.class)
public class InterpretationTextTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets a fresh activity.
	 */
	private TarotBotActivity activity = Screen.start();

	@After
	public void noSignificantCard() {
		// secondSetStrongest is static and outlives the test, so a card marked in one test would
		// otherwise stay marked in the next.
		BotaInt.secondSetStrongest = -1;
	}

	private String text(int position) {
		return Screen.tap(activity, position).getMessage().toString();
	}

	private void assertDirectly(int meaning, int position) {
		assertTrue(text(position).contains("Directly: " + activity.getString(meaning) + "\n"));
	}

	@Test
	public void elementalDignityChoosesTheDirectMeaning() {
		Screen.pick(activity, "Chaos Star");
		// wands 01, cups 02, cups 03, trump V, pentacles 02, cups 04, trumps VI and VII
		Screen.deal(activity, 22, 37, 38, 4, 65, 39, 5, 6);
		// Card 22 is element (22-22)/14 = 0 and its only dealt neighbour 37 is (37-22)/14 = 1;
		// they differ and share 0/2 = 1/2, so the ill dignity wins.
		assertDirectly(R.string.wands_01_ill_dignified, 0); // fire beside water
		assertDirectly(R.string.cups_02_meanings, 1); // beside fire and water: both
		assertDirectly(R.string.cups_03_well_dignified, 2); // water beside water
		assertDirectly(R.string.pentacles_02_well_dignified, 4); // earth beside water
	}

	@Test
	public void theFirstAndLastCardHaveOneNeighbourAndATrumpGivesNoDignity() {
		Screen.pick(activity, "Dialectic");
		// At position 0 only the card after counts, and it is a trump, which has no element, so
		// swords 01 gets its plain meaning; wands 02 at the end likewise.
		Screen.deal(activity, 50, 0, 23); // swords 01, trump I, wands 02
		assertDirectly(R.string.swords_01_meanings, 0);
		assertDirectly(R.string.wands_02_meanings, 2);
	}

	@Test
	public void onlyATrumpHasAJourneyLine() {
		Screen.pick(activity, "Dialectic");
		Screen.deal(activity, 50, 0, 23);
		assertTrue(text(1).startsWith("The Fool\nBeginnings\n" + activity.getString(R.string.trumps_01_journey) + "\n\n"));
		// A minor card has an empty line where a trump has its journey.
		assertTrue(text(0).startsWith("Ace of Swords\nClarity\n\nGeneral: "));
	}

	@Test
	public void onlyTheSignificantCardIsMarkedSo() {
		Screen.pick(activity, "Dialectic");
		assertFalse(text(1).contains(activity.getString(R.string.significant_label)));
		// The card at position 1 becomes the significant one; the After method unmarks it.
		BotaInt.secondSetStrongest = activity.flipdex.get(1);
		assertTrue(text(1).contains("\n" + activity.getString(R.string.significant_label) + "\n"));
		assertFalse(text(0).contains(activity.getString(R.string.significant_label)));
	}

	/** Positions 0 and 2 of Sixty-Nine lie sideways; a reversed card lies turned and says so. */
	@Test
	public void onlyAReversedCardIsTurnedAndReadAsReversed() {
		boolean seenReversed = false;
		boolean seenUpright = false;
		// Reversal is random, so up to 20 fresh readings are drawn until both states appear; a
		// reversed card at sideways position 2 must turn 90 + 180 = 270 degrees.
		for (int reading = 0; reading < 20 && !(seenReversed && seenUpright); reading++) {
			activity = Screen.start();
			Screen.pick(activity, "Sixty-Nine");
			for (int position = 0; position < 4; position++) {
				boolean reversed = text(position).endsWith("\n" + activity.getString(R.string.reversed_label));
				float turned = (position % 2 == 0 ? 90 : 0) + (reversed ? 180 : 0);
				assertEquals(turned, ((ImageView) activity.findViewById(position)).getRotation(), 0);
				seenReversed |= reversed;
				seenUpright |= !reversed;
			}
		}
		assertTrue(seenReversed && seenUpright);
	}
}
