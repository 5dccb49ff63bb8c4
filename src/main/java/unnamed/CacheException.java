/*
 * Checked exception that carries only a detail message, with no cause and no extra fields.
 */
package unnamed;

public class CacheException extends Exception {
	private static final long serialVersionUID = 1L;

	public CacheException(String detailMessage) {
		super(detailMessage);
	}
}
