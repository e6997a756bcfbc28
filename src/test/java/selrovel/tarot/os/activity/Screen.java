package selrovel.tarot.os.activity;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import selrovel.tarot.android.noads.R;
import selrovel.tarot.spread.Spread;

/** Drives TarotBotActivity as a person would: picks a spread from its list and taps cards. */
final class Screen {

	private Screen() {
	}

	static TarotBotActivity start() {
		return Robolectric.buildActivity(TarotBotActivity.class).setup().get();
	}

	static ListView list(TarotBotActivity activity) {
		// The list is the content's only child until a reading replaces it, so a spread can be
		// picked only once per activity.
		return (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
	}

	static void pick(TarotBotActivity activity, String spread) {
		int which = Arrays.asList(activity.getResources().getStringArray(R.array.spread_array)).indexOf(spread);
		if (which < 0)
			throw new IllegalArgumentException("No spread named " + spread);
		// No view is passed; onItemClick reads only the position.
		list(activity).performItemClick(null, which, which);
		// Runs work posted to the main looper, so the reading is laid out before this returns.
		ShadowLooper.idleMainLooper();
	}

	/** Taps the card at the position and returns the dialog it showed, closed again. */
	static ShadowAlertDialog tap(TarotBotActivity activity, int position) {
		activity.findViewById(position).performClick();
		ShadowLooper.idleMainLooper();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Dismissed so it does not stay showing; its shadow can still be read.
		dialog.dismiss();
		return shadowOf(dialog);
	}

	/** Puts the given cards, in order, in the place of those dealt to the reading shown. */
	static void deal(TarotBotActivity activity, Integer... cards) {
		// Both lists are replaced, since dignity reads working and the dialog text reads flipdex.
		// The pictures on screen stay those first dealt.
		Spread.working.clear();
		Spread.working.addAll(Arrays.asList(cards));
		activity.flipdex = new ArrayList<Integer>(Spread.working);
	}
}
