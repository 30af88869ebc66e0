/*
 * Tracks transfer progress for one tagged request. updateProgress adds each written chunk. At
 * least 300 ms after the last refresh, or on completion, it derives the fraction, an instantaneous
 * speed and the average of up to ten recent speeds, then notifies the listener. Equality and
 * hashing use only the tag.
 */
package http.model;

import android.os.SystemClock;

import java.io.Serializable;
import java.util.ArrayList;

/** 进度信息的包装类 */
public final class Progress implements Serializable {
  private static final long serialVersionUID = 6353658567594109891L;

  public float fraction; // 当前下载的进度
  public long totalSize; // 总文件大小
  public long currentSize; // 当前已下载的字节长度
  public int status; // 当前状态

  public String filePath; // 文件保存的全路径
  public String fileName; // 文件名
  /* 请求的标记*/
  public String tag;
  public String url; // 下载地址

  // 内部使用的参数请不要修改，不会进行序列化===============================//
  public transient long speed; // 当前的下载速度，字节大小
  /**
   * Bytes written since the last notification; it is reset to 0 after each callback.
   */
  public transient long intervalSize; // 每次回调进度，长度的叠加，仅供获取增量数据
  public transient long lastRefreshTime; // 最后一次刷新的时间，用于计算速度
  /**
   * Holds up to ten recent instantaneous speeds, boxed as Long, which are averaged into speed.
   */
  public transient final ArrayList Speedlistct;// 平均网速

  public Progress() {
    // A totalSize of -1 means the total is unknown.
    totalSize = -1;
    // The first 300 ms interval starts when the object is constructed.
    lastRefreshTime = SystemClock.elapsedRealtime();
    System.currentTimeMillis();
    Speedlistct = new ArrayList<>();
  }

  public static void updateProgress(Progress progress,long writeSize, ProgressListener listener) {
    long totalSize = progress.totalSize;
    progress.totalSize = totalSize;
    progress.currentSize += writeSize;
    progress.intervalSize += writeSize;
    long curTime = SystemClock.elapsedRealtime();
    // 至少间隔300毫秒回调一次，下载完成时立即回调
    boolean isNotify = (curTime - progress.lastRefreshTime) >= 300;
    // Completion needs exact equality, so with a totalSize of -1 it is never reached.
    boolean isFinish = progress.currentSize == totalSize;
    if (isNotify || isFinish) {
      long diffTime = (curTime - progress.lastRefreshTime);
      // Avoids dividing by zero when completion lands in the same millisecond as the last refresh.
      if (diffTime == 0) diffTime = 1;
      // For example, 500 of 2000 bytes gives 0.25; an unknown total of -1 gives a negative
      // fraction.
      progress.fraction = progress.currentSize * 1.0f / totalSize;
      // Bytes per second: 45000 bytes over 300 ms gives 150000.
      long instantSpeed = progress.intervalSize * 1000 / diffTime;
      progress.Speedlistct.add(instantSpeed);
      // Dropping the oldest sample keeps the average over at most ten callbacks.
      if(progress.Speedlistct.size() > 10) {
        progress.Speedlistct.remove(0);
      }
      long count = 0;
      for (Object num : progress.Speedlistct
           ) {
        count = (long) ((float) count + (Long)num);
      }
      // Integer division of the summed samples; the list cannot be empty here because a sample was
      // just added.
      progress.speed = count / progress.Speedlistct.size();
      progress.lastRefreshTime = curTime;
      progress.intervalSize = 0;
      listener.onProgress(progress);
    }
  }

  /** 进度监听 */
  public interface ProgressListener {
    void onProgress(Progress progress);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || Progress.class != o.getClass()) return false;
    Progress progress = (Progress) o;
    // Two instances are equal when their tags match, including both being null, whatever their
    // sizes.
    return tag == null ? progress.tag == null : tag.equals(progress.tag);
  }

  @Override
  public int hashCode() {
    return tag == null ? 0 : tag.hashCode();
  }

  @Override
  public String toString() {
    return "Progress{" +
            "fraction=" + fraction +
            ", totalSize=" + totalSize +
            ", currentSize=" + currentSize +
            ", speed=" + speed +
            ", status=" + status +
            ", priority=" + 0 +
            ", folder=" + null +
            ", filePath=" + filePath +
            ", fileName=" + fileName +
            ", tag=" + tag +
            ", url=" + url +
            '}';
  }
}
