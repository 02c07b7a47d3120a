package com.valnotix.pet.widget.mentions.model;

/**
 * A Range whose text is written differently when the content is formatted for sending, for
 * example a mention shown as "@Tom" and sent as a user tag.
 */
public class FormatRange extends Range {

    /**
     * The form the range takes in formatted text.
     */
    public interface FormatData {
        CharSequence formatCharSequence();
    }

    private final FormatData convert;

    public FormatRange(int from, int to, FormatData convert) {
        super(from, to);
        this.convert = convert;
    }

    public FormatData getConvert() {
        return convert;
    }
}
