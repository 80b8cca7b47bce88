// Replacement for androidx.work:work-rxjava2's RxWorker (the only served version, 2.11.2, hands its result
// to TaskExecutor.getSerialTaskExecutor(), which the app's work-runtime 2.7.1 lacks, so every RxWorker run
// failed): a worker whose work is an RxJava Single, run on the worker's background executor.
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The library's RxWorker also offers setCompletableProgress and disposes of the work in onStopped.
 * This stub has neither and relies on the cancelled future's listener alone.
 */
public abstract class RxWorker extends ListenableWorker {

    public RxWorker(Context appContext, WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    /** The work: subscribed to on getBackgroundScheduler(); its result or error ends the run. */
    public abstract Single<Result> createWork();

    protected Scheduler getBackgroundScheduler() {
        return Schedulers.from(getBackgroundExecutor());
    }

    @Override
    public ListenableFuture<Result> startWork() {
        SettableFuture<Result> future = SettableFuture.create();
        Disposable subscription = createWork()
                .subscribeOn(getBackgroundScheduler())
                .observeOn(Schedulers.from(getTaskExecutor().getBackgroundExecutor()))
                .subscribe(future::set, future::setException);
        // a run that WorkManager stops (cancelled future) disposes of the work
        future.addListener(() -> {
            if (future.isCancelled()) {
                subscription.dispose();
            }
        }, getTaskExecutor().getBackgroundExecutor());
        return future;
    }
}
