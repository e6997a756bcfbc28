/*
 * Three-card spread built the same way as its eight-position counterpart: operate deals from the
 * shuffled static deck into Spread.working, getInterpretation turns a card number into an HTML
 * reading from BotaInt resources, and populateSpread binds the thesis, antithesis and synthesis
 * images to flipdex positions 0, 1 and 2.
 */
package selrovel.tarot.spread;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import selrovel.tarot.android.noads.R;
import selrovel.tarot.deck.Deck;
import selrovel.tarot.interpretation.BotaInt;
import selrovel.tarot.interpretation.Interpretation;
import selrovel.tarot.os.activity.AbstractTarotBotActivity;

public class DialecticSpread extends Spread{

	
	
	/**
	 * Set from labels.length, so the label array fixes how many cards operate deals.
	 */
	private int myNum;
	private static int significatorIn;
	
	public DialecticSpread(Interpretation myInt,String [] labels) {
		super(myInt);
		myNum = labels.length;
		myLabels = labels;
		
	}

	

	/**
	 * When loading is true nothing is dealt and the existing static lists are left untouched.
	 */
	public void operate(Context context, boolean loading) {
		
		if(!loading){ //fresh reading: shuffle and lay out the spread's cards
		Deck.cards = myDeck.shuffle(Deck.cards,3);
				for(int i = 0;i<myNum;i++){
				working.add(Deck.cards[i]);}
		
				// circles becomes another name for the working list, not a copy.
				Spread.circles = Spread.working;
		}

	}
	/**
	 * Parts are appended in a fixed order, and a part whose resource id is zero or whose string is
	 * empty is skipped entirely.
	 */
	public String getInterpretation(int cardnum, Context appcontext){
		
		
		int[] context = getContext(cardnum,appcontext);
		
		
		String returner = "";
		
		
		returner  = returner+"<big><b>"+appcontext.getString(BotaInt.getTitle(cardnum))+"</big></b><br/>";
		
		

		if(BotaInt.getKeyword(cardnum)>0&& 	(appcontext.getString(BotaInt.getKeyword(cardnum)).length()>0))
			returner = returner+appcontext.getString(BotaInt.getKeyword(cardnum))+"<br/>";
		
		
		if(BotaInt.getJourney(cardnum)>0&& 	(appcontext.getString(BotaInt.getJourney(cardnum)).length()>0))
			returner = returner+appcontext.getString(BotaInt.getJourney(cardnum))+"<br/>";
		
		
		
		
		if(cardnum ==BotaInt.secondSetStrongest)
			returner = returner + "<b>"+appcontext.getString(R.string.significant_label)+"</b><br/>";
		
		if(BotaInt.getAbst(cardnum)>0&& 	(appcontext.getString(BotaInt.getAbst(cardnum)).length()>0))
			returner = returner+"<br/><i>"+appcontext.getString(R.string.general_label)+"</i>: "+appcontext.getString(BotaInt.getAbst(cardnum))+"<br/>";
		// The chain picks one source for the direct line: spiritual text when significatorIn is 1,
		// material when it is 3, then well-dignified text only if the context is well and not ill
		// dignified, ill-dignified text in the opposite case, and otherwise the plain meanings.
		if(significatorIn==1&&BotaInt.getInSpiritualMatters(cardnum)>0&& 	(appcontext.getString(BotaInt.getInSpiritualMatters(cardnum)).length()>0))
			returner = returner +"<br/><i>"+appcontext.getString(R.string.directly_label)+"</i>: "+ appcontext.getString(BotaInt.getInSpiritualMatters(cardnum))+"<br/>";
		else
		if(significatorIn==3&&BotaInt.getInMaterialMatters(cardnum)>0&& 	(appcontext.getString(BotaInt.getInMaterialMatters(cardnum)).length()>0) )
			returner = returner +"<br/><i>"+appcontext.getString(R.string.directly_label)+"</i>: "+ appcontext.getString(BotaInt.getInMaterialMatters(cardnum))+"<br/>";
		
		else
		if(BotaInt.isWellDignified(context)&!BotaInt.isIllDignified(context)&&(BotaInt.getWellDignified(cardnum)>0&& 	(appcontext.getString(BotaInt.getWellDignified(cardnum)).length()>0)))
				returner = returner +"<br/><i>"+appcontext.getString(R.string.directly_label)+"</i>: "+appcontext.getString(BotaInt.getWellDignified(cardnum))+"<br/>";
		else
			if(BotaInt.isIllDignified(context)&!BotaInt.isWellDignified(context)&&(BotaInt.getIllDignified(cardnum)>0&& 	(appcontext.getString(BotaInt.getIllDignified(cardnum)).length()>0)))
				returner = returner +"<br/><i>"+appcontext.getString(R.string.directly_label)+"</i>: "+appcontext.getString(BotaInt.getIllDignified(cardnum))+"<br/>";
			else
				if(BotaInt.getMeanings(cardnum)>0&& 	(appcontext.getString(BotaInt.getMeanings(cardnum)).length()>0))
					returner = returner +"<br/><i>"+appcontext.getString(R.string.directly_label)+"</i>: "+appcontext.getString(BotaInt.getMeanings(cardnum))+"<br/>";
		
		// Deck reports reversal by card number; the note follows the direct line and closes the
		// fragment.
		if(myDeck.isReversed(cardnum))
			returner = returner +"<br/>"+ appcontext.getString(R.string.reversed_label);
		
	
		
		return returner;
	}



	@Override
	public int  getLayout() {
		
		return R.layout.dialecticlayout;
	}
	
	
	/**
	 * Needs flipdex to hold at least three entries; the entry at position i goes to the view that
	 * is given id i.
	 */
	public View populateSpread(View mMainView,AbstractTarotBotActivity act, Context ctx){
		
		act.setBackground(mMainView);
		
		ImageView imageview = mMainView.findViewById(R.id.dialectic_thesis);
		placeImage(act.flipdex.get(0), imageview, ctx);
		// The numeric id is what the activity's click handler sees, so it must match the flipdex
		// index used just above.
		imageview .setId(0);
		imageview .setOnClickListener(act);
		
		// Turns red the _back view of whichever position the activity marks as secondSetIndex; a
		// value outside 0 to 2 highlights nothing.
		if(act.secondSetIndex==0){
			mMainView.findViewById(R.id.dialectic_thesis_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.dialectic_antithesis);
		placeImage(act.flipdex.get(1), imageview, ctx);
		imageview .setId(1);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==1){
			mMainView.findViewById(R.id.dialectic_antithesis_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.dialectic_synthesis);
		placeImage(act.flipdex.get(2), imageview, ctx);
		imageview .setId(2);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==2){
			mMainView.findViewById(R.id.dialectic_synthesis_back).setBackgroundColor(Color.RED);
		}
		
		return mMainView;
		
	}

}
