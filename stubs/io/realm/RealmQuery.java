/* Stand-in for Realm (its native core does not load on the JVM): a filtered, sorted view of one class's stored objects. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private final List<E> objects;
    private final List<String[]> filters = new ArrayList<>();
    private Comparator<E> order;

    RealmQuery(List<E> objects) {
        this.objects = objects;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        filters.add(new String[]{fieldName, value});
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> ascending = Comparator.comparing(object -> (Comparable) read(object, fieldName));
        order = sortOrder == Sort.ASCENDING ? ascending : ascending.reversed();
        return this;
    }

    /**
     * Copies the matches into a fixed list, unlike Realm's results, which update live.
     */
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        for (E object : objects) {
            if (matches(object)) {
                found.add(object);
            }
        }
        if (order != null) {
            found.sort(order);
        }
        return new RealmResults<>(found);
    }

    public E findFirst() {
        RealmResults<E> found = findAll();
        return found.isEmpty() ? null : found.get(0);
    }

    private boolean matches(E object) {
        for (String[] filter : filters) {
            if (!Objects.equals(read(object, filter[0]), filter[1])) {
                return false;
            }
        }
        return true;
    }

    private static Object read(Object object, String fieldName) {
        try {
            // Unknown field names throw only when findAll runs, not in equalTo or sort as in
            // Realm.
            Field field = object.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(object);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Invalid field name: " + fieldName, e);
        }
    }
}
