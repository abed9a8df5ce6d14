/*
 * Checks the factory helpers on a Compose test rule. Each test sets content once, then finds nodes
 * by text or test tag. The tests cover invokeAll drawing every lambda, CheckBoxFactory showing its
 * state and reporting clicks only when enabled, `/` deferring drawing while `/=` draws at once,
 * and BoxFactory applying an alignment set in its block.
 */
package xyz.elvaro.compose.engine.factory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertPositionInRootIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

class FactoryTest {
    /**
     * The get target puts the annotation on the property getter, where JUnit looks for rules.
     */
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun invokeAllDrawsEveryContent() {
        // The explicit CF type argument gives both lambda literals the factory content type; both
        // texts existing shows that neither one is skipped.
        rule.setContent { listOf<CF>({ Text("first") }, { Text("second") }).invokeAll() }
        rule.onNodeWithText("first").assertExists()
        rule.onNodeWithText("second").assertExists()
    }

    @Test
    fun checkBoxShowsStateAndReportsClicks() {
        // State created outside setContent needs no remember, because the test body holds it for
        // the whole run.
        var checked by mutableStateOf(false)
        val calls = mutableListOf<Boolean>()
        rule.setContent {
            Column {
                // The callback records each value and writes it back, so the box shows the new
                // state after a click.
                CheckBoxFactory(checked, { calls += it; checked = it }) /= {
                    modifier = Modifier.testTag("enabled")
                }
                // This one is drawn by invoking the factory directly; enabled = false should both
                // block the click and keep the callback silent.
                CheckBoxFactory(false, { calls += it }, Modifier.testTag("disabled"), enabled = false)()
            }
        }
        rule.onNodeWithTag("enabled").assertIsOff().performClick().assertIsOn()
        rule.onNodeWithTag("disabled").performClick().assertIsOff()
        // Exactly one true, from the enabled box, proves the disabled box reported nothing.
        assertEquals(listOf(true), calls)
    }

    @Test
    fun divConfiguresWithoutDrawingAndDivAssignDraws() {
        var shown by mutableStateOf(false)
        rule.setContent {
            // `/` only configures, so the result must be invoked to draw; the block turns off
            // enabled and keeps the constructor's checked value of true.
            val later = CheckBoxFactory(true, {}, Modifier.testTag("later")) / { enabled = false }
            if (shown) later()
            // The block's checked = true overrides the false passed to the constructor before
            // drawing.
            CheckBoxFactory(false, {}, Modifier.testTag("now")) /= { checked = true }
        }
        rule.onNodeWithTag("now").assertIsOn()
        rule.onNodeWithTag("later").assertDoesNotExist()
        // Changing state outside composition triggers recomposition, and the next node query waits
        // for it to settle.
        shown = true
        rule.onNodeWithTag("later").assertIsOn().assertIsNotEnabled()
    }

    @Test
    fun boxFactoryAlignsContentSetInBlock() {
        rule.setContent {
            BoxFactory(Modifier.size(100.dp)) {
                Box(Modifier.size(10.dp).testTag("child"))
            } /= { contentAlignment = Alignment.BottomEnd }
        }
        // A 10 dp child aligned bottom end in a 100 dp box starts at 100 - 10 = 90 dp on both
        // axes.
        rule.onNodeWithTag("child").assertPositionInRootIsEqualTo(90.dp, 90.dp)
    }
}
