package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

/**
 * What the service methods return: the Rx observable of the call (see HttpServiceFactory).
 */
public class ApiCall<T> extends Observable<T> {
    private final ObservableSource<T> source;

    ApiCall(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(observer);
    }
}
