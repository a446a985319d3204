package app.ranges;

/**
 * A collection of ranges, the owner RangeLengthComparator is made for.
 */
public class RangeCollection {
}
