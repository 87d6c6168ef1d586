/*
 * Applies a captured ScannedAddress to one of two state types. Selector 0 updates a
 * WithdrawContract.State through WithdrawViewModel.withScannedAddress. Selector 1 passes it to
 * AddressScannerViewModel.withConfidentAddress and any other value to withUnconfidentAddress.
 * Selector and state type must agree, since each case casts obj to its own state class.
 */
package com.jalrivio.shared.features.wallet.ui.withdraw;

import com.jalrivio.shared.domain.wallet.ScannedAddress;
import com.jalrivio.shared.features.scanner.ui.AddressScannerContract;
import com.jalrivio.shared.features.scanner.ui.AddressScannerViewModel;

import kotlin.jvm.functions.Function1;

public final class WithdrawAddressStateFunction implements Function1 {
    public final int classId;
    public final ScannedAddress $address;

    public WithdrawAddressStateFunction(ScannedAddress scannedAddress, int i) {
        this.classId = i;
        this.$address = scannedAddress;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return WithdrawViewModel.withScannedAddress(this.$address, (WithdrawContract.State) obj);
            case 1:
                return AddressScannerViewModel.withConfidentAddress(this.$address, (AddressScannerContract.State) obj);
            // Any value other than 0 or 1 takes this scanner path, not the withdraw path.
            default:
                return AddressScannerViewModel.withUnconfidentAddress(this.$address, (AddressScannerContract.State) obj);
        }
    }
}
