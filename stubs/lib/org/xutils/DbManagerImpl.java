/* Stand-in for xUtils3's DbManager implementation (not served): maps @Table/@Column beans to
 * SQLite tables, creating each table on first use. */
package org.xutils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xutils.db.annotation.Column;
import org.xutils.db.annotation.Table;
import org.xutils.ex.DbException;

class DbManagerImpl implements DbManager {

    private final SQLiteDatabase database;
    private final Set<Class<?>> created = new HashSet<>();

    DbManagerImpl(DaoConfig config) throws DbException {
        try {
            File dir = config.dbDir;
            if (dir != null) {
                dir.mkdirs();
            }
            database = SQLiteDatabase.openOrCreateDatabase(new File(dir, config.dbName), null);
            int old = database.getVersion();
            if (old != config.dbVersion) {
                if (old != 0 && config.dbUpgradeListener != null) {
                    config.dbUpgradeListener.onUpgrade(this, old, config.dbVersion);
                }
                database.setVersion(config.dbVersion);
            }
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
        if (config.dbOpenListener != null) {
            config.dbOpenListener.onDbOpened(this);
        }
    }

    @Override
    public SQLiteDatabase getDatabase() {
        return database;
    }

    private static String table(Class<?> type) {
        Table t = type.getAnnotation(Table.class);
        return t != null ? t.name() : type.getSimpleName();
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Field f : type.getDeclaredFields()) {
            if (f.getAnnotation(Column.class) != null) {
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    private static String sqlType(Class<?> c) {
        if (c == int.class || c == long.class || c == boolean.class || c == Integer.class
                || c == Long.class || c == Boolean.class) {
            return "INTEGER";
        }
        if (c == float.class || c == double.class || c == Float.class || c == Double.class) {
            return "REAL";
        }
        return "TEXT";
    }

    private void ensureTable(Class<?> type) {
        if (created.contains(type)) {
            return;
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(type)).append("\" (");
        boolean first = true;
        for (Field f : columns(type)) {
            Column c = f.getAnnotation(Column.class);
            sql.append(first ? "" : ", ").append('"').append(c.name()).append("\" ");
            sql.append(c.isId() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : sqlType(f.getType()));
            first = false;
        }
        database.execSQL(sql.append(")").toString());
        created.add(type);
    }

    private static Field idField(Class<?> type) {
        for (Field f : columns(type)) {
            if (f.getAnnotation(Column.class).isId()) {
                return f;
            }
        }
        return null;
    }

    @Override
    public void saveBindingId(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            ensureTable(type);
            ContentValues values = new ContentValues();
            for (Field f : columns(type)) {
                Column c = f.getAnnotation(Column.class);
                if (c.isId()) {
                    continue;
                }
                Object v = f.get(entity);
                String key = '"' + c.name() + '"';
                if (v == null) {
                    values.putNull(key);
                } else if (v instanceof Boolean) {
                    values.put(key, (Boolean) v ? 1 : 0);
                } else if (v instanceof Number) {
                    values.put(key, v instanceof Float || v instanceof Double
                            ? (Double) ((Number) v).doubleValue() : (Long) ((Number) v).longValue());
                } else {
                    values.put(key, v.toString());
                }
            }
            long rowId = database.insertOrThrow('"' + table(type) + '"', null, values);
            Field id = idField(type);
            if (id != null) {
                if (id.getType() == long.class || id.getType() == Long.class) {
                    id.set(entity, rowId);
                } else {
                    id.set(entity, (int) rowId);
                }
            }
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @Override
    public void delete(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            ensureTable(type);
            Field id = idField(type);
            database.delete('"' + table(type) + '"', '"' + id.getAnnotation(Column.class).name() + "\"=?",
                    new String[]{String.valueOf(id.get(entity))});
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    @Override
    public <T> Selector<T> selector(Class<T> entityType) {
        ensureTable(entityType);
        return new SelectorImpl<>(entityType);
    }

    private class SelectorImpl<T> implements Selector<T> {
        private final Class<T> type;
        private final List<String> where = new ArrayList<>();
        private final List<String> orders = new ArrayList<>();

        SelectorImpl(Class<T> type) {
            this.type = type;
        }

        @Override
        public Selector<T> expr(String expr) {
            where.add("(" + expr + ")");
            return this;
        }

        @Override
        public Selector<T> orderBy(String columnName, boolean desc) {
            orders.add('"' + columnName + '"' + (desc ? " DESC" : " ASC"));
            return this;
        }

        @Override
        public List<T> findAll() throws DbException {
            List<T> out = new ArrayList<>();
            try (Cursor c = database.query('"' + table(type) + '"', null,
                    where.isEmpty() ? null : String.join(" AND ", where), null, null, null,
                    orders.isEmpty() ? null : String.join(", ", orders))) {
                List<Field> fields = columns(type);
                while (c.moveToNext()) {
                    T item = type.getDeclaredConstructor().newInstance();
                    for (Field f : fields) {
                        int i = c.getColumnIndex(f.getAnnotation(Column.class).name());
                        if (i < 0 || c.isNull(i)) {
                            continue;
                        }
                        Class<?> t = f.getType();
                        if (t == int.class || t == Integer.class) {
                            f.set(item, c.getInt(i));
                        } else if (t == long.class || t == Long.class) {
                            f.set(item, c.getLong(i));
                        } else if (t == boolean.class || t == Boolean.class) {
                            f.set(item, c.getInt(i) != 0);
                        } else if (t == float.class || t == Float.class) {
                            f.set(item, c.getFloat(i));
                        } else if (t == double.class || t == Double.class) {
                            f.set(item, c.getDouble(i));
                        } else {
                            f.set(item, c.getString(i));
                        }
                    }
                    out.add(item);
                }
            } catch (Exception e) {
                throw new DbException(e);
            }
            return out;
        }
    }
}
