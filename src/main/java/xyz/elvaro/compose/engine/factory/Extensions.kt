package xyz.elvaro.compose.engine.factory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import xyz.elvaro.compose.engine.fuel.fuel

/**
 * Infix for adding children to an element.
 * @param block [Composable] with receiver [T].
 * @return [T].
 */
@Composable
operator infix fun <T: ComposableFactory> T.div(block: @Composable T.() -> Unit): T {
    // Runs block for its effects on the receiver without rendering; the caller still invokes the
    // result.
    block()
    return this
}


/**
 * Infix for adding children to an element.
 * @param block [Composable] with receiver [T].
 * @return [Unit].
 */
@Composable
operator infix fun <T: ComposableFactory> T.divAssign(block: @Composable T.() -> Unit) {
    // Children configure the receiver before invoke() renders it, so this order matters.
    block()
    invoke()
}

/**
 * Infix for adding children to an element.
 * @param block [Composable] with receiver [fuel].
 * @return [fuel]
 */
@Composable
operator infix fun <T : ComposableFactory> T.times(block: @Composable fuel.() -> Unit) =
    this.fuel.apply { block() }

/**
 * Infix for adding children to an element.
 * @param block [Composable] with receiver [fuel].
 * @return [Unit].
 */
@Composable
operator infix fun <T : ComposableFactory> T.timesAssign(block: @Composable fuel.() -> Unit) {
    // Same as times, but renders the fuel after the block runs.
    this.fuel.apply { block(); invoke(); }
}


/**
 * An empty list yields the bare Modifier, since reduce throws on an empty list.
 */
private fun List<Modifier>.combine(): Modifier =
    if (this.isEmpty()) {
        Modifier
    } else {
        // Chains left to right, so [a, b, c] becomes a.then(b).then(c).
        this.reduce { acc, modifier -> acc.then(modifier) }
    }

val List<Modifier>.combined get() = combine();

@Composable
fun List<CF>.invokeAll() = forEach { it() }
