package unnamed;

/**
 * A request body holding JSON; JsonBody and QueryBody are its forms.
 */
public abstract class JsonRequest extends RequestPayload {
}
