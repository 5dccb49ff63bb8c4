/*
 * Keeps encoders in the order they were appended and hands out the first one whose registered
 * class is the requested class or one of its supertypes.
 */
package unnamed;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;
import java.util.List;

public class EncoderRegistry {
    private final List<Entry<?>> encoders = new ArrayList<>();

    public synchronized <Z> void append(Class<Z> dataClass, Encoder<Z> encoder) {
        encoders.add(new Entry<>(dataClass, encoder));
    }

    /**
     * Returns null when nothing matches; an encoder appended for Object matches every request and
     * hides any appended after it.
     */
    public synchronized <Z> Encoder<Z>  getEncoder(Class<Z> dataClass) {
        final int size = encoders.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = encoders.get(i);
            if(entry.handles(dataClass)){
                return (Encoder<Z>) entry.encoder;
            }
        }
        return null;
    }

    private static final class Entry<T> {
        private final Class<T> dataClass;
        final Encoder<T> encoder;

        Entry(Class<T> dataClass, Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }

        boolean handles(Class<?> otherDataClass){
            return dataClass.isAssignableFrom(otherDataClass);
        }
    }

}
