/*
 * Holds an immutable parcelable record: a priority, a name, an optional alias and digest, an entry
 * list, and at most one level of parent. A missing digest or entry list is taken from that parent.
 * The constructor enforces the parent depth and rejects null entries. Equality, hashing and
 * toString read the stored fields, and writeToParcel emits them as numbered fields inside one
 * header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;

public final class ParcelDescriptor extends ParcelBase {
   public static final Parcelable.Creator<ParcelDescriptor> CREATOR = new ParcelCreatorFactory(10);
   public final int priority;
   public final String name;
   public final String alias;
   public final String digest;
   public final EntryKind entries;
   public final ParcelDescriptor parent;

   static {
      android.os.Process.myUid();
      android.os.Process.myPid();
   }

   public ParcelDescriptor(int priority, String name, String alias, String digest, ArrayList entries, ParcelDescriptor parent) {
      super();
      // A parent must not have a parent of its own.
      if (parent != null) {
         // Because a parent's own parent must be null, the chain is at most two deep. This also
         // keeps recursive equals and hashCode on parents shallow.
         if (parent.parent != null) {
            ErrorHelper.fail("Failed requirement.");
            throw null;
         }
      }

      this.priority = priority;
      this.name = name;
      this.alias = alias;
      String resolvedDigest;
      // An explicit digest wins; otherwise the parent's digest is inherited, and with neither it
      // stays null.
      if (digest != null) {
         resolvedDigest = digest;
      } else if (parent != null) {
         resolvedDigest = parent.digest;
      } else {
         resolvedDigest = null;
      }

      this.digest = resolvedDigest;
      // Missing entries are taken from the parent, or left empty.
      AbstractCollection source = entries;
      if (entries == null) {
         if (parent != null) {
            source = parent.entries;
         } else {
            source = null;
         }

         // The entry list ends up non-null either way, so later code can call toArray and equals
         // on it without checks.
         if (source == null) {
            source = ImmutableEntryList.EMPTY;
         }
      }

      Object[] items = source.toArray();
      int count = items.length;

      // Each element is checked, and the message names the first null index. For example, a list
      // [a, null] fails with "at index 1".
      for(int index = 0; index < count; ++index) {
         if (items[index] == null) {
            throw new NullPointerException("at index " + index);
         }
      }

      ImmutableEntryList list;
      // An empty source maps to the shared EMPTY list rather than a new instance.
      if (count == 0) {
         list = ImmutableEntryList.EMPTY;
      } else {
         list = new ImmutableEntryList(count, items);
      }

      this.entries = list;
      this.parent = parent;
   }

   public int hashCode() {
      // Entries are left out of the hash. Every hashed field is also compared in equals, so equal
      // objects still hash equally.
      return Arrays.hashCode(new Object[]{this.priority, this.name, this.alias, this.digest, this.parent});
   }

   public boolean equals(Object other) {
      if (other instanceof ParcelDescriptor) {
         ParcelDescriptor that = (ParcelDescriptor)other;
         if (this.priority == that.priority && ObjectHelpers.areEqual(this.name, that.name) && ObjectHelpers.areEqual(this.alias, that.alias) && ObjectHelpers.areEqual(this.digest, that.digest) && ObjectHelpers.areEqual(this.parent, that.parent) && this.entries.equals(that.entries)) {
            return true;
         }
      }

      return false;
   }

   public String toString() {
      // The capacity is only a sizing hint. The name must be non-null here, since its length is
      // read unconditionally.
      StringBuilder builder = (new StringBuilder(18 + this.name.length() + (this.alias != null ? this.alias.length() : 0))).append(this.priority).append("/").append(this.name);
      String alias = this.alias;
      if (this.alias != null) {
         builder.append("[");
         // Drop the name prefix from the alias when present.
         if (StringHelpers.startsWith(alias, this.name, false)) {
            // For example, name "abc" with alias "abc.x" prints "[.x]", while alias "xyz" prints
            // "[xyz]".
            builder.append(alias, this.name.length(), alias.length());
         } else {
            builder.append(alias);
         }

         builder.append("]");
      }

      String digest = this.digest;
      if (this.digest != null) {
         // Only the hex of the digest's hashCode is printed, not the digest text.
         builder.append("/").append(Integer.toHexString(digest.hashCode()));
      }

      return builder.toString();
   }

   public void writeToParcel(Parcel dest, int flags) {
      // The value returned by beginHeader must be handed to endHeader after all fields. Each field
      // is written under the numeric id passed alongside it.
      int header = BaseRecord.beginHeader(dest, 20293);
      BaseRecord.writeIntHeader(dest, 1, 4);
      dest.writeInt(this.priority);
      BaseRecord.writeString(dest, 3, this.name);
      BaseRecord.writeString(dest, 4, this.alias);
      BaseRecord.writeString(dest, 6, this.digest);
      BaseRecord.writeParcelable(dest, 7, this.parent, flags);
      BaseRecord.writeTypedList(dest, 8, this.entries);
      BaseRecord.endHeader(dest, header);
   }
}
