package unnamed;

/**
 * Another name for RequestType's values.
 */
final class LoadingType {
    static final RequestType load = RequestType.load;
    static final RequestType submit = RequestType.submit;
}
