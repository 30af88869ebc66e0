/*
 * Records push state for one package, with a package name that is fixed at construction and must
 * not be empty. The version and flag fields stay public and mutable so callers can update them
 * directly.
 */
package app.push2;

import android.text.TextUtils;

public final class PushPackageInfo {
   public final String packageName;
   public long pushVersion;
   public int packageVersion;
   public boolean inBlackList;
   public boolean pushEnable;

   public PushPackageInfo(String pkgName) {
      // Both versions start at -1 and both flags at false until a caller assigns them.
      this.pushVersion = -1L;
      this.packageVersion = -1;
      this.inBlackList = false;
      this.pushEnable = false;
      // Null and "" are both rejected, and they throw IllegalAccessError rather than an argument
      // exception.
      if (TextUtils.isEmpty(pkgName)) {
         throw new IllegalAccessError("PushPackageInfo need a non-null pkgName.");
      } else {
         this.packageName = pkgName;
      }
   }

   @Override
   public final String toString() {
      return "PushPackageInfo{mPackageName=" + this.packageName
              + ", mPushVersion=" + this.pushVersion
              + ", mPackageVersion=" + this.packageVersion
              + ", mInBlackList=" + this.inBlackList
              + ", mPushEnable=" + this.pushEnable + "}";
   }
}
