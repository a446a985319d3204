package app.ranges;

import java.util.Comparator;

// Orders ranges (start, end pairs) from longest to shortest
public
class
RangeLengthComparator
    implements Comparator<int []>
    {
    public RangeLengthComparator( RangeCollection owner )
        {
        }

    @Override
    public int compare( int [] first, int [] second )
        {
        // Longer first: lengths 10 and 4 give 4 - 10 = -6, so first sorts before.
        return (second[1] - second[0]) - (first[1] - first[0]);
        }
    }
