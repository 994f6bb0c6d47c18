package app.dialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What ConfirmDialogFragment shows: title, message, button texts, theme and the listener of the
 * buttons. It travels in the fragment arguments; the listener is not written to a parcel, so a
 * dialog restored from saved state has none.
 */
public class AlertDialogConfig implements Parcelable {
    private final String title;
    private final String message;
    private final String positiveText;
    private final String negativeText;
    private final ConfirmDialogListener listener;
    /**
     * Style resource of the dialog, 0 for the default one. FragmentNavigator.showAlertDialog sets
     * it through setMessageResId when it is 0; ConfirmDialogFragment reads it through getTheme.
     */
    private int theme;

    public AlertDialogConfig(String title, String message, String positiveText, String negativeText,
                             ConfirmDialogListener listener) {
        this.title = title;
        this.message = message;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.listener = listener;
    }

    protected AlertDialogConfig(Parcel in) {
        title = in.readString();
        message = in.readString();
        positiveText = in.readString();
        negativeText = in.readString();
        theme = in.readInt();
        listener = null;
    }

    public static final Creator<AlertDialogConfig> CREATOR = new Creator<AlertDialogConfig>() {
        @Override
        public AlertDialogConfig createFromParcel(Parcel in) {
            return new AlertDialogConfig(in);
        }

        @Override
        public AlertDialogConfig[] newArray(int size) {
            return new AlertDialogConfig[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(positiveText);
        dest.writeString(negativeText);
        dest.writeInt(theme);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getPositiveText() {
        return positiveText;
    }

    public String getNegativeText() {
        return negativeText;
    }

    public ConfirmDialogListener getListener() {
        return listener;
    }

    public int getTheme() {
        return theme;
    }

    public int getMessageResId() {
        return theme;
    }

    public void setMessageResId(int theme) {
        this.theme = theme;
    }

    /**
     * Button callbacks; both do nothing unless overridden. The int given to the constructor is
     * ignored.
     */
    public abstract static class ConfirmDialogListener {
        public ConfirmDialogListener() {
        }

        public ConfirmDialogListener(int unused) {
        }

        public void onConfirm() {
        }

        public void onCancel() {
        }
    }
}
