/*
 * Stand-in for Realm (its native core does not load on the JVM). All instances share one live store,
 * read from the app's files on first use; commitTransaction writes each class's objects back as JSON.
 */
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Gson GSON = new Gson();
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    private static File directory;

    private Realm() {
    }

    /**
     * Points the store at the app's files and drops what was read before.
     */
    public static synchronized void init(Context context) {
        directory = new File(context.getFilesDir(), "realm");
        STORE.clear();
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    @SuppressWarnings("unchecked")
    public <E> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>((List<E>) objects(clazz));
    }

    /**
     * Changes go straight to the live objects; commitTransaction saves them.
     */
    public void beginTransaction() {
    }

    public <E> E copyToRealm(E object) {
        objects(object.getClass()).add(object);
        return object;
    }

    public void commitTransaction() {
        synchronized (Realm.class) {
            directory.mkdirs();
            for (Map.Entry<Class<?>, List<Object>> entry : STORE.entrySet()) {
                try (Writer writer = new FileWriter(file(entry.getKey()), StandardCharsets.UTF_8)) {
                    GSON.toJson(entry.getValue(), writer);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /**
     * The store is shared, so there is nothing of this instance's own to release.
     */
    public void close() {
    }

    private static synchronized List<Object> objects(Class<?> clazz) {
        List<Object> objects = STORE.get(clazz);
        if (objects == null) {
            objects = new ArrayList<>();
            File file = file(clazz);
            if (file.exists()) {
                try (Reader reader = new FileReader(file, StandardCharsets.UTF_8)) {
                    List<Object> stored = GSON.fromJson(reader, TypeToken.getParameterized(List.class, clazz).getType());
                    if (stored != null) {
                        objects.addAll(stored);
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            STORE.put(clazz, objects);
        }
        return objects;
    }

    private static File file(Class<?> clazz) {
        return new File(directory, clazz.getName() + ".json");
    }
}
