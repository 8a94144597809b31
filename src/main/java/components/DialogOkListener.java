package components;

import android.content.DialogInterface;

/**
 * The OK button of a dialog: it closes the dialog.
 */
public class DialogOkListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored, so any button given this listener closes the dialog.
        dialog.dismiss();
    }
}
