/*
 * Drives the whole activity: the list of spreads, a reading for each spread with its card views
 * and last dialog, a Persian locale, dealing order across two readings, and restoring a reading
 * after re-creation or from a saved bundle alone. Screen picks and taps as a person would.
 */
package selrovel.tarot.os.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import selrovel.tarot.deck.Deck;
import selrovel.tarot.interpretation.BotaInt;
import selrovel.tarot.spread.Spread;

@RunWith(RobolectricTestRunner.class)
public class TarotBotActivityTest {

	@Test
	public void startListsTheFiveSpreads() {
		ListAdapter adapter = Screen.list(Screen.start()).getAdapter();
		List<Object> spreads = new ArrayList<Object>();
		for (int i = 0; i < adapter.getCount(); i++)
			spreads.add(adapter.getItem(i));
		// This order must match the cases in makeSpread.
		assertEquals(Arrays.asList("Chaos Star", "Dialectic", "Triangle", "Missionary", "Sixty-Nine"), spreads);
	}

	@Test
	public void chaosStarReading() {
		readsCards("Chaos Star", 8, "Octarine");
	}

	@Test
	public void dialecticReading() {
		readsCards("Dialectic", 3, "Synthesis");
	}

	@Test
	public void triangleReading() {
		readsCards("Triangle", 3, "Right");
	}

	@Test
	public void missionaryReading() {
		readsCards("Missionary", 2, "Bottom");
	}

	@Test
	public void sixtyNineReading() {
		readsCards("Sixty-Nine", 4, "Cum");
	}

	/** Card names keep plain digits where the language writes numbers with other ones. */
	@Test
	@Config(qualifiers = "fa")
	public void aReadingInPersian() {
		readsCards("Dialectic", 3, "Synthesis");
	}

	/** One card view a position, ids 0 to count-1; the last one's dialog reads its card. */
	private static void readsCards(String spread, int count, String lastLabel) {
		TarotBotActivity activity = Screen.start();
		Screen.pick(activity, spread);
		// One dealt card per position, so flipdex has exactly count entries.
		assertEquals(count, activity.flipdex.size());
		for (int position = 0; position < count; position++) {
			View card = activity.findViewById(position);
			assertTrue(card instanceof ImageView && card.hasOnClickListeners());
			assertNotNull(((ImageView) card).getDrawable());
		}
		// View ids run from 0 to count-1, so no view carries id count.
		assertNull(activity.findViewById(count));

		ShadowAlertDialog dialog = Screen.tap(activity, count - 1);
		assertEquals(lastLabel, dialog.getTitle());
		int card = activity.flipdex.get(count - 1);
		// The title getter is static on Interpretation, so BotaInt.getTitle finds the title of a
		// card from any spread, the erotic ones included.
		assertTrue(dialog.getMessage().toString().startsWith(activity.getString(BotaInt.getTitle(card)) + "\n"));
	}

	@Test
	public void aSecondReadingDealsItsOwnCardsFromTheTopOfTheShuffledDeck() {
		// A first reading on another activity runs first, and the second is expected to deal
		// Deck.cards[0] to [2] in order.
		Screen.pick(Screen.start(), "Chaos Star");
		TarotBotActivity activity = Screen.start();
		Screen.pick(activity, "Dialectic");
		assertEquals(Arrays.asList(Deck.cards[0], Deck.cards[1], Deck.cards[2]), Spread.working);
		assertEquals(Spread.working, activity.flipdex);
	}

	@Test
	public void theActivityCreatedAgainShowsTheSameReading() {
		ActivityController<TarotBotActivity> controller = Robolectric.buildActivity(TarotBotActivity.class).setup();
		Screen.pick(controller.get(), "Triangle");
		List<Integer> dealt = new ArrayList<Integer>(controller.get().flipdex);
		// Re-creation saves the reading and rebuilds it from the bundle, so the same cards return
		// with no new deal.
		controller.recreate();
		TarotBotActivity again = controller.get();
		assertEquals(dealt, again.flipdex);
		String text = Screen.tap(again, 2).getMessage().toString();
		assertTrue(text.startsWith(again.getString(BotaInt.getTitle(dealt.get(2))) + "\n"));
	}

	@Test
	public void aNewProcessShowsTheSameReading() {
		ActivityController<TarotBotActivity> controller = Robolectric.buildActivity(TarotBotActivity.class).setup();
		Screen.pick(controller.get(), "Missionary");
		List<Integer> dealt = new ArrayList<Integer>(controller.get().flipdex);
		Bundle saved = new Bundle();
		controller.pause().saveInstanceState(saved).stop().destroy();
		// Static lists start empty in a new process, so the reading must come from the bundle
		// alone.
		Spread.working.clear(); // what a new process starts with
		TarotBotActivity again = Robolectric.buildActivity(TarotBotActivity.class).setup(saved).get();
		assertEquals(dealt, again.flipdex);
		// onCreate refills the shared working list from the saved cards, not only flipdex.
		assertEquals(dealt, Spread.working);
	}
}
