/*
 * Copies its settings into a new builder after checking that function has been set.
 */
package unnamed;

public final class CommandBuilder {
   public boolean iterable;
   public int deserializer;
   public Object function;
   public Object parameters;

   public CommandBuilder build() {
      ListEncoder.checkArgument("execute parameter required", (ExecuteFunction) this.function != null);
      FeatureSpec[] features = (FeatureSpec[]) this.parameters;
      boolean iterable = this.iterable;
      int deserializer = this.deserializer;
      CommandBuilder result = new CommandBuilder();
      result.parameters = features;
      result.function = this.function;
      // iterable survives only when parameters is present; a parameters value that is not a
      // FeatureSpec array makes the cast above fail.
      result.iterable = features != null && iterable;
      result.deserializer = deserializer;
      return result;
   }
}
