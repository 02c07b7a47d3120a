package widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user why permissions are needed before the system asks for them. The dialog cannot be
 * dismissed by back or an outside touch; one of its two buttons must be chosen.
 */
public class RationaleDialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    private final AlertDialog dialog;

    public RationaleDialog(Context context, final Listener listener) {
        dialog = new AlertDialog.Builder(context)
                .setTitle("权限申请")
                .setMessage("应用需要定位、存储和电话权限才能正常使用, 请允许。")
                .setCancelable(false)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onConfirm();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }
}
