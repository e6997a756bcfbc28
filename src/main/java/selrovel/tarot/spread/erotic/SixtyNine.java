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
 * Four-card spread whose positions are drawn in the order suck, cream, swallow, cum, each
 * ImageView taking its position as its view id.
 */
public class SixtyNine extends Spread {
	private int myNum;
	private static int significatorIn;

	public SixtyNine(Interpretation myInt, String[] labels) {
		super(myInt);
		// The card count comes from the label array, so the labels passed in fix how many cards
		// operate() deals.
		myNum = labels.length;
		myLabels = labels;

	}

	public void operate(Context context, boolean loading) {
		if (!loading) {
			// The shuffled deck is written back to the shared static Deck.cards, so every spread
			// sees the new order; the first myNum cards are dealt.
			Deck.cards = myDeck.shuffle(Deck.cards, 3);
			for (int i = 0; i < myNum; i++) {
				working.add(Deck.cards[i]);

			}
			// circles and working are the same list object after this, so later changes to one
			// show in the other.
			circles = working;
		}
	}

	public String getInterpretation(int index, Context appcontext) {

		int[] inds = getContext(index, appcontext);
		String returner = "";
		returner += "<big><b>" + appcontext.getString(EroticInt.getTitle(index)) + "</big></b><br/>";
		if (EroticInt.getKeyword(index) > 0 && appcontext.getString(EroticInt.getKeyword(index)).length() > 0) {
			returner += appcontext.getString(EroticInt.getKeyword(index)) + "<br/>";
		}
		if (EroticInt.getJourney(index) > 0 && appcontext.getString(EroticInt.getJourney(index)).length() > 0) {
			returner += appcontext.getString(EroticInt.getJourney(index)) + "<br/>";
		}

		// Only the card matching EroticInt.secondSetStrongest gets the significant label.
		if (index == EroticInt.secondSetStrongest) {
			returner += "<b>" + appcontext.getString(R.string.significant_label) + "</b><br/>";
		}

		if (EroticInt.getAbst(index) > 0 && appcontext.getString(EroticInt.getAbst(index)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.general_label) + "</i>: "
					+ appcontext.getString(EroticInt.getAbst(index)) + "<br/>";
		}
		// The "directly" line is one of a chain: spiritual or material text when significatorIn is
		// 1 or 3, then well- or ill-dignified text only when exactly one of the two holds, else
		// plain meanings. Each branch also needs a positive resource id with non-empty text.
		if (significatorIn == 1 && EroticInt.getInSpiritualMatters(index) > 0
				&& appcontext.getString(EroticInt.getInSpiritualMatters(index)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInSpiritualMatters(index)) + "<br/>";
		} else if (significatorIn == 3 && EroticInt.getInMaterialMatters(index) > 0
				&& appcontext.getString(EroticInt.getInMaterialMatters(index)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInMaterialMatters(index)) + "<br/>";
		}

		else if (EroticInt.isWellDignified(inds) & !EroticInt.isIllDignified(inds)
				&& EroticInt.getWellDignified(index) > 0
				&& appcontext.getString(EroticInt.getWellDignified(index)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getWellDignified(index)) + "<br/>";
		} else if (EroticInt.isIllDignified(inds) & !EroticInt.isWellDignified(inds)
				&& EroticInt.getIllDignified(index) > 0
				&& appcontext.getString(EroticInt.getIllDignified(index)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getIllDignified(index)) + "<br/>";
		} else if (EroticInt.getMeanings(index) > 0 && appcontext.getString(EroticInt.getMeanings(index)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getMeanings(index)) + "<br/>";
		}

		// A reversed card gets the reversed label after all other text.
		if (myDeck.isReversed(index))
			returner += "<br/>" + appcontext.getString(R.string.reversed_label);
		return returner;
	}

	public int getLayout() {

		return R.layout.sixtyninelayout;
	}

	public View populateSpread(View resulter, AbstractTarotBotActivity act, Context ctx) {

		ImageView iv = resulter.findViewById(R.id.erotic_suck);
		// Positions 0 and 2 are placed in landscape, 1 and 3 upright.
		placeLandscapeImage(act.flipdex.get(0), iv, ctx);
		// The view id becomes the position number, so the activity's click handler can tell which
		// card was tapped.
		iv.setId(0);
		iv.setOnClickListener(act);
		// The card at act.secondSetIndex is tinted yellow to mark it; other cards stay unfiltered.
		if (act.secondSetIndex == 0) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = resulter.findViewById(R.id.erotic_cream);
		placeImage(act.flipdex.get(1), iv, ctx);
		iv.setId(1);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 1) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = resulter.findViewById(R.id.erotic_swallow);
		placeLandscapeImage(act.flipdex.get(2), iv, ctx);
		iv.setId(2);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 2) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = resulter.findViewById(R.id.erotic_cum);
		placeImage(act.flipdex.get(3), iv, ctx);
		iv.setId(3);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 3) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}

		return resulter;
	}

}
