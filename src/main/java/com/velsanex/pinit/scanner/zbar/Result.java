package com.velsanex.pinit.scanner.zbar;

/**
 * <p>
 * Encapsulates the result details of a barcode scan.
 * </p>
 */
public class Result {

    /**
     * Both fields stay null until their setters run; the getters return whatever was last set,
     * including null.
     */
    private BarcodeFormat mBarcodeFormat;
    private String mContents;

    public void setContents(String contents) {
        this.mContents = contents;
    }

    public void setBarcodeFormat(BarcodeFormat barcodeFormat) {
        this.mBarcodeFormat = barcodeFormat;
    }

    /**
     * @return format of the scanned barcode
     */
    public BarcodeFormat getBarcodeFormat() {
        return mBarcodeFormat;
    }


    /**
     * @return raw text encoded by the barcode
     */
    public String getContents() {
        return mContents;
    }

}
