package compat;

import android.content.DialogInterface;
import android.view.View;

/**
 * What a DialogBuilder puts in the dialog it creates.
 */
public class AlertParams {
    /**
     * Fields left null go to AlertDialog.Builder as they are.
     */
    public CharSequence title;
    public CharSequence message;
    public View customView;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
}
