package xyz.elvaro.compose.engine.fuel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import xyz.elvaro.compose.engine.factory.CF
import xyz.elvaro.compose.engine.factory.ComposableFactory

/**
 * Decorates [factory]: its modifiers go to the factory's own mods, and its wrappers draw around
 * the factory's content.
 */
class fuel(private val factory: ComposableFactory) : ComposableFactory {
	override var mods: List<Modifier>
		get() = factory.mods
		set(value) {
			// Writes through to the wrapped factory, so its compose() sees modifiers added here.
			factory.mods = value
		}

	/**
	 * Each takes the content and draws it inside itself; the first added wraps the element.
	 */
	var wrappers: List<@Composable (@Composable () -> Unit) -> Unit> = listOf()

	/**
	 * Appends [modifier] to [mods].
	 * @return this [fuel].
	 */
	fun mod(modifier: Modifier) = apply { mods = mods + modifier }

	/**
	 * Each wrapper wraps the result so far, so the last added is outermost: wrappers [a, b] give {
	 * b({ a(inner) }) }.
	 */
	@Composable
	override fun compose(): CF =
		wrappers.fold(factory.compose()) { inner, wrapper -> { wrapper(inner) } }
}
