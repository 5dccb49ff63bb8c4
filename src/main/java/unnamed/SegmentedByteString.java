/*
 * Holds a byte sequence as references to the arrays of a buffer's linked nodes, with no copy at
 * construction. For segment i, directory[i] is the running end offset and
 * directory[segments.length + i] is the start index inside segments[i]. Single-byte reads and
 * range comparisons binary-search the first half; most other methods flatten through g() and
 * delegate to a new oo0.
 */
package unnamed;

import java.util.Arrays;

final class SegmentedByteString extends oo0 {
  final transient byte[][] segments;

  final transient int[] directory;

  SegmentedByteString(lo0 buffer, int byteCount) {
    super(null);

    ep0.a(buffer.b, 0, byteCount);

    int offset = 0;
    int segmentCount = 0;
    // The first pass only counts the nodes needed to reach byteCount, and it rejects a node whose
    // c equals its b.
    for (yo0 s = buffer.a; offset < byteCount; s = s.f) {
      if (s.c == s.b) {
        throw new AssertionError("s.limit == s.pos"); // Empty segment.
      }
      offset += (s.c - s.b);
      segmentCount++;
    }

    this.segments = new byte[segmentCount][];
    this.directory = new int[segmentCount * 2];
    offset = 0;
    segmentCount = 0;
    for (yo0 s = buffer.a; offset < byteCount; s = s.f) {
      segments[segmentCount] = s.a;
      offset += (s.c - s.b);
      // Prevent overflow with the range check limit.
      if (offset > byteCount) {
        offset = byteCount;
      }
      directory[segmentCount] = offset;
      directory[segments.length + segmentCount] = s.b;
      s.d = true;
      segmentCount++;
    }
  }

  private oo0 toByteString() {
    return new oo0(g());
  }

  @Override public String a() {
    return toByteString().a();
  }

  @Override public String b()  {
    return toByteString().b();
  }

  @Override public oo0 c() {
    return toByteString().c();
  }

  @Override public oo0 d() {
    return toByteString().d();
  }

  @Override
  public int e() {
    return directory[segments.length - 1];
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    return o instanceof oo0
        && ((oo0) o).e() == e()
        && a(0, (oo0) o, 0, e());
  }

  @Override public oo0 f() {
    return toByteString().f();
  }

  @Override
  public byte[] g() {
    // Each segment adds its end minus the previous end, starting at its stored index; ends [5, 8]
    // copy 5 bytes, then 3.
    byte[] result = new byte[directory[segments.length - 1]];
    int segmentOffset = 0;
    for (int i = 0, length = segments.length; i < length; i++) {
      int pos = directory[length + i];
      int limit = directory[i];
      System.arraycopy(segments[i], pos, result, segmentOffset, limit - segmentOffset);
      segmentOffset = limit;
    }
    return result;
  }

  @Override
  public String h() {
    return toByteString().h();
  }

  @Override
  public int hashCode() {
    // A nonzero a is returned as already computed, while a computed hash of 0 is worked out again
    // on each call.
    int result = a;
    if (result != 0) return result;

    result = 1;
    for (int s = 0, length = segments.length, pos = 0; s < length; pos = directory[s], s++) {
      byte[] segment = segments[s];
      int segmentPos = directory[length + s];
      int segmentLimit = directory[s];
      // limit turns the segment's byte count into an index past its start, so the bytes are hashed
      // in sequence as 31*h + b.
      for (int i = segmentPos, limit = segmentLimit - pos + segmentPos; i < limit; i++) {
        result = 31 * result + segment[i];
      }
    }
    return a = result;
  }

  @Override public String toString() {
    return toByteString().toString();
  }

  /** Finds the first segment that can contain {@code pos}. */
  private int segmentIndex(int pos) {
    // Searching for pos + 1 finds the segment whose end exceeds pos: with ends [5, 8], pos 4
    // matches index 0, and pos 5 gets insertion point 1.
    int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
    return i >= 0 ? i : ~i;
  }

  @Override public oo0 a(int beginIndex, int endIndex) {
    return toByteString().a(beginIndex, endIndex);
  }

  @Override
  public byte a(int pos) {
    ep0.a(directory[segments.length - 1], pos, 1);
    int segment = segmentIndex(pos);
    // With ends [5, 8], pos 6 reads segments[1] at its start index plus 1.
    int segmentOffset = (segment == 0) ? 0 : directory[segment - 1];
    int segmentPos = directory[segments.length + segment];
    return segments[segment][pos - segmentOffset + segmentPos];
  }

  @Override void a(lo0 buffer) {
    int s = 0;
    // s trails one segment behind, so each node covers limit minus s bytes; after the loop s is
    // the total, which is added to buffer.b.
    for (int i = 0, length = segments.length; i < length; s = directory[i], i++) {
      int pos = directory[length + i];
      int limit = directory[i];
      yo0 segment = new yo0(
          segments[i], pos, pos + limit - s, true, false);
      if (buffer.a == null) {
        buffer.a = segment.f = segment.g = segment;
      } else {
        buffer.a.g.a(segment);
      }
    }
    buffer.b += s;
  }

  @Override public boolean a(int offset, oo0 other, int otherOffset, int byteCount) {
    if (offset < 0 || offset > e() - byteCount) {
      return false;
    }

    int segmentIndex = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
      // This reduces to the current segment's end minus offset, capped by what remains: offset 3
      // and count 4 with ends [5, 8] compare 2 bytes, then 2.
      int segmentSize = Math.min(byteCount, directory[segmentIndex] - segmentOffset + segmentOffset - offset);

      int segmentPos = directory[segments.length + segmentIndex];
      if (!other.a(otherOffset, segments[segmentIndex],
          segmentPos + offset - segmentOffset, segmentSize)) {
        return false;
      }

      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
      segmentIndex++;
    }

    return true;
  }

  @Override public boolean a(
      int offset, byte[] other, int otherOffset, int byteCount) {
    // Both ranges are checked before the walk, so bad input returns false instead of throwing.
    if (offset < 0 || offset > e() - byteCount
        || otherOffset < 0 || otherOffset > other.length - byteCount) {
      return false;
    }

    int segmentIndex = segmentIndex(offset);
    while (byteCount > 0) {
      int segmentOffset = segmentIndex == 0 ? 0 : directory[segmentIndex - 1];
      int segmentSize = Math.min(byteCount, directory[segmentIndex] - segmentOffset + segmentOffset - offset);

      int segmentPos = directory[segments.length + segmentIndex];
      if (!ep0.a(segments[segmentIndex],
          segmentPos + offset - segmentOffset, other, otherOffset, segmentSize)) {
        return false;
      }

      offset += segmentSize;
      otherOffset += segmentSize;
      byteCount -= segmentSize;
      segmentIndex++;
    }

    return true;
  }

  /**
   * segments and directory are transient, so serialization writes a flattened copy in place of
   * this object.
   */
  private Object writeReplace() {
    oo0 byteString = toByteString();
    return byteString;
  }
}
