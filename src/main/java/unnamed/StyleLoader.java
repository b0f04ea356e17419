/*
 * A composable lambda that calls MapUtils.renderItem again with the style, source and layer ids,
 * the URL, the flag and the action captured when it was created. The changed value given to the
 * constructor is not stored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StyleLoader implements Function2 {
   public final String styleId;
   public final String sourceId;
   public final String layerId;
   public final String url;
   public final boolean onLoaded;
   public final Function0 action;

   public StyleLoader(String styleId, String sourceId, String layerId, String url, boolean onLoaded, Function0 action, int changed) {
      this.styleId = styleId;
      this.sourceId = sourceId;
      this.layerId = layerId;
      this.url = url;
      this.onLoaded = onLoaded;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      int flags = RecomposeScopeImplKt.updateChangedFlags(1);
      MapUtils.renderItem(this.styleId, this.sourceId, this.layerId, this.url, this.onLoaded, this.action, composer, flags);
      return Unit.INSTANCE;
   }
}
