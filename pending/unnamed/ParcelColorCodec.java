/*
 * Reads and writes packed long values through the shared parcel field, which must be set before
 * any call. readColor and writeColor share one layout: a type code byte, followed by a float only
 * when the type is nonzero. readPackedLong reads a raw long and adjusts its low six bits.
 */
package unnamed;

import android.os.Parcel;

public final class ParcelColorCodec {
   public Parcel parcel;

   public long readPackedLong() {
      // Reading the field makes sure ColorValue is initialised.
      int marker = ColorValue.marker;
      long packed = this.parcel.readLong();
      // The low six bits hold the id; ids of 16 and above are raised by one and the upper bits are
      // kept. For example, low bits 20 become 21 while 5 stays 5.
      long spaceId = packed & 63L;
      if (spaceId < 16L) {
         ;
      } else {
         packed = packed & -64L | spaceId + 1L;
      }

      return packed;
   }

   public long readColor() {
      long type;
      switch (this.parcel.readByte()) {
         case 1:
            type = 4294967296L;
            break;
         case 2:
            type = 8589934592L;
            break;
         default:
            type = 0L;
      }

      // Code 0 or any unknown byte gives type 0, which returns UNSPECIFIED without reading a
      // float.
      return UnitTypeChecker.matches(type, 0L) ? TextUnitUtils.UNSPECIFIED : StringUtils.packFloatBits(this.parcel.readFloat(), type);
   }

   public void writeByte(byte value) {
      this.parcel.writeByte(value);
   }

   public void writeFloat(float value) {
      this.parcel.writeFloat(value);
   }

   public void writeColor(long packed) {
      long type = TextUnitUtils.typeOf(packed);
      byte code;
      if (UnitTypeChecker.matches(type, 0L)) {
         code = 0;
      } else if (UnitTypeChecker.matches(type, 4294967296L)) {
         code = 1;
      } else if (UnitTypeChecker.matches(type, 8589934592L)) {
         code = 2;
      } else {
         code = 0;
      }

      this.writeByte((byte)code);
      // The float follows the code byte only for a nonzero type; readColor reads a float only
      // after codes 1 and 2.
      if (!UnitTypeChecker.matches(TextUnitUtils.typeOf(packed), 0L)) {
         this.writeFloat(TextUnitUtils.rawValue(packed));
      }
   }
}
