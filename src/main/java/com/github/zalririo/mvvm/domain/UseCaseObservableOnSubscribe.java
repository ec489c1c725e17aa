/*
 * Bridges a use case into an RxJava Observable. Subscribing runs doExecute synchronously with this
 * object as its execution callback. Each output goes to the subscriber, and the stream completes
 * once doExecute returns. A shared flag lets the running work notice disposal or failure.
 */
package com.github.zalririo.mvvm.domain;

import androidx.annotation.NonNull;

import com.github.zalririo.mvvm.api.domain.UseCaseInput;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

final class UseCaseObservableOnSubscribe<IN extends UseCaseInput, OUT extends AbstractUseCaseOutput>
        implements ObservableOnSubscribe<OUT>, UseCaseExecution<OUT> {

    private final IN useCaseInput;
    private final AbstractUseCase<IN, OUT> useCase;
    /**
     * Set only in subscribe, so onNext must not be called before subscription.
     */
    private ObservableEmitter<OUT> emitter;
    /**
     * Volatile because it can be set from another thread while doExecute polls it.
     */
    private volatile boolean disposed;

    UseCaseObservableOnSubscribe(@NonNull final IN useCaseInput, @NonNull final AbstractUseCase<IN, OUT> useCase) {
        this.useCaseInput = useCaseInput;
        this.useCase = useCase;
    }

    @Override
    public void subscribe(@NonNull final ObservableEmitter<OUT> emitter) {
        this.emitter = emitter;
        // Blocks until the use case finishes; outputs flow through onNext meanwhile.
        useCase.doExecute(useCaseInput, this);
        emitter.onComplete();
    }

    @Override
    public void onNext(@NonNull final OUT useCaseOutput) {
        emitter.onNext(useCaseOutput);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    /**
     * Raises the flag that isDisposed reports, so a polling loop in doExecute can stop.
     */
    void onObservableDisposed() {
        disposed = true;
    }

    void onObservableError(@NonNull final Throwable throwable) {
        disposed = true;
    }
}
