/*
 * Encodes a Throwable as the three-string Pigeon error list: the simple class name, its toString,
 * and the cause joined with the full stack trace.
 */
package errors;

import android.util.Log;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ErrorWrapper {
    public static List<?> wrapError(Throwable exception) {
        return CollectionsKt.listOf(new String[]{exception.getClass().getSimpleName(), exception.toString(),
                "Cause: " + exception.getCause() + ", Stacktrace: " + Log.getStackTraceString(exception)});
    }

    public static List<?> wrapException(Throwable exception) {
        return wrapError(exception);
    }
}
