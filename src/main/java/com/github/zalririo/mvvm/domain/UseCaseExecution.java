/*
 * Callback handed to a use case's work, used to emit outputs and to poll for cancellation.
 */
package com.github.zalririo.mvvm.domain;

import androidx.annotation.NonNull;

public interface UseCaseExecution<OUT extends AbstractUseCaseOutput> {

    void onNext(@NonNull OUT useCaseOutput);

    /** @return true once disposed or failed, so long work can stop */
    boolean isDisposed();
}
