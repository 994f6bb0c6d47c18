/*
 * Extends the job library's JobProxy24 to build JobInfo requests with features that need API level
 * 26. It maps the metered network type to its own JobInfo constant, adds battery-not-low and
 * storage-not-low constraints to the base builder, and passes transient extras through. A
 * scheduled job counts as matching when its id equals the request's id, and everything else is
 * inherited.
 */
package talvetix;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.evernote.android.job.JobRequest;

import com.evernote.android.job.v24.JobProxy24;

@RestrictTo( RestrictTo.Scope.LIBRARY)
@TargetApi(26)
public class TalveTix26 
    extends JobProxy24
{
    public static final String f = "TalveTix26";

    /**
     * Passes the constant f to the superclass as the tag.
     */
    public TalveTix26(Context context)
    {
        super(context, f);
    }

    public TalveTix26(Context context, String tag)
    {
        super(context, tag);
    }

    /**
     * Only METERED gets NETWORK_TYPE_METERED here; every other type falls through to the
     * superclass mapping.
     */
    @Override
    public int convertNetworkType(@NonNull JobRequest.NetworkType networkType)
    {
        switch (networkType)
        {
            case METERED:
                return JobInfo.NETWORK_TYPE_METERED;

            default:
                break;
        }

        return super.convertNetworkType(networkType);
    }

    @Override
    public JobInfo.Builder createBaseBuilder(JobRequest request, boolean exact)
    {
        JobInfo.Builder builder = super.createBaseBuilder(request, exact);
        return builder.setRequiresBatteryNotLow(request.requiresBatteryNotLow())
                .setRequiresStorageNotLow(request.requiresStorageNotLow());
    }

    /**
     * A null JobInfo counts as not scheduled; otherwise only the job ids are compared.
     */
    @Override
    public boolean isJobInfoScheduled(@Nullable JobInfo jobInfo, @NonNull JobRequest request)
    {
        return jobInfo != null && jobInfo.getId() == request.getJobId();
    }

    @Override
    public JobInfo.Builder setTransientBundle(JobRequest request, JobInfo.Builder builder)
    {
        return builder.setTransientExtras(request.getTransientExtras());
    }
}
