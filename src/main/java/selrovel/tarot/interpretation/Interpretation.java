package selrovel.tarot.interpretation;

import selrovel.tarot.android.noads.R;
import selrovel.tarot.deck.Deck;

/**
 * A way of reading the cards. The getters give the id of one of a card's string resources, named
 * after the card (trumps_01_title, wands_king_meanings), or 0 where the card has no such text.
 */
public abstract class Interpretation {

	/** The card marked as significant: none (-1) unless one is picked. */
	public static int secondSetStrongest = -1;

	public static int getTitle(int card) {
		return text(card, "title");
	}

	public static int getKeyword(int card) {
		return text(card, "keyword");
	}

	public static int getJourney(int card) {
		return text(card, "journey");
	}

	public static int getAbst(int card) {
		return text(card, "abst");
	}

	public static int getMeanings(int card) {
		return text(card, "meanings");
	}

	public static int getWellDignified(int card) {
		return text(card, "well_dignified");
	}

	public static int getIllDignified(int card) {
		return text(card, "ill_dignified");
	}

	public static int getInSpiritualMatters(int card) {
		return text(card, "in_spiritual");
	}

	public static int getInMaterialMatters(int card) {
		return text(card, "in_material");
	}

	/**
	 * context[0] is the card, the rest its neighbours in the spread (-1 where it has none). A
	 * neighbour of the same or a friendly element dignifies the card well.
	 */
	public static boolean isWellDignified(int[] context) {
		return hasNeighbour(context, true);
	}

	/** A neighbour of the contrary element (fire and water, air and earth) dignifies it ill. */
	public static boolean isIllDignified(int[] context) {
		return hasNeighbour(context, false);
	}

	private static boolean hasNeighbour(int[] context, boolean friendly) {
		int own = element(context[0]);
		for (int i = 1; i < context.length; i++) {
			int other = element(context[i]);
			// A trump, or -1 for no card, counts as neither friendly nor contrary.
			if (own < 0 || other < 0)
				continue;
			// Friendly means the same parity: fire with air, water with earth, or the same
			// element. Contrary means the same pair by / 2 but a different element: 0 with 1, 2
			// with 3. A card can be both, e.g. cups beside wands and cups.
			if (friendly ? own % 2 == other % 2 : own != other && own / 2 == other / 2)
				return true;
		}
		return false;
	}

	/** Wands 0 fire, cups 1 water, swords 2 air, pentacles 3 earth; -1 for a trump or no card. */
	private static int element(int card) {
		// Card 50: (50 - 22) / 14 = 2, air. -1 is below 22, so no card is treated like a trump.
		return card < 22 ? -1 : (card - 22) / 14;
	}

	private static int text(int card, String kind) {
		try {
			// The field name must match exactly; an absent one gives 0 through
			// NoSuchFieldException. A card above 77 throws from Deck.getName instead.
			return R.string.class.getField(Deck.getName(card) + "_" + kind).getInt(null);
		} catch (ReflectiveOperationException e) {
			return 0;
		}
	}
}
