package unnamed;

/**
 * A subtype of ResultHandler that adds no methods of its own.
 */
public interface ScanResultHandler extends ResultHandler {
}
