/*
 * One Comparator class whose mode picks the element type and field to compare; the three shared
 * instances use modes 10, 1 and 8. Mode 10 and any mode not listed fall to the default branch,
 * which compares Long values.
 */
package keyframes;

import checks.Failures;

import com.google.android.gms.common.api.Scope;

import flags.ServerFlag;

import java.util.Comparator;
import java.util.Map;
import java.util.Objects;

import queueing.PriorityEntry;

import ranking.RankedEntry;

public final class SortComparator implements Comparator {
    public static final SortComparator LONG_ORDER = new SortComparator(10);
    public static final SortComparator SCOPE_ORDER = new SortComparator(1);
    public static final SortComparator FLAG_ORDER = new SortComparator(8);
    public final int mode;

    public SortComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                // Orders Segments by their int time, ascending.
                return Integer.valueOf(((Segment) obj).time).compareTo(((Segment) obj2).time);
            case 1:
                // Modes 1 and 2 both compare the e fields of two Scopes.
                return ((Scope) obj).e.compareTo(((Scope) obj2).e);
            case 2:
                Scope scope = (Scope) obj;
                Scope scope2 = (Scope) obj2;
                return scope.e.compareTo(scope2.e);
            case 3:
                // Float.compareTo orders NaN above every number and -0.0 below 0.0.
                return Float.valueOf(((Keyframe) obj).fraction).compareTo(((Keyframe) obj2).fraction);
            case 4:
                int i = ((RankedEntry) obj).rank;
                int i2 = ((RankedEntry) obj2).rank;
                return i - i2;
            case 5:
                Map.Entry entry = (Map.Entry) obj;
                Map.Entry entry2 = (Map.Entry) obj2;
                // Null entries throw NullPointerException before the keys, which must be
                // Comparable, are compared.
                Objects.requireNonNull(entry);
                Objects.requireNonNull(entry2);
                return ((Comparable) entry.getKey()).compareTo((Comparable) entry2.getKey());
            case 6:
                return ((Comparable) obj).compareTo((Comparable) obj2);
            case 7:
                // Mode 7 never returns; it throws what Failures.unexpected builds from the first
                // argument.
                throw Failures.unexpected(obj);
            case 8:
                ServerFlag serverFlag = (ServerFlag) obj;
                ServerFlag serverFlag2 = (ServerFlag) obj2;
                // Orders by key first, and only ties on key fall back to version: equal keys with
                // versions 3 and 5 give a negative result.
                return !serverFlag.key.equals(serverFlag2.key) ? serverFlag.key.compareTo(serverFlag2.key) : Long.compare(serverFlag.version(), serverFlag2.version());
            case 9:
                int i3 = ((PriorityEntry) obj).priority;
                int i4 = ((PriorityEntry) obj2).priority;
                return i3 - i4;
            default:
                Long l = (Long) obj2;
                return Long.compare((Long) obj, l);
        }
    }
}
