/*
 * Wraps CacheQuotaServiceImpl.copyHints as a raw, stateless Function from a List to that method's
 * result.
 */
package android.ext.services.storage;

import java.util.List;
import java.util.function.Function;

final class CacheQuotaListFunction implements Function {
    public CacheQuotaListFunction() {}

    @Override
    public final Object apply(Object obj) {
        // A non-List argument throws ClassCastException.
        return CacheQuotaServiceImpl.copyHints((List) obj);
    }
}
