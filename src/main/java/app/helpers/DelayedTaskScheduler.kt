package app.helpers

import java.util.Timer
import java.util.TimerTask

/**
 * 延迟任务调度器
 * 一个用于管理延迟任务的工具类，使用 Timer 实现后台线程调度
 */
object DelayedTaskScheduler {
    /**
     * One Timer backs every task, so callbacks run one after another on its single background
     * thread, not the main thread.
     */
    private val TIMER = Timer()

    val timer: Timer
        get() = TIMER

    /**
     * 调度一个延迟任务
     * @param delay 延迟时间（毫秒）
     * @param onStart 要执行的任务回调
     */
    fun schedule(delay: Long, onStart: () -> Unit) {
        timer.schedule(DelayedTask(onStart), delay)
    }
    
    /**
     * 内部延迟任务实现类
     * 继承自 TimerTask，负责执行具体的延迟任务
     */
    class DelayedTask(private val onStart: () -> Unit) : TimerTask() {
        override fun run() {
            // 执行任务回调
            try {
                onStart()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            // 任务完成后取消本任务（共享的 Timer 留给后续任务）
            cancel()
        }
    }
}
