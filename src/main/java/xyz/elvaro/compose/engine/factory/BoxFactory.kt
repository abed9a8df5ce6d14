/*
 * Wraps Compose's Box as a ComposableFactory whose settings stay mutable; compose() returns a
 * lambda that builds the Box from the current modifier, alignment, content and mods.
 */
package xyz.elvaro.compose.engine.factory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * A [Box] element; its properties are read when the composed lambda runs.
 */
class BoxFactory(
    var modifier: Modifier = Modifier,
    var contentAlignment: Alignment = Alignment.TopStart,
    var content: @Composable BoxScope.() -> Unit
) : ComposableFactory {
    /**
     * Starts empty; fuel writes its appended modifiers through to this list.
     */
    override var mods: List<Modifier> = listOf()

    @Composable
    override fun compose(): CF {
        return {
            // The constructor modifier comes first and mods after it, so a tagged box with 4 dp
            // padding around a 10 dp child measures 18 dp.
            Box(
                modifier = modifier.then(mods.combined),
                contentAlignment = contentAlignment,
                content = content
            )
        }
    }
}
