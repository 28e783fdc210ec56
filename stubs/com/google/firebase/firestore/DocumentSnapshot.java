/* Stand-in for Cloud Firestore (no Firebase server here): documents kept by path in StandInBackend. */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public boolean exists() {
        return data != null;
    }

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    /** Fills a new object's fields of the same names, as Firestore's mapper does. */
    public <T> T toObject(Class<T> type) {
        if (data == null)
            return null;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                Object value = data.get(field.getName());
                if (value == null || Modifier.isStatic(field.getModifiers()))
                    continue;
                field.setAccessible(true);
                Class<?> t = field.getType();
                if (value instanceof Number && (t == int.class || t == Integer.class))
                    value = ((Number) value).intValue();
                else if (value instanceof Number && (t == long.class || t == Long.class))
                    value = ((Number) value).longValue();
                else if (value instanceof Number && (t == double.class || t == Double.class))
                    value = ((Number) value).doubleValue();
                else if (t == String.class)
                    value = String.valueOf(value);
                field.set(object, value);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of " + type, e);
        }
    }
}
