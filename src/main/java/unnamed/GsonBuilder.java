/*
 * Collects Gson settings, of which only the date pattern can be changed here, and turns them into
 * a Gson instance. create assembles one factory list: user factories in reverse order, then
 * hierarchy factories in reverse order, then up to three date adapters. It also passes the two
 * source lists unchanged alongside every setting.
 */
package unnamed;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class GsonBuilder {
    private String datePattern;
    private Excluder excluder = Excluder.DEFAULT;
    private LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    private FieldNamingStrategy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    private final Map<Type, InstanceCreator<?>> instanceCreators = new HashMap();
    private final List<TypeAdapterFactory> factories = new ArrayList();
    private final List<TypeAdapterFactory> hierarchyFactories = new ArrayList();
    private boolean serializeNulls = false;
    private int dateStyle = 2;
    private int timeStyle = 2;
    private boolean complexMapKeySerialization = false;
    private boolean serializeSpecialFloatingPointValues = false;
    private boolean escapeHtmlChars = true;
    private boolean prettyPrinting = false;
    private boolean generateNonExecutableJson = false;
    private boolean lenient = false;

    public GsonBuilder setDateFormat(String pattern) {
        this.datePattern = pattern;
        return this;
    }

    public Gson create() {
        // The three extra slots fit the date adapters that addDateAdapters may append.
        ArrayList allFactories = new ArrayList(this.factories.size() + this.hierarchyFactories.size() + 3);
        allFactories.addAll(this.factories);
        // Reverses only the user factories before the hierarchy factories are added, so each group
        // is reversed on its own; e.g. factories [A, B] and hierarchy [H1, H2] give [B, A, H2,
        // H1].
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList(this.hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        addDateAdapters(this.datePattern, this.dateStyle, this.timeStyle, allFactories);
        return new Gson(this.excluder, this.fieldNamingPolicy, this.instanceCreators, this.serializeNulls, this.complexMapKeySerialization, this.generateNonExecutableJson, this.escapeHtmlChars, this.prettyPrinting, this.lenient, this.serializeSpecialFloatingPointValues, this.longSerializationPolicy, this.datePattern, this.dateStyle, this.timeStyle, this.factories, this.hierarchyFactories, allFactories);
    }

    // A non-blank pattern wins; otherwise styles are used unless either is left at the default (2).
    private void addDateAdapters(String pattern, int dateStyle, int timeStyle, List<TypeAdapterFactory> list) {
        DefaultDateTypeAdapter dateAdapter;
        DefaultDateTypeAdapter timestampAdapter;
        DefaultDateTypeAdapter sqlDateAdapter;
        // A pattern of only spaces trims to "" and is treated as absent. Since nothing in this
        // class moves dateStyle or timeStyle off 2, a null or blank pattern always reaches the
        // early return and no date adapters are added.
        if (pattern != null && !"".equals(pattern.trim())) {
            dateAdapter = new DefaultDateTypeAdapter(Date.class, pattern);
            timestampAdapter = new DefaultDateTypeAdapter(Timestamp.class, pattern);
            sqlDateAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, pattern);
        } else if (dateStyle == 2 || timeStyle == 2) {
            return;
        } else {
            dateAdapter = new DefaultDateTypeAdapter(Date.class, dateStyle, timeStyle);
            timestampAdapter = new DefaultDateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
            sqlDateAdapter = new DefaultDateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
        }
        // Each adapter is paired with its own class through TypeAdapters.a, appended in the order
        // Date, Timestamp, java.sql.Date.
        list.add(TypeAdapters.a(Date.class, dateAdapter));
        list.add(TypeAdapters.a(Timestamp.class, timestampAdapter));
        list.add(TypeAdapters.a(java.sql.Date.class, sqlDateAdapter));
    }
}
