/*
 * Contract for a use case that turns one input into a stream of outputs.
 */
package com.github.zalririo.mvvm.api.domain;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

public interface UseCase<IN extends UseCaseInput, OUT extends UseCaseOutput> {

    Observable<OUT> execute(@NonNull IN useCaseInput);
}
