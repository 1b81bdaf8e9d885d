/*
 * Encodes a failed result the same way as ErrorWrapper.
 */
package failures;

import errors.ErrorWrapper;

import java.util.List;

public final class FailureWrapper {
    public static List<?> wrapError(Throwable exception) {
        return ErrorWrapper.wrapError(exception);
    }
}
