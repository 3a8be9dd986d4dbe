/*
 * Contract for readers that return every barcode found in one bitmap, with or without decode
 * hints.
 */
package app.barcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;

public interface MultipleBarcodeReader {

  Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException;

  Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException;

}
