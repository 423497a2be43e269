/*
 * Counts how many tracks of a TrackMonitor are excluded right now and returns them as
 * TrackGroupStats(1, 0, count, excluded).
 */
package com.mimezo.homecountry;

import android.os.SystemClock;

import com.mimezo.BytesRecord.TrackGroupStats;
import com.mimezo.tracks.TrackMonitor;

public abstract class ChunkStatsCollector {
   public static TrackGroupStats buildStats(final TrackMonitor monitor) {
      // The clock is read once, so every track is tested against the same instant.
      long now = SystemClock.elapsedRealtime();
      int count = monitor.length();
      int excluded = 0;

      for (int index = 0; index < count; ++index) {
         if (monitor.isExcluded(index, now)) {
            ++excluded;
         }
      }

      return new TrackGroupStats(1, 0, count, excluded);
   }
}
