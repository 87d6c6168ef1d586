/*
 * Runs one of 16 behaviours against a single captured b1_2 holder, chosen by classId. Some
 * branches pass the holder and the cast argument to icon, rating-bar or thumbnail functions and
 * return their results. Others store the argument with setValue and return Unit. A few read the
 * holder's current value and either call it or use it as text.
 */
package app.lambdas;

import coil.compose.AsyncImagePainter;

import com.jalrivio.android.design.composables.definitions.DefinitionIconKt;
import com.jalrivio.android.design.composables.flags.FlagIconKt;
import com.jalrivio.android.design.composables.status.RatingBarKt;
import com.jalrivio.android.trade.share.SharedFileThumbnailKt;

import app.reflect.r_2;

import e3.x;

import j1.p_2;

import java.util.List;

import k1.a0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import o3.c0_2;
import o3.z;

import q1.b1_2;

// Shared one-argument lambda over a captured state holder; classId selects the behaviour.
public final class StateCallback implements Function1 {
    public final int classId;
    public final b1_2 dataState;

    /**
     * Takes the holder first and the selector second. Any selector outside 0 to 14 runs the
     * default branch, which expects the holder to contain a Function1.
     */
    public StateCallback(b1_2 state, int i) {
        this.classId = i;
        this.dataState = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return DefinitionIconKt.updateDefinitionIconState(this.dataState, (p2.c_2) obj);
            case 1:
                return FlagIconKt.updateFlagIconState(this.dataState, (p2.c_2) obj);
            case 2:
                return RatingBarKt.onRatingChanged(this.dataState, (Float) obj);
            case 3:
                // Cases 3, 4, 5 and 9 are identical: the argument is cast to x and stored,
                // replacing the previous value.
                this.dataState.setValue((x) obj);
                return Unit.INSTANCE;
            case 4:
                this.dataState.setValue((x) obj);
                return Unit.INSTANCE;
            case 5:
                this.dataState.setValue((x) obj);
                return Unit.INSTANCE;
            case 6:
                this.dataState.setValue((a0_2) obj);
                return Unit.INSTANCE;
            case 7: {
                Float f = (Float) obj;
                // The holder must contain a Function1 when this runs. It is read on every call, so
                // replacing the stored function changes the mapping. The function's result can be
                // any Number and is narrowed to float; for example, an Integer 3 becomes 3.0f.
                return Float.valueOf(((Number) ((Function1) this.dataState.getValue()).invoke(f)).floatValue());
            }
            case 8: {
                c0_2 receiver = (c0_2) obj;
                // Only set the property when the stored text is not blank.
                if (!StringsKt.isBlank((CharSequence) this.dataState.getValue())) {
                    // The holder is read a second time here and cast to String, so it must hold a
                    // String and not just any CharSequence.
                    String str = (String) this.dataState.getValue();
                    r_2[] properties = z.a;
                    receiver.a(o3.x.M, str);
                }
                return Unit.INSTANCE;
            }
            case 9:
                this.dataState.setValue((x) obj);
                return Unit.INSTANCE;
            case 10:
                return SharedFileThumbnailKt.onThumbnailLoading(this.dataState, (AsyncImagePainter.State.Loading) obj);
            case 11:
                return SharedFileThumbnailKt.onThumbnailSuccess(this.dataState, (AsyncImagePainter.State.Success) obj);
            case 12:
                return SharedFileThumbnailKt.onThumbnailError(this.dataState, (AsyncImagePainter.State.Error) obj);
            case 13: {
                p_2 selection = (p_2) obj;
                this.dataState.setValue(selection.c ? selection.b : selection.a);
                return Unit.INSTANCE;
            }
            case 14: {
                List list = (List) obj;
                b1_2 state = this.dataState;
                // This is the only branch that checks the holder for null. The branches that call
                // setValue or getValue directly would throw NullPointerException on a null holder.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            }
            default: {
                m2.b_2 event = (m2.b_2) obj;
                ((Function1) this.dataState.getValue()).invoke(event);
                return Unit.INSTANCE;
            }
        }
    }
}
