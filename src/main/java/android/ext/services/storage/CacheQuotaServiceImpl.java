/*
 * Splits cache quota requests by storage volume and shares 15% of each volume's total bytes among
 * that volume's requests, in proportion to each request's time in the foreground. A stream
 * pipeline filters the requests, groups them into lists by key, and prunes each list in place. It
 * then passes every entry, with this service and the shared output list, to an entry consumer.
 * processEntry does the arithmetic, and the static helpers supply per-hint checks, the volume path
 * lookup, and list copying and pruning.
 */
package android.ext.services.storage;

import android.app.usage.CacheQuotaHint;
import android.app.usage.CacheQuotaService;
import android.os.Environment;
import android.os.StatFs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CacheQuotaServiceImpl extends CacheQuotaService {
    // Share of each volume's size that is handed out as cache quota.
    static final double CACHE_RESERVE_RATIO = 0.15;

    @Override
    public List<CacheQuotaHint> onComputeCacheQuotaHints(List<CacheQuotaHint> requests) {
        // Grouping yields a map from key to list; collectingAndThen passes each collected list
        // through CacheQuotaListFunction before it is stored in the map.
        Map byVolume = (Map) requests.stream().filter(new CacheQuotaHintFirstPredicate())
                .collect(Collectors.groupingBy(new CacheQuotaHintFunction(), Collectors.collectingAndThen(
                        Collectors.toList(), new CacheQuotaListFunction())));
        // Lists are pruned in place before any entry is handed on, so the per-entry step sees only
        // the remaining requests.
        byVolume.values().forEach(new CacheQuotaListConsumer());
        List hints = new ArrayList();
        byVolume.entrySet().forEach(new CacheQuotaEntryConsumer(this, hints));
        return hints;
    }

    static boolean hasUsageStats(CacheQuotaHint hint) {
        return hint.getUsageStats() != null;
    }

    static boolean hasNoForegroundTime(CacheQuotaHint hint) {
        // Zero and negative times count alike here, and getUsageStats must be non-null.
        return hint.getUsageStats().getTotalTimeInForeground() <= 0;
    }

    static String volumePath(CacheQuotaHint hint) {
        return Environment.getDataDirectoryPath(hint.getVolumeUuid());
    }

    static List copyHints(List hints) {
        // A fresh ArrayList is mutable, so removeIf in processHintList can change it.
        return new ArrayList(hints);
    }

    static void processHintList(List hints) {
        hints.removeIf(new CacheQuotaHintSecondPredicate());
    }

    void processEntry(List hints, Map.Entry entry) {
        List<CacheQuotaHint> requests = (List) entry.getValue();
        double totalTime = 0;
        for (CacheQuotaHint request : requests) {
            totalTime += request.getUsageStats().getTotalTimeInForeground();
        }
        // The key must be a path String. Example: a volume of 4,096,000 bytes gives a budget of
        // 614,400.
        double budget = CACHE_RESERVE_RATIO * new StatFs((String) entry.getKey()).getTotalBytes();
        for (CacheQuotaHint request : requests) {
            // The share is budget × time / total, and the cast truncates it toward zero; times of
            // 3 and 1 out of 4 give 460,800 and 153,600.
            long quota = (long) (budget * request.getUsageStats().getTotalTimeInForeground() / totalTime);
            hints.add(new CacheQuotaHint.Builder(request).setQuota(quota).build());
        }
    }
}
