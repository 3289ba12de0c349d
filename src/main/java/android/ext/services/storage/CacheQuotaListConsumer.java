/*
 * Hands each List it receives to CacheQuotaServiceImpl.processHintList, holding no state.
 */
package android.ext.services.storage;

import java.util.List;
import java.util.function.Consumer;

final class CacheQuotaListConsumer implements Consumer {
    public CacheQuotaListConsumer() {}

    @Override
    public final void accept(Object obj) {
        // A non-List argument throws ClassCastException.
        CacheQuotaServiceImpl.processHintList((List) obj);
    }
}
