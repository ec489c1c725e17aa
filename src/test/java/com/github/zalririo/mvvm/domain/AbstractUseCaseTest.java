/*
 * Checks AbstractUseCase through SumUseCase: which thread the work runs on, stopping on dispose,
 * and passing errors to the subscriber. A helper swaps the work for a test job and pins it to the
 * trampoline scheduler, so the job runs on the subscribing thread.
 */
package com.github.zalririo.mvvm.domain;

import androidx.annotation.NonNull;

import com.github.zalririo.mvvm.api.domain.UseCaseOutput.Status;
import com.github.zalririo.mvvm.example.SumUseCase;

import java.util.function.Consumer;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;

public class AbstractUseCaseTest {

    /**
     * The trampoline scheduler runs the job on the calling thread, so results are ready without
     * waiting.
     */
    private static Observable<SumUseCase.Output> execute(@NonNull final Consumer<UseCaseExecution<SumUseCase.Output>> job) {
        return new SumUseCase() {
            @NonNull
            @Override
            protected Scheduler getUseCaseScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            protected void doExecute(@NonNull final Input useCaseInput,
                                     @NonNull final UseCaseExecution<Output> useCaseExecutor) {
                job.accept(useCaseExecutor);
            }
        }.execute(new SumUseCase.Input());
    }

    @Test(timeout = 5000)
    public void executeRunsOnUseCaseScheduler() throws InterruptedException {
        final Thread caller = Thread.currentThread();
        // "x" fails to parse, which gives SUCCESS with an exception, then "1" gives a clean
        // SUCCESS. Both are expected off the caller thread, so await is needed.
        new SumUseCase().execute(new SumUseCase.Input("x", "1"))
                .map(output -> output.getStatus() + " " + output.hasException() + " " + (Thread.currentThread() == caller))
                .test().await()
                .assertResult("SUCCESS true false", "SUCCESS false false");
        // With trampoline the output arrives on the caller thread, and a FAILURE status set by the
        // job passes through unchanged.
        execute(execution -> execution.onNext(new SumUseCase.Output() { { setStatus(Status.FAILURE); } }))
                .map(output -> output.getStatus() + " " + (Thread.currentThread() == caller))
                .test().assertResult("FAILURE true");
    }

    @Test(timeout = 5000)
    public void disposeStopsExecution() {
        // This loop ends only when take(1) disposes after the first item; the timeout catches a
        // hang.
        execute(execution -> {
            while (!execution.isDisposed()) {
                execution.onNext(new SumUseCase.Output());
            }
        }).take(1).test();
    }

    @Test
    public void exceptionReachesSubscriber() {
        final RuntimeException exception = new RuntimeException();
        // An exception thrown inside doExecute must reach the subscriber as onError.
        execute(execution -> {
            throw exception;
        }).test().assertError(exception);
    }
}
