/*
 * Lays out a four-position reading and explains each card in it. operate draws cards from the
 * shared static deck into the working list. populateSpread binds four ImageViews in its layout to
 * those positions. getInterpretation builds an HTML description of one card from EroticInt string
 * resources. The activity passed to populateSpread supplies the card images through flipdex and
 * the position to highlight through secondSetIndex, and it also receives the clicks.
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

public class SixtyNine extends Spread {
	private int myNum;
	/**
	 * Static, so one value is shared by every SixtyNine instance; only the values 1 and 3 change
	 * which direct-meaning text getInterpretation picks.
	 */
	private static int significatorIn;

	public SixtyNine(Interpretation myInt, String[] labels) {
		super(myInt);
		// operate draws one card per label, so labels must not be null, while populateSpread reads
		// four positions whatever this count is.
		myNum = labels.length;
		myLabels = labels;

	}

	public void operate(Context context, boolean loading) {
		// When a saved reading is being restored nothing is drawn, and working and circles keep
		// whatever they already hold.
		if (!loading) {
			// The shuffled array replaces the shared Deck.cards reference, and the loop takes its
			// first myNum entries in order, so myNum must not exceed its length.
			Deck.cards = myDeck.shuffle(Deck.cards, 3);
			for (int i = 0; i < myNum; i++) {
				working.add(Deck.cards[i]);

			}
			// circles now refers to the same list object as working, so later changes to either
			// are seen through both.
			circles = working;
		}
	}

	public String getInterpretation(int cardnum, Context appcontext) {

		// Dignity context for this card, read only by the well- and ill-dignified branches below.
		int[] context = getContext(cardnum, appcontext);
		String returner = "";
		returner += "<big><b>" + appcontext.getString(EroticInt.getTitle(cardnum)) + "</big></b><br/>";
		// A resource id of zero or less, or one that resolves to an empty string, counts as absent
		// and adds nothing; the same test guards each optional section.
		if (EroticInt.getKeyword(cardnum) > 0 && appcontext.getString(EroticInt.getKeyword(cardnum)).length() > 0) {
			returner += appcontext.getString(EroticInt.getKeyword(cardnum)) + "<br/>";
		}
		if (EroticInt.getJourney(cardnum) > 0 && appcontext.getString(EroticInt.getJourney(cardnum)).length() > 0) {
			returner += appcontext.getString(EroticInt.getJourney(cardnum)) + "<br/>";
		}

		if (cardnum == EroticInt.secondSetStrongest) {
			returner += "<b>" + appcontext.getString(R.string.significant_label) + "</b><br/>";
		}

		if (EroticInt.getAbst(cardnum) > 0 && appcontext.getString(EroticInt.getAbst(cardnum)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.general_label) + "</i>: "
					+ appcontext.getString(EroticInt.getAbst(cardnum)) + "<br/>";
		}
		// At most one direct-meaning section is added, from the first branch whose text exists, in
		// this order: spiritual (significatorIn 1), material (significatorIn 3), well-dignified,
		// ill-dignified, plain meanings. For example, with significatorIn 0, a context that is
		// well- but not ill-dignified, and an empty well-dignified string, the ill-dignified
		// branch fails its dignity test and the plain meanings text is used.
		if (significatorIn == 1 && EroticInt.getInSpiritualMatters(cardnum) > 0
				&& appcontext.getString(EroticInt.getInSpiritualMatters(cardnum)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInSpiritualMatters(cardnum)) + "<br/>";
		} else if (significatorIn == 3 && EroticInt.getInMaterialMatters(cardnum) > 0
				&& appcontext.getString(EroticInt.getInMaterialMatters(cardnum)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getInMaterialMatters(cardnum)) + "<br/>";
		}

		else if (EroticInt.isWellDignified(context) & !EroticInt.isIllDignified(context)
				&& EroticInt.getWellDignified(cardnum) > 0
				&& appcontext.getString(EroticInt.getWellDignified(cardnum)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getWellDignified(cardnum)) + "<br/>";
		} else if (EroticInt.isIllDignified(context) & !EroticInt.isWellDignified(context)
				&& EroticInt.getIllDignified(cardnum) > 0
				&& appcontext.getString(EroticInt.getIllDignified(cardnum)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getIllDignified(cardnum)) + "<br/>";
		} else if (EroticInt.getMeanings(cardnum) > 0 && appcontext.getString(EroticInt.getMeanings(cardnum)).length() > 0) {
			returner += "<br/><i>" + appcontext.getString(R.string.directly_label) + "</i>: "
					+ appcontext.getString(EroticInt.getMeanings(cardnum)) + "<br/>";
		}

		// The reversed note comes last, after whichever meaning text was chosen.
		if (myDeck.isReversed(cardnum))
			returner += "<br/>" + appcontext.getString(R.string.reversed_label);
		return returner;
	}

	public int getLayout() {

		return R.layout.sixtyninelayout;
	}

	public View populateSpread(View view, AbstractTarotBotActivity act, Context ctx) {

		// Each position repeats the same steps: place flipdex entry i, replace the view id with i
		// so the clicked view carries its position, and tint it yellow when i equals
		// secondSetIndex. flipdex needs at least four entries.
		ImageView iv = view.findViewById(R.id.erotic_suck);
		// Positions 0 and 2 use landscape placement, and positions 1 and 3 use placeImage.
		placeLandscapeImage(act.flipdex.get(0), iv, ctx);
		iv.setId(0);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 0) {
			// MULTIPLY keeps the card picture visible but shifts its colours toward yellow.
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = view.findViewById(R.id.erotic_cream);
		placeImage(act.flipdex.get(1), iv, ctx);
		iv.setId(1);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 1) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = view.findViewById(R.id.erotic_swallow);
		placeLandscapeImage(act.flipdex.get(2), iv, ctx);
		iv.setId(2);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 2) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}
		iv = view.findViewById(R.id.erotic_cum);
		placeImage(act.flipdex.get(3), iv, ctx);
		iv.setId(3);
		iv.setOnClickListener(act);
		if (act.secondSetIndex == 3) {
			iv.setColorFilter(Color.YELLOW, PorterDuff.Mode.MULTIPLY);
		}

		return view;
	}

}
