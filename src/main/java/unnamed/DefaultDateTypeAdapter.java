/*
 * Converts Date, java.sql.Date and Timestamp values to and from JSON strings for Gson. Each
 * constructor fills an ordered list of DateFormat objects: writing uses the first, a US-locale
 * format, while reading tries every format in list order and then falls back to ISO 8601. Both
 * paths lock on the list, as DateFormat instances keep internal state and are not safe for
 * concurrent use. read turns the parsed Date into the configured date type.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.internal.JavaVersion;
import com.google.gson.internal.PreJava9DateFormatProvider;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class DefaultDateTypeAdapter extends TypeAdapter<Date> {
    /**
     * Index 0 is the US-locale format used for output; later entries only widen what read accepts.
     */
    private final List<DateFormat> formats;
    private final Class<? extends Date> dateType;

    DefaultDateTypeAdapter(Class<? extends Date> dateType, String datePattern) {
        this.formats = new ArrayList<>();
        this.dateType = checkDateType(dateType);
        this.formats.add(new SimpleDateFormat(datePattern, Locale.US));
        // The default-locale copy is added only when it differs from US, so the list never holds
        // the same locale twice.
        if(!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(new SimpleDateFormat(datePattern));
        }

    }

    @Override
    public String toString() {
        DateFormat firstFormat = this.formats.get(0);
        return firstFormat instanceof SimpleDateFormat?"DefaultDateTypeAdapter(" + ((SimpleDateFormat)firstFormat).toPattern() + ")":"DefaultDateTypeAdapter(" + firstFormat.getClass().getSimpleName() + ")";
    }

    public DefaultDateTypeAdapter(Class<? extends Date> dateType, int dateStyle, int timeStyle) {
        this.formats = new ArrayList<>();
        this.dateType = checkDateType(dateType);
        this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US));
        if(!Locale.getDefault().equals(Locale.US)) {
            this.formats.add(DateFormat.getDateTimeInstance(dateStyle, timeStyle));
        }

        // On Java 9 and later, also accept the US text in the form earlier Java versions produced.
        if(JavaVersion.isJava9OrLater()) {
            this.formats.add(PreJava9DateFormatProvider.getUSDateTimeFormat(dateStyle, timeStyle));
        }

    }

    private static Class<? extends Date> checkDateType(Class<? extends Date> dateType) {
        // Checked by identity, so subclasses of these three are rejected with
        // IllegalArgumentException at construction.
        if(dateType == Date.class || dateType == java.sql.Date.class || dateType == Timestamp.class) {
            return dateType;
        } else {
            throw new IllegalArgumentException("Date type must be one of " + Date.class + ", " + Timestamp.class + ", or " + java.sql.Date.class + " but was " + dateType);
        }
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        if(value == null) {
            out.nullValue();
        } else {
            synchronized(this.formats) {
                String dateFormatAsString = this.formats.get(0).format(value);
                out.value(dateFormatAsString);
            }
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if(in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        } else {
            // For Timestamp.class, e.g., the parsed Date's millisecond time is wrapped in a new
            // Timestamp.
            Date date = this.deserializeToDate(in.nextString());
            if(this.dateType == Date.class) {
                return date;
            } else if(this.dateType == Timestamp.class) {
                return new Timestamp(date.getTime());
            } else if(this.dateType == java.sql.Date.class) {
                return new java.sql.Date(date.getTime());
            } else {
                // checkDateType limits dateType to the three classes above, so this is not
                // reached.
                throw new AssertionError();
            }
        }
    }

    private Date deserializeToDate(String json) {
        synchronized(this.formats) {
            // The first format whose parse succeeds decides the result; a ParseException moves on
            // to the next.
            for (DateFormat format : this.formats) {
                try {
                    return format.parse(json);
                } catch (ParseException ignored) {
                }
            }

            try {
                return ISO8601Utils.parse(json, new ParsePosition(0));
            } catch (ParseException e) {
                // Text that no format accepts becomes a JsonSyntaxException carrying the input
                // string.
                throw new JsonSyntaxException(json, e);
            }
        }
    }
}
