/*
 * Turns a finished Result into exactly one reply on the stored Reply, and the index chooses the
 * success type and the error encoding. invoke reads the exception from the result value; if one is
 * present the error is encoded, otherwise the value is cast to the index's type, or replaced by
 * null when it is a Failure, and wrapped with ResultWrapper. It always returns Unit.INSTANCE so it
 * can serve as a Kotlin Function1 callback.
 */
package app.chromecast;

import android.util.Log;

import core.Failure;
import core.Result;

import errors.ErrorWrapper;

import failures.FailureWrapper;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import replies.Reply;

import results.ResultWrapper;

public final class ResultReply implements Function1 {
    public final int index;
    public final Reply reply;

    public ResultReply(Reply reply, int index) {
        this.index = index;
        this.reply = reply;
    }

    // The index picks the expected result type and the way errors are wrapped.
    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        switch (index) {
            case 0: {
                // Case 0 reports errors without a wrapper: the reply is a three-string list of the
                // exception's simple class name, its toString, and one string joining the cause
                // and the full stack trace, e.g. ["IOException", "java.io.IOException: x", "Cause:
                // null, Stacktrace: ..."].
                Throwable exceptionOrNull = Result.exceptionOrNull(result.value);
                if (exceptionOrNull != null) {
                    String[] details = new String[3];
                    details[0] = exceptionOrNull.getClass().getSimpleName();
                    details[1] = exceptionOrNull.toString();
                    Throwable cause = exceptionOrNull.getCause();
                    String stackTraceString = Log.getStackTraceString(exceptionOrNull);
                    details[2] = "Cause: " + cause + ", Stacktrace: " + stackTraceString;
                    reply.reply(CollectionsKt.listOf(details));
                } else {
                    Object value = result.value;
                    // Success values are cast directly, so a value that is not a Boolean raises
                    // ClassCastException here and no reply is sent.
                    reply.reply(ResultWrapper.wrap((Boolean) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Cases 1 to 3 differ only in the error encoder (ErrorWrapper.wrapError or
            // FailureWrapper.wrapError) and in the cast: List for 1, Boolean for 2, String for 3.
            case 1: {
                Throwable exceptionOrNull = Result.exceptionOrNull(result.value);
                if (exceptionOrNull != null) {
                    reply.reply(ErrorWrapper.wrapError(exceptionOrNull));
                } else {
                    Object value = result.value;
                    reply.reply(ResultWrapper.wrap((List) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Throwable exceptionOrNull = Result.exceptionOrNull(result.value);
                if (exceptionOrNull != null) {
                    reply.reply(FailureWrapper.wrapError(exceptionOrNull));
                } else {
                    Object value = result.value;
                    reply.reply(ResultWrapper.wrap((Boolean) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Throwable exceptionOrNull = Result.exceptionOrNull(result.value);
                if (exceptionOrNull != null) {
                    reply.reply(FailureWrapper.wrapError(exceptionOrNull));
                } else {
                    Object value = result.value;
                    reply.reply(ResultWrapper.wrap((String) (value instanceof Failure ? null : value)));
                }
                return Unit.INSTANCE;
            }
            // Any other index has no success value: it replies with a wrapped null and encodes
            // failures through wrapException.
            default: {
                Throwable exceptionOrNull = Result.exceptionOrNull(result.value);
                if (exceptionOrNull != null) {
                    reply.reply(ErrorWrapper.wrapException(exceptionOrNull));
                } else {
                    reply.reply(ResultWrapper.wrap(null));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
