/*
 * Lays out a three-position reading, left, centre and right, and explains each card in it. operate
 * draws the cards from the shared static deck into the working list, and populateSpread binds one
 * ImageView per position. getInterpretation turns one card into HTML text built from EroticInt
 * string resources. The activity given to populateSpread provides the images through flipdex and
 * the index to highlight through secondSetIndex, and it handles each position's clicks.
 */
package selrovel.tarot.spread.erotic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

import selrovel.tarot.android.noads.R;
import selrovel.tarot.deck.Deck;
import selrovel.tarot.interpretation.EroticInt;
import selrovel.tarot.interpretation.Interpretation;
import selrovel.tarot.os.activity.AbstractTarotBotActivity;
import selrovel.tarot.spread.Spread;

/**
 * Erotic Spread
 */
public class Triangle extends Spread {
	private int myNum;
	/**
	 * Static and shared by all Triangle instances; getInterpretation reads it to pick spiritual
	 * text (1) or material text (3) before any dignity check.
	 */
	private static int significatorIn;

	public Triangle(Interpretation myInt, String[] labels) {
		super(myInt);
		// One card is drawn per label, while populateSpread always fills exactly three positions.
		myNum = labels.length;
		myLabels = labels;

	}

	public void operate(Context context, boolean loading) {
		// loading skips the draw, so a restored reading keeps its existing cards.
		if (!loading) {
			// Deck.cards is reassigned to the shuffled array, and its leading myNum cards are
			// appended to working, which requires myNum to be no larger than that array.
			Deck.cards = myDeck.shuffle(Deck.cards, 3);
			for (int i = 0; i < myNum; i++) {
				working.add(Deck.cards[i]);

			}
			// After this, circles and working name the same list.
			circles = working;
		}
	}

	public String getInterpretation(int cardnum, Context appcontext) {

		// getContext supplies the dignity context that only the well- and ill-dignified tests use.
		int[] context = getContext(cardnum, appcontext);
		String returner = "";
		returner = returner + "<big><b>" + appcontext.getString(EroticInt.getTitle(cardnum)) + "</big></b><br/>";
		// Optional lines are skipped when their resource id is not positive or the resolved string
		// is empty.
		if (EroticInt.getKeyword(cardnum) > 0 && appcontext.getString(EroticInt.getKeyword(cardnum)).length() > 0) {
			returner = returner + appcontext.getString(EroticInt.getKeyword(cardnum)) + "<br/>";
		}
		if (EroticInt.getJourney(cardnum) > 0 && appcontext.getString(EroticInt.getJourney(cardnum)).length() > 0) {
			returner = returner + appcontext.getString(EroticInt.getJourney(cardnum)) + "<br/>";
		}
		// The bold significant label appears only when cardnum equals
		// EroticInt.secondSetStrongest.
		if (cardnum == EroticInt.secondSetStrongest)
			returner = returner + "<b>" + appcontext.getString(R.string.significant_label) + "</b><br/>";
		if (EroticInt.getAbst(cardnum) > 0 && appcontext.getString(EroticInt.getAbst(cardnum)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.general_label) + "</i>: "
					+ appcontext.getString(EroticInt.getAbst(cardnum)) + "<br/>";
		}
		// Only the first matching branch adds direct text. For example, with significatorIn 3 and
		// an empty material string, control falls through to the dignity tests. If the context is
		// both well- and ill-dignified, both of those tests fail and the plain meanings text is
		// used.
		if (significatorIn == 1 && EroticInt.getInSpiritualMatters(cardnum) > 0
				&& appcontext.getString(EroticInt.getInSpiritualMatters(cardnum)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInSpiritualMatters(cardnum)) + "<br/>";
		} else if (significatorIn == 3 && EroticInt.getInMaterialMatters(cardnum) > 0
				&& appcontext.getString(EroticInt.getInMaterialMatters(cardnum)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInMaterialMatters(cardnum)) + "<br/>";
		} else if (EroticInt.isWellDignified(context) & !EroticInt.isIllDignified(context)
				&& EroticInt.getWellDignified(cardnum) > 0
				&& appcontext.getString(EroticInt.getWellDignified(cardnum)).length() > 0) {

			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getWellDignified(cardnum)) + "<br/>";
		} else if (EroticInt.isIllDignified(context) & !EroticInt.isWellDignified(context)
				&& EroticInt.getIllDignified(cardnum) > 0
				&& appcontext.getString(EroticInt.getIllDignified(cardnum)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getIllDignified(cardnum)) + "<br/>";
		} else if (EroticInt.getMeanings(cardnum) > 0 && appcontext.getString(EroticInt.getMeanings(cardnum)).length() > 0) {

			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getMeanings(cardnum)) + "<br/>";
		}

		// The reversed note is appended after the chosen meaning.
		if (myDeck.isReversed(cardnum))
			returner = returner + "<br/>" + appcontext.getString(R.string.reversed_label);
		return returner;
	}

	public int getLayout() {

		return R.layout.trianglelayout;
	}

	public View populateSpread(View view, AbstractTarotBotActivity act, Context ctx) {

		// Every position places flipdex entry i, sets the view id to i so the listener can tell
		// positions apart, and tints yellow when i equals secondSetIndex; flipdex needs at least
		// three entries.
		ImageView iv = view.findViewById(R.id.triangle_left);
		placeImage(act.flipdex.get(0), iv, ctx);
		iv.setId(0);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 0) {
			// MULTIPLY blends yellow into the card image instead of covering it.
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = view.findViewById(R.id.triangle_center);
		placeImage(act.flipdex.get(1), iv, ctx);
		iv.setId(1);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 1) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = view.findViewById(R.id.triangle_right);
		placeImage(act.flipdex.get(2), iv, ctx);
		iv.setId(2);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 2) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}

		return view;
	}

}
