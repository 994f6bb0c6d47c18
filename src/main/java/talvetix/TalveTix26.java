package talvetix;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.evernote.android.job.JobRequest;

import jobscheduler.JobSchedulerProxy;

/**
 * Only for API 26 and up, because the builder calls below use JobInfo methods that exist from that
 * level on.
 */
@RestrictTo( RestrictTo.Scope.LIBRARY)
@TargetApi(26)
public class TalveTix26 
    extends JobSchedulerProxy
{
    public static final String f = "TalveTix26";

    public TalveTix26(Context context)
    {
        super(context, f, 0);
    }

    public TalveTix26(Context context, String tag)
    {
        super(context, tag, 0);
    }

    @Override
    public int f(@NonNull JobRequest.NetworkType networkType)
    {
        // Only METERED is mapped here. Every other type falls through to the parent mapping.
        switch (networkType)
        {
            case METERED:
                return JobInfo.NETWORK_TYPE_METERED;

            default:
                break;
        }

        return super.f(networkType);
    }

    @Override
    public JobInfo.Builder g(JobRequest request, boolean exact)
    {
        JobInfo.Builder builder = super.g(request, exact);
        return builder.setRequiresBatteryNotLow(request.a.l)
                .setRequiresStorageNotLow(request.a.m);
    }

    @Override
    public boolean k(@Nullable JobInfo jobInfo, @NonNull JobRequest request)
    {
        // A null JobInfo never matches. Otherwise the job id alone decides.
        return jobInfo != null && jobInfo.getId() == request.a.a;
    }

    @Override
    public JobInfo.Builder n(JobRequest request, JobInfo.Builder builder)
    {
        return builder.setTransientExtras(request.a.t);
    }
}
