package selrovel.tarot.os.activity;

import java.util.ArrayList;

import android.app.Activity;
import android.view.View;

import selrovel.tarot.android.noads.R;

/**
 * An activity that shows a reading and listens for taps on its cards.
 */
public abstract class AbstractTarotBotActivity extends Activity implements View.OnClickListener {

	/** The card dealt to each position of the reading shown. */
	public ArrayList<Integer> flipdex = new ArrayList<Integer>();

	/** The position to mark: none (-1) unless one is picked. */
	public int secondSetIndex = -1;

	/** Gives a reading's view its background. */
	public void setBackground(View view) {
		// Every spread gets the same drawable, replacing whatever background the view had.
		view.setBackgroundResource(R.drawable.layout_bg);
	}
}
