/*
 * Marker type for the inputs that a use case accepts.
 */
package com.github.zalririo.mvvm.api.domain;

public interface UseCaseInput {
}
