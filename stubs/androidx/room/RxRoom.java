// Replacement for androidx.room:room-rxjava2's RxRoom (the served versions are 2.0.0, which lacks
// createSingle, and 2.8.x, built against a newer Room and sqlite than the app's 2.2.5): the one entry
// point the generated DAOs call.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

/**
 * Only createSingle is here. The library's RxRoom also offers createFlowable and createObservable.
 */
public class RxRoom {

    /**
     * A Single that runs the query when subscribed: its result, or EmptyResultSetException when the
     * query found nothing (null), or the query's own failure.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.create(emitter -> {
            T result = callable.call();
            if (result == null) {
                emitter.tryOnError(new EmptyResultSetException("Query returned empty result set"));
            } else {
                emitter.onSuccess(result);
            }
        });
    }
}
