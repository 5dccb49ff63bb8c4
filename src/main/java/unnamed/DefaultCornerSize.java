/*
 * Shared single instance of a yj subclass. Every DefaultCornerSize equals any other and hashes to
 * its class's hash code.
 */
package unnamed;

public final class DefaultCornerSize extends yj {
   public static final DefaultCornerSize INSTANCE = new DefaultCornerSize();

   @Deprecated
   public DefaultCornerSize() {
   }

   @Override
   public boolean equals(Object o) {
      return this == o || o instanceof DefaultCornerSize;
   }

   @Override
   public int hashCode() {
      return DefaultCornerSize.class.hashCode();
   }
}
