/*
 * Holds an editor's list of mention ranges, along with the one range currently marked as selected
 * for deletion. Lookups scan in insertion order and return the first match. The methods that read
 * or change the list through the manager recreate it first if it is null.
 */
package app.mention.model;

import com.valnotix.pet.widget.mentions.model.Range;

import java.util.ArrayList;
import java.util.Iterator;

public class RangeManager {

    private ArrayList<Range> ranges = new ArrayList<>();

    private Range selectedRange;

    /**
     * Returns the live list, not a copy. MentionFormatter sorts it in place.
     */
    public ArrayList<? extends Range> getRanges() {
        ensureRanges();
        return ranges;
    }

    public <T extends Range> void addRange(T range) {
        ensureRanges();
        ranges.add(range);
    }

    public void clear() {
        ensureRanges();
        ranges.clear();
    }

    public boolean isEmpty() {
        ensureRanges();
        return ranges.isEmpty();
    }

    public Iterator<? extends Range> iterator() {
        ensureRanges();
        return ranges.iterator();
    }

    private void ensureRanges() {
        if (ranges == null) {
            ranges = new ArrayList<Range>();
        }
    }

    /**
     * Returns the first range whose contains test accepts from..to, or null.
     * MentionInputConnection passes the editor's selection here.
     */
    public Range findRange(int from, int to) {
        if (ranges != null) {
            for (Range range : ranges) {
                if (range.contains(from, to)) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findRange, but using the range's isWrappedBy test instead.
     */
    public Range findWrappedRange(int from, int to) {
        if (ranges != null) {
            for (Range range : ranges) {
                if (range.isWrappedBy(from, to)) {
                    return range;
                }
            }
        }
        return null;
    }

    /**
     * True only when a range was recorded through setSelectedRange and it equals left..right.
     */
    public boolean isSelected(int left, int right) {
        return selectedRange != null && selectedRange.isEqual(left, right);
    }

    public void setSelectedRange(Range range) {
        selectedRange = range;
    }

}
