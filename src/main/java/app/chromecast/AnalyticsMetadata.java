/*
 * Immutable value holding four analytics strings: storeId, userId, env and host. Equality, hashing
 * and the debug string all come from the same four fields, and asList fixes their order, so two
 * instances with equal fields compare and hash alike.
 */
package app.chromecast;

import format.ToStringHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

import media.ValueUtils;

public final class AnalyticsMetadata {
    public final String env;
    public final String host;
    public final String storeId;
    public final String userId;

    /**
     * Parameters arrive as storeId, userId, env, host, which differs from the field declaration
     * order, so callers must pass them positionally in this order.
     */
    public AnalyticsMetadata(String storeId, String userId, String env, String host) {
        this.storeId = storeId;
        this.userId = userId;
        this.env = env;
        this.host = host;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof AnalyticsMetadata)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        return ValueUtils.deepEquals(asList(), ((AnalyticsMetadata) obj).asList());
    }

    @Override
    public final int hashCode() {
        return asList().hashCode();
    }

    @Override
    public final String toString() {
        return ToStringHelper.build(new StringBuilder("AnalyticsMetadata(storeId=").append(this.storeId).append(", userId=").append(this.userId)
                .append(", env=").append(this.env).append(", host="), this.host, ")");
    }

    public final List<?> asList() {
        return CollectionsKt.listOf(new String[]{this.storeId, this.userId, this.env, this.host});
    }
}
