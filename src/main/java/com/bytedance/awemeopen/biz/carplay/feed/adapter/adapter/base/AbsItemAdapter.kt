/*
 * Base RecyclerView list adapter for feed items. View types come from the IViewTypeCreator, and
 * holders are made by the factory for those types. Each bind passes the position, the item and an
 * Update value to BaseItemViewHolder. The differ runs both the diff and the delivery of its result
 * on the main thread. Bind failures are reported and logged, then thrown again.
 */
package com.bytedance.awemeopen.biz.carplay.feed.adapter.adapter.base

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bytedance.awemeopen.biz.carplay.base.report.CarplayExceptionReporter
import com.bytedance.awemeopen.biz.carplay.feed.adapter.factory.base.FeedViewHolderFactory
import com.bytedance.awemeopen.biz.carplay.feed.adapter.type.base.IViewTypeCreator
import com.bytedance.awemeopen.biz.carplay.feed.item.base.BaseItemViewHolder
import com.bytedance.awemeopen.infra.base.log.AoLogger
import com.bytedance.awemeopen.infra.base.npth.ErrorPriority
import com.bytedance.awemeopen.infra.base.task.AoPool
import java.util.concurrent.Executor

abstract class AbsItemAdapter<Entity, Update>(
    private val factory: FeedViewHolderFactory<out BaseItemViewHolder<Entity, Update>>,
    private val viewTypeCreator: IViewTypeCreator<Entity>,
    diffItemCallback: DiffUtil.ItemCallback<Entity>
) : ListAdapter<Entity, BaseItemViewHolder<Entity, Update>>(config(diffItemCallback)) {

    /**
     * The one executor serves both differ roles, so all diff work ends up on the UI thread.
     */
    companion object {
        // 在主线程直接执行，否则切到主线程执行
        private val fakeBackgroundExecutor = Executor { command ->
            if (AoPool.isOnMain()) {
                command.run()
            } else {
                // From a background thread the command is posted and runs later, so the caller
                // returns before it is done.
                AoPool.runOnUIThread(command)
            }
        }

        /**
         * Example: submitList called on the main thread runs the diff inline and applies it before
         * returning, so a large list costs UI-thread time.
         */
        fun <T>config(diffItemCallback: DiffUtil.ItemCallback<T>) : AsyncDifferConfig<T> {
            // 构造更新信号父线程的Executor
            // UI线程

            return AsyncDifferConfig.Builder(diffItemCallback)
                .setMainThreadExecutor(fakeBackgroundExecutor)
                // 差异计算同样在主线程执行
                .setBackgroundThreadExecutor(fakeBackgroundExecutor)
                .build()
        }
    }

    /**
     * Called for every full bind, and for empty or null payloads, so a fresh object is made each
     * time.
     */
    abstract fun createDefaultUpdate(): Update

    override fun getItemViewType(position: Int): Int {
        // The view type is decided per item, not per position, so a moved item keeps its type.
        val item = getItem(position)
        return viewTypeCreator.getItemViewType(item)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<Entity, Update>, position: Int) {
        // A full bind always uses the default Update.
        holder.bind(position, getItem(position), createDefaultUpdate())
    }

    override fun onBindViewHolder(
        holder: BaseItemViewHolder<Entity, Update>,
        position: Int,
        payload: List<Any>
    ) {
        try {
            val item = getItem(position)
            if (payload.isEmpty()) {
                holder.bind(position, item, createDefaultUpdate())
            } else {
                // Each queued payload causes its own bind, in order; two merged updates mean two
                // bind calls on the same holder.
                payload.forEach {
                    @Suppress("UNCHECKED_CAST")
                    holder.bind(position, item, it as? Update ?: createDefaultUpdate())
                }
            }
        } catch (e: Exception) {
            // Reported as a p0 custom exception under recycler_view_bind before the log line.
            CarplayExceptionReporter.reportCustomException(
                "recycler_view_bind",
                true,
                ErrorPriority.p0,
                "recyclerview",
                "bind_view_holder",
                e.message,
                e
            )
            AoLogger.e("FeedItemAdapter", e.message.toString())
            // Rethrowing means reporting never hides the crash from RecyclerView or the app.
            throw e
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<Entity, Update> {
        // viewType is the value returned by getItemViewType, so the factory and the type creator
        // must agree on the numbers.
        return factory.createHolder(parent.context, parent, viewType)
    }

    override fun onViewRecycled(holder: BaseItemViewHolder<Entity, Update>) {
        // The holder gets onRecycle before RecyclerView reuses it for another position.
        holder.onRecycle()
    }
}
