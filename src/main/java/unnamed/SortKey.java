/*
 * An eight-int key stored in Ranking.Group.Entry whose compareTo checks the fields from first to
 * eighth and returns at the first non-zero result. The first, third and fifth keys go through
 * Comparisons.compareReverse, the others through Comparisons.compare, so a later key only matters
 * when all earlier ones tie.
 */
package unnamed;

public final class SortKey
            extends Ranking.Group.Entry<SortKey> {
        public int firstKey;
        public int secondKey;
        public int thirdKey;
        public int fourthKey;
        public int fifthKey;
        public int sixthKey;
        public int seventhKey;
        public int eighthKey;

        public SortKey(final int slot, final int firstKey, final int secondKey, final int thirdKey, final int fourthKey, final int fifthKey, final int sixthKey, final int seventhKey, final int eighthKey) {
            // The slot goes to the Entry superclass; the key fields stay public and mutable, so
            // changing one changes later compareTo results.
            super(slot);
            this.firstKey = firstKey;
            this.secondKey = secondKey;
            this.thirdKey = thirdKey;
            this.fourthKey = fourthKey;
            this.fifthKey = fifthKey;
            this.sixthKey = sixthKey;
            this.seventhKey = seventhKey;
            this.eighthKey = eighthKey;
        }

        @Override
        public int compareTo(final SortKey that) {
            // The local firstKey shadows the field and holds each step's result.
            int firstKey = Comparisons.compareReverse(this.firstKey, that.firstKey);
            if (firstKey != 0) {
                return firstKey;
            }
            firstKey = Comparisons.compare(this.secondKey, that.secondKey);
            if (firstKey != 0) {
                return firstKey;
            }
            firstKey = Comparisons.compareReverse(this.thirdKey, that.thirdKey);
            if (firstKey != 0) {
                return firstKey;
            }
            firstKey = Comparisons.compare(this.fourthKey, that.fourthKey);
            if (firstKey != 0) {
                return firstKey;
            }
            firstKey = Comparisons.compareReverse(this.fifthKey, that.fifthKey);
            if (firstKey != 0) {
                return firstKey;
            }
            firstKey = Comparisons.compare(this.sixthKey, that.sixthKey);
            if (firstKey != 0) {
                return firstKey;
            }
            firstKey = Comparisons.compare(this.seventhKey, that.seventhKey);
            if (firstKey != 0) {
                return firstKey;
            }
            // Reached only when all seven earlier keys tie.
            return Comparisons.compare(this.eighthKey, that.eighthKey);
        }
    }
