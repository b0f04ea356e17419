package ru.welbevio.app

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * One section of the error-code reference: a bold heading, then each code in bold with its meaning
 * below it, in the order given.
 */
@Composable
internal fun ErrorReferenceSection(title: String, codes: List<Pair<String, String>>) {
    Column(modifier = Modifier.padding(bottom = 10.dp)) {
        Text(text = title, color = Color(0xFF102A4C), fontWeight = FontWeight.Bold, fontSize = 15.sp)
        Spacer(modifier = Modifier.height(4.dp))
        for ((code, meaning) in codes) {
            Text(text = code, color = Color(0xFF172A46), fontWeight = FontWeight.Bold, fontSize = 13.sp)
            Text(text = meaning, color = Color(0xFF687386), fontSize = 12.sp)
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}
