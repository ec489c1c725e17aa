/*
 * Marker type for use case outputs, with their success or failure status.
 */
package com.github.zalririo.mvvm.api.domain;

public interface UseCaseOutput {

    enum Status { SUCCESS, FAILURE }
}
