/*
 * Wraps CacheQuotaServiceImpl.volumePath as a raw, stateless Function that maps each
 * CacheQuotaHint to that method's result.
 */
package android.ext.services.storage;

import android.app.usage.CacheQuotaHint;

import java.util.function.Function;

final class CacheQuotaHintFunction implements Function {
    public CacheQuotaHintFunction() {}

    @Override
    public final Object apply(Object obj) {
        // A non-CacheQuotaHint argument fails with ClassCastException.
        return CacheQuotaServiceImpl.volumePath((CacheQuotaHint) obj);
    }
}
