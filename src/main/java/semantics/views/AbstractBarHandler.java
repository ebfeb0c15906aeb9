package semantics.views;

/**
 * The base of the handlers for bars that show a level, such as rating bars.
 */
public abstract class AbstractBarHandler extends ProgressBarHandler {
}
