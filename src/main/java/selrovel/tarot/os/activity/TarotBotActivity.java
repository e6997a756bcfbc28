/*
 * Lists the spreads, and when one is picked, builds it and shows its reading; tapping a card opens
 * a dialog with that position's label and the card's interpretation. A list row's position goes
 * through makeSpread to pick the spread and its labels. showReading runs the spread's operate,
 * copies Spread.working into flipdex, then inflates and fills the spread's layout with this
 * activity as listener. flipdex and chosen are the state kept across re-creation:
 * onSaveInstanceState writes both, and onCreate puts the saved cards back into Spread.working
 * before it rebuilds the same spread with loading set.
 */
package selrovel.tarot.os.activity;

import java.util.ArrayList;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import selrovel.tarot.android.noads.R;
import selrovel.tarot.interpretation.BotaInt;
import selrovel.tarot.interpretation.EroticInt;
import selrovel.tarot.spread.ChaosSpread;
import selrovel.tarot.spread.DialecticSpread;
import selrovel.tarot.spread.Spread;
import selrovel.tarot.spread.erotic.Missionary;
import selrovel.tarot.spread.erotic.SixtyNine;
import selrovel.tarot.spread.erotic.Triangle;

/**
 * The start: lists the spreads; picking one deals a reading, and tapping a card shows its
 * interpretation.
 */
public class TarotBotActivity extends AbstractTarotBotActivity implements AdapterView.OnItemClickListener {

	/**
	 * Bundle keys; CHOSEN is written only while a reading is shown, so its presence alone tells
	 * onCreate to restore a reading instead of the list.
	 */
	private static final String CHOSEN = "chosen";
	private static final String CARDS = "cards";

	private Spread spread;
	/**
	 * Stays -1 while the list is showing; showReading sets it to the picked row.
	 */
	private int chosen = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The saved cards must be in Spread.working before showReading, which with loading true
		// shows those cards instead of dealing new ones; the return keeps the list from replacing
		// the reading.
		if (savedInstanceState != null && savedInstanceState.containsKey(CHOSEN)) {
			Spread.working.clear();
			Spread.working.addAll(savedInstanceState.getIntegerArrayList(CARDS));
			showReading(savedInstanceState.getInt(CHOSEN), true);
			return;
		}
		ListView list = new ListView(this);
		// Row order follows spread_array, and the row position is what makeSpread switches on, so
		// the two orders must match.
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.spread_array)));
		list.setOnItemClickListener(this);
		setContentView(list);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Each new reading starts from an empty working list, so no cards from an earlier reading
		// are carried into it.
		Spread.working.clear();
		showReading(position, false);
	}

	/** Deals the chosen spread's cards, or when loading shows those already dealt, in its layout. */
	private void showReading(int which, boolean loading) {
		chosen = which;
		spread = makeSpread(which);
		spread.operate(this, loading);
		// A copy taken after operate: onClick and onSaveInstanceState read flipdex, so later
		// changes to the shared static list leave this reading as it is.
		flipdex = new ArrayList<Integer>(Spread.working);
		View view = getLayoutInflater().inflate(spread.getLayout(), null);
		setContentView(spread.populateSpread(view, this, this));
	}

	private Spread makeSpread(int which) {
		Resources res = getResources();
		// Rows 0 to 3 map to Chaos Star, Dialectic, Triangle and Missionary; any other value, 4
		// included, builds Sixty-Nine.
		switch (which) {
		case 0:
			return new ChaosSpread(new BotaInt(), res.getStringArray(R.array.chaosStar));
		case 1:
			return new DialecticSpread(new BotaInt(), res.getStringArray(R.array.dialectic));
		case 2:
			return new Triangle(new EroticInt(), res.getStringArray(R.array.erotic_triangle));
		case 3:
			return new Missionary(new EroticInt(), res.getStringArray(R.array.erotic_missionary));
		default:
			return new SixtyNine(new EroticInt(), res.getStringArray(R.array.erotic_69));
		}
	}

	/** A card's view id is its position in the spread. */
	@Override
	public void onClick(View view) {
		// The view id doubles as the index into both myLabels and flipdex; for example, tapping
		// the view with id 2 of a Triangle reading shows label 2 and the card at flipdex.get(2).
		int position = view.getId();
		new AlertDialog.Builder(this)
				.setTitle(spread.myLabels[position])
				.setMessage(Html.fromHtml(spread.getInterpretation(flipdex.get(position), this),
						Html.FROM_HTML_MODE_LEGACY))
				.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// On the list screen chosen is -1 and nothing is saved, so a re-created activity shows the
		// list again.
		if (chosen >= 0) {
			outState.putInt(CHOSEN, chosen);
			outState.putIntegerArrayList(CARDS, flipdex);
		}
	}
}
