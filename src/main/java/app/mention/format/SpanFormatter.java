/*
 * Turns a plain character sequence into styled, spanned text.
 */
package app.mention.format;

import android.text.Spanned;

public interface SpanFormatter {

    Spanned toSpanned(CharSequence source);

}
