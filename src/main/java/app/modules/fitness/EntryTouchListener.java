package app.modules.fitness;

/**
 * The same pressed feedback, for entries.
 */
public class EntryTouchListener extends ButtonTouchListener {
}
