package selrovel.tarot.interpretation;

/** The interpretation that the Chaos Star and Dialectic spreads read their cards with. */
public class BotaInt extends Interpretation {
}
