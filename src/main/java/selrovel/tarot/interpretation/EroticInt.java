package selrovel.tarot.interpretation;

/** The interpretation that the erotic spreads read their cards with. */
public class EroticInt extends Interpretation {
}
