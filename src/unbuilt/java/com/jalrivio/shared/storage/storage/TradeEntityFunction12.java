/*
 * Builds a TradeEntity from twelve values by unboxing the two Long amounts and passing everything,
 * in order, to a TradeQueriesImpl factory. Kind 0 calls createPageEntity and any other kind calls
 * createChangedEntity. TradeQueryMapper captures a function of this type and hands it to the
 * TradeQueriesImpl row mappers.
 */
package com.jalrivio.shared.storage.storage;

import com.jalrivio.shared.storage.TradeEntity;

public final class TradeEntityFunction12
        implements functions.TwelveArgFunction {
    public final int kind;

    public TradeEntityFunction12(int kind) {
        this.kind = kind;
    }

    /**
     * Declared with a TradeEntity return type, so callers holding this concrete class need no cast
     * on the result.
     */
    @Override
    public TradeEntity invoke(
            String id,
            String offerId,
            String buyerUserId,
            String sellerUserId,
            String buyerWalletAddress,
            String sellerWalletAddress,
            String state,
            String disputeState,
            String error,
            String paymentMethodId,
            Long quoteAmount,
            Long created
    ) {
        // Both unboxings run before the switch. A null quoteAmount or created throws
        // NullPointerException for every kind, while this method accepts null strings.
        long quoteAmountValue = quoteAmount;
        long createdValue = created;

        int selector = kind;

        switch (selector) {
            case 0:
                return TradeQueriesImpl.createPageEntity(
                        id,
                        offerId,
                        buyerUserId,
                        sellerUserId,
                        buyerWalletAddress,
                        sellerWalletAddress,
                        state,
                        disputeState,
                        error,
                        paymentMethodId,
                        quoteAmountValue,
                        createdValue
                );

            default:
                return TradeQueriesImpl.createChangedEntity(
                        id,
                        offerId,
                        buyerUserId,
                        sellerUserId,
                        buyerWalletAddress,
                        sellerWalletAddress,
                        state,
                        disputeState,
                        error,
                        paymentMethodId,
                        quoteAmountValue,
                        createdValue
                );
        }
    }
}
