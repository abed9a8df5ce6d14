/*
 * Runs a desktop demo window whose checked flag drives both a decorated checkbox and a text label
 * beside it. A BoxFactory below it is configured inside a /= block and drawn at once.
 */
package xyz.elvaro.compose.engine.example

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import xyz.elvaro.compose.engine.factory.BoxFactory
import xyz.elvaro.compose.engine.factory.CheckBoxFactory
import xyz.elvaro.compose.engine.factory.divAssign
import xyz.elvaro.compose.engine.factory.timesAssign
import xyz.elvaro.compose.engine.fuel.background
import xyz.elvaro.compose.engine.fuel.center
import xyz.elvaro.compose.engine.fuel.outline
import xyz.elvaro.compose.engine.fuel.padding
import xyz.elvaro.compose.engine.fuel.tooltip

/**
 * Opens a window with a decorated checkbox and a box aligned through a `/=` block.
 */
@OptIn(ExperimentalFoundationApi::class)
fun main() = application {
    // Closing the window ends the whole application.
    Window(onCloseRequest = ::exitApplication, title = "compose-engine") {
        // The remember call keeps the flag across recompositions, and writing it recomposes both
        // the checkbox and the label.
        var checked by remember { mutableStateOf(false) }
        Column {
            // Vertical centering lines the label up with the checkbox's 96 dp centered area.
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The callback writes the new value back to checked, which is what the label
                // reads; the block's calls run in the order written, so background is added after
                // padding.
                CheckBoxFactory(checked, { checked = it }) *= {
                    padding(all = 8.dp)
                    background(Color.LightGray)
                    outline(Color.DarkGray)
                    tooltip { Text("Toggles the checkbox") }
                    center(Modifier.size(96.dp))
                }
                Text(if (checked) "Checked" else "Not checked")
            }
            // The block replaces the size and alignment before drawing, so the text sits in the
            // bottom right corner of a 240 by 96 dp box.
            BoxFactory { Text("Bottom end") } /= {
                modifier = Modifier.size(240.dp, 96.dp)
                contentAlignment = Alignment.BottomEnd
            }
        }
    }
}
