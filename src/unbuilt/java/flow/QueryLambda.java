/*
 * Suspend lambda that runs the stored query once and returns its outcome, which kind selects. Kind
 * 0 returns executeAsList and kind 1 returns executeAsOneOrNull. Any other kind returns
 * executeAsOneOrNull with null replaced by Boolean.FALSE. invoke never runs this instance
 * directly: it first makes a copy bound to the given continuation through create, then calls that
 * copy's invokeSuspend with Unit.
 */
package flow;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import rd.w9_2;

public final class QueryLambda extends mh.i_2 implements Function2 {
    public final int kind;
    public final rg.c_2 query;

    public QueryLambda(rg.c_2 query, kh.c_2 continuation, int kind) {
        // The 2 given to the superclass is the lambda's arity, which matches Function2's scope and
        // continuation arguments.
        super(2, continuation);
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final kh.c_2 create(Object obj, kh.c_2 continuation) {
        // The scope argument is ignored, and any kind other than 0 or 1 becomes 2, so a copy keeps
        // the same query and never carries an unknown kind.
        switch(kind) {
            case 0:
                return new QueryLambda(query, continuation, 0);
            case 1:
                return new QueryLambda(query, continuation, 1);
            default:
                return new QueryLambda(query, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch(kind) {
            case 0:
                return ((QueryLambda)this.create(((CoroutineScope)obj), ((kh.c_2)obj2))).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((QueryLambda)this.create(((CoroutineScope)obj), ((kh.c_2)obj2))).invokeSuspend(Unit.INSTANCE);
            default:
                return ((QueryLambda)this.create(((CoroutineScope)obj), ((kh.c_2)obj2))).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        rg.c_2 query = this.query;
        // Each branch calls w9_2.b on the incoming result before querying, so that call runs
        // before the query on every path.
        switch(kind) {
            case 0: {
                lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
                w9_2.b(result);
                return query.executeAsList();
            }
            case 1: {
                lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
                w9_2.b(result);
                return query.executeAsOneOrNull();
            }
            default: {
                lh.a_2 suspended = lh.a_2.COROUTINE_SUSPENDED;
                w9_2.b(result);
                result = query.executeAsOneOrNull();
                // Gives this kind a non-null answer: when executeAsOneOrNull yields null, the
                // caller receives Boolean.FALSE instead.
                if(result == null) {
                    result = Boolean.FALSE;
                }
                return result;
            }
        }
    }
}
