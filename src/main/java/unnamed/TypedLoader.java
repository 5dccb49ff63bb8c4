/*
 * Specializes the section loader for typed items: it reads entries from the typedItems section,
 * merges each one into an item pool, and looks up its index through an indexer taken from an
 * optional second index set. Position updates go straight to the load task.
 */
package unnamed;

public class TypedLoader extends SectionLoader<TypedItem> {


    private IndexPool.Section stats = null;
    private IndexSet.Indexer indexer = null;

    public TypedLoader(PageControl pageControl, IndexSet indexes, IndexSet A,  LoadTask task) {
        super(pageControl, indexes, task);
        if(A!=null){
            stats = A.getSections().typedItems;
            indexer = A.indexerFor(stats);
        }
    }

    @Override
    protected IndexPool.Section getSource(IndexSet indexes) {
        return indexes.getSections().typedItems;
    }

    @Override
    protected TypedItem readItem(ItemReader c) {
        return c.readTypedItem();
    }

    @Override
    protected TypedItem merge(ItemPool dest, TypedItem src) {
        return dest.merge(src);
    }

    @Override
    protected int indexOf(TypedItem entry) {
        // Requires a non-null A at construction, because stats and indexer are left null
        // otherwise; each lookup also increments the section's lookup counter.
        stats.lookupCount++;
        return indexer.indexOf(entry);
    }

    @Override
    protected void adjustRange(LoadTask task, int pageN, int pageN2, int begin, int end) {
        // Remaps only when the page start moves: pageN 3 with begin 5 remaps 3 to 5, while pageN 5
        // with begin 5 does nothing.
        if(pageN!=begin) {
            task.remap(pageN, begin);
        }
    }

    @Override
    protected void applyPosition(LoadTask task, int N, int pageN2) {
        task.setPosition(N);
    }
}
