/*
 * Maps a number through a ValueRange in one of two orders. Mode 0 clamps the input to min..max and
 * then applies outputMapper. Any other mode applies inputMapper first and then clamps the result.
 */
package unnamed;

public final class PressureAltitudeMapper extends Lambda implements Callback1 {
   public final int mode;
   public final ValueRange range;

   public PressureAltitudeMapper(ValueRange range, int mode) {
      super(1);
      this.mode = mode;
      this.range = range;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
      case 0: {
         double doubleValue = ((Number) value).doubleValue();
         // For example, with min 0, max 10 and input 12, outputMapper receives 10.
         return this.range.outputMapper.map(PointerIdUtils.clampDouble(doubleValue, this.range.min, this.range.max));
      }
      default: {
         double doubleValue = ((Number) value).doubleValue();
         return PointerIdUtils.clampDouble(this.range.inputMapper.map(doubleValue), this.range.min, this.range.max);
      }
      }
   }
}
