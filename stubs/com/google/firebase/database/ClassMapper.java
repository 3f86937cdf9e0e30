// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database): turns app objects
// into tree data and back, by the SDK's rules: the properties of a class are its public getters
// (getX/isX) and public fields, less those marked @Exclude; they are read back through a setter or
// a field of the same name (private ones too), on an instance made by the no-argument constructor;
// data the class has no property for is skipped.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class ClassMapper {
    private static final Map<Class<?>, BeanMapper<?>> mappers = new ConcurrentHashMap<>();

    private ClassMapper() {
    }

    static Object serialize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        // Short and Byte values are widened to long here, but the SDK rejects them as unsupported
        // number types and accepts only int, long, float and double.
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number || value instanceof Character) {
            throw new DatabaseException("Serializing " + value.getClass().getSimpleName() + "s is not supported");
        }
        if (value instanceof Map) {
            Map<String, Object> result = new HashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                result.put((String) entry.getKey(), serialize(entry.getValue()));
            }
            return result;
        }
        // Any Collection, including a Set, becomes a map keyed "0", "1" and so on in iteration
        // order. The SDK writes a List as a list and throws for any other Collection.
        if (value instanceof Collection) {
            Map<String, Object> result = new HashMap<>();
            int index = 0;
            for (Object element : (Collection<?>) value) {
                result.put(String.valueOf(index++), serialize(element));
            }
            return result;
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        return mapperFor(value.getClass()).serialize(value);
    }

    static <T> T deserialize(Object value, Class<T> type) {
        return (T) convert(value, type);
    }

    private static Object convert(Object value, Type type) {
        if (value == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterized = (ParameterizedType) type;
            Class<?> raw = (Class<?>) parameterized.getRawType();
            Type[] arguments = parameterized.getActualTypeArguments();
            if (List.class.isAssignableFrom(raw) || raw == Collection.class) {
                if (!(value instanceof List)) {
                    throw failed(value, "List");
                }
                List<Object> list = new ArrayList<>();
                for (Object element : (List<?>) value) {
                    list.add(convert(element, arguments[0]));
                }
                return list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (arguments[0] != String.class) {
                    throw new DatabaseException("Only Maps with string keys are supported, but found Map with key type " + arguments[0]);
                }
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : asMap(value).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return map;
            }
            return convert(value, raw);
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0]);
        }
        // A type variable, such as T in a generic bean's field, fails here. The SDK resolves it
        // from the class's generic supertypes.
        if (type instanceof GenericArrayType || !(type instanceof Class)) {
            throw new DatabaseException("Deserializing to " + type + " is not supported");
        }
        Class<?> cls = (Class<?>) type;
        if (cls == Object.class) {
            return value;
        }
        if (cls == String.class) {
            if (!(value instanceof String)) {
                throw failed(value, "String");
            }
            return value;
        }
        if (cls == Boolean.class || cls == boolean.class) {
            if (!(value instanceof Boolean)) {
                throw failed(value, "boolean");
            }
            return value;
        }
        if (cls == Integer.class || cls == int.class) {
            if (value instanceof Number && ((Number) value).doubleValue() >= Integer.MIN_VALUE
                    && ((Number) value).doubleValue() <= Integer.MAX_VALUE) {
                return ((Number) value).intValue();
            }
            throw failed(value, "int");
        }
        if (cls == Long.class || cls == long.class) {
            if (value instanceof Number && ((Number) value).doubleValue() >= Long.MIN_VALUE
                    && ((Number) value).doubleValue() <= Long.MAX_VALUE) {
                return ((Number) value).longValue();
            }
            throw failed(value, "long");
        }
        if (cls == Double.class || cls == double.class) {
            if (value instanceof Number) {
                return ((Number) value).doubleValue();
            }
            throw failed(value, "double");
        }
        if (cls == Float.class || cls == float.class) {
            if (value instanceof Number) {
                return ((Number) value).floatValue();
            }
            throw failed(value, "float");
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls == Character.class || cls.isArray()) {
            throw new DatabaseException("Deserializing values to " + cls.getSimpleName() + " is not supported");
        }
        if (List.class.isAssignableFrom(cls) || cls == Collection.class) {
            if (!(value instanceof List)) {
                throw failed(value, "List");
            }
            return value;
        }
        if (Map.class.isAssignableFrom(cls)) {
            return asMap(value);
        }
        if (cls.isEnum()) {
            if (!(value instanceof String)) {
                throw failed(value, cls.getName());
            }
            try {
                return Enum.valueOf((Class<Enum>) cls, (String) value);
            } catch (IllegalArgumentException e) {
                throw new DatabaseException("Could not find enum value of " + cls.getName() + " for value \"" + value + "\"");
            }
        }
        return mapperFor(cls).deserialize(asMap(value));
    }

    /** Children keyed 0..n came back as a List; where a Map is asked for they are a Map again. */
    private static Map<String, Object> asMap(Object value) {
        if (value instanceof Map) {
            return (Map<String, Object>) value;
        }
        if (value instanceof List) {
            Map<String, Object> map = new HashMap<>();
            List<?> list = (List<?>) value;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    map.put(String.valueOf(i), list.get(i));
                }
            }
            return map;
        }
        throw failed(value, "Map");
    }

    private static DatabaseException failed(Object value, String type) {
        return new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type);
    }

    private static BeanMapper<?> mapperFor(Class<?> cls) {
        BeanMapper<?> mapper = mappers.get(cls);
        if (mapper == null) {
            mapper = new BeanMapper<>(cls);
            mappers.put(cls, mapper);
        }
        return mapper;
    }

    /** getX -> x, isX -> x, setURL -> url: the prefix off and the leading capitals lower-cased. */
    private static String propertyName(String methodName) {
        String stripped = methodName.startsWith("is") ? methodName.substring(2) : methodName.substring(3);
        char[] chars = stripped.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    private static final class BeanMapper<T> {
        private final Class<T> cls;
        /** Lower-cased name to name, for every property. */
        private final Map<String, String> properties = new HashMap<>();
        private final Map<String, Method> getters = new HashMap<>();
        private final Map<String, Method> setters = new HashMap<>();
        private final Map<String, Field> fields = new HashMap<>();

        BeanMapper(Class<T> cls) {
            this.cls = cls;
            // Property names come only from method and field names. The SDK's @PropertyName
            // annotation, which renames a property, is not read here.
            for (Method method : cls.getMethods()) {
                String name = method.getName();
                if ((name.startsWith("get") || name.startsWith("is")) && method.getDeclaringClass() != Object.class
                        && !Modifier.isStatic(method.getModifiers()) && method.getReturnType() != void.class
                        && method.getParameterTypes().length == 0 && !method.isBridge()
                        && !method.isAnnotationPresent(Exclude.class)) {
                    String property = propertyName(name);
                    addProperty(property);
                    getters.put(property, method);
                }
            }
            for (Field field : cls.getFields()) {
                if (field.getDeclaringClass() != Object.class && !Modifier.isStatic(field.getModifiers())
                        && !Modifier.isTransient(field.getModifiers()) && !field.isAnnotationPresent(Exclude.class)) {
                    addProperty(field.getName());
                }
            }
            for (Class<?> current = cls; current != null && current != Object.class; current = current.getSuperclass()) {
                for (Method method : current.getDeclaredMethods()) {
                    if (method.getName().startsWith("set") && method.getParameterTypes().length == 1
                            && method.getReturnType() == void.class && !Modifier.isStatic(method.getModifiers())
                            && !method.isBridge() && !method.isAnnotationPresent(Exclude.class)) {
                        String property = propertyName(method.getName());
                        if (property.equals(properties.get(property.toLowerCase(Locale.US))) && !setters.containsKey(property)) {
                            method.setAccessible(true);
                            setters.put(property, method);
                        }
                    }
                }
                for (Field field : current.getDeclaredFields()) {
                    String property = field.getName();
                    if (properties.containsKey(property.toLowerCase(Locale.US)) && !fields.containsKey(property)
                            && !Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        fields.put(property, field);
                    }
                }
            }
        }

        private void addProperty(String property) {
            String old = properties.put(property.toLowerCase(Locale.US), property);
            if (old != null && !old.equals(property)) {
                throw new DatabaseException("Found two getters or fields with conflicting case sensitivity for property: "
                        + property.toLowerCase(Locale.US));
            }
        }

        Map<String, Object> serialize(Object object) {
            Map<String, Object> result = new HashMap<>();
            for (String property : properties.values()) {
                try {
                    Method getter = getters.get(property);
                    Object value = getter != null ? getter.invoke(object) : fields.get(property).get(object);
                    result.put(property, ClassMapper.serialize(value));
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Failed to read property " + property + " of " + cls.getName(), e);
                }
            }
            return result;
        }

        T deserialize(Map<String, Object> values) {
            T instance;
            try {
                Constructor<T> constructor = cls.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (NoSuchMethodException e) {
                throw new DatabaseException("Class " + cls.getName() + " does not define a no-argument constructor."
                        + " If you are using ProGuard, make sure these constructors are not stripped.");
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not create an instance of " + cls.getName(), e);
            }
            // A key with no setter or field is dropped silently. The SDK logs a warning for it, or
            // throws when the class is marked @ThrowOnExtraProperties.
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                String property = entry.getKey();
                try {
                    Method setter = setters.get(property);
                    if (setter != null) {
                        setter.invoke(instance, convert(entry.getValue(), setter.getGenericParameterTypes()[0]));
                    } else if (fields.containsKey(property)) {
                        Field field = fields.get(property);
                        field.set(instance, convert(entry.getValue(), field.getGenericType()));
                    }
                } catch (ReflectiveOperationException e) {
                    throw new DatabaseException("Failed to set property " + property + " of " + cls.getName(), e);
                }
            }
            return instance;
        }
    }
}
