package kotlinx.coroutines.channels

import kotlin.jvm.internal.Lambda
import u2c9u5d9.u2071u2071_2
import u2c9u5d9.u2bbu1d54_2
import u2cau2c8.u674_2
import u2cbu2d1.u2be_2

/**
 * Arity 2 must match invoke's two parameters.
 */
class ChannelFactoryFunction : Lambda<u2071u2071_2<Any?, Any?>>(2),
    u674_2<Any?, Any?, u2071u2071_2<Any?, Any?>> {

    @u2be_2
    override fun invoke(first: Any?, second: Any?): u2071u2071_2<Any?, Any?> = u2bbu1d54_2.ʻ(first, second)

    companion object {
        // JvmField makes INSTANCE a plain static field; the class holds no state to share.
        @JvmField
        val INSTANCE = ChannelFactoryFunction()
    }
}
