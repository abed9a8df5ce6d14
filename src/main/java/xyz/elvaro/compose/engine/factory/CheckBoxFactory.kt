/*
 * Wraps a Material Checkbox's parameters in mutable fields so they can be changed after
 * construction and rendered later. The lambda from compose() reads the fields only when it runs,
 * chains the combined mods after modifier, and uses default colors when colors is null.
 */
package xyz.elvaro.compose.engine.factory

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxColors
import androidx.compose.material.CheckboxDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CheckBoxFactory(
    var checked: Boolean,
    var onCheckedChange: ((Boolean) -> Unit)?,
    var modifier: Modifier = Modifier,
    var enabled: Boolean = true,
    var interactionSource: MutableInteractionSource? = null,
    var colors: CheckboxColors? = null
) : ComposableFactory {
    /**
     * Starts empty, and combined then yields the bare Modifier, so modifier passes through
     * unchanged.
     */
    override var mods: List<Modifier> = listOf()

    @Composable
    override fun compose(): CF {
        return {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                modifier = modifier.then(mods.combined),
                enabled = enabled,
                interactionSource = interactionSource,
                colors = colors ?: CheckboxDefaults.colors()
            )

        }
    }
}
