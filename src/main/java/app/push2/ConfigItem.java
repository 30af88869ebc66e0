/*
 * Holds an immutable key/value pair whose identity rests on the key alone, so two items with the
 * same key but different values compare equal and hash alike, while toString still shows both
 * fields.
 */
package app.push2;

public final class ConfigItem {
   public final String mKey;
   public final String mValue;

   public ConfigItem(String key, String value) {
      this.mKey = key;
      this.mValue = value;
   }

   // Only the key takes part in equality.
   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (obj == null) {
         return false;
      } else if (ConfigItem.class != obj.getClass()) {
         return false;
      } else {
         ConfigItem other = (ConfigItem) obj;
         String key = this.mKey;
         // A null key matches only another null key; comparing a null key with a non-null one is
         // unequal in both directions.
         if (key == null) {
            if (other.mKey != null) {
               return false;
            }
         } else if (!key.equals(other.mKey)) {
            return false;
         }

         return true;
      }
   }

   @Override
   public final int hashCode() {
      String key = this.mKey;
      // Derived only from the key, matching equals: a null key gives 31, and key "a" (hashCode 97)
      // gives 128.
      int hash = key == null ? 0 : key.hashCode();
      return hash + 31;
   }

   @Override
   public final String toString() {
      return "ConfigItem{mKey='" + this.mKey + "', mValue='" + this.mValue + "'}";
   }
}
