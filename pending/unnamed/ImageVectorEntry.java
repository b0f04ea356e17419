/*
 * Immutable value pairing an image vector with integer config flags. Equality, hashing and the
 * text form are all built from both fields, so two entries match only when both parts match.
 */
package unnamed;

public final class ImageVectorEntry {
   public final ImageVector imageVector;
   public final int configFlags;

   public ImageVectorEntry(ImageVector imageVector, int configFlags) {
      this.imageVector = imageVector;
      this.configFlags = configFlags;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ImageVectorEntry) {
            ImageVectorEntry entry = (ImageVectorEntry)other;
            if (this.imageVector.equals(entry.imageVector)) {
               if (this.configFlags == entry.configFlags) {
                  return true;
               }

               return false;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The vector's hash is scaled by 31 and then the flags' hash is added. For example, a vector
      // hash of 2 and flags of 5 give 2*31+5 = 67.
      int result = this.imageVector.hashCode() * 31;
      return Integer.hashCode(this.configFlags) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ImageVectorEntry(imageVector=");
      builder.append(this.imageVector);
      builder.append(", configFlags=");
      return HashUtils.appendAndBuild(builder, this.configFlags, ')');
   }
}
