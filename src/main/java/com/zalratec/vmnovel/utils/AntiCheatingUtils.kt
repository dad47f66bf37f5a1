/*
 * Compares the device's Android ID with one kept in a hidden file on external storage. It returns
 * 1 when the stored first line is longer than ten characters and does not contain the current ID,
 * and 0 otherwise. The first run on a device creates the folder and file and writes the ID into
 * them. Each return first passes its result to uploadCheating, whose body is empty.
 */
package com.zalratec.vmnovel.utils

import android.os.Environment

import com.blankj.utilcode.util.DeviceUtils

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException

object AntiCheatingUtils {

    fun checkCheating(): Int {

        // Storage counts as usable when it is mounted or not removable; otherwise nothing can be
        // read and the result is 0.
        if (!(Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED || !Environment.isExternalStorageRemovable())) {
            uploadCheating("0")
            return 0
        }

        val path = Environment.getExternalStorageDirectory().absolutePath

        var file = File(path + File.separator + ".sys")
        if (!file.exists()) {
            file.mkdir()
        }

        file = File(path + File.separator + ".sys" + File.separator + ".system.txt")

        if (file.exists()) {
            try {

                val bw = BufferedReader(FileReader(file))

                val sss = bw.readLine()

                // A first line of ten characters or fewer is ignored and ends in 0. An empty file
                // gives a null line, which throws inside the try and also ends in 0.
                if (sss.length > 10) {
                    val myAndroid64ID = DeviceUtils.getAndroidID()
                    if (!sss.contains(myAndroid64ID)) {
                        uploadCheating("1")
                        return 1
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            try {
                file.createNewFile()

                val output = BufferedWriter(FileWriter(file))
                output.write(DeviceUtils.getAndroidID())
                output.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

        }
        uploadCheating("0")
        return 0
    }

    private fun uploadCheating(status: String) {

    }
}
