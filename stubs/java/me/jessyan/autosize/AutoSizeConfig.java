// Stands in for AutoSize's AutoSizeConfig: holds the design width (no density adaption is done).
package me.jessyan.autosize;

public final class AutoSizeConfig {
    public static AutoSizeConfig instance;
    /**
     * Stays 0; AutoSize reads it from manifest meta-data.
     */
    public int designWidthInDp;

    public static AutoSizeConfig getInstance() {
        if (instance == null) {
            instance = new AutoSizeConfig();
        }
        return instance;
    }

    public int getDesignWidthInDp() {
        return designWidthInDp;
    }
}
