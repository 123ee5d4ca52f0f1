/*
 * Collects the operator's upstream through flowCollect in the operator's context without
 * re-dispatching; the suppressions give it access to the library's internal members.
 */
package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector

@OptIn(InternalCoroutinesApi::class)
@Suppress("CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal suspend inline fun <S, T> ChannelFlowOperator<S, T>.collectWithContextUndispatched(
    collector: FlowCollector<T>
) = withContextUndispatched(context, collector, block = { flowCollect(it) })
