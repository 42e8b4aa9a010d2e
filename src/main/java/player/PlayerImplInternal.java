package player;

/** The player's internal side; delivers messages whose target runs on another thread. */
public class PlayerImplInternal {
}
