/*
 * Applies each convert in list order to the source, then sends the source's state and datas to the
 * sink and notifies with the condition.
 */
package com.bytedance.awemeopen.biz.carplay.feed.pages.base.arch

class EntitiesCreator(
    private val source: EntitiesSource,
    private val sink: EntitiesSink,
    private val notifier: EntitiesNotifier?,
	private val converts: List<EntitiesConvert>
) {
	fun execute(condition: EntitiesCondition, inputs: List<EntitiesInput>, share: EntitiesShare = EntitiesShare()){
		converts.forEach {
			it.convert(source, condition, inputs, share)
		}
		sink.submitStateAndDatas(source.state, source.datas)
		notifier?.notify(condition)
	}
}
