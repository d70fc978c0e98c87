/*
 * Base task contract, where init returns the task so creation and initialization chain in one
 * expression.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IRecognizeTask {

    /**
     * 初始化识别任务
     */
    fun init(): IRecognizeTask

    /**
     * 是否需要回调识别结果
     */
    fun setNeedCallback(needCallback:Boolean)

    /**
     * 释放Task
     */
    fun release()

}
