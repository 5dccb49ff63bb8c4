package unnamed;

/**
 * Subclasses supply the target class. Each call creates a new sj, so no converter state is shared
 * between calls.
 */
public abstract class JsonConverter<T> {

    public abstract Class<T> getTypeClass();

    public T fromJson(String json) {
        sj gson = new sj();
        return gson.a(json, getTypeClass());
    }

    public String toJson(T item) {
        sj gson = new sj();
        return gson.a(item);
    }
}
