/*
 * Job scheduler proxy for API 24 and later. It builds periodic jobs with the platform's native
 * flex support, and checks whether a job is scheduled by looking up that job by its id. Everything
 * else comes from the API 21 proxy it extends.
 */
package app.job;

import android.app.job.JobInfo;
import android.content.Context;

import com.evernote.android.job.JobRequest;

public class JobProxy24 extends com.evernote.android.job.v21.JobProxy21 {

    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected JobInfo.Builder createBuilderPeriodic(JobInfo.Builder builder, long startMs, long endMs) {
        // Passes both values to the two-argument JobInfo.Builder.setPeriodic, which takes an
        // interval and a flex window.
        return builder.setPeriodic(startMs, endMs);
    }

    @Override
    public void plantPeriodicFlexSupport(JobRequest request) {
        // Logs a warning and still falls back to the parent's flex handling.
        mCat.w("plantPeriodicFlexSupport called although flex is supported");
        super.plantPeriodicFlexSupport(request);
    }

    @Override
    public boolean isPlatformJobScheduled(JobRequest request) {
        // getPendingJob looks up this one job id. Any exception is logged and reported as not
        // scheduled.
        try {
            return isJobInfoScheduled(getJobScheduler().getPendingJob(request.getJobId()), request);
        } catch (Exception e) {
            mCat.e(e);
        }

        return false;
    }

    /**
     * Maps {@link JobRequest.NetworkType#NOT_ROAMING} to {@link JobInfo#NETWORK_TYPE_NOT_ROAMING}, any other type is handled by the
     * super method.
     *
     * @param networkNeeded see {@link JobRequest.NetworkType}
     */
    @Override
    protected int convertNetworkType(JobRequest.NetworkType networkNeeded) {
        switch (networkNeeded) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;
        }

        return super.convertNetworkType(networkNeeded);
    }
}
