/* Stand-in for Cloud Firestore (no Firebase server here): documents kept by path in StandInBackend. */
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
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

    public boolean contains(String field) {
        return data != null && data.containsKey(field);
    }

    public Object get(String field) {
        return data == null ? null : data.get(field);
    }

    public String getString(String field) {
        return (String) get(field);
    }

    /**
     * A new object filled as Firestore's mapper fills it: each value through its setter (setName
     * for "name"), else through a public field of that name; values with neither are skipped.
     */
    public <T> T toObject(Class<T> type) {
        // @PropertyName, @Exclude and @ServerTimestamp annotations are not consulted, unlike
        // Firestore's mapper.
        if (data == null)
            return null;
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
                boolean set = false;
                for (Method method : type.getMethods())
                    if (!set && method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(object, convert(entry.getValue(), method.getParameterTypes()[0]));
                        set = true;
                    }
                for (Field field : type.getFields())
                    if (!set && field.getName().equals(name) && !Modifier.isStatic(field.getModifiers()))
                        field.set(object, convert(entry.getValue(), field.getType()));
            }
            return object;
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new RuntimeException("Could not deserialize object of " + type, e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        // A value beyond int range wraps, so 5000000000 becomes 705032704, where Firestore's
        // mapper throws for numbers outside the 32-bit range.
        if (value instanceof Number && (type == int.class || type == Integer.class))
            return ((Number) value).intValue();
        if (value instanceof Number && (type == long.class || type == Long.class))
            return ((Number) value).longValue();
        if (value instanceof Number && (type == double.class || type == Double.class))
            return ((Number) value).doubleValue();
        return value;
    }
}
