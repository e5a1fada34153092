package com.velsanex.pinit.scanner.zbar;

import android.support.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The symbology of a scanned code, with ZBar's symbol type id and name. Decoding is done by ZXing;
 * each format names the ZXing format it stands for, and only the formats both know are offered.
 */
public class BarcodeFormat {
    public static final BarcodeFormat EAN8 = new BarcodeFormat(8, "EAN8", com.google.zxing.BarcodeFormat.EAN_8);
    public static final BarcodeFormat UPCE = new BarcodeFormat(9, "UPCE", com.google.zxing.BarcodeFormat.UPC_E);
    public static final BarcodeFormat UPCA = new BarcodeFormat(12, "UPCA", com.google.zxing.BarcodeFormat.UPC_A);
    public static final BarcodeFormat EAN13 = new BarcodeFormat(13, "EAN13", com.google.zxing.BarcodeFormat.EAN_13);
    public static final BarcodeFormat I25 = new BarcodeFormat(25, "I25", com.google.zxing.BarcodeFormat.ITF);
    public static final BarcodeFormat DATABAR = new BarcodeFormat(34, "DATABAR", com.google.zxing.BarcodeFormat.RSS_14);
    public static final BarcodeFormat DATABAR_EXP = new BarcodeFormat(35, "DATABAR_EXP", com.google.zxing.BarcodeFormat.RSS_EXPANDED);
    public static final BarcodeFormat CODABAR = new BarcodeFormat(38, "CODABAR", com.google.zxing.BarcodeFormat.CODABAR);
    public static final BarcodeFormat CODE39 = new BarcodeFormat(39, "CODE39", com.google.zxing.BarcodeFormat.CODE_39);
    public static final BarcodeFormat PDF417 = new BarcodeFormat(57, "PDF417", com.google.zxing.BarcodeFormat.PDF_417);
    public static final BarcodeFormat QRCODE = new BarcodeFormat(64, "QRCODE", com.google.zxing.BarcodeFormat.QR_CODE);
    public static final BarcodeFormat CODE93 = new BarcodeFormat(93, "CODE93", com.google.zxing.BarcodeFormat.CODE_93);
    public static final BarcodeFormat CODE128 = new BarcodeFormat(128, "CODE128", com.google.zxing.BarcodeFormat.CODE_128);

    /**
     * Every format the scanner looks for.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(
            EAN8, UPCE, UPCA, EAN13, I25, DATABAR, DATABAR_EXP, CODABAR, CODE39, PDF417, QRCODE,
            CODE93, CODE128));

    private final int mId;
    private final String mName;
    private final com.google.zxing.BarcodeFormat mZXingFormat;

    private BarcodeFormat(int id, String name, com.google.zxing.BarcodeFormat zxingFormat) {
        mId = id;
        mName = name;
        mZXingFormat = zxingFormat;
    }

    /**
     * ZBar's symbol type id (e.g. 64 for QR codes).
     */
    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    /**
     * The ZXing format the decoder is asked to look for.
     */
    public com.google.zxing.BarcodeFormat getZXingFormat() {
        return mZXingFormat;
    }

    /**
     * The format of a ZXing result; null for a ZXing format without a counterpart here (the
     * decoder is only asked for the formats of ALL_FORMATS, so it does not return those).
     */
    @Nullable
    public static BarcodeFormat fromZXingFormat(com.google.zxing.BarcodeFormat zxingFormat) {
        for (BarcodeFormat format : ALL_FORMATS) {
            if (format.mZXingFormat == zxingFormat) {
                return format;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return mName;
    }
}
