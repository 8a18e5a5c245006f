package com.brimelia.grossesse.managers

import android.app.Notification
import android.app.Service
import android.app.job.IJobCallback
import android.app.job.IJobService
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobWorkItem
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowJobScheduler

/**
 * Test support for the JobIntentServices (AppStatService, AlarmNotificationsService): Robolectric's
 * JobScheduler keeps an enqueued job but drops its work; this shadow keeps the work too (use it with
 * @Config(shadows = [WorkKeepingJobScheduler::class])), and [runEnqueuedWork] runs it as the
 * system's JobScheduler would: it binds the job's service and starts the job, which dequeues the work.
 */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
class WorkKeepingJobScheduler : ShadowJobScheduler.ShadowJobSchedulerImpl() {

    @Implementation
    override fun enqueue(job: JobInfo, work: JobWorkItem): Int {
        enqueued += job to work
        return super.enqueue(job, work)
    }

    companion object {
        private val enqueued = mutableListOf<Pair<JobInfo, JobWorkItem>>()

        /** Forgets the work of earlier tests (TestApp.start()). */
        fun clear() = enqueued.clear()

        /** The services' classes whose work was enqueued and not run yet. */
        fun pendingServices(): List<String> = enqueued.map { it.first.service.className }

        fun runEnqueuedWork() {
            while (enqueued.isNotEmpty()) {
                val (job, work) = enqueued.removeAt(0)
                val serviceClass = Class.forName(job.service.className).asSubclass(Service::class.java)
                val service = Robolectric.buildService(serviceClass).create().get()
                val works = ArrayDeque(listOf(work))
                val callback = object : IJobCallback.Stub() {
                    override fun dequeueWork(jobId: Int): JobWorkItem? = works.removeFirstOrNull()
                    override fun completeWork(jobId: Int, workId: Int) = true
                    override fun jobFinished(jobId: Int, reschedule: Boolean) {}
                    override fun acknowledgeStartMessage(jobId: Int, ongoing: Boolean) {}
                    override fun acknowledgeStopMessage(jobId: Int, reschedule: Boolean) {}
                    override fun acknowledgeGetTransferredDownloadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
                    override fun acknowledgeGetTransferredUploadBytesMessage(jobId: Int, workId: Int, bytes: Long) {}
                    override fun updateEstimatedNetworkBytes(jobId: Int, work: JobWorkItem?, down: Long, up: Long) {}
                    override fun updateTransferredNetworkBytes(jobId: Int, work: JobWorkItem?, down: Long, up: Long) {}
                    override fun setNotification(jobId: Int, id: Int, notification: Notification?, policy: Int) {}
                }
                val parameters = JobParameters(
                    callback, null, job.id, job.extras, job.transientExtras, null, 0,
                    false, false, false, null, null, null,
                )
                IJobService.Stub.asInterface(service.onBind(Intent())).startJob(parameters)
            }
        }
    }
}
