/*
 * Wraps an int array as a pool entry with an id, and orders keys first by array length, then by
 * the first element that differs; equal arrays compare as 0.
 */
package unnamed;

public class IntArrayKey extends IndexPool.Section.Entry<IntArrayKey> {

    public int[] values;

    public IntArrayKey(int id, int[] values) {
        super(id);

        this.values = values;
    }

    @Override
    public int compareTo(IntArrayKey o) {
        int len = values.length ;
        int lenb = o.values.length;

        // Length alone decides when lengths differ, so a one-element key and a two-element key are
        // ordered by 1 versus 2, whatever their values.
        if(len != lenb) {
            return Comparisons.compareInts(len,lenb);
        }

        for (int i=0;i<len;i++) {
            if(values[i] != o.values[i]) {
                return  Comparisons.compareInts(values[i] , o.values[i]);
            }
        }

        return 0;
    }
}
