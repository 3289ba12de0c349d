/*
 * Wraps CacheQuotaServiceImpl.hasUsageStats as a raw, stateless Predicate that tests
 * CacheQuotaHint objects.
 */
package android.ext.services.storage;

import android.app.usage.CacheQuotaHint;

import java.util.function.Predicate;

final class CacheQuotaHintFirstPredicate implements Predicate {
    public CacheQuotaHintFirstPredicate() {}

    @Override
    public final boolean test(Object obj) {
        // Any argument that is not a CacheQuotaHint throws ClassCastException here.
        return CacheQuotaServiceImpl.hasUsageStats((CacheQuotaHint) obj);
    }
}
