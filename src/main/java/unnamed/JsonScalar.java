/*
 * Holds one JSON scalar, which is a Boolean, Number or String and is checked non-null at
 * construction, and converts it on demand. Each getter reads the value directly when the stored
 * type fits, and otherwise parses the value's string form. equals treats whole-number types as
 * equal by long value and other numbers as equal by double value. Non-numbers fall back to the
 * stored object's own equals.
 */
package unnamed;

import java.math.BigInteger;

public final class JsonScalar extends JsonValue {
    private final Object value;


    public JsonScalar(Boolean bool) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(bool);
        this.value = bool;
    }

    public JsonScalar(Number number) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(number);
        this.value = number;
    }

    public JsonScalar(String string) {
        com.google.gson.internal.$Gson$Preconditions.checkNotNull(string);
        this.value = string;
    }

    /**
     * Only the five listed whole-number types count as integral. Double, Float, BigDecimal, a
     * LazilyParsedNumber and a numeric String do not.
     */
    private static boolean isIntegral(JsonScalar primitive) {
        Object value = primitive.value;
        if (value instanceof Number) {
            Number number = (Number) value;
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        JsonScalar other = (JsonScalar) obj;
        if (this.value == null) {
            return other.value == null;
        }
        // For example, Integer 5 equals Long 5, since both have a longValue of 5.
        if (isIntegral(this) && isIntegral(other)) {
            return getAsNumber().longValue() == other.getAsNumber().longValue();
        }
        // If either side is not a Number, the raw objects are compared, so the String "5" never
        // equals the Integer 5.
        if (!(this.value instanceof Number) || !(other.value instanceof Number)) {
            return this.value.equals(other.value);
        }
        // For example, Integer 2 against Double 2.0 passes neither check above, both widen to 2.0,
        // and so they are equal.
        double a = getAsNumber().doubleValue();
        double b = other.getAsNumber().doubleValue();
        // In Java NaN never equals NaN, so this extra check makes two NaN scalars equal.
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    public boolean getAsBoolean() {
        if (isBoolean()) {
            return ((Boolean) this.value).booleanValue();
        }
        // Any non-Boolean value goes through its string form, so only "true" in any letter case
        // gives true. A Number such as 1 gives false.
        return Boolean.parseBoolean(getAsString());
    }

    public double getAsDouble() {
        // A Boolean or a non-numeric String makes parseDouble throw NumberFormatException.
        return isNumber() ? getAsNumber().doubleValue() : Double.parseDouble(getAsString());
    }

    public int getAsInt() {
        // A Number is narrowed by intValue, so 3.9 gives 3 and a long outside int range wraps. A
        // String must be a plain integer, or parseInt throws.
        return isNumber() ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public long getAsLong() {
        return isNumber() ? getAsNumber().longValue() : Long.parseLong(getAsString());
    }

    public Number getAsNumber() {
        Object obj = this.value;
        // Each call on a String value builds a new LazilyParsedNumber, which parses the text only
        // when one of its value methods is called.
        return obj instanceof String ? new com.google.gson.internal.LazilyParsedNumber((String) this.value) : (Number) obj;
    }

    public String getAsString() {
        if (isNumber()) {
            return getAsNumber().toString();
        }
        if (isBoolean()) {
            return ((Boolean) this.value).toString();
        }
        return (String) this.value;
    }

    @Override
    public int hashCode() {
        long value;
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            value = getAsNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            value = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64-bit value into 32 bits by XOR-ing its high and low halves.
        return (int) ((value >>> 32) ^ value);
    }

    public boolean isBoolean() {
        return this.value instanceof Boolean;
    }

    public boolean isNumber() {
        return this.value instanceof Number;
    }

    public boolean isString() {
        return this.value instanceof String;
    }
}
