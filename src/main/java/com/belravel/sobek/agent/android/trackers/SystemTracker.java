/*
 * Samples CPU load, memory state and network traffic counters, and posts them as two tagged log
 * entries each time run is invoked. CPU load comes from the change between two successive reads of
 * the aggregate line of /proc/stat, so the tick counts from the previous read live in fields and
 * are replaced on every read. The constructor does one read to seed those counts, so the first run
 * already reports a measured load rather than -1.
 */
package com.belravel.sobek.agent.android.trackers;

import android.app.ActivityManager;
import android.content.Context;
import android.net.TrafficStats;
import android.os.Process;
import android.util.Log;

import com.belravel.sobek.agent.android.SobekAgentTrackerCallbacks;
import com.belravel.sobek.agent.android.SobekTags;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Periodically sends snapshots of system usage
 *  - /proc/stat: CPU load
 *  - ActivityManager: available memory, low memory
 *  - TrafficStats: network traffic counters
 */
public class SystemTracker extends AbstractScheduledTracker
{
    private final ActivityManager activityManager;

    /**
     * Reused on every run; getMemoryInfo overwrites its fields in place.
     */
    private final ActivityManager.MemoryInfo memoryInfo;
    /**
     * Cumulative idle and busy tick counts from the last successful read; -1 means no baseline
     * yet.
     */
    private long idle;
    private long cpu;

    public SystemTracker(SobekAgentTrackerCallbacks agentCallbacks)
    {
        super(agentCallbacks, "system");
        this.activityManager = (ActivityManager) agentCallbacks.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        this.memoryInfo = new ActivityManager.MemoryInfo();

        //initialize cpu-usage calculation
        idle = -1;
        cpu = -1;
        // Seeds the baseline; the -1.0 this first call returns is discarded.
        readCPUUsageStats();
    }

    /**
     * Returns the busy share of ticks since the previous call as a fraction from 0 to 1, or -1.0
     * when there is no baseline or the file cannot be read.
     */
    private double readCPUUsageStats()
    {
        try
        {
            RandomAccessFile reader = new RandomAccessFile("/proc/stat", "r");
            try
            {
                String line = reader.readLine();

                // The line starts "cpu" followed by two spaces, so splitting on a single space
                // leaves an empty element at index 1 and the counters begin at index 2.
                String[] cpuInfos = line.split(" ");
                // Per the /proc/stat layout, index 5 is idle; indices 2 to 4 are user, nice and
                // system, and 6 to 8 are iowait, irq and softirq, all counted as busy here.
                long currentIdle = Long.parseLong(cpuInfos[5]);
                long currentCpu = Long.parseLong(cpuInfos[2]) +
                        Long.parseLong(cpuInfos[3]) +
                        Long.parseLong(cpuInfos[4]) +
                        Long.parseLong(cpuInfos[6]) +
                        Long.parseLong(cpuInfos[7]) +
                        Long.parseLong(cpuInfos[8]);

                double percentcpu;
                if ((cpu < 0) || (idle < 0))
                {
                    percentcpu = -1.0;
                }
                else
                {
                    // Example: previous busy 1000 and idle 3000, current busy 1200 and idle 3600,
                    // gives 200 / (4800 - 4000) = 0.25.
                    percentcpu = (currentCpu - cpu)/
                            ((double) ((currentCpu + currentIdle) - (cpu + idle)));
                }

                // Stored only after a full parse, so a parse failure leaves the old baseline
                // intact.
                cpu = currentCpu;
                idle = currentIdle;

                return percentcpu;
            }
            finally
            {
                reader.close();
            }
        }
        catch (IOException e)
        {
            // Only I/O errors are handled here; parse and index errors propagate to the caller.
            return -1.0;
        }
    }

    @Override
    public void run()
    {
        try
        {
            // Narrowed to float before formatting, which shortens the printed decimal.
            String cpuLoad = String.valueOf((float) readCPUUsageStats());
            activityManager.getMemoryInfo(memoryInfo);
            String availableMemory = String.valueOf(memoryInfo.availMem);
            boolean lowMemory = memoryInfo.lowMemory;

            // Any exception before this point also skips the network entry, since both entries
            // share one try block.
            postLogEntry("state",
                    SobekTags.newBuilder().
                            addTag("cpu load", cpuLoad).
                            addTag("available memory", availableMemory).
                            addTag("low memory", lowMemory).
                            build());

            SobekTags.Builder builder = SobekTags.newBuilder();

            // Each counter is added only when supported, so on some devices the network entry may
            // carry fewer tags or none at all.
            long totalRxBytes = TrafficStats.getTotalRxBytes();
            if (totalRxBytes != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("total received bytes", totalRxBytes);
            }
            long totalRxPackets = TrafficStats.getTotalRxPackets();
            if (totalRxPackets != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("total received packets", totalRxPackets);
            }
            long totalTxBytes = TrafficStats.getTotalTxBytes();
            if (totalTxBytes != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("total transmitted bytes", totalTxBytes);
            }
            long totalTxPackets = TrafficStats.getTotalTxPackets();
            if (totalTxPackets != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("total transmitted packets", totalTxPackets);
            }
            long mobileRxBytes = TrafficStats.getMobileRxBytes();
            if (mobileRxBytes != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("mobile received bytes", mobileRxBytes);
            }
            long mobileRxPackets = TrafficStats.getMobileRxPackets();
            if (mobileRxPackets != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("mobile received packets", mobileRxPackets);
            }
            long mobileTxBytes = TrafficStats.getMobileTxBytes();
            if (mobileTxBytes != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("mobile transmitted bytes", mobileTxBytes);
            }
            long mobileTxPackets = TrafficStats.getMobileTxPackets();
            if (mobileTxPackets != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("mobile transmitted packets", mobileTxPackets);
            }
            // These four counters cover only traffic attributed to this app's uid, not the whole
            // device.
            long uidRxBytes = TrafficStats.getUidRxBytes(Process.myUid());
            if (uidRxBytes != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("process received bytes", uidRxBytes);
            }
            long uidRxPackets = TrafficStats.getUidRxPackets(Process.myUid());
            if (uidRxPackets != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("process received packets", uidRxPackets);
            }
            long uidTxBytes = TrafficStats.getUidTxBytes(Process.myUid());
            if (uidTxBytes != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("process transmitted bytes", uidTxBytes);
            }
            long uidTxPackets = TrafficStats.getUidTxPackets(Process.myUid());
            if (uidTxPackets != TrafficStats.UNSUPPORTED)
            {
                builder.addTag("process transmitted packets", uidTxPackets);
            }

            postLogEntry("network", builder.build());
        }
        catch (Exception e)
        {
            // Catches runtime errors as well, such as an unexpected /proc/stat format, so a failed
            // sample never propagates out of run.
            Log.e("SystemTracker", "caught exception during data collection", e);
        }
    }
}
