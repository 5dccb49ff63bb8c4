/*
 * Wraps a request stream so that a progress dialog with the request type's message shows on
 * subscribe and closes when the stream ends.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import com.melbemex.ikit.common.http.response.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

/**
 * Shows a loading dialog while the request runs; applied after observeOn(main).
 */
public class LoadingTransformer<T> implements ObservableTransformer<Response<T>, Response<T>> {
    private final Context context;
    private final RequestType type;

    public LoadingTransformer(Context context, RequestType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public ObservableSource<Response<T>> apply(Observable<Response<T>> upstream) {
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(type.message);
        // doFinally runs on completion, error and disposal alike, so the dialog also closes when a
        // lifecycle binding cancels the request.
        return upstream.doOnSubscribe(d -> dialog.show())
                .doFinally(dialog::dismiss);
    }
}
