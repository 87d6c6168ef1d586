/*
 * Builds a listing entity from eighteen values by forwarding them, unchanged and in order, to a
 * ListingQueriesImpl builder. Kind 0 builds margin-sell entities, 1 limit, 2 crypto, 3 recent, 4
 * margin-buy, and any other kind payment entities. Four parameters are cast or unboxed once before
 * the switch, and the three other loosely typed ones are cast inside each branch. The numbering
 * differs from ListingQueryMapper's, where 0 means crypto, so a kind value cannot be shared
 * between the two classes.
 */
package com.jalrivio.shared.storage.storage;

public final class ListingQueryFunction18
        implements functions.EighteenArgFunction {
    public final int kind;

    public ListingQueryFunction18(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(
            String id,
            String owner,
            String listingId,
            String created,
            String contract,
            Object adId,
            Object margin,
            Float price,
            Object limit,
            String pair,
            String counter,
            String base,
            String std,
            String buy,
            String sell,
            Object firstNumber,
            Object text,
            Number secondNumber) {

        int selector = kind;
        // adId, margin and limit must be CryptoAmount or null. These casts run for every kind, so
        // a wrong type fails before any builder is reached.
        amount.CryptoAmount adIdAmount = (amount.CryptoAmount) adId;
        amount.CryptoAmount marginAmount = (amount.CryptoAmount) margin;
        // Unboxing throws NullPointerException on a null price whatever the kind, so this function
        // never accepts a null price.
        float priceValue = price;
        amount.CryptoAmount limitAmount = (amount.CryptoAmount) limit;

        switch (selector) {
            case 0:
                // firstNumber and secondNumber must be Long despite their wider declared types.
                // Another Number subclass, such as Integer, throws ClassCastException in whichever
                // branch runs.
                return ListingQueriesImpl.buildMarginSellEntity(
                        id, owner, listingId, created, contract,
                        adIdAmount, marginAmount, priceValue, limitAmount,
                        pair, counter, base, std, buy, sell,
                        (Long) firstNumber, (String) text, (Long) secondNumber);

            case 1:
                return ListingQueriesImpl.buildLimitEntity(
                        id, owner, listingId, created, contract,
                        adIdAmount, marginAmount, priceValue, limitAmount,
                        pair, counter, base, std, buy, sell,
                        (Long) firstNumber, (String) text, (Long) secondNumber);

            case 2:
                return ListingQueriesImpl.buildCryptoEntity(
                        id, owner, listingId, created, contract,
                        adIdAmount, marginAmount, priceValue, limitAmount,
                        pair, counter, base, std, buy, sell,
                        (Long) firstNumber, (String) text, (Long) secondNumber);

            case 3:
                return ListingQueriesImpl.buildRecentEntity(
                        id, owner, listingId, created, contract,
                        adIdAmount, marginAmount, priceValue, limitAmount,
                        pair, counter, base, std, buy, sell,
                        (Long) firstNumber, (String) text, (Long) secondNumber);

            case 4:
                return ListingQueriesImpl.buildMarginBuyEntity(
                        id, owner, listingId, created, contract,
                        adIdAmount, marginAmount, priceValue, limitAmount,
                        pair, counter, base, std, buy, sell,
                        (Long) firstNumber, (String) text, (Long) secondNumber);

            default:
                return ListingQueriesImpl.buildPaymentEntity(
                        id, owner, listingId, created, contract,
                        adIdAmount, marginAmount, priceValue, limitAmount,
                        pair, counter, base, std, buy, sell,
                        (Long) firstNumber, (String) text, (Long) secondNumber);
        }
    }
}
