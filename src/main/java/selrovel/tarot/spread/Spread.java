package selrovel.tarot.spread;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import selrovel.tarot.deck.Deck;
import selrovel.tarot.interpretation.Interpretation;
import selrovel.tarot.os.activity.AbstractTarotBotActivity;

/**
 * A layout of positions that cards are dealt into. working holds the cards of the current reading
 * in the order dealt; one deck serves every spread, so its reversed cards outlast the spread.
 */
public abstract class Spread {

	/**
	 * Shared by every spread and activity. Callers clear it before dealing or restoring.
	 */
	public static List<Integer> working = new ArrayList<Integer>();
	public static List<Integer> circles = new ArrayList<Integer>();

	/**
	 * One deck for the life of the class, so reversals carry from reading to reading.
	 */
	protected static Deck myDeck = new Deck();

	public String[] myLabels;
	protected Interpretation myInt;

	public Spread(Interpretation myInt) {
		this.myInt = myInt;
	}

	public abstract void operate(Context context, boolean loading);

	public abstract String getInterpretation(int cardnum, Context appcontext);

	public abstract int getLayout();

	public abstract View populateSpread(View mPrimaryView, AbstractTarotBotActivity act, Context ctx);

	/**
	 * The card and the cards dealt just before and after it (-1 where there is none), which decide
	 * its elemental dignity.
	 */
	public int[] getContext(int card, Context ctx) {
		// Only the first place the card occurs counts; an undealt card gets -1 for both
		// neighbours. With working [50, 0, 23], card 0 gives {0, 50, 23} and card 50 gives {50,
		// -1, 0}.
		int position = working.indexOf(card);
		int before = position > 0 ? working.get(position - 1) : -1;
		int after = position >= 0 && position + 1 < working.size() ? working.get(position + 1) : -1;
		return new int[] { card, before, after };
	}

	/** Shows the card's picture upright, or upside down when it lies reversed. */
	public void placeImage(int card, ImageView imageview, Context ctx) {
		// Drawable names shorten the suit: pentacles_king becomes pent_king.
		String name = Deck.getName(card).replace("pentacles", "pent");
		imageview.setImageResource(ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName()));
		// Sets the rotation outright, clearing any earlier turn.
		imageview.setRotation(myDeck.isReversed(card) ? 180 : 0);
	}

	/** Shows the card's picture laid sideways. */
	public void placeLandscapeImage(int card, ImageView imageview, Context ctx) {
		placeImage(card, imageview, ctx);
		// Adds to the 0 or 180 just set, giving 90 upright or 270 reversed.
		imageview.setRotation(imageview.getRotation() + 90);
	}
}
