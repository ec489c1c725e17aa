package com.github.zalririo.mvvm.domain;

import androidx.annotation.NonNull;

import com.github.zalririo.mvvm.api.domain.UseCase;
import com.github.zalririo.mvvm.api.domain.UseCaseInput;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Base implementation of {@link UseCase} with the main point
 * that all the business logic is passed via {@link UseCaseExecution} to sub classes.
 *
 * @param <IN>  type of use case input (see {@link UseCaseInput})
 * @param <OUT> type of use case output (see {@link AbstractUseCaseOutput})
 */
public abstract class AbstractUseCase<
        IN extends UseCaseInput,
        OUT extends AbstractUseCaseOutput>
        implements UseCase<IN, OUT> {

    /**
     * The {@link UseCaseObservableOnSubscribe} is subscribed on this scheduler, so there will be
     * all the hard and time spending work.
     *
     * @return {@link Scheduler} for internal work, returns {@link Schedulers#io()} by default
     */
    @NonNull
    protected Scheduler getUseCaseScheduler() {
        // Subclasses may override this. The io pool grows as needed, which suits blocking work.
        return Schedulers.io();
    }

    /**
     * Immediately returns observable instance; the actual job is done by
     * {@link UseCaseObservableOnSubscribe} once the observable is subscribed.
     *
     * @param useCaseInput used to pass input data to invocation
     * @return observable for use case
     */
    @Override
    public Observable<OUT> execute(@NonNull final IN useCaseInput) {
        // One instance per execute call. The dispose and error hooks below get this same object,
        // and every subscriber to the returned observable shares it.
        final UseCaseObservableOnSubscribe<IN, OUT> useCaseObservable = new UseCaseObservableOnSubscribe<>(useCaseInput, this);
        // subscribeOn comes last, so the create callback runs on the use case scheduler, not the
        // caller's thread. Nothing runs before subscription.
        return Observable.create(useCaseObservable)
                .doOnDispose(useCaseObservable::onObservableDisposed)
                .doOnError(useCaseObservable::onObservableError)
                .subscribeOn(getUseCaseScheduler());
    }

    /**
     * @return new instance of use case result
     * It must not be reused or placed in any static fields
     */
    @NonNull
    protected abstract OUT getUseCaseOutput();

    /**
     * @param useCaseInput    input data for use case
     * @param useCaseExecutor use case executor api for interactions with subscribers
     */
    protected abstract void doExecute(@NonNull IN useCaseInput,
                                      @NonNull UseCaseExecution<OUT> useCaseExecutor);

}
