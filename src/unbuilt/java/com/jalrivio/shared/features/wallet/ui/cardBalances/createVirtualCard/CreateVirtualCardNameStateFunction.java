/*
 * Applies one captured string to a CreateVirtualCardContract.State through a
 * CreateVirtualCardViewModel helper picked by the selector. Despite the field name, the string is
 * used as a document number for 0, a BVN number for 1 and a typed amount for any other value. The
 * view model goes to each helper first, then the string, then the state.
 */
package com.jalrivio.shared.features.wallet.ui.cardBalances.createVirtualCard;

import kotlin.jvm.functions.Function1;

public final class CreateVirtualCardNameStateFunction implements Function1 {
    public final int classId;
    public final CreateVirtualCardViewModel viewModel;
    /**
     * Shared by all three cases; what it holds depends entirely on classId.
     */
    public final String $name;

    public CreateVirtualCardNameStateFunction(CreateVirtualCardViewModel createVirtualCardViewModel, String str, int i) {
        this.classId = i;
        this.viewModel = createVirtualCardViewModel;
        this.$name = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                String str = this.$name;
                return CreateVirtualCardViewModel.applyDocumentNumber(this.viewModel, str, (CreateVirtualCardContract.State) obj);
            case 1:
                String str2 = this.$name;
                return CreateVirtualCardViewModel.applyBvnNumber(this.viewModel, str2, (CreateVirtualCardContract.State) obj);
            // Any selector other than 0 or 1 lands here, so an out-of-range value is treated as a
            // typed amount.
            default:
                String str3 = this.$name;
                return CreateVirtualCardViewModel.applyAmountTyped(this.viewModel, str3, (CreateVirtualCardContract.State) obj);
        }
    }
}
