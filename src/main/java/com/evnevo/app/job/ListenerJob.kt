/*
 * Job service that reports every started job as still running and asks to be rescheduled when
 * stopped.
 */
package com.evnevo.app.job

import android.app.job.JobParameters
import android.app.job.JobService

class ListenerJob constructor(): JobService() {

    override fun onStartJob(params: JobParameters?): Boolean {
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        return true
    }
}
