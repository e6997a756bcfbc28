/*
 * A tarot spread that deals one card per label and shows the first two on a two-image layout.
 * operate shuffles the shared Deck.cards and deals cards into working, which circles then also
 * refers to. populateSpread binds entries 0 and 1 of the activity's flipdex to the top and bottom
 * images. getInterpretation builds an HTML string for a card number from EroticInt string
 * resources.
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

public class Missionary extends Spread {

	/**
	 * Number of positions to deal, taken from the label count.
	 */
	private int myNum;
	/**
	 * Static, so shared by every instance; getInterpretation reads 1 as spiritual and 3 as
	 * material text.
	 */
	private static int significatorIn; 

	public Missionary (Interpretation myInt, String[] labels) {

		super (myInt);
		myNum = labels.length;
		myLabels = labels;

	}


	@Override
	public void operate (Context ctx, boolean loading) {

		// a fresh reading deals new cards; a loaded one keeps the current spread
		if (!loading) {

			// The shuffled array replaces the static Deck.cards, so later reads of the deck see
			// this order.
			Deck.cards = myDeck.shuffle (Deck.cards, 3);

			// Deals one card per label, so labels must not be longer than the deck or indexing
			// runs past the end.
			for (int a=0;a<myNum;a++) {

				working.add (Deck.cards [a]);

			}

			// circles refers to the same list as working, not a copy.
			circles = working;

		}

	}


	@Override
	public String getInterpretation (int theNum, Context ctx) {

		// Used only for the dignity checks below.
		int[] theContext = getContext (theNum, ctx);
		String printText = "";
		printText += "<big><b>" + ctx.getString (EroticInt.getTitle (theNum)) + "</big></b><br/>";

		// Each optional section needs a positive resource id and a non-empty string; an id of 0
		// means there is no text.
		if (EroticInt.getKeyword (theNum) > 0 && ctx.getString (EroticInt.getKeyword (theNum)).length() > 0) {

			printText += ctx.getString (EroticInt.getKeyword (theNum)) + "<br/>";

		}

		if (EroticInt.getJourney (theNum) > 0 && ctx.getString (EroticInt.getJourney (theNum)).length() > 0) {

			printText += ctx.getString (EroticInt.getJourney (theNum)) + "<br/>";

		}

		if (theNum == EroticInt.secondSetStrongest) {

			printText += "<b>" + ctx.getString (R.string.significant_label) + "</b><br/>";

		}


		if (EroticInt.getAbst (theNum) > 0 && ctx.getString (EroticInt.getAbst (theNum)).length() > 0) {

			printText += "<br/><i>" + ctx.getString (R.string.general_label) + "</i>: " + ctx.getString (EroticInt.getAbst (theNum)) + "<br/>";

		}

		// At most one "directly" text is added, chosen in this order: spiritual, material,
		// well-dignified, ill-dignified, then general meanings. A card that is both well and ill
		// dignified skips both dignity branches and falls through to general meanings.
		if (significatorIn == 1 && EroticInt.getInSpiritualMatters (theNum)> 0 && ctx.getString (EroticInt.getInSpiritualMatters (theNum)).length() > 0) {

			printText += "<br/><i>" + ctx.getString (R.string.directly_label) + "</i>: " + ctx.getString (EroticInt.getInSpiritualMatters (theNum)) + "<br/>";

		} else if (significatorIn == 3 && EroticInt.getInMaterialMatters (theNum) > 0 && ctx.getString (EroticInt.getInMaterialMatters (theNum)).length() > 0) {

			printText += "<br/><i>" + ctx.getString (R.string.directly_label) + "</i>: " + ctx.getString (EroticInt.getInMaterialMatters (theNum)) + "<br/>";

		} else if (EroticInt.isWellDignified (theContext) & !EroticInt.isIllDignified (theContext) && EroticInt.getWellDignified (theNum) > 0 && ctx.getString (EroticInt.getWellDignified (theNum)).length() > 0) {

			printText += "<br/><i>" + ctx.getString (R.string.directly_label) + "</i>: " + ctx.getString (EroticInt.getWellDignified (theNum)) + "<br/>";

		} else if (EroticInt.isIllDignified (theContext) & !EroticInt.isWellDignified (theContext) && EroticInt.getIllDignified (theNum) > 0 && ctx.getString (EroticInt.getIllDignified (theNum)).length() > 0) {

			printText += "<br/><i>" + ctx.getString (R.string.directly_label) + "</i>: " + ctx.getString (EroticInt.getIllDignified (theNum)) + "<br/>";

		} else if (EroticInt.getMeanings (theNum) > 0 && ctx.getString (EroticInt.getMeanings (theNum)).length() > 0) {

			printText += "<br/><i>" + ctx.getString (R.string.directly_label) + "</i>: " + ctx.getString (EroticInt.getMeanings (theNum)) + "<br/>";

		}

		// The reversed note always comes last.
		if (myDeck.isReversed (theNum)) printText += "<br/>" + ctx.getString (R.string.reversed_label);

		return printText; 

	}


	@Override
	public int getLayout() {

		return R.layout.missionarylayout;

	}


	@Override
	public View populateSpread (View view, AbstractTarotBotActivity act, Context ctx) {

		ImageView currentImage = view.findViewById (R.id.missionary_top);

		placeLandscapeImage (act.flipdex.get (0), currentImage, ctx);

		// Replacing the layout id with the position index lets the activity's click handler tell
		// which card was tapped.
		currentImage.setId (0);
		currentImage.setOnClickListener (act);
		// A yellow MULTIPLY tint marks the card whose index matches secondSetIndex.
		if (act.secondSetIndex == 0) currentImage.setColorFilter (Color.YELLOW, PorterDuff.Mode.MULTIPLY);

		currentImage = view.findViewById (R.id.missionary_bottom);
		placeLandscapeImage (act.flipdex.get (1), currentImage, ctx);
		currentImage.setId (1);
		currentImage.setOnClickListener (act);
		if (act.secondSetIndex == 1) currentImage.setColorFilter (Color.YELLOW, PorterDuff.Mode.MULTIPLY);

		return view;

	}

}
