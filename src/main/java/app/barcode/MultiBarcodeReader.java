/*
 * Finds several barcodes in one image by decoding once with a delegate reader, then recursively
 * decoding the strips to the left of, above, right of and below the found code's bounding box.
 * Each recursive call gets a cropped bitmap plus the x and y offset of that crop in the original
 * image. offsetResult shifts the found points by those offsets, so all results share one
 * coordinate space. One list collects results across the whole recursion, and decodeMultiple
 * throws NotFoundException when that list ends up empty.
 */
package app.barcode;

import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ResultPoint;
import com.google.zxing.Reader;
import com.google.zxing.Result;

public final class MultiBarcodeReader implements MultipleBarcodeReader {
    /**
     * Compared strictly: a margin must be more than 100 pixels on that side before it is cropped
     * and scanned, so a strip of exactly 100 pixels is skipped.
     */
    public static final int MIN_SIZE = 100; // Minimum size of a remaining region to scan
    /**
     * Calls at depth 0 through 4 decode; a call at depth 5 returns at once, so a branch nests at
     * most five decodes deep.
     */
    public static final int MAX_DEPTH = 4;   // Maximum recursion depth

    public final Reader delegate;

    public MultiBarcodeReader(Reader delegate) {
        this.delegate = delegate;
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image) throws NotFoundException {
        return decodeMultiple(image, null);
    }

    @Override
    public Result[] decodeMultiple(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException {
        List<Result> results = new ArrayList<>();
        // The scan starts on the full image, so the offsets are 0 and the depth is 0.
        decodeRecursive(image, hints, results, 0, 0, 0);
        if (results.isEmpty()) {
            throw NotFoundException.getNotFoundInstance();
        }
        return results.toArray(new Result[0]);
    }

    public final void decodeRecursive(BinaryBitmap image,
                                 Map<DecodeHintType, ?> hints,
                                 List<Result> results,
                                 int xOffset,
                                 int yOffset,
                                 int depth) {
        if (depth > MAX_DEPTH) {
            return;
        }

        Result result;
        try {
            result = delegate.decode(image, hints);
        } catch (ReaderException e) {
            // ReaderException also covers checksum and format failures, so any failed decode ends
            // only this branch, not the whole scan.
            return; // No barcode found
        }

        // Check duplicates by text
        boolean isDuplicate = false;
        // The strips overlap (left and above both hold the top-left corner), so one barcode can be
        // decoded again from several branches. Only the first hit for each text is kept, but a
        // repeated hit's box still drives further splitting below.
        for (Result r : results) {
            if (r.getText().equals(result.getText())) {
                isDuplicate = true;
                break;
            }
        }

        if (!isDuplicate) {
            results.add(offsetResult(result, xOffset, yOffset));
        }

        // Get bounding box of detected barcode
        ResultPoint[] points = result.getResultPoints();
        // Without points there is no box to split around, so this branch stops after recording the
        // result.
        if (points == null || points.length == 0) {
            return;
        }

        int w = image.getWidth();
        int h = image.getHeight();

        // Compute bounding box
        float minX = w, minY = h, maxX = 0, maxY = 0;
        // Points are in the current cropped bitmap's coordinates, which is what the crops below
        // expect; null entries are ignored.
        for (ResultPoint p : points) {
            if (p != null) {
                float x = p.getX(), y = p.getY();
                if (x < minX) minX = x;
                if (y < minY) minY = y;
                if (x > maxX) maxX = x;
                if (y > maxY) maxY = y;
            }
        }

        // Recursively scan regions outside the detected barcode

        // Left of barcode
        if (minX > MIN_SIZE) {
            // Example: a 640x480 bitmap with a box from x 200 to 300 and y 150 to 250 gives left
            // (0,0,200,480), above (0,0,640,150), right (300,0,340,480) at xOffset+300, and below
            // (0,250,640,230) at yOffset+250.
            decodeRecursive(image.crop(0, 0, (int) minX, h),
                    hints, results, xOffset, yOffset, depth + 1);
        }

        // Above barcode
        if (minY > MIN_SIZE) {
            decodeRecursive(image.crop(0, 0, w, (int) minY),
                    hints, results, xOffset, yOffset, depth + 1);
        }

        // Right of barcode
        if (maxX < w - MIN_SIZE) {
            // This crop starts at maxX, so maxX is added to xOffset to keep later points in
            // original-image coordinates; the left and above crops start at 0 and keep the
            // offsets.
            decodeRecursive(image.crop((int) maxX, 0, w - (int) maxX, h),
                    hints, results, xOffset + (int) maxX, yOffset, depth + 1);
        }

        // Below barcode
        if (maxY < h - MIN_SIZE) {
            decodeRecursive(image.crop(0, (int) maxY, w, h - (int) maxY),
                    hints, results, xOffset, yOffset + (int) maxY, depth + 1);
        }
    }

    /**
     * Returns the same result when it has no points. Otherwise it builds a new Result with each
     * non-null point shifted and copies the text, raw bytes, bit count, format, timestamp and
     * metadata; null point slots stay null.
     */
    public static Result offsetResult(Result result, int xOffset, int yOffset) {
        ResultPoint[] points = result.getResultPoints();
        if (points == null) {
            return result;
        }
        ResultPoint[] newPoints = new ResultPoint[points.length];
        for (int i = 0; i < points.length; i++) {
            ResultPoint p = points[i];
            if (p != null) {
                newPoints[i] = new ResultPoint(p.getX() + xOffset, p.getY() + yOffset);
            }
        }
        Result newResult = new Result(result.getText(), result.getRawBytes(),
                result.getNumBits(), newPoints, result.getBarcodeFormat(),
                result.getTimestamp());
        newResult.putAllMetadata(result.getResultMetadata());
        return newResult;
    }
}
