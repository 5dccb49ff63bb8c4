/*
 * Orders entries first by rank and then by three lists of (key, value) pairs. A higher rank sorts
 * first. At equal rank, the shorter first, second and third lists sort first, and all three
 * lengths are compared before any contents. Lists of equal length are walked pair by pair, first
 * list, then second, then third: a larger key sorts first, and with equal keys a smaller value
 * sorts first.
 */
package unnamed;

public class SortKey2 extends Ordering.Group.Entry<SortKey2>
{

    /**
     * Compared before anything else, and a higher rank places the entry earlier.
     */
    public int rank;

    // pairs of (first, second) values
    public int[][] firstKeys;
    /**
     * Same layout as firstKeys: each element is an array whose index 0 holds the key and index 1
     * holds the value.
     */
    public int[][] secondKeys;
    public int[][] thirdKeys;



    public SortKey2(int originalEntry, int rank,
                    int[][] firstKeys,int[][] secondKeys,int[][] thirdKeys)
    {

        // originalEntry goes to the base entry and takes no part in this comparison.
        super(originalEntry);
        this.rank = rank;
        this.firstKeys = firstKeys;
        this.secondKeys = secondKeys;
        this.thirdKeys = thirdKeys;
    }

    @Override
    public int compareTo(SortKey2 other)
    {
        if ( rank != other.rank )
        {
            // Reversed: higher ranks first
            return IntComparisons.compareReversed( rank, other.rank );
        }
        else
        {


            // The loops below index the other entry's arrays with this entry's index, which stays
            // in range only because the lengths are checked for equality first.
            final int firstKeysLengthMy = firstKeys.length;
            final int secondKeysLengthMy = secondKeys.length;
            final int thirdKeysLengthMy = thirdKeys.length;

            final int firstKeysLengthOther = other.firstKeys.length;
            final int secondKeysLengthOther = other.secondKeys.length;
            final int thirdKeysLengthOther = other.thirdKeys.length;

            int myIndex;
            int otherIndex;
            int my;
            int otherKey;
            int myValue;
            int otherValue;


            // All key lengths are compared before any key contents
            if ( firstKeysLengthMy != firstKeysLengthOther )
            {
                // For example, at equal rank an entry with 2 first pairs sorts before one with 3,
                // whatever their contents.
                return IntComparisons.compare( firstKeysLengthMy, firstKeysLengthOther );

            }
            if ( secondKeysLengthMy != secondKeysLengthOther )
            {
                return IntComparisons.compare( secondKeysLengthMy, secondKeysLengthOther );
            }
            if ( thirdKeysLengthMy != thirdKeysLengthOther )
            {
                return IntComparisons.compare( thirdKeysLengthMy, thirdKeysLengthOther );
            }

            // First keys
            for ( myIndex = 0; myIndex < firstKeysLengthMy; ++myIndex )
            {
                int[] myKey = firstKeys[ myIndex ];
                // Each pair needs at least two ints, since indexes 0 and 1 are both read.
                my = myKey[ 0 ];
                myValue = myKey[ 1 ];
                int[] otherKey2 = other.firstKeys[ myIndex ];
                otherKey = otherKey2[ 0 ];
                otherValue = otherKey2[ 1 ];

                if ( my != otherKey )
                {
                    // For example, pairs (7, 1) and (4, 9): key 7 beats key 4, so this entry sorts
                    // first and the values are never compared.
                    return IntComparisons.compareReversed( my, otherKey );

                }
                if ( myValue != otherValue )
                {
                    // With equal keys the values decide in ascending order, so (4, 2) sorts before
                    // (4, 5).
                    return IntComparisons.compare( myValue, otherValue );
                }
            }

            // Second keys
            for ( myIndex = 0; myIndex < secondKeysLengthMy; ++myIndex )
            {
                // Second pairs are reached only when every first pair matched, and they follow the
                // same rule: key descending, then value ascending.
                int[] myKey = secondKeys[ myIndex ];
                my = myKey[ 0 ];
                myValue = myKey[ 1 ];
                int[] otherKey2 = other.secondKeys[ myIndex ];
                otherKey = otherKey2[ 0 ];
                otherValue = otherKey2[ 1 ];

                if ( my != otherKey )
                {
                    return IntComparisons.compareReversed( my, otherKey );

                }
                if ( myValue != otherValue )
                {
                    return IntComparisons.compare( myValue, otherValue );
                }
            }

            // Third keys
            for ( myIndex = 0; myIndex < thirdKeysLengthMy; ++myIndex )
            {
                // Third pairs decide only when rank, all lengths and every first and second pair
                // tie.
                int[] myKey = thirdKeys[ myIndex ];
                my = myKey[ 0 ];
                myValue = myKey[ 1 ];
                int[] otherKey2 = other.thirdKeys[ myIndex ];
                otherKey = otherKey2[ 0 ];
                otherValue = otherKey2[ 1 ];

                if ( my != otherKey )
                {
                    return IntComparisons.compareReversed( my, otherKey );

                }
                if ( myValue != otherValue )
                {
                    return IntComparisons.compare( myValue, otherValue );
                }
            }

            // Rank and every pair of all three lists match, so the two entries tie.
            return 0;
        }
    }

}
