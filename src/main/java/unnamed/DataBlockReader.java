/*
 * Fills in the Block-specific hooks of a BaseTraversal: reading a value from a ValueReader,
 * converting it, measuring it, and writing ranges and padding to a BlockWriter. The leader config
 * goes to the base class. The optional follower config supplies the counter and the sizer that
 * measure relies on.
 */
package unnamed;

public class DataBlockReader extends BaseTraversal<Block> {
    private Section.Counter counter = null;
    private Config.Sizer sizer = null;

    public DataBlockReader(Source source, Config leaderConfig, Config followerConfig, BlockWriter writer) {
        super(source, leaderConfig, writer);
        // Without a follower config, counter and sizer stay null, and measure depends on both.
        if (followerConfig != null) {
            counter = followerConfig.getInfo().counter;
            sizer = followerConfig.createSizer(counter);
        }
    }

    @Override
    protected Section.Counter getConfig(Config config) {
        return config.getInfo().counter;
    }

    @Override
    protected Block readValue(ValueReader reader) {
        return reader.getValue();
    }

    @Override
    protected Block convert(Converter transformer, Block followerKey) {
        return transformer.transform(followerKey);
    }

    @Override
    protected int measure(Block object) {
        // Each measured object bumps the follower's count once, before its size is taken.
        counter.count++;
        return sizer.measure(object);
    }

    @Override
    protected void writeRange(BlockWriter writer, int entryIndex, int oldSize, int newSize, int rangeSize) {
        // A range is written only when the old size differs from the range size; equal sizes write
        // nothing.
        if (oldSize != rangeSize) {
            writer.setRange(oldSize, rangeSize);
        }
    }

    @Override
    protected void writeValue(BlockWriter writer, int entryIndex, int oldEntrySize) {
        writer.writePadding(oldEntrySize);
    }
}
