/*
 * Packs two untyped values and a boolean into one Function1 whose invoke routes, by caseIndex, to
 * one of seven unrelated actions: building privacy-option form parameters, updating a verification
 * form's country in a state, two TradesDatabaseClient runs, two blocks that fill the c0_2
 * argument, and registering an observer. Each branch casts first, second and the argument to the
 * types that branch needs, so the constructor used and caseIndex must agree with those types. A
 * mismatch throws ClassCastException when invoke runs, not when the object is built.
 */
package com.jalrivio.shared.features.account.data.settings;

import com.jalrivio.shared.domain.account.AccountPrivacyCategory;
import com.jalrivio.shared.domain.countries.Country;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoContract;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationInfoViewModel;
import com.jalrivio.shared.features.account.ui.verification.info.VerificationStep;
import com.jalrivio.shared.features.trade.data.history.TradesDatabaseClient;

import app.reflect.r_2;

import app.activity.u_2;

import app.actions.j0_2;

import io.ktor.http.ParametersBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

import app.ui.compose.q8;

import o3.a_2;
import o3.c0_2;
import o3.m_2;
import o3.z;

import q1.b0_2;

import rg.h_2;

import v0.l_2;
import v0.y;

import app.navigation.k_2;

public final class AccountSettingsDispatcher2 implements Function1 {
    public final int caseIndex;
    public final Object first;
    public final Object second;
    public final boolean flag;

    /**
     * Takes caseIndex last and leaves the caller to pick the branch; it differs from the
     * boolean-first constructor only in parameter order.
     */
    public AccountSettingsDispatcher2(Object first, Object second, boolean flag, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object line) {
        int v = this.caseIndex;
        Object secondary = this.second;
        boolean condition = this.flag;
        Object target = this.first;
        switch (v) {
            case 0: 
                return AccountSettingsApi.buildPrivacyOptionParams(((String) target), ((AccountPrivacyCategory) secondary), condition, ((ParametersBuilder) line));
            case 1: 
                return VerificationInfoViewModel.updateFormCountry(((VerificationStep.Form) target), ((Country) secondary), condition, ((VerificationInfoContract.State) line));
            case 2: 
                // Here first is read as the String and second as the client, matching the
                // constructor that fixes caseIndex at 2.
                return TradesDatabaseClient.runOnTradeReadChange(condition, ((TradesDatabaseClient) secondary), ((String) target), ((h_2) line));
            case 3: 
                // Case 3 swaps the roles: first is the client and second is a List.
                return TradesDatabaseClient.runStore(condition, ((TradesDatabaseClient) target), ((List) secondary), ((h_2) line));
            case 4: {
                String label = (String) target;
                q8 state = (q8) secondary;
                c0_2 receiver = (c0_2) line;
                // When flag is set, z.e(0, receiver) runs before the u_2 entry is added, so it
                // always precedes the label call below.
                if (condition) {
                    z.e(0, receiver);
                }
                u_2 action = new u_2(state, 19);
                r_2[] properties = z.a;
                receiver.a(m_2.v, new a_2(null, action));
                z.f(label, receiver);
                return Unit.INSTANCE;
            }
            case 5: {
                y ctx = (y) target;
                CoroutineScope scope = (CoroutineScope) secondary;
                c0_2 builder = (c0_2) line;
                // Exactly two entries are added either way. A true flag adds keys m_2.y and m_2.A
                // with l_2 variants 0 and 1; a false flag adds m_2.z and m_2.B with variants 2 and
                // 3. Every l_2 shares the same ctx and scope.
                if (condition) {
                    r_2[] properties = z.a;
                    builder.a(m_2.y, new a_2(null, new l_2(ctx, scope, 0)));
                    builder.a(m_2.A, new a_2(null, new l_2(ctx, scope, 1)));
                } else {
                    r_2[] properties = z.a;
                    builder.a(m_2.z, new a_2(null, new l_2(ctx, scope, 2)));
                    builder.a(m_2.B, new a_2(null, new l_2(ctx, scope, 3)));
                }
                return Unit.INSTANCE;
            }
            default: {
                k_2 owner = (k_2) target;
                List dependencies = (List) secondary;
                b0_2 effectScope = (b0_2) line;
                // The observer is registered on owner.A.j before the j0_2 is returned, and the
                // returned object receives that same registered observer along with owner.
                x6.k_2 observer = new x6.k_2(dependencies, owner, condition);
                owner.A.j.addObserver(observer);
                return new j0_2(8, owner, observer);
            }
        }
    }

    public AccountSettingsDispatcher2(List second, k_2 first, boolean flag) {
        // Fixes caseIndex at 6, which reaches the default branch because no case 6 is listed.
        this.caseIndex = 6;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    public AccountSettingsDispatcher2(boolean flag, TradesDatabaseClient second, String first) {
        // Fixes caseIndex at 2, the trade-read-change branch, with first as the String and second
        // as the client.
        this.caseIndex = 2;
        this.flag = flag;
        this.second = second;
        this.first = first;
    }

    public AccountSettingsDispatcher2(boolean flag, Object first, Object second, int caseIndex) {
        this.caseIndex = caseIndex;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
