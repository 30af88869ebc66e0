/* Stand-in for ExoPlayer's DashSegmentIndex (ExoPlayer is not served here), under the obfuscated
   name the app's NoOpTimeline implements; only the members it implements. */
package m1;

import n1.h_2;

public interface b_2 {
    /** getTimeUs(segmentNum) */
    long a(long segmentNum);

    /** getDurationUs(segmentNum, periodDurationUs) */
    long b(long segmentNum, long periodDurationUs);

    /** getSegmentUrl(segmentNum) */
    h_2 c(long segmentNum);

    /** getSegmentNum(timeUs, periodDurationUs) */
    long d(long timeUs, long periodDurationUs);

    /** isExplicit() */
    boolean e();

    /** getFirstSegmentNum() */
    long f();

    /** getSegmentCount(periodDurationUs) */
    int g(long periodDurationUs);
}
