/*
 * Carries a use case result's outcome as a status and an optional exception, which are set
 * independently, so a recorded exception does not change the status.
 */
package com.github.zalririo.mvvm.domain;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.github.zalririo.mvvm.api.domain.UseCaseOutput;

public abstract class AbstractUseCaseOutput implements UseCaseOutput {
    private Throwable exception;
    /**
     * Defaults to SUCCESS, so an output whose status is never set reads as successful.
     */
    private Status status = Status.SUCCESS;

    public void setException(@Nullable final Throwable exception) {
        this.exception = exception;
    }

    /**
     * Passing null to setException makes this false again.
     */
    public boolean hasException() {
        return exception != null;
    }

    @Nullable
    public Throwable getException() {
        return exception;
    }

    protected void setStatus(@NonNull final Status status) {
        this.status = status;
    }

    @NonNull
    public Status getStatus() {
        return status;
    }

}
