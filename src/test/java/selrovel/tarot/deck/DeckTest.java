/*
 * Checks that shuffling keeps every card exactly once and that reversal flags persist in the deck,
 * toggling between shuffles.
 */
package selrovel.tarot.deck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DeckTest {

	@Test
	public void shuffleKeepsEachCardOnceAndTurnsSomeOfThem() {
		int[] cards = new int[78];
		for (int card = 0; card < 78; card++)
			cards[card] = card;
		Deck deck = new Deck();
		assertArrayEquals(new boolean[78], reversed(deck));

		int[] shuffled = deck.shuffle(cards, 3);
		assertFalse(Arrays.equals(cards, shuffled));
		int[] sorted = shuffled.clone();
		Arrays.sort(sorted);
		// Sorting the shuffled order back must give 0 to 77 again, which holds only when no card
		// was lost or doubled.
		assertArrayEquals(cards, sorted);

		boolean[] reversed = reversed(deck);
		int turned = 0;
		for (boolean card : reversed)
			turned += card ? 1 : 0;
		assertTrue(turned > 0 && turned < 78);
		deck.shuffle(shuffled, 3);
		// Flags are toggled, not reset, so a further shuffle of the same deck changes the reversal
		// state it had.
		assertFalse(Arrays.equals(reversed, reversed(deck)));
	}

	private static boolean[] reversed(Deck deck) {
		boolean[] reversed = new boolean[78];
		for (int card = 0; card < 78; card++)
			reversed[card] = deck.isReversed(card);
		return reversed;
	}
}
