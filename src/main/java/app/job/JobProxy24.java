package app.job;

import android.app.job.JobInfo;
import android.content.Context;

import com.evernote.android.job.patched.internal.k_2;

public class JobProxy24 extends com.evernote.android.job.patched.internal.v21.a_2 {

    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String tag) {
        super(context, tag);
    }

    @Override
    protected JobInfo.Builder i(JobInfo.Builder builder, long startMs, long endMs) {
        return builder.setPeriodic(startMs, endMs);
    }

    @Override
    public void a(k_2 request) {
        // Reaching this path is only logged; the request still goes through the superclass
        // handling.
        b.j("plantPeriodicFlexSupport called although flex is supported");
        super.a(request);
    }

    @Override
    public boolean c(k_2 request) {
        // Any exception while looking up the pending job is treated as not scheduled and yields
        // false.
        try {
            return k(j().getPendingJob(request.m()), request);
        } catch (Exception e) {
            b.f(e);
        }

        return false;
    }

    /**
     * Maps {@link k_2.f_2#NOT_ROAMING} to {@link JobInfo#NETWORK_TYPE_NOT_ROAMING}, any other type is handled by the
     * super method.
     *
     * @param networkNeeded see {@link k_2.f_2}
     */
    @Override
    protected int f(k_2.f_2 networkNeeded) {
        // Only NOT_ROAMING is mapped here; every other value falls through to the superclass
        // mapping.
        switch (networkNeeded) {
            case NOT_ROAMING:
                return JobInfo.NETWORK_TYPE_NOT_ROAMING;
        }

        return super.f(networkNeeded);
    }
}
