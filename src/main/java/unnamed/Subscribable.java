/*
 * Lets an RxJava Observer subscribe to values of type T.
 */
package unnamed;

import io.reactivex.Observer;

/**
 * 可订阅的
 */
public interface Subscribable<T> {
    void subscribe(Observer<? super T> observer);
}
