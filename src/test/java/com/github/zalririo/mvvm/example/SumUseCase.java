/*
 * Example use case that adds up numbers given as strings. It emits one output per input string,
 * carrying the running total so far. A string that fails to parse adds nothing, and its output
 * carries the exception.
 */
package com.github.zalririo.mvvm.example;

import androidx.annotation.NonNull;

import com.github.zalririo.mvvm.api.domain.UseCaseInput;
import com.github.zalririo.mvvm.domain.AbstractUseCase;
import com.github.zalririo.mvvm.domain.AbstractUseCaseOutput;
import com.github.zalririo.mvvm.domain.UseCaseExecution;

public class SumUseCase extends AbstractUseCase<SumUseCase.Input, SumUseCase.Output> {

    public static class Input implements UseCaseInput {
        final String[] numbers;

        public Input(@NonNull final String... numbers) {
            this.numbers = numbers;
        }
    }

    public static class Output extends AbstractUseCaseOutput {
        public long total;
    }

    @NonNull
    @Override
    protected Output getUseCaseOutput() {
        return new Output();
    }

    @Override
    protected void doExecute(@NonNull final Input useCaseInput,
                             @NonNull final UseCaseExecution<Output> useCaseExecutor) {
        long total = 0;
        // Empty input emits no outputs; the stream just completes.
        for (final String number : useCaseInput.numbers) {
            // A fresh output for each element, so emitted items are never shared.
            final Output output = getUseCaseOutput();
            try {
                total += Long.parseLong(number);
            } catch (final NumberFormatException e) {
                // For ("x", "1") the first output has total 0 plus the exception, and the second
                // has total 1.
                output.setException(e);
            }
            output.total = total;
            useCaseExecutor.onNext(output);
        }
    }

    public static void main(@NonNull final String[] args) {
        // Blocks and prints each output as it is emitted.
        new SumUseCase().execute(new Input(args)).blockingForEach(output ->
                System.out.println(output.total + " " + output.getStatus() + " " + output.getException()));
    }
}
