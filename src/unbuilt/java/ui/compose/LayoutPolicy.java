package ui.compose;

import com.jalrivio.shared.features.pickers.definitions.PickerStateAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Measure policy with two modes. Mode 0 calls F with the incoming constraints on every child and
 * hands the results to a PickerStateAction for placement; any other mode measures nothing and uses
 * the shared EMPTY_MEASURER. Both modes take their reported size from the constraints through
 * e4.a_2.i and e4.a_2.h.
 */
public final class LayoutPolicy implements e3.t0_2 {
    public static final LayoutPolicy ROW_POLICY = new LayoutPolicy(0);
    public static final LayoutPolicy COLUMN_POLICY = new LayoutPolicy(1);
    public static final v6.p0_2 EMPTY_MEASURER = new v6.p0_2(26);

    public final int mode;

    public LayoutPolicy(int mode) {
        this.mode = mode;
    }

    @Override
    public final e3.u0_2 measure_3p2s80s(e3.v0_2 scope, List list, long constraints) {
        switch (this.mode) {
            case 0:
                // Results are kept in child order, so entry i of list2 belongs to child i.
                final ArrayList list2 = new ArrayList<>(list.size());
                final Collection collection = (Collection)list;
                for (int size = collection.size(), i = 0; i < size; ++i) {
                    list2.add(((e3.s0_2)list.get(i)).F(constraints));
                }
                return e3.v0_2.g0(scope, e4.a_2.i(constraints), e4.a_2.h(constraints), new PickerStateAction(list2, 4));
            default:
                return e3.v0_2.g0(scope, e4.a_2.i(constraints), e4.a_2.h(constraints), LayoutPolicy.EMPTY_MEASURER);
        }
    }
}
