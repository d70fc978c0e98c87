/*
 * Returns the recording directory inside the app's internal files directory, callable directly or
 * as a function.
 */
package com.peltelin.driver.init.audiorecorder

import com.peltelin.driver.app.DriverApplication
import java.io.File

object AudioDirProvider : () -> File {
    fun getAudioDir(): File {
        val context = DriverApplication.getInstance()
        val audioDir = File(context.filesDir, "hh_audio_dir")
        // Creates the directory if it is missing; the result is ignored.
        audioDir.mkdirs()
        return audioDir
    }

    override fun invoke(): File = getAudioDir()
}
