/* Stand-in for ExoPlayer's RangedUri (ExoPlayer is not served here), under the obfuscated name the
   app's NoOpTimeline uses: a byte range of a media URI. */
package n1;

public class h_2 {
    public final long start;
    public final long length;
    public final String referenceUri;

    public h_2(String referenceUri, long start, long length) {
        this.referenceUri = referenceUri;
        this.start = start;
        this.length = length;
    }
}
