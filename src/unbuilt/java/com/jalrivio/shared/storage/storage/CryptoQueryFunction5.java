/*
 * Builds a crypto entity by unboxing five loose values and handing them to a CryptoQueriesImpl
 * factory. Kind 0 uses the symbol factory, kind 1 the id factory, and any other kind the full-list
 * factory.
 */
package com.jalrivio.shared.storage.storage;

public final class CryptoQueryFunction5
        implements functions.InvokeFive {
    public final int kind;

    public CryptoQueryFunction5(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object first, Object second, Object third, Object count, Object flag) {
        int selector = kind;
        // All five casts and unboxings run before the switch. A null count or flag therefore
        // throws NullPointerException for every kind, and a wrong type throws ClassCastException.
        String firstText = (String) first;
        String secondText = (String) second;
        String thirdText = (String) third;
        int countValue = (Integer) count;
        boolean flagValue = (Boolean) flag;

        switch (selector) {
            case 0:
                return CryptoQueriesImpl.createEntityForSymbol(firstText, secondText, thirdText, countValue, flagValue);

            case 1:
                return CryptoQueriesImpl.createEntityForId(firstText, secondText, thirdText, countValue, flagValue);

            default:
                return CryptoQueriesImpl.createEntityForAll(firstText, secondText, thirdText, countValue, flagValue);
        }
    }
}
