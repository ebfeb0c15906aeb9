package app.interaction;

/**
 * The reply a listener may be handed with an interaction.
 */
public class Response {
}
