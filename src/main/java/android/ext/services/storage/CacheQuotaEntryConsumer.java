package android.ext.services.storage;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

final class CacheQuotaEntryConsumer implements Consumer {
    // Captured service instance and list, cast when the entry is processed.
    private final Object service;
    private final Object hints;

    /**
     * service must be a CacheQuotaServiceImpl and hints a List; wrong types fail only when accept runs.
     */
    public CacheQuotaEntryConsumer(Object service, Object hints) {
        this.service = service;
        this.hints = hints;
    }

    @Override
    public final void accept(Object obj) {
        ((CacheQuotaServiceImpl) this.service).processEntry((List) this.hints, (Map.Entry) obj);
    }
}
