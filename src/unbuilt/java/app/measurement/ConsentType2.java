/*
 * Groups ConsentKey values by category: STORAGE holds two keys and DMA holds one, each kept in the
 * constant's array.
 */
package app.measurement;

public enum ConsentType2 {
    STORAGE(ConsentKey.AD_STORAGE, ConsentKey.ANALYTICS_STORAGE),
    DMA(ConsentKey.AD_USER_DATA);

    public final ConsentKey[] consentTypes;

    ConsentType2(ConsentKey... consentTypes){
        this.consentTypes = consentTypes;
    }
}
