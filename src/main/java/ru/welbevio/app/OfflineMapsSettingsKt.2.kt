package ru.welbevio.app

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Draws one row of the world map list with its title, description, info line
// and the trailing mark, button or progress value.

@Composable
private fun WorldMapLevelRow(
    title: String,
    description: String,
    info: String,
    installed: Boolean,
    builtIn: Boolean,
    busyProgress: Int? = null,
    available: Boolean = true,
    onDelete: (() -> Unit)? = null,
    onDownload: (() -> Unit)? = null,
) {
    // The first padding runs outside the background and border, so it acts as a margin. The last
    // padding runs inside them and spaces the text from the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 2.dp)
            .background(currentAppBackgroundColor(), RoundedCornerShape(16.dp))
            .border(1.dp, Color(0xFFDCE4EF), RoundedCornerShape(16.dp))
            .padding(horizontal = 12.dp, vertical = 7.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight lets the text column take the width left after the trailing element is
            // measured.
            Column(modifier = Modifier.weight(1f)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(title, color = Color(0xFF172A46), fontSize = 14.sp, fontWeight = FontWeight.Bold, maxLines = 1)
                    Spacer(Modifier.width(7.dp))
                    Text(description, color = Color(0xFF687386), fontSize = 11.sp, maxLines = 1)
                }
                Spacer(Modifier.height(3.dp))
                Text(
                    info,
                    color = if (installed) Color(0xFF20A653) else Color(0xFF687386),
                    fontSize = 11.sp,
                    maxLines = 1,
                )
            }
            when {
                // Branch order sets priority: a built-in level shows only the check mark, delete
                // wins over progress, and progress hides download. When no branch matches, the row
                // has no trailing element.
                builtIn -> Text("✓", color = Color(0xFF20A653), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                // The 10.dp offset moves the button right when drawn without changing its measured
                // size, so it sits closer to the row edge.
                onDelete != null -> TextButton(
                    onClick = onDelete,
                    modifier = Modifier
                        .width(96.dp)
                        .offset(x = 10.dp)
                        .height(38.dp)
                        .background(Color(0xFFFFE9EC), RoundedCornerShape(14.dp)),
                ) {
                    Text("Удалить")
                }
                busyProgress != null -> Text(
                    "$busyProgress%",
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Bold,
                )
                onDownload != null -> TextButton(
                    onClick = onDownload,
                    modifier = Modifier
                        .width(96.dp)
                        .offset(x = 10.dp)
                        .height(38.dp)
                        .background(Color(0xFFE6F2FF), RoundedCornerShape(14.dp)),
                ) {
                    Text("Скачать")
                }
                // The unavailable label appears only when the row is not built in, installed with
                // a delete action, busy, or downloadable.
                !available -> Text("Недоступна", color = Color(0xFF8A94A3), fontSize = 11.sp)
            }
        }
    }
}
