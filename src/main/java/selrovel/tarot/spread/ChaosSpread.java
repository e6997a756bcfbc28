/*
 * Deals an eight-position tarot spread, builds the HTML text for one card, and fills the spread's
 * layout with card images. operate fills the shared working list from a freshly shuffled
 * Deck.cards unless a saved reading is being loaded. populateSpread reads the activity's flipdex
 * by position 0 to 7 and makes each image clickable. getInterpretation turns a card number into a
 * reading assembled from BotaInt string resources. State passes through static fields of Spread
 * and Deck rather than through instance fields.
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

public class ChaosSpread extends Spread{

	
	
	/**
	 * Number of cards dealt, taken from the length of the labels array given to the constructor.
	 */
	private int myNum;
	private static int significatorIn;
	
	public ChaosSpread(Interpretation myInt,String [] labels) {
		super(myInt);
		myNum = labels.length;
		myLabels = labels;
		
	}

	

	public void operate(Context context, boolean loading) {
		
		if(!loading){ //fresh reading: shuffle and lay out the spread's cards
		// Only the first myNum cards of the reshuffled static deck are taken, in order, so the
		// deck must hold at least myNum cards.
		Deck.cards = myDeck.shuffle(Deck.cards,3);
				for(int i = 0;i<myNum;i++){
				working.add(Deck.cards[i]);}
		
				// Assigns the same list object, not a copy, so circles and working stay in step
				// from here on.
				Spread.circles = Spread.working;
		}

	}
	/**
	 * Output is an HTML fragment: bold title, then optional keyword and journey lines, a
	 * significance marker, the general text, one direct-meaning line and a reversed note. Each
	 * optional part is added only when its resource id is positive and its string is non-empty, so
	 * getString is never reached with a zero id.
	 */
	public String getInterpretation(int cardnum, Context appcontext){
		
		
		// The array from getContext is read only by the well- and ill-dignified checks below.
		int[] context = getContext(cardnum,appcontext);
		
		
		String returner = "";
		
		
		returner  = returner+"<big><b>"+appcontext.getString(BotaInt.getTitle(cardnum))+"</big></b><br/>";
		
		

		if(BotaInt.getKeyword(cardnum)>0&& 	(appcontext.getString(BotaInt.getKeyword(cardnum)).length()>0))
			returner = returner+appcontext.getString(BotaInt.getKeyword(cardnum))+"<br/>";
		
		
		if(BotaInt.getJourney(cardnum)>0&& 	(appcontext.getString(BotaInt.getJourney(cardnum)).length()>0))
			returner = returner+appcontext.getString(BotaInt.getJourney(cardnum))+"<br/>";
		
		
		
		
		// Marks the card only when its number equals the strongest card BotaInt records for the
		// second set.
		if(cardnum ==BotaInt.secondSetStrongest)
			returner = returner + "<b>"+appcontext.getString(R.string.significant_label)+"</b><br/>";
		
		if(BotaInt.getAbst(cardnum)>0&& 	(appcontext.getString(BotaInt.getAbst(cardnum)).length()>0))
			returner = returner+"<br/><i>"+appcontext.getString(R.string.general_label)+"</i>: "+appcontext.getString(BotaInt.getAbst(cardnum))+"<br/>";
		// At most one direct-meaning line is added; the branches are tried in order and the first
		// whose text exists wins. For example, when the context counts as both well and ill
		// dignified, neither dignity branch applies and the general meanings text is used.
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
		
		// Appended last with no trailing break, so it ends the fragment.
		if(myDeck.isReversed(cardnum))
			returner = returner +"<br/>"+ appcontext.getString(R.string.reversed_label);
		
	
		
		return returner;
	}



	@Override
	public int  getLayout() {
		
		return R.layout.chaoslayout;
	}
	
	
	public View populateSpread(View mMainView,AbstractTarotBotActivity act, Context ctx){
		
		act.setBackground(mMainView);
		
		ImageView imageview = mMainView.findViewById(R.id.chaos_red);
		placeImage(act.flipdex.get(0), imageview, ctx);
		// Replaces the layout id with the position number so the activity, as click listener, can
		// tell which card was tapped; afterwards the view no longer answers to R.id.chaos_red. The
		// same holds for each view below.
		imageview .setId(0);
		imageview .setOnClickListener(act);
		
		// The matching _back view of the card at the activity's second-set position turns red; the
		// others are left as they are.
		if(act.secondSetIndex==0){
			mMainView.findViewById(R.id.chaos_red_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_orange);
		placeImage(act.flipdex.get(1), imageview, ctx);
		imageview .setId(1);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==1){
			mMainView.findViewById(R.id.chaos_orange_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_purple);
		placeImage(act.flipdex.get(2), imageview, ctx);
		imageview .setId(2);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==2){
			mMainView.findViewById(R.id.chaos_purple_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_yellow);
		placeImage(act.flipdex.get(3), imageview, ctx);
		imageview .setId(3);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==3){
			mMainView.findViewById(R.id.chaos_yellow_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_green);
		placeImage(act.flipdex.get(4), imageview, ctx);
		imageview .setId(4);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==4){
			mMainView.findViewById(R.id.chaos_green_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_blue);
		placeImage(act.flipdex.get(5), imageview, ctx);
		imageview .setId(5);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==5){
			mMainView.findViewById(R.id.chaos_blue_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_black);
		placeImage(act.flipdex.get(6), imageview, ctx);
		imageview .setId(6);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==6){
			mMainView.findViewById(R.id.chaos_black_back).setBackgroundColor(Color.RED);
		}
		
		imageview = mMainView.findViewById(R.id.chaos_octarine);
		placeImage(act.flipdex.get(7), imageview, ctx);
		imageview .setId(7);
		imageview .setOnClickListener(act);
		if(act.secondSetIndex==7){
			mMainView.findViewById(R.id.chaos_octarine_back).setBackgroundColor(Color.RED);
		}
		
		return mMainView;
		
	}

}
