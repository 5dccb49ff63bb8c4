/*
 * Specializes BaseTraversal for Node values. It reads the first node from a cursor, steps forward
 * with a navigator, and looks each node up in the runs index, counting every lookup in that
 * index's group. A run is written as a pair only when its result differs from the end position,
 * and the end is written as a single value.
 */
package unnamed;

/**
 * Traversal that increments the group counter on every index lookup
 * of a <code>Node</code>.
 */
public class CountingTraversal extends BaseTraversal<Node>
{

    private Ordering.Group counter = null;
    private NodeIndex.Lookup indexer = null;

    public CountingTraversal(SyntaxTree ast, NodeIndex nodeIndex, NodeIndex runsIndex, OutputWriter output)
    {
        super(ast, nodeIndex, output);

        // getIndex() needs a non-null runs index, because with null both fields stay null.
        if (runsIndex != null)
        {
            counter = runsIndex.getInfo().group;
            indexer = runsIndex.lookup(counter);
        }
    }

    @Override
    protected Ordering.Group getGroup(NodeIndex index)
    {
        return index.getInfo().group;
    }

    @Override
    protected Node getFirst(Cursor seek)
    {
        return seek.current();
    }

    @Override
    protected Node getNext(Navigator next, Node seeker)
    {
        return next.next(seeker);
    }

    @Override
    protected int getIndex(Node target)
    {
        // The counter is raised before the lookup, so lookups that find nothing are counted too.
        counter.count++;
        return indexer.indexOf(target);
    }

    @Override
    protected void writeRun(OutputWriter out, int lastResult, int result, int startPos, int endPos)
    {
        // For example, result 5 with endPos 5 writes nothing, while result 3 with endPos 5 writes
        // the pair (3, 5).
        if (result != endPos)
        {
            out.writePair(result, endPos);
        }
    }

    @Override
    protected void writeEnd(OutputWriter out, int result, int pos)
    {
        out.writeValue(pos);
    }

}
