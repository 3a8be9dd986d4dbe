package app.barcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;

import java.util.Map;

import scan.BitmapSource;
import scan.Result;

/**
 * Readers that return every barcode found in an image, not just the first.
 */
public interface MultipleBarcodeReader {

  Result[] decodeMultiple(BitmapSource image) throws NotFoundException;

  Result[] decodeMultiple(BitmapSource image, Map<DecodeHintType,?> hints) throws NotFoundException;

}
