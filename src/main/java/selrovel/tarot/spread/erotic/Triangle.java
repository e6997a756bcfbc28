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
	private static int significatorIn;

	public Triangle(Interpretation myInt, String[] labels) {
		super(myInt);
		// The label array length sets how many cards are dealt, three for this layout's views.
		myNum = labels.length;
		myLabels = labels;

	}

	public void operate(Context context, boolean loading) {
		if (!loading) {
			// Shuffling replaces the shared static Deck.cards; the top myNum cards are then copied
			// into working.
			Deck.cards = myDeck.shuffle(Deck.cards, 3);
			for (int i = 0; i < myNum; i++) {
				working.add(Deck.cards[i]);

			}
			// circles then refers to the same list as working.
			circles = working;
		}
	}

	public String getInterpretation(int index, Context appcontext) {

		int[] inds = getContext(index, appcontext);
		String returner = "";
		returner = returner + "<big><b>" + appcontext.getString(EroticInt.getTitle(index)) + "</big></b><br/>";
		if (EroticInt.getKeyword(index) > 0 && appcontext.getString(EroticInt.getKeyword(index)).length() > 0) {
			returner = returner + appcontext.getString(EroticInt.getKeyword(index)) + "<br/>";
		}
		if (EroticInt.getJourney(index) > 0 && appcontext.getString(EroticInt.getJourney(index)).length() > 0) {
			returner = returner + appcontext.getString(EroticInt.getJourney(index)) + "<br/>";
		}
		if (index == EroticInt.secondSetStrongest)
			returner = returner + "<b>" + appcontext.getString(R.string.significant_label) + "</b><br/>";
		if (EroticInt.getAbst(index) > 0 && appcontext.getString(EroticInt.getAbst(index)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.general_label) + "</i>: "
					+ appcontext.getString(EroticInt.getAbst(index)) + "<br/>";
		}
		// Only one "directly" line is added: spiritual text when significatorIn is 1, material
		// when 3, then dignity text when exactly one of well or ill dignified holds, else the
		// general meaning. A branch is skipped when its resource id is not positive or its text is
		// empty.
		if (significatorIn == 1 && EroticInt.getInSpiritualMatters(index) > 0
				&& appcontext.getString(EroticInt.getInSpiritualMatters(index)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInSpiritualMatters(index)) + "<br/>";
		} else if (significatorIn == 3 && EroticInt.getInMaterialMatters(index) > 0
				&& appcontext.getString(EroticInt.getInMaterialMatters(index)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInMaterialMatters(index)) + "<br/>";
		} else if (EroticInt.isWellDignified(inds) & !EroticInt.isIllDignified(inds)
				&& EroticInt.getWellDignified(index) > 0
				&& appcontext.getString(EroticInt.getWellDignified(index)).length() > 0) {

			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getWellDignified(index)) + "<br/>";
		} else if (EroticInt.isIllDignified(inds) & !EroticInt.isWellDignified(inds)
				&& EroticInt.getIllDignified(index) > 0
				&& appcontext.getString(EroticInt.getIllDignified(index)).length() > 0) {
			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getIllDignified(index)) + "<br/>";
		} else if (EroticInt.getMeanings(index) > 0 && appcontext.getString(EroticInt.getMeanings(index)).length() > 0) {

			returner = returner + "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getMeanings(index)) + "<br/>";
		}

		// The reversed label, if any, always ends the text.
		if (myDeck.isReversed(index))
			returner = returner + "<br/>" + appcontext.getString(R.string.reversed_label);
		return returner;
	}

	public int getLayout() {

		return R.layout.trianglelayout;
	}

	public View populateSpread(View resulter, AbstractTarotBotActivity act, Context ctx) {

		ImageView iv = resulter.findViewById(R.id.triangle_left);
		placeImage(act.flipdex.get(0), iv, ctx);
		// Setting the id to the position lets the activity's click listener map a tap back to
		// position 0, 1 or 2.
		iv.setId(0);
		iv.setOnClickListener(act);
		// The card whose position equals act.secondSetIndex is highlighted with a yellow multiply
		// filter.
		if (act.secondSetIndex == 0) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = resulter.findViewById(R.id.triangle_center);
		placeImage(act.flipdex.get(1), iv, ctx);
		iv.setId(1);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 1) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = resulter.findViewById(R.id.triangle_right);
		placeImage(act.flipdex.get(2), iv, ctx);
		iv.setId(2);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 2) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}

		return resulter;
	}

}
