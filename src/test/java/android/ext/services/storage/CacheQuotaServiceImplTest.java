/*
 * Checks under Robolectric that the reserve is split by foreground time, and that requests with
 * zero time or no usage stats get no hint.
 */
package android.ext.services.storage;

import static org.junit.Assert.assertEquals;

import android.app.usage.CacheQuotaHint;
import android.app.usage.UsageStats;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class CacheQuotaServiceImplTest {
    @Test
    public void sharesReserveByTimeInForeground() {
        // This registers 1000 blocks for /data. With 4096-byte shadow blocks that makes 4,096,000
        // bytes, so the reserve is 614,400.
        ShadowStatFs.registerStats("/data", 1000, 0, 0);
        CacheQuotaServiceImpl service = Robolectric.buildService(CacheQuotaServiceImpl.class).create().get();

        List<CacheQuotaHint> hints = service.onComputeCacheQuotaHints(Arrays.asList(
                request(3), request(1), request(0), new CacheQuotaHint.Builder().build()));

        // Only the requests with times 3 and 1 remain; the zero-time and stats-less ones are
        // dropped.
        assertEquals(2, hints.size());
        assertEquals(460800, hints.get(0).getQuota());
        assertEquals(153600, hints.get(1).getQuota());
    }

    private static CacheQuotaHint request(long timeInForeground) {
        UsageStats stats = new UsageStats();
        // The service later reads this value through getTotalTimeInForeground.
        stats.mTotalTimeInForeground = timeInForeground;
        return new CacheQuotaHint.Builder().setUsageStats(stats).build();
    }
}
