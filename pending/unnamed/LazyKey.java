/*
 * Wraps one int index as a Parcelable key whose equality and hash depend only on that index, so
 * two keys with the same index are interchangeable in maps and sets.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LazyKey implements Parcelable {
   public final int index;
   /**
    * Rebuilding from a Parcel is left to the shared creator factory selected by 2; writeToParcel
    * writes just the index as a single int.
    */
   public static final Creator<LazyKey> CREATOR = new CreatorFactory(2);

   public LazyKey(int index) {
      super();
      this.index = index;
   }

   @Override
   public final int describeContents() {
      // Returns 0 because the parceled content holds no file descriptors.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof LazyKey)) {
         return false;
      } else {
         LazyKey key = (LazyKey)other;
         return this.index == key.index;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.index);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DefaultLazyKey(index=");
      return StringBuilders.append(builder, this.index, ')');
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.index);
   }
}
