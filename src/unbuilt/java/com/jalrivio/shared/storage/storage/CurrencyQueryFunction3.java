/*
 * Builds an entity by forwarding three strings, in order, to a factory chosen by kind. Kinds 0 and
 * 1 make currency entities for the full list and the id lookup. Kinds 2 and 3 make payment method
 * entities for the id lookup and the full list. Any other kind makes a tag entity.
 */
package com.jalrivio.shared.storage.storage;

public final class CurrencyQueryFunction3
        implements functions.Function3 {
    public final int kind;

    public CurrencyQueryFunction3(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third) {
        int selector = kind;

        switch (selector) {
            case 0:
                return CurrencyQueriesImpl.createEntityForAll(
                        (String) first,
                        (String) second,
                        (String) third);

            case 1:
                return CurrencyQueriesImpl.createEntityForId(
                        (String) first,
                        (String) second,
                        (String) third);

            case 2:
                return PaymentMethodQueriesImpl.createFindByIdEntity(
                        (String) first,
                        (String) second,
                        (String) third);

            case 3:
                return PaymentMethodQueriesImpl.createSelectAllEntity(
                        (String) first,
                        (String) second,
                        (String) third);

            default:
                return TagsQueriesImpl.createTagEntity(
                        (String) first,
                        (String) second,
                        (String) third);
        }
    }
}
