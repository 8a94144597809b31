// Stands in for the consent SDK: why a consent form could not show.
package com.google.android.ump;

/**
 * No code or message, unlike the SDK's FormError.
 */
public class FormError {
}
