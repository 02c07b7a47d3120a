/*
 * Supplies a mention's display text, its color and its format data.
 */
package app.mention.edit;

import com.valnotix.pet.widget.mentions.model.FormatRange;

public interface MentionData {

    CharSequence charSequence();

    int color();

    FormatRange.FormatData formatData();

}
