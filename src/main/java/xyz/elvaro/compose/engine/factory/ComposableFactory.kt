package xyz.elvaro.compose.engine.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import xyz.elvaro.compose.engine.fuel.fuel

/**
 * A renderable [Composable] content lambda, as [ComposableFactory.compose] returns it.
 */
typealias CF = @Composable () -> Unit

/**
 * Implementers supply mods, which the element applies through combined.
 */
interface ComposableFactory {
    /*
        Base Interface
     */
    /**
     * A function to convert a type to renderable [Composable].
     * @return [CF].
     */
    @Composable
    fun compose(): CF;

    /**
     * Alias to [compose].
     */
    @Composable
    operator fun invoke() {
        // compose() only builds the lambda; the second call renders it.
        compose()()
    }

    /**
     * Modifiers to apply to element..
     */
    var mods : List<Modifier>;

    /*
        DSL
     */

    val fuel get() = fuel(this);
}
