/*
 * Adds builder-style extensions to fuel in two forms. center and tooltip each add a composable
 * wrapper to the receiver's wrappers and return the receiver through apply. Each wrapper takes the
 * inner content as function and emits it inside its own container. The other extensions append one
 * standard Compose modifier to the given mod, pass that chain to fuel's mod and return its result.
 */
package xyz.elvaro.compose.engine.fuel

import androidx.annotation.FloatRange
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Indication
import androidx.compose.foundation.TooltipArea
import androidx.compose.foundation.TooltipPlacement
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import xyz.elvaro.compose.engine.factory.BoxFactory
import xyz.elvaro.compose.engine.factory.divAssign

/**
 * Wraps the content in a [BoxFactory] that centers it.
 */
@Composable
fun fuel.center(mod: Modifier = Modifier) =
	apply {
		// The content is drawn inside a BoxFactory set up through divAssign. Because
		// mod.fillMaxSize() is applied, the box takes all the space its parent allows and centers
		// the content in it.
		wrappers = wrappers + @Composable { function: @Composable () -> Unit ->
			BoxFactory {
				function()
			} /= {
				modifier = mod.fillMaxSize()
				contentAlignment = Alignment.Center
			}
		}
	}

/**
 * Wraps the content in a tooltip area showing [tooltip] on hover.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun fuel.tooltip(
	modifier: Modifier = Modifier,
	delayMillis: Int = 500,
	tooltipPlacement: TooltipPlacement = TooltipPlacement.CursorPoint(
		offset = DpOffset(0.dp, 16.dp)
	),
	tooltip: @Composable () -> Unit
) = apply {
	// By default the tooltip appears after 500 ms of hovering, at the cursor and shifted 16 dp
	// down.
	wrappers = wrappers + @Composable { function: @Composable () -> Unit ->
		TooltipArea(
			tooltip = tooltip,
			modifier = modifier,
			delayMillis = delayMillis,
			tooltipPlacement = tooltipPlacement
		) {
			function()
		}
	}
}

/**
 * The given mod comes first in the chain. So passing padding(8.dp) as mod leaves 8 dp outside the
 * painted background rather than inside it.
 */
@Composable
fun fuel.background(
	color: Color = MaterialTheme.colors.background,
	shape: Shape = RectangleShape,
	mod: Modifier = Modifier,
) = mod(mod.background(color, shape))

/**
 * Draws a border of width, 1 dp by default, in color after whatever mod already holds.
 */
@Composable
fun fuel.outline(
	color: Color = MaterialTheme.colors.onBackground,
	width: Dp = 1.dp,
	mod: Modifier = Modifier,
) = mod(mod.border(width, color))

/**
 * onClick is wrapped in a new lambda, and Modifier.clickable ignores clicks while enabled is
 * false.
 */
@Composable
fun fuel.clickable(
	mod: Modifier = Modifier,
	enabled: Boolean = true,
	onClickLabel: String? = null,
	role: Role? = null,
	onClick: () -> Unit
) = mod(
	mod.clickable(
		enabled,
		onClickLabel,
		role
	) { onClick() }
)

/**
 * interactionSource and indication have no defaults. Callers must always pass them, either by name
 * or positionally after mod.
 */
@Composable
fun fuel.clickable(
	mod: Modifier = Modifier,
	interactionSource: MutableInteractionSource?,
	indication: Indication?,
	enabled: Boolean = true,
	onClickLabel: String? = null,
	role: Role? = null,
	onClick: () -> Unit
) = mod(mod.clickable(interactionSource, indication, enabled, onClickLabel, role, onClick))

/**
 * A fraction of 0.5 makes the width half of the maximum the parent allows.
 */
@Composable
fun fuel.fillMaxWidth(
	@FloatRange(0.0, 1.0) fraction: Float = 1f,
	mod: Modifier = Modifier
) = mod(mod.fillMaxWidth(fraction))

@Composable
fun fuel.fillMaxHeight(
	@FloatRange(0.0, 1.0) fraction: Float = 1f,
	mod: Modifier = Modifier
) = mod(mod.fillMaxHeight(fraction))

/**
 * Applies fraction to both the maximum width and the maximum height.
 */
@Composable
fun fuel.fillMaxSize(
	@FloatRange(0.0, 1.0) fraction: Float = 1f,
	mod: Modifier = Modifier
) = mod(mod.fillMaxSize(fraction))

@Composable
fun fuel.padding(all: Dp = 0.dp, mod: Modifier = Modifier) = mod(mod.padding(all))

/**
 * With horizontal = 4.dp and vertical = 0.dp, only the start and end edges are padded.
 */
@Composable
fun fuel.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp, mod: Modifier = Modifier) =
	mod(mod.padding(horizontal, vertical))

@Composable
fun fuel.padding(
	start: Dp = 0.dp,
	top: Dp = 0.dp,
	end: Dp = 0.dp,
	bottom: Dp = 0.dp,
	mod: Modifier = Modifier
) = mod(mod.padding(start, top, end, bottom))

/**
 * Uses a prebuilt PaddingValues instead of separate edge values.
 */
@Composable
fun fuel.padding(
	paddingValues: PaddingValues,
	mod: Modifier = Modifier
) = mod(mod.padding(paddingValues))

@Composable
fun fuel.width(width: Dp, mod: Modifier = Modifier) = mod(mod.width(width))

@Composable
fun fuel.height(height: Dp, mod: Modifier = Modifier) = mod(mod.height(height))
