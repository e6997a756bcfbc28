package selrovel.tarot.deck;

import java.util.Locale;
import java.util.Random;

/**
 * The 78 cards, numbered 0 to 77: trumps 0-21, then wands, cups, swords and pentacles, fourteen
 * each (01 to 10, page, knight, queen, king). The deck remembers which cards lie reversed.
 */
public class Deck {

	private static final String[] SUITS = { "wands", "cups", "swords", "pentacles" };
	private static final String[] COURTS = { "page", "knight", "queen", "king" };

	/**
	 * Starts in order, cards[i] == i. Being public and static, any code may reorder it for every
	 * deck at once.
	 */
	public static int[] cards = new int[78];
	static {
		for (int i = 0; i < cards.length; i++)
			cards[i] = i;
	}

	private final Random random = new Random();
	/**
	 * Indexed by card number, so a card outside 0-77 throws. It is kept across shuffles.
	 */
	private final boolean[] reversed = new boolean[78];

	/**
	 * Returns a new order of the given cards, shuffled the given number of times; each time, every
	 * card is turned upside down or not at random.
	 */
	public int[] shuffle(int[] cards, int times) {
		// Cloned, so the caller's array keeps its order.
		int[] shuffled = cards.clone();
		for (int t = 0; t < times; t++) {
			for (int i = shuffled.length - 1; i > 0; i--) {
				// j runs 0 to i inclusive, so a card may stay where it is.
				int j = random.nextInt(i + 1);
				int card = shuffled[i];
				shuffled[i] = shuffled[j];
				shuffled[j] = card;
			}
			// Flips rather than sets, so a card's state carries over from earlier shuffles.
			for (int card : shuffled)
				if (random.nextBoolean())
					reversed[card] = !reversed[card];
		}
		return shuffled;
	}

	public boolean isReversed(int card) {
		return reversed[card];
	}

	/** The card's name in the resource table, e.g. trumps_01, wands_10, pentacles_king. */
	public static String getName(int card) {
		if (card < 22)
			return String.format(Locale.ROOT, "trumps_%02d", card + 1);
		// Card 77: rank 55 % 14 = 13, the king; suit 55 / 14 = 3, giving pentacles_king. Card 22
		// is wands_01.
		int rank = (card - 22) % 14;
		return SUITS[(card - 22) / 14] + "_" + (rank < 10 ? String.format(Locale.ROOT, "%02d", rank + 1) : COURTS[rank - 10]);
	}
}
