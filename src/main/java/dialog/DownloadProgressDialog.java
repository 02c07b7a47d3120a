package dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Download progress dialog with a cancel button. The button closes the dialog and reports to the
 * OnOkAndCancelListener with the button's view.
 */
public class DownloadProgressDialog extends ProgressDialog {

    public interface OnOkAndCancelListener {
        void onCancel(View v);
    }

    public DownloadProgressDialog(Context context) {
        super(context);
    }

    /**
     * Adds the cancel button; call before show().
     */
    public void setOnOkAndCancelListener(final OnOkAndCancelListener listener) {
        setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onCancel(getButton(DialogInterface.BUTTON_NEGATIVE));
                }
            }
        });
    }
}
