package compat;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Base of the app's screens: an androidx activity whose back presses go through its dispatcher.
 */
public class CompatActivity extends ComponentActivity {
    public final OnBackPressedDispatcher getCallbackDispatcher() {
        return getOnBackPressedDispatcher();
    }
}
