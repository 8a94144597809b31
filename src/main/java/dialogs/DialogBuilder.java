/*
 * Callers fill the public AlertParams, then call create, which copies each field into a framework
 * AlertDialog.Builder; any field left null is passed to the builder as null.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;

import compat.AlertParams;

/**
 * Builds a framework AlertDialog from the params its caller fills in.
 */
public class DialogBuilder {
    public final AlertParams params = new AlertParams();
    private final Context context;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setMessage(params.message)
                .setView(params.customView)
                .setPositiveButton(params.positiveText, params.positiveListener)
                .create();
    }
}
