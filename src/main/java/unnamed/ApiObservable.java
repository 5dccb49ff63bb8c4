package unnamed;

import io.reactivex.ObservableSource;

/**
 * ApiCall under the name UserService uses.
 */
public class ApiObservable<T> extends ApiCall<T> {

    ApiObservable(ObservableSource<T> source) {
        super(source);
    }
}
