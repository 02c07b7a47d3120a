package com.valnotix.pet.widget.mentions.model;

/**
 * A span of text [from, to) in an edit field, such as an inserted mention. Ranges sort by start.
 */
public class Range implements Comparable<Range> {

    protected int from;
    protected int to;

    public Range(int from, int to) {
        this.from = from;
        this.to = to;
    }

    public int getFrom() {
        return from;
    }

    public int getTo() {
        return to;
    }

    /**
     * Whether this range lies inside [start, end] (the edit covers it).
     */
    public boolean isWrapped(int start, int end) {
        return from >= start && to <= end;
    }

    /**
     * Same as isWrapped: whether this range lies inside [start, end].
     */
    public boolean isWrappedBy(int start, int end) {
        return isWrapped(start, end);
    }

    /**
     * Whether [start, end] lies within this range, its ends included.
     */
    public boolean contains(int start, int end) {
        return from <= start && to >= end;
    }

    public boolean isEqual(int start, int end) {
        return (from == start && to == end) || (from == end && to == start);
    }

    /**
     * Moves the range by offset characters (negative moves it left).
     */
    public void setOffset(int offset) {
        from += offset;
        to += offset;
    }

    @Override
    public int compareTo(Range o) {
        return from - o.from;
    }
}
