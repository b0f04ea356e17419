/*
 * Holds ready-made Compose content for an offline map settings screen: a "Удалить карту?" prompt
 * title, plain "Удалить" and "Отмена" button labels, icon-plus-label rows for deleting and
 * downloading a map, and a "Копия на SD" badge. Each piece is a composable lambda stored in a val
 * of one object, so every read returns the same instance. Most take a RowScope receiver, so they
 * can only be invoked from a Row-based slot such as button content. Delete items share one color
 * value and download items another, so a color change must be repeated in every copy.
 */
package ru.welbevio.app

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

internal object `ComposableSingletons$OfflineMapsSettingsKt` {
  /**
   * Identical to the title lambda that follows, so a text change must be made in both fields.
   */
  internal val `lambda$-1586392662`: @Composable() () -> Unit = {
    Text(text = "Удалить карту?")
  }
  internal val `lambda$1469577406`: @Composable() () -> Unit = {
    Text(text = "Удалить карту?")
  }
  /**
   * Uses the same color value as the delete rows so the confirm label matches them, while the
   * cancel label below keeps the default Text color.
   */
  internal val `lambda$599610533`: @Composable() RowScope.() -> Unit = {
    Text(text = "Удалить", color = Color(4293212469))
  }
  internal val `lambda$257931619`: @Composable() RowScope.() -> Unit = {
    Text(text = "Отмена")
  }
  /**
   * CenterVertically keeps the 18 dp icon and the 12 sp label on a shared center line, and
   * maxLines = 1 stops the label from wrapping and making the row taller; the rows at 67 and 83
   * repeat this one unchanged.
   */
  internal val `lambda$532687706`: @Composable() RowScope.() -> Unit = {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      // A null contentDescription leaves the adjacent label as the only text accessibility
      // services read, and the tint recolors the drawable with the label's own color value.
      Image(
        painter = painterResource(id = R.drawable.ic_map_delete),
        contentDescription = null,
        modifier = Modifier.size(size = 18.dp),
        colorFilter = ColorFilter.tint(Color(4293212469))
      )
      // Fixes the space before the label at 18 + 5 = 23 dp, whatever the label's length.
      Spacer(modifier = Modifier.width(5.dp))
      Text(text = "Удалить", color = Color(4293212469), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
  }
  /**
   * Same layout as the delete row but with the download drawable and the second color value; the
   * row at 102 duplicates it.
   */
  internal val `lambda$-1145641735`: @Composable() RowScope.() -> Unit = {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_map_download),
        contentDescription = null,
        modifier = Modifier.size(size = 18.dp),
        colorFilter = ColorFilter.tint(Color(4279667444))
      )
      Spacer(modifier = Modifier.width(5.dp))
      Text(text = "Скачать", color = Color(4279667444), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
  }
  internal val `lambda$-1498298249`: @Composable() RowScope.() -> Unit = {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_map_delete),
        contentDescription = null,
        modifier = Modifier.size(size = 18.dp),
        colorFilter = ColorFilter.tint(Color(4293212469))
      )
      Spacer(modifier = Modifier.width(5.dp))
      Text(text = "Удалить", color = Color(4293212469), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
  }
  internal val `lambda$-340339859`: @Composable() RowScope.() -> Unit = {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_map_delete),
        contentDescription = null,
        modifier = Modifier.size(size = 18.dp),
        colorFilter = ColorFilter.tint(Color(4293212469))
      )
      Spacer(modifier = Modifier.width(5.dp))
      Text(text = "Удалить", color = Color(4293212469), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
  }
  /**
   * Text-only badge at 11 sp, one step smaller than the 12 sp row labels, with the download color
   * value.
   */
  internal val `lambda$-797576206`: @Composable() RowScope.() -> Unit = {
    Text(text = "Копия на SD", color = Color(4279667444), fontSize = 11.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
  }
  internal val `lambda$-155354927`: @Composable() RowScope.() -> Unit = {
    Row(
      modifier = Modifier,
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      Image(
        painter = painterResource(id = R.drawable.ic_map_download),
        contentDescription = null,
        modifier = Modifier.size(size = 18.dp),
        colorFilter = ColorFilter.tint(Color(4279667444))
      )
      Spacer(modifier = Modifier.width(5.dp))
      Text(text = "Скачать", color = Color(4279667444), fontSize = 12.sp, fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
  }
  /**
   * Sets 13 sp explicitly, whereas the delete label at 121 falls back to the theme's default size.
   */
  internal val `lambda$-1109499379`: @Composable() RowScope.() -> Unit = {
    Text(text = "Удалить", color = Color(4293212469), fontSize = 13.sp)
  }
  internal val `lambda$-275114589`: @Composable() RowScope.() -> Unit = {
    Text(text = "Удалить", color = Color(4293212469))
  }
  /**
   * Same content as the cancel label at 32, kept as a separate field.
   */
  internal val `lambda$69713573`: @Composable() RowScope.() -> Unit = {
    Text(text = "Отмена")
  }
}
