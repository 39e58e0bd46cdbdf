/*
 * Pairs its two arguments in order as a Pair, through a single shared stateless function object.
 */
package kotlinx.coroutines.channels

import kotlin.jvm.internal.Lambda
import org.jetbrains.annotations.NotNull

class ChannelFactoryFunction : Lambda<Pair<Any?, Any?>>(2),
    Function2<Any?, Any?, Pair<Any?, Any?>> {

    @NotNull
    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second

    companion object {
        /**
         * Exposed as a static field so Java callers reuse one instance.
         */
        @JvmField
        val INSTANCE = ChannelFactoryFunction()
    }
}
