/*
 * Reuses one captured VirtualCardDetails across two screens. Selector 0 applies it to a
 * CreateVirtualCardContract.State via CreateVirtualCardViewModel. Any other value applies it to a
 * VirtualCardLoadUnloadMoneyContract.State via VirtualCardLoadUnloadMoneyViewModel. The two state
 * types differ, so the caller must pair the selector with the matching state or the cast in invoke
 * throws ClassCastException.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard;

import com.jalrivio.shared.domain.payments.VirtualCardDetails;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyContract;
import com.jalrivio.shared.features.wallet.ui.cardBalances.loadUnloadMoney.VirtualCardLoadUnloadMoneyViewModel;

import kotlin.jvm.functions.Function1;

public final class CreateVirtualCardStateFunction implements Function1 {
    public final int classId;
    public final VirtualCardDetails $virtualCard;

    public CreateVirtualCardStateFunction(VirtualCardDetails virtualCardDetails, int i) {
        this.classId = i;
        this.$virtualCard = virtualCardDetails;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return CreateVirtualCardViewModel.applyVirtualCardDetails(this.$virtualCard, (CreateVirtualCardContract.State) obj);
            // Both view models expose a helper named applyVirtualCardDetails, so only the selector
            // tells the two calls apart.
            default:
                return VirtualCardLoadUnloadMoneyViewModel.applyVirtualCardDetails(this.$virtualCard, (VirtualCardLoadUnloadMoneyContract.State) obj);
        }
    }
}
