/*
 * Checks the fuel block helpers through `*=` and `*`. The tests cover size modifiers applied in
 * call order, clickable firing only when enabled in both overloads, nested center wrappers, a
 * tooltip timed with a manual clock, and `*` deferring drawing until invoked.
 */
package xyz.elvaro.compose.engine.fuel

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertHeightIsEqualTo
import androidx.compose.ui.test.assertPositionInRootIsEqualTo
import androidx.compose.ui.test.assertWidthIsEqualTo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performMouseInput
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import xyz.elvaro.compose.engine.factory.BoxFactory
import xyz.elvaro.compose.engine.factory.CheckBoxFactory
import xyz.elvaro.compose.engine.factory.times
import xyz.elvaro.compose.engine.factory.timesAssign

class FuelTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun sizeModifiersApplyInOrder() {
        rule.setContent {
            // A null callback is accepted, since only the size matters here.
            CheckBoxFactory(false, null, Modifier.testTag("box")) *= {
                padding(all = 10.dp)
                width(50.dp)
                height(30.dp)
            }
        }
        // Padding comes before the sizes, so width is 50 + 2 × 10 = 70 and height is 30 + 2 × 10 =
        // 50; in the reverse order the node would measure just 50 by 30.
        rule.onNodeWithTag("box").assertWidthIsEqualTo(70.dp).assertHeightIsEqualTo(50.dp)
    }

    @Test
    fun clickableCallsOnClickOnlyWhenEnabled() {
        val clicks = mutableListOf<String>()
        rule.setContent {
            Column {
                // Each pass draws one box per clickable overload, and the enabled flag in every
                // tag keeps the four nodes apart.
                for (enabled in listOf(true, false)) {
                    BoxFactory(Modifier.size(20.dp).testTag("plain $enabled")) {} *= {
                        clickable(enabled = enabled) { clicks += "plain $enabled" }
                    }
                    BoxFactory(Modifier.size(20.dp).testTag("source $enabled")) {} *= {
                        clickable(interactionSource = null, indication = null, enabled = enabled) {
                            clicks += "source $enabled"
                        }
                    }
                }
            }
        }
        // Clicks go in the order plain true, plain false, source true, source false, so only the
        // two enabled entries should be recorded, in that order.
        listOf("plain", "source").forEach { name ->
            listOf(true, false).forEach { rule.onNodeWithTag("$name $it").performClick() }
        }
        assertEquals(listOf("plain true", "source true"), clicks)
    }

    @Test
    fun centerPlacesElementMidParentAndLaterWrappersWrapEarlier() {
        rule.setContent {
            Box(Modifier.size(100.dp)) {
                BoxFactory(Modifier.size(10.dp).testTag("element")) {} *= {
                    center(Modifier.size(60.dp))
                    center()
                }
            }
        }
        // The later center() wraps the earlier one and centers the 60 dp area in 100 dp, giving an
        // offset of 20. The inner one centers the 10 dp element in 60 dp, adding 25, so the total
        // is 45 on each axis.
        rule.onNodeWithTag("element").assertPositionInRootIsEqualTo(45.dp, 45.dp)
    }

    @OptIn(ExperimentalTestApi::class, ExperimentalFoundationApi::class)
    @Test
    fun tooltipShowsAfterHoverDelay() {
        // With auto advance off, time moves only through advanceTimeBy, so the 500 ms delay cannot
        // pass while the test waits for idle.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            BoxFactory(Modifier.size(50.dp).testTag("anchor")) {} *= {
                tooltip(delayMillis = 500) { Text("tip") }
            }
        }
        rule.onNodeWithTag("anchor").performMouseInput { moveTo(center) }
        // After 300 ms, which is under the 500 ms delay, the tip must still be absent.
        rule.mainClock.advanceTimeBy(300)
        rule.onNodeWithText("tip").assertDoesNotExist()
        // After 700 ms in total the delay has passed, so the tip exists.
        rule.mainClock.advanceTimeBy(400)
        rule.onNodeWithText("tip").assertExists()
    }

    @Test
    fun timesDrawsNothingUntilInvoked() {
        var shown by mutableStateOf(false)
        rule.setContent {
            // `*` returns the fuelled factory without drawing it, and it is invoked only once
            // shown is true.
            val fuelled = BoxFactory(Modifier.testTag("box")) {
                Box(Modifier.size(10.dp))
            } * { padding(all = 4.dp) }
            if (shown) fuelled()
        }
        rule.onNodeWithTag("box").assertDoesNotExist()
        shown = true
        // The 10 dp child plus 4 dp of padding on each side gives 10 + 8 = 18 dp.
        rule.onNodeWithTag("box").assertWidthIsEqualTo(18.dp)
    }
}
