package unnamed;

import com.google.gson.Gson;

/**
 * Subclasses supply the target class. Each call creates a new Gson, so no converter state is shared
 * between calls.
 */
public abstract class JsonConverter<T> {

    public abstract Class<T> getTypeClass();

    public T fromJson(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, getTypeClass());
    }

    public String toJson(T item) {
        Gson gson = new Gson();
        return gson.toJson(item);
    }
}
