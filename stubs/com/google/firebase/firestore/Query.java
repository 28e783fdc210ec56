/* Stand-in for Cloud Firestore (no Firebase server here): documents kept by path in StandInBackend. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInBackend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {
    public enum Direction { DESCENDING }

    final String path;
    private final List<Object[]> filters = new ArrayList<>();
    private Comparator<DocumentSnapshot> order;
    private long limit = Long.MAX_VALUE;

    Query(String path) {
        this.path = path;
    }

    /**
     * Each filter is added to this same query and this query is returned, while Firestore leaves a
     * query unchanged and returns a new one.
     */
    public Query whereEqualTo(String field, Object value) {
        filters.add(new Object[]{field, value});
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Query orderBy(final String field, final Direction direction) {
        Comparator<DocumentSnapshot> next = new Comparator<DocumentSnapshot>() {
            @Override
            public int compare(DocumentSnapshot a, DocumentSnapshot b) {
                Comparable x = (Comparable) a.get(field);
                Comparable y = (Comparable) b.get(field);
                // A document without the field is kept and put first in ascending order, while
                // Firestore leaves such documents out of an ordered query.
                int result = x == null ? (y == null ? 0 : -1) : y == null ? 1 : compareValues(x, y);
                return direction == Direction.DESCENDING ? -result : result;
            }
        };
        order = order == null ? next : order.thenComparing(next);
        return this;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compareValues(Comparable x, Comparable y) {
        if (x instanceof Number && y instanceof Number)
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        return x.compareTo(y);
    }

    public Query limit(long limit) {
        this.limit = limit;
        return this;
    }

    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : StandInBackend.documents.entrySet()) {
            String key = entry.getKey();
            if (!key.startsWith(path + "/") || key.indexOf('/', path.length() + 1) >= 0)
                continue;
            DocumentSnapshot document = new DocumentSnapshot(key, entry.getValue());
            if (matches(document))
                found.add(document);
        }
        if (order != null)
            found.sort(order);
        return StandInBackend.done(new QuerySnapshot(found.subList(0, (int) Math.min(limit, found.size()))));
    }

    private boolean matches(DocumentSnapshot document) {
        for (Object[] filter : filters) {
            Object value = document.get((String) filter[0]);
            if (value instanceof Number && filter[1] instanceof Number) {
                if (((Number) value).doubleValue() != ((Number) filter[1]).doubleValue())
                    return false;
            } else if (!Objects.equals(value, filter[1])) {
                return false;
            }
        }
        return true;
    }
}
