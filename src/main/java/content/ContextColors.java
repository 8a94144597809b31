package content;

import android.content.Context;

public abstract class ContextColors {
    /**
     * The colour of a colour resource, in the context's theme.
     */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
