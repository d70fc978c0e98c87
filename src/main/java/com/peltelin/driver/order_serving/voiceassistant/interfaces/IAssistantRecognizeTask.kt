/*
 * Adds to the base task contract a recognize call with timing, priority, robot and candidates.
 */
package com.peltelin.driver.order_serving.voiceassistant.interfaces

interface IAssistantRecognizeTask : IRecognizeTask{

    /**
     * 开始识别任务方法
     */
    fun recognize(timestamp: Long, processId:String?, priority:Int, recognizeTime:Int, robotId:Int, recognitionList:MutableList<String?>?)

}
