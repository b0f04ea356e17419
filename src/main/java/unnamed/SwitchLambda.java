/*
 * Implements a two-argument Compose content lambda whose body is chosen by kind. Kind 8 rescales
 * the density for the activity's main screens, kind 9 shows a notification's message as small
 * text, and any other kind hands a notification record to AppUi.show. In every case the first
 * argument is the Composer, the second holds the changed flags, and invoke returns Unit.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DensityKt;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import ru.welbevio.app.MainActivity;

public final class SwitchLambda implements Function2 {
   public final int kind;
   /**
    * Cast inside invoke to MainActivity for kind 8 and to NotificationRecord otherwise, so a
    * target of the wrong type throws ClassCastException.
    */
   public final Object target;

   public SwitchLambda(int arity, int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public SwitchLambda(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      int kind = this.kind;
      // fallback starts at 1 so that a width below 1 falls into the lowest font-cap band; index
      // stays 0, so only the changed flags decide whether the body runs.
      int fallback = 1;
      int index = 0;
      switch(kind) {
      case 8: {
         Context context = (MainActivity)this.target;
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         Context appContext = MainActivity.appContext;
         // The body runs unless the low two bits of changed equal 2; otherwise skipToGroupEnd
         // keeps the previous output.
         if(composer.shouldExecute((changed & 3) != 2 ? true : index != 0, changed & 1)) {
            ProvidableCompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
            Density density = (Density)composer.consume(localDensity);
            float userScale = AppUi.userScale(context);
            Configuration configuration = context.getResources().getConfiguration();
            int screenWidthDp = configuration.screenWidthDp;
            if(screenWidthDp < 1) {
               screenWidthDp = 1;
            }
            // narrower screens shrink the UI step by step
            float widthFactor = screenWidthDp >= 420 ? 1.0F
                  : screenWidthDp >= 390 ? 0.96F
                  : screenWidthDp >= 360 ? 0.88F
                  : screenWidthDp >= 340 ? 0.84F : screenWidthDp >= 320 ? 0.8F : 0.76F;
            // Font scales outside 1.0–1.6 are clamped, so the formula below can reach at least
            // 1/1.275 ≈ 0.784 before the 0.82 floor lifts it.
            float fontScale = RangesKt.coerceIn(configuration.fontScale, 1.0F, 1.6F);
            float fontFactor;
            if(fontScale <= 1.1F) {
               fontFactor = 1.0F;
            } else {
               // large system fonts shrink the layout, but not below 0.82
               fontFactor = 1.0F / ((fontScale - 1.1F) * 0.55F + 1.0F);
               if(fontFactor < 0.82F) {
                  fontFactor = 0.82F;
               }
            }
            // Example: a 360dp width and font scale 1.3 give widthFactor 0.88 and fontFactor
            // 1/1.11 ≈ 0.901, so fit ≈ 0.793; the worst case 0.76 × 0.82 ≈ 0.623 is raised to
            // 0.72.
            float fit = RangesKt.coerceIn(widthFactor * fontFactor, 0.72F, 1.0F);
            // The user's own scale multiplies the fit afterwards, so the result is not bounded by
            // the 0.72–1.0 range.
            float scale = userScale * fit;
            Log.d("KTO_GDE",
                  "UI ADAPT v75 widthDp=" + context.getResources().getConfiguration().screenWidthDp
                  + " fontScale=" + context.getResources().getConfiguration().fontScale + " userScale=" + userScale
                  + " fit=" + fit + " result=" + scale);
            // Starts from the font scale of the density supplied by the enclosing composition,
            // caps it by width and floors it at 0.9; for example 1.3 on a 360dp screen becomes
            // 1.08.
            float effectiveFontScale = density.getFontScale();
            int currentWidthDp = context.getResources().getConfiguration().screenWidthDp;
            if(currentWidthDp >= 1) {
               fallback = currentWidthDp;
            }
            // upper bound of the font scale for the current width
            float maxFontScale;
            if(fallback >= 420) {
               maxFontScale = 1.3F;
            } else if(fallback >= 390) {
               maxFontScale = 1.18F;
            } else if(fallback >= 360) {
               maxFontScale = 1.08F;
            } else if(fallback >= 340) {
               maxFontScale = 1.04F;
            } else {
               maxFontScale = 1.0F;
            }
            if(effectiveFontScale > maxFontScale) {
               effectiveFontScale = maxFontScale;
            }
            if(effectiveFontScale < 0.9F) {
               effectiveFontScale = 0.9F;
            }
            Log.d("KTO_GDE", "UI ADAPT v75 effectiveFontScale=" + effectiveFontScale);
            // Multiplying the pixel density by scale resizes every dp-based size in
            // MainScreens.content, and sp text follows this density times effectiveFontScale.
            float scaledDensity = density.getDensity() * scale;
            CompositionLocalKt.CompositionLocalProvider(localDensity.provides(DensityKt.Density(scaledDensity, effectiveFontScale)), MainScreens.content, composer, 56);
         } else {
            composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      case 9: {
         NotificationRecord notice = (NotificationRecord)this.target;
         Composer composer = (Composer)first;
         int changed = (Integer)second;
         if(composer.shouldExecute((changed & 3) != 2 ? true : index != 0, changed & 1)) {
            // Messages are cut to their first 1500 characters; shorter ones pass unchanged.
            String text = StringsKt.take(notice.message, 1500);
            long fontSize = TextUnitKt.getSp(11);
            ButtonComposable.show(text, null, ColorKt.Color(4285035398L), fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24960, 0,
                  262122);
         } else {
            composer.skipToGroupEnd();
         }
         return Unit.INSTANCE;
      }
      default: {
         NotificationRecord record = (NotificationRecord)this.target;
         Composer composer = (Composer)first;
         // Rendering goes to AppUi.show with changed flags built by updateChangedFlags from 1,
         // while the second argument is ignored.
         AppUi.show(record, composer, RecomposeScopeImplKt.updateChangedFlags(1));
         return Unit.INSTANCE;
      }
      }
   }
}
